/*
 * SHOWS THE PLANS STORED IN THE LOCAL DATABASE AS A GRID OF ICON CELLS. TAPPING A CELL RECORDS
 * THAT PLAN IN THE SHARED APPDELEGATE.SRVDATA AND OPENS GROUPGRID. ONCREATE WIRES THE MENU AND
 * EMERGENCY BUTTONS. SETUPPLANS THEN COPIES EACH DBPLAN ROW INTO A PLANDATA ENTRY AND HANDS THE
 * LIST TO GROUPADAPTER, WHICH DECODES EACH BASE64 ICON WHEN IT BINDS A CELL.
 * APPDELEGATE.ACTACTIVITY IS SHARED STATE THAT SCREENS SET TO THEMSELVES, AND THIS SCREEN SETS IT
 * BOTH IN ONCREATE AND ON EVERY RESUME.
 */
package com.fensaria.PalacioDeHierro.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPlan;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;

import java.util.ArrayList;

// PLAN ACTIVITY, DIFERENTS PLANS
public class PlanActivity extends Activity {
    
    /**
     * BUILDS THE PLAN GRID. THE SCREEN REGISTERS ITSELF IN ACTACTIVITY BEFORE SETUPPLANS, WHICH
     * OPENS THE DATABASE WITH THAT ACTIVITY.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SHOW LAYOUT PLANS
        setContentView(R.layout.plans_view);

        // ASIGN ACTIVITY TO DELEGATE
        AppDelegate.actActivity = PlanActivity.this;

        // ASIGN VERSION
        TextView lblVersion = findViewById(R.id.lblInfVerPlan);
        // THE VERSION TEXT COMES FROM APPDELEGATE.SHOWVERSION AND IS SET ONCE, WHEN THE SCREEN IS
        // CREATED.
        lblVersion.setText(AppDelegate.showVersion());

        // MENU BUTTON
        View btnMenu = findViewById(R.id.btnMenuPlan);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        // EMERGENCY BUTTON
        View btnEmergency = findViewById(R.id.btnEmergencyPlan);
        btnEmergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PlanActivity.this, EmergencyActivity.class);
                PlanActivity.this.startActivity(i);
            }
        });
        // THE CONFIGMENU VIEW STARTS HIDDEN. MENUCLICKED LOOKS UP THIS SAME VIEW ID AND CALLS
        // SHOWMENU ON IT.
        View mnu = findViewById(R.id.mnuMenuPlan);
        mnu.setVisibility(View.GONE);

        // SETUP VIEW
        setupPlans();
    }

    /**
     * OTHER SCREENS SET APPDELEGATE.ACTACTIVITY IN THEIR OWN ONRESUME, SO RETURNING HERE MUST SET
     * IT BACK BEFORE PUSHNOTIFICATION RUNS.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // RESTART ACTIVITY TO DELEGATE
        AppDelegate.actActivity = PlanActivity.this;
        AppDelegate.PushNotification();
    }

    /**
     * THE EMPTY BODY SKIPS THE SUPER CALL, SO THE BACK KEY DOES NOTHING ON THIS SCREEN.
     */
    @Override
    public void onBackPressed() { }

    // MENU CLICKED
    private void menuClicked() {
        ConfigMenu mnu = findViewById(R.id.mnuMenuPlan);
        mnu.showMenu();
    }

    // SHOW PLANS
    private void setupPlans() {

        // LOAD DATA
        ArrayList<DBPlan> arrPlan;
        // OPEN, LOAD AND CLOSE RUN IN THAT ORDER. THE DATABASE IS CLOSED BEFORE ANY CELL IS BUILT,
        // SO THE ADAPTER ONLY USES THE COPIED LIST.
        DBManager dbManager = new DBManager(AppDelegate.actActivity);
        dbManager.open();
        arrPlan = dbManager.loadPlans();
        dbManager.close();

        // ONLY THE ICON, NAME, ID AND ACCOUNT OF EACH PLAN ARE KEPT. IF THERE ARE NO PLANS, THE
        // LIST IS EMPTY AND THE GRID SHOWS NO CELLS.
        ArrayList<PlanData> arrGroupData = new ArrayList<>();
        for (DBPlan objPlan : arrPlan)
            arrGroupData.add(new PlanData(objPlan.strPlaIco, objPlan.strPlaNam, objPlan.intPlaId,
                    objPlan.strPlaAcco));

        // SHOW GRID GROUPS
        GridView grdGps = findViewById(R.id.grdPlan);
        GroupAdapter myGrpAdapter = new GroupAdapter(this, arrGroupData);
        grdGps.setAdapter(myGrpAdapter);
    }

    // CLASS PLATS DATA
    private class PlanData {
        /**
         * STRICON HOLDS THE BASE64 ICON TEXT. STRACCOUNT STAYS NULL WHEN THE
         * EMPTY CONSTRUCTOR IS USED.
         */
        private int intPlanId       = 0;
        private String strIcon      = "";
        private String strPlan      = "";
        private String strAccount;

        /**
         * THIS CONSTRUCTOR KEEPS THE FIELD DEFAULTS: ID 0 AND EMPTY ICON AND TITLE.
         */
        public PlanData() { }

        public PlanData(String strImg, String strTitle, int intPlan, String strAcc) {
            intPlanId   = intPlan;
            strIcon     = strImg;
            strPlan     = strTitle;
            strAccount  = strAcc;
        }

        public String getImage() { return strIcon; }
        public int getPlanId() { return intPlanId; }
        public String getTitle() { return strPlan; }
        public String getAcc() { return strAccount; }
    }

    // ADAPTER GROUP
    private class GroupAdapter extends BaseAdapter {
        private final Context context;
        private final ArrayList<PlanData> arrGrpDat;

        public GroupAdapter(Context context, ArrayList<PlanData> arrDat) {
            this.context    = context;
            this.arrGrpDat  = arrDat;
        }

        @Override
        public int getCount() { return arrGrpDat.size(); }

        @Override
        public Object getItem(int intPos) { return arrGrpDat.get(intPos); }

        @Override
        public long getItemId(int intPos) { return 0; }

        /**
         * A RECYCLED CONVERTVIEW IS REUSED AS IT IS. EVERY CALL STILL SETS ITS ICON, TITLE AND
         * CLICK LISTENER AGAIN, SO NO DATA FROM THE OLD POSITION REMAINS.
         */
        @Override
        public View getView(int intPos, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                row = inflater.inflate(R.layout.group_cell, null);
            }

            ImageView imgIcon   = row.findViewById(R.id.imgIconGroupCell);
            TextView lblTitle   = row.findViewById(R.id.lblTitleGroupCell);
            Button btnCell      = row.findViewById(R.id.btnGroupCell);

            // THE VARIABLE IS FINAL SO THE CLICK LISTENER BELOW CAN CAPTURE IT. EACH BINDING GETS
            // ITS OWN CAPTURED PLAN.
            final PlanData grpDat = arrGrpDat.get(intPos);
            String strIcon = grpDat.getImage();

            // ICON COMES AS BASE64 STRING
            byte[] decodedString = Base64.decode(strIcon, Base64.DEFAULT);
            // BITMAPFACTORY RETURNS NULL WHEN THE BYTES ARE NOT AN IMAGE, AND THE CELL IS THEN
            // LEFT WITHOUT AN ICON. THE DECODE RUNS EVERY TIME A CELL IS BOUND.
            Bitmap bitIcon = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imgIcon.setImageBitmap(bitIcon);

            lblTitle.setText(grpDat.getTitle());

            btnCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // THE PLAN ID, TITLE AND ACCOUNT ARE WRITTEN TO THE SHARED SRVDATA BEFORE
                    // STARTACTIVITY, SO THEY ARE ALREADY SET WHEN GROUPGRID STARTS.
                    AppDelegate.srvData.intPlaId = grpDat.getPlanId();
                    AppDelegate.srvData.strNamePlan = grpDat.getTitle();
                    AppDelegate.srvData.strNameAccount = grpDat.getAcc();
                    Intent i = new Intent(getBaseContext(), GroupGrid.class);
                    startActivity(i);
                }
            });

            return row;
        }
    }
}
