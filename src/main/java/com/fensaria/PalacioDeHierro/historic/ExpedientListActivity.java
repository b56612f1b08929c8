/*
 * Shows the user's expedients in two lists, active and historic, and two radio buttons swap which
 * ListView is visible. Each onResume or refList call reopens the database, reloads both lists
 * through loadActiveExpedients(true/false) and attaches new ArrAdapExpList adapters. For each row
 * the adapter reads the service and program dates from the database, formats the date with
 * formatProgDate and works out a status icon and label from the expedient's fields. It also wires
 * the row button to open a detail screen, handing over the expedient through a static field.
 */
package com.fensaria.PalacioDeHierro.historic;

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
import com.fensaria.PalacioDeHierro.database.DBDatesProgram;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBService;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.EmergencyActivity;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExpedientListActivity  extends Activity {

	/**
	 * Replaced wholesale by setupView on each reload, and the active list's adapter wraps this
	 * same list object.
	 */
	public ArrayList<DBExpedients> arrActExp = new ArrayList<DBExpedients>(); 
	public ArrayList<DBExpedients> arrHstExp = new ArrayList<DBExpedients>();
	public ArrAdapExpList arrAdapAct;
	public ArrayAdapter arrAdapHst;
	
	public static boolean blnReloadData = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expedient_list_view);
		
		// Registers this screen in the shared AppDelegate field, which formatProgDate reads for
		// its error report; onResume sets it again because another screen may have replaced it.
		AppDelegate.actActivity = this;
		
		findViewById(R.id.btnBackExpList).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { backClicked(); } 
		});
		
		findViewById(R.id.btnMenuExpList).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { menuClicked(); } 
		});
		
		findViewById(R.id.btnHomeExpList).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { homeClicked(); } 
		});
		
		findViewById(R.id.rdbActiveExpList).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { findViewById(R.id.dtHistExpList).setVisibility(View.GONE); findViewById(R.id.dtActiveExpList).setVisibility(View.VISIBLE); } 
		});
		
		findViewById(R.id.rdbHistoricExpList).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { findViewById(R.id.dtActiveExpList).setVisibility(View.GONE); findViewById(R.id.dtHistExpList).setVisibility(View.VISIBLE); } 
		});
		
		findViewById(R.id.btnEmerExpList).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { Intent i = new Intent(ExpedientListActivity.this, EmergencyActivity.class); startActivity(i); } 
		});
		
		blnReloadData = true;		
	}
	
	/**
	 * Runs on first show and on every return from another screen, so both lists are always rebuilt
	 * from the database.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		AppDelegate.actActivity = this;
		AppDelegate.PushNotification();
		arrActExp.clear();
		arrHstExp.clear();
		
		blnReloadData = false;
		
		setupView();
	}

	
	/////////////////////////////////////////////
	// UI
	/////////////////////////////////////////////
	private void setupView(){
		// Both queries share one connection, which is closed before the adapters are built.
		DBManager db = new DBManager(this);
		db.open();
		arrActExp = db.loadActiveExpedients(true);
		arrHstExp = db.loadActiveExpedients(false);
		db.close();
		
		((ListView)findViewById(R.id.dtActiveExpList)).setAdapter(arrAdapAct = new ArrAdapExpList(this, arrActExp));
		((ListView)findViewById(R.id.dtHistExpList)).setAdapter(arrAdapHst = new ArrAdapExpList(this, arrHstExp));
	}

	
	
	///////////////////////////////////////////////////
	// Actions 
	///////////////////////////////////////////////////
	private void backClicked(){
		finish();
	}
	
	private void menuClicked(){
		ConfigMenu cfg = findViewById(R.id.mnuMenuExpList);
		cfg.showMenu();
	}
	
	private void homeClicked(){
		Intent i = new Intent(this, GroupGrid.class);
		// CLEAR_TOP drops any activities above an existing GroupGrid instead of stacking a new
		// copy on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	//publica
	public void refList(){
		// Posting to the UI thread lets callers on background threads trigger a reload, since
		// setupView touches views.
		runOnUiThread(new Runnable(){
			public void run() {
				arrActExp.clear();
				arrHstExp.clear();
				
				blnReloadData = false;
				
				setupView();
			}
		});
	}
	
	
	///////////////////////////////////////////////////
	// adapter
	///////////////////////////////////////////////////
	private class ArrAdapExpList extends ArrayAdapter<DBExpedients> {
		private final Context context;
		private ArrayList<DBExpedients> arrExpData;
		
		public ArrAdapExpList(Context context, ArrayList<DBExpedients> arrExpData) {
			// The base ArrayAdapter gets the same list, so its row count matches the rows getView
			// reads through arrExpData.
			super(context, R.layout.expedient_list_cell, arrExpData);
			this.context = context;
			this.arrExpData = arrExpData;
		}

		public void setArrData(ArrayList<DBExpedients> arrExpData){
			this.arrExpData = arrExpData;
		}
		
		@Override
		public View getView(int intPos, View cell, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = cell;
			
			if(rowView == null) 
				rowView = inflater.inflate(R.layout.expedient_list_cell, parent, false);
			
			ImageView imgExp = rowView.findViewById(R.id.imgExpListCell);
			TextView lblDate = rowView.findViewById(R.id.lblDateExpListCell);
			TextView lblServ = rowView.findViewById(R.id.lblServExpListCell);
			TextView lblStat = rowView.findViewById(R.id.lblStatExpListCell);
			Button   btnExp  = rowView.findViewById(R.id.btnExpListCell);		
			
			
			final DBExpedients expData = arrExpData.get(intPos);

			// Opens the database for every row drawn, to load the service for the name label and,
			// when needed, the program dates.
			DBManager dbManager = new DBManager(ExpedientListActivity.this);
			dbManager.open();
			DBService serviceData = dbManager.loadService(expData.intSerId);
			
			// Date priority is the service date when it is not blank, then the first program date,
			// then the registration date. The trailing space added to the program date does not
			// stop parsing, because SimpleDateFormat.parse ignores text after the matched pattern.
			if (expData.strSerDat.trim().isEmpty()) {
				ArrayList<DBDatesProgram> arrayProgram = dbManager.loadDatesProgram(expData.intApoExpId);
				if (!(arrayProgram.size() == 0)) {
					lblDate.setText(" " + formatProgDate((arrayProgram.get(0).strDatVal + " ")));
				}else{
					lblDate.setText(" " + formatProgDate(expData.strRegDat) + " ");
				}
			}else {
				lblDate.setText(" "+formatProgDate(expData.strSerDat)+" ");
			}

			dbManager.close();

			// Name priority is strNameApp, then strNam, then "No name". A strNam containing "- "
			// shows the text after the first "- ": "Gas - Fuga" splits into "Gas " and "Fuga" and
			// shows "Fuga".
			if (serviceData == null || serviceData.strNameApp.equals(""))
				if (serviceData != null && !serviceData.strNam.equals(""))
					lblServ.setText(serviceData.strNam.split("- ", -1)[serviceData.strNam.contains("- ") ? 1 : 0]);
				else lblServ.setText("No name");
			else  lblServ.setText(serviceData.strNameApp);

			// Status is settled by overwriting, so each later matching check replaces the icon and
			// label set earlier. An open expedient with no provider starts as assigning a provider
			// and becomes scheduled for the DicApp service type or for a call with an address.
			if (expData.strSta.equals("Abierta")&&expData.strProv.equals("")){
				imgExp.setImageResource(R.drawable.img_exp_list_search); lblStat.setText("Asignando\nproveedor");

				if (expData.strTypSer.equals(DicApp.strSerTypeprovLocProg)||
						(expData.strTypSer.equals("call")&&
						!expData.strAdd.equals(""))){
					imgExp.setImageResource(R.drawable.img_exp_list_prog);
					lblStat.setText("Programado");
				}

				// For "provLocProg" the process status decides instead: "0" is scheduled, "00" is
				// assigning, and any other non-empty value is in progress; a null or empty value
				// keeps assigning.
				if (expData.strTypSer.equals("provLocProg")){
					imgExp.setImageResource(R.drawable.img_exp_list_search); lblStat.setText("Asignando\nproveedor");
					if (expData.strStaProc!=null&&!expData.strStaProc.equals("")) {
						if (expData.strStaProc.equals("0")) {
							imgExp.setImageResource(R.drawable.img_exp_list_prog);
							lblStat.setText("Programado");
						} else if (expData.strStaProc.equals("00")) {
							imgExp.setImageResource(R.drawable.img_exp_list_search);
							lblStat.setText("Asignando\nproveedor");
						} else {
							imgExp.setImageResource(R.drawable.img_exp_list_finish);
							lblStat.setText("En proceso");
						}
					}
				}
			}
			else if (!expData.strProv.equals("")&&expData.strSta.equals("Abierta")){
				// With a provider, an open expedient is scheduled, becomes on the way once
				// strApoTra is set, and becomes in progress when strConTec is "F" or "Y".
				imgExp.setImageResource(R.drawable.img_exp_list_prog); lblStat.setText("Programado");
				if (!expData.strApoTra.equals("")){
					imgExp.setImageResource(R.drawable.img_exp_list_finish); lblStat.setText("En camino");
					if (expData.strConTec.equals("F")||expData.strConTec.equals("Y")){
						imgExp.setImageResource(R.drawable.img_exp_list_finish); lblStat.setText("En proceso");
					}
				}
				// Same process-status mapping, applied last so it overrides the provider-progress
				// labels whenever strStaProc is not empty.
				if (expData.strTypSer.equals("provLocProg")){
					if (expData.strStaProc!=null&&!expData.strStaProc.equals("")) {
						imgExp.setImageResource(R.drawable.img_exp_list_search);
						lblStat.setText("Asignando\nproveedor");

						if (expData.strStaProc.equals("0")) {
							imgExp.setImageResource(R.drawable.img_exp_list_prog);
							lblStat.setText("Programado");
						} else if (expData.strStaProc.equals("00")) {
							imgExp.setImageResource(R.drawable.img_exp_list_search);
							lblStat.setText("Asignando\nproveedor");
						} else {
							imgExp.setImageResource(R.drawable.img_exp_list_finish);
							lblStat.setText("En proceso");
						}
					}
				}
			}
			else if (!expData.strProv.equals("")&&expData.strSta.equals("Concluida")||
					expData.strProv.equals("")&&expData.strSta.equals("Concluida")){
				// Concluded expedients show as finished whether or not a provider was assigned.
				imgExp.setImageResource(R.drawable.img_exp_list_cancel); lblStat.setText("Finalizado");
			}
			else if (expData.strSta.equals("Cancelada al Momento")||expData.strSta.equals("Cancelada Posterior")){
				imgExp.setImageResource(R.drawable.img_exp_list_cancel); lblStat.setText("Cancelado");
			}

			// This check runs after every branch, so an open expedient of DicApp.strCallType
			// always ends as scheduled.
			if (expData.strTypSer.equals(DicApp.strCallType)&&expData.strSta.equals("Abierta")){
				imgExp.setImageResource(R.drawable.img_exp_list_prog); lblStat.setText("Programado");
			}

			btnExp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					Intent i;
					
					// The target screen reads the expedient from a static field, so the field is
					// set before startActivity.
					if (expData.strTypSer.equals("provLocProg")){
						ExpedientAffiliatedServiceStatusActivity.expData = expData;
						i = new Intent(ExpedientListActivity.this, ExpedientAffiliatedServiceStatusActivity.class);
					}else{
						ExpedientResumeActivity.expData = expData;
						i = new Intent(ExpedientListActivity.this, ExpedientResumeActivity.class);
					}
					
					startActivity(i);
				}
			});
			
			return rowView;
		}
	}
	/**
	 * Turns a stored timestamp into day/month/two-digit-year, trying the pattern with seconds
	 * first and then the one without. If neither matches, it reports the stored user email and the
	 * current activity class to Sentry and returns "-".
	 */
	private String formatProgDate(String strDate){
		final SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final SimpleDateFormat sdfs_total = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat sdf_fecha = new SimpleDateFormat("dd/MM/yy");
		StringBuilder snd = new StringBuilder("");
		
		try
		{
		snd.append(sdf_fecha.format(sdfs.parse(strDate)));
		}
		catch (ParseException e2) {
			try
			{
				snd.append(sdf_fecha.format(sdfs_total.parse(strDate)));
			}
			catch (ParseException e) {
				Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "")+ " en la actividad"+AppDelegate.actActivity.getClass()+e.toString());
				snd.append("-");
			}
		}

		return snd.toString();
	}

}
