/*
 * Drives the registration, forgotten-password and menu password-change flows through the real
 * activities under Robolectric, against the web service held in the inherited server field, then
 * checks the encrypted password the server stored and the app's private preferences. Each flow
 * test starts at the splash and login screens and walks from screen to screen. The flows share
 * small helpers: fill completes and sends the registration form, acceptTerms ticks the terms
 * panel, smsCode types the code PhoneAuthProvider recorded for the full number, and newPassword
 * sets the password and closes the welcome slider into the plans screen. The server outlives each
 * test, so the @After step writes the seeded user's password back for later tests and classes.
 */
package com.fensaria.PalacioDeHierro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.login.CreatePassword;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegisterKt;
import com.fensaria.PalacioDeHierro.login.Register;
import com.fensaria.PalacioDeHierro.login.RegisterDataActivity;
import com.fensaria.PalacioDeHierro.login.RegisterError;
import com.fensaria.PalacioDeHierro.login.SamplePagerAdapter;
import com.fensaria.PalacioDeHierro.login.SmsConfirm;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/** Jobs 4-6: register, recover a forgotten password, change the password from the menu (SMS code, new password). */
public class RegisterJobsTest extends AppRun {
    /**
     * Card and phone of the seeded user whose email is USER. The recovery and menu tests send them
     * together with USER, and the form test expects this card with another email to be refused as
     * already registered.
     */
    static final String ANA_CARD = "4152313800000001", ANA_PHONE = "5512345678";

    /** On Android a spinner's setSelection does not call its listener at once; Robolectric's shadow does by default,
     *  and RegisterDataActivity's listener, which calls setSelection, would then recurse without end. */
    @Before
    public void realSpinner() {
        // Set before each test and cleared in restorePassword, so the setting stays within this
        // class's tests.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** The server is shared by all test classes: give the seeded user back her password. */
    @After
    public void restorePassword() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // The assertions compare stored passwords with server.encrypt, so the reset sends PASSWORD
        // through the same encrypt. Both values are URL-encoded as the form content type requires.
        String body = "type=ChangePassword&email=" + URLEncoder.encode(USER, UTF_8)
                + "&password=" + URLEncoder.encode(server.encrypt(PASSWORD), UTF_8);
        // The reply is read but not checked; if the server cannot be reached, send throws and the
        // teardown fails.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "webservices/pres/ws/registerNewUser.php"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void registerNewCardholderWithSmsCodeAndPasswordOpensPlans() throws Exception {
        LoginWithoutRegisterKt login = loginScreen();
        click(login, R.id.btnRegisterLogin);
        RegisterDataActivity form = follow(RegisterDataActivity.class);
        // A card the server does not yet hold, with a new email and phone. fill also sends the
        // form, so the terms panel comes next.
        fill(form, "4152313800000002", "Luis", "Pérez", "luis.perez@example.com", "5587654321");
        // Accepting before both boxes are ticked only shows the reminder dialog and leaves the
        // user on the form.
        click(form, R.id.acceptBtn);
        assertEquals("Para continuar, acepta los Términos y Condiciones, y el Aviso de Privacidad.", dialogText());
        acceptTerms(form);
        // The SMS goes to the prefix the form's country spinner picked (+52, see fill) followed by
        // the phone.
        CreatePassword pass = smsCode(follow(SmsConfirm.class), "+52" + "5587654321");
        PlanActivity plans = newPassword(pass, "Luis2024");
        String home = shown(plans.getWindow().getDecorView());
        // The new cardholder's plans screen lists the home plan but not the auto plan.
        assertTrue(home.contains("Plan Hogar") && !home.contains("Plan Auto"));
        // The server holds the new password in encrypted form, and the app remembered the email in
        // its preferences.
        assertEquals(server.encrypt("Luis2024"), server.user("luis.perez@example.com").get("password").asText());
        assertEquals("luis.perez@example.com", prefs().getString("igs_user_email", ""));
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCode() throws Exception {
        LoginWithoutRegisterKt login = loginScreen();
        click(login, R.id.btnForgotLogin);
        // The forgot-password notice must be closed with its negative button before the form
        // opens.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();   // "Ok"
        RegisterDataActivity form = follow(RegisterDataActivity.class);
        // The same form as registration, filled with the seeded user's own card, email and phone,
        // so it leads to recovery instead of a refusal.
        fill(form, ANA_CARD, "Ana", "López", USER, ANA_PHONE);
        acceptTerms(form);
        newPassword(smsCode(follow(SmsConfirm.class), "+52" + ANA_PHONE), "Nueva123");
        assertEquals(server.encrypt("Nueva123"), server.user(USER).get("password").asText());
    }

    @Test
    public void passwordIsChangedFromTheMenu() throws Exception {
        PlanActivity plans = loggedIn();
        // The menu entry at index 1 leads to the Register screen.
        SessionJobsTest.menuItem(plans, 1);
        Register reg = follow(Register.class);
        type(reg, R.id.txtCardRegister, ANA_CARD);
        type(reg, R.id.txtEmailRegister, USER);
        type(reg, R.id.txtPhoneNumRegister, ANA_PHONE);
        click(reg, R.id.btnSendRegister);
        acceptTerms(reg);
        // On this path the dial prefix is read from AppDelegate.regDat.strCode instead of being
        // fixed to +52.
        newPassword(smsCode(follow(SmsConfirm.class), AppDelegate.regDat.strCode + ANA_PHONE), "Nueva456");
        assertEquals(server.encrypt("Nueva456"), server.user(USER).get("password").asText());
    }

    @Test
    public void registrationFormRefusesEmptyFieldsKnownUsersAndSendsUnknownCardsToCallUs() {
        LoginWithoutRegisterKt login = loginScreen();
        click(login, R.id.btnRegisterLogin);
        RegisterDataActivity form = follow(RegisterDataActivity.class);
        // Sending the empty form first gives the fill-all-fields dialog.
        click(form, R.id.btnSendValiData);
        assertEquals("Es necesario llenar todos los campos.", dialogText());
        // The seeded user's card with a different email. The refusal arrives from the server
        // later, hence waitFor, and the terms panel stays hidden.
        fill(form, ANA_CARD, "Ana", "López", "otra@example.com", ANA_PHONE);
        waitFor("the refusal", () -> "Este usuario ya está registrado".equals(dialogText()));
        assertEquals(View.GONE, form.findViewById(R.id.relFindPoliticRegister).getVisibility());
        // A card the server does not know leads to the error screen and its two call buttons.
        fill(form, "4152313899999999", "Ana", "López", "otra@example.com", ANA_PHONE);
        RegisterError error = follow(RegisterError.class);
        click(error, R.id.btnCallRegisterCallError);
        assertEquals("tel:5551234567", dialed());
        click(error, R.id.btnCallRegisterError);   // no call permission yet: the host asks, the user answers
        ShadowActivity.PermissionsRequest asked = shadowOf(error).getLastRequestedPermission();
        // An empty answer, as Android delivers when a request is interrupted, must neither dial
        // nor ask again.
        error.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);   // interrupted
        error.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame("a denial is not asked again", asked, shadowOf(error).getLastRequestedPermission());
        // Neither answer led to a call.
        assertNull(dialed());
    }

    @Test
    public void smsCodeOutlivesLeavingTheScreenAndAnAutoRetrievedCodeSignsIn() {
        loginScreen();
        AppDelegate.regDat.strCode = "+52";
        AppDelegate.regDat.strPhone = ANA_PHONE;
        // The activity is built directly because regDat already holds the number. setup runs it
        // through create, start and resume.
        ActivityController<SmsConfirm> sms = Robolectric.buildActivity(SmsConfirm.class).setup();
        // Running the main looper lets the code request finish, so a code is recorded for the
        // number.
        shadowOf(Looper.getMainLooper()).idle();
        String code = PhoneAuthProvider.lastCodeFor("+52" + ANA_PHONE);
        sms.pause().stop().restart().resume();   // screen off and on while the SMS arrives
        shadowOf(Looper.getMainLooper()).idle();
        // The code recorded before the pause is still accepted after resume, so the verification
        // survived the restart.
        typeCode(sms.get(), code);
        click(sms.get(), R.id.btnSendSmsConfirm);
        follow(CreatePassword.class);
        // A fresh SmsConfirm. autoRetrieve then delivers the code with nothing typed, and the
        // screen must move on to CreatePassword by itself.
        open(SmsConfirm.class, null);
        PhoneAuthProvider.autoRetrieve("+52" + ANA_PHONE);
        follow(CreatePassword.class);
    }

    @Test
    public void registerScreenLeftLetsGoOfItsReceiver() {
        loginScreen();
        // After a full lifecycle down to destroy, no receiver for the end_activRegister broadcast
        // may remain registered with the application.
        Robolectric.buildActivity(Register.class).setup().pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("end_activRegister")).isEmpty());
    }

    @Test
    public void welcomePagerShowsItsImages() {
        // Each page the adapter builds for a fresh ViewPager must be visible. A count of zero
        // would pass without checking anything.
        SamplePagerAdapter pages = new SamplePagerAdapter(ctx);
        for (int i = 0; i < pages.getCount(); i++)
            assertEquals(View.VISIBLE, ((View) pages.instantiateItem(new ViewPager(ctx), i)).getVisibility());
    }

    @Test
    public void missingOrWrongSmsCodeIsRefused() {
        loginScreen();
        AppDelegate.regDat.strCode = "+52";
        AppDelegate.regDat.strPhone = ANA_PHONE;
        SmsConfirm sms = open(SmsConfirm.class, null);
        String code = PhoneAuthProvider.lastCodeFor("+52" + ANA_PHONE);
        // Sending with all six boxes empty gives the invalid-code dialog.
        click(sms, R.id.btnSendSmsConfirm);
        assertEquals("Tiene que ingresar un código válido.", dialogText());
        // Builds a wrong code of the same length by adding one to the first digit and wrapping 9
        // to 0: "482915" becomes "582915" and "9xxxxx" becomes "0xxxxx". It relies on the first
        // character being a digit.
        typeCode(sms, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        click(sms, R.id.btnSendSmsConfirm);
        assertEquals("Los datos son incorrectos, verifica e intenta nuevamente.", dialogText());
        // Neither refusal started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordRulesAreShownAndAWeakPasswordIsNotSent() {
        loginScreen();
        CreatePassword pass = open(CreatePassword.class, null);
        TextView rule = pass.findViewById(R.id.txvErrorPasswCreatePassw);
        // Each row gives the first box, the second box and the rule text expected once both are
        // typed. Every row breaks a single rule, and the sixth row differs from the last only in
        // its second box.
        String[][] cases = {{"abc123", "abc123", "Falta por lo menos una letra mayúscula."},
                {"ABC123", "ABC123", "Falta por lo menos una letra minúscula."},
                {"Abcdef", "Abcdef", "Falta por lo menos un número"},
                {"Abc 12", "Abc 12", "La contraseña sólo puede contener letras o números"},
                {"Abc12", "Abc12", "La contraseña debe tener por lo menos de 8 caracteres"},
                {"Abc123", "Abc124", "Las contraseñas no cumplen con los requisitos mencionados."},
                {"Abc123", "Abc123", "Las contraseñas coinciden"}};
        for (String[] c : cases) {
            type(pass, R.id.txtPassw1CreatePassw, c[0]);
            type(pass, R.id.txtPassw2CreatePassw, c[1]);
            assertEquals(c[2], rule.getText().toString());
        }
        // After the loop the first box holds Abc123, so changing the second to Abc12 leaves a
        // mismatched pair. Sending is refused and the loading view never appears.
        type(pass, R.id.txtPassw2CreatePassw, "Abc12");
        click(pass, R.id.btnSendCreatePassw);
        assertEquals("Las contraseñas no cumplen con los requisitos mencionados.", dialogText());
        assertEquals(View.GONE, pass.findViewById(R.id.loadViewCreatePassword).getVisibility());
    }

    @Test
    public void registrationRefusedByTheServerIsShownAndNothingIsStored() {
        loginScreen();
        // The card was registered on another phone between the validation and the password.
        AppDelegate.regDat.strType = "Register";
        // A new email, so the refusal can come only from the card, which the seeded user already
        // holds.
        AppDelegate.regDat.strEmail = "nuevo@example.com";
        AppDelegate.useUserData.strDNI = ANA_CARD;
        CreatePassword pass = open(CreatePassword.class, null);
        type(pass, R.id.txtPassw1CreatePassw, "Clave456");
        type(pass, R.id.txtPassw2CreatePassw, "Clave456");
        click(pass, R.id.btnSendCreatePassw);
        // The server answers asynchronously, so the refusal dialog is waited for.
        waitFor("the refusal", () -> "Este usuario ya está registrado".equals(dialogText()));
        assertEquals(View.GONE, pass.findViewById(R.id.loadViewCreatePassword).getVisibility());
        // Nothing of the refused registration remains: no slider, the screen stays open, no
        // password or email in the preferences, and no user on the server.
        assertEquals(View.GONE, pass.findViewById(R.id.rllyPopUpInfo).getVisibility());
        assertFalse(pass.isFinishing());
        assertNull(prefs().getString("igs_user_pwd", null));
        assertEquals("", prefs().getString("igs_user_email", ""));
        assertNull(server.user("nuevo@example.com"));
    }

    private android.content.SharedPreferences prefs() {
        // The app's private preferences file, where the tests read the stored email and password.
        return ctx.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
    }

    private LoginWithoutRegisterKt loginScreen() {
        // Every flow starts from the splash screen and returns the login screen it leads to.
        splash();
        return follow(LoginWithoutRegisterKt.class);
    }

    /** Fills the registration form (birthday through its date picker) and sends it. */
    private void fill(RegisterDataActivity form, String card, String name, String lname, String email, String phone) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // drawn: the country spinner picks +52
        type(form, R.id.txtCardnNumRehister, card);
        type(form, R.id.txtNameRegister, name);
        type(form, R.id.txtLastNameRegister, lname);
        type(form, R.id.txtNEmailRegister, email);
        type(form, R.id.txtPhoneRegister, phone);
        // The birthday field opens a DatePickerDialog instead of taking typed text.
        click(form, R.id.txtbirthdayRegister);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero, so 2 is March and the date is 7 March 1990.
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets pending main-looper work from the date choice finish before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Sends the form. Callers then wait for the terms panel, a refusal dialog or the error
        // screen.
        click(form, R.id.btnSendValiData);
    }

    /** Waits for the terms panel, ticks both boxes and accepts. */
    private void acceptTerms(Activity form) {
        // The panel opens only after the server has answered the validation, so it is waited for
        // instead of checked at once.
        waitFor("the terms", () -> form.findViewById(R.id.relFindPoliticRegister).getVisibility() == View.VISIBLE);
        // Both boxes must be ticked before accept, as the first job shows when they are not.
        click(form, R.id.termChBox);
        click(form, R.id.acceCheBox);
        click(form, R.id.acceptBtn);
    }

    /** Types the code the SMS brought to this phone and follows to the password screen. */
    private CreatePassword smsCode(SmsConfirm sms, String phone) {
        // The full number with its prefix is the key. A null means no code went to that number,
        // and the assertion message names it.
        String code = PhoneAuthProvider.lastCodeFor(phone);
        assertNotNull("no code sent to " + phone, code);
        typeCode(sms, code);
        click(sms, R.id.btnSendSmsConfirm);
        return follow(CreatePassword.class);
    }

    private void typeCode(SmsConfirm sms, String code) {
        int[] boxes = {R.id.txtSms01SmsConfirm, R.id.txtSms02SmsConfirm, R.id.txtSms03SmsConfirm,
                R.id.txtSms04SmsConfirm, R.id.txtSms05SmsConfirm, R.id.txtSms06SmsConfirm};
        // One digit per box across six boxes; a code shorter than six characters makes substring
        // throw.
        for (int i = 0; i < 6; i++) type(sms, boxes[i], code.substring(i, i + 1));
    }

    /** Sends a new password, waits for the welcome slider and closes it into the plans. */
    private PlanActivity newPassword(CreatePassword pass, String password) {
        type(pass, R.id.txtPassw1CreatePassw, password);
        type(pass, R.id.txtPassw2CreatePassw, password);
        click(pass, R.id.btnSendCreatePassw);
        // The slider appears only once the server has accepted the password. button_toggle closes
        // it, and the app then opens the plans.
        waitFor("the welcome slider", () -> pass.findViewById(R.id.rllyPopUpInfo).getVisibility() == View.VISIBLE);
        click(pass, R.id.button_toggle);
        return follow(PlanActivity.class);
    }
}
