/*
 * Shows a call-assistance screen with a back button and a call button. Tapping call places the
 * call through AppDelegate.callIgs() only after the CALL_PHONE runtime permission is granted.
 * checkCallPermission calls at once when the permission is held; otherwise it shows a rationale
 * dialog or requests the permission directly. The dialog's Ok button makes the same request.
 * onRequestPermissionsResult places the call only when the first result is a grant, matched
 * through REQUEST_CALL.
 */
package com.fensaria.PalacioDeHierro.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;

public class CallAssistances extends AppCompatActivity implements View.OnClickListener{
    private ImageButton imaImgBtnBck;
    /**
     * Never assigned, so it keeps Java's default of 0. Both requestPermissions calls and
     * onRequestPermissionsResult read this same field, which keeps the request code and the result
     * check in step.
     */
    private static int REQUEST_CALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_assistances);

        imaImgBtnBck = findViewById(R.id.imbBackButtonCallAssistance);
        imaImgBtnBck.setOnClickListener(this);

        findViewById(R.id.btnCallCallAssistance).setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // Both buttons share this listener and the view id picks the action. Any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.imbBackButtonCallAssistance:
                finish();
                break;
            case R.id.btnCallCallAssistance:
                checkCallPermission();
                break;
        }
    }

    /**
     * Checks CALL_PHONE. It calls straight away when already granted.
     * Otherwise it explains first if Android asks for a rationale, or requests directly.
     */
    public void checkCallPermission(){
        // Check if CALL_PHONE permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted, proceed with button functionality
            AppDelegate.callIgs();
        } else {
            // Permission not granted, request permission
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                // Provide rationale to the user if needed
                showRationaleDialog();
            } else {
                // No explanation needed, request the permission
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_CALL);
            }
        }
    }
    /**
     * Reached only when Android says a rationale should be shown. Ok repeats the request that
     * checkCallPermission would make directly. Cancelar only closes the dialog, so no call is
     * placed and the permission stays ungranted.
     */
    private void showRationaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permiso Requerido")
                .setMessage("Esta aplicación necesita acceso a llamadas para funcionar correctamente.")
                .setPositiveButton("Ok", (dialog, which) -> {
                    // Request the permission
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL);
                })
                .setNegativeButton("Cancelar", (dialog, which) -> {
                    // User cancelled the rationale dialog
                    dialog.dismiss();
                })
                .create()
                .show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted, hence the length check before
        // reading index 0. A denial does nothing, and no message is shown to the user.
        if (requestCode == REQUEST_CALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                AppDelegate.callIgs();
            }
        }
    }

}
