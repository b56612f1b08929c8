package com.fensaria.PalacioDeHierro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegisterKt;

import org.junit.Test;

public class SessionJobsTest extends AppRun {

    @Test
    public void firstStartCopiesTheDatabaseAndOpensLogin() {
        open(SplashActivity.class, null);
        LoginWithoutRegisterKt login = follow(LoginWithoutRegisterKt.class);
        assertNotNull(login);
    }

    @Test
    public void storedSessionLogsInAndShowsPlans() throws Exception {
        PlanActivity plans = loggedIn();
        System.out.println(shown(plans.getWindow().getDecorView()));
        assertTrue(shown(plans.getWindow().getDecorView()).contains("Plan Hogar"));
    }
}
