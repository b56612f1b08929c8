/*
 * Shows the assistances of the group picked in GroupGrid as a grid and lets the user choose one.
 * onCreate reads the group icon, name and id from AppDelegate.srvData, which GroupGrid writes
 * before starting this screen, loads the matching rows from the database and binds them through
 * GroupAdapter. A cell tap writes the chosen assistance id and name back into srvData and opens
 * ServicesActivity, so the shared srvData object carries the selection from screen to screen.
 */
package com.fensaria.PalacioDeHierro.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fensaria.PalacioDeHierro.database.DBAssistance;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;

import java.util.ArrayList;

public class AssistancesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assistances_view);

        ((ImageView)findViewById(R.id.imgAssistance)).setImageResource(AppDelegate.srvData.intGrpIcon);
        ((TextView)findViewById(R.id.lblNameGroupAssistance)).setText(AppDelegate.srvData.strNameGrp);

        // The grid is filled only here, not in onResume, so it reflects the database as it was
        // when the activity was created.
        setupAssistances();

        findViewById(R.id.btnBackAssistance).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {backClicked();  }});
        findViewById(R.id.btnHomeAssistance).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {   homeClicked();  }});

        findViewById(R.id.btnMenuAssistance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        findViewById(R.id.btnEmergencyAssis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AssistancesActivity.this, EmergencyActivity.class);
                startActivity(intent);
            }
        });

        // The menu starts hidden; menuClicked calls showMenu on this same view to display it.
        findViewById(R.id.mnuMenuAssis).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Storing this activity as the current one on each resume keeps AppDelegate pointing at
        // the visible screen before PushNotification runs.
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    private void backClicked(){ finish(); }

    private void menuClicked(){
        ConfigMenu mnu = findViewById(R.id.mnuMenuAssis);
        mnu.showMenu();
    }

    private void homeClicked(){
        Intent intent = new Intent(AssistancesActivity.this , GroupGrid.class);
        // With CLEAR_TOP, if a GroupGrid is already in the back stack the activities above it,
        // this one included, are finished and that instance comes forward instead of a new grid
        // being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void setupAssistances(){
        ArrayList<AssistancesData> arrAssis = new ArrayList<>();
        // Called from onCreate, before this activity's onResume sets actActivity, so the DBManager
        // gets whichever activity last stored itself there; the connection is closed as soon as
        // the rows are read.
        DBManager dbManager_Assis = new DBManager(AppDelegate.actActivity);
        dbManager_Assis.open();
        ArrayList<DBAssistance> arrDAs = dbManager_Assis.loadAssistanceForGroup(AppDelegate.srvData.intGrpId);
        dbManager_Assis.close();

        for(DBAssistance dba:arrDAs){
            // Every cell gets the same group icon; only the name and assistance id vary by row.
            arrAssis.add(new AssistancesData(AppDelegate.srvData.intGrpIcon, dba.strNam, dba.intAssId));
        }

        //Create and bind adapter
        GridView grdAssis = findViewById(R.id.grdAssistance);
        GroupAdapter adpAssis = new GroupAdapter(AssistancesActivity.this, arrAssis);
        grdAssis.setAdapter(adpAssis);
    }

    private class GroupAdapter extends BaseAdapter{
        private final Context context;
        private final ArrayList<AssistancesData> arrGrpDat;

        public GroupAdapter(Context context, ArrayList<AssistancesData> arrGrpDat) {
            this.context   = context;
            this.arrGrpDat = arrGrpDat;
        }

        @Override
        public long getItemId(int position) {
            // Returns 0 for every position, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public int getCount() {
            return arrGrpDat.size();
        }

        @Override
        public Object getItem(int position) {
            return  arrGrpDat.get(position);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            View grpView = view;

            // A recycled cell view is reused as is; only a null one is inflated from group_cell.
            if (grpView==null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                grpView = inflater.inflate(R.layout.group_cell, null);
            }

            ImageView imgIcon = grpView.findViewById(R.id.imgIconGroupCell);
            TextView  lblTitle= grpView.findViewById(R.id.lblTitleGroupCell);
            Button btnCell    = grpView.findViewById(R.id.btnGroupCell);

            final AssistancesData grpDat = arrGrpDat.get(position);

            imgIcon.setImageResource(grpDat.getImage());
            lblTitle.setText(grpDat.getTitle());

            // Set on each call so that a recycled cell's button acts on the data of its current
            // position, not the one it showed before.
            btnCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppDelegate.srvData.intAssId = grpDat.getId();
                    AppDelegate.srvData.strNameAssist = grpDat.getTitle();
                    Intent intent = new Intent(AssistancesActivity.this.getBaseContext(), ServicesActivity.class);
                    startActivity(intent);
                }
            });

            return grpView;
        }

    }

    private class AssistancesData{
        private int intImgRes = 0;
        private String strTitle = "";
        private int idAssist;

        /**
         * Leaves image 0, an empty title and id 0.
         */
        public AssistancesData(){

        }

        public AssistancesData(int intImgRes, String strTitle, int idAssist){
            this.intImgRes = intImgRes;
            this.strTitle = strTitle;
            this.idAssist = idAssist;

        }

        public int getImage(){
            return intImgRes;
        }

        public String getTitle(){
            return strTitle;
        }
        public int getId(){return idAssist;}
    }
}
