/*
 * Shows the status of one affiliated service case and lets the user accept or reject the offered
 * service, move it forward with a swipe button, cancel it, or open its location on a map. The case
 * comes from the static expData, not from Intent extras, and onCreate reads it directly. onCreate
 * loads the status list, wires the buttons and calls setupView, which loads the service and
 * assistance rows, configures the swipe and hands off to setupData for dates, field rows and final
 * visibility. Each server request shows the overlay first and hides it in the listener callbacks;
 * local database writes happen only in success callbacks. The _sbCount field, set by configSw and
 * advanced by swipeButtonStateChanged, decides which step the next swipe sends.
 */
package com.fensaria.PalacioDeHierro.historic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBAssistance;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.database.DBDatesProgram;
import com.fensaria.PalacioDeHierro.database.DBExpedientFields;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBService;
import com.fensaria.PalacioDeHierro.database.DBStasteAssis;
import com.fensaria.PalacioDeHierro.dic_data.StatusAssisApoloDic;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.Downloader;
import com.fensaria.PalacioDeHierro.tools.MessageManager;
import com.fensaria.PalacioDeHierro.tools.SwipeButton;
import com.fensaria.PalacioDeHierro.tools.SwipeButtonCustomItems;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * expData is a static shared across screens: cancelClicked hands the same object to
 * ExpedientCancelActivity, and OpenGoogleMaps replaces it with a fresh copy from the database.
 */
public class ExpedientAffiliatedServiceStatusActivity extends Activity{

	//--------------------------------------------------------------------------
	// CLASS VARIABLES
	//--------------------------------------------------------------------------
	public static DBExpedients expData 		= new DBExpedients();
	
	
	//--------------------------------------------------------------------------
	// ACTIVITY LIFE CYCLE
	//--------------------------------------------------------------------------
	
	//--------------------------------------------------------------------------
	/**
	 * Method to create the activity
	 * @param savedInstanceState 	Pointer for the bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.expedient_affiliated_service_status_view);
		
		// Callbacks below build DBManager and dialogs from AppDelegate.actActivity, and
		// formatServDate reads preferences through it, so it must point at this activity.
		AppDelegate.actActivity=this;
		// blnCall is set to true only by setupView or setupData when the case was rejected ("00");
		// cancelClicked then skips its confirmation dialog.
		blnCall=false;
		
		//Se cargan estados
		DBManager mng = new DBManager(this);
		
		mng.open();
		// The status list must be loaded before setupView, because configSw picks the swipe label
		// by indexing it with strStaProc and swipeButtonStateChanged indexes it by step.
		arrLstDbSta = mng.loadStateAssi();
		mng.close();
		
		TextView lblApoloNumber		= this.findViewById(R.id.lblNoSerExpAffRsm);
		lblApoloNumber.setText(String.valueOf(expData.intApoExpId));

		this.findViewById(R.id.btnBackExpAffRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				backClicked();
			}
		});
		
		this.findViewById(R.id.btnMenuExpAffRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				menuClicked();
			}
		});
		
		this.findViewById(R.id.btnHomeExpAffRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				homeClicked();
			}
		});
		
		this.findViewById(R.id.btnContactExpAffRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				contactIGSClicked();
			}
		});
		
		this.findViewById(R.id.btnCancelExpAffRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				cancelClicked();
			}
		});
		
		this.findViewById(R.id.btnLocProvExpAffRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				OpenGoogleMaps();
			}
		});
		
		this.findViewById(R.id.btnAccepSerRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				AcceptSerClicked();
			}
		});
		
		this.findViewById(R.id.btnNoAccepSerRsm).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				NoAcceptSerClicked();
			}
		});
		
		// setupView runs after the listeners are set, so its visibility changes apply to views
		// that already respond to clicks.
		setupView();
		
		// The menu overlay starts hidden; menuClicked shows it through ConfigMenu.showMenu.
		this.findViewById(R.id.mnuMenuExpAffRsm).setVisibility(View.GONE);
		
	}
	
	//--------------------------------------------------------------------------
	@Override
    protected void onResume() 
	{
		super.onResume();
		
		// Restored on each resume, so callbacks that fire after returning from another screen use
		// this activity as their context.
		AppDelegate.actActivity=this;
        AppDelegate.PushNotification();        
    }
	
	//--------------------------------------------------------------------------
	private void AcceptSerClicked()
	{
		// The overlay blocks the screen until one of the two callbacks hides it.
		this.findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);
		
		//APOLO - ESTADO
		ArrayList<Object> arrAssistance = new ArrayList<Object>();
		arrAssistance.add(StatusAssisApoloDic.intEtp2SubEtp5);
		arrAssistance.add(StatusAssisApoloDic.strCommEtp2SubEtp5);
		
		HashMap<String, ArrayList<Object>> hashEstadoFinal;
		hashEstadoFinal = new HashMap<String, ArrayList<Object>> ();
		hashEstadoFinal.put(String.valueOf(StatusAssisApoloDic.intEtp2), arrAssistance);
		HashSet<HashMap<String, ArrayList<Object>>> setEstadoFinal;
		setEstadoFinal = new HashSet<HashMap<String, ArrayList<Object>>> ();
		setEstadoFinal.add(hashEstadoFinal);
		
		Connection.ConnectionAcceptAssist conn = new Connection.ConnectionAcceptAssist();
		conn.setConnectionAcceptAssistListener(new Connection.ConnectionAcceptAssist.ConnectionAcceptAssistListener() 
		{
			@Override
			public void successFinish(String strMsg) 
			{
				DBManager mng = new DBManager(AppDelegate.actActivity);
				mng.open();
				// Stores intSwSta as the processing status; at its initial value 0 this saves "0",
				// which setupData later shows as status image 1.
				mng.updateStatusPro(String.valueOf(intSwSta), expData.intApoExpId);
				mng.close();
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
			}
			
			@Override
			public void failFinish(String strMsg) 
			{
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
				// The popup comes back so the user can accept again.
				findViewById(R.id.lyContAcceSerRsm).setVisibility(View.VISIBLE);
				MessageManager.showStaticMessage(ExpedientAffiliatedServiceStatusActivity.this,"Aviso","Error al intentar aceptar el servicio, intente nuevamente.");
			}
		});
		
		conn.startDownload(expData.intApoExpId,setEstadoFinal);
		
		// These visibility changes happen right away and do not wait for the server response;
		// failFinish shows the popup again.
		findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.VISIBLE);
		this.findViewById(R.id.lyContAcceSerRsm).setVisibility(View.GONE);		
	}
	
	//--------------------------------------------------------------------------
	private void NoAcceptSerClicked()
	{
		this.findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);
		
		//APOLO - ESTADO
		ArrayList<Object> arrAssistance = new ArrayList<Object>();
		// Same payload shape as AcceptSerClicked, but with sub-stage 77 of stage 2, the rejection
		// step.
		arrAssistance.add(StatusAssisApoloDic.intEtp2SubEtp77);
		arrAssistance.add(StatusAssisApoloDic.strCommEtp2SubEtp77);
		
		HashMap<String, ArrayList<Object>> hashEstadoFinal;
		hashEstadoFinal = new HashMap<String, ArrayList<Object>> ();
		hashEstadoFinal.put(String.valueOf(StatusAssisApoloDic.intEtp2), arrAssistance);
		HashSet<HashMap<String, ArrayList<Object>>> setEstadoFinal;
		setEstadoFinal = new HashSet<HashMap<String, ArrayList<Object>>> ();
		setEstadoFinal.add(hashEstadoFinal);
		
		// Set before the request is sent, so it is true whether or not the rejection succeeds.
		AppDelegate.blnServRec=true;
		
		Connection.ConnectionAcceptAssist conn = new Connection.ConnectionAcceptAssist();
		conn.setConnectionAcceptAssistListener(new Connection.ConnectionAcceptAssist.ConnectionAcceptAssistListener() 
		{
			@Override
			public void successFinish(String strMsg) 
			{
				DBManager mng = new DBManager(AppDelegate.actActivity);
				mng.open();
				// "00" marks a rejected service; setupView and setupData read it to hide the
				// provider, location and swipe and to set blnCall. The service date is cleared at
				// the same time.
				mng.updateStatusPro("00", expData.intApoExpId);
				mng.updateServDatPro("", expData.intApoExpId);
				// The in-memory copy is updated to match the database, so the setupView call below
				// sees the rejection without reloading expData.
				expData.strStaProc="00";
				expData.strSerDat="";
				mng.close();
				
				MessageManager.showStaticMessage(ExpedientAffiliatedServiceStatusActivity.this,"Aviso","El servicio seleccionado ha sido rechazado. Un representante se comunicará contigo para acordar el servicio a tu necesidad. Gracias. ");
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
				findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.GONE);
				findViewById(R.id.lyContAcceSerRsm).setVisibility(View.GONE);
				findViewById(R.id.btnLocProvExpAffRsm).setVisibility(View.INVISIBLE);
				setupView();
				
			}
			
			@Override
			public void failFinish(String strMsg) 
			{
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
				// On failure both the swipe area and the accept popup come back, so the user can
				// choose again.
				findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.VISIBLE);
				findViewById(R.id.lyContAcceSerRsm).setVisibility(View.VISIBLE);
				MessageManager.showStaticMessage(ExpedientAffiliatedServiceStatusActivity.this,"Aviso",strMsg);
			}
		});
		conn.startDownload(expData.intApoExpId,setEstadoFinal);             
	}	
	
	
	//--------------------------------------------------------------------------
	// VIEW INTERFACE
	//--------------------------------------------------------------------------
	
	//--------------------------------------------------------------------------
	public DBService srvDat;
	public DBAssistance assis;
		
	//--------------------------------------------------------------------------
	public ImageButton btnLoc;
	/**
	 * btnCan, btnLoc, swpBtnSta, popInfo and imgStatus are assigned only in setupView. When
	 * intSerId is 0 or less, only btnCan is set and the others stay null.
	 */
	public Button btnCan;
	public SwipeButton swpBtnSta;
	/**
	 * Written to the database as the processing status after an accept and after the final step.
	 */
	public int intSwSta = 0;
	/**
	 * Number of the next swipe step, from 1 to 3. configSw sets it from the stored status and
	 * swipeButtonStateChanged advances it or rolls it back.
	 */
	private int _sbCount;
	RelativeLayout popInfo;
	public boolean blnCall;
	
	//--------------------------------------------------------------------------
	ImageView imgStatus;
	
	//--------------------------------------------------------------------------
	private String oldCad="$nameServ.";
	
	//--------------------------------------------------------------------------
	// CLASS FUNCTIONALITY
	//--------------------------------------------------------------------------
	private ArrayList<DBStasteAssis>arrLstDbSta;
	
	//--------------------------------------------------------------------------
	private String formatServDate(String strOldDate)
	{		
		// Turns "yyyy-MM-dd HH:mm" into "<weekday> dd, HH:mmhrs." using the default locale. For
		// example, 14:30 on the 5th becomes "<weekday> 05, 14:30hrs.". The three-part split relies
		// on the weekday name being a single word.
		SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");		
		SimpleDateFormat newFormat = new SimpleDateFormat("EEEE dd HH:mm");		
		StringBuilder sbHour = new StringBuilder();
		try {
			String strTemp[] = newFormat.format( oldFormat.parse(strOldDate)).split(" ");
			sbHour.append(strTemp[0]).append(" ");
			sbHour.append(strTemp[1]).append(", ");
			sbHour.append(strTemp[2]).append("hrs.");
		} catch (ParseException e) {
			// A parse failure is reported to Sentry together with the stored user email and the
			// current activity class, and the method returns "-".
			Sentry.capture("Error user "+AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "")+" en la actividad"+AppDelegate.actActivity.getClass()+e);
			sbHour.append("-");
		}
		
		return sbHour.toString();
	}
	
	//--------------------------------------------------------------------------
	private String formatRegDate(String strOldDate)
	{		
		// Same as formatServDate, but the input includes seconds and the output has no space after
		// the weekday and " hrs." at the end. For example, 14:30:00 on the 5th becomes
		// "<weekday>05, 14:30 hrs.".
		SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		SimpleDateFormat newFormat = new SimpleDateFormat("EEEE dd HH:mm");		
		StringBuilder sbHour = new StringBuilder();
		try {
			String strTemp[] = newFormat.format( oldFormat.parse(strOldDate)).split(" ");
			
			sbHour.append(strTemp[0]);
			sbHour.append(strTemp[1]).append(", ");
			sbHour.append(strTemp[2]).append(" hrs.");
		} catch (ParseException e) {
			Sentry.capture("Error user "+AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "")+" en la actividad"+AppDelegate.actActivity.getClass()+e.toString());
			sbHour.append("-");
		}
		
		return sbHour.toString();
	}
	
	//--------------------------------------------------------------------------
	private void setupView()
	{		
		// When there is no service id, nothing is set up: the swipe gets no custom items and
		// _sbCount stays 0. btnCan is still assigned for the cancel callback.
		if(expData.intSerId <= 0){
			btnCan=findViewById(R.id.btnCancelExpAffRsm);
			return;
		}
		
		// Builds the confirmation text for the accept popup. The provider name is preferred over
		// the technician name, followed by the address, then the service date, or the registration
		// date when no service date exists.
		StringBuilder strNotification = new StringBuilder("Por favor confirma la aceptación del servicio");
		if(!expData.strProv.equals(""))
		{
			strNotification.append(". De ");
			strNotification.append(expData.strProv);
		}
		else if(!expData.strTecNam.equals(""))
		{
			strNotification.append(". De ");
			strNotification.append(expData.strTecNam);
		}
		strNotification.append(", en ");
		strNotification.append(expData.strAdd);
		strNotification.append(", el día ");
		
		if(!expData.strSerDat.trim().isEmpty())
			strNotification.append(formatServDate(expData.strSerDat));
		else
			strNotification.append(formatServDate(expData.strRegDat));
		
		
		TextView txtNote = this.findViewById(R.id.lblTitlePopInfRsm);
		txtNote.setText(strNotification.toString());
		
		DBManager mng = new DBManager(this);
		TextView txtPvd;
		
		txtPvd = findViewById(R.id.lblProvExpAffRsm);
		
		mng.open();
		// Loads the service and assistance rows that the icon and service label below depend on;
		// the connection is closed again before setupData reopens it.
		srvDat= mng.loadService(expData.intSerId);
		assis=mng.loadAssistance(expData.intAssId);
		mng.close();
		
		imgStatus = findViewById(R.id.imgStatusExpAffRsm);
		ImageView imgGrp	= this.findViewById(R.id.imgGrpExpAffRsm);
		// intAssGroId is used as a 1-based index into the group icon array, so an id of 1 picks
		// the first icon.
		imgGrp.setImageResource(AppDelegate.dicApp.intGrpRes[assis.intAssGroId-1]);
		
		txtPvd = findViewById(R.id.lblServExpAffRsm);
		// Without an app name, the label shows the part after the first '-' of strNam. For
		// example, "A-B-C" splits into ["A","B","C"] and shows "B"; a name without '-' is shown
		// whole.
		if (srvDat.strNameApp.equals(""))
			txtPvd.setText(srvDat.strNam.split("-", -1)[srvDat.strNam.contains("-") ? 1 : 0]);
		else
			txtPvd.setText(srvDat.strNameApp);
		
		TextView txtAdd = findViewById(R.id.lblAddExpAffRsm);				
		txtAdd.setText(expData.strAdd);			
		
		// These views must be assigned before configSw, which reads swpBtnSta's text and sets its
		// items.
		btnLoc=findViewById(R.id.btnLocProvExpAffRsm);
		btnCan=findViewById(R.id.btnCancelExpAffRsm);
		swpBtnSta=findViewById(R.id.swpBtnStatusExpAffRsm);
		popInfo=this.findViewById(R.id.lyContAcceSerRsm);
		
		configSw();
		
		// Provider assigned and case open: the icon starts at 0 and becomes 1 unless strStaProc is
		// "0" or "00". setupData replaces it again whenever strStaProc is non-empty.
		if(!expData.strProv.trim().isEmpty() && expData.strSta.equals("Abierta"))
		{
			imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[0]);				
			
			if(!expData.strStaProc.equals("0"))
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[1]);
				
			if(expData.strStaProc.equals("00")){
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[0]);
			}
		}
		else if(expData.strSta.equals("Concluida") || expData.strSta.equals("Cancelada al Momento") || expData.strSta.equals("Cancelada Posterior"))
		{
			imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[4]);
			btnCan.setVisibility(View.GONE);
			swpBtnSta.setVisibility(View.GONE);
			popInfo.setVisibility(View.GONE);
			btnLoc.setVisibility(View.INVISIBLE);
		}
		
		// No provider and case open: "0" (accepted) shows icon 1 and the swipe, and "00"
		// (rejected) hides every action and sets blnCall.
		if(expData.strProv != null && expData.strProv.trim().isEmpty() && expData.strSta.equals("Abierta"))
		{
					
			imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[0]);

			if(expData.strStaProc != null && expData.strStaProc.equals("0")){
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[1]);
				popInfo.setVisibility(View.GONE);
				swpBtnSta.setVisibility(View.VISIBLE);
			}
			else if(expData.strStaProc != null && expData.strStaProc.equals("00")){
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[0]);
				popInfo.setVisibility(View.GONE);
				swpBtnSta.setVisibility(View.GONE);
				btnLoc.setVisibility(View.INVISIBLE);
				this.findViewById(R.id.layProvExpAffRsm).setVisibility(View.GONE);
				blnCall=true;
			}
			else{
				popInfo.setVisibility(View.VISIBLE);
				swpBtnSta.setVisibility(View.VISIBLE);
				
				// This block is reached only with an empty provider, so the check at 458 also
				// holds, and both popup and swipe end up hidden in this branch.
				if(expData.strStaProc != null && !expData.strStaProc.isEmpty()){
					popInfo.setVisibility(View.GONE);					
				}
					
				if(expData.strProv != null &&  expData.strProv.trim().isEmpty()){					
					popInfo.setVisibility(View.GONE);
					swpBtnSta.setVisibility(View.GONE);
				}
			}
		}
		
		// setupData receives the manager closed above and reopens it itself.
		setupData(mng);
		if(expData.strSta.equals("Concluida") || expData.strSta.equals("Cancelada al Momento") || expData.strSta.equals("Cancelada Posterior"))
		{
			btnCan.setVisibility(View.GONE);
			swpBtnSta.setVisibility(View.GONE);
			popInfo.setVisibility(View.GONE);
			btnLoc.setVisibility(View.INVISIBLE);
			imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[4]);
		}
	}
	
	//--------------------------------------------------------------------------
	private void configSw()
	{			
		// The swipe confirmation is routed to swipeButtonStateChanged, which sends the step chosen
		// by _sbCount.
		SwipeButtonCustomItems sbci =  new SwipeButtonCustomItems() {
			@Override
			public void onSwipeConfirm() throws IOException {				
				swipeButtonStateChanged();	
			}			
		};
		
		// With a stored status, the label comes from the status list at that numeric index, and
		// _sbCount is one past it. For example, "1" gives label arrLstDbSta[1] and _sbCount 2, so
		// the next swipe runs case 2; "00" parses to 0 and gives _sbCount 1. The value must be
		// numeric and a valid index into the list.
		if(expData.strStaProc != null && !expData.strStaProc.trim().isEmpty())
		{		
			this.findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.VISIBLE);
			this.findViewById(R.id.lyContAcceSerRsm).setVisibility(View.GONE);
			
			swpBtnSta.setText(arrLstDbSta.get(Integer.valueOf(expData.strStaProc)).strNam+" -->");
			sbci.setButtonPressText(swpBtnSta.getText().toString()) 								// Text during Button Press
			.setGradientColor1(getResources().getColor(R.color.bancomer_light_blue)) 	// Button Gradient - beginning colour
			.setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)) 	// Button Gradient - middle colour
			.setGradientColor2Width(160)												// Middle gradient position of button%
			.setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)) 	// Button Gradient - end colour
			.setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)) 					// Text Color post swipe confirmed button is released
			.setActionConfirmDistanceFraction(0.7) 									    //Swipe Distance Fraction for Action Confirmation(0-1)
			.setActionConfirmText(swpBtnSta.getText().toString());			
			swpBtnSta.setSwipeButtonCustomItems(sbci);
			_sbCount=Integer.valueOf(expData.strStaProc)+1;
		}
		else
		{			
			sbci.setButtonPressText(swpBtnSta.getText().toString()) 								// Text during Button Press
				.setGradientColor1(getResources().getColor(R.color.bancomer_light_blue))	// Button Gradient - beginning colour
				.setGradientColor2(getResources().getColor(R.color.bancomer_medium_blue)) 	// Button Gradient - middle colour
				.setGradientColor2Width(160)												// Middle gradient position of button%
				.setGradientColor3(getResources().getColor(R.color.bancomer_dark_blue)) 	// Button Gradient - end colour
				.setPostConfirmationColor(getResources().getColor(R.color.bancomer_dark_blue)) // Text Color post swipe confirmed button is released
				.setActionConfirmDistanceFraction(0.7) 									//Swipe Distance Fraction for Action Confirmation(0-1)
				.setActionConfirmText(swpBtnSta.getText().toString());			
			swpBtnSta.setSwipeButtonCustomItems(sbci);
			_sbCount=1;
		}
	}
	
	//--------------------------------------------------------------------------
	public void swipeButtonStateChanged() throws IOException
	{		
		DBManager mng = new DBManager(this);
		mng.open();
		SwipeButton sb = this.findViewById(R.id.swpBtnStatusExpAffRsm);			
		// Step 1 sends stage 3 sub-stage 12, step 2 sends stage 3 sub-stages 10 and 11 together,
		// and step 3 concludes with stage 4 sub-stage 16. Any other value sends nothing but is
		// still incremented at the end.
		switch(_sbCount)
		{
			case 1:
			{
				
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);						
				
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[2]);									
				
				ArrayList<Object> arrAssistance = new ArrayList<Object>();
				arrAssistance.add(StatusAssisApoloDic.intEtp3SubEtp12);
				arrAssistance.add(StatusAssisApoloDic.strCommEtp3SubEtp12);
				
				HashMap<String, ArrayList<Object>> hashEstadoFinal;
				hashEstadoFinal = new HashMap<String, ArrayList<Object>> ();
				hashEstadoFinal.put(String.valueOf(StatusAssisApoloDic.intEtp3), arrAssistance);
				HashSet<HashMap<String, ArrayList<Object>>> setEstadoFinal;
				setEstadoFinal = new HashSet<HashMap<String, ArrayList<Object>>> ();
				setEstadoFinal.add(hashEstadoFinal);
				
				Connection.ConnectionAcceptAssist conn = new Connection.ConnectionAcceptAssist();
				conn.setConnectionAcceptAssistListener(new Connection.ConnectionAcceptAssist.ConnectionAcceptAssistListener() 
				{
					
					@Override
					public void successFinish(String strMsg) 
					{
						DBManager mng = new DBManager(AppDelegate.actActivity);
						mng.open();
						// _sbCount was already incremented when the request started, so _sbCount-1
						// is the step just sent. For example, step 1 stores "1", which configSw
						// later turns back into _sbCount 2.
						mng.updateStatusPro(String.valueOf(_sbCount-1), expData.intApoExpId);
						mng.close();
						findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
					}
					
					@Override
					public void failFinish(String strMsg) 
					{
						// Rolls back the increment made after the request started and restores the
						// previous label, so the same step can be swiped again.
						_sbCount--;						
						SwipeButton sb = findViewById(R.id.swpBtnStatusExpAffRsm);
						sb.setButtonText(arrLstDbSta.get(0).strNam+" -->");
						findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
					}
				});
					
				conn.startDownload(expData.intApoExpId,setEstadoFinal);
				
				// The label moves to the next status right away; failFinish puts it back.
				sb.setButtonText(arrLstDbSta.get(1).strNam+" -->");
				break;
			}
			case 2:
			{
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);						
				
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[2]);
										
				ArrayList<Object> arrAssistance = new ArrayList<Object>();
				HashMap<String, ArrayList<Object>> hashEstadoFinal;
				hashEstadoFinal = new HashMap<String, ArrayList<Object>> ();
				HashSet<HashMap<String, ArrayList<Object>>> setEstadoFinal;
				setEstadoFinal = new HashSet<HashMap<String, ArrayList<Object>>> ();
				arrAssistance.add(StatusAssisApoloDic.intEtp3SubEtp10);
				arrAssistance.add(StatusAssisApoloDic.strCommEtp3SubEtp10);
				hashEstadoFinal.put(String.valueOf(StatusAssisApoloDic.intEtp3), arrAssistance);
				// Both entries share the stage 3 key but are separate maps with different
				// contents, so the set holds two elements sent in one request.
				setEstadoFinal.add(hashEstadoFinal);
				
				ArrayList<Object> arrAssistanceNext = new ArrayList<Object>();
				HashMap<String, ArrayList<Object>> hashEstadoNext;
				hashEstadoNext = new HashMap<String, ArrayList<Object>> ();
				arrAssistanceNext.add(StatusAssisApoloDic.intEtp3SubEtp11);
				arrAssistanceNext.add(StatusAssisApoloDic.strCommEtp3SubEtp11);
				hashEstadoNext.put(String.valueOf(StatusAssisApoloDic.intEtp3), arrAssistanceNext);
				setEstadoFinal.add(hashEstadoNext);

				Connection.ConnectionAcceptAssist conn = new Connection.ConnectionAcceptAssist();
				conn.setConnectionAcceptAssistListener(new Connection.ConnectionAcceptAssist.ConnectionAcceptAssistListener() 
				{
					@Override
					public void successFinish(String strMsg) 
					{
						DBManager mng = new DBManager(AppDelegate.actActivity);
						mng.open();
						mng.updateStatusPro(String.valueOf(_sbCount-1), expData.intApoExpId);
						mng.close();
						findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
					}
					
					@Override
					public void failFinish(String strMsg) 
					{
						_sbCount--;						
						SwipeButton sb = findViewById(R.id.swpBtnStatusExpAffRsm);
						// Restores the step-2 label and count, in the same way as step 1's
						// failure.
						sb.setButtonText(arrLstDbSta.get(1).strNam+" -->");
						findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
					}
				});
				conn.startDownload(expData.intApoExpId,setEstadoFinal);
				
				// The label advances right away, as in step 1.
				sb.setButtonText(arrLstDbSta.get(2).strNam+" -->");
				break;
			}
			case 3:
			{
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);
						
				findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);
				
				Connection.updateStateApolo conn = new Connection.updateStateApolo();
				conn.setConnectionupdateStatusListener(new Connection.updateStateApolo.ConnectionupdateStatusListener(){
				
					@Override
					public void successFinish(String strMsg) {
						// The local record is marked "Concluida" and the status is saved only once
						// the server has taken the step.
						DBManager mng = new DBManager(AppDelegate.actActivity);
						mng.open();
						// Uses updateExpedientForId with "Concluida", one of the three status
						// strings that setupView treats as closed, so reopening the screen shows
						// the finished state.
						mng.updateExpedientForId("Concluida", expData.intApoExpId);
						mng.updateStatusPro(String.valueOf(intSwSta), expData.intApoExpId);
						mng.close();
						findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.GONE);
						imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[4]);
						btnCan.setVisibility(View.GONE);
						findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
						
						MessageManager msg = new MessageManager();
						msg.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() {				
							@Override
							public void onCustomClicked(String strType) 
							{							
								// "No" asks the server to generate a push message for the case,
								// stores it locally with the finish text, then shows a dialog
								// whose button closes this screen. "Si" opens the survey instead.
								if(strType.equals("No"))
								{
									findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);
									
									Downloader.generatePush gp = new Downloader.generatePush();
							    	gp.setGeneratePushListener(new Downloader.generatePush.generatePushListener() {
										
										@Override
										public void successFinish(JSONObject responseJSON) 
										{
											findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
											
											DBManager mng = new DBManager(AppDelegate.actActivity);
											mng.open();
											// The stored message is strFinSerCom with its
											// "$nameServ." placeholder replaced by the service
											// name through remplCad.
											mng.insertPushGene(responseJSON,expData.intApoExpId,remplCad(StatusAssisApoloDic.strFinSerCom, srvDat.strNam));
											mng.close();
											
											AlertDialog.Builder builder = new AlertDialog.Builder(AppDelegate.actActivity);
											builder.setMessage("Gracias, si deseas calificar este servicio posteriormente busca la encuesta de servicio dentro del menú de ver mensajes")
											   .setTitle("Aviso")
											   .setCancelable(false)
											   .setPositiveButton("Aceptar",
											          new DialogInterface.OnClickListener() {
											          @Override
											          public void onClick(DialogInterface dialog, int id) {
											        	  finish();
											        	  }
											          });
											AlertDialog alert = builder.create();							
									        alert.show();
										}
										
										@Override
										public void failFinish(String strMsg) 
										{
											findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
										}
									});
							    	gp.startGenPush(expData.intApoExpId);
							    	
								}
								else if(strType.equals("Si"))
								{
									// The survey screen receives the case id through its static
									// field before it is started.
									SatisfactionSurveyActivity.intExpId = expData.intApoExpId;
									Intent intSurvey = new Intent(ExpedientAffiliatedServiceStatusActivity.this,SatisfactionSurveyActivity.class);
									startActivity(intSurvey);
								}
							}
							
							@Override
							public void onCancelClicked() {
								
							}
							
							@Override
							public void onAcceptClicked() {
								
							}
						});
						msg.showCustomMessage(ExpedientAffiliatedServiceStatusActivity.this, "Aviso", "¿Desea contestar la encuesta de satisfacción?", "No", "Si");
					}
					
					@Override
					public void failFinish(String strMsg) 
					{
						// This rolls the counter back, so the user can swipe the last step again.
						_sbCount--;
						findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
					}
				});
				// Step 3 uses updateStateApolo, which takes the stage, sub-stage and comment as
				// separate arguments, instead of the set payload used by steps 1 and 2.
				conn.startUpdateStatus( expData.intApoExpId,
										StatusAssisApoloDic.intEtp4,
										StatusAssisApoloDic.intEtp4SubEtp16,
										StatusAssisApoloDic.strCommEtp4SubEtp16);				
				
				break;
			}
		}
		// Runs before any callback, so the success handlers above see the next step number and the
		// failure handlers step it back down.
		_sbCount++;

		mng.close();
	}
	
	//--------------------------------------------------------------------------
	private void setupData(DBManager mng)
	{
		// Reopens the manager that setupView closed; it is closed again after the field rows are
		// read.
		mng.open();
		ArrayList<DBExpedientFields> arrFields = mng.loadExpedientFields(expData.intApoExpId);
		
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout layDataExp = this.findViewById(R.id.layDataExpAffRsm);

		TextView txtPvd = findViewById(R.id.lblProvExpAffRsm);
		
		// A rejected case, or one without a service date, shows the programmed dates instead. The
		// first goes in the first label and a second, if present, makes the second label visible.
		// With none, the raw registration date is shown unformatted.
		if (expData.strSerDat.trim().isEmpty() ||
				(expData.strStaProc != null && expData.strStaProc.equals("00")))
		{
			ArrayList<DBDatesProgram> arrDates = mng.loadDatesProgram(expData.intApoExpId);
			if (arrDates.size() != 0)
			{
				TextView txtDateProg = findViewById(R.id.lblDateOneDatExpAffRsm);
				txtDateProg.setText(formatServDate(arrDates.get(0).strDatVal));
				
				if (arrDates.size() > 1)
				{
					txtDateProg = findViewById(R.id.lblDatTwExpAffRsm);
					txtDateProg.setVisibility(View.VISIBLE);
					txtDateProg.setText(formatServDate(arrDates.get(1).strDatVal));
				}
			}
			else
			{
				TextView txtDateProg = findViewById(R.id.lblDateOneDatExpAffRsm);
				txtDateProg.setText(expData.strRegDat);
			}
		}
		else
		{
			TextView txtDateProg = findViewById(R.id.lblDateOneDatExpAffRsm);
			txtDateProg.setText(formatServDate(expData.strSerDat));
		}
		
		// Adds one title/value row per stored field; fields whose definition is not found are
		// skipped.
		for(DBExpedientFields field : arrFields)
		{
			DBDataFields dtFie = mng.loadDataField(field.intFieId);
			if(dtFie == null)
			{
				continue;
			}
			
			setExpRsmCellData(inflater, layDataExp, dtFie.strNam, field.strVal);
		}		
		
		mng.close();
		
		// A provider makes the popup and swipe visible and shows the technician name, falling back
		// to the provider name when that is blank. Any stored status hides the popup again, and
		// "00" hides every action and sets blnCall.
		if(!expData.strProv.trim().isEmpty())
		{							
			popInfo.setVisibility(View.VISIBLE);
			swpBtnSta.setVisibility(View.VISIBLE);
			
			txtPvd.setText(expData.strTecNam);
			if(expData.strTecNam.trim().isEmpty())
				txtPvd.setText(expData.strProv);
			
			if(expData.strStaProc!=null && !expData.strStaProc.equals(""))
			{
				popInfo.setVisibility(View.GONE);
				
				if(expData.strStaProc.equals("00"))
				{
					popInfo.setVisibility(View.GONE);
					swpBtnSta.setVisibility(View.GONE);
					btnLoc.setVisibility(View.INVISIBLE);
					findViewById(R.id.layProvExpAffRsm).setVisibility(View.GONE);
					this.findViewById(R.id.layLocExpAffRsm).setVisibility(View.GONE);
					blnCall=true;
				}
			}				
		}
		else
		{
			this.findViewById(R.id.layProvExpAffRsm).setVisibility(View.GONE);
		}
		
		// Without an address there is nothing to locate or confirm, so the location, swipe and
		// popup are hidden.
		if(expData.strAdd.trim().isEmpty())
		{
			btnLoc.setVisibility(View.INVISIBLE);	
			findViewById(R.id.layLocExpAffRsm).setVisibility(View.GONE);
			findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.GONE);
			this.popInfo.setVisibility(View.GONE);
		}
			
		// Coordinates make the map button visible, except for a rejected case.
		if( (!expData.strLat.isEmpty() && !expData.strLon.isEmpty()) )
		{
			btnLoc.setVisibility(View.VISIBLE);
			if(expData.strStaProc!=null && expData.strStaProc.equals("00"))
			{
				btnLoc.setVisibility(View.INVISIBLE);
				this.findViewById(R.id.layProvExpAffRsm).setVisibility(View.GONE);
				this.findViewById(R.id.layLocExpAffRsm).setVisibility(View.GONE);				
			}
		}				
		
		// Sets the final status icon when a status is stored: "0" shows 1, "00" shows 0, and any
		// other value shows 2.
		if(expData.strStaProc!=null && !expData.strStaProc.equals(""))
		{					
			imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[0]);
			
			if(expData.strStaProc.equals("0")){
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[1]);
			}
			else if(expData.strStaProc.equals("00")){
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[0]);
			}
			else{
				imgStatus.setImageResource(AppDelegate.dicApp.intStsRes[2]);
			}
		}
	}
	
	//--------------------------------------------------------------------------
	private void setExpRsmCellData( LayoutInflater inflater, LinearLayout layDataExp, String strTitle, String strData)
	{
		View cell;
		cell = inflater.inflate(R.layout.expedient_resume_cell, layDataExp, false);
		TextView lblTitle	= cell.findViewById(R.id.lblTitleExpRsmCell);
		lblTitle.setText(strTitle);
		TextView lblData	= cell.findViewById(R.id.lblDataExpRsmCell);
		lblData.setText(strData);
		// Inserts each row before the layout's last child, so that child stays at the bottom. For
		// an empty layout the index is -1, which makes addView append.
		layDataExp.addView(cell, layDataExp.getChildCount()-1);
	}
	
	//--------------------------------------------------------------------------
	// EVENTS
	//--------------------------------------------------------------------------
	
	//--------------------------------------------------------------------------
	private void backClicked()
	{
		this.finish();
	}
	
	//--------------------------------------------------------------------------
	private void menuClicked()
	{
		((ConfigMenu)findViewById(R.id.mnuMenuExpAffRsm)).showMenu();
	}
	
	//--------------------------------------------------------------------------
	private void homeClicked()
	{
		Intent intHome = new Intent(this, GroupGrid.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing GroupGrid in the task is brought forward and
		// the screens above it are finished.
		intHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intHome);
	}

	//--------------------------------------------------------------------------
	private void contactIGSClicked()
	{
		AppDelegate.callIgs();
	}
	
	//--------------------------------------------------------------------------
	private void cancelClicked()
	{
		// A rejected case goes straight to the cancel screen without asking for confirmation.
		if(blnCall)
		{
			ExpedientCancelActivity.expData=expData;
			Intent intCancel = new Intent(this, ExpedientCancelActivity.class);
			startActivity(intCancel);
		}
		else
		{
			MessageManager msg = new MessageManager();		
	        msg.setOnButtonClickedListener(new MessageManager.ButtonClickedListener() 
	        {			
				@Override
				public void onCancelClicked() 
				{					
					// The cancel logic runs from the two-button message's onCancelClicked. A
					// programmed case ("Y") opens the cancel screen when minutesToDate returns
					// less than -120 (e.g. -121); at -120 or above it sends the cancellation
					// directly with stage 35's status. A case that is not programmed always opens
					// the cancel screen.
					if(expData.strProg.equals("Y"))
					{
						if(AppDelegate.minutesToDate(expData.strSerDat)<-120)
						{
							ExpedientCancelActivity.expData=expData;
							Intent intCancel = new Intent(ExpedientAffiliatedServiceStatusActivity.this, ExpedientCancelActivity.class);
							startActivity(intCancel);
						}
						else
						{
							findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.VISIBLE);
							
							Connection.ConnectionCancelAssist conn = new Connection.ConnectionCancelAssist();
							conn.setConnectionCancelAssistListener(new Connection.ConnectionCancelAssist.ConnectionCancelAssistListener() {
								
								@Override
								public void successFinish(String strMsg) 
								{
									DBManager mng = new DBManager(AppDelegate.actActivity);
									mng.open();
									// Config entry 78 holds the cancelled status text
									mng.updateExpedientForId( mng.loadConfig(78).strVal, expData.intApoExpId );
									mng.close();
									findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
									findViewById(R.id.laySwipeStatusExpAffRsm).setVisibility(View.GONE);
									// After a direct cancellation the swipe area and cancel button
									// are hidden, so no further actions can be taken on the case.
									btnCan.setVisibility(View.GONE);
									MessageManager.showStaticMessage(ExpedientAffiliatedServiceStatusActivity.this,"Aviso",strMsg);
								}
								
								@Override
								public void failFinish(String strMsg) 
								{
									findViewById(R.id.reloverlayExpAffRsm).setVisibility(View.GONE);
									MessageManager.showStaticMessage(ExpedientAffiliatedServiceStatusActivity.this,"Aviso",strMsg);
								}
							});
							conn.startDownload( 
									expData.intApoExpId, 
									StatusAssisApoloDic.strStatusEtapStatusAssis, 
									StatusAssisApoloDic.intEtapStatusAssis, 
									StatusAssisApoloDic.intEtapStatusAssisSubEtap35, 
									StatusAssisApoloDic.strComEtapStatusAssis );						
						}
					}
					else
					{
						ExpedientCancelActivity.expData=expData;
						Intent intCancel = new Intent(ExpedientAffiliatedServiceStatusActivity.this, ExpedientCancelActivity.class);
						startActivity(intCancel);
					}
				}
				
				@Override
				public void onCustomClicked(String strTag) {			
					
				}
				
				@Override
				public void onAcceptClicked() {
					
				}
			});
	        msg.showDoubleMessage(this,"Aviso","¿Desea cancelar el servicio?");
		}
	}
	
	//--------------------------------------------------------------------------
	private void OpenGoogleMaps()
	{		
		DBManager mng = new DBManager(this);
		mng.open();
		// Reloads the case from the database and replaces the shared expData, so the coordinates
		// used are the stored ones.
		expData = mng.loadExpedient(expData.intApoExpId);
		mng.close();
        // A "geo:0,0?q=lat,lon" URI asks a map app to search those coordinates; a toast is shown
        // if no app can handle the intent.
        Uri gmmIntentUri = Uri.parse( "geo:0,0?q="+expData.strLat+","+expData.strLon );
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Por favor, instale una aplicación de mapas", Toast.LENGTH_LONG).show();
        }
	}
	
	//--------------------------------------------------------------------------
	private String remplCad(String originCad,String remplCad)
	{
		StringBuilder sbText = new StringBuilder();
		// Splits on single spaces and replaces each token exactly equal to oldCad with the new
		// text plus ".". Every token gets a trailing space, so "Fin de $nameServ." with "X"
		// becomes "Fin de X. ". A placeholder followed by other characters is left as is.
		String strTemp[] = originCad.split(" ");
		for (int i = 0; i < strTemp.length; i++) {
			if (strTemp[i].equals(oldCad))
				strTemp[i]= remplCad+".";
			sbText.append(strTemp[i]+" ");
		}
		return sbText.toString();
	}
}
