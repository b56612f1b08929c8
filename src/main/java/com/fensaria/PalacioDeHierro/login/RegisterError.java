/*
 * Shows the screen opened when registration fails for a reason other than the two handled inline.
 * It registers itself as AppDelegate.actActivity on create and resume, so AppDelegate helpers and
 * the permission request act on this screen. One button calls AppDelegate.callIgsSer directly. The
 * other calls AppDelegate.callIgs only once CALL_PHONE is granted, and asks for the permission
 * first when it is missing. The answer to that request comes back through
 * onRequestPermissionsResult, which places the call when the user grants it.
 */
package com.fensaria.PalacioDeHierro.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;

public class RegisterError extends AppCompatActivity implements View.OnClickListener {
    private ImageButton imaImgBtnBck    ;

    /**
     * Never assigned here, so the request code is the default 0; the same value is sent and
     * matched.
     */
    private static int REQUEST_CALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_error);

        // Must run before any permission request, because checkCallPermission asks through
        // actActivity and the result has to reach this activity.
        AppDelegate.actActivity = this;

        imaImgBtnBck  = findViewById( R.id.imbBackButtonRegisterError    );
        imaImgBtnBck.setOnClickListener(this);

        findViewById(R.id.btnCallRegisterCallError).setOnClickListener(view -> AppDelegate.callIgsSer());
        findViewById(R.id.btnCallRegisterError).setOnClickListener(view -> checkCallPermission());
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppDelegate.actActivity = this;
        // Re-registers because another activity may have replaced actActivity while this one was
        // paused.
        AppDelegate.PushNotification();
    }


    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; the other buttons have their own lambdas.
        if (v.getId() == R.id.imbBackButtonRegisterError)
            finish();
    }



    // Checks the CALL_PHONE permission before calling
    public void checkCallPermission(){

        // With the permission already granted, the call starts at once. Otherwise it is requested,
        // and onRequestPermissionsResult places the call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            AppDelegate.callIgs();

        } else if (AppDelegate.actActivity.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
            AppDelegate.actActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        } else {
            AppDelegate.actActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers tagged with REQUEST_CALL are handled.
        if (requestCode == REQUEST_CALL) {
            // An interrupted request arrives with an empty grantResults; a denial is not asked again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                AppDelegate.callIgs();
        }
    }

}
