/*
 * Shows the summary of the one expedient held in the static expData: its service group icon and
 * name, its address, its dates, one cell per stored field, the provider's name, a status image,
 * and a swipe button. onCreate wires the buttons and calls setupView, which fills the screen from
 * the local database through DBManager. For an open expedient, onResume calls checkLoc, which
 * fetches provider and location data, writes it to the database and into expData, and then
 * rebuilds the swipe button with refExpDat. Work is handed to other screens through static fields:
 * ExpedientCancelActivity.expData, SatisfactionSurveyActivity.intExpId and
 * ExpedientListActivity.blnReloadData.
 */
package com.fensaria.PalacioDeHierro.historic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBAssistance;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.database.DBDatesProgram;
import com.fensaria.PalacioDeHierro.database.DBExpedientFields;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBService;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.dic_data.StatusAssisApoloDic;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.request.MapsTrackingActivity;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.Downloader;
import com.fensaria.PalacioDeHierro.tools.MessageManager;
import com.fensaria.PalacioDeHierro.tools.SwipeButton;
import com.fensaria.PalacioDeHierro.tools.SwipeButtonCustomItems;

import io.sentry.Sentry;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpedientResumeActivity extends Activity {


    /**
     * This static field is read by every method here, and onCreate reads it straight away, so it
     * must already hold the expedient when the activity starts. refExp replaces it with a freshly
     * loaded object, and any other holder of the old reference keeps the old object.
     */
    public static DBExpedients expData = new DBExpedients();

    /**
     * These view fields are assigned by setupTopView, or by setupView when there is no service id.
     * btnLoc, swpBtnSta and layContProv are assigned only in setupTopView.
     */
    public ImageView imgStatus;
    public ImageButton btnLoc;
    public Button btnCan;
    public SwipeButton swpBtnSta;

    /**
     * When true, the cancel button opens ExpedientCancelActivity directly, with no confirmation
     * dialog. It is set by setupTopView and by checkLoc when the technician confirmation is "Y" or
     * "F", and for an open call-type service.
     */
    public boolean blnCall;

    /**
     * lblProvName shows the technician name, or the provider name when the technician name is
     * empty. setupTopView fills it from expData and checkLoc fills it from the downloaded JSON.
     */
    public RelativeLayout layContProv;
    public TextView lblProvName;

    //region Override Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expedient_resume_view);

        // Reset here. Only setupTopView and checkLoc set it true afterwards.
        blnCall = false;

        ((TextView)findViewById(R.id.lblNoSerRsm)).setText(String.valueOf(expData.intApoExpId));

        // Each button only forwards to a private action method, so the behaviour lives in the
        // Actions region.
        findViewById(R.id.btnBackExpRsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClicked();
            }
        });

        findViewById(R.id.btnMenuExpRsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        findViewById(R.id.btnHomeExpRsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeClicked();
            }
        });

        findViewById(R.id.btnContactExpRsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactIGSClicked();
            }
        });

        findViewById(R.id.btnCancelExpRsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelClicked();
            }
        });

        findViewById(R.id.btnLocProvExpRsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapClicked();
            }
        });

        // Runs after the listeners are set. It fills the views and assigns the view fields that
        // later callbacks use.
        setupView();

        // The menu starts hidden. menuClicked shows it through ConfigMenu.showMenu.
        findViewById(R.id.mnuMenuExpRsm).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The database callbacks build DBManager from AppDelegate.actActivity, and formatProgDate
        // reads preferences through it. Both depend on this assignment having been made for this
        // activity.
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();

        // Between them, the two branches run checkLoc for every expedient whose status equals
        // DicApp.strOpenStatus, whatever the provider and technician names hold. Any other status
        // skips the refresh.
        if ((!expData.strProv.isEmpty() || !expData.strTecNam.isEmpty()) && expData.strSta.equals(DicApp.strOpenStatus)) {

            // The overlay stays up until checkLoc's success or failure callback hides it.
            findViewById(R.id.reloverlayRsm).setVisibility(View.VISIBLE);

            //start downloading data expeditent.
            checkLoc();
        }else if ((expData.strProv.isEmpty() || expData.strTecNam.isEmpty()) && expData.strSta.equals(DicApp.strOpenStatus)) {
            findViewById(R.id.reloverlayRsm).setVisibility(View.VISIBLE);

            //start downloading data expeditent.
            checkLoc();
        }
    }

    //endregion Override Methods

    //region UI

    private void setupView(){

        // Without a service id nothing is loaded. The view fields that checkLoc and the cancel and
        // swipe callbacks use are still assigned.
        if (expData.intSerId <= 0) {
            imgStatus = findViewById(R.id.imgStatusExpRsm);
            btnCan = findViewById(R.id.btnCancelExpRsm);
            lblProvName = findViewById(R.id.lblProvExpRsm);
            return;
        }

        // One manager is passed to both setup methods. Each of them opens and closes it itself.
        DBManager manager = new DBManager(this);

        // setupData runs first. It may hide layProvExpRsm, and setupTopView then shows it again
        // when a provider or technician name exists.
        setupData(manager);

        setupTopView(manager);

        final SwipeButton swpBtnStatusExpRsm = findViewById(R.id.swpBtnStatusExpRsm);
        View laySwipeStatus = findViewById(R.id.laySwipeStatusExpRsm);
        // Hidden by default. Only a technician confirmation of "N" (confirm) or "F" (finish) shows
        // it, and any other value leaves no swipe action. refExp and refExpDat repeat this same
        // setup, so a change here belongs in all three.
        laySwipeStatus.setVisibility(View.GONE);

        if (expData.strConTec.equals("N")){

            // The text must be set before the style chain below, because setActionConfirmText
            // reads it back from the button.
            swpBtnStatusExpRsm.setText("Confirmar -->");
            laySwipeStatus.setVisibility(View.VISIBLE);

            SwipeButtonCustomItems swipeButtonCustomItems = new SwipeButtonCustomItems()
            {
                @Override
                public void onSwipeConfirm()
                {
                    // The overlay blocks the screen until the confirm request reports back.
                    findViewById(R.id.reloverlayRsm).setVisibility(View.VISIBLE);

                    Connection.ConnectionConfirmProvider connection = new Connection.ConnectionConfirmProvider();
                    connection.setConnectionConfirmProviderListener(new Connection.ConnectionConfirmProvider.ConnectionConfirmProviderListener() {
                        @Override
                        public void successFinish(String message) {
                            DBManager manager = new DBManager(AppDelegate.actActivity);
                            manager.open();
                            // The value stored as the confirmation is whatever config entry 3
                            // holds, not a fixed letter.
                            manager.UpdateExpConfirm(manager.loadConfig(3).strVal, expData.intApoExpId);
                            manager.close();

                            ((ImageView)findViewById(R.id.imgStatusExpRsm)).setImageResource(DicApp.intStsRes[2]);

                            findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                            findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", "Gracias por confirmar la llegada de tu proveedor. Cuando el servicio sea concluido a tu entera necesidad por favor confirma la finalización del servicio.");

                        }

                        @Override
                        public void failFinish(String message) {
                            findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", message);
                        }
                    });
                    // Starts the confirm request with the expedient id. The listener above handles
                    // both outcomes.
                    connection.startDownload(expData.intApoExpId);

                    // Set as soon as the request starts, not when it finishes, so the list reloads
                    // whether or not the confirmation succeeds.
                    ExpedientListActivity.blnReloadData = true;

                }
            };

            // The same gradient, width of 160 and confirm fraction of 0.7 are used in refExp and
            // refExpDat. Only the press text differs: here it is "Confirmar", and there it is
            // "Confirmar -->".
            swipeButtonCustomItems.
                    setButtonPressText("Confirmar").
                    setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)).
                    setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)).
                    setGradientColor2Width(160).
                    setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)).
                    setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)).
                    setActionConfirmDistanceFraction(0.7).
                    setActionConfirmText(swpBtnStatusExpRsm.getText().toString());

            swpBtnStatusExpRsm.setSwipeButtonCustomItems(swipeButtonCustomItems);
        }else if (expData.strConTec.equals("F")){

            swpBtnStatusExpRsm.setText("Finalizar servicio -->");
            laySwipeStatus.setVisibility(View.VISIBLE);

            SwipeButtonCustomItems swipeButtonCustomItems = new SwipeButtonCustomItems()
            {
                @Override
                public void onSwipeConfirm()
                {
                    DBManager manager = new DBManager(AppDelegate.actActivity);
                    manager.open();
                    // Finishing is recorded only in the local database, with no network call.
                    // expData.strSta is updated too, so later checks in this activity see the
                    // concluded status.
                    manager.updateExpedientForId("Concluida", expData.intApoExpId);
                    manager.close();
                    expData.strSta = "Concluida";

                    // Unlike the copies in refExp and refExpDat, this version hides the overlay
                    // after finishing.
                    findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);

                    //Mostrar el dialogo.
                    MessageManager msgManager = new MessageManager();
                    msgManager.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
                        @Override
                        public void onAcceptClicked() {



                        }

                        @Override
                        public void onCancelClicked() {



                        }

                        @Override
                        public void onCustomClicked(String btnName) {

                            // The button names compared here must match the "No" and "Si" labels
                            // passed to showCustomMessage below. "No" sets status image 4, the one
                            // used for concluded and cancelled expedients.
                            if (btnName.equals("No")){
                                imgStatus.setImageResource(DicApp.intStsRes[4]);
                                findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                                MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso","Gracias, si deseas calificar este servicio posteriormente busca la encuesta de servicio dentro del menú de ver mensajes");
                            }else if (btnName.equals("Si")){
                                findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);
                                // The static id is set before startActivity because
                                // SatisfactionSurveyActivity reads it from there.
                                SatisfactionSurveyActivity.intExpId = expData.intApoExpId;
                                Intent segueIntent = new Intent(ExpedientResumeActivity.this, SatisfactionSurveyActivity.class);
                                startActivity(segueIntent);
                            }


                        }
                    });
                    // Shows the survey question with two custom buttons, whose clicks reach
                    // onCustomClicked. The accept and cancel callbacks do nothing in this version.
                    msgManager.showCustomMessage(ExpedientResumeActivity.this, "Aviso", "¿Desea contestar la encuesta de satisfacción?", "No", "Si");

                    ExpedientListActivity.blnReloadData = true;
                    

                }
            };

            swipeButtonCustomItems.
                    setButtonPressText("Finalizar servicio").
                    setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)).
                    setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)).
                    setGradientColor2Width(160).
                    setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)).
                    setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)).
                    setActionConfirmDistanceFraction(0.7).
                    setActionConfirmText(swpBtnStatusExpRsm.getText().toString());

            swpBtnStatusExpRsm.setSwipeButtonCustomItems(swipeButtonCustomItems);

        }





    }

    //region UI Setup

    private void setupTopView(DBManager manager){

        // Both records are loaded before the views are touched, and the connection is closed right
        // away.
        manager.open();
        DBService service = manager.loadService(expData.intSerId);
        DBAssistance assistance = manager.loadAssistance(expData.intAssId);
        manager.close();

        ImageView imgGrpExpRsm = findViewById(R.id.imgGrpExpRsm);

        TextView lblServExpRsm  = findViewById(R.id.lblServExpRsm);

        // These fields are assigned here, or by setupView when there is no service. checkLoc and
        // the swipe callbacks use them, so one of the two must have run before either.
        imgStatus               = findViewById(R.id.imgStatusExpRsm);

        // btnLoc, swpBtnSta and layContProv are assigned only here, so the no-service branch of
        // setupView leaves them null.
        btnLoc = findViewById(R.id.btnLocProvExpRsm);
        btnCan = findViewById(R.id.btnCancelExpRsm);
        swpBtnSta = findViewById(R.id.swpBtnStatusExpRsm);
        layContProv = findViewById(R.id.layProvExpRsm);
        lblProvName = findViewById(R.id.lblProvExpRsm);

        // Group ids are used as 1-based indexes into intGrpRes. A group id of 1 selects element 0,
        // and an id of 0 would index -1.
        imgGrpExpRsm.setImageResource(DicApp.intGrpRes[assistance.intAssGroId-1]);

        // With no app name, the text after the first "-" in strNam is shown. For example, "A-B"
        // shows "B" and "A-B-C" also shows "B". A name with no "-" is shown whole.
        if (service.strNameApp.equals(""))
            lblServExpRsm.setText(service.strNam.split("-", -1)[service.strNam.contains("-") ? 1 : 0]);
        else
            lblServExpRsm.setText(service.strNameApp);

        // The status image is overwritten step by step, and the last matching rule wins. The order
        // is: 0 by default, 1 when a provider exists, 3 with tracking, 2 when confirmed, 4 when
        // concluded or cancelled, and 1 again for an open call-type service.
        imgStatus.setImageResource(DicApp.intStsRes[0]);

        ((TextView)findViewById(R.id.lblAddRsm)).setText(expData.strAdd);



        // A provider or a technician name is enough to show the provider block and the cancel
        // button.
        if (!expData.strProv.isEmpty() || !expData.strTecNam.isEmpty()){

            btnCan.setVisibility(View.VISIBLE);

            imgStatus.setImageResource(DicApp.intStsRes[1]);

            layContProv.setVisibility(View.VISIBLE);

            // The technician name is preferred. If it is empty, the provider name replaces it.
            lblProvName.setText(expData.strTecNam);

            if (expData.strTecNam.isEmpty()){
                lblProvName.setText(expData.strProv);
            }

            // A non-empty strApoTra shows the map button and the tracking image.
            if (!expData.strApoTra.isEmpty()) {
                btnLoc.setVisibility(View.VISIBLE);

                imgStatus.setImageResource(DicApp.intStsRes[3]);
            }

            // Both "Y" and "F" count as confirmed. That makes the cancel button skip the dialog
            // and sets image 2.
            if (expData.strConTec.equals("Y") || expData.strConTec.equals("F")){
                blnCall = true;

                imgStatus.setImageResource(DicApp.intStsRes[2]);
            }

        }

        // For a concluded status or either cancelled status, the cancel button, the swipe and the
        // map button are hidden, and image 4 overrides anything set above.
        if (expData.strSta.equals(DicApp.strStaConc) || expData.strSta.equals(DicApp.strCancelMomStatus) || expData.strSta.equals(DicApp.strCancelPosStatus)){
            btnCan.setVisibility(View.INVISIBLE);
            swpBtnSta.setVisibility(View.INVISIBLE);
            findViewById(R.id.btnLocProvExpRsm).setVisibility(View.INVISIBLE);

            imgStatus.setImageResource(DicApp.intStsRes[4]);
        }

        // This check runs last, so for an open call-type service image 1 replaces even the
        // confirmed image. The cancel button is then relabelled as a call button, although its
        // click still goes through cancelClicked.
        if (expData.strTypSer.equals(DicApp.strCallType) && expData.strSta.equals("Abierta")){

            blnCall = true;
            swpBtnSta.setVisibility(View.INVISIBLE);
            imgStatus.setImageResource(DicApp.intStsRes[1]);

            btnCan.setText("Llamar");
            btnCan.setBackground(getResources().getDrawable(R.drawable.btn_round_dark));
        }

    }

    /**
     * Fills the date labels and adds one cell per stored field. It uses the manager it is given
     * and keeps it open for the whole method, because loadDataField is called inside the loop.
     */
    private void setupData(DBManager manager){

        manager.open();
        ArrayList<DBExpedientFields> lstExpedientFields = manager.loadExpedientFields(expData.intApoExpId);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layContExpRsm = findViewById(R.id.layDataExpRsm);



        // The date shown is chosen in this order: the service date when it is not blank; otherwise
        // up to two programmed dates from the database; with no programmed dates, the registration
        // date.
        if (expData.strSerDat.trim().isEmpty()) {
            ArrayList<DBDatesProgram> lstDatesPrograms = manager.loadDatesProgram(expData.intApoExpId);
            // With one programmed date only the first label is filled. With three or more, only
            // the first two are shown.
            if (lstDatesPrograms.size() != 0){

                TextView lblDateOneDatRsm = findViewById(R.id.lblDateOneDatRsm);
                lblDateOneDatRsm.setText(formatProgDate(lstDatesPrograms.get(0).strDatVal));

                if (lstDatesPrograms.size()>1){
                    TextView lblDatTwRsm = findViewById(R.id.lblDatTwRsm);
                    lblDatTwRsm.setVisibility(View.VISIBLE);
                    lblDatTwRsm.setText(formatProgDate(lstDatesPrograms.get(1).strDatVal));
                }

            }else{
                TextView lblDateOneDatRsm = findViewById(R.id.lblDateOneDatRsm);
                lblDateOneDatRsm.setText(formatProgDate(expData.strRegDat));
            }
        }else{
            TextView lblDateOneDatRsm = findViewById(R.id.lblDateOneDatRsm);
            lblDateOneDatRsm.setText(formatProgDate(expData.strSerDat));
        }

        // Each stored field is matched to its field definition by intFieId. The definition's name
        // becomes the cell title and the stored value becomes the cell text.
        for (DBExpedientFields fie : lstExpedientFields){

            DBDataFields dataField = manager.loadDataField(fie.intFieId);

            // A field whose definition is missing is skipped without a cell.
            if (dataField == null){
                continue;
            }else{
                setExpRsmCellData(inflater, layContExpRsm, dataField.strNam, fie.strVal);
            }
        }

        manager.close();

        // The provider block is hidden if any one of the address, provider or technician name is
        // empty. setupTopView, which runs next, shows it again when either name is present.
        if (expData.strAdd.isEmpty() || expData.strProv.isEmpty() || expData.strTecNam.isEmpty())
            findViewById(R.id.layProvExpRsm).setVisibility(View.GONE);

    }

    private String formatProgDate(String date){

        // Two input patterns are tried: first date with time, then date only. The output is the
        // full weekday name, the day of the month and the time, formatted in the default locale.
        android.icu.text.SimpleDateFormat originalFormat = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        android.icu.text.SimpleDateFormat originalFormatWithoutTime = new android.icu.text.SimpleDateFormat("yyyy-MM-dd");
        android.icu.text.SimpleDateFormat targetFormat = new android.icu.text.SimpleDateFormat("EEEE dd HH:mm");
        StringBuilder sbDateProgram = new StringBuilder();

        try {
            // A value with time is split on spaces into weekday, day and time, then rejoined as
            // "weekday day, timehrs.". The time is followed directly by "hrs." with no space
            // between them.
            String formattedDate = targetFormat.format(originalFormat.parse(date));
            String[] strProgDate = formattedDate.split(" ");
            sbDateProgram.append(strProgDate[0]).append(" ");
            sbDateProgram.append(strProgDate[1]).append(", ");
            sbDateProgram.append(strProgDate[2]).append("hrs.");
        } catch (ParseException err) {
            // A date without time is formatted whole with the target pattern. Its time shows as
            // 00:00, with no comma and no "hrs.".
            try {
                sbDateProgram.append(targetFormat.format(originalFormatWithoutTime.parse(date)));
            } catch (ParseException error) {

                // When neither pattern parses, the error and the stored user email are sent to
                // Sentry, and "-" is returned as the label text.
                SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
                String email_user = prefs.getString("igs_user_email", "");
                Sentry.capture("Error user "+email_user+" en la actividad" + AppDelegate.actActivity.getClass() + error.toString());
                sbDateProgram.append("-");
            }
        }
        return sbDateProgram.toString();
    }

    /**
     * Inflates one title/value cell without attaching it, then inserts it into the given
     * container.
     */
    private void setExpRsmCellData(LayoutInflater inflater, LinearLayout container, String title, String value){

        View cell = inflater.inflate(R.layout.expedient_resume_cell, container, false);

        TextView lblTitle = cell.findViewById(R.id.lblTitleExpRsmCell);
        lblTitle.setText(title);

        TextView lblData  = cell.findViewById(R.id.lblDataExpRsmCell);
        lblData.setText(value);

        // Each cell is inserted just before the container's current last child, so that child
        // stays at the bottom and the cells keep their loop order. For example, with 3 children
        // the cell goes in at index 2. With an empty container the index is -1, and addView then
        // appends.
        container.addView(cell, container.getChildCount() - 1);


    }

    //endregion UI Setup

    //endregion UI

    //region Actions

    private void backClicked(){
        // Closes only this screen. The previous activity in the stack is shown again.
        finish();
    }

    private void menuClicked(){
        ((ConfigMenu)findViewById(R.id.mnuMenuExpRsm)).showMenu();
    }

    private void homeClicked(){

        // With FLAG_ACTIVITY_CLEAR_TOP, an existing GroupGrid in the task is brought forward and
        // the activities above it are closed.
        Intent segueIntent = new Intent( this,GroupGrid.class);
        segueIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(segueIntent);
    }

    private void contactIGSClicked(){
        AppDelegate.callIgs();
    }

    /**
     * blnCall decides the path. When it is true, the cancel screen opens at once. Otherwise a
     * confirmation dialog is shown first.
     */
    private void cancelClicked(){

        if (blnCall) {
            // The static field is set before startActivity because the cancel screen reads the
            // expedient from it.
            ExpedientCancelActivity.expData = expData;

            Intent segueIntent = new Intent(this, ExpedientCancelActivity.class);
            startActivity(segueIntent);
        }else{
            MessageManager mngr = new MessageManager();
            mngr.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
                @Override
                public void onAcceptClicked() {

                }

                // Only this callback carries on with cancelling. The accept and custom callbacks
                // do nothing.
                @Override
                public void onCancelClicked() {

                    if (expData.strProg.equals("Y")){                                               //Solo se pregunta la fecha de canelación en caso de ser un servicio de programación.

                        // Worked values: a result of -121 opens the cancel screen. A result of
                        // -120 or more, positive values included, cancels on the spot through the
                        // network call below.
                        if ((AppDelegate.minutesToDate(expData.strSerDat)) < -120) {                //Se verifica la diferencia de horas de 2 horas con -120 minitos que se usan para que de menas minutos con 2 horas, si vemos, si lo dejamos positivo 120 las horas menos 2 nos dan un numero positivo.
                            ExpedientCancelActivity.expData = expData;

                            Intent segueIntent = new Intent(ExpedientResumeActivity.this, ExpedientCancelActivity.class);
                            startActivity(segueIntent);
                        } else {

                            findViewById(R.id.reloverlayRsm).setVisibility(View.VISIBLE);

                            Connection.ConnectionCancelAssist connection = new Connection.ConnectionCancelAssist();
                            connection.setConnectionCancelAssistListener(new Connection.ConnectionCancelAssist.ConnectionCancelAssistListener() {
                                @Override
                                public void successFinish(String message) {
                                    DBManager manager = new DBManager(AppDelegate.actActivity);

                                    manager.open();
                                    // The status written after a direct cancel is whatever config
                                    // entry 78 holds.
                                    manager.updateExpedientForId(manager.loadConfig(78).strVal, expData.intApoExpId);
                                    manager.close();

                                    findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);

                                    findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                                    // After a direct cancel the button is hidden but the status
                                    // image is not changed, unlike the concluded or cancelled case
                                    // in setupTopView.
                                    btnCan.setVisibility(View.INVISIBLE);

                                    MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", message);
                                }

                                @Override
                                public void failFinish(String message) {
                                    findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                                    MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", message);
                                }
                            });
                            // The stage, sub-stage and comment sent come from StatusAssisApoloDic
                            // constants, not from anything the user entered.
                            connection.startDownload(expData.intApoExpId, StatusAssisApoloDic.strStatusEtapStatusAssis, StatusAssisApoloDic.intEtapStatusAssis, StatusAssisApoloDic.intEtapStatusAssisSubEtap35, StatusAssisApoloDic.strComEtapStatusAssis);
                        }
                    }else{
                        // A non-programmed service always goes to the cancel screen, with no time
                        // check.
                        ExpedientCancelActivity.expData = expData;

                        Intent segueIntent = new Intent(ExpedientResumeActivity.this, ExpedientCancelActivity.class);
                        startActivity(segueIntent);
                    }
                }

                @Override
                public void onCustomClicked(String btnName) {
                }
            });

            // The two-button dialog. The flow continues only in onCancelClicked above.
            mngr.showDoubleMessage(this, "Aviso", "¿Desea cancelar el servicio?");
        }
    }

    private void mapClicked(){

        Intent segueIntent = new Intent(this, MapsTrackingActivity.class);
        // The tracking screen receives the expedient id, the user's coordinates, the address and
        // the assistance id as extras under these keys.
        segueIntent.putExtra("expId", expData.intApoExpId);
        segueIntent.putExtra("latUsr", expData.strLat);
        segueIntent.putExtra("longUsr", expData.strLon);
        segueIntent.putExtra("add", expData.strAdd);
        segueIntent.putExtra("assisId", expData.intAssId);
        startActivity(segueIntent);
    }

    //endregion Actions

    //region Data Resume Update

    private void refExp(){

        // The id is kept before the static field is replaced, because it is the key for the
        // reload.
        int expId = expData.intApoExpId;

        expData = new DBExpedients();
        DBManager manager = new DBManager(AppDelegate.actActivity);
        manager.open();
        // The whole expedient is reloaded from the database. This picks up what checkLoc stored
        // there, such as the provider names, which checkLoc does not copy into expData.
        expData = manager.loadExpedient(expId);
        manager.close();

        // Only the swipe button is rebuilt from the reloaded data. The status image, labels and
        // cancel button keep their current state.
        final SwipeButton swpBtnStatusExpRsm = findViewById(R.id.swpBtnStatusExpRsm);
        View laySwipeStatus = findViewById(R.id.laySwipeStatusExpRsm);
        laySwipeStatus.setVisibility(View.GONE);

        // Same as in setupView, except that the finish branch below also opens when strFinProv is
        // "Y".
        if (expData.strConTec.equals("N")){

            swpBtnStatusExpRsm.setText("Confirmar -->");
            laySwipeStatus.setVisibility(View.VISIBLE);

            SwipeButtonCustomItems swipeButtonCustomItems = new SwipeButtonCustomItems()
            {
                @Override
                public void onSwipeConfirm()
                {
                    findViewById(R.id.reloverlayRsm).setVisibility(View.VISIBLE);

                    Connection.ConnectionConfirmProvider connection = new Connection.ConnectionConfirmProvider();
                    connection.setConnectionConfirmProviderListener(new Connection.ConnectionConfirmProvider.ConnectionConfirmProviderListener() {
                        @Override
                        public void successFinish(String message) {

                            DBManager manager = new DBManager(AppDelegate.actActivity);
                            manager.open();
                            // As in setupView, the stored confirmation value comes from config
                            // entry 3.
                            manager.UpdateExpConfirm(manager.loadConfig(3).strVal, expData.intApoExpId);
                            manager.close();

                            ((ImageView)findViewById(R.id.imgStatusExpRsm)).setImageResource(DicApp.intStsRes[2]);

                            findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                            findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", "Gracias por confirmar la llegada de tu proveedor. Cuando el servicio sea concluido a tu entera necesidad por favor confirma la finalización del servicio.");

                        }

                        @Override
                        public void failFinish(String message) {
                            findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", message);
                        }
                    });
                    connection.startDownload(expData.intApoExpId);

                    // Set when the request starts, not after it succeeds.
                    ExpedientListActivity.blnReloadData = true;

                }
            };

            swipeButtonCustomItems.
                    setButtonPressText("Confirmar -->").
                    setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)).
                    setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)).
                    setGradientColor2Width(160).
                    setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)).
                    setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)).
                    setActionConfirmDistanceFraction(0.7).
                    setActionConfirmText(swpBtnStatusExpRsm.getText().toString());

            swpBtnStatusExpRsm.setSwipeButtonCustomItems(swipeButtonCustomItems);
        }else if (expData.strConTec.equals("F") || expData.strFinProv.equals("Y")){

            swpBtnStatusExpRsm.setText("Finalizar servicio -->");
            laySwipeStatus.setVisibility(View.VISIBLE);

            SwipeButtonCustomItems swipeButtonCustomItems = new SwipeButtonCustomItems()
            {
                @Override
                public void onSwipeConfirm()
                {
                    // As in setupView, finishing is recorded locally with "Concluida". This copy
                    // does not hide the overlay.
                    DBManager manager = new DBManager(AppDelegate.actActivity);
                    manager.open();
                    manager.updateExpedientForId("Concluida", expData.intApoExpId);
                    manager.close();
                    expData.strSta = "Concluida";

                    //Mostrar el dialogo.
                    MessageManager msgManager = new MessageManager();
                    msgManager.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
                        @Override
                        public void onAcceptClicked() {

                           // Unlike the setupView and refExpDat copies, the accept callback here
                           // hides the swipe.
                           findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                        }

                        @Override
                        public void onCancelClicked() {



                        }

                        @Override
                        public void onCustomClicked(String btnName) {

                            // The names checked here match the "No" and "Si" labels passed to
                            // showCustomMessage below.
                            if (btnName.equals("No")){
                                imgStatus.setImageResource(DicApp.intStsRes[4]);

                                findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                                MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso","Gracias, si deseas calificar este servicio posteriormente busca la encuesta de servicio dentro del menú de ver mensajes");
                            }else if (btnName.equals("Si")){

                                findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                                // The survey activity reads the expedient id from this static
                                // field, so it is set before startActivity.
                                SatisfactionSurveyActivity.intExpId = expData.intApoExpId;
                                Intent segueIntent = new Intent(ExpedientResumeActivity.this, SatisfactionSurveyActivity.class);
                                startActivity(segueIntent);



                            }


                        }
                    });
                    msgManager.showCustomMessage(ExpedientResumeActivity.this, "Aviso", "¿Desea contestar la encuesta de satisfacción?", "No", "Si");

                    ExpedientListActivity.blnReloadData = true;

                }
            };

            swipeButtonCustomItems.
                    setButtonPressText("Finalizar servicio -->").
                    setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)).
                    setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)).
                    setGradientColor2Width(160).
                    setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)).
                    setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)).
                    setActionConfirmDistanceFraction(0.7).
                    setActionConfirmText(swpBtnStatusExpRsm.getText().toString());

            swpBtnStatusExpRsm.setSwipeButtonCustomItems(swipeButtonCustomItems);

        }

    }

    /**
     * Public, and it runs refExp on the UI thread through runOnUiThread, so it can be called from
     * a non-UI thread.
     */
    public void refLoadExp(){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refExp();
            }
        });
    }

    //endregion Data Resume Upadte

    public void checkLoc(){

        // Asks the server about this expedient. On success the JSON is applied in five steps:
        // provider and technician, tracking time, service date, technician confirmation, and
        // provider-finalized flag. Each step updates the views and the local database. refExpDat
        // then rebuilds the swipe button and the overlay is hidden.
        Downloader.DownloaderCoordinatesCheck downloader = new Downloader.DownloaderCoordinatesCheck();
        downloader.setDownloaderCoordinatesCheck(new Downloader.DownloaderCoordinatesCheck.DownloaderCoordinatesCheckListener() {
            @Override
            public void successFinish(String latitud, String longitude, String time, JSONObject jsonObject) {

                try {
                    // org.json's getInt and getString throw JSONException when a key is missing.
                    // The catch then skips every later step in this block.
                    if (jsonObject.getInt("technician_id") != 0){

                        findViewById(R.id.layProvExpRsm).setVisibility(View.VISIBLE);

                        // The technician name is shown, and the provider name takes its place when
                        // the technician name is empty.
                        lblProvName.setText(jsonObject.getString("technical_name"));

                        if (jsonObject.getString("technical_name").isEmpty()){
                            lblProvName.setText(jsonObject.getString("provider"));
                        }

                        imgStatus.setImageResource(DicApp.intStsRes[1]);

                        // The listener passes absent values as the string "null", so they are
                        // compared as text. Any other time value sets image 3, stores the time and
                        // shows the map button.
                        if (!time.equals("null")){

                            imgStatus.setImageResource(DicApp.intStsRes[3]);

                            DBManager manager = new DBManager(AppDelegate.actActivity);
                            manager.open();
                            manager.UpdateExpTrac(expData.intApoExpId, time);
                            manager.close();
                            findViewById(R.id.btnLocProvExpRsm).setVisibility(View.VISIBLE);
                        }


                        // A non-empty service_date replaces the shown dates with that single date
                        // and hides the second date label.
                        if (!jsonObject.getString("service_date").isEmpty()) {

                            ((TextView)findViewById(R.id.lblDateOneDatRsm)).setText(formatProgDate(jsonObject.getString("service_date")));
                            findViewById(R.id.lblDatTwRsm).setVisibility(View.GONE);


                            // This uses the confirmation value held before this response. The
                            // confirm_technician step below may change it.
                            if (expData.strConTec.equals("Y") || expData.strConTec.equals("F")){
                                blnCall = true;

                                imgStatus.setImageResource(DicApp.intStsRes[2]);
                            }

                        }


                        // The provider, technician and service date are written to the database
                        // only. expData keeps its old names until refExp reloads it.
                        DBManager manager = new DBManager(AppDelegate.actActivity);
                        manager.open();
                        manager.UpdateExpProv(expData.intApoExpId, jsonObject.getString("provider"), jsonObject.getString("technical_name"), jsonObject.getString("service_date"));
                        manager.close();


                    }


                    // This step runs even when technician_id is 0. Coordinates other than "null"
                    // store the tracking time and show the map button.
                    if (!latitud.equals("null") && !longitude.equals("null")){

                        DBManager manager = new DBManager(AppDelegate.actActivity);
                        manager.open();
                        manager.UpdateExpTrac(expData.intApoExpId, time);
                        manager.close();
                        findViewById(R.id.btnLocProvExpRsm).setVisibility(View.VISIBLE);

                    }

                    // An empty confirm_technician leaves the current value. "Y" or "F" is also
                    // saved locally, sets blnCall and sets image 2.
                    if (!jsonObject.getString("confirm_technician").isEmpty()) {
                        expData.strConTec = jsonObject.getString("confirm_technician");

                        if (expData.strConTec.equals("Y") || expData.strConTec.equals("F")){
                            blnCall = true;

                            imgStatus.setImageResource(DicApp.intStsRes[2]);

                            DBManager manager = new DBManager(AppDelegate.actActivity);
                            manager.open();
                            manager.UpdateExpConfirm(jsonObject.getString("confirm_technician"), expData.intApoExpId);
                            manager.close();
                        }

                    }

                    // Copied into expData only. refExpDat reads it to decide whether the finish
                    // swipe is shown.
                    expData.strFinProv = jsonObject.getString("provider_finalized");

                } catch (JSONException e) {
                    // As in formatProgDate, the stored user email is sent to Sentry with the
                    // error.
                    SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
                    String email_user = prefs.getString("igs_user_email", "");
                    Sentry.capture("Error user "+email_user+" en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
                    e.printStackTrace();
                }

                // This runs after the try block even when parsing failed partway, so the swipe
                // reflects whatever fields were applied.
                refExpDat();

                findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);

            }
            @Override
            public void failFinish(String message, String error) {

                // A failed download only hides the overlay. The screen keeps what setupView
                // showed.
                findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);

            }


        });
        downloader.startDownload(expData.intApoExpId);
    }

    /**
     * Rebuilds the swipe button from expData as it stands after checkLoc, without reloading from
     * the database. Otherwise it matches refExp, including the extra finish case when strFinProv
     * is "Y".
     */
    private void refExpDat(){

        final SwipeButton swpBtnStatusExpRsm = findViewById(R.id.swpBtnStatusExpRsm);
        View laySwipeStatus = findViewById(R.id.laySwipeStatusExpRsm);
        // Hidden first, so a confirmation value that is neither "N" nor "F", with strFinProv not
        // "Y", leaves no swipe.
        laySwipeStatus.setVisibility(View.GONE);

        // "N" comes first, so an expedient with "N" shows the confirm swipe even when strFinProv
        // is "Y".
        if (expData.strConTec.equals("N")){

            swpBtnStatusExpRsm.setText("Confirmar -->");
            laySwipeStatus.setVisibility(View.VISIBLE);

            SwipeButtonCustomItems swipeButtonCustomItems = new SwipeButtonCustomItems()
            {
                @Override
                public void onSwipeConfirm()
                {
                    findViewById(R.id.reloverlayRsm).setVisibility(View.VISIBLE);

                    Connection.ConnectionConfirmProvider connection = new Connection.ConnectionConfirmProvider();
                    connection.setConnectionConfirmProviderListener(new Connection.ConnectionConfirmProvider.ConnectionConfirmProviderListener() {
                        @Override
                        public void successFinish(String message) {

                            DBManager manager = new DBManager(AppDelegate.actActivity);
                            manager.open();
                            manager.UpdateExpConfirm(manager.loadConfig(3).strVal, expData.intApoExpId);
                            manager.close();

                            ((ImageView)findViewById(R.id.imgStatusExpRsm)).setImageResource(DicApp.intStsRes[2]);

                            findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                            findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", "Gracias por confirmar la llegada de tu proveedor. Cuando el servicio sea concluido a tu entera necesidad por favor confirma la finalización del servicio.");

                        }

                        @Override
                        public void failFinish(String message) {
                            findViewById(R.id.reloverlayRsm).setVisibility(View.GONE);
                            MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso", message);
                        }
                    });
                    connection.startDownload(expData.intApoExpId);

                    // Set when the request starts, whatever its result.
                    ExpedientListActivity.blnReloadData = true;

                }
            };

            swipeButtonCustomItems.
                    setButtonPressText("Confirmar -->").
                    setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)).
                    setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)).
                    setGradientColor2Width(160).
                    setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)).
                    setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)).
                    setActionConfirmDistanceFraction(0.7).
                    setActionConfirmText(swpBtnStatusExpRsm.getText().toString());

            swpBtnStatusExpRsm.setSwipeButtonCustomItems(swipeButtonCustomItems);
        }else  if (expData.strConTec.equals("F") || expData.strFinProv.equals("Y")) {

            swpBtnStatusExpRsm.setText("Finalizar servicio -->");
            laySwipeStatus.setVisibility(View.VISIBLE);

            SwipeButtonCustomItems swipeButtonCustomItems = new SwipeButtonCustomItems()
            {
                @Override
                public void onSwipeConfirm()
                {
                    // Finishing is recorded locally only, and expData.strSta is updated so later
                    // checks in this activity see it.
                    DBManager manager = new DBManager(AppDelegate.actActivity);
                    manager.open();
                    manager.updateExpedientForId("Concluida", expData.intApoExpId);
                    manager.close();
                    expData.strSta = "Concluida";

                    //Mostrar el dialogo.
                    MessageManager msgManager = new MessageManager();
                    msgManager.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {
                        @Override
                        public void onAcceptClicked() {



                        }

                        @Override
                        public void onCancelClicked() {



                        }

                        @Override
                        public void onCustomClicked(String btnName) {

                            // The names checked here match the "No" and "Si" labels passed to
                            // showCustomMessage below.
                            if (btnName.equals("No")){
                                imgStatus.setImageResource(DicApp.intStsRes[4]);
                                findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);

                                MessageManager.showStaticMessage(ExpedientResumeActivity.this, "Aviso","Gracias, si deseas calificar este servicio posteriormente busca la encuesta de servicio dentro del menú de ver mensajes");
                            }else if (btnName.equals("Si")){
                                findViewById(R.id.laySwipeStatusExpRsm).setVisibility(View.GONE);
                                // The survey activity reads the expedient id from this static
                                // field, so it is set before startActivity.
                                SatisfactionSurveyActivity.intExpId = expData.intApoExpId;
                                Intent segueIntent = new Intent(ExpedientResumeActivity.this, SatisfactionSurveyActivity.class);
                                startActivity(segueIntent);
                            }


                        }
                    });
                    msgManager.showCustomMessage(ExpedientResumeActivity.this, "Aviso", "¿Desea contestar la encuesta de satisfacción?", "No", "Si");


                    // Marks the list for reload as soon as the finish is recorded, before the user
                    // answers the dialog.
                    ExpedientListActivity.blnReloadData = true;

                }
            };

            swipeButtonCustomItems.
                    setButtonPressText("Finalizar servicio -->").
                    setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)).
                    setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)).
                    setGradientColor2Width(160).
                    setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)).
                    setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)).
                    setActionConfirmDistanceFraction(0.7).
                    setActionConfirmText(swpBtnStatusExpRsm.getText().toString());

            swpBtnStatusExpRsm.setSwipeButtonCustomItems(swipeButtonCustomItems);

        }
    }
}
