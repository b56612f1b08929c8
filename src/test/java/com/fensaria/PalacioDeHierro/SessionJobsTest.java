/*
 * Runs the login and session flows end to end under Robolectric with helpers inherited from
 * AppRun. Each test starts the app at SplashActivity, follows the screens it starts, and types and
 * clicks through their views. It then checks the igsBBVA preferences (email, encrypted password,
 * expiry time), the latest dialog or toast, and the intents the app started. Permission tests
 * share the application's granted permissions, so each case restores what it changed before the
 * next one runs.
 */
package com.fensaria.PalacioDeHierro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.MainActivity;
import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.login.CallAssistances;
import com.fensaria.PalacioDeHierro.login.Login;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegister;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegisterKt;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

/** Jobs 1-3 and 7-9: start or restore a session, log in, log in again after expiry, log out, help video, calls. */
public class SessionJobsTest extends AppRun {

    @Test
    public void firstStartCopiesTheDatabaseAndOpensLogin() {
        SplashActivity splash = splash();
        // The splash can only finish once the login screen it started has been created, so the
        // assertion must come after follow.
        follow(LoginWithoutRegisterKt.class);
        assertTrue("the login screen's end_activSplash broadcast closes the splash", splash.isFinishing());
    }

    @Test
    public void storedSessionLogsInAndShowsPlans() throws Exception {
        PlanActivity plans = loggedIn();
        assertTrue(shown(plans.getWindow().getDecorView()).contains("Plan Hogar"));
    }

    @Test
    public void expiredSessionAsksThePasswordAgainAndOpensPlans() throws Exception {
        storeSession(USER, PASSWORD);
        // Setting the expiry one second in the past makes the stored session count as expired on
        // the next splash. commit() writes synchronously, so the value is on disk before the
        // splash reads it.
        prefs().edit().putLong("fecha_expiracion", System.currentTimeMillis() - 1000).commit();
        splash();
        Login login = follow(Login.class);
        assertEquals("Su sesión ha expirado, ingrese nuevamente.", ShadowToast.getTextOfLatestToast());
        // The expired password is dropped as soon as the expiry is detected, before any new login
        // is tried.
        assertNull(prefs().getString("igs_user_pwd", null));
        type(login, R.id.txtPasswLogin, "Clave999");
        click(login, R.id.btnEnterLogin);
        // The server's answer does not arrive within the click, so the test polls for the refusal
        // dialog's text instead of asserting at once.
        waitFor("the refusal", () -> "Usuario o contraseña incorrectos".equals(dialogText()));
        assertNull("a refused password is not stored", prefs().getString("igs_user_pwd", null));
        // A refused login leaves the expiry at its cleared state, which reads back as the default
        // 0.
        assertEquals(0, prefs().getLong("fecha_expiracion", 0));
        type(login, R.id.txtPasswLogin, PASSWORD);
        click(login, R.id.btnEnterLogin);
        PlanActivity plans = follow(PlanActivity.class);
        assertTrue(shown(plans.getWindow().getDecorView()).contains("Plan Auto"));
        // The stored password must equal the server's encrypted form of the password, not the
        // plain text.
        assertEquals(server.encrypt(PASSWORD), prefs().getString("igs_user_pwd", ""));
    }

    @Test
    public void storedSessionTheServerRefusesShowsWhyAndOpensLogin() throws Exception {
        // The session holds a password the test server rejects, so restoring it at start-up must
        // fail.
        storeSession(USER, "Clave999");
        splash();
        follow(Login.class);
        assertEquals("Usuario o contraseña incorrectos", dialogText());
    }

    @Test
    public void splashResumedBeforeItsDatabaseCheckEndsStillShowsItsOutcome() throws Exception {
        File db = new File(AppDelegate.pathDB, "igs.db");
        db.getParentFile().mkdirs();
        SQLiteDatabase.openOrCreateDatabase(db, null).close();   // an igs.db without the app's tables
        resumedDuringCheck();
        // The empty database has none of the app's tables, so the check repairs the file and
        // reports that it did.
        waitFor("the repair message", () -> dialogText() != null && dialogText().startsWith("Finalizó la reparación"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        follow(LoginWithoutRegisterKt.class);   // Splash starts again on the repaired file

        // With the file gone and a non-empty folder created at its path, the database can be
        // neither deleted nor created, which forces the error branch.
        db.delete();
        new File(db, "x").mkdirs();   // a folder where igs.db should be: the file can't be made
        try {
            resumedDuringCheck();
            waitFor("the error message", () -> String.valueOf(dialogText()).startsWith("No se puede crear la base de datos"));
        } finally {
            new File(db, "x").delete();
        }
    }

    /** Opens Splash as a device does when the igs.db thread is the slower: the screen resumes while that thread
     *  waits for the app's assets, held here until then. */
    private void resumedDuringCheck() {
        // setup() creates, starts and resumes the activity on this thread while the assets'
        // monitor is held. The database thread, waiting on that monitor, can therefore only finish
        // after the screen has resumed.
        synchronized (ctx.getAssets()) {
            Robolectric.buildActivity(SplashActivity.class).setup();
        }
    }

    @Test
    public void loginWithEmailAndPasswordStoresTheSessionAndOpensPlans() throws Exception {
        LoginWithoutRegisterKt login = loginScreen();
        type(login, R.id.txtEmailLogin, USER);
        type(login, R.id.txtPasswLogin, PASSWORD);
        click(login, R.id.btnEnterLogin);
        follow(PlanActivity.class);
        assertEquals(USER, prefs().getString("igs_user_email", ""));
        assertEquals(server.encrypt(PASSWORD), prefs().getString("igs_user_pwd", ""));
        // The factor 29L keeps the product in long arithmetic: 29 × 86,400,000 = 2,505,600,000,
        // which would overflow an int. The stored expiry must lie more than 29 days ahead.
        assertTrue(prefs().getLong("fecha_expiracion", 0) > System.currentTimeMillis() + 29L * 86400000);
    }

    @Test
    public void oldLoginOpenedFromMainActivityOpensPlans() throws Exception {
        loginScreen();
        MainActivity main = open(MainActivity.class, null);
        // The user button on MainActivity leads to the older LoginWithoutRegister screen rather
        // than the Kotlin one.
        click(main, R.id.main_userBtn);
        LoginWithoutRegister login = follow(LoginWithoutRegister.class);
        type(login, R.id.txtEmailLogin, USER);
        type(login, R.id.txtPasswLogin, PASSWORD);
        click(login, R.id.btnEnterLogin);
        follow(PlanActivity.class);
        assertEquals(USER, prefs().getString("igs_user_email", ""));
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefusedAndNothingIsStored() throws Exception {
        LoginWithoutRegisterKt login = loginScreen();
        type(login, R.id.txtEmailLogin, USER);
        click(login, R.id.btnEnterLogin);
        // With only the email filled, the refusal is immediate and needs no server call.
        assertEquals("Es necesario llenar ambos campos.", dialogText());
        type(login, R.id.txtPasswLogin, "Clave999");
        click(login, R.id.btnEnterLogin);
        waitFor("the refusal", () -> "Usuario o contraseña incorrectos".equals(dialogText()));
        // The loading overlay must be hidden again after the refusal, or it would keep covering
        // the form.
        assertEquals(View.GONE, login.findViewById(R.id.reloverlayLogin).getVisibility());
        assertEquals("", prefs().getString("igs_user_email", ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bothLoginScreensAskForMissingPermissionsOnceAndNoMoreOnceGranted() {
        splash();
        // Both login screens go through the same three openings: deny, grant, then open again with
        // everything granted.
        for (Class<? extends Activity> cls : Arrays.asList(LoginWithoutRegisterKt.class, LoginWithoutRegister.class)) {
            // The first opening denies every permission the screen asks for and returns their
            // names.
            String[] asked = answerPermissions(open(cls, null), PackageManager.PERMISSION_DENIED);
            assertTrue(cls + " asks for the location", Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
            // The second opening answers with grants, and those same names are then granted on the
            // shadow application.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(answerPermissions(open(cls, null), PackageManager.PERMISSION_GRANTED));
            AlertDialog notice = dialog();
            open(cls, null);
            // No new notice appears, so the latest dialog is still the one captured from the
            // second opening.
            assertSame(cls + " shows no notice once all is granted", notice, dialog());
            // The permissions are denied again so the next class in the loop starts from the same
            // state.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        }
    }

    @Test
    public void bothLoginScreensCloseOnTheEndBroadcastBelowApi33() {
        splash();
        Intent end = new Intent("end_activLoginWithoutReg");
        // SDK_INT is lowered only while the screen is set up, so its receiver is registered as on
        // a device below API 33.
        ActivityController<LoginWithoutRegisterKt> login = belowApi33(LoginWithoutRegisterKt.class);
        ctx.sendBroadcast(end);
        // Idling the main looper delivers the broadcast to the registered receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.get().isFinishing());
        // Destroying the screen must unregister its receiver, which the next assertion checks.
        login.destroy();
        assertFalse("the closed screen leaves no receiver", shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(end));
        LoginWithoutRegister old = belowApi33(LoginWithoutRegister.class).get();
        ctx.sendBroadcast(end);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(old.isFinishing());
    }

    @Test
    public void logOutFromTheMenuClearsTheSessionAndOpensLogin() throws Exception {
        PlanActivity plans = loggedIn();
        // Row 3 of the menu is log out.
        menuItem(plans, 3);
        AlertDialog confirm = dialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent it = startedIntent(LoginWithoutRegisterKt.class);
        assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Logging out sets both values to empty strings rather than removing them; removed keys
        // would return the null default.
        assertEquals("", prefs().getString("igs_user_email", null));
        assertEquals("", prefs().getString("igs_user_pwd", null));
        // A fresh start with the cleared session must lead to the login screen, not to the plans.
        splash();
        follow(LoginWithoutRegisterKt.class);
    }

    @Test
    public void helpVideoPlaysOnTheLoginScreenAndCloses() {
        LoginWithoutRegisterKt login = loginScreen();
        click(login, R.id.show_helpViBtn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.home_view_helpLay).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btnHelpLogin).getVisibility());
        VideoView video = login.findViewById(R.id.home_helpLay_helpVV);
        // The video URI is built from the package name and the raw resource id of the help video.
        assertEquals("android.resource://" + login.getPackageName() + "/" + R.raw.help_video,
                shadowOf(video).getVideoURIString());
        click(login, R.id.home_helpLay_closeBtn);
        assertEquals(View.GONE, login.findViewById(R.id.home_view_helpLay).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.show_helpViBtn).getVisibility());
    }

    @Test
    public void helpFromTheLoginScreenCallsTheCompanyPhone() {
        LoginWithoutRegisterKt login = loginScreen();
        click(login, R.id.btnHelpLogin);
        CallAssistances help = follow(CallAssistances.class);
        click(help, R.id.btnCallCallAssistance);
        // The permission request is made by CallAssistances itself, so its result is delivered
        // straight to that screen's onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(help).getLastRequestedPermission();   // asked from this screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        help.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:5551234567", dialed());
        // With CALL_PHONE now granted, a second tap dials at once without asking again.
        click(help, R.id.btnCallCallAssistance);
        assertEquals("tel:5551234567", dialed());
    }

    @Test
    public void emergencyAndContactFromThePlansCallTheCompanyPhone() throws Exception {
        PlanActivity plans = loggedIn();
        click(plans, R.id.btnEmergencyPlan);
        EmergencyActivity sos = follow(EmergencyActivity.class);
        // The emergency screen lists each contact as its name followed by the number in
        // parentheses.
        assertTrue(shown(sos.getWindow().getDecorView()).contains("Ana (5512345678)"));
        click(sos, R.id.imgEmerCall);
        assertEquals("tel:5551234567", dialed());
        // The plans screen is still the same instance, so its menu's row 2 (contact) can be tapped
        // after the emergency call.
        menuItem(plans, 2);
        assertEquals("tel:5551234567", dialed());
    }

    private SharedPreferences prefs() {
        // The preference file name must match the one the app writes, or every session check reads
        // empty values.
        return ctx.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
    }

    private LoginWithoutRegisterKt loginScreen() {
        splash();
        return follow(LoginWithoutRegisterKt.class);
    }

    /**
     * These extra keys carry the permission names and their results; the same keys are used for
     * the request and for the answer fed back.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** The user accepts the login screen's notice and answers each permission it asks for with this result. */
    private String[] answerPermissions(Activity login, int result) {
        // The screen asks for permissions only after its notice is accepted, so the dialog is
        // confirmed first.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the screen start the permission request that the positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = permissionRequest();
        String[] names = ask.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // The answer goes back as the system would send it: RESULT_OK with the same names and one
        // result per name, all set to the given value.
        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        // After one answer the screen must start no further request; a second one here would mean
        // it asked twice.
        assertNull(login.getClass() + " asks no more", permissionRequest());
        return names;
    }

    /** The permission request the screen started last (what the host's permission dialog shows), or null. */
    private static Intent permissionRequest() {
        Intent i;
        // The loop drains the started activities, drops any that are not permission requests, and
        // returns the first request it meets.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) return i;
        return null;
    }

    /** Opens the screen as a device below API 33 runs it. */
    private static <T extends Activity> ActivityController<T> belowApi33(Class<T> cls) {
        // The real SDK_INT is saved and restored in finally, so later code sees the true level
        // even if setup throws.
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 is API 32, the last level below 33.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try { return Robolectric.buildActivity(cls).setup(); }
        finally { ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk); }
    }

    /** Opens the screen's ConfigMenu and taps its row (0 messages, 1 password, 2 contact, 3 log out). */
    static void menuItem(Activity act, int row) {
        act.findViewById(R.id.btnMenuPlan).performClick();
        ListView items = act.findViewById(R.id.dttemsConfMenu);
        // performItemClick needs a row view, so the adapter builds one for the row. The row number
        // serves as both position and id.
        items.performItemClick(items.getAdapter().getView(row, null, items), row, row);
        // Idling runs whatever the item click posted to the main looper, such as a dialog or a
        // started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
