/*
 * Runs the login screen. It checks the entered email and password, encrypts the password and calls
 * Connection.ConnectionLogin; on success it saves the email and downloads the user's expedients
 * before opening PlanActivity. On creation it makes itself AppDelegate.actActivity (again in
 * onResume), checks camera, phone, location and, below API 30, storage permissions behind an
 * explanatory message, and broadcasts end_activSplash. Other buttons start the password-recovery
 * or registration flow through registerOrChangePass with a type read from DBManager config, open
 * the help-call screen, or play an inline help video. A broadcast receiver lets other screens
 * close it; it is registered in onCreate and unregistered in onDestroy.
 */
package com.fensaria.PalacioDeHierro.login;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.Downloader;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

public class LoginWithoutRegister extends Activity implements View.OnClickListener {

	private Button							btnForgot;
	private Button							btnHelp;
	private Button							btnMsgWelcome;
	private Button							btnReg;
	private	FrameLayout						flaLayMsgWelcome;
	/**
	 * Request code used by both requestPermissions calls here; onRequestPermissionsResult only
	 * handles results that carry this value.
	 */
	private	int								REQUEST_PERM  = 0;
	private	VideoView						player;
	private	TextView						textTextVie;

	// Closes this screen when another part of the app broadcasts "end_activLoginWithoutReg".
	private BroadcastReceiver broBroCasRec = new BroadcastReceiver() { @Override public void onReceive(
		Context conText, Intent intDat) { String strAct = intDat.getAction(); if(strAct.equals("end_activLoginWithoutReg")) { finish(); }
	} };
	/**
	 * Initialized when the object is constructed, so it holds whatever AppDelegate.actActivity was
	 * before onCreate points that field at this screen.
	 */
	private Activity actActivity = AppDelegate.actActivity;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); setContentView(R.layout.loggin_no_register_view);
		// AppDelegate.actActivity is the shared current activity that the Sentry report, the
		// preference write and DBManager use as their context. It is set before anything else and
		// again in onResume, because other screens such as Register reassign it in their own
		// onResume.
		AppDelegate.actActivity = this;
		// Runs before any listener is set; if a needed permission is missing it only shows a
		// message, and the real request waits until the user accepts that message.
		checkPermissions();
		TextView txvVersion = findViewById(R.id.lblInfVerLogReg);
		txvVersion.setText(AppDelegate.showVersion());
		getResources();
		TextView ttvWelcome = findViewById(R.id.txvWelcomeLogin); ttvWelcome.setText(Html.fromHtml("Bienvenido a <font color='#FE7E1D'>Asistencia Ejemplo</font>. Desde aquí podrás consultar y solicitar <br> todas tus asistencias.", 0));
		findViewById(R.id.btnEnterLogin).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The network check comes first so no login request starts offline. Any exception
				// from loginClicked, including one from encryption, is reported to Sentry with the
				// last saved email and replaced by a generic retry message.
				if (AppDelegate.checkNet()) {
					try {
						loginClicked();
					} catch (Exception e) {
						Sentry.capture("Error user "+AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "")+" en la actividad"+AppDelegate.actActivity.getClass()+e);
                        e.printStackTrace();

						MessageManager.showStaticMessage(LoginWithoutRegister.this, "Aviso", "Por favor intenta nuevamente.");
					}
				} else {
					AppDelegate.MsgErrConn();
				}
			} }
		);

        findViewById(R.id.show_helpViBtn).setOnClickListener(v -> {
            showHelpVid();
        });
        findViewById(R.id.home_helpLay_closeBtn).setOnClickListener(v -> {
            hiddenHelpVid();
        });
        Button btnWatchVid = findViewById(R.id.show_helpViBtn);
        btnWatchVid.setPaintFlags(btnWatchVid.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

		btnMsgWelcome = findViewById(R.id.btnMessageCloseLogin); btnMsgWelcome.setOnClickListener(this);
		flaLayMsgWelcome = findViewById(R.id.flaParentMessageLogin);
		btnReg = findViewById(R.id.btnRegisterLogin); btnReg.setOnClickListener(this);
		btnHelp = findViewById(R.id.btnHelpLogin); btnHelp.setOnClickListener(this);
		btnForgot = findViewById(R.id.btnForgotLogin); btnForgot.setOnClickListener(this);
        // The same VideoView that hiddenHelpVid later looks up again by id.
        player = findViewById(R.id.home_helpLay_helpVV);
        {
            IntentFilter intFil = new IntentFilter("end_activLoginWithoutReg"); intFil.addCategory(Intent.CATEGORY_DEFAULT);
            // On API 33 and above RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from
            // this app; below, that flag does not exist.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { registerReceiver(broBroCasRec, intFil, RECEIVER_NOT_EXPORTED); } else { registerReceiver(broBroCasRec, intFil); }
        }

		// This replaces the listener set on the same button a few lines above, so the close button
		// only hides the welcome frame and never reaches onClick.
		btnMsgWelcome.setOnClickListener(v ->  flaLayMsgWelcome.setVisibility(View.GONE));

        TextInputEditText txtEmailLogin = findViewById(R.id.txtEmailLogin);
        TextInputEditText txtPasswLogin = findViewById(R.id.txtPasswLogin);

        View.OnClickListener editTextsOCL = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 33 and above a tap on either field requests focus and shows the keyboard
                // explicitly; on older versions the tap is left to the default behaviour.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showSoftKeyboard(view);
                }
            }
        };

        txtEmailLogin.setOnClickListener(editTextsOCL);
        txtPasswLogin.setOnClickListener(editTextsOCL);

        // Sent last, after this screen is fully built, so any receiver of end_activSplash reacts
        // only once the login screen is ready.
        endSplashActivity();
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is asked for only if the view actually took focus.
        if(view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		AppDelegate.PushNotification();
		AppDelegate.actActivity = this;
    }

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so the receiver does not outlive the activity.
		unregisterReceiver(broBroCasRec);
		super.onDestroy();
	}

	/**
	 * Both fields must be non-empty; an email with a blank password, for example, shows the
	 * fill-both-fields message and sends nothing. AppDelegate.encrypt signals failure by returning
	 * the string error, which stops the login before the overlay appears. The overlay then stays
	 * visible through both network steps and is hidden by whichever callback ends the chain.
	 */
	private void loginClicked() throws Exception {
		String strMail = ((EditText) findViewById(R.id.txtEmailLogin)).getText().toString();
		String strPass = ((EditText) findViewById(R.id.txtPasswLogin)).getText().toString();
		if (! strMail.equals("") && ! strPass.equals("")) {
			strPass = AppDelegate.encrypt(strPass);
			if (strPass.equals("error")) { MessageManager.showStaticMessage(this, "Aviso", "Por favor intenta nuevamente."); return; }
			findViewById(R.id.reloverlayLogin).setVisibility(View.VISIBLE);

			Connection.ConnectionLogin cnnLogin = new Connection.ConnectionLogin();
			// Login success does not open the next screen yet. It saves the email, then starts
			// UserExpedientsDownloader, and only that download's success hides the overlay and
			// opens PlanActivity.
			cnnLogin.setLoginListener(new Connection.ConnectionLogin.loginListener() { @Override public void successFinish(String strMsg) {
				findViewById(R.id.reloverlayLogin).setVisibility(View.VISIBLE);
				String email = ((EditText) findViewById(R.id.txtEmailLogin)).getText().toString();
				SharedPreferences pre = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
				// commit writes the email synchronously, so it is stored before the download
				// starts; this is the same key the Sentry report in onCreate reads.
				SharedPreferences.Editor edi = pre.edit(); edi.putString("igs_user_email", email); edi.commit();
				AppDelegate.useUserData.strEmail = email;
				Downloader.UserExpedientsDownloader useDow = new Downloader.UserExpedientsDownloader();
				useDow.setUserExpedientsListener(new Downloader.UserExpedientsDownloader.UserExpedientsListener() {

					@Override public void successFinish() {
						findViewById(R.id.reloverlayLogin).setVisibility(View.GONE);
						((EditText) findViewById(R.id.txtPasswLogin)).setText("");
						// The password field is cleared on both download outcomes. Opening
						// PlanActivity does not finish this screen, which stays below it.
						Intent oInt = new Intent(LoginWithoutRegister.this, PlanActivity.class);
						startActivity(oInt);
					}

					@Override public void failFinish(String strMsg) {
						findViewById(R.id.reloverlayLogin).setVisibility(View.GONE);
						((EditText) findViewById(R.id.txtPasswLogin)).setText("");
						MessageManager.showStaticMessage(LoginWithoutRegister.this, "Aviso", strMsg);
					} });
					useDow.startDownload();
			} @Override public void failFinish(String strMsg)   {
				// A failed login keeps the typed password, unlike a failed download, and shows the
				// message passed to the callback.
				findViewById(R.id.reloverlayLogin).setVisibility(View.GONE);
				MessageManager.showStaticMessage(LoginWithoutRegister.this, "Aviso", strMsg); }
			});

			cnnLogin.startDownload(strMail, strPass);
		} else { MessageManager.showStaticMessage(this, "Aviso", "Es necesario llenar ambos campos."); }
	}

    private void endSplashActivity() {
        Intent intent = new Intent("end_activSplash");
        sendBroadcast(intent);
    }


	@Override public void onBackPressed() {
		// The back button is ignored, so this screen is left only through the actions it offers or
		// the end_activLoginWithoutReg broadcast.
		return;
	}

	@Override public void onClick(View v) {
		switch(v.getId()) {
        case R.id.btnForgotLogin: {
            MessageManager msgMan = new MessageManager();
            // All the work sits in onCancelClicked; the accept and custom callbacks of the double
            // message do nothing.
            msgMan.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
                public void onAcceptClicked() {
                }
                public void onCustomClicked(String strVal) {
                }
                public void onCancelClicked() {
                    String strType = "";
                    DBManager dbmMan = new DBManager(AppDelegate.actActivity);
                    try {
                        dbmMan.open();
                        // If opening or reading the config fails, strType stays empty. finally
                        // still closes the database and calls registerOrChangePass, so the next
                        // screen opens with an empty type.
                        strType = dbmMan.loadConfig(4).strVal;
                    } catch (Exception e) {
                        Log.e("AppDebug", e.toString());
                    } finally {
                        dbmMan.close();
                        registerOrChangePass(strType);
                    }
                }
            });
            msgMan.showDoubleMessage(this, "Aviso", "Vas a iniciar el proceso de recuperación de contraseña. ¿Deseas Continuar?");
            break;
        }
        case R.id.btnHelpLogin:
            startActivity(new Intent(this, CallAssistances.class));
            break;
        case R.id.btnRegisterLogin:
            String strType = "";
            DBManager dbmMan = new DBManager(AppDelegate.actActivity);
            try {
                dbmMan.open();
                // Same pattern as the recovery branch, but with config entry 77; the flow
                // continues even when loading fails.
                strType = dbmMan.loadConfig(77).strVal;
            } catch (Exception e) {
                Log.e("AppDebug", e.toString());
            } finally {
                dbmMan.close();
                registerOrChangePass(strType);
            }

            break;
		}
	}

	private void registerOrChangePass(String strType)
	{
		// The type travels through the shared AppDelegate.regDat rather than the intent, so it
		// must be set before RegisterDataActivity starts.
		AppDelegate.regDat.strType = strType; Intent intRegister = new Intent(this, RegisterDataActivity.class);
		startActivity(intRegister);
	}

	private void checkPermissions() {
		boolean blnCont;
		// blnCont turns false as soon as one check fails. The storage permissions are only checked
		// below API 30 (R).
		blnCont = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
			blnCont = blnCont && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			blnCont = blnCont && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			blnCont = blnCont && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		}

		// A pending rationale for either location permission also counts as missing, which leads
		// to the message.
		blnCont = blnCont && ! (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION));
		blnCont = blnCont && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		blnCont = blnCont && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

		if ( ! blnCont) {
			showMsgPerm();
		}
	}

	/**
	 * Permissions are requested only after the user accepts the message. Storage permissions are
	 * added only below API 30. Location permissions are added only when not granted yet.
	 */
	private void showMsgPerm() {
		MessageManager msgMan = new MessageManager();
		msgMan.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
			@Override public void onCustomClicked(String strVal) { }
			@Override public void onCancelClicked() { }
			@Override public void onAcceptClicked() {
                List<String> permissions = new ArrayList<>();
				permissions.add(Manifest.permission.CAMERA);
				permissions.add(Manifest.permission.CALL_PHONE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
				// Location is added only when one of the two location permissions is not yet
				// granted; camera and phone are always requested.
				if (ContextCompat.checkSelfPermission(LoginWithoutRegister.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(LoginWithoutRegister.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                String[] strarrArgs = new String[permissions.size()];
                permissions.toArray(strarrArgs);
				LoginWithoutRegister.this.requestPermissions(strarrArgs, REQUEST_PERM);
			} });
		msgMan.showSingleMessage(this, "Aviso", "Esta aplicación recopila los datos de ubicación para ofrecer los servicios de asistencias incluso cuando el App no esta abierta o en uso.");

	}
	/**
	 * Only results for REQUEST_PERM are handled here; other codes go to super. The permissions
	 * denied that the system still lets the app ask for are requested again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_PERM) {
			List<String> lstAsk = new ArrayList<>();
			// Only denied permissions for which the system still allows a rationale are asked
			// again. If camera is granted and location is denied once, only the two location
			// permissions are requested. Permissions denied permanently return false here and drop
			// out, so the repeat stops once none remain askable.
			for (int i = 0; i < grantResults.length; i++) { if (grantResults[i] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[i])) lstAsk.add(permissions[i]); }
			if (lstAsk.isEmpty()) {
		    } else {
		    	requestPermissions(lstAsk.toArray(new String[0]), REQUEST_PERM);}
		} else {super.onRequestPermissionsResult(requestCode, permissions, grantResults); }
	}

    private void hiddenHelpVid() {
        findViewById(R.id.home_view_helpLay).setVisibility(View.GONE);
        VideoView vdvHelp = findViewById(R.id.home_helpLay_helpVV);
        // Pausing and rewinding happen only while playing. Clearing the controller and URI
        // afterwards means showHelpVid must set both again.
        if(vdvHelp.isPlaying()) {
            vdvHelp.pause();
            vdvHelp.seekTo(0);
        }
        vdvHelp.setMediaController(null);
        vdvHelp.setVideoURI(null);
    }

    private void showHelpVid() {
        findViewById(R.id.home_view_helpLay).setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        // A new MediaController is built on every show and anchored to the player, because
        // hiddenHelpVid removes the previous one.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(player);
        player.setMediaController(mediaController);

        // The video is addressed as an android.resource URI built from the package name and the
        // raw resource id.
        String strPath = "android.resource://"+getPackageName()+"/"+R.raw.bbva_helpassist2;
        Uri uri = Uri.parse(strPath);
        player.setVideoURI(uri);

        // Playback starts automatically once the player has prepared the video.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player.start();
            }
        });
        // Swallow playback errors so no system error dialog is shown.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener(){
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
    }
}
