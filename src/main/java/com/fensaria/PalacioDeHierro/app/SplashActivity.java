package com.fensaria.PalacioDeHierro.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.login.Login;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegisterKt;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.Downloader;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.BreadcrumbBuilder;
import io.sentry.event.UserBuilder;

import java.io.File;
import java.util.Calendar;

/**
 * Startup screen. It sets up Sentry and Firebase and prepares the database on a background thread.
 * onResume then either shows a database message or syncs configuration and routes to login or to
 * the plan screen.
 */
public class SplashActivity extends Activity {
    /**
     * Set by the database check. alertaReinicio and the failure handler read them to choose the
     * message; blnNeedFix takes precedence.
     */
    boolean blnDBError = false;
    boolean blnNeedFix = false;
    /**
     * Read and written on the UI thread only: the database thread has finished, and the screen is
     * resumed. Whichever comes last goes on to alertaReinicio.
     */
    boolean blnDBChecked = false;
    boolean blnResumed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AppDelegate.actActivity = this;

        registerReceiver(broBroCasRec, new IntentFilter("end_activSplash"));

        initializeSentry();

        setupFirebaseToken();

        checkDatabaseAndProceed();
    }

    /**
     * Initializes the Sentry error tracking system.
     */
    private void initializeSentry() {
        Context context = getApplicationContext();
        // The Sentry client must be initialised before the breadcrumb and user are recorded on its
        // context.
        Sentry.init(AppDelegate.sentryDnsApp, new AndroidSentryClientFactory(context));
        // Set the Sentry app context.
        Sentry.getContext().recordBreadcrumb(new BreadcrumbBuilder().setMessage("User made an action").build());
        Sentry.getContext().setUser(new UserBuilder().setEmail("hello@sentry.io").build());
    }

    /**
     * Sets up the Firebase Cloud Messaging service using App Check and initializes the token.
     */
    private void setupFirebaseToken() {
        // Firebase must be initialised, and the App Check provider installed, before
        // FirebaseMessaging requests a token.
        FirebaseApp.initializeApp(/*context=*/this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance()
        );

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // On failure the error is reported and nothing is written, so any previously
                // stored "token_dev_id" is kept.
                if (!task.isSuccessful()) {
                    Sentry.capture("Error al generar token: " + task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                SharedPreferences objPref = getSharedPreferences("igsBBVA", MODE_PRIVATE);
                SharedPreferences.Editor viewEditor = objPref.edit();
                viewEditor.putString("token_dev_id", token);
                // apply writes to disk asynchronously; the in-memory value is visible at once.
                viewEditor.apply();
            }
        });
    }

    /**
     * Starts the immediate database loading process and proceeds after it finishes.
     */
    private void checkDatabaseAndProceed() {
        // Iniciamos de inmediato la carga de las bases de datos y luego seguimos
        new Thread(() -> {
            // The exception thrown by reportErrorAndThrow is caught here too.
            try {
                createAndCheckDatabase();
                runOnUiThread(() -> {
                    blnDBChecked = true;
                    if (blnResumed) alertaReinicio();
                });
            } catch (Exception e) {
                blnDBError = true;
                // Dialogs must be shown on the UI thread, not on this worker thread.
                runOnUiThread(() -> {
                    if (blnNeedFix) {
                        showDatabaseFixMessage();
                    } else if (blnDBError) {
                        showDatabaseErrorMessage();
                    }
                });
            }
        }).start();
    }

    /**
     * Displays a message indicating that the database was recreated and the app will restart.
     */
    private void showDatabaseFixMessage() {
        MessageManager msgpopup = new MessageManager();
        msgpopup.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {

            @Override
            public void onCustomClicked(String res) {
                // Does nothing on custom clicked
            }

            @Override
            public void onAcceptClicked() {
                // Starts this screen again, which checks the repaired database.
                recreate();
            }

            @Override
            public void onCancelClicked() {
                // Does nothing on cancel clicked
            }
        });
        msgpopup.showSingleMessage(this, "Aviso", "Finalizó la reparación de la base de datos, la aplicación se reiniciará automáticamente.");
    }

    /**
     * Displays an error message indicating that the database could not be created.
     */
    private void showDatabaseErrorMessage() {
        MessageManager.showStaticMessage(this, "Error", "No se puede crear la base de datos, revise su espacio en disco y reinicie el app.");
    }

    /**
     * Creates the database directory if it does not exist and ensures the presence of the database.
     *
     * @throws RuntimeException If unable to create the database directory.
     */
    private void createAndCheckDatabase() {
        // Get the database directory path
        String dbPath = AppDelegate.pathDB + "/";

        // Create the directory if it does not exist
        File dbDir = new File(dbPath);
        // exists() is checked first because mkdirs() also returns false when the directory is
        // already present.
        if (!dbDir.exists() && !dbDir.mkdirs()) {
            reportErrorAndThrow("Error: no se pudo crear el directorio de la base de datos");
            return;
        }

        // try-with-resources closes the DBManager even when creation or checking throws.
        try (DBManager objMgr = new DBManager(getBaseContext())) {
            objMgr.createDataBase();
            checkAndFixDatabaseIfNeeded(objMgr);
        } catch (Exception e) {
            reportError(e, "Error al crear o verificar la base de datos");
            blnDBError = true;
        }
    }

    /**
     * Checks the integrity of the database and fixes it if necessary.
     *
     * @param objMgr The database manager.
     */
    private void checkAndFixDatabaseIfNeeded(DBManager objMgr) {
        // Continues only if the database file exists or can be created. Otherwise it records a
        // database error.
        if (objMgr.DBFileExist() || objMgr.createDBFile()) {
            objMgr.open();

            int intTry = 0;
            // Makes up to 3 attempts. Each failed copy check resets the file and marks a fix as
            // needed. For example, if the second check passes, the loop stops with intTry = 1 and
            // blnNeedFix true.
            while (intTry < 3) {
                if (!objMgr.copyDataBaseOk()) {
                    objMgr.resetDBFile();
                    blnNeedFix = true;
                } else {
                    break;
                }
                intTry++;
            }

            // After 3 failed attempts, one more check decides whether to rebuild with
            // initializeDataBase. A failure there is reported and shown as a database error.
            if (intTry == 3 && !objMgr.copyDataBaseOk()) {
                try {
                    objMgr.initializeDataBase();
                    blnNeedFix = true;
                } catch (Exception e) {
                    reportError(e, "Error al inicializar la base de datos");
                    blnNeedFix = false;
                    blnDBError = true;
                }
            }
        } else {
            blnDBError = true;
        }
    }

    /**
     * Reports a generic error to the error tracking system.
     *
     * @param e      The exception that occurred.
     * @param errMsg The error message.
     */
    private void reportError(Exception e, String errMsg) {
        // AppDelegate.actActivity must be non-null; onCreate sets it before any database work
        // starts.
        Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences(
                        "igsBBVA", Context.MODE_PRIVATE).
                getString("igs_user_email", "") +
                " en la actividad" + AppDelegate.actActivity.getClass() + " " + errMsg + ": " + e.toString());
    }

    /**
     * Reports a generic error to the error tracking system and throws an exception.
     *
     * @param errMsg The error message.
     * @throws RuntimeException The always-thrown exception.
     */
    private void reportErrorAndThrow(String errMsg) {
        reportError(new Exception(errMsg), errMsg);
        // Always throws, so the caller's catch (Exception) shows the error message.
        throw new RuntimeException(errMsg);
    }

    /**
     * Synchronizes the configuration of the app with the remote server.
     */
    private void syncConfigApp() {
        // Check for an active Internet connection
        if (AppDelegate.checkNet()) {
            // Create an instance of AppConfigDownloader to handle app configuration
            Downloader.AppConfigDownloader objAppConf = new Downloader.AppConfigDownloader();

            // Set a listener for the app configuration result
            objAppConf.setAppConfigListener(new Downloader.AppConfigDownloader.AppConfigListener() {

                @Override
                public void successFinish() {
                    // Configuration synchronization successful, proceed with initialization
                    init();
                }

                @Override
                public void failFinish(String err) {
                    Log.e("PalacioDebug", "Error: " + err);

                    // Configuration synchronization failed, proceed with initialization
                    init();
                }
            });

            // Start the app configuration synchronization process
            objAppConf.startDownload();
        } else {
            // No active Internet connection, close the app
            AppDelegate.closeApp();
        }
    }

    /**
     * Initializes the app
     */
    private void init() {
        // Get the stored user e-mail
        SharedPreferences prefs = this.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
        // A missing key defaults to "", so "no stored user" and "empty email" are handled the same
        // way.
        String user = prefs.getString("igs_user_email", "");

        if (user.equals("")) {
            // User information not found, redirect to login without register
            Intent it = new Intent(getBaseContext(), LoginWithoutRegisterKt.class);
            startActivity(it);
        } else {
            // User information found, proceed with login
            SharedPreferences objPref = AppDelegate.actActivity.getSharedPreferences(
                    "igsBBVA", Context.MODE_PRIVATE);

            // A missing expiration defaults to 0, so a stored user without an expiration is always
            // treated as expired.
            long longExpirationDate = objPref.getLong("fecha_expiracion", 0);
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();

            if (currentTime > longExpirationDate) {
                // La sesión ha expirado. Redirigir a login
                SharedPreferences.Editor viewEditor = objPref.edit();
                // The email is kept; only the password and expiration are removed.
                viewEditor.remove("igs_user_pwd");
                viewEditor.remove("fecha_expiracion");
                viewEditor.apply();

                Toast toast = Toast.makeText(getBaseContext(), "Su sesión ha expirado, ingrese nuevamente.", Toast.LENGTH_LONG);
                toast.show();

                Intent it = new Intent(getBaseContext(), Login.class);
                startActivity(it);
            } else {
                handleLogin();
            }
        }
    }

    /**
     * Handle the user login process
     */
    private void handleLogin() {
        if (AppDelegate.checkNet()) {
            try {
                // Only exceptions thrown while starting the login reach this catch. Server
                // failures arrive through failFinish instead.
                login();
            } catch (Exception e) {
                Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences(
                                "igsBBVA", Context.MODE_PRIVATE).
                        getString("igs_user_email", "") +
                        " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
                e.printStackTrace();
                MessageManager.showStaticMessage(this, "Aviso", "Por favor intenta nuevamente.");
                Intent it = new Intent(getBaseContext(), Login.class);
                startActivity(it);
            }
        } else {
            AppDelegate.MsgErrConn();
        }
    }

    /**
     * Perform user login and session restoration.
     *
     * @throws Exception If an exception occurs during the login process.
     */
    private void login() throws Exception {
        Log.i("PalacioDebug", "Restoring session!");

        SharedPreferences sharedPreferences =
                AppDelegate.actActivity.getSharedPreferences("igsBBVA",
                        Context.MODE_PRIVATE);
        final String email = sharedPreferences.getString("igs_user_email", "");
        String pwd = sharedPreferences.getString("igs_user_pwd", "");

        // Validate user and password
        if (email.equals("") || pwd.equals("")) {
            MessageManager.showStaticMessage(this, "Aviso", "Es necesario llenar ambos campos.");
            return;
        }

        // Process user and password
        if (pwd.equals("error")) {
            MessageManager.showStaticMessage(this, "Aviso", "Por favor intenta nuevamente.");
            return;
        }

        // Perform login
        Connection.ConnectionLogin objLogin = new Connection.ConnectionLogin();
        objLogin.setLoginListener(new Connection.ConnectionLogin.loginListener() {

            @Override
            public void successFinish(String res) {
                // The email is stored in the shared user data only after the server accepts the
                // login. Expedients are then downloaded before PlanActivity opens.
                AppDelegate.useUserData.strEmail = email;

                // Download user's expedients
                Downloader.UserExpedientsDownloader objExp =
                        new Downloader.UserExpedientsDownloader();
                objExp.setUserExpedientsListener(new Downloader.UserExpedientsDownloader.UserExpedientsListener() {

                    @Override
                    public void successFinish() {
                        Log.i("PalacioDebug", "Restoring restored!");

                        Intent intent = new Intent(SplashActivity.this,
                                PlanActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void failFinish(String err) {
                        Log.e("PalacioDebug", "Error restoring session! " + err);

                        MessageManager.showStaticMessage(SplashActivity.this, "Aviso", err);
                        Intent it = new Intent(getBaseContext(), Login.class);
                        startActivity(it);
                    }
                });
                objExp.startDownload();
            }

            @Override
            public void failFinish(String err) {
                Log.e("PalacioDebug", "Error restoring session 2! " + err);

                MessageManager.showStaticMessage(SplashActivity.this, "Aviso", err);
                Intent it = new Intent(getBaseContext(), Login.class);
                startActivity(it);
            }
        });
        objLogin.startDownload(email, pwd);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppDelegate.actActivity = this;
        blnResumed = true;

        // Runs on every resume once the database thread has finished (until then that thread
        // calls it). When no flag is set, syncConfigApp runs again each time this screen returns
        // to the foreground.
        if (blnDBChecked) alertaReinicio();
    }

    @Override
    protected void onPause() {
        super.onPause();
        blnResumed = false;
    }

    // ALERTAS
    public void alertaReinicio() {
        if (blnNeedFix) {
            MessageManager msgpopup = new MessageManager();
            msgpopup.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {

                @Override
                public void onCustomClicked(String res) {
                    // Does nothing on custom clicked
                }

                @Override
                public void onAcceptClicked() {
                    recreate();
                }

                @Override
                public void onCancelClicked() {
                    // Does nothing on cancel clicked
                }
            });
            msgpopup.showSingleMessage(this, "Aviso", "Finalizó la reparación de la base de datos, la aplicación se reiniciará automáticamente.");
        } else if (blnDBError) {
            MessageManager.showStaticMessage(this, "Error", "No se puede crear la base de datos, revise su espacio en disco y reinicie el app.");
        } else {
            syncConfigApp();
        }
    }

    public void SplashWait() {
        Handler handler = new Handler();
        // Runs syncConfigApp after 2500 ms on the looper of the thread that created the Handler.
        handler.postDelayed(this::syncConfigApp, 2500);
    }
    /*------------------------------------------------------------------------------------------------------------------------

    B R O A D C A S T   R E C E I V E R

    -------------------------------------------------------------------------------------------------------------------------*/

    private BroadcastReceiver broBroCasRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strReqAction = intent.getAction();

            // Finishes this screen when it receives the "end_activSplash" action.
            if (strReqAction.equals("end_activSplash")) finish();
        }
    };

}
