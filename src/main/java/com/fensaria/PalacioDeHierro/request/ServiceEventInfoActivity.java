/*
 * Shows the assistance info screen for the service held in AppDelegate.srvData, and strTypeService
 * picks one of two paths through it. For any type other than "call", onCreate asks the server for
 * the used and maximum event counts, then sets _Available and the screen text; the next button
 * later either calls through AppDelegate.callIgs or opens UserMapsActivity. For "call", onCreate
 * reads the device location into srvData. The next button then opens an existing expedient, or
 * fills srvData from the user profile and config and creates an assistance that ends in
 * ExpedientCancelActivity. A grey overlay covers the screen while each server request runs.
 */
package com.fensaria.PalacioDeHierro.request;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.ServiceData;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.historic.ExpedientCancelActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientResumeActivity;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceEventInfoActivity extends Activity {

    /**
     * Created only in the "call" branch of onCreate. myubicationClient reads it, so that method
     * must not run before this assignment.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Never assigned, so it keeps the int default 0, which is the request code myubicationClient
     * sends. onRequestPermissionsResult does not compare request codes.
     */
    private int MY_PERMISSIONS_REQUEST_LOCATION;

    /**
     * When true, the next button places a call through AppDelegate.callIgs instead of opening the
     * map. Only the server reply handlers in onCreate set it, and nothing here sets it back to
     * false, so each new instance starts with false.
     */
    public boolean _Available;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fensaria.PalacioDeHierro.R.layout.service_event_info_view);
        // Other code reads the current activity from this static field, including the DBManager in
        // the reply handler below. onResume sets it again when the screen comes back to the front.
        AppDelegate.actActivity = this;

        //Petición del servicio de asistencia
        if(!AppDelegate.srvData.strTypeService.equals("call")) {
            // The overlay stays up until successFinish or failFinish hides it.
            findViewById(R.id.reloverlayEveInfo).setVisibility(View.VISIBLE);

            Connection.ConnectionServiceEvent conServEve = new Connection.ConnectionServiceEvent();
            conServEve.setServEventListener(new Connection.ConnectionServiceEvent.ServiceEventListener() {
                @Override
                public void successFinish(String strRes) {
                    // This exact reply is not handled as a failure. The local database chooses
                    // between the "no events yet" text, which leaves _Available false so the
                    // button opens the map, and the call text, which sets _Available to true.
                    if (strRes.equals("Error en los datos")) {
                        DBManager manager = new DBManager(AppDelegate.actActivity);
                        manager.open();
                        if (manager.verifyServiceUserForID(AppDelegate.srvData.intSerId)) {
                            TextView txtMaxs = findViewById(R.id.lblInfoEvent);
                            txtMaxs.setText("Aún no tienes eventos creados, puedes crear uno ahora.");
                        }else{
                            _Available = true;
                            TextView txtMaxs = findViewById(R.id.lblInfoEvent);
                            txtMaxs.setText("Hola, en breve tu llamada pasará con un asesor para solicitar la asistencia. Está puede tener algún costo adicional. Gracias.");
                        }
                        manager.close();
                    } else {
                        // The reply needs at least three parts separated by ": ", with the counts
                        // as the first word of parts 1 and 2. For example, "X: 3 usados: 5 max"
                        // gives used 3 and max 5. A reply with fewer parts or a non-numeric count
                        // is handled as a failure.
                        String[] parts = strRes.split(": ");
                        if (parts.length < 3 || !parts[1].split(" ")[0].matches("\\d+") || !parts[2].split(" ")[0].matches("\\d+")) {
                            // failFinish hides the overlay itself, so returning early leaves
                            // nothing visible behind.
                            failFinish(strRes);
                            return;
                        }
                        String message = parts[0];
                        String maxAssistance = parts[1];
                        String maxEvent = parts[2];

                        String assistanceresult = maxAssistance.split(" ")[0];
                        String eventResult = maxEvent.split(" ")[0];

                        // When used is at or above max, the button becomes a call: used 5 and max
                        // 5 gives the call text. With used 3 and max 5 the two counts are shown
                        // and _Available stays false, so the button opens the map.
                        if(Integer.parseInt(assistanceresult) >= Integer.parseInt(eventResult)){
                            _Available = true;
                            Button btnNext = findViewById(R.id.btnNextEvent);
                            btnNext.setText("Llamar");

                            TextView txtMaxs = findViewById(R.id.lblInfoEvent);
                            txtMaxs.setText("Has alcanzado el número máximo de asistencias disponibles. En breve serás contactado con un asesor para solicitar la asistencia. Está puede tener algùn costo adicional. Gracias.");
                        } else {
                            TextView txtMaxs = findViewById(R.id.lblInfoEvent);
                            String strText = "";
                            strText += "Número de eventos usados:";
                            strText += assistanceresult;
                            strText += ". Número de eventos máximos: ";
                            strText += eventResult;
                            strText += ". Eventos en combinación";
                            txtMaxs.setText(strText);
                        }
                    }
                    // Reached from both success branches. The parse-failure return depends on
                    // failFinish to hide the overlay instead.
                    findViewById(R.id.reloverlayEveInfo).setVisibility(View.GONE);
                }

                @Override
                public void failFinish(String strErr) {
                    // Any failure, from the network or from parsing the reply, falls back to the
                    // call path with its paid-service text.
                    _Available = true;
                    Button btnNext = findViewById(R.id.btnNextEvent);
                    btnNext.setText("Llamar");

                    TextView txtMaxs = findViewById(R.id.lblInfoEvent);
                    txtMaxs.setText("Ya no tienes eventos disponibles, te contactaremos con atención a clientes para poder brindar este servicio con costo. dar click en solicitar asistencia para realizar llamada.");
                    findViewById(R.id.reloverlayEveInfo).setVisibility(View.GONE);
                }
            });
            // The reply arrives later through the listener, so the rest of onCreate runs with the
            // overlay shown and _Available still false.
            conServEve.startDownload();
        }else{
            TextView txtMaxs = findViewById(R.id.lblInfoEvent);
            txtMaxs.setText("Haz clic en solicitar para programar el servicio");
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Reads the location now, or asks for permission and reads it later in
            // onRequestPermissionsResult.
            myubicationClient();
        }

        //Imagen del servicio
        ImageView imgService = findViewById(R.id.imgSerEventInfo);
        // intGrpIcon is used as a drawable resource id.
        imgService.setImageResource(AppDelegate.srvData.intGrpIcon);

        //Menús
        findViewById(R.id.btnBackSerEventInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClicked();
            }
        });

        findViewById(R.id.btnHomeSerEventInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeClicked();
            }
        });

        findViewById(R.id.btnNextEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestService();
            }
        });

        findViewById(R.id.btnMenuSerEventInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        findViewById(R.id.btnEmergencyAssis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ServiceEventInfoActivity.this, EmergencyActivity.class);
            }
        });
        findViewById(R.id.btnEmergencyAssis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ServiceEventInfoActivity.this, EmergencyActivity.class);
                startActivity(i);

            }
        });

        // The config menu starts hidden, and menuClicked shows it.
        findViewById(R.id.mnuMenuEveInf).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen again as the current activity after the user returns from another
        // screen, before push notifications are handled.
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    //region --- Menus control ---

    private void menuClicked() {
        ((ConfigMenu)findViewById(R.id.mnuMenuEveInf)).showMenu();
    }

    private void backClicked() {
        finish();
    }

    private void homeClicked() {
        Intent i = new Intent(ServiceEventInfoActivity.this, GroupGrid.class);
        // CLEAR_TOP goes back to an existing GroupGrid in the task and finishes the screens above
        // it, this one included.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    //endregion

    private void requestService() {
        // Same split as in onCreate: non-call services act on the _Available value set by the
        // server reply.
        if(!AppDelegate.srvData.strTypeService.equals("call")) {
            if(_Available) {
                AppDelegate.callIgs();
            } else {
                // Category "1" is stored in the shared srvData before the map screen opens.
                AppDelegate.srvData.strCategory = "1";
                Intent i = new Intent(this, UserMapsActivity.class);
                startActivity(i);
            }
        }else{

            DBManager manager = new DBManager(this);
            manager.open();
            // An existing expedient for this service and type is shown instead of creating a new
            // one, and the first row returned is the one used.
            ArrayList<DBExpedients> arrExp = manager.SelectExpedientCall(AppDelegate.srvData.intSerId, AppDelegate.srvData.strTypeService);
            if(arrExp.size() != 0) {
                ExpedientResumeActivity.expData = arrExp.get(0);
                Intent i = new Intent(this, ExpedientResumeActivity.class);
                startActivity(i);
            } else {
                // The config value 2 replaces this a few steps below, before the request is sent.
                AppDelegate.srvData.strProgrammed = "N";
                AppDelegate.srvData.arrProgramHours = new ArrayList<>();
                Calendar c = Calendar.getInstance();
                // The two entries make a window from now to one hour later. At 23:30 the end moves
                // to 00:30 of the next day, because Calendar.add carries the overflow.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                AppDelegate.srvData.arrProgramHours.add(sdf.format(c.getTime()));
                c.add(Calendar.HOUR_OF_DAY, 1);
                AppDelegate.srvData.arrProgramHours.add(sdf.format(c.getTime()));

                // Fills arrServFld from the user profile before ConnectionCreateAssistance starts.
                initDataForm();
                AppDelegate.srvData.strProgrammed = manager.loadConfig(2).strVal;
                AppDelegate.srvData.strCategory = manager.loadConfig(17).strVal;
                findViewById(R.id.reloverlayEveInfo).setVisibility(View.VISIBLE);
                Connection.ConnectionCreateAssistance conServEve = new Connection.ConnectionCreateAssistance();
                conServEve.setCreateAssistanceListener(new Connection.ConnectionCreateAssistance.CreateAssistanceListener() {
                    @Override
                    public void successFinish(String response) {
                        findViewById(R.id.reloverlayEveInfo).setVisibility(View.GONE);
                        // The id is the second piece of the reply split on dots, so "OK.42" gives
                        // 42. A reply with no dot makes temp[1] throw, and a non-numeric piece
                        // makes parseInt throw.
                        String[] temp = response.split("\\.");
                        String id  = temp[1];

                        // A new manager is opened here because the outer one is closed as soon as
                        // startDownload returns.
                        DBManager manager = new DBManager(getBaseContext());
                        manager.open();
                        DBExpedients arrExp = manager.loadExpedient(Integer.parseInt(id));
                        manager.close();

                        ExpedientCancelActivity.expData = arrExp;

                        Intent i = new Intent(ServiceEventInfoActivity.this, ExpedientCancelActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void failFinish(String err) {
                        findViewById(R.id.reloverlayEveInfo).setVisibility(View.GONE);
                        MessageManager.showStaticMessage(ServiceEventInfoActivity.this, "Aviso", err);
                    }
                });
                conServEve.startDownload();
            }
            // Closed once the request has started; the callbacks open their own managers.
            manager.close();
        }
    }

    /**
     * Builds arrServFld directly from the stored user profile for the call path, so no form screen
     * is shown. Field ids 1 to 7 take strUserName, strApellido, strTelefono1, strPais,
     * strProvincia, strZona and strEmail, in the order loadFields returns them. Any other id is
     * skipped, and objOpt is emptied as well.
     */
    private void initDataForm()
    {
        DBManager manager = new DBManager(this);
        manager.open();

        ArrayList<DBDataFields> arrFieldsCell;

        arrFieldsCell = manager.loadFields(AppDelegate.srvData.intSerId);

        manager.close();

        AppDelegate.srvData.objOpt = new ArrayList<>();
        AppDelegate.srvData.arrServFld = new ArrayList<>();

        for(DBDataFields lDFF : arrFieldsCell)
        {
            if(lDFF.intDatFieId == 1)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strUserName);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }
            else if(lDFF.intDatFieId == 2)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strApellido);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }
            else if(lDFF.intDatFieId == 3)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strTelefono1);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }
            else if(lDFF.intDatFieId == 4)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strPais);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }

            else if(lDFF.intDatFieId == 5)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strProvincia);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }
            else if(lDFF.intDatFieId == 6)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strZona);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }
            else if(lDFF.intDatFieId == 7)
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(lDFF.intDatFieId), AppDelegate.useUserData.strEmail);
                AppDelegate.srvData.arrServFld.add(lSFt);
            }


        }

    }

    /**
     * Coordinates and address reach srvData only when a last known location exists. A null
     * location leaves the earlier values in place.
     */
    private void myubicationClient() {
        // Permission is requested only when neither fine nor coarse location is granted. In that
        // case onRequestPermissionsResult reads the location once it is granted.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if(location != null) {
                        // The geocoder lookup runs synchronously here, so strAddressMap is set
                        // before the coordinates are stored.
                        getAddressFromLocation(location.getLatitude(), location.getLongitude());
                        AppDelegate.srvData.strLatitude = String.valueOf(location.getLatitude());
                        AppDelegate.srvData.strLongitude = String.valueOf(location.getLongitude());
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted in the dialog myubicationClient opened: the location is read now.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            myubicationClient();
        }
    }

    /**
     * Joins the street, number, sub-locality, postal code and admin area of the first match.
     * Missing parts appear as "null" through string concatenation, and no match gives "No hay
     * resultados". An IOException from the geocoder is passed to the caller.
     */
    private String reverseGeocoding(double lat, double lang, int max) throws IOException {
        Geocoder geocoder = new Geocoder(ServiceEventInfoActivity.this);
        List<Address> addressList = geocoder.getFromLocation(lat, lang, max);
        Address address = addressList == null || addressList.isEmpty() ? null : addressList.get(0);
        return address == null ? "No hay resultados" : address.getThoroughfare() + " " + address.getSubThoroughfare() + ", "
                + address.getSubLocality() + ", " + address.getPostalCode() + " " + address.getAdminArea();
    }

    /**
     * Stores the first address line plus a trailing space in strAddressMap, or a placeholder when
     * there is no match. On IOException the previous value is kept and the error is reported to
     * Sentry together with the stored user email.
     */
    private void getAddressFromLocation( double lat, double lang) {

        Geocoder geocoder = new Geocoder(this);
        List<Address> list = null;
        try {
            list = geocoder.getFromLocation(lat, lang, 1);

            if(list != null && list.size() > 0){
                Address address = list.get(0);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(address.getAddressLine(0)).append(" ");
                AppDelegate.srvData.strAddressMap = stringBuilder.toString();
            } else {
                // An empty result still overwrites any earlier address with this placeholder.
                AppDelegate.srvData.strAddressMap = "Searching Current Address";;
            }
        } catch (IOException e) {
            // Reads the preferences through AppDelegate.actActivity, which onCreate and onResume
            // set to this screen.
            SharedPreferences sharedPreferences = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
            String strUser = sharedPreferences.getString("igs_user_email", "");
            Sentry.capture("Error user " + strUser + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
            e.printStackTrace();
        };


    }
}
