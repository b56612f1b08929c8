/*
 * Login screen for a user already registered on this device: it shows the stored name, takes only
 * a password, and sends it encrypted with the stored email through Connection.ConnectionLogin. A
 * successful login saves the new encrypted password and a 30-day expiry, sets
 * AppDelegate.useUserData.strEmail, and downloads the user's expedients before opening
 * PlanActivity. A failure at either step hides the overlay and shows the error. When started with
 * the Registered extra, it broadcasts end actions that close the registration screens, including
 * CreatePassword. It also opens an emergency screen and offers a forgotten-password path that
 * restarts registration.
 */
package com.fensaria.PalacioDeHierro.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.Downloader;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.util.Calendar;

public class Login extends Activity implements View.OnClickListener{
    Activity actActivity = AppDelegate.actActivity;
    private Button butBtnEnter;
    private EditText ediTexPass;
    private Button butBtnForgot;
    private TextView texUserName;
    /**
     * Read from the Registered intent extra; it is false when the extra is absent.
     */
    private boolean blnDeleteActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        AppDelegate.actActivity = this;
        TextView tvVersion = findViewById(R.id.lblInfVerLog);

        tvVersion.setText(AppDelegate.showVersion());
        butBtnEnter = findViewById(R.id.btnEnterLogin);
        butBtnEnter.setOnClickListener(this) ;
        ediTexPass = findViewById(R.id.txtPasswLogin);
        texUserName = findViewById(R.id.txvNameLogin);
        butBtnForgot = findViewById(R.id.btnForgotLogin);
        butBtnForgot.setOnClickListener(this);

        findViewById(R.id.btnMedicalEmergencyLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login.this, EmergencyActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.cancelChangePassBtn).setOnClickListener(v -> findViewById(R.id.relChangePassLogin).setVisibility(View.GONE));
        // Copies the strVal of config entry 4 from the local database into
        // AppDelegate.regDat.strType, closing the database before leaving. It then opens
        // RegisterDataActivity and hides the prompt.
        findViewById(R.id.acceptChangePassBtn).setOnClickListener(v -> {
            DBManager dbManager = new DBManager(AppDelegate.actActivity);
            dbManager.open();
            String strVal = dbManager.loadConfig(4).strVal;
            dbManager.close();

            AppDelegate.regDat.strType = strVal;
            startActivity(new Intent(this, RegisterDataActivity.class));

            findViewById(R.id.relChangePassLogin).setVisibility(View.GONE);
        });

        // setText reads preferences through AppDelegate.actActivity, which is already this screen
        // by now. getInfoIntent must run before deleteActivities, which reads the flag it sets.
        setText();
        getInfoIntent();
        deleteActivities();

    }
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onResume() {
        super.onResume();
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    private void getInfoIntent() {
        blnDeleteActivities = getIntent().getBooleanExtra("Registered", false);
    }

    private void deleteActivities() {
        // Sends one end action per registration screen, and CreatePassword finishes on its action.
        // Nothing is sent when the flag is false.
        if (blnDeleteActivities) {
            endLogWithoutRegActivity();
            endRegisterActivity();
            endSmsConfirmActivity();
            endCreatePassword();
        }
    }

    private void endLogWithoutRegActivity() {
        sendBroadcast(new Intent("end_activLoginWithoutReg"));
    }

    private void endRegisterActivity() {
        sendBroadcast(new Intent("end_activRegister"));
    }

    private void endSmsConfirmActivity() {
        sendBroadcast(new Intent("end_activSmsConfirm"));
    }

    private void endCreatePassword() {
        sendBroadcast(new Intent("end_activCreatePassword"));
    }

    /**
     * Not calling super leaves the back key with no effect on this screen.
     */
    @Override
    public void onBackPressed() {
        // Desactivar el botón de retroceso
        // No hacer nada cuando se presiona el botón de retroceso
    }

    public void setText(){
        SharedPreferences sharedPreferences = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
        // Returns null when no name is stored, and setText(null) then leaves the label empty.
        String strName = sharedPreferences.getString("igs_user_name", null);
        texUserName.setText(strName);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btnEnterLogin:
                // The network check runs first, so no request starts offline. Any exception from
                // loginClicked, such as one from encrypt, is reported to Sentry with the stored
                // email and shown as a retry message.
                if (AppDelegate.checkNet() == true) {
                    try {
                        loginClicked();
                    } catch (Exception e) {
                        Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email","") + " en la actividad" + AppDelegate.actActivity.getClass() +  e.toString());
                        e.printStackTrace();
                        MessageManager.showStaticMessage(this, "Aviso", "Por favor intenta nuevamente.");
                    }

                } else {
                    AppDelegate.MsgErrConn();
                }
                break;
            case R.id.btnForgotLogin:
                findViewById(R.id.relChangePassLogin).setVisibility(View.VISIBLE);
                break;
        }

    }
    /**
     * The email comes from preferences, not from a field, so this screen relies on an earlier
     * registration. An empty email or password shows a message and sends nothing.
     */
    private void loginClicked() throws Exception {
        SharedPreferences sharedPreferences = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
        String strEmail = sharedPreferences.getString("igs_user_email", "");
        sharedPreferences.getString("igs_user_pwd", "");
        String strPassword2 = ((EditText)findViewById(R.id.txtPasswLogin)).getText().toString();
        String ecPassword;
        if (strEmail.equals("") || strPassword2.equals(""))
            MessageManager.showStaticMessage(this, "Aviso", "Es necesario llenar ambos campos.");
        else{
            ecPassword = AppDelegate.encrypt(strPassword2);
            // A result equal to "error" is treated as an encryption failure: no request is sent
            // and only a retry message shows.
            if (!ecPassword.equals("error")) {
                findViewById(R.id.reloverlayLogin).setVisibility(View.VISIBLE);
                Connection.ConnectionLogin connectionLogin = new Connection.ConnectionLogin();
                connectionLogin.setLoginListener(new Connection.ConnectionLogin.loginListener() {

                    @Override
                    public void successFinish(String strRes) {
                        // Stored only once the server accepts the login, so a rejected password
                        // leaves the stored one and its expiry as they were.
                        SharedPreferences.Editor e = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).edit();
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, 30);
                        e.putLong("fecha_expiracion", calendar.getTimeInMillis()); // Fecha de expiración 30 días después de la creación
                        e.putString("igs_user_pwd",ecPassword);
                        e.apply();
                        AppDelegate.useUserData.strEmail = strEmail;
                        findViewById(R.id.reloverlayLogin).setVisibility(View.VISIBLE);
                        // This second request runs only after the login succeeds. The overlay
                        // stays visible until it finishes, and both outcomes clear the password
                        // field.
                        Downloader.UserExpedientsDownloader user = new Downloader.UserExpedientsDownloader();
                        user.setUserExpedientsListener(new Downloader.UserExpedientsDownloader.UserExpedientsListener() {
                            @Override
                            public void successFinish() {
                                findViewById(R.id.reloverlayLogin).setVisibility(View.GONE);
                                ((EditText) findViewById(R.id.txtPasswLogin)).setText("");
                                // Login is not finished here, so it stays on the back stack under
                                // PlanActivity.
                                Intent it = new Intent(Login.this, PlanActivity.class);
                                startActivity(it);
                            }

                            @Override
                            public void failFinish(String strErr) {
                                findViewById(R.id.reloverlayLogin).setVisibility(View.GONE);
                                ((EditText) findViewById(R.id.txtPasswLogin)).setText("");
                                MessageManager.showStaticMessage(Login.this, "Aviso", strErr);
                            }

                        });
                        user.startDownload();

                    }
                    // On a rejected login this only hides the overlay and shows the server's
                    // message. The typed password stays in the field, and nothing stored changes.
                    public void failFinish(String strErr) {
                        findViewById(R.id.reloverlayLogin).setVisibility(View.GONE);
                        MessageManager.showStaticMessage(Login.this, "Aviso", strErr);
                    }
                });
                connectionLogin.startDownload(strEmail, ecPassword);
            }else{
                MessageManager.showStaticMessage(this, "Aviso", "Por favor intenta nuevamente.");
            }
        }
    }
}
