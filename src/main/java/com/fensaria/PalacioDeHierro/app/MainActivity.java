/*
 * Sets up Firebase and App Check when the screen is created, then connects two buttons: one opens
 * LoginWithoutRegister and the other opens PlanActivity. App Check uses the debug provider in
 * debug builds and SafetyNet otherwise. The other public methods can be called from elsewhere: one
 * cycles a swipe button's label, two seed local tables through DBManager, and one routes to Login
 * or ServiceFormDataActivity based on a stored "Register" preference. On resume, the screen stores
 * itself in AppDelegate.actActivity, which testPaises and callInitialActivity then read as their
 * context.
 */
package com.fensaria.PalacioDeHierro.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;
import com.fensaria.PalacioDeHierro.BuildConfig;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPaises;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.login.Login;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegister;
import com.fensaria.PalacioDeHierro.request.ServiceFormDataActivity;
import com.fensaria.PalacioDeHierro.tools.SwipeButton;

public class MainActivity extends AppCompatActivity {
    private Activity actActivity;

    /**
     * Counts calls to swipeButtonStateChanged. Values 0 to 3 each set the next label; from 4 on
     * the label stays as it is while the count keeps growing.
     */
    private int _sbCount;

    public MainActivity() {
        actActivity = AppDelegate.actActivity;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        // The factory is installed right after initializeApp, because FirebaseAppCheck.getInstance
        // needs the default app to exist already.
        firebaseAppCheck.installAppCheckProviderFactory(BuildConfig.DEBUG ?
                DebugAppCheckProviderFactory.getInstance() : SafetyNetAppCheckProviderFactory.getInstance());

        findViewById(R.id.main_userBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCalendar();
            }
        });
        findViewById(R.id.main_providerBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                testLayout();
            }
        });
    }

    protected void onResume() {
        super.onResume();
        // Makes this screen the shared current activity; testPaises and callInitialActivity take
        // their context from AppDelegate rather than from this.
        AppDelegate.actActivity = this;
    }

    public void swipeButtonStateChanged() {
        SwipeButton sbTestMain = findViewById(R.id.sbTestMain);
        switch (_sbCount) {
            case 0:
                sbTestMain.setButtonText("Una vez mas >>>");
                break;
            case 1:
                sbTestMain.setButtonText("Otra mas >>>");
                break;
            case 2:
                sbTestMain.setButtonText("Solo una mas >>>");
                break;
            case 3:
                sbTestMain.setButtonText("Ya no mas");
                break;
        }
        _sbCount++;
    }

    public void openCalendar() {
        Intent intent = new Intent(MainActivity.this, LoginWithoutRegister.class);
        startActivity(intent);
    }

    public void testInternas() {
        // Opens the database, fills the location table and closes it within one call, so no
        // connection stays open between calls.
        DBManager dBManager = new DBManager(getBaseContext());
        dBManager.open();
        dBManager.initLocationTable();
        dBManager.close();
    }

    public void testPaises() {
        DBManager dBManager = new DBManager(AppDelegate.actActivity);
        dBManager.open();

        // Inserts two fixed country rows through addPais inside one open/close span. Calling it
        // again passes the same ids again, and the outcome is up to addPais.
        DBPaises paises1 = new DBPaises();
        paises1.intPaisId = 125;
        paises1.strNomPais = "Mexico";
        paises1.strCodePaisId = "SDGSD";
        dBManager.addPais(paises1);

        DBPaises paises2 = new DBPaises();
        paises2.intPaisId = 15;
        paises2.strNomPais = "Canada";
        paises2.strCodePaisId = "TOTOGK";
        dBManager.addPais(paises2);

        dBManager.close();
    }

    public void testLayout() {
        Intent intent = new Intent(MainActivity.this, PlanActivity.class);
        startActivity(intent);
    }

    public void callInitialActivity() {
        Intent it;

        // Activity.getPreferences reads a private file specific to that activity, so the value
        // found depends on which screen AppDelegate.actActivity holds at call time.
        SharedPreferences prefs = AppDelegate.actActivity.getPreferences(Context.MODE_PRIVATE);
        String strRegister = prefs.getString("Register", null);

        // Only the exact value "Registered" leads to Login; a missing key or any other value falls
        // through to ServiceFormDataActivity.
        boolean blnRegister = strRegister != null;
        if(blnRegister){
            if (strRegister.equals("Registered")){
                it = new Intent(MainActivity.this, Login.class);
                startActivity(it);
                return;
            }
        }
        it = new Intent(MainActivity.this, ServiceFormDataActivity.class);
        startActivity(it);
    }

    public void miPrimerWebService() {

    }

}
