/*
 * Shows a six-question star survey for one expedient, which the caller picks by setting the static
 * intExpId before starting the activity. setupView loads the expedient, its assistance and its
 * service for the header, then builds one SatisfactionSurveyCell for each question text. Finishing
 * sends two requests in order: first it closes the assistance with a result code taken from the
 * first question's stars, and only if that succeeds it sends the six star counts. Only after both
 * succeed does it delete the stored survey push, mark the expedient concluded and return to the
 * expedient list.
 */
package com.fensaria.PalacioDeHierro.historic;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBAssistance;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPush;
import com.fensaria.PalacioDeHierro.database.DBService;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.dic_data.StatusAssisApoloDic;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import java.util.ArrayList;

public class SatisfactionSurveyActivity extends Activity {

	/**
	 * Number of question cells built; finishClicked reads indices 0 to 5, so this must stay at
	 * least 6.
	 */
	private static final int intNumQuest = 6;
	private ArrayList<SatisfactionSurveyCell> arrSatSurCell;
	
	public static DBPush objPush;
	public static int intExpId;
	
	public int intRes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.satisfaction_survey_view);
		
		AppDelegate.actActivity = this;
		
		setupView();
		
		findViewById(R.id.btnBackSatSur).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { backClicked(); } 
		});
		
		findViewById(R.id.btnFinishSatSur).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { finishClicked(); } 
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		AppDelegate.actActivity = this;
		AppDelegate.PushNotification();
	}    
	
	
	
	///////////////////////////////////////////////////
	// UI 
	///////////////////////////////////////////////////
	private void setupView(){
		DBManager db = new DBManager(this);
		db.open();
		DBExpedients expData = db.loadExpedient(intExpId);
		// The assistance and service are loaded only when the expedient exists, and the null check
		// below returns before either is used.
		DBAssistance assData = expData == null ? null : db.loadAssistance(expData.intAssId);
		DBService serData = expData == null ? null : db.loadService(expData.intSerId);
		db.close();
		
		// Returns before any question cells are built, so there is nothing to finish.
		if (expData == null){
			MessageManager.showStaticMessage(this, "Aviso", "No se encuentra el expediente.");
			findViewById(R.id.btnFinishSatSur).setVisibility(View.GONE);
			return;
		}
		
		((ImageView) findViewById(R.id.imgGrpSatSur)).setImageResource(DicApp.intGrpRes[assData.intAssGroId-1]);
		((TextView) findViewById(R.id.lblAssistSatSur)).setText((serData.strNameApp.equals(""))?serData.strNam:serData.strNameApp);
		((TextView) findViewById(R.id.lblProvNameSatSur)).setText(expData.strTecNam);
		((TextView) findViewById(R.id.lblSerDateSatSur)).setText(expData.strSerDat);
		
		
		LinearLayout infoLay = findViewById(R.id.layDataSatSur);
		String strText = "SurveyQuestion";
		
		//carga las preguntas del msg
		ArrayList<String> arrQuest = new ArrayList<String>();
		
		// Reopens the manager closed above to read the question texts stored under the keys
		// "SurveyQuestion1" to "SurveyQuestion6".
		db.open();
		for (int x = 0; x<intNumQuest; x++)
			arrQuest.add(db.loadLocationString(strText+(x+1)));
		db.close();
		
		arrSatSurCell = new ArrayList<SatisfactionSurveyCell>();
		
		for (String strQuest:arrQuest){
			SatisfactionSurveyCell cell = new SatisfactionSurveyCell(SatisfactionSurveyActivity.this, strQuest); 
			// Inserting at childCount-1 keeps each cell before the layout's last child and keeps
			// the questions in order.
			infoLay.addView(cell, infoLay.getChildCount()-1);
			arrSatSurCell.add(cell);
		}
	}
	
	
	
	///////////////////////////////////////////////////
	// Actions 
	///////////////////////////////////////////////////
	private void backClicked(){
		finish();
	}
	
	private void finishClicked(){
		// Maps the first question's stars to the result code sent when closing the assistance:
		// 1→74, 2→72, 3→70, 4→68, 5→63. Cells start at 5 stars, so the value is always one of
		// these.
		if (arrSatSurCell.get(0).getStarsSelected() == 1) {
			intRes = 74;
		} else if (arrSatSurCell.get(0).getStarsSelected() == 2) {
			intRes = 72;
		} else if (arrSatSurCell.get(0).getStarsSelected() == 3) {
			intRes = 70;
		} else if (arrSatSurCell.get(0).getStarsSelected() == 4) {
			intRes = 68;
		} else if (arrSatSurCell.get(0).getStarsSelected() == 5) {
			intRes = 63;
		}

		// The overlay stays up across both requests, and each failure path hides it and shows the
		// server's message.
		findViewById(R.id.reloverlayExpSatSur).setVisibility(View.VISIBLE);
		Connection.ConnectionFinAssist connection = new Connection.ConnectionFinAssist();
		connection.setConnectionFinAssistListener(new Connection.ConnectionFinAssist.ConnectionFinAssistListener() {
			@Override
			public void successFinish(String idTecnico) {
				findViewById(R.id.reloverlayExpSatSur).setVisibility(View.VISIBLE);
				Connection.ConnectionFinSatSur connectionFinSatSur = new Connection.ConnectionFinSatSur();
				connectionFinSatSur.setConnectionFinSatSurListener(new Connection.ConnectionFinSatSur.ConnectionFinSatSurListener() {
					@Override
					public void successFinish(String id) {
						DBManager db = new DBManager(AppDelegate.actActivity);
						db.open();
						// Runs only after both requests succeed: it deletes this expedient's
						// survey push and stores the status "Concluida".
						db.deletePushSur(intExpId);
						db.updateExpedientForId("Concluida", intExpId);
						db.close();

						findViewById(R.id.reloverlayExpSatSur).setVisibility(View.GONE);

						AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppDelegate.actActivity);
						alertDialog.setMessage("Encuesta enviada.").setTitle("Aviso").setCancelable(false)
								.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										Intent i = new Intent(SatisfactionSurveyActivity.this, ExpedientListActivity.class);
										// CLEAR_TOP returns to an existing expedient list, whose
										// onResume reloads the lists with the new status.
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
								});
						alertDialog.create().show();
					}

					@Override
					public void failFinish(String ret) {
						findViewById(R.id.reloverlayExpSatSur).setVisibility(View.GONE);
						MessageManager.showStaticMessage(SatisfactionSurveyActivity.this, "Aviso", ret);
					}
				});
				// Sends the star count of each of the six questions in order.
				connectionFinSatSur.startDownload(intExpId,
						arrSatSurCell.get(0).getStarsSelected(),
						arrSatSurCell.get(1).getStarsSelected(),
						arrSatSurCell.get(2).getStarsSelected(),
						arrSatSurCell.get(3).getStarsSelected(),
						arrSatSurCell.get(4).getStarsSelected(),
						arrSatSurCell.get(5).getStarsSelected());
			}

			@Override
			public void failFinish(String s) {
				findViewById(R.id.reloverlayExpSatSur).setVisibility(View.GONE);
				MessageManager.showStaticMessage(SatisfactionSurveyActivity.this, "Aviso", s);
			}
		});
		connection.startDownload(intExpId,
				StatusAssisApoloDic.strStatusComplete,
				StatusAssisApoloDic.intEtapNps8StaId,
				intRes,
				StatusAssisApoloDic.strCommEtapNps8StaId);
	}
	
}
