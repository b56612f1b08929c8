/*
 * Lets a user who is registering choose a password, checks it live against character rules, and
 * sends it encrypted to the server through Connection.ConnectionRegisterUser. On success the
 * email, the encrypted password and an expiry 30 days ahead go into shared preferences, and an
 * info pop-up with an auto-advancing three-image slider appears; its button opens PlanActivity. A
 * policy panel offers accept and reject, where reject asks for confirmation before closing the
 * screen. A broadcast receiver registered in onCreate closes the screen when Login sends
 * end_activCreatePassword. AppDelegate.actActivity is pointed at this screen in onCreate and
 * onResume, so the shared helpers work against it.
 */
package com.fensaria.PalacioDeHierro.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.adapter.ImageSliderAdapter;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreatePassword extends Activity implements View.OnClickListener{
    private EditText ediTexPass;
    private EditText ediTexPassConfirmation;
    private Button butButtonSend;
    private ImageButton imaImgBtnBck;
    private TextView texPasswMsg;
    public static String pdfFile = "";
    private static InputStream docInputStream;
    public static String urlAuxPdf = "http://drive.google.com/viewerng/viewer?embedded=true&url=";
    private int nextView = 1;
    private Activity actActivity;
    private ViewPager2 viewPager;
    private LinearLayout dotsIndicator;
    /**
     * Index the auto-advance runnable shows next. The page callback in setupIndicator also
     * overwrites it with the selected page, and the runnable wraps it from 3 back to 0.
     */
    private int currentPage = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the posted runnable may touch the ViewPager.
     */
    private final Handler handler = new Handler();
    /**
     * Assigned once in setupAutoPageChange. onStop and onRestart remove and repost this same
     * instance.
     */
    private Runnable runnable;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);

        AppDelegate.actActivity = this;
        ediTexPass = findViewById(R.id.txtPassw1CreatePassw);
        ediTexPassConfirmation = findViewById(R.id.txtPassw2CreatePassw);
        butButtonSend = findViewById(R.id.btnSendCreatePassw);
        butButtonSend.setOnClickListener(this);
        imaImgBtnBck = findViewById(R.id.imbBackButtonCreatePassw);
        imaImgBtnBck.setOnClickListener(this);
        texPasswMsg = findViewById(R.id.txvErrorPasswCreatePassw);

        // RECEIVER_NOT_EXPORTED exists only from API 33; below that the receiver is registered
        // without flags, so the "end_activCreatePassword" broadcast sent by Login closes this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(broBroCasRec, new IntentFilter("end_activCreatePassword"), Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(broBroCasRec, new IntentFilter("end_activCreatePassword"));

        // Keeps the soft keyboard hidden when the screen opens, even though it starts with text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Same view as ediTexPassConfirmation. The watcher is attached only to the confirmation
        // field, so editing the first field alone does not refresh the message.
        EditText txtPass2 = findViewById(R.id.txtPassw2CreatePassw);
        txtPass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkPass both decides validity and writes its reason into the label, which is
                // the same view as texPasswMsg. Here only the colour is chosen: green when valid,
                // red otherwise. The label is hidden while the confirmation field is empty.
                EditText txtPass1 = findViewById(R.id.txtPassw1CreatePassw);
                TextView lblPass = findViewById(R.id.txvErrorPasswCreatePassw);
                String password2 = ediTexPassConfirmation.getText().toString();
                if (!s.toString().equals(""))
                    lblPass.setVisibility(View.VISIBLE);
                else
                    lblPass.setVisibility(View.INVISIBLE);

                String strPassword1 = txtPass1.getText().toString();
                if (checkPass(strPassword1,password2)) {
                    lblPass.setTextColor(getResources().getColor(R.color.greenColor));
                } else {
                    lblPass.setTextColor(getResources().getColor(R.color.emergency_red));
                }
            }
        });

        findViewById(R.id.imgBtnAcceptPol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptPol();
            }
        });
        findViewById(R.id.imgBtnNoAcceptPol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notAcceptPol();
            }
        });
        // Dentro de onCreate()
        viewPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.dotsIndicator);

        // Configurar el ViewPager con el adaptador de imágenes
        setupViewPager(viewPager);

        // Configurar el botón de cierre de información
        Button buttonToggle = findViewById(R.id.button_toggle);
        // Started in onCreate before the pop-up is visible, so the slider keeps paging while the
        // pop-up is still hidden.
        setupAutoPageChange();
        buttonToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manejar la lógica cuando se hace clic en el botón
                findViewById(R.id.rllyPopUpInfo).setVisibility(View.GONE);
                // The pop-up was hidden just before, so it is not shown again on return. This
                // screen is not finished, so it stays on the back stack under PlanActivity.
                Intent intent = new Intent(CreatePassword.this, PlanActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * The list order sets the page order. setupIndicator and the wrap at 3 in the runnable both
     * assume exactly these three entries.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        // Lista de imágenes que se mostrarán en el slider
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.img_info_welcome1);
        imageList.add(R.drawable.img_info_welcome2);
        imageList.add(R.drawable.img_info_welcome3);

        // Configurar el adaptador del ViewPager
        viewPager.setAdapter(new ImageSliderAdapter(imageList));

        // Configurar el indicador de páginas
        setupIndicator();
    }

    private void setupIndicator() {
        // Sized to match the three slider images. An extra image would get no dot, and the
        // auto-advance would never reach it.
        ImageView[] dots = new ImageView[3]; // tres puntos pequeños

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_inactive));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, not dp, so the gap between dots looks smaller on denser
            // screens.
            params.setMargins(8, 0, 8, 0);

            dotsIndicator.addView(dots[i], params);
        }

        // Starts with the first dot active, matching the slider's initial page.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeping currentPage in step with the selected page means manual swipes change
                // where the auto-advance continues.
                currentPage = position;
                for (int i = 0; i < dots.length; i++) {
                    if (i == position) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));
                    } else {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_inactive));
                    }
                }
            }
        });
    }
    private void setupAutoPageChange() {
        runnable = new Runnable() {
            public void run() {
                // currentPage 3 is one past the last page, so it wraps to 0 first. Then the
                // post-increment shows the current value and advances the counter; for example, a
                // count of 1 shows page 1 and leaves 2 for the next tick.
                if (currentPage == 3) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
                // Reposts itself, so a single post keeps the loop going until onStop removes it.
                handler.postDelayed(this, 5000); // temporizador de 5 segundos
            }
        };
        handler.postDelayed(runnable, 5000); // temporizador de 5 segundos inicial
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onRestart posts the runnable again when the user comes back.
        handler.removeCallbacks(runnable); // Detener el cambio automático de página al salir de la actividad
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Counterpart of removeCallbacks in onStop. onRestart only follows onStop, so this pair
        // never leaves two loops posted.
        handler.postDelayed(runnable, 5000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(broBroCasRec);
    }
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume because other screens overwrite AppDelegate.actActivity when they
        // open. The shared-preference reads and writes in onClick go through it.
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }
    /**LOAD VIEW CREATE PASSWORD*/
    private void LoadWeb(){
        WebView webView = findViewById(R.id.webViewPol);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                findViewById(R.id.loadViewCreatePassword).setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                findViewById(R.id.loadViewCreatePassword).setVisibility(View.GONE);
            }
        });
        webView.loadUrl(urlAuxPdf + pdfFile);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendCreatePassw:
                SharedPreferences sharedPreferences = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
                sharedPreferences.getString("igs_user_email", "");
                // Only strPassword1 is tested against the character rules. The confirmation must
                // equal it, and only the confirmation is encrypted and sent.
                String strPassword1 = ediTexPass.getText().toString();
                String strPassword2 = ediTexPassConfirmation.getText().toString();

                TextView lblPass = findViewById(R.id.txvErrorPasswCreatePassw);

                // On failure checkPass has already put the specific reason into the same label.
                // This line replaces that reason with the generic text and also shows it in a
                // dialog.
                if (checkPass(strPassword1,strPassword2) != true) {
                    lblPass.setText("Las contraseñas no cumplen con los requisitos mencionados.");
                    lblPass.setTextColor(getResources().getColor(R.color.emergency_red));
                    MessageManager.showStaticMessage(this, "Aviso", "Las contraseñas no cumplen con los requisitos mencionados.");
                } else {
                    // Without a connection nothing is sent, and AppDelegate shows its connection
                    // error.
                    if (AppDelegate.checkNet()) {
                        try {
                            findViewById(R.id.loadViewCreatePassword).setVisibility(View.VISIBLE);
                            // Encrypted once. The same value is sent to the server and later
                            // saved, so the stored password matches what the server received.
                            final String finalStrPasswordConfirmation = AppDelegate.encrypt(strPassword2);
                            Connection.ConnectionRegisterUser connectionRegisterUser = new Connection.ConnectionRegisterUser();
                            connectionRegisterUser.setRegProvListener(new Connection.ConnectionRegisterUser.ConnectionRegisterUserListener() {
                                @Override
                                public void successFinish(String strRes) {
                                    // An empty response means success. Any other text is treated
                                    // as the server's error and routed to failFinish, which hides
                                    // the loader and shows that text.
                                    if (!strRes.equals("")) { failFinish(strRes); return; }
                                    // Writing only after the server accepts leaves the preferences
                                    // unchanged when registration is rejected.
                                    SharedPreferences.Editor e = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).edit();
                                    e.putString("igs_user_email", AppDelegate.regDat.strEmail);
                                    e.putString("igs_user_pwd", finalStrPasswordConfirmation);

                                    Calendar calendar = Calendar.getInstance();
                                    // Example: a password created on day 100 of the year expires
                                    // on day 130 at the same time of day. Calendar rolls into the
                                    // next year when the sum passes the year's end.
                                    calendar.add(Calendar.DAY_OF_YEAR, 30);
                                    e.putLong("fecha_expiracion", calendar.getTimeInMillis()); // Fecha de expiración 30 días después de la creación

                                    e.apply();

                                    findViewById(R.id.loadViewCreatePassword).setVisibility(View.GONE);
                                    // Shows the pop-up with the slider, whose button leads on to
                                    // PlanActivity.
                                    findViewById(R.id.rllyPopUpInfo).setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void failFinish(String strErr) {
                                    findViewById(R.id.loadViewCreatePassword).setVisibility(View.GONE);
                                    MessageManager.showStaticMessage(CreatePassword.this, "Aviso", strErr);
                                }
                            });
                            connectionRegisterUser.startDownload(AppDelegate.regDat.strEmail, finalStrPasswordConfirmation);
                        } catch (Exception e) {
                            // Catches anything thrown while encrypting or building and starting
                            // the request. It reports the failure to Sentry with the stored email
                            // and the current activity class, then hides the loader so the form is
                            // usable again.
                            Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e);
                            findViewById(R.id.loadViewCreatePassword).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(this, "Aviso", "No se pudo realizar el registro, intente nuevamente.");
                        }
                    } else {
                        AppDelegate.MsgErrConn();
                    }
                }
             break;
            case R.id.imbBackButtonCreatePassw:
                finish();
            break;
        }
    }

    /**
     * Only the onCancelClicked callback acts: it finishes this screen through backClicked.
     * onAcceptClicked and onCustomClicked do nothing.
     */
    private void notAcceptPol() {

        MessageManager messageManager = new MessageManager();
        messageManager.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
            @Override
            public void onCancelClicked() {
                backClicked();
            }

            @Override
            public void onAcceptClicked() {
                // No necesitas código aquí ya que no se usará para este mensaje
            }

            @Override
            public void onCustomClicked(String value) {
                // No necesitas código aquí ya que no se usará para este mensaje
            }
        });
        messageManager.showDoubleMessage(this, "Aviso", "Esta acción lo desconectará de IGS Afiliado ¿Desea continuar?");
    }

    /**
     * Only hides the policy panel; acceptance is not recorded anywhere.
     */
    private void acceptPol(){
        findViewById(R.id.rllyWebPol).setVisibility(View.GONE);
    }

    public void backClicked() {
        finish();
    }

    /**
     * The rules are tested in order, and the first failing one writes its message into texPasswMsg
     * and leaves the result false, so only one reason shows at a time. password2 matters only for
     * the equality test. Example: "abc12" has no uppercase letter and stops at the third test,
     * while "Abc123" with a matching confirmation passes every test and returns true. An empty
     * password stops at the lowercase test.
     */
    private boolean checkPass(String password1 , String password2){
        boolean isValid = false;

        if (password1.matches(".*[^a-zA-Z0-9]+.*")) {
            texPasswMsg.setText("La contraseña sólo puede contener letras o números");
        } else if (!password1.matches(".*[a-z]+.*")) {
            texPasswMsg.setText("Falta por lo menos una letra minúscula.");
        } else if (!password1.matches(".*[A-Z]+.*")) {
            texPasswMsg.setText("Falta por lo menos una letra mayúscula.");
        } else if (!password1.matches(".*[0-9]+.*")) {
            texPasswMsg.setText("Falta por lo menos un número");
        } else if (password1.length() < 6) {
            texPasswMsg.setText("La contraseña debe tener por lo menos de 8 caracteres");
        } else if(!password1.equals(password2)) {
            texPasswMsg.setText("Las contraseñas no cumplen con los requisitos mencionados.");
        } else if(password1.equals(password2)){
            texPasswMsg.setText("Las contraseñas coinciden");
            isValid = true;
        }

        return isValid;
    }

    /**
     * Registered in onCreate for end_activCreatePassword. The action check keeps any other intent
     * from closing the screen.
     */
    private BroadcastReceiver broBroCasRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("end_activCreatePassword"))
                finish();
        }
    };
}
