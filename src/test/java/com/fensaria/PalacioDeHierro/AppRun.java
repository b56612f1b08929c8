package com.fensaria.PalacioDeHierro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.stubserver.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: points the app at this machine (web service, Sentry, data folder), starts
 * screens, waits for the web service's answers on the main looper and follows the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected static StubServer server;
    protected Context ctx;

    @Before
    public void pointAppHere() throws Exception {
        if (server == null) server = StubServer.start(0);
        point(server.baseUrl());
    }

    protected void point(String webPath) {
        ctx = RuntimeEnvironment.getApplication();
        AppDelegate.WebPath = webPath;
        AppDelegate.sentryDnsApp = "noop://localhost?async=false";
        if (AppDelegate.pathDB.startsWith("/data/")) {   // DBManager reads pathDB once
            AppDelegate.pathDB = ctx.getDataDir() + "/databases/";
            AppDelegate.DataPath = ctx.getDataDir() + "/igs/";
        }
        new File(AppDelegate.pathDB, "igs.db").delete();
    }

    /** A stored, unexpired session of the seeded user, as the login screen leaves it. */
    protected void storeSession(String email, String plainPassword) throws Exception {
        ctx.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).edit()
                .putString("igs_user_email", email)
                .putString("igs_user_pwd", server.encrypt(plainPassword))
                .putLong("fecha_expiracion", System.currentTimeMillis() + 86400000L).commit();
    }

    /** Starts the app with the seeded user's stored session and follows it to the plans screen. */
    protected PlanActivity loggedIn() throws Exception {
        storeSession(USER, PASSWORD);
        splash();
        return follow(PlanActivity.class);
    }

    /** Opens the manifest's launcher screen, letting its igs.db copy finish first, as it does before a device's
     *  first web service answer arrives. */
    protected SplashActivity splash() {
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launch).create();
        for (Thread t : Thread.getAllStackTraces().keySet()) {   // the igs.db thread onCreate starts
            if (before.contains(t)) continue;
            StackTraceElement[] st;
            for (int i = 0; (st = t.getStackTrace()).length == 0 && t.isAlive() && i < 1000; i++) Thread.yield();
            if (Arrays.toString(st).contains("SplashActivity"))
                try { t.join(20000); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        c.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    protected static final String USER = "ana.lopez@example.com", PASSWORD = "Clave123";

    protected void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started;

    /** Waits until the app starts an Activity of this class, and returns the Intent it used. */
    protected Intent startedIntent(Class<? extends Activity> cls) {
        started = null;
        waitFor(cls.getSimpleName() + " started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) { started = i; return true; }
            }
            return false;
        });
        return started;
    }

    /** Follows the app to the next screen of this class: waits for its Intent and opens it. */
    protected <T extends Activity> T follow(Class<T> cls) {
        return open(cls, startedIntent(cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        T act = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /** The number of the call the app started, or null. */
    protected static String dialed() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (Intent.ACTION_CALL.equals(i.getAction())) return i.getDataString();
        return null;
    }

    protected AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected String dialogText() {
        AlertDialog d = dialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    protected void click(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    /** The text a screen shows: every visible TextView (buttons included), top to bottom. */
    public static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
