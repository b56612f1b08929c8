/*
 * SHOWS A SUMMARY OF A CANCELLED EXPEDIENT: THE ASSISTANCE NAME, THE SERVICE NAME, THE EXPEDIENT
 * NUMBER AND THE USER'S REGISTERED PHONE. THE STATIC EXPDATA MUST BE FILLED BEFORE THIS SCREEN
 * STARTS, BECAUSE SETUPVIEW READS ITS ASSISTANCE AND SERVICE IDS TO LOAD NAMES FROM THE DATABASE
 * DURING ONCREATE. THE CALL BUTTON PLACES A CALL THROUGH APPDELEGATE.CALLIGS ONLY WHEN THE
 * CALL_PHONE PERMISSION IS ALREADY GRANTED.
 */
package com.fensaria.PalacioDeHierro.historic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.MainActivity;
import com.fensaria.PalacioDeHierro.database.DBAssistance;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBService;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

// SUMMARY FOR EXPEDIENT CANCEL
public class ExpedientCancelActivity extends Activity {

    // DATA EXPEDIENT
    public static DBExpedients expData = new DBExpedients();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.expedient_cancel_view);

        // INIT BUTTONS
        // BACK BUTTON
        View btnBack = findViewById(R.id.btnBackExpCancel);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClicked();
            }
        });

        // MENU BUTTON
        View btnMenu = findViewById(R.id.btnMenuExpCancel);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        // HOME BUTTON
        View btnHome = findViewById(R.id.btnHomeExpCancel);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeClicked();
            }
        });

        // CALL BUTTON
        View btnCall = findViewById(R.id.btnCallExpCancel);
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callClicked();
            }
        });
        // THE SUMMARY IS FILLED ONCE, IN ONCREATE. A LATER CHANGE TO EXPDATA IS NOT SHOWN WHILE
        // THIS SCREEN STAYS OPEN.
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // RESTART ACTIVITY TO DELEGATE
        AppDelegate.actActivity = ExpedientCancelActivity.this;
        AppDelegate.PushNotification();
    }

    // SETUP VIEW
    private void setupView() {

        // GET DATA
        DBManager dbManager = new DBManager(this);
        dbManager.open();
        // BOTH LOOKUPS RUN BEFORE CLOSE. THE LABELS BELOW USE ASSIST AND SERVICE DIRECTLY, SO THE
        // IDS IN EXPDATA MUST MATCH STORED ROWS.
        DBAssistance assist = dbManager.loadAssistance(expData.intAssId);
        DBService service   = dbManager.loadService(expData.intSerId);
        dbManager.close();

        // SHOW DATA
        String strPhone = "Teléfono registrado:\n" +
                          AppDelegate.useUserData.strTelefono1;

        TextView lblAssis = findViewById(R.id.lblAssistExpCancel);
        lblAssis.setText(assist.strNam);

        TextView lblServ = findViewById(R.id.lblServExpCancel);
        // THE APP-SPECIFIC NAME IS SHOWN WHEN IT IS NOT EMPTY. OTHERWISE THE FULL STRNAM IS SHOWN,
        // WITHOUT THE HYPHEN SPLITTING USED IN THE SERVICES LIST.
        lblServ.setText((service.strNameApp.equals("")) ? service.strNam : service.strNameApp);

        TextView lblExp = findViewById(R.id.lblNumExpCancel);
        // STRING.VALUEOF IS NEEDED BECAUSE SETTEXT WITH AN INT WOULD BE TAKEN AS A STRING RESOURCE
        // ID.
        lblExp.setText(String.valueOf(expData.intApoExpId));

        TextView lblPhone = findViewById(R.id.lblPhoneExpCancel);
        lblPhone.setText(strPhone);
    }

    // BACK CLICKED
    private void backClicked() {
        finish();
    }

    // MENU CLICKED
    private void menuClicked() {
        ConfigMenu mnu = findViewById(R.id.mnuMenuExpCancel);
        mnu.showMenu();
    }

    // HOME CLICKED
    private void homeClicked() {
        // CLEAR_TOP RETURNS TO AN EXISTING MAINACTIVITY IN THE TASK AND FINISHES THE SCREENS ABOVE
        // IT, THIS ONE INCLUDED.
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    // CALL CLICKED
    private void callClicked() {
        int permissionCall = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        // THE PERMISSION IS NOT REQUESTED HERE. WHEN IT IS DENIED, THE USER ONLY SEES A NOTICE
        // ASKING TO ENABLE IT, AND NO CALL IS MADE.
        if (permissionCall == PackageManager.PERMISSION_DENIED) {
            MessageManager.showStaticMessage(this, "Aviso", "Es necesario activar los permisos correspondientes para utilizar esta opción.");
        }
        else
            AppDelegate.callIgs();
    }
}
