/*
 * Lists the assistance groups of the current plan as an icon grid and shows a button counting
 * active expedients. onCreate stores this activity in AppDelegate.actActivity before setupGroups,
 * which loads groups for srvData.intPlaId and binds them through GroupAdapter; onResume recounts
 * the expedients every time the screen returns. Tapping a group writes its id, icon and name into
 * AppDelegate.srvData, which AssistancesActivity reads in its own onCreate.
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
import com.fensaria.PalacioDeHierro.database.DBAssistanceGroup;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.historic.ExpedientListActivity;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;

import java.util.ArrayList;

public class GroupGrid extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_grid);
		// Must come before setupGroups, because that method opens the database with actActivity as
		// its context.
		AppDelegate.actActivity = this;
		setupGroups();
		((TextView)findViewById(R.id.lblInfVerGroup)).setText(AppDelegate.showVersion());
		findViewById(R.id.btnBackGroup).setOnClickListener(new View.OnClickListener() {public void onClick(View v) {	backClicked();}});


		findViewById(R.id.btnHomeGroup).setOnClickListener(new View.OnClickListener() {public void onClick(View v) {homeClicked();	}});

		findViewById(R.id.btnAssistanceCountGroup).setOnClickListener(new View.OnClickListener() {public void onClick(View v) {historicClicked();	}});

		findViewById(R.id.btnMenuGroup).setOnClickListener(new View.OnClickListener() {public void onClick(View v) {	menuClicked();  }});

		findViewById(R.id.btnEmergencyAssis).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupGrid.this, EmergencyActivity.class);
				startActivity(intent);
			}
		});
		((TextView)findViewById(R.id.lblWelGrid)).setText("Hola " + AppDelegate.useUserData.strUserName);
		// Stays hidden until menuClicked calls showMenu.
		findViewById(R.id.mnuMenuGrid).setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppDelegate.actActivity = this;
		AppDelegate.PushNotification();
		// The count is recomputed each time this screen comes back to the front, not only on
		// creation.
		refList();

	}

	private void menuClicked(){
		ConfigMenu mnu = findViewById(R.id.mnuMenuGrid);
		mnu.showMenu();
	}

	private void historicClicked(){
		startActivity(new Intent(this, ExpedientListActivity.class));
	}

	private void backClicked(){
		finish();
	}

	private void homeClicked(){
		Intent intent = new Intent(GroupGrid.this ,PlanActivity.class);
		// CLEAR_TOP returns to a PlanActivity already in the back stack, finishing this grid and
		// anything above the plan screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void setupGroups(){
		ArrayList<GroupData> arrGrpDat = new ArrayList<>();
		DBManager dbManager = new DBManager(AppDelegate.actActivity);
		dbManager.open();
		ArrayList<DBAssistanceGroup> arrDBAA = dbManager.loadGroupForPlanID(AppDelegate.srvData.intPlaId);
		dbManager.close();

		for(DBAssistanceGroup dbag:arrDBAA){
			// The icon is picked by position: group id 3 reads intGrpRes[2], ico_pet. Ids must run
			// from 1 to 9, the length of intGrpRes, or the lookup throws
			// ArrayIndexOutOfBoundsException, and DicApp must have been constructed so the array
			// is not null.
			arrGrpDat.add(new GroupData(DicApp.intGrpRes[dbag.intAssGroId - 1], dbag.strNam, dbag.intAssGroId));
		}

		//Create and bind adapter
		GridView grdCats = findViewById(R.id.grdGroup);
		GroupAdapter adpGrc = new GroupAdapter(GroupGrid.this, arrGrpDat);
		grdCats.setAdapter(adpGrc);
	}

	/**
	 * runOnUiThread runs the block at once when the caller is already on the UI thread, as
	 * onResume is, and posts it to that thread otherwise, so the button text is always set from
	 * the UI thread.
	 */
	public void refList(){

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DBManager dbManager = new DBManager(GroupGrid.this.getBaseContext());
				dbManager.open();
				ArrayList<DBExpedients> arrExps = dbManager.loadActiveExpedients(true);
				dbManager.close();

				// Only the size of the active list is shown: with three active expedients the
				// button reads "Asistencias: 3".
				String str = String.valueOf(arrExps.size());

				((Button)findViewById(R.id.btnAssistanceCountGroup)).setText("Asistencias: " + str);

			}
		});
	}

	private class GroupAdapter extends BaseAdapter{
		private final Context context;
		private final ArrayList<GroupData> arrGrpDat;

		public GroupAdapter(Context context, ArrayList<GroupData> arrGrpDat) {
			this.context = context;
			this.arrGrpDat = arrGrpDat;
		}

		@Override
		public long getItemId(int position) {
			// Every position reports id 0.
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

			if (grpView==null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				grpView = inflater.inflate(R.layout.group_cell, null);
			}

			ImageView imgIcon = grpView.findViewById(R.id.imgIconGroupCell);
			TextView  lblTitle= grpView.findViewById(R.id.lblTitleGroupCell);
			Button btnCell    = grpView.findViewById(R.id.btnGroupCell);

			final GroupData grpDat = arrGrpDat.get(position);

			imgIcon.setImageResource(grpDat.getImage());
			lblTitle.setText(grpDat.getTitle());

			// Set on every getView call so recycled cells act on their current position; the three
			// srvData fields must be written before startActivity because AssistancesActivity
			// reads them in onCreate.
			btnCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					AppDelegate.srvData.intGrpId    = grpDat.getGrpId();
					AppDelegate.srvData.intGrpIcon  = grpDat.getImage();
					AppDelegate.srvData.strNameGrp  = grpDat.getTitle();


					Intent intent = new Intent(GroupGrid.this.getBaseContext(), AssistancesActivity.class);
					startActivity(intent);
				}
			});

			return grpView;
		}

	}

	private class GroupData{
		private int intGrpId = 0;
		private int intImgRes = 0;
		private String strTitle = "";

		/**
		 * Leaves id 0, image 0 and an empty title.
		 */
		public GroupData(){

		}

		public GroupData(int intImgRes, String strTitle, int intGrpId){
			this.intGrpId = intGrpId;
			this.intImgRes = intImgRes;
			this.strTitle = strTitle;

		}

		public int getImage(){			return intImgRes;		}

		public int getGrpId(){			return intGrpId;		}

		public String getTitle(){		return strTitle;		}
	}
}
