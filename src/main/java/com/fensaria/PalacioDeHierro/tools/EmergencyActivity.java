package com.fensaria.PalacioDeHierro.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;

/**
 * Shows the stored user's name, police and phone, and offers a call button.
 */
public class EmergencyActivity extends Activity {

    /**
     * Funcion inicial.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Inicializamos y cargamos el layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_view);

        // Seteamos eñ activity
        AppDelegate.actActivity = this;

        // Cargamos el nombre almacenado
        String strPolicia, strPhon, strName;
        // This reads through AppDelegate.actActivity, which was just set to this activity, so it
        // is this activity's own preferences.
        SharedPreferences sharedPreferences = AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE);

        sharedPreferences.getString("igs_user_email", "");
        strPolicia = sharedPreferences.getString("igs_user_police", "");
        strPhon = sharedPreferences.getString("igs_user_phone", "");
        strName = sharedPreferences.getString("igs_user_name", "");

        // Mostamos los datos.
        TextView txtName = findViewById(R.id.lblName);
        txtName.setText(strName);
        ((TextView) findViewById(R.id.lblPolice)).setText(strPolicia);
        ((TextView) findViewById(R.id.lblPhon)).setText(strPhon);

        TextView txtContac = findViewById(R.id.lblContaEmer);
        // For example, name "A" and phone "123" give "A (123)". With nothing stored, the text is "
        // ()".
        txtContac.setText(strName + " ("+strPhon+")");

        // Clicks.
        skipEvents();
    }

    /**
     * Al regresar al app, resaltamos el mismo.
     */
    @Override
    protected void onResume() {
        // actActivity is set again on every resume, so it points here whenever this screen is in
        // front, before PushNotification runs.
        super.onResume();

        // Seteamos eñ activity
        AppDelegate.actActivity = this;

        // Mandamos la advertencia si la hay.
        AppDelegate.PushNotification();

    }

    /**
     * Funcion que gestiona los eventos handler.
     */
    private void skipEvents() {

        View btnback = findViewById(R.id.btnBackEmergCall);

        // Regresar
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backClicked();
            }
        });

        // Llamada
        findViewById(R.id.imgEmerCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Llamada al contacto.
                AppDelegate.callIgs();
            }
        });
    }

    /**
     * Regresamos a la pantalla anterior.
     */
    private void backClicked() {
        // Finishing returns to whatever screen started this one.
        finish();
    }
}
