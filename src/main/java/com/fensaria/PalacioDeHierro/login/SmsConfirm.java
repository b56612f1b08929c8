/*
 * Confirms the user's phone number with a six-digit SMS code through Firebase phone
 * authentication, then opens CreatePassword. When no request is in progress, onStart calls sendSms
 * to ask Firebase for a code. onCodeSent saves the verification id and the send time in shared
 * preferences. The user types one character per field, and nextFocus moves the focus along the six
 * fields. verifyCode joins the fields, reads the saved id back and signs in through
 * signInWithPhoneAuthCredential. Preferences are always reached through AppDelegate.actActivity,
 * which onCreate and onResume point at this activity.
 */
package com.fensaria.PalacioDeHierro.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fensaria.PalacioDeHierro.BuildConfig;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks on the back button itself. A broadcast with the action "end_activSmsConfirm" lets
 * other screens close it.
 */
public class SmsConfirm
extends AppCompatActivity
implements View.OnClickListener
{
   private static final String TAG = "PhoneAuthActivity";
   private static int TIME;
   private Button butSendBtn;
   private int cou = 0;
   /**
    * The six single-digit boxes, read in order code1 to code6 both by verifyCode and by the focus
    * chain in nextFocus.
    */
   private EditText code1;
   private EditText code2;
   private EditText code3;
   private EditText code4;
   private EditText code5;
   private EditText code6;
   private FirebaseAuth mAuth;
   private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
   /**
    * Becomes true once a send request has been issued, and nothing in this class sets it back.
    * This stops onStart from asking for a new SMS every time the activity returns to the
    * foreground.
    */
   private boolean mVerificationInProgress = false;
   /**
    * Set by onCodeSent, but verifyCode overwrites it with the value saved in preferences, so the
    * saved value is the one that counts.
    */
   private String mVerificationId;
   private PhoneAuthProvider.ForceResendingToken mResendToken;
   private BroadcastReceiver broBroCasRec;
   private ImageButton imaImgBtnBck;

   public SmsConfirm()
   {
      // Finishes this activity when another component sends the "end_activSmsConfirm" broadcast,
      // for example after the password step.
      this.broBroCasRec = new BroadcastReceiver() {
         public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("end_activSmsConfirm")) {
               SmsConfirm.this.finish();
            }
         }
      }
      ;
   }

   /* Format of the dates stored in the shared preferences */
   private final static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_send_message);
      // Later preference reads and writes go through AppDelegate.actActivity, so it must point at
      // this live activity before sendSms or verifyCode runs.
      AppDelegate.actActivity = this;
      findViewById(R.id.btnNosend).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            SmsConfirm.this.finish();
         }
      });

     this.imaImgBtnBck= findViewById(R.id.imbBackButtonSendMssg);
     this.imaImgBtnBck.setOnClickListener(this);
      this.butSendBtn=findViewById(R.id.btnSendSmsConfirm);
      this.butSendBtn.setOnClickListener(this);
      // The registerReceiver overload that takes flags exists from API 26. Older devices use the
      // two-argument form. The matching unregister is in onDestroy.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         registerReceiver(this.broBroCasRec, new IntentFilter("end_activSmsConfirm"), Context.RECEIVER_NOT_EXPORTED);
      } else {
         registerReceiver(this.broBroCasRec, new IntentFilter("end_activSmsConfirm"));
      }
      FirebaseApp.initializeApp(this);

        // Picks the App Check provider by build type: the debug provider in debug builds,
        // SafetyNet otherwise. It is installed here, before onStart sends the first phone auth
        // request.
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(BuildConfig.DEBUG ?
                DebugAppCheckProviderFactory.getInstance() : SafetyNetAppCheckProviderFactory.getInstance());

      // inizializar components
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

      code1 = findViewById(R.id.txtSms01SmsConfirm);
      code2 = findViewById(R.id.txtSms02SmsConfirm);
      code3 = findViewById(R.id.txtSms03SmsConfirm);
      code4 = findViewById(R.id.txtSms04SmsConfirm);
      code5 = findViewById(R.id.txtSms05SmsConfirm);
      code6 = findViewById(R.id.txtSms06SmsConfirm);

      // Must come after the six fields are assigned, because it attaches a TextWatcher to each
      // one.
      nextFocus();
// inicio de firebase


      findViewById(R.id.reloverlaySenMes).setVisibility(View.VISIBLE);
      // mAuth must be ready before onStart, because sendSms passes it to
      // PhoneAuthOptions.newBuilder.
      mAuth = FirebaseAuth.getInstance();
      butSendBtn = findViewById(R.id.btnSendSmsConfirm);
      // This listener replaces the one set on the same button a few lines earlier, so tapping send
      // runs verifyCode.
      butSendBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            verifyCode();
         }
      });
      // Resend calls sendSms directly and ignores mVerificationInProgress. No resend token is
      // passed, so each tap starts a fresh verification request.
      findViewById(R.id.btnSendAgainSmsConfirm).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            sendSms();
         }
      });
// fin de code Firebase
      ((TextView) findViewById(R.id.txtNameClientSmsConfirm)).setText(AppDelegate.useUserData.strUserName + " " + AppDelegate.useUserData.strApellido);

   }

   protected void onResume() {
      super.onResume();
      AppDelegate.actActivity = this;
      AppDelegate.PushNotification();
   }

   protected void onDestroy() {
      super.onDestroy();
      // Pairs with the registration in onCreate. The receiver is unregistered only when the
      // activity is destroyed, so broadcasts still close it while it sits in the back stack.
      unregisterReceiver(this.broBroCasRec);
   }

   protected void onStart() {
      super.onStart();
      // The first onStart after onCreate sends the SMS. Later onStart calls skip it once a request
      // has been issued.
      if (!mVerificationInProgress) sendSms();
   }

   public void onClick(View v) {
      switch(v.getId()) {

         case R.id.btnSendSmsConfirm:
            startActivity(new Intent(this, CreatePassword.class));
            break;
         case R.id.imbBackButtonSendMssg:
            finish();
            break;
      }
   }

   /**
    * Needs all six fields to be non-empty, then concatenates them in order: boxes holding
    * 4,8,1,5,9,2 give "481592". The whole text of each field is appended, so the length is not
    * checked here. If any field is empty, a warning is shown and the overlay hidden, with no
    * network call.
    */
   private void verifyCode() {
   StringBuilder codeStrBld= new StringBuilder();

      if ( !code1.getText().toString().equals("") &&
              !code2.getText().toString().equals("") &&
              !code3.getText().toString().equals("") &&
              !code4.getText().toString().equals("") &&
              !code5.getText().toString().equals("") &&
              !code6.getText().toString().equals("") ) {
         findViewById(R.id.reloverlaySenMes).setVisibility(View.VISIBLE);
         codeStrBld.append(code1.getText().toString())
                 .append(code2.getText().toString())
                 .append(code3.getText().toString())
                 .append(code4.getText().toString())
                 .append(code5.getText().toString())
                 .append(code6.getText().toString());
         SharedPreferences settings = AppDelegate.actActivity.getSharedPreferences(
                 "igsBBVA", Context.MODE_PRIVATE);
         // The id is read from preferences rather than the field, so an id saved by an earlier
         // send in another instance of this screen can still be used. The default "" means nothing
         // was ever saved.
         mVerificationId = settings.getString("verificationId", "");
         if (mVerificationId.isEmpty()) {
            // No code was ever sent (failed or instant verification): no credential can be built from it.
            findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
            MessageManager.showStaticMessage(this, "Aviso", "Error al enviar el código de verificación, favor de solicitar de nuevo.");
         } else {
            verifyPhoneNumberWithCode( mVerificationId, String.valueOf(codeStrBld) );
         }
      }else{
         MessageManager.showStaticMessage(this, "Aviso", "Tiene que ingresar un código válido.");
         findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
      }

   }

   /**
    * Requests an SMS code for the registered phone number and keeps the activity bound to the
    * Firebase callbacks. Any exception thrown while building or issuing the request goes to the
    * catch block, and mVerificationInProgress stays false, so the next onStart tries again.
    */
   private void sendSms() {
    try{
       Calendar cal = Calendar.getInstance();
       SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
       String getDateActt = sdf.format(cal.getTime());

       SharedPreferences settings = AppDelegate.actActivity.getSharedPreferences(
               "igsBBVA", Context.MODE_PRIVATE);

       String mVerificationIdSave = settings.getString("dateSendCode", DicApp.strDefDat);
       // calcular la diferencia

       Date date1;
       Date date2;

       SimpleDateFormat dates = new SimpleDateFormat(DATE_FORMAT);
       //Parsing the given String to Date object
       date2 = dates.parse(mVerificationIdSave);
       date1 = dates.parse(getDateActt);
       long difference = date1.getTime() - date2.getTime();
       difference = (difference / 1000)/60;
       long minutes = difference % 60;

        // The country code and the number are joined with no separator, so strCode must carry
        // whatever prefix the full number needs.
        String phoneNum = AppDelegate.regDat.strCode + AppDelegate.regDat.strPhone;

        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(phoneNum)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                           @Override
                           public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                              findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                              Log.w("PalacioDebug", "Verificación completada");
                              Toast.makeText(SmsConfirm.this, "Verificacion completada", Toast.LENGTH_SHORT).show();
                              signInWithPhoneAuthCredential(credential);

                           }

                           @Override
                           public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
                              super.onCodeAutoRetrievalTimeOut(verificationId);
                              Log.e("PalacioDebug", "Time out?! : "+verificationId);
                              findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                              Toast.makeText(SmsConfirm.this, "SMS Time out", Toast.LENGTH_SHORT).show();
                           }

                           @Override
                           public void onVerificationFailed(@NonNull FirebaseException e) {
                              Log.e("PalacioDebug", e.getMessage());
                              findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                              Toast.makeText(SmsConfirm.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                           }

                           @Override
                           public void onCodeSent(@NonNull String verificationId,
                                                  @NonNull PhoneAuthProvider.ForceResendingToken token) {
                              Log.w("PalacioDebug", "Codigo enviado");
                              mVerificationId = verificationId;
                              mResendToken = token;

                              Calendar calend = Calendar.getInstance();
                              SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                              String getDateActt = sdf.format(calend.getTime());
                              SharedPreferences settings;
                              SharedPreferences.Editor editor;
                              // We'll be using our private file
                              settings = AppDelegate.actActivity.getSharedPreferences(
                                      "igsBBVA", Context.MODE_PRIVATE);
                              editor = settings.edit();
                              editor.putString("verificationId", verificationId);
                              editor.putString("mResendToken", String.valueOf(token));
                              editor.putString("dateSendCode", getDateActt);
                              // commit writes synchronously, so the id is on disk before the user
                              // can tap send and verifyCode reads it.
                              editor.commit();
                              findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                              MessageManager.showStaticMessage(SmsConfirm.this, "Aviso", "Se ha enviado un nuevo código de verificación.");
                              Toast.makeText(SmsConfirm.this, "Codigo enviado", Toast.LENGTH_SHORT).show();
                           }
                        })
                        .build();
        // Returns at once. The outcome arrives later through the callbacks above, bound to this
        // activity.
        PhoneAuthProvider.verifyPhoneNumber(options);
        // Set only after the request is issued. Anything thrown earlier skips it.
        mVerificationInProgress = true;
    }catch(Exception e){
       FirebaseCrashlytics.getInstance().recordException(e);
       // Reports the failure to both Crashlytics and Sentry, tagged with the stored user email and
       // the current activity class.
       Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences( "igsBBVA", Context.MODE_PRIVATE ).getString("igs_user_email","") +  " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
       findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
       MessageManager.showStaticMessage(this, "Aviso", "Error al enviar el código de verificación, favor de solicitar de nuevo.");
       Log.e("PalacioDebug", "Sending Message to: " + e.getMessage().toString());
    }
   }

   /**
    * Builds the credential locally from the saved id and the typed code. The check against
    * Firebase happens in signInWithPhoneAuthCredential.
    */
   private void verifyPhoneNumberWithCode(String verificationId, String code) {
      PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
      signInWithPhoneAuthCredential(credential);
   }

   /**
    * Shared by manual entry and automatic verification. The listener is tied to this activity, so
    * results only arrive while it is alive.
    */
   private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {

      mAuth.signInWithCredential(credential)
              .addOnCompleteListener(SmsConfirm.this, new OnCompleteListener<AuthResult>() {
                 @Override
                 public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                       // Sign in success, update UI with the signed-in user's information
                       SharedPreferences settings;
                       SharedPreferences.Editor editor;
                       // We'll be using our private file
                       settings = AppDelegate.actActivity.getSharedPreferences(
                               "igsBBVA", Context.MODE_PRIVATE);
                       editor = settings.edit();
                       // Resets the send time to DicApp.strDefDat after a successful sign-in, so
                       // the next sendSms parses that default instead of the old time.
                       editor.putString("dateSendCode", DicApp.strDefDat);
                       editor.commit();
                       findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                       // Opens CreatePassword without finishing this activity. It stays behind
                       // until the end broadcast or a back action closes it.
                       Intent intent =  new Intent(SmsConfirm.this, CreatePassword.class);
                       startActivity(intent);
                    } else {
                       // Sign in failed, display a message and update the UI
                       if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                          // The verification code entered was invalid
                          findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                       }
                       // Update UI
                       findViewById(R.id.reloverlaySenMes).setVisibility(View.GONE);
                       // Every failure gets the same message, whether the code was wrong or the
                       // sign-in failed for another reason.
                       MessageManager.showStaticMessage(SmsConfirm.this, "Aviso", "Los datos son incorrectos, verifica e intenta nuevamente.");
                    }
                 }
              });
   }

   /**
    * Chains the fields so typing in code1 through code5 moves focus to the next one, and filling
    * code6 hides the keyboard. Focus only moves forward on non-blank text, so deleting a digit
    * does not move back, and a lone space does not advance.
    */
   public void nextFocus() {
      code6.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void afterTextChanged(Editable s) {
            Log.i("", "" );
            Log.i("", "");
               // Sets both soft input modes for the window and also asks InputMethodManager to
               // hide the keyboard. That call is guarded because getCurrentFocus can be null.
               if (!s.toString().trim().equals("")) {
               // hide keyboard
                  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                  if (getCurrentFocus() != null){
                     ( (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                             .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                  }
                  // Drops the focus from the last box once it is filled, so the next keystroke
                  // does not go to it.
                  code6.clearFocus();
               }
            Log.i("", "" );
         }
      });
      // code1 hands focus to code2 as soon as it holds a non-blank character.
      code1.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void afterTextChanged(Editable s) {
            if (!s.toString().trim().equals("")) {
               code2.requestFocus();
            }
            Log.i("", "" );
         }
      });
      // Same step from code2 to code3.
      code2.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void afterTextChanged(Editable s) {
            if (!s.toString().trim().equals("")) {
               code3.requestFocus();
            }
            Log.i("", "" );
         }
      });
      // Same step from code3 to code4.
      code3.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void afterTextChanged(Editable s) {
            Log.i("", "" );
            Log.i("", "");
            if (!s.toString().trim().equals("")) {
               code4.requestFocus();
            }
            Log.i("", "" );
         }
      });
      // Same step from code4 to code5.
      code4.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void afterTextChanged(Editable s) {
            Log.i("", "" );
            Log.i("", "");
            if (!s.toString().trim().equals("")) {
               code5.requestFocus();
            }
            Log.i("", "" );
         }
      });
      // Same step from code5 to code6, whose own watcher then hides the keyboard.
      code5.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("", "" );
            Log.i("", "");
         }

         @Override
         public void afterTextChanged(Editable s) {
            Log.i("", "" );
            Log.i("", "");
            if (!s.toString().trim().equals("")) {
               code6.requestFocus();
            }
            Log.i("", "" );
         }
      });
   }

}
