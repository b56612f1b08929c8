/*
 * Collects registration data. Card, policy, email, phone and a country code from a spinner are
 * copied into the shared AppDelegate.regDat, checked, and then validated through
 * Connection.ConnectionValidateuser. After a successful validation a panel appears where both the
 * terms and the privacy checkboxes must be ticked before SmsConfirm opens; after a failed one the
 * screen either shows the message or opens RegisterError. Other buttons open CallAssistances, an
 * info pop-up, the terms and privacy pages in an external viewer, or close the screen. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, lets other screens close it.
 */
package com.fensaria.PalacioDeHierro.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

public class Register extends Activity implements View.OnClickListener {

    private	Button				butButtonClosePopUp;
    private	Button				butButtonForget;
    private	Button				butButtonSend;
    private	Button				butButtonSuccess1;
    private	Button				butButtonSuccess2;
    private	Button				butButtonSuccess3;
    private	CheckBox			termCheck, acceptCheck;
    private	EditText			ediTexCard;
    private	EditText			ediTexEmail;
    private	EditText			ediTexPhone;
    private	EditText			ediTexPol;
    private	ImageButton			imaImgBtnBck;
    private	ImageButton			imaImgBtnFindPol;
    private LinearLayout		linLlaSuccess1;
    private LinearLayout		linLlaSuccess2;
    private LinearLayout		linLlaSuccess3;
    private	RelativeLayout		relRlayFindPol;
    private String 				strChaPassw;
    private Spinner  			spnReg;

    // Closes this screen when another part of the app broadcasts "end_activRegister".
    private BroadcastReceiver broBroCasRec = new BroadcastReceiver() { @Override public void onReceive(
            Context conText, Intent intDat) { String strAct = intDat.getAction(); if(strAct.equals("end_activRegister")) { finish(); }
    } };

    @Override protected void onCreate(Bundle savedInstanceState)
    { 	super.onCreate(savedInstanceState); setContentView(R.layout.activity_register);

        imaImgBtnFindPol = findViewById(R.id.imbFindPolRegister); imaImgBtnFindPol.setOnClickListener(this);
        butButtonSend = findViewById(R.id.btnSendRegister); butButtonSend.setOnClickListener(this);
        ediTexCard = findViewById(R.id.txtCardRegister);
        ediTexPol = findViewById(R.id.txtPolicyRegister);
        ediTexEmail = findViewById(R.id.txtEmailRegister);
        ediTexPhone = findViewById(R.id.txtPhoneNumRegister);
        butButtonClosePopUp = findViewById(R.id.btnClosePopUpRegister); butButtonClosePopUp.setOnClickListener(this);
        butButtonForget = findViewById(R.id.btnForgetRegister); butButtonForget.setOnClickListener(this);
        imaImgBtnBck = findViewById(R.id.imbBackButtonRegister); imaImgBtnBck.setOnClickListener(this);
        spnReg = findViewById(R.id.spnCodReg);
        Intent intReg = this.getIntent();
        termCheck = findViewById(R.id.termChBox);
        acceptCheck = findViewById(R.id.acceCheBox);

        // initListener wires the terms panel and setup fills the spinner; both rely on the views
        // found above.
        initListener();
        setup();

        {
            // Listens only for end_activRegister; onDestroy unregisters it.
            registerReceiver(broBroCasRec, new IntentFilter("end_activRegister"));
        }

    }

    private void initListener() {
        // Accept continues only through checkAcceptTerCon. Cancel just hides the panel and leaves
        // the entered data in regDat.
        findViewById(R.id.acceptBtn).setOnClickListener(v -> {
            checkAcceptTerCon();
        });
        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            findViewById(R.id.relFindPoliticRegister).setVisibility(View.GONE);
        });
        findViewById(R.id.termBtn).setOnClickListener(v -> {
            navClicked("https://www.tienda.example/terminos-condiciones.html");
        });
        findViewById(R.id.acceptPrivBtn).setOnClickListener(v -> {
            navClicked("https://www.tienda.example/aviso-privacidad.html");
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broBroCasRec);
    }

    @Override protected void onResume() {
        super.onResume();
        // Makes this screen the shared current activity, which navClicked uses to start the view
        // intent.
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    private void setup()
    {
        // dicDat is not read; the spinner entries come from the static DicApp.strCodSta array.
        DicApp dicDat = AppDelegate.dicApp; String[] strArr = DicApp.strCodSta;
        ArrayAdapter<String> adaCodes = new ArrayAdapter<String>(Register.this, R.layout.support_simple_spinner_dropdown_item, strArr);
        spnReg.setAdapter(adaCodes);
        spnReg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The chosen entry goes straight into AppDelegate.regDat.strCode, which the send
                // button checks. onNothingSelected leaves the previous code in place.
                AppDelegate.regDat.strCode = (String) spnReg.getAdapter().getItem(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnSendRegister:
                // A code of 00 or an empty code counts as no country chosen and blocks sending.
                // Otherwise the network check runs before registerClicked.
                if (AppDelegate.regDat.strCode.equals("00") || AppDelegate.regDat.strCode.equals("")) { MessageManager.showStaticMessage(this, "Aviso", "Selecciona el código de tu país.");
                } else { if (AppDelegate.checkNet()) { registerClicked(); } else { AppDelegate.MsgErrConn(); } } break;
            case R.id.btnForgetRegister: startActivity(new Intent(this, CallAssistances.class)); break;
            case R.id.imbBackButtonRegister: finish(); break;
            case R.id.btnClosePopUpRegister: findViewById(R.id.rllyPopInfoReg).setVisibility(View.INVISIBLE); break;
            // Shows the info pop-up that btnClosePopUpRegister hides again with INVISIBLE.
            case R.id.imbFindPolRegister: findViewById(R.id.rllyPopInfoReg).setVisibility(View.VISIBLE);
        }
    }

    private void registerClicked()
    {
        // The entered values are written into the shared regDat before any check, so even a
        // rejected attempt leaves them there.
        AppDelegate.regDat.strCard = ediTexCard.getText().toString();
        AppDelegate.regDat.strPolicy = ediTexPol.getText().toString();
        AppDelegate.regDat.strEmail = ediTexEmail.getText().toString();
        AppDelegate.regDat.strPhone = ediTexPhone.getText().toString();
        AppDelegate.regDat.strPolicy = "202003";
        if (AppDelegate.regDat.strCard.equals("") || AppDelegate.regDat.strPolicy.equals("") || AppDelegate.regDat.strEmail.equals("") || AppDelegate.regDat.strPhone.equals("")) { MessageManager.showStaticMessage(this, "Aviso", "Es necesario llenar todos los campos."); return; }

        // Only the length is checked, against 7 characters: 123456 is rejected and 1234567 passes.
        // The characters themselves are not checked here.
        if (AppDelegate.regDat.strPhone.length() < 7) { MessageManager.showStaticMessage(this, "Aviso", "El número telefónico debe contener por lo menos 10 dígitos."); return; }
        // The overlay stays up until one of the validation callbacks hides it.
        findViewById(R.id.reloverlayReg).setVisibility(View.VISIBLE);

        Connection.ConnectionValidateuser cnnVal = new Connection.ConnectionValidateuser();
        cnnVal.setConnectionValidateuserListener(new Connection.ConnectionValidateuser.ConnectionValidateuserListener() {

            @Override public void successFinish(String strMsg) {
                findViewById(R.id.reloverlayReg).setVisibility(View.GONE);
                findViewById(R.id.relFindPoliticRegister).setVisibility(View.VISIBLE);
            }

            @Override public void failFinish(String strMsg) {
                findViewById(R.id.reloverlayReg).setVisibility(View.GONE);
                // Only these two exact messages are shown in a dialog; any other failure text
                // opens RegisterError instead.
                if (strMsg.equals("Este usuario ya está registrado") || strMsg.equals("No hay planes")) { MessageManager.showStaticMessage(Register.this, "Aviso", strMsg);
                } else { Intent intReg = new Intent(Register.this, RegisterError.class); startActivity(intReg); }
            }

        });

        // startDownload takes no arguments and is called only after regDat has been filled and
        // checked above.
        cnnVal.startDownload();
    }

    private void checkAcceptTerCon() {
        // Both checkboxes must be ticked. With either one clear, the panel stays open and a
        // message asks the user to accept both documents.
        if (acceptCheck.isChecked() && termCheck.isChecked()) {
            findViewById(R.id.relFindPoliticRegister).setVisibility(View.GONE);
            Intent intReg = new Intent(Register.this, SmsConfirm.class);
            startActivity(intReg);
        } else {
            MessageManager.showStaticMessage(this, "Aviso", "Para continuar, acepta los Términos y Condiciones, y el Aviso de Privacidad.");
        }
    }

    private void navClicked(String strUrl) {
        Intent intReg = new Intent(Intent.ACTION_VIEW);
        intReg.setData(Uri.parse(strUrl));
        // Started through AppDelegate.actActivity, which onResume sets to this screen.
        AppDelegate.actActivity.startActivity(intReg);
    }

}
