/*
 * LISTS THE SERVICES OF ONE ASSISTANCE WITHIN THE CURRENT PLAN AND STARTS A REQUEST FOR THE
 * SERVICE THE USER TAPS. IT READS THE GROUP ICON, ASSISTANCE NAME, ASSISTANCE ID AND PLAN ID FROM
 * APPDELEGATE.SRVDATA, SO OTHER SCREENS MUST FILL THOSE FIRST. SETUPVIEW LOADS THE MATCHING
 * DBSERVICE ROWS AND ARRADAPSERVICE TURNS THEM INTO LIST ROWS. A ROW TAP WRITES THE SERVICE ID,
 * NAME AND TYPE BACK INTO SRVDATA. IT THEN OPENS EITHER SERVICEEVENTINFOACTIVITY, WITH THE EVENT
 * DATE SET TO NOW, OR DATEEVENTACTIVITY, DEPENDING ON THE SERVICE'S STREVNDAT FLAG.
 */
package com.fensaria.PalacioDeHierro.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBService;
import com.fensaria.PalacioDeHierro.request.DateEventActivity;
import com.fensaria.PalacioDeHierro.request.ServiceEventInfoActivity;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

// SERVICES LIST FOR ASSISTANCE
public class ServicesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SHOW LAYOUT SERVICES
        setContentView(R.layout.services_view);

        // ASIGN GROUP ICON
        ImageView imgService = findViewById(R.id.imgService);
        // INTGRPICON IS USED AS A DRAWABLE RESOURCE ID, NOT AS IMAGE DATA.
        imgService.setImageResource(AppDelegate.srvData.intGrpIcon);

        // ASIGN NAME GROUP
        TextView lblNameGroup = findViewById(R.id.lblNameGroupService);
        lblNameGroup.setText(AppDelegate.srvData.strNameAssist);

        // BACK BUTTON
        View btnBack = findViewById(R.id.btnBackService);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClicked();
            }
        });

        // HOME BUTTON
        View btnHome = findViewById(R.id.btnHomeService);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeClicked();
            }
        });

        // MENU BUTTON
        View btnMenu = findViewById(R.id.btnMenuService);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        View btnEmergency = findViewById(R.id.btnEmergencyAssis);
        btnEmergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ServicesActivity.this, EmergencyActivity.class);
                ServicesActivity.this.startActivity(i);
            }
        });
        // THE CONFIGMENU STAYS HIDDEN UNTIL MENUCLICKED CALLS SHOWMENU ON THE SAME VIEW.
        View mnuMenu = findViewById(R.id.mnuMenuServ);
        mnuMenu.setVisibility(View.GONE);

        // SETUP VIEW
        setupView();
    }

    /**
     * SETS THE SHARED ACTIVITY REFERENCE AGAIN ON EVERY RETURN, BECAUSE THE SCREENS THIS ONE OPENS
     * CAN CHANGE IT.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // RESTART ACTIVITY TO DELEGATE
        AppDelegate.actActivity = ServicesActivity.this;
        AppDelegate.PushNotification();
    }

    // BACK CLICKED
    private void backClicked() {
        // CLOSES ONLY THIS SCREEN AND RETURNS TO WHATEVER STARTED IT.
        finish();
    }

    // MENU CLICKED
    private void menuClicked() {
        ConfigMenu mnu = findViewById(R.id.mnuMenuServ);
        mnu.showMenu();
    }

    // HOME CLICKED
    private void homeClicked() {
        // WITH FLAG_ACTIVITY_CLEAR_TOP, IF A GROUPGRID IS ALREADY IN THE TASK, EVERY SCREEN ABOVE
        // IT IS FINISHED AND THAT GROUPGRID IS BROUGHT FORWARD.
        Intent i = new Intent(this, GroupGrid.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    // SHOW SERVICES FOR ASSISTANCE
    private void setupView() {

        // LOAD DATA
        ArrayList<DBService> arrService;
        DBManager dbManager = new DBManager(AppDelegate.actActivity);
        dbManager.open();
        // THE QUERY IS FILTERED BY BOTH THE ASSISTANCE ID AND THE PLAN ID, SO THE SAME ASSISTANCE
        // CAN LIST DIFFERENT SERVICES UNDER DIFFERENT PLANS.
        arrService = dbManager.loadServiceForAssistance(AppDelegate.srvData.intAssId,
                AppDelegate.srvData.intPlaId);
        dbManager.close();

        // LOAD TABLE WITH DATA
        ListView listview = findViewById(R.id.dtService);
        ArrAdapService adapter = new ArrAdapService(this, arrService);
        listview.setAdapter(adapter);
    }

    /**
     * ROWS AND CLICKS READ ARRSERVDATA, WHICH IS THE SAME LIST HANDED TO THE SUPERCLASS AT
     * CONSTRUCTION.
     */
    private class ArrAdapService extends ArrayAdapter<DBService> {
        private final Context context;
        private       ArrayList<DBService> arrServData;

        /**
         * THE SAME LIST GOES TO THE SUPERCLASS, WHICH USES IT FOR GETCOUNT, AND TO THE FIELD,
         * WHICH GETVIEW READS.
         */
        public ArrAdapService(Context context, ArrayList<DBService> arrServData) {
            super(context, R.layout.service_cell, arrServData);
            this.context        = context;
            this.arrServData    = arrServData;
        }

        // SET DATA
        public void setArrData (ArrayList<DBService> arrServData) {
            // THIS REPLACES ONLY THE LIST THAT GETVIEW AND THE CLICK HANDLER READ. THE ROW COUNT
            // STILL COMES FROM THE LIST GIVEN TO THE SUPERCLASS.
            this.arrServData = arrServData;
        }

        // GET ROW
        @Override
        public View getView(final int intPos, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A NEW ROW IS INFLATED ON EVERY CALL AND CONVERTVIEW IS NOT REUSED. PASSING PARENT
            // WITH FALSE APPLIES THE PARENT'S LAYOUT PARAMETERS WITHOUT ATTACHING THE ROW.
            View rowView        = inflater.inflate(R.layout.service_cell, parent, false);
            TextView txvName    = rowView.findViewById(R.id.lblServiceNameCell);
            Button btnType      = rowView.findViewById(R.id.btnServiceCell);

            // BECAUSE THE SPLIT USES A LIMIT OF -1, TRAILING EMPTY PIECES ARE KEPT. SO "A-" SHOWS
            // AN EMPTY LABEL INSTEAD OF FAILING.
            DBService service   = arrServData.get(intPos);
            // WITH NO APP NAME, THE LABEL IS THE SECOND HYPHEN-SEPARATED PIECE OF STRNAM. FOR
            // EXAMPLE "A-B-C" SHOWS "B". A NAME WITH NO HYPHEN IS SHOWN WHOLE.
            if (service.strNameApp.equals(""))
                txvName.setText(service.strNam.split("-", -1)[service.strNam.contains("-") ? 1 : 0]);
            else
                txvName.setText(service.strNameApp);

            // THE HANDLER READS THE SERVICE FROM THE LIST AGAIN WHEN THE TAP HAPPENS, NOT WHEN THE
            // ROW WAS BOUND.
            btnType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WITHOUT A CONNECTION, SRVDATA IS LEFT UNCHANGED AND ONLY THE CONNECTION
                    // ERROR MESSAGE IS SHOWN.
                    if (AppDelegate.checkNet()) {
                        DBService service   = arrServData.get(intPos);
                        AppDelegate.srvData.intSerId = service.intSerId;
                        AppDelegate.srvData.strServName = service.strNam;
                        AppDelegate.srvData.strTypeService = service.strTyp;

                        Intent i;
                        // ONLY THE EXACT VALUE "N" SKIPS THE DATE SCREEN. ANY OTHER VALUE,
                        // INCLUDING AN EMPTY ONE, OPENS DATEEVENTACTIVITY.
                        if (service.strEvnDat.equals("N")) {

                            // GET ACTUAL DATE
                            Calendar cal    = Calendar.getInstance();
                            // THE PATTERN USES 24-HOUR TIME AND THE DEVICE'S DEFAULT TIME ZONE.
                            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            AppDelegate.srvData.strDateEvent = formatDate.format(cal.getTime());
                            i = new Intent(getBaseContext(), ServiceEventInfoActivity.class);
                        }
                        else
                            i = new Intent(getBaseContext(), DateEventActivity.class);
                        // ONE STARTACTIVITY CALL SERVES BOTH BRANCHES, AND EACH BRANCH HAS ALREADY
                        // SET THE INTENT.
                        startActivity(i);
                    }
                    else
                        AppDelegate.MsgErrConn();
                }
            });
            return rowView;
        }
    }
}
