/*
 * Keeps the app's local SQLite store in igs.db: it puts the file in place, either by copying a
 * bundled asset or by creating it and seeding it from asset scripts, then opens one read-write
 * handle. Through that handle it reads and writes plans, services, assistances, groups, form
 * fields, expedients, push messages, locations and config. Callers must run open() first, because
 * every table read and write goes through the handle it stores in sqlDBPtr, and close() releases
 * that handle. Server JSON replies become multi-row INSERT OR REPLACE statements that are built as
 * text, flushed in chunks and escaped through sqlLiteral, while single-row edits use
 * ContentValues. Several methods read shared state from AppDelegate (the current activity, the
 * selected country, the request in progress), and some report failures to Sentry.
 */
package com.fensaria.PalacioDeHierro.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.dic_data.StatusAssisApoloDic;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBManager extends SQLiteOpenHelper{

	/**
	 * Handle opened by open() and closed by close(). It stays null until open() runs, and every
	 * table method dereferences it.
	 */
	private SQLiteDatabase sqlDBPtr;
	private final Context conDBCon;
	/**
	 * Read once when the class is initialised, so a later change to AppDelegate.pathDB is not
	 * seen. It serves both as the directory given to mkdir and as a prefix joined directly to
	 * strDBNam, so it must end with a path separator for the joined path to land inside that
	 * directory.
	 */
	private static String strDBPat = AppDelegate.pathDB;

	/**
	 * Name of both the database file on disk and the asset that copyDataBase copies into it.
	 */
	private static String strDBNam = "igs.db";


	/**
	 * The strArrDB* arrays are the projections that queries fetch, and the matching Col constants
	 * look those columns up in the cursor. A column must appear in both to be read into an object.
	 */
	private static final String[] strArrDBPla = { "plans_apolo_id","name_plan", "account", "icon_url","sequence" };

	private static final String strDBPlaCol0 = "plans_apolo_id";
	private static final String strDBPlaCol1 = "name_plan";
	private static final String strDBPlaCol2 = "account";
	private static final String strDBPlaCol3 = "icon_url";
	private static final String strDBPlaCol4 = "sequence";
	private static final String strDBPlaCol5 = "name_plan_app";

	private static final String[] strArrDBStaAssi = { "state_id", "name" };

	private static final String strDBStaAssiCol0 = "state_id";
	private static final String strDBStaAssiCol1 = "name";

	private static final String[] strArrDBAss = { "assistance_id", "assistance_group_id", "name", "icon" };

	private static final String strDBAssCol0 = "assistance_id";
	private static final String strDBAssCol1 = "assistance_group_id";
	private static final String strDBAssCol2 = "name";
	private static final String strDBAssCol3 = "icon";

	private static final String[] strArrDBAssGro = { "assistance_group_id", "name", "icon", "del_state" };

	private static final String strDBAssGroCol0 = "assistance_group_id";
	private static final String strDBAssGroCol1 = "name";
	private static final String strDBAssGroCol2 = "icon";
	private static final String strDBAssGroCol3 = "del_state";

	private static final String[] strArrDBCon = { "config_app_id", "value" };

	private static final String strDBConCol0 = "config_app_id";
	private static final String strDBConCol1 = "value";

	private static final String[] strArrDBDatFie = { "data_fields_id", "name", "placeholder", "type", "source" };

	private static final String strDBDatFieCol0 = "data_fields_id";
	private static final String strDBDatFieCol1 = "name";
	private static final String strDBDatFieCol2 = "placeholder";
	private static final String strDBDatFieCol3 = "type";
	private static final String strDBDatFieCol4 = "source";

	private static final String[] strArrDBDatOpt = { "data_option_id", "data_field_id", "name" };

	private static final String strDBDatOptCol0 = "data_option_id";
	private static final String strDBDatOptCol1 = "data_field_id";
	private static final String strDBDatOptCol2 = "name";

	private static final String[] strArrDBDatPro = { "dates_program_id", "apolo_expedient_id", "date_value" };

	private static final String strDBDatProCol0 = "dates_program_id";
	private static final String strDBDatProCol1 = "apolo_expedient_id";
	private static final String strDBDatProCol2 = "date_value";

	private static final String[] strArrDBExpFie = { "expedient_fields_id", "apolo_expedient_id", "field_id", "value" };

	private static final String strDBExpFieCol0 = "expedient_fields_id";
	private static final String strDBExpFieCol1 = "apolo_expedient_id";
	private static final String strDBExpFieCol2 = "field_id";
	private static final String strDBExpFieCol3 = "value";

	/**
	 * Projection shared by every expedient reader. It includes status_process, which the loaders
	 * copy into strStaProc.
	 */
	private static final String[] strArrDBExp = {
			"apolo_expedient_id",
			"status",
			"assistance_id",
			"service_id",
			"provider",
			"address",
			"latitude",
			"longitude",
			"serviceDate",
			"user_id",
			"reg_date",
			"mod_date",
			"technical_name",
			"phone",
			"type_service",
			"apolo_tracking",
			"confirm_technician",
			"programmed",
			"status_process"
	};

	private static final String strDBExpCol0 = "apolo_expedient_id";
	private static final String strDBExpCol1 = "status";
	private static final String strDBExpCol2 = "assistance_id";
	private static final String strDBExpCol3 = "service_id";
	private static final String strDBExpCol4 = "provider";
	private static final String strDBExpCol5 = "address";
	private static final String strDBExpCol6 = "latitude";
	private static final String strDBExpCol7 = "longitude";
	private static final String strDBExpCol8 = "serviceDate";
	private static final String strDBExpCol9 = "user_id";
	private static final String strDBExpCol10 = "reg_date";
	private static final String strDBExpCol11 = "mod_date";
	private static final String strDBExpCol12 = "technical_name";
	private static final String strDBExpCol13 = "phone";
	private static final String strDBExpCol14 = "type_service";
	private static final String strDBExpCol15 = "apolo_tracking";
	private static final String strDBExpCol16 = "confirm_technician";
	private static final String strDBExpCol17 = "programmed";
	private static final String strDBExpCol18 = "status_process";

	/**
	 * Push projection. It includes notif_view, but the push loaders do not copy that column into
	 * DBPush.
	 */
	private static final String[] strArrDBPus = { "push_id", "exp_id", "title", "message", "command", "viewed","notif_view","reg_date" };

	private static final String strDBPusCol0 = "push_id";
	private static final String strDBPusCol1 = "exp_id";
	private static final String strDBPusCol2 = "title";
	private static final String strDBPusCol3 = "message";
	private static final String strDBPusCol4 = "command";
	private static final String strDBPusCol5 = "viewed";
	private static final String strDBPusCol6 = "notif_view";
	private static final String strDBPusCol7 = "reg_date";

	private static final String[] strArrDBSer = { "service_id", "assistance_id", "name", "type", "active", "description", "icon", "plan_id", "event_date", "sequence","name_app" };

	private static final String strDBSerCol0 = "service_id";
	private static final String strDBSerCol1 = "assistance_id";
	private static final String strDBSerCol2 = "name";
	private static final String strDBSerCol3 = "type";
	private static final String strDBSerCol4 = "active";
	private static final String strDBSerCol5 = "description";
	private static final String strDBSerCol6 = "icon";
	private static final String strDBSerCol7 = "plan_id";
	private static final String strDBSerCol8 = "event_date";
	private static final String strDBSerCol9 = "sequence";
	private static final String strDBSerCol10 = "name_app";

	private static final String[] strArrDBSerDat = { "service_data_id", "service_id", "data_field_id", "sequence", "required", "show_affiliate" };

	private static final String strDBSerDatCol0 = "service_data_id";
	private static final String strDBSerDatCol1 = "service_id";
	private static final String strDBSerDatCol2 = "data_field_id";
	private static final String strDBSerDatCol3 = "sequence";
	private static final String strDBSerDatCol4 = "required";
	private static final String strDBSerDatCol5 = "show_affiliate";

	private static final String[] strArrDBSerUse = { "service_id", "name" };

	private static final String strDBSerUseCol0 = "service_id";
	private static final String strDBSerUseCol1 = "name";

	private static final String[] strArrDBLocation = { "location_id", "code", "country_id", "label" };

	private static final String strDBLocationCol0 = "location_id";
	private static final String strDBLocationCol1 = "code";
	private static final String strDBLocationCol2 = "country_id";
	private static final String strDBLocationCol3 = "label";

	private static final String[] strArrDBPaises = { "pais_id", "nombre_pais", "codigo_pais" };

	private static final String strDBPaisesCol0 = "pais_id";
	private static final String strDBPaisesCol1 = "nombre_pais";
	private static final String strDBPaisesCol2 = "codigo_pais";

	/**
	 * Chunk size for the multi-row inserts. The test is "greater than" and runs before each
	 * append, so a flush happens when the counter reaches 301 and every early statement carries
	 * 301 rows. For example, 700 rows go out as 301, 301 and a final 98.
	 */
	private static final int intMaxInsRows = 300;

	/**
	 * Registers the helper under igs.db at version 1 and keeps the context for asset access in
	 * copyDataBase and the seeding methods.
	 */
	public DBManager(Context context) {
		super(context, strDBNam, null, 1);
		this.conDBCon = context;
	}

	/**
	 * Turns any value into a quoted SQL string literal with embedded single quotes doubled: O'Hara
	 * becomes 'O''Hara' and the int 42 becomes '42'. A null argument becomes the text 'null'
	 * through String.valueOf. All JSON-fed batch inserts route their values through this before
	 * splicing them into SQL text.
	 */
	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Copies the bundled database only when checkDataBase cannot open an existing file. If the
	 * copy throws, the error is reported and the partly written file is deleted, so the next check
	 * does not accept a half-copied file.
	 */
	public void createDataBase() throws IOException{
		boolean boDBExist = checkDataBase();
		if(!boDBExist){
			try {
				copyDataBase();
			} catch (IOException conExcepcion) {
					// The report joins the user email stored under igs_user_email in the igsBBVA
					// preferences, the current activity's class and the exception text. Every
					// Sentry call in this class uses the same pattern, so AppDelegate.actActivity
					// must be set whenever an error can occur.
					Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + conExcepcion.toString());
					String strOutFileName = strDBPat + strDBNam;
					File f = new File(strOutFileName);
					f.delete();
			}
		}
	}

	/**
	 * Probes for a usable file by opening it read-write and closing it straight away. A missing or
	 * unreadable file raises SQLiteException, which is reported and makes the result false.
	 */
	private boolean checkDataBase(){
		SQLiteDatabase sqlDBTmp = null;
		try{
			String strMyPath = strDBPat + strDBNam;
			sqlDBTmp = SQLiteDatabase.openDatabase(strMyPath, null, SQLiteDatabase.OPEN_READWRITE);
		}catch(SQLiteException conExcepcion){
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + conExcepcion.toString());
		}
		if(sqlDBTmp != null){
			sqlDBTmp.close();
		}
		// True only when openDatabase returned a handle.
		return sqlDBTmp != null ? true : false;
	}

	/**
	 * Streams the asset named igs.db into strDBPat + strDBNam in 1024-byte chunks, truncating any
	 * file already there. Try-with-resources closes both streams even when a read or write fails,
	 * and the IOException then goes to the caller.
	 */
	private void copyDataBase() throws IOException {
			String strOutFileName = strDBPat + strDBNam;
			try (InputStream conmyInput = conDBCon.getAssets().open(strDBNam);
					OutputStream conmyOutput = new FileOutputStream(strOutFileName)) {
				byte[] buffer = new byte[1024];
				int length;
				while ((length = conmyInput.read(buffer)) > 0) {
					conmyOutput.write(buffer, 0, length);
				}
				conmyOutput.flush();
			}
	}

	/**
	 * Reports whether sqlite_master lists a table named service, which shows the schema is in
	 * place. It does not look at that table's rows. It needs open() first, since sqlDBPtr is null
	 * until then.
	 */
	public boolean copyDataBaseOk(){
		String query = "SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = 'service'";
		Cursor c =  sqlDBPtr.rawQuery(query, null);
		boolean boTableHasRows = false;
		if(c != null && c.getCount() > 0){
			boTableHasRows = true;
		}
		c.close();
		return  boTableHasRows;
	}

	/**
	 * Tests strDBPat itself, the directory prefix, not the igs.db file inside it.
	 */
	public boolean DBFileExist(){
		File fileTmp = new File(strDBPat);
		if(fileTmp.exists()){
			return true;
		}
		return false;
	}

	/**
	 * Makes the directory with mkdir, which creates one level only, so its parent must already
	 * exist. openOrCreateDatabase then creates an empty database file and closes it at once. Any
	 * exception is reported and yields false.
	 */
	public boolean createDBFile(){
		try{
			String strPath = strDBPat + strDBNam;
			File f = new File(strDBPat);
			if (!f.exists()){
				f.mkdir();
			}
			SQLiteDatabase.openOrCreateDatabase(strPath, null).close();
			return true;
		}catch(Exception con){
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + con.toString());
			return false;
		}
	}

	/**
	 * Deletes the current file and copies the asset again. The delete result is not checked, and a
	 * copy failure is only reported and logged.
	 */
	public void resetDBFile(){
		String strOutFileName = strDBPat + strDBNam;
		File f = new File(strOutFileName);
		f.delete();
		try {
			copyDataBase();
		}catch (Exception e) {
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				Log.i ("ver", "Error al reiniciar la base de datos: "+ e.getMessage());
		}
	}

	/**
	 * Must run before any read or write. It makes sure the file exists through createDataBase,
	 * then stores a read-write handle in sqlDBPtr. If the file is still missing when the final
	 * open runs, openDatabase throws, because OPEN_READWRITE without CREATE_IF_NECESSARY does not
	 * create it.
	 */
	public void open() throws SQLException{
		try{
			createDataBase();
		}catch(IOException conExceptionOpen){
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + conExceptionOpen.toString());
			String strOutFileName = strDBPat + strDBNam;
			File f = new File(strOutFileName);
			f.delete();

		}
		sqlDBPtr = SQLiteDatabase.openDatabase(strDBPat + strDBNam, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes the handle from open() before letting the helper close any database it opened itself.
	 * The null guard lets close() be called before open().
	 */
	@Override
	public synchronized void close(){
		if(sqlDBPtr != null){
			sqlDBPtr.close();
		}
		super.close();
	}

	/**
	 * Empty, so the helper never builds or migrates schema itself. Tables come only from the
	 * copied asset or from initializeDataBase.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Seeds the database by running each line of the asset Queries.txt as one SQL statement, then
	 * fills location through initLocationTable. The first failing statement stops the loop and
	 * skips the location seed, while statements already run stay applied.
	 */
	public void initializeDataBase(){
		try (InputStream conQueries = conDBCon.getAssets().open("Queries.txt")){
			if (conQueries != null){
				InputStreamReader conInputReader = new InputStreamReader(conQueries);
				BufferedReader conBufferReader 	= new BufferedReader(conInputReader);

				try{
					String strReadLine;
					// execSQL takes one statement, so each line of the script must hold exactly
					// one complete statement.
					while ((strReadLine = conBufferReader.readLine()) != null){
						sqlDBPtr.execSQL(strReadLine);
					}
					// Runs only after every script line succeeded. A runtime error inside it, such
					// as a malformed line, is caught by the surrounding catch.
					initLocationTable();
				}catch (Exception conError){
					Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + conError.toString());
					Log.i("Creacion Tabla", "Exepcion ejecutando SQL");
				}
			}
		}catch (Exception e){
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
			Log.i("Creacion Tabla", "Exepcion InputStream Queries.txt");
		}
	}

	/**
	 * Writes each Response entry's config_app_id and value into config through multi-row INSERT OR
	 * REPLACE statements, flushed in chunks per intMaxInsRows. An empty array sends nothing,
	 * because boChangeRows stays false.
	 */
	public void addConfig(JSONObject objResponse){
		JSONObject jsonObj = null;
		boolean boChangeRows = false;
		StringBuilder repConfig = new StringBuilder("INSERT OR REPLACE INTO config (" + strDBConCol0 + ", " + strDBConCol1 + ") VALUES ");
		try {
			JSONArray jsonArr = objResponse.getJSONArray("Response");
			// intTotIns counts the tuples in the current builder. boChangeRows records that at
			// least one tuple was appended, so the final flush has something to send.
			for(int i=0, intTotIns=0; i<jsonArr.length(); i++){
				boChangeRows = true;
				if(intTotIns > intMaxInsRows){
					// Drops the trailing comma after the last tuple, so "VALUES
					// ('1','a'),('2','b')," becomes "VALUES ('1','a'),('2','b')".
					String strInsIniConfig = repConfig.substring(0, repConfig.length()-1);
					sqlDBPtr.execSQL(strInsIniConfig);
					repConfig = new StringBuilder("INSERT OR REPLACE INTO config (" + strDBConCol0 + ", " + strDBConCol1 + ") VALUES ");
					intTotIns = 0;
				}
				jsonObj = jsonArr.getJSONObject(i);
				// Both values pass through sqlLiteral, so a value containing a quote still forms
				// one literal.
				repConfig.append("(" + sqlLiteral(jsonObj.getString("config_app_id")) + "," + sqlLiteral(jsonObj.getString("value")) + "),");
				intTotIns++;
			}
		} catch (JSONException con) {
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + con.toString());
		}

		// The last flush sits outside the try. Tuples appended before a JSONException, such as an
		// entry missing value, are still written.
		if(boChangeRows){
			String strInsFinConfig = repConfig.substring(0, repConfig.length()-1);
			sqlDBPtr.execSQL(strInsFinConfig);
		}
	}

	/**
	 * Inserts one country row from the object's fields. SQLiteDatabase.insert returns -1 instead
	 * of throwing on a constraint conflict, and that result is not read here.
	 */
	public void addPais(DBPaises objPais){
		ContentValues objVal = new ContentValues();

		objVal.put(strDBPaisesCol0, objPais.intPaisId);
		objVal.put(strDBPaisesCol1, objPais.strNomPais);
		objVal.put(strDBPaisesCol2, objPais.strCodePaisId);

		sqlDBPtr.insert("paises", null, objVal);
	}

	/**
	 * Bulk-loads location from the asset locationInit.txt, one row per line in the form
	 * code|label. location_id is numbered from 1 in file order and country_id is fixed to '1', so
	 * the line "ABC|Some place" becomes ('1','ABC','1','Some place'). A line without a | makes
	 * strArrayData[1] throw ArrayIndexOutOfBoundsException, which the IOException catch does not
	 * take, so it reaches the caller.
	 */
	public void initLocationTable(){
		try (InputStream conQueries = conDBCon.getAssets().open("locationInit.txt")){
			if (conQueries != null){
				InputStreamReader conInputReader = new InputStreamReader(conQueries);
				BufferedReader conBufferReader 	= new BufferedReader(conInputReader);
				StringBuilder repLocation = new StringBuilder("INSERT INTO location (" + strDBLocationCol0 + "," + strDBLocationCol1 + "," + strDBLocationCol2 + "," + strDBLocationCol3 + ") VALUES");
				String strReadLine;
				int intId=1;
				int intTotIns=0;
				// Same chunking as the JSON batches: the builder is flushed once 301 tuples are
				// pending.
				while ((strReadLine = conBufferReader.readLine()) != null){
					if(intTotIns > intMaxInsRows){
						String strInsIniLocation = repLocation.substring(0, repLocation.length()-1);
						sqlDBPtr.execSQL(strInsIniLocation);
						repLocation = new  StringBuilder("INSERT INTO location (" + strDBLocationCol0 + "," + strDBLocationCol1 + "," + strDBLocationCol2 + "," + strDBLocationCol3 + ") VALUES");
						intTotIns=0;
					}
					// trim strips surrounding whitespace first, and the | is escaped because split
					// takes a regular expression.
					String[] strArrayData = strReadLine.trim().split("\\|");
					// intId keeps counting across chunk flushes, so ids stay unique and follow
					// file order.
					repLocation.append("('" + (intId++) + "','" + strArrayData[0] + "'," + "'1'" + "," + "'" + strArrayData[1] + "'),");
					intTotIns++;
				}
				// Flushes the remainder. An empty asset leaves intTotIns at 0, so no statement
				// with an empty VALUES list is sent.
				if(intTotIns > 0){
					String strInsFinLocation = repLocation.substring(0, repLocation.length()-1);
					sqlDBPtr.execSQL(strInsFinLocation);
				}
			}
		}catch (IOException e){
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
			Log.i("igs", "Error al inicializar la tabla location");
		}
	}

	/**
	 * Adds each line of QueriesIntLogin.txt to location as a label, with codes Log0, Log1 and so
	 * on in file order and country_id MX; location_id is not set here. loadLocation and
	 * loadLocationString bind the country as Integer.toString of an int, which yields only digits
	 * and a sign, so those lookups never return these MX rows.
	 */
	public void addLocationLogin(){
		try (InputStream conQueries = conDBCon.getAssets().open("QueriesIntLogin.txt")){
			if (conQueries != null){
				InputStreamReader conInputReader = new InputStreamReader(conQueries);
				BufferedReader conBufferReader 	= new BufferedReader(conInputReader);
				int intCont =0;
				try{
					String strReadLine;
					while ((strReadLine = conBufferReader.readLine()) != null){
						String strCont = String.valueOf(intCont++);
						ContentValues objVal = new ContentValues();
						objVal.put("code", "Log"+strCont);
						objVal.put("country_id", "MX");
						objVal.put("label", strReadLine);
						sqlDBPtr.insert("location", null, objVal);
					}
				}catch (Exception conError){
					Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + conError.toString());
					Log.i("Genera BD", "Exepcion ejecutando Queries para tabla location");
				}
			}
		}catch (Exception e){
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
			Log.i("Genera BD", "Exepcion InputStream QueriesIntLogin.txt");
		}
	}

	/**
	 * Same pattern as addLocationLogin, but it writes into internas with codes UserValConn0,
	 * UserValConn1 and so on, and country MX. A failure to open the asset is dropped by the empty
	 * outer catch.
	 */
	public void addInternasUserValidationConnection(){
		try{
			InputStream conQueries = conDBCon.getAssets().open("QueriesUserValidationConnection.txt");
			if (conQueries != null){
				InputStreamReader conInputReader = new InputStreamReader(conQueries);
				BufferedReader conBufferReader 	= new BufferedReader(conInputReader);
				int intCont =0;
				try{
					String strReadLine;
					while ((strReadLine = conBufferReader.readLine()) != null){
						String strCont = String.valueOf(intCont++);
						ContentValues objVal = new ContentValues();
						objVal.put("code", "UserValConn"+strCont);
						objVal.put("country_id", "MX");
						objVal.put("label", strReadLine);
						sqlDBPtr.insert("internas", null, objVal);
					}
				}catch (Exception conError){
					Log.i("Poblar Tabla Internas", "Exepcion ejecutando Queries para tabla internas");
				}
			}
		}catch (Exception e){

		}
	}
	/**********************************************
	 * 										Read DB                                                          *
	 **********************************************/

	public DBAssistance loadAssistance(int intAssisId){
		// The WHERE is built by concatenating the int id. The method returns null when no
		// assistance row matches, as do the other single-row loaders, so callers must handle null.
		String where = DBManager.strDBAssCol0 + "=" + intAssisId;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("assistance", DBManager.strArrDBAss, where, null,groupby, having, orderby);
		DBAssistance tmpobj = null;
		// moveToFirst is false for an empty result, leaving tmpobj null.
		if(c != null && c.moveToFirst()){
			tmpobj = new DBAssistance();
			tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBAssCol0));
			tmpobj.intAssGroId = c.getInt(c.getColumnIndex(DBManager.strDBAssCol1));
			tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBAssCol2));
			tmpobj.strIco = c.getString(c.getColumnIndex(DBManager.strDBAssCol3));
		}
		c.close();
		return tmpobj;
	}

	/**
	 * Returns the config row for the id or null, with value read as text.
	 */
	public DBConfig loadConfig(int intConfIdApp){
		String where = DBManager.strDBConCol0 + "=" + intConfIdApp;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("config", DBManager.strArrDBCon, where, null,groupby, having, orderby);
		DBConfig tmpobj = null;
		if(c != null ){
			if(c.moveToFirst()){
				tmpobj = new DBConfig();
				tmpobj.intConAppId = c.getInt(c.getColumnIndex(DBManager.strDBConCol0));
				tmpobj.strVal = c.getString(c.getColumnIndex(DBManager.strDBConCol1));
			}
		}
		c.close();
		return tmpobj;
	}

	/**
	 * Also reads source into strSou, which loadFields does not fill.
	 */
	public DBDataFields loadDataField(int intIdField){
		String where = DBManager.strDBDatFieCol0 + "=" + intIdField;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("data_fields", DBManager.strArrDBDatFie, where, null,groupby, having, orderby);
		DBDataFields tmpobj = null;
		if(c != null){
			if(c.moveToFirst()){
				tmpobj = new DBDataFields();
				tmpobj.intDatFieId = c.getInt(c.getColumnIndex(DBManager.strDBDatFieCol0));
				tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol1));
				tmpobj.strPla = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol2));
				tmpobj.strTyp = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol3));
				tmpobj.strSou = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol4));
			}
		}
		c.close();
		return tmpobj;
	}

	/**
	 * Single-expedient read used by UpdateProvDataExp and UpdateProviderDataExpedient. It returns
	 * null when the id is not stored.
	 */
	public DBExpedients loadExpedient(int intIdExpId){
		String where = DBManager.strDBExpCol0 + "=" + intIdExpId;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("expedients", DBManager.strArrDBExp, where, null,groupby, having, orderby);
		DBExpedients tmpobj = null;
		if(c != null){
			if(c.moveToFirst()){
				tmpobj = new DBExpedients();
				tmpobj.intApoExpId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol0));
				tmpobj.strSta = c.getString(c.getColumnIndex(DBManager.strDBExpCol1));
				tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol2));
				tmpobj.intSerId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol3));
				tmpobj.strProv = c.getString(c.getColumnIndex(DBManager.strDBExpCol4));
				tmpobj.strAdd = c.getString(c.getColumnIndex(DBManager.strDBExpCol5));
				tmpobj.strLat = c.getString(c.getColumnIndex(DBManager.strDBExpCol6));
				tmpobj.strLon = c.getString(c.getColumnIndex(DBManager.strDBExpCol7));
				tmpobj.strSerDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol8));
				tmpobj.intUseId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol9));
				tmpobj.strRegDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol10));
				tmpobj.strModDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol11));
				tmpobj.strTecNam = c.getString(c.getColumnIndex(DBManager.strDBExpCol12));
				tmpobj.strPho = c.getString(c.getColumnIndex(DBManager.strDBExpCol13));
				tmpobj.strTypSer = c.getString(c.getColumnIndex(DBManager.strDBExpCol14));
				tmpobj.strApoTra = c.getString(c.getColumnIndex(DBManager.strDBExpCol15));
				tmpobj.strConTec = c.getString(c.getColumnIndex(DBManager.strDBExpCol16));
				tmpobj.strProg = c.getString(c.getColumnIndex(DBManager.strDBExpCol17));
				tmpobj.strStaProc = c.getString(c.getColumnIndex(DBManager.strDBExpCol18));
			}
		}
		c.close();
		return tmpobj;
	}

	/**
	 * Fills description and icon but not plan, event date or sequence. loadServiceForAssistance
	 * fills a different subset, so the populated fields of a DBService depend on which method
	 * built it.
	 */
	public DBService loadService(int intServIdApp){
		String where = DBManager.strDBSerCol0 + "=" + intServIdApp;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("service", DBManager.strArrDBSer, where, null,groupby, having, orderby);
		DBService tmpobj = null;
		if(c != null && c.moveToFirst()){
			tmpobj = new DBService();
			tmpobj.intSerId = c.getInt(c.getColumnIndex(DBManager.strDBSerCol0));
			tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBSerCol1));
			tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBSerCol2));
			tmpobj.strTyp = c.getString(c.getColumnIndex(DBManager.strDBSerCol3));
			tmpobj.strAct = c.getString(c.getColumnIndex(DBManager.strDBSerCol4));
			tmpobj.strDes = c.getString(c.getColumnIndex(DBManager.strDBSerCol5));
			tmpobj.strIco = c.getString(c.getColumnIndex(DBManager.strDBSerCol6));
			tmpobj.strNameApp = c.getString(c.getColumnIndex(DBManager.strDBSerCol10));
		}
		c.close();
		return tmpobj;
	}

	/**
	 * The country is bound from AppDelegate.intCountryId at call time, so a row stored under
	 * another country_id is not returned even if the id matches.
	 */
	public DBLocation loadLocation(int intLocId){

		String strQuery = "SELECT * FROM location WHERE location_id = ? AND country_id = ?";
		// rawQuery binds only strings, so both ints are converted to text before being compared.
		Cursor c = sqlDBPtr.rawQuery(strQuery, new String[]{Integer.toString(intLocId), Integer.toString(AppDelegate.intCountryId)});
		DBLocation tmpobj = null;
		if(c != null && c.moveToFirst()){
			tmpobj = new DBLocation();
			tmpobj.intLocationId = c.getInt(c.getColumnIndex(DBManager.strDBLocationCol0));
			tmpobj.strCode = c.getString(c.getColumnIndex(DBManager.strDBLocationCol1));
			tmpobj.strCountryId = c.getString(c.getColumnIndex(DBManager.strDBLocationCol2));
			tmpobj.strLabel = c.getString(c.getColumnIndex(DBManager.strDBLocationCol3));
		}
		c.close();
		return tmpobj;
	}

	/**
	 * Same lookup as loadLocation, but it returns only the label, or null when nothing matches.
	 */
	public String loadLocationString(int intLocId){
		String strQuery = "SELECT * FROM location WHERE location_id = ? AND country_id = ?";
		String strLoc = null;
		Cursor c = sqlDBPtr.rawQuery(strQuery, new String[]{Integer.toString(intLocId), Integer.toString(AppDelegate.intCountryId)});
		if(c != null && c.moveToFirst()){
			strLoc = c.getString(c.getColumnIndex(DBManager.strDBLocationCol3));
		}
		c.close();
		return strLoc;
	}

	/**
	 * Looks the label up by code instead of id, again limited to the current country.
	 */
	public String loadLocationString(String strLabel){
		String strQuery = "SELECT * FROM location WHERE code = ? AND country_id = ?";
		String strLoc = null;
		Cursor c = sqlDBPtr.rawQuery(strQuery, new String[]{strLabel, Integer.toString(AppDelegate.intCountryId)});
		if(c != null && c.moveToFirst()){
			strLoc = c.getString(c.getColumnIndex(DBManager.strDBLocationCol3));
		}
		c.close();
		return strLoc;
	}



	/**
	 * All program dates of one expedient in table order, since there is no ORDER BY. An expedient
	 * with no dates gives an empty list.
	 */
	public ArrayList<DBDatesProgram> loadDatesProgram(int intIdApoloExp){
		String where = DBManager.strDBDatProCol1 + "=" + String.valueOf(intIdApoloExp);
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("dates_program", DBManager.strArrDBDatPro, where, null,groupby, having, orderby);
		ArrayList<DBDatesProgram> tmpArray = new ArrayList<DBDatesProgram>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBDatesProgram tmpobj = new DBDatesProgram();
					tmpobj.intDatProId = c.getInt(c.getColumnIndex(DBManager.strDBDatProCol0));
					tmpobj.intApoExp = c.getInt(c.getColumnIndex(DBManager.strDBDatProCol1));
					tmpobj.strDatVal = c.getString(c.getColumnIndex(DBManager.strDBDatProCol2));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Field values of one expedient, sorted by field_id ascending; an empty list when none exist.
	 */
	public ArrayList<DBExpedientFields> loadExpedientFields(int intIdApoloExp){
		String where = DBManager.strDBExpFieCol1 + "=" + String.valueOf(intIdApoloExp);
		String groupby = null;
		String having = null;
		String orderby =   DBManager.strDBExpFieCol2+" ASC";
		Cursor c =  sqlDBPtr.query("expedient_fields", DBManager.strArrDBExpFie, where, null,groupby, having, orderby);
		ArrayList<DBExpedientFields> tmpArray = new ArrayList<DBExpedientFields>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBExpedientFields tmpobj = new DBExpedientFields();
					tmpobj.intExpFieID = c.getInt(c.getColumnIndex(DBManager.strDBExpFieCol0));
					tmpobj.intApoExpId = c.getInt(c.getColumnIndex(DBManager.strDBExpFieCol1));
					tmpobj.intFieId = c.getInt(c.getColumnIndex(DBManager.strDBExpFieCol2));
					tmpobj.strVal = c.getString(c.getColumnIndex(DBManager.strDBExpFieCol3));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Every push, newest id first. The per-row try skips a row that fails to read instead of
	 * ending the whole list, and notif_view is not copied.
	 */
	public ArrayList<DBPush> loadPushs(){
		String where = null;
		String groupby = null;
		String having = null;
		String orderby = DBManager.strDBPusCol0 + " Desc";
		Cursor c =  sqlDBPtr.query("push", DBManager.strArrDBPus, where, null,groupby, having, orderby);
		ArrayList<DBPush> tmpArray = new ArrayList<DBPush>();
		if(c != null){
			if(c.moveToFirst()){
				do {
					try {
						DBPush tmpobj = new DBPush();
						tmpobj.intPusId = c.getInt(c.getColumnIndex(DBManager.strDBPusCol0));
						tmpobj.intExpId = c.getInt(c.getColumnIndex(DBManager.strDBPusCol1));
						tmpobj.strTit = c.getString(c.getColumnIndex(DBManager.strDBPusCol2));
						tmpobj.strMes = c.getString(c.getColumnIndex(DBManager.strDBPusCol3));
						tmpobj.strCom = c.getString(c.getColumnIndex(DBManager.strDBPusCol4));
						tmpobj.strVie = c.getString(c.getColumnIndex(DBManager.strDBPusCol5));
						tmpobj.strRegDat = c.getString(c.getColumnIndex(DBManager.strDBPusCol7));
						tmpArray.add(tmpobj);
					}catch (Exception ev){
					}
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * All countries in table order. Unlike the other list readers, the cursor is closed only
	 * inside the null check.
	 */
	public ArrayList<DBPaises> loadPaises(){
		String where = null;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("paises", DBManager.strArrDBPaises, where, null,groupby, having, orderby);
		ArrayList<DBPaises> tmpArray = new ArrayList<DBPaises>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBPaises tmpobj = new DBPaises();
					tmpobj.intPaisId = c.getInt(c.getColumnIndex(DBManager.strDBPaisesCol0));
					tmpobj.strNomPais = c.getString(c.getColumnIndex(DBManager.strDBPaisesCol1));
					tmpobj.strCodePaisId = c.getString(c.getColumnIndex(DBManager.strDBPaisesCol2));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
			c.close();
		}
		return tmpArray;
	}

	/**********************************************
	 * 									Update/Insert                                                           *
	 **********************************************/

	public void updateServiceUser(JSONObject objResponse){
		// Rebuilds service_user from LstServicios. Both arrays are fetched before anything
		// changes, so a reply missing LstServicios or LstPlanes throws before the UPDATE and
		// DELETE run; LstPlanes is read only for that check. A JSON error later in the loop leaves
		// only the chunks flushed so far and shows a sync warning.
		JSONObject jsonObj = null;
		boolean boChangeRows = false;
		try {
			JSONArray jsonServiceUser = objResponse.getJSONArray("LstServicios");
			objResponse.getJSONArray("LstPlanes");
			StringBuilder repServiceUser = new StringBuilder("INSERT OR REPLACE INTO service_user ");
			repServiceUser.append("(" + strDBSerUseCol0 + ",");
			repServiceUser.append(strDBSerUseCol1 + ") VALUES ");
			// Hides every group. loadGroupActive returns only groups marked 'N', and in this class
			// only updateSelectorsData sets that value back, so calling this alone hides all
			// groups until the next selectors sync.
			sqlDBPtr.execSQL("UPDATE assistance_group SET del_state='S'");
			sqlDBPtr.execSQL("DELETE FROM service_user");
			// VACUUM rebuilds the file to reclaim the space freed by the DELETE. SQLite refuses
			// VACUUM inside an open transaction, so this method cannot run within one.
			sqlDBPtr.execSQL("VACUUM");
			// Same flush rule as addConfig: every 301 pending tuples go out as one statement.
			for(int i=0, intTotIns=0; i<jsonServiceUser.length(); i++){
				boChangeRows = true;
				if(intTotIns > intMaxInsRows){
					String strRepService = repServiceUser.substring(0, repServiceUser.length()-1);
					sqlDBPtr.execSQL(strRepService);
					repServiceUser = new StringBuilder("INSERT OR REPLACE INTO service_user ");
					repServiceUser.append("(" + strDBSerUseCol0 + ",");
					repServiceUser.append(strDBSerUseCol1 + ") VALUES ");
					intTotIns = 0;
				}
				jsonObj = jsonServiceUser.getJSONObject(i);
				repServiceUser.append("(" + sqlLiteral(jsonObj.getString("IdServicio")) + ",");
				repServiceUser.append(sqlLiteral(jsonObj.getString("NombreServicio")) + "),");
				intTotIns++;
			}

			if(boChangeRows) {
				String strRepService = repServiceUser.substring(0, repServiceUser.length() - 1);
				sqlDBPtr.execSQL(strRepService);
			}

		} catch (JSONException e) {
				MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Problemas con la sincronización.");
		}
	}

	/**
	 * Merges the expedient list from a sync reply. For each expedient not yet stored, its row, its
	 * ExpFields and its ExpDate entries are appended to three separate builders, each with its own
	 * counter and flush; an expedient already stored only gets its provider data refreshed through
	 * UpdateProvDataExp. After the loop each non-empty builder is flushed, and if anything was
	 * written the current time is saved under UpdateDate_Exp. An empty array does nothing.
	 */
	public void updateExpedientsData(JSONArray jsonObjResponse) {
		boolean boReplaceExp = false;
		boolean boReplaceExpFields  = false;
		boolean boReplaceDatesProgram  = false;
		int intTotExpIns = 0;
		int intTotDaPrIns = 0;
		int intTotExFiIns = 0;
		if (jsonObjResponse.length() > 0) {
			try {
				StringBuilder repExpedients = new StringBuilder("INSERT OR REPLACE INTO expedients (" +
						strDBExpCol0 + ",");
				repExpedients.append(strDBExpCol1 + ",");
				repExpedients.append(strDBExpCol2 + ",");
				repExpedients.append(strDBExpCol3 + ",");
				repExpedients.append(strDBExpCol4 + ",");
				repExpedients.append(strDBExpCol5 + ",");
				repExpedients.append(strDBExpCol6 + ",");
				repExpedients.append(strDBExpCol7 + ",");
				repExpedients.append(strDBExpCol8 + ",");
				repExpedients.append(strDBExpCol9 + ",");
				repExpedients.append(strDBExpCol10 + ",");
				repExpedients.append(strDBExpCol11 + ",");
				repExpedients.append(strDBExpCol12 + ",");
				repExpedients.append(strDBExpCol13 + ",");
				repExpedients.append(strDBExpCol14 + ",");
				repExpedients.append(strDBExpCol15 + ",");
				repExpedients.append(strDBExpCol16 + ",");
				repExpedients.append(strDBExpCol17 + ")");
				repExpedients.append(" VALUES ");

				StringBuilder repExpFields = new StringBuilder("INSERT OR REPLACE INTO expedient_fields (" +
						strDBExpFieCol0 + ",");
				repExpFields.append(strDBExpFieCol1 + ",");
				repExpFields.append(strDBExpFieCol2 + ",");
				repExpFields.append(strDBExpFieCol3);
				repExpFields.append(")" + " VALUES ");
				StringBuilder repDatesProgram = new StringBuilder("INSERT OR REPLACE INTO dates_program (" +
						strDBDatProCol0 + ",");
				repDatesProgram.append(strDBDatProCol1 + ",");
				repDatesProgram.append(strDBDatProCol2);
				repDatesProgram.append(")" + " VALUES ");

				JSONObject jsonObjExpedients = null;
				JSONObject objWrapExp = null;
				for (int i = 0; i < jsonObjResponse.length(); i++) {
					objWrapExp = jsonObjResponse.getJSONObject(i);
					jsonObjExpedients = objWrapExp.getJSONObject("Expedient");
					// getInt throws when the id is missing or not numeric, which aborts the whole
					// merge through the JSONException catch.
					int intExpId = jsonObjExpedients.getInt("apolo_expedient_id");

					// checkExp queries the stored table. An id already present skips all three
					// inserts, so its stored fields and dates are not replaced from this reply.
					if(!checkExp(intExpId)) {
						boReplaceExp = true;
						if (intTotExpIns > intMaxInsRows) {
							String strRepExpedients = repExpedients.substring(0, repExpedients.length() - 1);
							sqlDBPtr.execSQL(strRepExpedients);
							repExpedients = new StringBuilder("INSERT OR REPLACE INTO expedients (" +
									strDBExpCol0 + ",");
							repExpedients.append(strDBExpCol1 + ",");
							repExpedients.append(strDBExpCol2 + ",");
							repExpedients.append(strDBExpCol3 + ",");
							repExpedients.append(strDBExpCol4 + ",");
							repExpedients.append(strDBExpCol5 + ",");
							repExpedients.append(strDBExpCol6 + ",");
							repExpedients.append(strDBExpCol7 + ",");
							repExpedients.append(strDBExpCol8 + ",");
							repExpedients.append(strDBExpCol9 + ",");
							repExpedients.append(strDBExpCol10 + ",");
							repExpedients.append(strDBExpCol11 + ",");
							repExpedients.append(strDBExpCol12 + ",");
							repExpedients.append(strDBExpCol13 + ",");
							repExpedients.append(strDBExpCol14 + ",");
							repExpedients.append(strDBExpCol15 + ",");
							repExpedients.append(strDBExpCol16 + ",");
							repExpedients.append(strDBExpCol17 + ")");
							repExpedients.append(" VALUES ");
							intTotExpIns = 0;
						}
						String strTechnicalName = "";
						String strProv = "";
						// For the type named by DicApp.strSerTypeprovLocProg, both technical name
						// and provider come from provider_name; otherwise technical_name and
						// provider are read separately.
						if (jsonObjExpedients.getString("type_services").equals(DicApp.strSerTypeprovLocProg)) {
							strTechnicalName = jsonObjExpedients.getString("provider_name");
							strProv = jsonObjExpedients.getString("provider_name");
						} else {
							strTechnicalName = jsonObjExpedients.getString("technical_name");
							strProv = jsonObjExpedients.getString("provider");
						}

						// Values follow the column order listed above. Several JSON keys differ
						// from the column they fill: type_assistence fills assistance_id,
						// service_apolo_id fills service_id, and apolo_tracking_time fills
						// apolo_tracking.
						repExpedients.append("(" + sqlLiteral(jsonObjExpedients.getString("apolo_expedient_id")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("status")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("type_assistence")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("service_apolo_id")) + ",");
						repExpedients.append(sqlLiteral(strProv) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("address")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("latitude")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("longitude")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("service_date")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("user_id")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("reg_date")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("mod_date")) + ",");
						repExpedients.append(sqlLiteral(strTechnicalName) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("phone")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("type_services")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("apolo_tracking_time")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("confirm_technician")) + ",");
						repExpedients.append(sqlLiteral(jsonObjExpedients.getString("programmed")) + "),");

						intTotExpIns++;

						//Array ExpedientsFields
						JSONArray jsonFieldsArray = objWrapExp.getJSONArray("ExpFields");
						// Field and date counters are shared across all expedients in the reply,
						// so one flushed statement can mix rows of several expedients.
						for (int z = 0; z < jsonFieldsArray.length(); z++) {
							boReplaceExpFields = true;
							if (intTotExFiIns > intMaxInsRows) {
								String strRepExpFields = repExpFields.substring(0, repExpFields.length() - 1);
								sqlDBPtr.execSQL(strRepExpFields);
								repExpFields = new StringBuilder("INSERT OR REPLACE INTO expedient_fields (" +
										strDBExpFieCol0 + ",");
								repExpFields.append(strDBExpFieCol1 + ",");
								repExpFields.append(strDBExpFieCol2 + ",");
								repExpFields.append(strDBExpFieCol3);
								repExpFields.append(")" + " VALUES ");
								intTotExFiIns = 0;
							}
							JSONObject jsonObjFields = jsonFieldsArray.getJSONObject(z);
							repExpFields.append("(" + sqlLiteral(jsonObjFields.getString("expedient_field_id")) + ",");
							repExpFields.append(sqlLiteral(jsonObjFields.getString("apolo_expedient_id")) + ",");
							repExpFields.append(sqlLiteral(jsonObjFields.getString("data_field_id")) + ",");
							repExpFields.append(sqlLiteral(jsonObjFields.getString("value")) + "),");
							intTotExFiIns++;
						}

						//Array DateProgram
						jsonFieldsArray = objWrapExp.getJSONArray("ExpDate");
						// Program dates follow the same chunk-and-flush pattern with their own
						// counter.
						for (int z = 0; z < jsonFieldsArray.length(); z++) {
							boReplaceDatesProgram = true;
							if (intTotDaPrIns > intMaxInsRows) {
								String strRepDatesProgram = repDatesProgram.substring(0, repDatesProgram.length()-1);
								sqlDBPtr.execSQL(strRepDatesProgram);
								repDatesProgram = new StringBuilder("INSERT OR REPLACE INTO dates_program (" +
										strDBDatProCol0 + ",");
								repDatesProgram.append(strDBDatProCol1 + ",");
								repDatesProgram.append(strDBDatProCol2);
								repDatesProgram.append(")" + " VALUES ");
								intTotDaPrIns = 0;
							}
							JSONObject jsonObjFields = jsonFieldsArray.getJSONObject(z);
							repDatesProgram.append("(" + sqlLiteral(jsonObjFields.getString("dates_program_id")) + ",");
							repDatesProgram.append(sqlLiteral(jsonObjFields.getString("apolo_expedient_id")) + ",");
							repDatesProgram.append(sqlLiteral(jsonObjFields.getString("date_value")) + "),");
							intTotDaPrIns++;
						}
					}else {
						// Existing expedients keep their status and the other columns; only the
						// provider-related columns written by UpdateProvDataExp change.
						UpdateProvDataExp(jsonObjExpedients);
					}
				}
				//Actualizando Expedientes
				if (boReplaceExp) {
					String strRepExpedients = repExpedients.substring(0, repExpedients.length() - 1);
					sqlDBPtr.execSQL(strRepExpedients);
				}
				//Actualizando Campos de expediente
				if (boReplaceExpFields) {
					String strRepExpFields = repExpFields.substring(0, repExpFields.length() - 1);
					sqlDBPtr.execSQL(strRepExpFields);
				}
				//Actualizando fechas programadas
				if (boReplaceDatesProgram) {
					String strReDatesProgr = repDatesProgram.substring(0, repDatesProgram.length() - 1);
					sqlDBPtr.execSQL(strReDatesProgr);
				}
				// The timestamp is formatted with the device's default locale and time zone.
				if(boReplaceExp || boReplaceExpFields || boReplaceDatesProgram) {
					//Guardamos la fecha cuando se actualizo la lista de expedientes
					Calendar c = Calendar.getInstance();
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String formattedDate = df.format(c.getTime());
					// Saved in the igsBBVA preferences through the current activity; commit writes
					// synchronously before returning.
					SharedPreferences conPrefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
					SharedPreferences.Editor objEdit = conPrefs.edit();
					objEdit.putString("UpdateDate_Exp", formattedDate);
					objEdit.commit();
				}
			} catch (JSONException e) {
					// A JSONException stops processing. Chunks already flushed stay, pending
					// tuples are dropped, the timestamp is not saved, and a sync warning is shown.
					MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Problemas con la sincronización.");
			}

		}
	}

	/**
	 * Refreshes provider data of a stored expedient from sync JSON. When the stored type is
	 * provLocProg it rewrites phone, provider and technician (both from provider_name), address,
	 * coordinates, service date and status_process. Otherwise only phone, provider, technician and
	 * service date change. The stored row must exist, because strTypSer is read without a null
	 * check; updateExpedientsData calls this only after checkExp found the row.
	 */
	public void UpdateProvDataExp(JSONObject jsonObjExpedients) {
	try {
		DBExpedients tmpExp = loadExpedient(jsonObjExpedients.getInt("apolo_expedient_id"));
		if(tmpExp.strTypSer.equals("provLocProg")){
			String strProvider = jsonObjExpedients.getString("provider_name");
			String strStatProc = tmpExp.strStaProc;
			// Only turns null into an empty string; a stored non-empty status_process is written
			// back unchanged.
			if (strStatProc == null || strStatProc.equals("")){
				strStatProc = "";
			}
			ContentValues objVal = new ContentValues();
			objVal.put(strDBExpCol13, jsonObjExpedients.getString("phone"));
			objVal.put(strDBExpCol4, jsonObjExpedients.getString("provider_name"));
			objVal.put(strDBExpCol12, strProvider);
			objVal.put(strDBExpCol5, jsonObjExpedients.getString("address"));
			objVal.put(strDBExpCol6, jsonObjExpedients.getString("latitude"));
			objVal.put(strDBExpCol7, jsonObjExpedients.getString("longitude"));
			objVal.put(strDBExpCol8, jsonObjExpedients.getString("service_date"));
			objVal.put(strDBExpCol18, strStatProc);
			// The WHERE is built from the parsed int, so the JSON id must be numeric or getInt
			// throws.
			String strObjId = strDBExpCol0 + "=" + String.valueOf(jsonObjExpedients.getInt("apolo_expedient_id"));
			sqlDBPtr.update("expedients", objVal, strObjId, null);
		}
		else{
			ContentValues objVal = new ContentValues();
			objVal.put(strDBExpCol13, jsonObjExpedients.getString("phone"));
			objVal.put(strDBExpCol4, jsonObjExpedients.getString("provider"));
			objVal.put(strDBExpCol12, jsonObjExpedients.getString("technical_name"));
			objVal.put(strDBExpCol8, jsonObjExpedients.getString("service_date"));
			String strObjId = strDBExpCol0 + "=" + String.valueOf(jsonObjExpedients.getInt("apolo_expedient_id"));
			sqlDBPtr.update("expedients", objVal, strObjId, null);
		}
	}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes every column except apolo_expedient_id and status_process from the object, matched on
	 * intApoExpId. Object fields left null become NULL in the row.
	 */
	public void updateExpedient(DBExpedients obj){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBExpCol1, obj.strSta);
		objVal.put(strDBExpCol2, obj.intAssId);
		objVal.put(strDBExpCol3, obj.intSerId);
		objVal.put(strDBExpCol4, obj.strProv);
		objVal.put(strDBExpCol5, obj.strAdd);
		objVal.put(strDBExpCol6, obj.strLat);
		objVal.put(strDBExpCol7, obj.strLon);
		objVal.put(strDBExpCol8, obj.strSerDat);
		objVal.put(strDBExpCol9, obj.intUseId);
		objVal.put(strDBExpCol10, obj.strRegDat);
		objVal.put(strDBExpCol11, obj.strModDat);
		objVal.put(strDBExpCol12, obj.strTecNam);
		objVal.put(strDBExpCol13, obj.strPho);
		objVal.put(strDBExpCol14, obj.strTypSer);
		objVal.put(strDBExpCol15, obj.strApoTra);
		objVal.put(strDBExpCol16, obj.strConTec);
		objVal.put(strDBExpCol17, obj.strProg);

		String strObjId = strDBExpCol0 + "=" + obj.intApoExpId;
		sqlDBPtr.update("expedients", objVal, strObjId, null);
	}

	/**
	 * Groups whose del_state is 'N', that is, those re-enabled by the last updateSelectorsData
	 * run.
	 */
	public ArrayList<DBAssistanceGroup> loadGroupActive(){
		String where = DBManager.strDBAssGroCol3+" = 'N' ";
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("assistance_group", DBManager.strArrDBAssGro, where, null,groupby, having, orderby);
		ArrayList<DBAssistanceGroup> tmpArray = new ArrayList<DBAssistanceGroup>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBAssistanceGroup tmpobj = new DBAssistanceGroup();
					tmpobj.intAssGroId = c.getInt(c.getColumnIndex(DBManager.strDBAssGroCol0));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBAssGroCol1));
					tmpobj.strIco = c.getString(c.getColumnIndex(DBManager.strDBAssGroCol2));
					tmpobj.strDelSta = c.getString(c.getColumnIndex(DBManager.strDBAssGroCol3));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Assistances of one group that have at least one service in the plan held in
	 * AppDelegate.srvData.intPlaId. DISTINCT collapses duplicates when several services point to
	 * the same assistance, and srvData must be set before this is called.
	 */
	public ArrayList<DBAssistance> loadAssistanceForGroup(int intIdGroupApp){
		ArrayList<DBAssistance> tmpArray = new ArrayList<DBAssistance>();
		Cursor c = sqlDBPtr.rawQuery("SELECT DISTINCT A.* FROM " + "service S" + " INNER JOIN assistance A ON (A." + DBManager.strDBAssCol0 + "=S." + DBManager.strDBSerCol1 + ") INNER JOIN assistance_group AG ON (AG." + DBManager.strDBAssGroCol0 + "=A." + DBManager.strDBAssCol1 + ") WHERE S." + DBManager.strDBSerCol7 + " = " + AppDelegate.srvData.intPlaId + " AND A." + DBManager.strDBAssCol1 + " = " + intIdGroupApp + " ORDER BY AG." + DBManager.strDBAssGroCol0 + " ASC", null);
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBAssistance tmpobj = new DBAssistance();
					tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBAssCol0));
					tmpobj.intAssGroId = c.getInt(c.getColumnIndex(DBManager.strDBAssCol1));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBAssCol2));
					tmpobj.strIco = c.getString(c.getColumnIndex(DBManager.strDBAssCol3));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Services of one assistance within one plan, ordered by sequence. The leading space in the
	 * ORDER BY text has no effect.
	 */
	public ArrayList<DBService> loadServiceForAssistance(int intServAssId, int intIdPlansApolo){
		String where = DBManager.strDBSerCol1 + " = " + intServAssId +" AND " + DBManager.strDBSerCol7 + " = " + intIdPlansApolo;
		String groupby = null;
		String having = null;
		String orderby = " "+DBManager.strDBSerCol9;
		Cursor c =  sqlDBPtr.query("service", DBManager.strArrDBSer, where, null,groupby, having, orderby);
		ArrayList<DBService> tmpArray = new ArrayList<DBService>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBService tmpobj = new DBService();
					tmpobj.intSerId = c.getInt(c.getColumnIndex(DBManager.strDBSerCol0));
					tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBSerCol1));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBSerCol2));
					tmpobj.strTyp = c.getString(c.getColumnIndex(DBManager.strDBSerCol3));
					tmpobj.strAct = c.getString(c.getColumnIndex(DBManager.strDBSerCol4));
					tmpobj.strEvnDat = c.getString(c.getColumnIndex(DBManager.strDBSerCol8));
					tmpobj.intSeq = c.getInt(c.getColumnIndex(DBManager.strDBSerCol9));
					tmpobj.strNameApp = c.getString(c.getColumnIndex(DBManager.strDBSerCol10));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	//true = expedientes abiertos ordenados por seguimiento y fecha; false = los no abiertos por fecha de servicio descendente
	public ArrayList<DBExpedients> loadActiveExpedients(boolean boLoadActive){
		String where = null;
		ArrayList<DBExpedients> tmpArray = new ArrayList<DBExpedients>();
		Cursor c;
		if(boLoadActive){
			// Expedients whose apolo_tracking is '' or '0' get 1 from the first CASE and sort
			// after those with a tracking value; the others sort by tracking ascending, so
			// tracking '5' comes before ''. Ties then put an empty or '0' serviceDate last, sort
			// by serviceDate, then by one date_value from dates_program (LIMIT 1 without ORDER
			// BY), and finally by id.
			String strQuery = "SELECT DISTINCT exp.* FROM expedients as exp " +
				 "where exp.status = 'Abierta' " +
				 "ORDER BY case when exp.apolo_tracking in('', '0') then 1 else 0 end, " +
				 "exp.apolo_tracking ASC, " +
				 "case when exp.serviceDate in('', '0') then 1 else 0 end, " +
				 "exp.serviceDate ASC, " +
				 "(SELECT p.date_value FROM dates_program as p WHERE p.apolo_expedient_id=exp.apolo_expedient_id LIMIT 1) ASC, " +
				 "exp.apolo_expedient_id ASC";
			c = sqlDBPtr.rawQuery(strQuery, null);
		}else{
			where = DBManager.strDBExpCol1 + "!='Abierta'";
			// Every expedient not 'Abierta', ordered by serviceDate descending.
			c = sqlDBPtr.query("expedients", DBManager.strArrDBExp, where, null, null, null, DBManager.strDBExpCol8 + " Desc");
		}
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBExpedients tmpobj = new DBExpedients();
					tmpobj.intApoExpId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol0));
					tmpobj.strSta = c.getString(c.getColumnIndex(DBManager.strDBExpCol1));
					tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol2));
					tmpobj.intSerId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol3));
					tmpobj.strProv = c.getString(c.getColumnIndex(DBManager.strDBExpCol4));
					tmpobj.strAdd = c.getString(c.getColumnIndex(DBManager.strDBExpCol5));
					tmpobj.strLat = c.getString(c.getColumnIndex(DBManager.strDBExpCol6));
					tmpobj.strLon = c.getString(c.getColumnIndex(DBManager.strDBExpCol7));
					tmpobj.strSerDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol8));
					tmpobj.intUseId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol9));
					tmpobj.strRegDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol10));
					tmpobj.strModDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol11));
					tmpobj.strTecNam = c.getString(c.getColumnIndex(DBManager.strDBExpCol12));
					tmpobj.strPho = c.getString(c.getColumnIndex(DBManager.strDBExpCol13));
					tmpobj.strTypSer = c.getString(c.getColumnIndex(DBManager.strDBExpCol14));
					tmpobj.strApoTra = c.getString(c.getColumnIndex(DBManager.strDBExpCol15));
					tmpobj.strConTec = c.getString(c.getColumnIndex(DBManager.strDBExpCol16));
					tmpobj.strProg = c.getString(c.getColumnIndex(DBManager.strDBExpCol17));
					tmpobj.strStaProc = c.getString(c.getColumnIndex(DBManager.strDBExpCol18));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * True when at least one service_user row has this service id. The inner loop only walks the
	 * cursor to its end and does not affect the result.
	 */
	public boolean verifyServiceUserForID(int intIdService){
		String where = DBManager.strDBSerUseCol0 + " = " + intIdService;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("service_user", DBManager.strArrDBSerUse, where, null,groupby, having, orderby);
		boolean boRet = false;
		if(c != null){
			if(c.moveToFirst()){
				while(c.moveToNext()){
				}
				boRet = true;
			}
		}
		c.close();
		return boRet;
	}

	/**
	 * Deletes the single push whose id matches the object's.
	 */
	public void deletePush(DBPush objPush){
		String strId = String.valueOf(objPush.intPusId);
		String where = DBManager.strDBPusCol0+"="+strId;
		sqlDBPtr.delete("push", where, null);
	}

	/**
	 * Removes the survey pushes of one expedient. exp_id is compared with the id as quoted text,
	 * and any error is ignored.
	 */
	public void deletePushSur(int intExpId){
		try{
			String strId = String.valueOf(intExpId);
			String where = DBManager.strDBPusCol1+" = '"+strId+"' AND "+DBManager.strDBPusCol4+" = 'survey'";
			sqlDBPtr.delete("push", where, null);
		}catch(Exception e){

		}
	}

	/**
	 * No WHERE, so every push row gets viewed 'Y'; updatePush has the same effect.
	 */
	public void updateViewPush(){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBPusCol5, "Y");
		sqlDBPtr.update("push", objVal, null, null);
	}

	/**
	 * Form fields of a service. The query joins service_data to data_fields on the field id and
	 * orders by the service's own sequence, so one field can sit at different positions in
	 * different services. The two tables share no column names, so getColumnIndex finds each
	 * column in the joined row. sequence is read as text, and source is not read.
	 */
	public ArrayList<DBDataFields> loadFields(int intIdService){
		ArrayList<DBDataFields> tmpArray = new ArrayList<DBDataFields>();
		Cursor c = sqlDBPtr.rawQuery("SELECT SD.*, DF.* FROM service_data SD INNER JOIN data_fields DF ON SD." + DBManager.strDBSerDatCol2 + " = DF." + DBManager.strDBDatFieCol0 + " WHERE SD." + DBManager.strDBSerDatCol1 + " = " + intIdService + " ORDER BY SD." + DBManager.strDBSerDatCol3 + " ASC", null);
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBDataFields tmpobj = new DBDataFields();
					tmpobj.intDatFieId = c.getInt(c.getColumnIndex(DBManager.strDBDatFieCol0));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol1));
					tmpobj.strPla = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol2));
					tmpobj.strTyp = c.getString(c.getColumnIndex(DBManager.strDBDatFieCol3));
					tmpobj.strSeq = c.getString(c.getColumnIndex(DBManager.strDBSerDatCol3));
					tmpobj.strReq = c.getString(c.getColumnIndex(DBManager.strDBSerDatCol4));
					tmpobj.strShwAff = c.getString(c.getColumnIndex(DBManager.strDBSerDatCol5));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Options of one data field, in table order.
	 */
	public ArrayList<DBDataOption> loadOptionsFields(int intIdField){
		String where = DBManager.strDBDatOptCol1 + "=" + intIdField;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("data_option", DBManager.strArrDBDatOpt, where, null,groupby, having, orderby);
		ArrayList<DBDataOption> tmpArray = new ArrayList<DBDataOption>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBDataOption tmpobj = new DBDataOption();
					tmpobj.intDatOpt = c.getInt(c.getColumnIndex(DBManager.strDBDatOptCol0));
					tmpobj.intDatFie = c.getInt(c.getColumnIndex(DBManager.strDBDatOptCol1));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBDatOptCol2));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * All plans ordered by their sequence column.
	 */
	public ArrayList<DBPlan> loadPlans(){
		String where = null;
		String groupby = null;
		String having = null;
		String orderby = DBManager.strDBPlaCol4;
		Cursor c =  sqlDBPtr.query("plans", DBManager.strArrDBPla, where, null,groupby, having, orderby);
		ArrayList<DBPlan> tmpArray = new ArrayList<DBPlan>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBPlan tmpobj = new DBPlan();
					tmpobj.intPlaId = c.getInt(c.getColumnIndex(DBManager.strDBPlaCol0));
					tmpobj.strPlaNam = c.getString(c.getColumnIndex(DBManager.strDBPlaCol1));
					tmpobj.strPlaAcco = c.getString(c.getColumnIndex(DBManager.strDBPlaCol2));
					tmpobj.strPlaIco= c.getString(c.getColumnIndex(DBManager.strDBPlaCol3));
					tmpobj.intSequence = c.getInt(c.getColumnIndex(DBManager.strDBPlaCol4));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Groups reachable from a plan through service, assistance and group, sorted by group id.
	 * Unlike loadGroupActive, it ignores del_state.
	 */
	public ArrayList<DBAssistanceGroup> loadGroupForPlanID(int intIdPlansApolo){
		ArrayList<DBAssistanceGroup> tmpArray = new ArrayList<DBAssistanceGroup>();
		Cursor c = sqlDBPtr.rawQuery("SELECT DISTINCT AG.* FROM " + "service S" + " INNER JOIN assistance A ON (A." + DBManager.strDBAssCol0 + "=S." + DBManager.strDBSerCol1 + ") INNER JOIN assistance_group AG ON (AG." + DBManager.strDBAssGroCol0 + "=A." + DBManager.strDBAssCol1 + ") WHERE S." + DBManager.strDBSerCol7 + " = " + intIdPlansApolo + " ORDER BY "+DBManager.strDBAssGroCol0+" ASC", null);
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBAssistanceGroup tmpobj = new DBAssistanceGroup();
					tmpobj.intAssGroId = c.getInt(c.getColumnIndex(DBManager.strDBAssGroCol0));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBAssGroCol1));
					tmpobj.strIco = c.getString(c.getColumnIndex(DBManager.strDBAssGroCol2));
					tmpobj.strDelSta = c.getString(c.getColumnIndex(DBManager.strDBAssGroCol3));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	public void insertExpedientsData(String strNumExp) {
		// El numero de expediente es el segundo segmento separado por puntos
		String[] strtemp = strNumExp.split("\\.");
		// Stores a newly requested expedient from AppDelegate.srvData: one 'Abierta' expedient
		// row, one expedient_fields row per arrServFld entry and one dates_program row per program
		// hour. The id is the second dot-separated segment of the input, so "12.3456.7" gives
		// "3456". A value with no dot makes this index throw.
		String strNumExpedient = strtemp[1];
		// For provLocProg, address and coordinates in the shared srvData are blanked first, so the
		// row is stored without a location and later readers of srvData also see the blanks.
		if(AppDelegate.srvData.strTypeService.equals("provLocProg")){
			AppDelegate.srvData.strAddressMap = "";
			AppDelegate.srvData.strLatitude = "";
			AppDelegate.srvData.strLongitude = "";
		}
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());
		// reg_date and mod_date both get the current time. serviceDate gets the first program hour
		// only for type call, so a call request needs at least one entry in arrProgramHours. The
		// columns filled with '' are later set by methods such as UpdateProviderDataExpedient and
		// UpdateExpedientTracking.
		StringBuilder insertExpedientSql = new StringBuilder("INSERT OR REPLACE INTO expedients (" +
				strDBExpCol0 + "," + strDBExpCol1 + "," + strDBExpCol2 + "," + strDBExpCol3 + "," + strDBExpCol4 + "," +
				strDBExpCol5 + "," + strDBExpCol6 + "," + strDBExpCol7 + "," + strDBExpCol8 + "," + strDBExpCol9 + "," +
				strDBExpCol10 + "," + strDBExpCol11 + "," + strDBExpCol12 + "," + strDBExpCol13 + "," +
				strDBExpCol14 + "," + strDBExpCol15 + "," + strDBExpCol16 + "," + strDBExpCol17 + "," +strDBExpCol18+") VALUES "+
				"(" + sqlLiteral(strNumExpedient) + "," +
				"'Abierta'," + sqlLiteral(AppDelegate.srvData.intAssId) + "," + sqlLiteral(AppDelegate.srvData.intSerId) + "," +
				"''," + sqlLiteral(AppDelegate.srvData.strAddressMap) + "," + sqlLiteral(AppDelegate.srvData.strLatitude) + ","+
				sqlLiteral(AppDelegate.srvData.strLongitude) + ","+ sqlLiteral(AppDelegate.srvData.strTypeService.equals("call")? AppDelegate.srvData.arrProgramHours.get(0) : "") +","+
				"'',"+
				"'" + formattedDate + "','"+ formattedDate+"'," +
				"'',''," + sqlLiteral(AppDelegate.srvData.strTypeService) + "," +
				"'',''," + sqlLiteral(AppDelegate.srvData.strProgrammed) + ",'')");

		// dates_program_id is not listed, and expedient_fields_id is not listed below, so those
		// ids are left to the table.
		StringBuilder fillDatesProgramSql = new StringBuilder("INSERT OR REPLACE INTO dates_program (" +
				strDBDatProCol1 + "," + strDBDatProCol2 + ") VALUES ");

		// Each program hour becomes one tuple paired with the new expedient id.
		for (int i = 0; i < AppDelegate.srvData.arrProgramHours.size(); i++){
			fillDatesProgramSql.append("(" + sqlLiteral(strNumExpedient) + ","
					+ sqlLiteral(AppDelegate.srvData.arrProgramHours.get(i)) + "),");
		}

		StringBuilder fillServiceFieldsSql = new StringBuilder("INSERT OR REPLACE INTO expedient_fields (" +
					strDBExpFieCol1+","
					+ strDBExpFieCol2+","
					+ strDBExpFieCol3+") VALUES ");

		// Each arrServFld entry supplies the field id and value through its getters.
		for (int i = 0; i < AppDelegate.srvData.arrServFld.size(); i++){
			fillServiceFieldsSql.append("(" + sqlLiteral(strNumExpedient) + ","
					+ sqlLiteral(AppDelegate.srvData.arrServFld.get(i).getStrFldId()) + ","
					+ sqlLiteral(AppDelegate.srvData.arrServFld.get(i).getStrFldVal()) + "),");
		}

		// The three statements run in order (expedient, fields, dates), and this method opens no
		// transaction around them. A failure in a later one leaves the earlier rows stored.
		String strStatement = String.valueOf(insertExpedientSql);
		sqlDBPtr.execSQL(strStatement);

		String strStatementFieldsSql = fillServiceFieldsSql.substring(0, fillServiceFieldsSql.length() - 1);
		sqlDBPtr.execSQL(strStatementFieldsSql);

		String strStatementDatesProgramSql = fillDatesProgramSql.substring(0, fillDatesProgramSql.length() - 1);
		sqlDBPtr.execSQL(strStatementDatesProgramSql);
	}

	/**
	 * Replaces the catalogue from a sync reply. Plans, services, assistances, form fields, options
	 * and service-to-field links are deleted and reinserted from the Services object, groups are
	 * hidden and then re-enabled by id, and service_user rows from the optional NsmeUser are added
	 * without clearing the old ones. Every array is read before any table is touched, so a missing
	 * key throws before data is lost. A JSON error inside a loop stops midway, leaving the tables
	 * after it empty.
	 */
	public void updateSelectorsData(JSONObject objResponse){
		JSONObject objJson = new JSONObject();
		JSONArray jsNsmeUser = new JSONArray();
		JSONArray jsPlans;
		JSONArray jsServices;
		JSONArray jsAssistances;
		JSONArray jsGroups;
		JSONArray jsServiceData;
		JSONArray jsDataFields;
		JSONArray jsDataOptions;
		boolean boChangeRow = false;
		try {
			// NsmeUser is optional. Without it, jsNsmeUser stays the empty array created above and
			// the service_user loop writes nothing.
			if(objResponse.has("NsmeUser")){
				objJson = objResponse.getJSONObject("NsmeUser");
				jsNsmeUser = objJson.getJSONArray("LstServicios");
			}
			objJson = objResponse.getJSONObject("Services");
			jsPlans = objJson.getJSONArray("plans");
			jsServices = objJson.getJSONArray("serviceArr");
			jsAssistances = objJson.getJSONArray("assistanceArr");
			jsGroups = objJson.getJSONArray("groupArr");
			jsServiceData = objJson.getJSONArray("serviceDataArr");
			jsDataFields = objJson.getJSONArray("dataFields");
			jsDataOptions = objJson.getJSONArray("dataOption");

			StringBuilder repPlans= new StringBuilder("INSERT OR REPLACE INTO plans ");
			repPlans.append("(" +strDBPlaCol0+",");
			repPlans.append(strDBPlaCol1+",");
			repPlans.append(strDBPlaCol2+",");
			repPlans.append(strDBPlaCol3+",");
			repPlans.append(strDBPlaCol4+")");
			repPlans.append(" VALUES ");

			StringBuilder repServiceUser = new StringBuilder("INSERT OR REPLACE INTO service_user ");
			repServiceUser.append("(" + strDBSerUseCol0 + ",");
			repServiceUser.append(strDBSerUseCol1 + ") VALUES ");

			StringBuilder repService= new StringBuilder("INSERT OR REPLACE INTO service ");
			repService.append("(" + strDBSerCol0 + ",");
			repService.append(strDBSerCol1 + ",");
			repService.append(strDBSerCol2 + ",");
			repService.append(strDBSerCol3 + ",");
			repService.append(strDBSerCol7 + ",");
			repService.append(strDBSerCol8 + ",");
			repService.append(strDBSerCol9 + ",");
			repService.append(strDBSerCol10 + ")");
			repService.append(" VALUES ");

			StringBuilder repAssistance= new StringBuilder("INSERT OR REPLACE INTO assistance ");
			repAssistance.append("(" + strDBAssCol0 + ",");
			repAssistance.append(strDBAssCol1 + ",");
			repAssistance.append(strDBAssCol2 + ")");
			// " VALUES" without a trailing space still parses, because every tuple starts with
			// "(".
			repAssistance.append(" VALUES");

			// Group ids are gathered into an IN list seeded with '0', so the list is never empty.
			// Each id is appended as ,'id' and the closing parenthesis is added at flush, giving
			// for example IN ('0','3','7').
			StringBuilder repGroup= new StringBuilder("UPDATE assistance_group SET del_state='N' ");
			repGroup.append("WHERE ");
			repGroup.append(strDBAssGroCol0+" IN ('0'");

			StringBuilder repServiceData= new StringBuilder("INSERT OR REPLACE INTO service_data ");
			repServiceData.append("(" + strDBSerDatCol1 + ",");
			repServiceData.append(strDBSerDatCol2 + ",");
			repServiceData.append(strDBSerDatCol3 + ",");
			repServiceData.append(strDBSerDatCol4 + ",");
			repServiceData.append(strDBSerDatCol5 + ")");
			repServiceData.append(" VALUES ");

			StringBuilder repDataFields= new StringBuilder("INSERT OR REPLACE INTO data_fields ");
			repDataFields.append("(" + strDBDatFieCol0 + ",");
			repDataFields.append(strDBDatFieCol1 + ",");
			repDataFields.append(strDBDatFieCol2 + ",");
			repDataFields.append(strDBDatFieCol3 + ")");
			repDataFields.append(" VALUES ");

			StringBuilder repDataOptions= new StringBuilder("INSERT OR REPLACE INTO data_option ");
			repDataOptions.append("(" + strDBDatOptCol0 + ",");
			repDataOptions.append(strDBDatOptCol1 + ",");
			repDataOptions.append(strDBDatOptCol2 + ")");
			repDataOptions.append(" VALUES ");

			// Order matters: all groups are set to 'S' first, so only the groups listed in
			// groupArr end up 'N' and appear in loadGroupActive. Each DELETE is followed by
			// VACUUM, which rebuilds the whole file and cannot run inside a transaction.
			sqlDBPtr.execSQL("UPDATE assistance_group SET del_state='S'");
			sqlDBPtr.execSQL("DELETE FROM plans");
			sqlDBPtr.execSQL("VACUUM");
			sqlDBPtr.execSQL("DELETE FROM assistance");
			sqlDBPtr.execSQL("VACUUM");
			sqlDBPtr.execSQL("DELETE FROM service");
			sqlDBPtr.execSQL("VACUUM");
			sqlDBPtr.execSQL("DELETE FROM service_data");
			sqlDBPtr.execSQL("VACUUM");
			sqlDBPtr.execSQL("DELETE FROM data_fields");
			sqlDBPtr.execSQL("VACUUM");
			sqlDBPtr.execSQL("DELETE FROM data_option");
			sqlDBPtr.execSQL("VACUUM");

			for(int i=0, intTotIns=0; i<jsPlans.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					String strInsPlans = repPlans.substring(0, repPlans.length()-1);
					sqlDBPtr.execSQL(strInsPlans);
					repPlans= new StringBuilder("INSERT INTO plans ");
					repPlans.append("(" +strDBPlaCol0+",");
					repPlans.append(strDBPlaCol1+",");
					repPlans.append(strDBPlaCol2+",");
					repPlans.append(strDBPlaCol3+",");
					repPlans.append(strDBPlaCol4+")");
					repPlans.append(" VALUES ");
					intTotIns = 0;
				}
				JSONObject jsonObjectPlans = jsPlans.getJSONObject(i);
				repPlans.append("("+ sqlLiteral(jsonObjectPlans.getString("plan_id")) +",");
				repPlans.append(sqlLiteral(jsonObjectPlans.getString("name_plan")) +",");
				repPlans.append(sqlLiteral(jsonObjectPlans.getString("account")) +",");
				// Reads the JSON key icon_ur into the icon_url column.
				repPlans.append(sqlLiteral(jsonObjectPlans.getString("icon_ur")) +",");
				repPlans.append(sqlLiteral(jsonObjectPlans.getString("sequence")) +"),");
				intTotIns++;
			}

			if(boChangeRow){
				String strInsPlans = repPlans.substring(0, repPlans.length()-1);
				sqlDBPtr.execSQL(strInsPlans);
			}
			boChangeRow = false;

			for(int i=0, intTotIns=0; i<jsNsmeUser.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					String strInsNsmeUser = repServiceUser.substring(0, repServiceUser.length()-1);
					sqlDBPtr.execSQL(strInsNsmeUser);
					repServiceUser = new StringBuilder("INSERT OR REPLACE INTO service_user ");
					repServiceUser.append("(" + strDBSerUseCol0 + ",");
					repServiceUser.append(strDBSerUseCol1 + ") VALUES ");
					intTotIns = 0;
				}
				JSONObject jsonObjectServiceUser = jsNsmeUser.getJSONObject(i);
				repServiceUser.append("("+ sqlLiteral(jsonObjectServiceUser.getString("IdServicio")) +",");
				repServiceUser.append(sqlLiteral(jsonObjectServiceUser.getString("NombreServicio")) +"),");
				intTotIns++;
			}

			if(boChangeRow){
				String strInsNsmeUser = repServiceUser.substring(0, repServiceUser.length()-1);
				sqlDBPtr.execSQL(strInsNsmeUser);
			}
			boChangeRow = false;

			for(int i=0, intTotIns=0; i<jsServices.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					String strInsService = repService.substring(0, repService.length()-1);
					sqlDBPtr.execSQL(strInsService);
					repService= new StringBuilder("INSERT OR REPLACE INTO service ");
					repService.append("(" + strDBSerCol0 + ",");
					repService.append(strDBSerCol1 + ",");
					repService.append(strDBSerCol2 + ",");
					repService.append(strDBSerCol3 + ",");
					repService.append(strDBSerCol7 + ",");
					repService.append(strDBSerCol8 + ",");
					repService.append(strDBSerCol9 + ",");
					repService.append(strDBSerCol10 + ")");
					repService.append(" VALUES ");
					intTotIns = 0;
				}
				JSONObject jsonObjectService = jsServices.getJSONObject(i);
				repService.append("("+ sqlLiteral(jsonObjectService.getString("serviceId")) +",");
				repService.append(sqlLiteral(jsonObjectService.getString("assistance_id")) +",");
				repService.append(sqlLiteral(jsonObjectService.getString("nameService")) +",");
				repService.append(sqlLiteral(jsonObjectService.getString("type")) +",");
				repService.append(sqlLiteral(jsonObjectService.getString("plan_id")) +",");
				repService.append(sqlLiteral(jsonObjectService.getString("event_date")) +",");
				repService.append(sqlLiteral(jsonObjectService.getString("sequence")) +",");
				// nameApp is read with optString, so a service without it gets an empty name_app
				// instead of aborting the sync. Every other key here is required.
				repService.append(sqlLiteral(jsonObjectService.optString("nameApp")) + "),");
				intTotIns++;
			}

			if(boChangeRow){
				String strInsService = repService.substring(0, repService.length()-1);
				sqlDBPtr.execSQL(strInsService);
			}

			boChangeRow = false;

			for(int i=0, intTotIns=0; i<jsAssistances.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					String strInsServiceAssistance = repAssistance.substring(0, repAssistance.length()-1);
					sqlDBPtr.execSQL(strInsServiceAssistance);
					repAssistance= new StringBuilder("INSERT OR REPLACE INTO assistance ");
					repAssistance.append("(" + strDBAssCol0 + ",");
					repAssistance.append(strDBAssCol1 + ",");
					repAssistance.append(strDBAssCol2 + ")");
					repAssistance.append(" VALUES");
					intTotIns = 0;
				}
				JSONObject jsonObjectAssistance = jsAssistances.getJSONObject(i);
				repAssistance.append("("+ sqlLiteral(jsonObjectAssistance.getString("assistanceId")) +",");
				repAssistance.append(sqlLiteral(jsonObjectAssistance.getString("groupId")) +",");
				repAssistance.append(sqlLiteral(jsonObjectAssistance.getString("nameAssistance")) +"),");
				intTotIns++;
			}

			if(boChangeRow){
				String strAssistances = repAssistance.substring(0, repAssistance.length()-1);
				sqlDBPtr.execSQL(strAssistances);
			}
			boChangeRow = false;

			for(int i=0, intTotIns=0; i<jsGroups.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					// Closing the list ends this UPDATE, and the new builder starts again from the
					// '0' seed.
					String strRepGroup= repGroup.append(")").toString();
					sqlDBPtr.execSQL(strRepGroup);
					repGroup = new StringBuilder("UPDATE assistance_group SET del_state='N' ");
					repGroup.append("WHERE ");
					repGroup.append(strDBAssGroCol0 + " IN ('0'");
					intTotIns = 0;
				}
				JSONObject jsonObjectGroups = jsGroups.getJSONObject(i);
				// Each id is quoted through sqlLiteral and appended after a comma, which the '0'
				// seed makes valid from the first id on.
				repGroup.append(","+ sqlLiteral(jsonObjectGroups.getString("groupId")));
				intTotIns++;
			}
			if(boChangeRow){
				String strRepGroup= repGroup.append(")").toString();
				sqlDBPtr.execSQL(strRepGroup);
			}
			boChangeRow = false;

			// serviceDataArr is an array of arrays, one inner list per entry. All inner rows share
			// one counter and flush, and service_data_id is not in the column list.
			for(int i=0, intTotIns=0; i<jsServiceData.length(); i++){
				JSONArray jsonObjectServiceData = jsServiceData.getJSONArray(i);
				for(int a=0; a<jsonObjectServiceData.length(); a++){
					if(intTotIns > intMaxInsRows){
						String strInsServiceData = repServiceData.substring(0, repServiceData.length()-1);
						sqlDBPtr.execSQL(strInsServiceData);
						repServiceData = new StringBuilder("INSERT INTO service_data ");
						repServiceData.append("(" + strDBSerDatCol1 + ",");
						repServiceData.append(strDBSerDatCol2 + ",");
						repServiceData.append(strDBSerDatCol3 + ",");
						repServiceData.append(strDBSerDatCol4 + ",");
						repServiceData.append(strDBSerDatCol5 + ")");
						repServiceData.append(" VALUES ");
						intTotIns = 0;
					}
					JSONObject jsonObjectServiceDataC = jsonObjectServiceData.getJSONObject(a);
					repServiceData.append("("+ sqlLiteral(jsonObjectServiceDataC.getString("serviceId")) +",");
					repServiceData.append(sqlLiteral(jsonObjectServiceDataC.getString("dataFieldsId")) +",");
					repServiceData.append(sqlLiteral(jsonObjectServiceDataC.getString("sequence")) +",");
					repServiceData.append(sqlLiteral(jsonObjectServiceDataC.getString("required")) +",");
					repServiceData.append(sqlLiteral(jsonObjectServiceDataC.getString("showAffiliate")) +"),");
					intTotIns++;
				}
				// boChangeRow is set once per outer entry, not per appended row.
				boChangeRow = true;
			}

			if(boChangeRow){
				String strInsServiceData = repServiceData.substring(0, repServiceData.length()-1);
				sqlDBPtr.execSQL(strInsServiceData);
			}
			boChangeRow = false;

			for(int i=0, intTotIns=0; i<jsDataFields.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					String strInsDataFields = repDataFields.substring(0, repDataFields.length()-1);
					sqlDBPtr.execSQL(strInsDataFields);
					repDataFields = new StringBuilder("INSERT OR REPLACE INTO data_fields ");
					repDataFields.append("(" + strDBDatFieCol0 + ",");
					repDataFields.append(strDBDatFieCol1 + ",");
					repDataFields.append(strDBDatFieCol2 + ",");
					repDataFields.append(strDBDatFieCol3 + ")");
					repDataFields.append(" VALUES ");
					intTotIns = 0;
				}
				// Rows get id, name, placeholder and type. source is not in the column list, so
				// loadDataField later reads whatever value the table supplies for it.
				JSONObject jsonObjectDataFields = jsDataFields.getJSONObject(i);
				repDataFields.append("("+ sqlLiteral(jsonObjectDataFields.getString("data_field_id")) +",");
				repDataFields.append(sqlLiteral(jsonObjectDataFields.getString("name")) +",");
				repDataFields.append(sqlLiteral(jsonObjectDataFields.getString("placeholder")) +",");
				repDataFields.append(sqlLiteral(jsonObjectDataFields.getString("type")) +"),");
				intTotIns++;
			}

			if(boChangeRow){
				String strInsDataFields = repDataFields.substring(0, repDataFields.length()-1);
				sqlDBPtr.execSQL(strInsDataFields);
			}
			boChangeRow = false;

			for(int i=0, intTotIns=0; i<jsDataOptions.length(); i++){
				boChangeRow = true;
				if(intTotIns > intMaxInsRows){
					String strInsDataOptions = repDataOptions.substring(0, repDataOptions.length()-1);
					sqlDBPtr.execSQL(strInsDataOptions);
					repDataOptions = new StringBuilder("INSERT OR REPLACE INTO data_option ");
					repDataOptions.append("(" + strDBDatOptCol0 + ",");
					repDataOptions.append(strDBDatOptCol1 + ",");
					repDataOptions.append(strDBDatOptCol2 + ")");
					repDataOptions.append(" VALUES ");
					intTotIns = 0;
				}
				JSONObject jsonObjectDataOptions = jsDataOptions.getJSONObject(i);
				repDataOptions.append("("+ sqlLiteral(jsonObjectDataOptions.getString("data_option_id")) +",");
				repDataOptions.append(sqlLiteral(jsonObjectDataOptions.getString("data_field_id")) +",");
				repDataOptions.append(sqlLiteral(jsonObjectDataOptions.getString("name")) +"),");
				intTotIns++;
			}

			if(boChangeRow){
				String strInsDataOptions = repDataOptions.substring(0, repDataOptions.length()-1);
				sqlDBPtr.execSQL(strInsDataOptions);
			}
		}catch(JSONException e){
			MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Problemas con la sincronización.");
		}
	}

	/**
	 * Sets confirm_technician of one expedient by numeric id. UpdateExpedientConfirm does the same
	 * from a JSON message with a bound string id.
	 */
	public void UpdateExpConfirm(String strConfirm, int intIdExp) {
		ContentValues objVal = new ContentValues();
		objVal.put(strDBExpCol16, strConfirm);
		String strwhere = strDBExpCol0 + " = " + intIdExp;
		sqlDBPtr.update("expedients", objVal, strwhere, null);
	}

	/**
	 * Sets only status. loadActiveExpedients(true) lists the expedient only while this value is
	 * 'Abierta'.
	 */
	public void updateExpedientForId(String strStatus, int intId){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBExpCol1, strStatus);
		String strWhere = strDBExpCol0+"="+String.valueOf(intId);
		sqlDBPtr.update("expedients", objVal, strWhere, null);
	}

	/**
	 * Sets status_process of one expedient by numeric id.
	 */
	public void updateStatusPro (String strStatus, int intIdExp){
		ContentValues objVal = new ContentValues();
		objVal.put(DBManager.strDBExpCol18, strStatus);
		String strWhere = DBManager.strDBExpCol0+"="+String.valueOf(intIdExp);
		sqlDBPtr.update("expedients", objVal, strWhere, null);
	}

	/**
	 * All assistance states, in table order.
	 */
	public ArrayList<DBStasteAssis> loadStateAssi(){
		String where = null;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("state_assistence", DBManager.strArrDBStaAssi, where, null,groupby, having, orderby);

		ArrayList<DBStasteAssis> tmpArray = new ArrayList<DBStasteAssis>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBStasteAssis tmpobj = new DBStasteAssis();
					tmpobj.intStaId = c.getInt(c.getColumnIndex(DBManager.strDBStaAssiCol0));
					tmpobj.strNam = c.getString(c.getColumnIndex(DBManager.strDBStaAssiCol1));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Stores an incoming push. The map's data entry is itself a JSON string carrying pushId,
	 * expedientId and command, while title and message come straight from the map. viewed starts
	 * at 'N', reg_date takes the current time and notif_view is not set here. CONFLICT_REPLACE
	 * makes a push re-sent with the same pushId overwrite the stored row. Any failure, including a
	 * missing key or malformed JSON, is swallowed and nothing is stored.
	 */
	public void insertPush(RemoteMessage remoteMessage){
		try {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			JSONObject jsonObjc = new JSONObject(remoteMessage.getData().get("data"));

			ContentValues objVal = new ContentValues();
			objVal.put(strDBPusCol0, jsonObjc.getInt("pushId"));
			objVal.put(strDBPusCol1, jsonObjc.getString("expedientId"));
			objVal.put(strDBPusCol2, remoteMessage.getData().get("title"));
			objVal.put(strDBPusCol3, remoteMessage.getData().get("message"));
			objVal.put(strDBPusCol4, jsonObjc.getString("command"));
			objVal.put(strDBPusCol5, "N");
			objVal.put(strDBPusCol7, formattedDate);
			sqlDBPtr.insertWithOnConflict("push", null, objVal, SQLiteDatabase.CONFLICT_REPLACE);
		}catch (Exception e){
		}
	}

	/**
	 * Stores a push built from a reply's Response object, with the expedient id and message text
	 * supplied by the caller. It follows the same replace and error rules as insertPush.
	 */
	public void insertPushGene(JSONObject jsonObjc, int intIdExp, String strMessage){

		try {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());

			JSONObject jsonObj = jsonObjc.getJSONObject("Response");


			ContentValues objVal = new ContentValues();
			objVal.put(strDBPusCol0, jsonObj.getInt("pushId"));
			objVal.put(strDBPusCol1, intIdExp);
			objVal.put(strDBPusCol2, jsonObj.getString("title"));
			objVal.put(strDBPusCol3, strMessage);
			objVal.put(strDBPusCol4, jsonObj.getString("command"));
			objVal.put(strDBPusCol5, "N");
			objVal.put(strDBPusCol7, formattedDate);
			sqlDBPtr.insertWithOnConflict("push", null, objVal, SQLiteDatabase.CONFLICT_REPLACE);
		}catch (Exception e){
		}
	}

	/**
	 * Applies a provider update message to a stored expedient. The full branch (phone, provider,
	 * technician, address, coordinates, service date, type, and status_process cleared) runs when
	 * either the stored type or the message's serviceType is provLocProg. Otherwise only phone,
	 * provider, technician, date and type change. A missing stored row gives null, which the first
	 * test tolerates, and the update then matches nothing.
	 */
	public void UpdateProviderDataExpedient(JSONObject jsonObjc){
		try{
			DBExpedients expedients = loadExpedient(jsonObjc.getInt("expedientId"));
			// The message's serviceType alone can select the full branch, even when no stored row
			// was found.
			if((expedients != null && expedients.strTypSer.equals("provLocProg")) || jsonObjc.getString("serviceType").equals("provLocProg")){
				String strProvider = jsonObjc.getString("technicalName");
				ContentValues objVal = new ContentValues();
				objVal.put(DBManager.strDBExpCol13, jsonObjc.getString("phone"));
				objVal.put(DBManager.strDBExpCol4, jsonObjc.getString("providerName"));
				objVal.put(DBManager.strDBExpCol12, strProvider);
				objVal.put(DBManager.strDBExpCol5, jsonObjc.getString("address"));
				objVal.put(DBManager.strDBExpCol6, jsonObjc.getString("lat"));
				objVal.put(DBManager.strDBExpCol7, jsonObjc.getString("lon"));
				objVal.put(DBManager.strDBExpCol8, jsonObjc.getString("serviceDate"));
				objVal.put(DBManager.strDBExpCol14, jsonObjc.getString("serviceType"));
				objVal.put(DBManager.strDBExpCol18, "");
				String strObjId = DBManager.strDBExpCol0 + "=" + String.valueOf(jsonObjc.getInt("expedientId"));
				sqlDBPtr.update("expedients", objVal, strObjId, null);
			}else {
				ContentValues objVal = new ContentValues();
				objVal.put(DBManager.strDBExpCol13, jsonObjc.getString("phone"));
				objVal.put(DBManager.strDBExpCol4, jsonObjc.getString("providerName"));
				objVal.put(DBManager.strDBExpCol12, jsonObjc.getString("technicalName"));
				objVal.put(DBManager.strDBExpCol8, jsonObjc.getString("serviceDate"));
				objVal.put(DBManager.strDBExpCol14, jsonObjc.getString("serviceType"));
				String strObjId = DBManager.strDBExpCol0 + "=" + String.valueOf(jsonObjc.getInt("expedientId"));
				sqlDBPtr.update("expedients", objVal, strObjId, null);
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets apolo_tracking from apoloTrack, matching the expedient id passed as a bound string.
	 */
	public void UpdateExpedientTracking(JSONObject jsonObjc){
		ContentValues objVal = new ContentValues();
		try {
			objVal.put(DBManager.strDBExpCol15, jsonObjc.getString("apoloTrack"));
			String strObjId = DBManager.strDBExpCol0 + "=?";
			sqlDBPtr.update("expedients", objVal, strObjId, new String[]{jsonObjc.getString("expedientId")});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void UpdateExpedientConfirm(JSONObject jsonObjc){
		ContentValues objVal = new ContentValues();
		try {
			objVal.put(DBManager.strDBExpCol16, jsonObjc.getString("confirm"));
			String strObjId = DBManager.strDBExpCol0 + "=?";
			sqlDBPtr.update("expedients", objVal, strObjId, new String[]{jsonObjc.getString("expedientId")});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets status to StatusAssisApoloDic.strStatusComplete. loadActiveExpedients(true) lists only
	 * rows whose status is 'Abierta'.
	 */
	public void UpdateExpFinish(JSONObject jsonObjc){
		ContentValues objVal = new ContentValues();
		try {
			objVal.put(DBManager.strDBExpCol1, StatusAssisApoloDic.strStatusComplete);
			String strObjId = DBManager.strDBExpCol0 + "=?";
			sqlDBPtr.update("expedients", objVal, strObjId, new String[]{jsonObjc.getString("expedientId")});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pushes whose viewed is 'N', the set that updatePush and updateViewPush clear. reg_date is
	 * not read.
	 */
	public ArrayList<DBPush> loadPushsNotView(){
		String where = DBManager.strDBPusCol5 + " = 'N' ";
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("push", DBManager.strArrDBPus, where, null,groupby, having, orderby);
		ArrayList<DBPush> tmpArray = new ArrayList<DBPush>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBPush tmpobj = new DBPush();
					tmpobj.intPusId = c.getInt(c.getColumnIndex(DBManager.strDBPusCol0));
					tmpobj.intExpId = c.getInt(c.getColumnIndex(DBManager.strDBPusCol1));
					tmpobj.strTit = c.getString(c.getColumnIndex(DBManager.strDBPusCol2));
					tmpobj.strMes = c.getString(c.getColumnIndex(DBManager.strDBPusCol3));
					tmpobj.strCom = c.getString(c.getColumnIndex(DBManager.strDBPusCol4));
					tmpobj.strVie = c.getString(c.getColumnIndex(DBManager.strDBPusCol5));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Marks every push as viewed, the same effect as updateViewPush.
	 */
	public void updatePush(){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBPusCol5, "Y");
		sqlDBPtr.update("push", objVal, null, null);
	}

	/**
	 * Sets notif_view to 'Y' for one push, removing it from loadPushsNotViewMsg while leaving
	 * viewed unchanged.
	 */
	public void updatePushMsg(int intIdPush){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBPusCol6, "Y");
		String strWhere = strDBPusCol0+" = "+String.valueOf(intIdPush);
		sqlDBPtr.update("push", objVal, strWhere, null);
	}

	/**
	 * Pushes whose notif_view is 'N'. insertPush does not set that column, so a new push appears
	 * here only if the table's default is 'N'.
	 */
	public ArrayList<DBPush> loadPushsNotViewMsg(){
		String where = DBManager.strDBPusCol6 + " = 'N' ";
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("push", DBManager.strArrDBPus, where, null,groupby, having, orderby);
		ArrayList<DBPush> tmpArray = new ArrayList<DBPush>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBPush tmpobj = new DBPush();
					tmpobj.intPusId = c.getInt(c.getColumnIndex(DBManager.strDBPusCol0));
					tmpobj.intExpId = c.getInt(c.getColumnIndex(DBManager.strDBPusCol1));
					tmpobj.strTit = c.getString(c.getColumnIndex(DBManager.strDBPusCol2));
					tmpobj.strMes = c.getString(c.getColumnIndex(DBManager.strDBPusCol3));
					tmpobj.strCom = c.getString(c.getColumnIndex(DBManager.strDBPusCol4));
					tmpobj.strVie = c.getString(c.getColumnIndex(DBManager.strDBPusCol5));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Open expedients for one service id and type, newest id first. Both values are bound as
	 * strings.
	 */
	public ArrayList<DBExpedients> SelectExpedientCall(int intIdServ,  String strTypSer){
		String where = strDBExpCol3 + "=? AND "+strDBExpCol14 +"=? AND "+strDBExpCol1+"='Abierta'";
		String groupby = null;
		String having = null;
		String orderby = DBManager.strDBExpCol0 + " Desc";
		Cursor c =  sqlDBPtr.query("expedients", DBManager.strArrDBExp, where, new String[]{String.valueOf(intIdServ), String.valueOf(strTypSer)},groupby, having, orderby);
		ArrayList<DBExpedients> tmpArray = new ArrayList<DBExpedients>();
		if(c != null){
			if(c.moveToFirst()){
				do{
					DBExpedients tmpobj = new DBExpedients();
					tmpobj.intApoExpId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol0));
					tmpobj.strSta = c.getString(c.getColumnIndex(DBManager.strDBExpCol1));
					tmpobj.intAssId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol2));
					tmpobj.intSerId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol3));
					tmpobj.strProv = c.getString(c.getColumnIndex(DBManager.strDBExpCol4));
					tmpobj.strAdd = c.getString(c.getColumnIndex(DBManager.strDBExpCol5));
					tmpobj.strLat = c.getString(c.getColumnIndex(DBManager.strDBExpCol6));
					tmpobj.strLon = c.getString(c.getColumnIndex(DBManager.strDBExpCol7));
					tmpobj.strSerDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol8));
					tmpobj.intUseId = c.getInt(c.getColumnIndex(DBManager.strDBExpCol9));
					tmpobj.strRegDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol10));
					tmpobj.strModDat = c.getString(c.getColumnIndex(DBManager.strDBExpCol11));
					tmpobj.strTecNam = c.getString(c.getColumnIndex(DBManager.strDBExpCol12));
					tmpobj.strPho = c.getString(c.getColumnIndex(DBManager.strDBExpCol13));
					tmpobj.strTypSer = c.getString(c.getColumnIndex(DBManager.strDBExpCol14));
					tmpobj.strApoTra = c.getString(c.getColumnIndex(DBManager.strDBExpCol15));
					tmpobj.strConTec = c.getString(c.getColumnIndex(DBManager.strDBExpCol16));
					tmpobj.strProg = c.getString(c.getColumnIndex(DBManager.strDBExpCol17));
					tmpobj.strStaProc = c.getString(c.getColumnIndex(DBManager.strDBExpCol18));
					tmpArray.add(tmpobj);
				}while(c.moveToNext());
			}
		}
		c.close();
		return tmpArray;
	}

	/**
	 * Sets apolo_tracking by numeric id, the counterpart of the JSON-driven
	 * UpdateExpedientTracking.
	 */
	public void UpdateExpTrac(int intIdExp, String strTrac){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBExpCol15, strTrac);
		String strObjId = strDBExpCol0 + "=" + String.valueOf(intIdExp);
		sqlDBPtr.update("expedients", objVal, strObjId, null);
	}

	/**
	 * Overwrites provider, technician and service date of one expedient.
	 */
	public void UpdateExpProv(int intIdExp, String strProv, String strTech, String strSerDat){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBExpCol4, strProv);
		objVal.put(strDBExpCol12, strTech);
		objVal.put(strDBExpCol8, strSerDat);
		String strObjId = strDBExpCol0 + "=" + String.valueOf(intIdExp);
		sqlDBPtr.update("expedients", objVal, strObjId, null);
	}

	/**
	 * Existence test that updateExpedientsData uses to choose between inserting and refreshing.
	 * Only the presence of a first row matters, not its columns.
	 */
	public boolean checkExp(int intIdExp) {
		String where = strDBExpCol0 + " = " + intIdExp;
		String groupby = null;
		String having = null;
		String orderby = null;
		Cursor c =  sqlDBPtr.query("expedients", DBManager.strArrDBExp, where, null,groupby, having, orderby);
		boolean boRet = false;
		if(c != null  && c.moveToFirst()){

			boRet = true;
		}
		c.close();
		return boRet;
	}

	/**
	 * Sets serviceDate of one expedient, which also changes where it falls in the
	 * loadActiveExpedients ordering.
	 */
	public void updateServDatPro(String strDate, int intExpId){
		ContentValues objVal = new ContentValues();
		objVal.put(strDBExpCol8, strDate);
		String strWhere = strDBExpCol0+"="+String.valueOf(intExpId);
		sqlDBPtr.update("expedients", objVal, strWhere, null);
	}
}
