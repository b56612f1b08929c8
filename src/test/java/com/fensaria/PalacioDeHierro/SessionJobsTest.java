package com.fensaria.PalacioDeHierro;

import static org.junit.Assert.assertNotNull;

import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegisterKt;

import org.junit.Test;

public class SessionJobsTest extends AppRun {

    @Test
    public void firstStartCopiesTheDatabaseAndOpensLogin() {
        open(SplashActivity.class, null);
        LoginWithoutRegisterKt login = follow(LoginWithoutRegisterKt.class);
        assertNotNull(login);
    }
}
