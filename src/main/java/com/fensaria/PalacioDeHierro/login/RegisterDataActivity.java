/*
 * Collects the sign-up form, writes each field into the shared AppDelegate.regDat record and
 * checks it before starting a Connection.ConnectionNewValidateuser request. A loading overlay
 * covers the screen while the request runs. On success a terms panel appears, and its accept
 * button moves on to SmsConfirm only when both checkboxes are ticked. Two known failure texts are
 * shown in a message, and any other failure opens RegisterError. The country-code spinner and the
 * birthday date picker each write their value straight into regDat or onto the birthday button as
 * the user picks.
 */
package com.fensaria.PalacioDeHierro.login;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RegisterDataActivity extends AppCompatActivity {

    private ImageButton imaImgBtnBck    ;

    private Button      btnSendData     ;
    private Button btnBirthday;

    private EditText   ediTexCard, ediTexName, ediTexLname, ediTexEmail, ediTexPhone;

    private Spinner spnReg;

    private CheckBox acceptCheck, termCheck;
    /**
     * Last picked birthday, normalized to yyyy-MM-dd by the date picker callback.
     */
    private String _valDate;

    private ImageButton imaImgBtnFindPol;

    // True until the spinner's first selection event forces the default country code
    private boolean isDef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_data);

        // Set before the adapter is attached, so the first onItemSelected, fired when the spinner
        // first lays out, stores item 1 instead of whatever position 0 holds.
        isDef = true;

        initSetup();
        initListener();
    }

    private void initSetup()
    {
        ediTexCard    = findViewById( R.id.txtCardnNumRehister   );
        ediTexName    = findViewById( R.id.txtNameRegister       );
        ediTexLname   = findViewById( R.id.txtLastNameRegister   );
        ediTexEmail   = findViewById( R.id.txtNEmailRegister     );
        ediTexPhone   = findViewById( R.id.txtPhoneRegister      );
        btnBirthday   = findViewById( R.id.txtbirthdayRegister   );
        btnSendData   = findViewById( R.id.btnSendValiData       );

        spnReg = findViewById(R.id.spnCodReg);

        imaImgBtnBck  = findViewById( R.id.imbBackButtonRegister    );

        termCheck   = findViewById(R.id.termChBox);
        acceptCheck = findViewById(R.id.acceCheBox);
    }

    private void initListener() {

        // Names are upper-cased while typing; validateData later strips accents, so regDat gets
        // upper-case ASCII names.
        ediTexName.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        ediTexLname.setFilters(new InputFilter[] { new InputFilter.AllCaps() });


        btnBirthday.setOnClickListener(v -> showPicker());

        btnSendData.setOnClickListener(v -> validateData());

        imaImgBtnBck.setOnClickListener(v -> finish());


        findViewById(R.id.acceptBtn).setOnClickListener(v -> checkAcceptTerCon());

        // Cancel only hides the terms panel; regDat keeps its values, and pressing send again
        // re-runs validation and the request.
        findViewById(R.id.cancelBtn).setOnClickListener(v -> findViewById(R.id.relFindPoliticRegister).setVisibility(View.GONE));

        findViewById(R.id.termBtn).setOnClickListener(v -> navClicked("https://www.portal-tarjeta.example/home/guiaTransparencia"));

        findViewById(R.id.acceptPrivBtn).setOnClickListener(v -> navClicked("https://www.portal-tarjeta.example/home/guiaTransparencia"));

        ArrayAdapter aaIsoLstCtr;

        // Spinner entries come from DicApp.strCodSta; the default pick reads index 1, so that
        // array needs at least two entries.
        aaIsoLstCtr = new ArrayAdapter<String>(      this, R.layout.support_simple_spinner_dropdown_item, DicApp.strCodSta );
        spnReg.setAdapter(aaIsoLstCtr);

        spnReg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {



                if(isDef){
                    AppDelegate.regDat.strCode = (String)spnReg.getAdapter().getItem(1);

                    // If the spinner is not already at 1, this delivers another selection event;
                    // isDef is false by then, so the else branch stores the same item again.
                    spnReg.setSelection(1);
                    isDef = false;
                }
                else
                    AppDelegate.regDat.strCode = (String)spnReg.getAdapter().getItem(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void showPicker() {
        DatePickerDialog datePickerDialog;
        final Calendar c = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this, R.style.date_custom_spinner, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int anio, int mesMenos1, int dia) {
                // DatePicker months are zero-based. For example, anio 1990, mesMenos1 2 and dia 5
                // build "1990-3-5". The lenient yyyy-MM-dd parse accepts it, and the format gives
                // "1990-03-05".
                int month = mesMenos1 + 1;
                SimpleDateFormat formatoIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                SimpleDateFormat formatoOut = new SimpleDateFormat("dd/MMM/yyyy");
                SimpleDateFormat enviar = new SimpleDateFormat("yyyy-MM-dd");



                try{

                    _valDate = anio + "-" + month + "-" + dia;

                    Date convertidaIn = enviar.parse(_valDate);
                    _valDate = enviar.format(convertidaIn);

                    String    d2 = _valDate + " 00:00:00";

                    btnBirthday.setText(_valDate);

                }
                catch (Exception e) {

                    // A parse failure is reported with the e-mail from the current activity's
                    // preferences, and the button shows "-". That text is not blank, so
                    // validateData's empty check lets it through.
                    Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email","") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
                    btnBirthday.setText("-");
                }





            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setTitle("Fecha de Nacimiento");
        // Limits the picker to today or earlier; it also opens on today's date.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    private void validateData()
    {

        // Values are written into the shared regDat before any check, so rejected input still
        // replaces earlier values there.
        AppDelegate.regDat.strCard      = ediTexCard.getText()     .toString().trim();
        AppDelegate.regDat.strNameCom   = removerTildes(ediTexName.getText().toString());
        AppDelegate.regDat.strLnameCom  = removerTildes(ediTexLname.getText().toString());
        AppDelegate.regDat.strEmail     = ediTexEmail.getText()     .toString().trim();
        AppDelegate.regDat.strPhone     = ediTexPhone.getText()     .toString().trim();

        AppDelegate.regDat.strBirthday = btnBirthday.getText().toString();

        // Fixed value, so the policy blank check below can never fail.
        AppDelegate.regDat.strPolicy = "202003";


        // Every field is compared after trim, so a name made only of spaces counts as empty.
        if( AppDelegate.regDat.strCard.trim()     .equals( "" ) ||
                AppDelegate.regDat.strPolicy.trim()   .equals( "" ) ||
                AppDelegate.regDat.strEmail.trim()    .equals( "" ) ||
                AppDelegate.regDat.strPhone.trim()    .equals( "" ) ||
                AppDelegate.regDat.strNameCom.trim()  .equals( "" ) ||
                AppDelegate.regDat.strLnameCom.trim() .equals( "" ) ||
                AppDelegate.regDat.strBirthday.trim() .equals( "" )){
            MessageManager.showStaticMessage(RegisterDataActivity.this, "Aviso", "Es necesario llenar todos los campos.");
            return;
        }
        else{


            // Counts characters of the trimmed text, not digits only.
            if(AppDelegate.regDat.strPhone.length() < 7) {

                MessageManager.showStaticMessage(this, "Aviso", "El número telefónico debe contener por lo menos 10 dígitos." );
                return;
            }

        }

        // strCode comes from the spinner listener; "00" or an empty code counts as no country
        // chosen.
        if (AppDelegate.regDat.strCode.equals("00") || AppDelegate.regDat.strCode.equals("")){
            MessageManager.showStaticMessage(RegisterDataActivity.this, "Aviso", "Selecciona el código de tu país.");
        }else{

            // Both callbacks hide this overlay again, so it stays up only while the request is
            // pending.
            findViewById(R.id.overlayRegister).setVisibility(View.VISIBLE);



            Connection.ConnectionNewValidateuser connectionNewValidateuser = new Connection.ConnectionNewValidateuser();

            Connection.ConnectionNewValidateuser.ConnectionNewValidateuserListener connectionNewValidateuserListener = new Connection.ConnectionNewValidateuser.ConnectionNewValidateuserListener() {
                @Override
                public void successFinish(String result) {

                    findViewById(R.id.overlayRegister).setVisibility(View.GONE);



                    // Success opens the terms panel, and its accept button continues in
                    // checkAcceptTerCon.
                    findViewById(R.id.relFindPoliticRegister).setVisibility(View.VISIBLE);
                    Log.d("PalacioDebug", result);
                    Log.d("AppDebug", result);
                }

                @Override
                public void failFinish(String result) {

                    findViewById(R.id.overlayRegister).setVisibility(View.GONE);

                    // These two texts keep the user on the form. Any other failure text opens the
                    // RegisterError screen instead.
                    if(result.equals("Este usuario ya está registrado") || result.equals("No hay planes")){
                        MessageManager.showStaticMessage(RegisterDataActivity.this, "Aviso", result);
                    }else{

                        Intent intent = new Intent(RegisterDataActivity.this, RegisterError.class);
                        startActivity(intent);

                    }
                    Log.d("PalacioDebug", result.toString());
                    Log.d("AppDebug", result.toString());

                }
            };


            connectionNewValidateuser.setConnectionNewValidateuserListener(connectionNewValidateuserListener);
            connectionNewValidateuser.startDownload();
        }


    }

    private void checkAcceptTerCon()
    {

        // Both boxes are required; with either one unticked, the panel stays open and a message
        // explains why.
        if(acceptCheck.isChecked() && termCheck.isChecked()){


            findViewById(R.id.relFindPoliticRegister).setVisibility(View.GONE);


            // This activity is not finished, so going back from SmsConfirm returns to the filled
            // form.
            startActivity(new Intent(RegisterDataActivity.this, SmsConfirm.class));
        }else{
            MessageManager.showStaticMessage(RegisterDataActivity.this, "Aviso", "Para continuar, acepta los Términos y Condiciones, y el Aviso de Privacidad.");
        }



    }

    private  void navClicked(String resultURI) {

        // Navigate to URL.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(resultURI));
        // Starts the browser from AppDelegate.actActivity, which this activity never sets itself.
        // The launch goes through whichever activity last registered there.
        AppDelegate.actActivity.startActivity(i);

    }

    /**
     * NFD splits an accented letter into its base letter plus a combining mark, and the regex
     * drops every non-ASCII character. So "JOSÉ" becomes "JOSE" and "Ñ" becomes "N", while a
     * character with no ASCII base is removed entirely.
     */
    static String removerTildes(String str) {
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        // Drop the combining marks left by NFD decomposition
        str = nfdNormalizedString.replaceAll("[^\\p{ASCII}]", "");
        Log.i("Resultado: ", str);
        return str;
    }


}
