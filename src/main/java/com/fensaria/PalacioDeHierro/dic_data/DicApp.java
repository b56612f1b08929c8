/*
 * Keeps app-wide text values, drawable id tables and photo lists in static fields that the
 * constructor fills. Until a DicApp has been constructed the static strings and arrays are null,
 * so readers such as GroupGrid, which indexes intGrpRes, need one to be created first. Building
 * another instance reassigns the same values to the shared fields.
 */
package com.fensaria.PalacioDeHierro.dic_data;

import android.graphics.Bitmap;

import com.fensaria.PalacioDeHierro.R;

import java.util.ArrayList;

/**
 * Diccionario principal de la app
 */
public class DicApp {
	//status
	public static String strStaConc;
	/**
	 * Nine group icons in a fixed order; GroupGrid reads entry intAssGroId - 1, so group id 1 gets
	 * ico_veicles and group id 9 gets ico_health.
	 */
	public static int [] intGrpRes;

	public static String strDevTyp;
	public static String strSerTypeprovLocProg;
	public static String strSerTypeuserLocProg;
	public static String strDefDat;

	//etapas del servicio web
	public static String strOpenStatus;
	public static String strCancelMomStatus;
	public static String strCancelPosStatus;

	public static String strCallType;

	public static int [] intStsRes;
	public static String [] strCodSta;

	public static String strEtap2;
	public static String strEtap2SubEtap8;
	public static String strComEtap2;
	public static String strEtap2SubEtap10;

	public static String strEtap3;
	public static String strComEtap3;
	public static String strComEtap5;
	public static  String strEtap3SubEtap9;
	public static String strCom3SubEtap9;

	/**
	 * The only non-static field, so this text is reachable only through a DicApp instance, unlike
	 * the other messages.
	 */
	public String strCommEtap5SubEtap16;
	public static String strEtap5SubEtap16;


	/**
	 * The constructor leaves both photo lists unassigned, so they stay null until some code sets
	 * them.
	 */
	public static ArrayList<Bitmap> arrBitMapPhotosBefore;
	public static ArrayList<Bitmap> arrBitMapPhotosAfter;

	public DicApp() {
		//status
		strStaConc = "Concluida";
		strDevTyp = "android";
		strSerTypeprovLocProg	= "provLocProg";
		strSerTypeuserLocProg	= "userLocProg";
		// The default timestamp uses year-month-day hour:minute:second with a single space between
		// date and time.
		strDefDat = "2019-01-01 00:00:00";

		//etapas del servicio web
		strOpenStatus = "Abierta";
		strCancelMomStatus = "Cancelada al Momento";
		strCancelPosStatus = "Cancelada Posterior";

		strCallType = "call";

		intGrpRes = new int[]{R.drawable.ico_veicles, R.drawable.ico_property, R.drawable.ico_pet,
				R.drawable.ico_family, R.drawable.ico_people, R.drawable.ico_concierge, R.drawable.ico_technology,
				R.drawable.ico_travels, R.drawable.ico_health};
		intStsRes = new int[]{R.drawable.img_exp_status_prov, R.drawable.img_exp_status_prog,
				R.drawable.img_exp_status_proccess, R.drawable.img_exp_status_on_way, R.drawable.img_exp_status_finish};
		strCodSta = new String[]{"+51", "+52", "+54", "+55", "+56", "+57", "+502", "+503", "+504", "+506", "+507", "+593", "+598"};

		strEtap2 = "2";
		strEtap2SubEtap8 = "8";
		strComEtap2 = "Tu proveedor ya va en camino, puedes hacer el seguimiento en la asistencia programada y ver mapa.";
		strEtap2SubEtap10 = "10";

		strComEtap3 = "Tu proveedor ha llegado al punto de destino. Confirma su arribo entrando al App en asistencias programadas.";
		strComEtap5 = "4";
		strEtap5SubEtap16 = "16";
		strCommEtap5SubEtap16 = "El proveedor ha finalizado. Ingresa al App en asistencias programadas para confirmar el servicio y contestar la encuesta de satisfacci\u00f3n.";

		strEtap3 = "3";
		strEtap3SubEtap9 = "9";
		strCom3SubEtap9 = " El proveedor ha iniciado el servicio";
	}
}
