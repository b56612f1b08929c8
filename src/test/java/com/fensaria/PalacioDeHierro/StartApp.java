package com.fensaria.PalacioDeHierro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.fensaria.PalacioDeHierro.app.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start (tools/start.sh): opens SplashActivity pointed at the web service given in the system property
 * start.webPath, follows the screens the app starts and prints each one and what it shows. Not a test: its name does
 * not match surefire's patterns, so `mvn test` skips it.
 */
public class StartApp extends AppRun {

    @Before
    @Override
    public void pointAppHere() {
        point(System.getProperty("start.webPath"));
    }

    @Test
    public void start() throws Exception {
        Activity act = splash();
        AlertDialog seen = null;
        while (act != null) {
            System.out.println("== " + act.getClass().getSimpleName() + "\n" + shown(act.getWindow().getDecorView()));
            Intent next = null;
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d != null && d != seen && d.isShowing()) System.out.println("[dialog] " + shadowOf(d).getMessage());
            seen = d;
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            if (next == null || next.getComponent() == null) {
                if (next != null) System.out.println("[started] " + next);
                return;
            }
            act = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
    }
}
