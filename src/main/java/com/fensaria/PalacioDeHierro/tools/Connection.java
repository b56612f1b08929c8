/*
 * Wraps each backend call of the app in its own nested class: registration, login, user
 * validation, creating an assistance request, reading service events, and the confirm, cancel,
 * reject, accept, finish, survey and status updates on an existing case. Each class builds its URL
 * from AppDelegate.WebPath plus a fixed path or one read from the local config table, fills
 * RequestParams from its arguments and from shared AppDelegate state, and posts with
 * AsyncHttpClient. The response handler parses the body as JSON and treats an empty Error field as
 * acceptance, with most handlers taking their payload from Response. Some handlers also write back
 * into AppDelegate user data, the shared preferences file and the local database before notifying.
 * Each class holds one listener that is read only when the reply arrives, so it must be set before
 * then, and nothing is reported while it is null.
 */
package com.fensaria.PalacioDeHierro.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.ServiceData;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.sentry.Sentry;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Connection {

	/**
	 * Timeout in milliseconds handed to setTimeout on every client created here, so each request
	 * waits up to 120 seconds before failing.
	 */
	public static final int intMaxCnxTime = 120000;
	public static final String devType = "android";

	/**
	 * Registers a new account from the email and password passed in plus the data already held in
	 * AppDelegate.useUserData and AppDelegate.regDat, including strDNI, which
	 * ConnectionNewValidateuser sets on its success path.
	 */
	public static class ConnectionRegisterUser
	{
		Activity actActivity = AppDelegate.actActivity;
		/**
		 * The post is asynchronous, so this returns at once and the outcome reaches the listener
		 * later through processData or finishCnx.
		 */
		public void startDownload(String strMail, String strPassword) {

			String url;

			url = AppDelegate.WebPath + "webservices/pres/ws/registerNewUser.php";

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
			// The push token saved under token_dev_id is sent as pushId; when none has been saved,
			// an empty string is sent.
			String token_dev_id = prefs.getString("token_dev_id", "");

			// Http Request Params Object
			RequestParams params = new RequestParams();
			params.put("corpId", AppDelegate.corpId);
			params.put("userName", AppDelegate.useUserData.strUserName);
			params.put("userLastName", AppDelegate.useUserData.strApellido);
			params.put("userPhone", AppDelegate.useUserData.strTelefono1);
			params.put("birthday", AppDelegate.regDat.strBirthday);
			params.put("userPol", AppDelegate.regDat.strPolicy);
			// strDNI here is the value that the new-user validation takes from the text after the
			// colon in Numero.
			params.put("userNum", AppDelegate.useUserData.strDNI);

			params.put("pushId", token_dev_id);
			params.put("password", strPassword);
			params.put("email", strMail);
			params.put("account", AppDelegate.useUserData.strAccount);
			params.put("plan", AppDelegate.useUserData.strPlan);
			params.put("type", AppDelegate.regDat.strType);

			params.put("deviceType", devType);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onStart() {}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					// Transport errors, timeouts and non-2xx statuses arrive here and become
					// failFinish with a generic retry message; the response body is not examined.
					finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
				}

				@Override
				public void onRetry(int retryNo) {
				}

			});
		}

		/**
		 * Decides the outcome from the Error field: an empty value means the account exists and
		 * local state is saved, and an exception while parsing or storing becomes failFinish.
		 */
		private void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				// A body that is not JSON, or one without an Error key, throws here and is handled
				// by the catch as a failed registration.
				jsnObj = new JSONObject(response);
				if(jsnObj.getString("Error").equals(""))
				{
					SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = prefs.edit();
					// The saved email is regDat.strEmail, not the strMail argument sent in the
					// request; ConnectionCreateAssistance and the Sentry reports later read it
					// back as igs_user_email.
					prefsEditor.putString("igs_user_email", AppDelegate.regDat.strEmail);
					prefsEditor.putString("Poliza", AppDelegate.regDat.strPolicy);
					prefsEditor.putString("UserName", AppDelegate.useUserData.strUserName);
					prefsEditor.putString("phoneUser", AppDelegate.useUserData.strTelefono1);
					// commit writes synchronously, so these values are stored before the listener
					// hears of success.
					prefsEditor.commit();

					//GUARDAR DATOS DE RESPUESTA EN DB INTERNA
					DBManager dbManager;
					dbManager = new DBManager(AppDelegate.actActivity);
					dbManager.open();
					// The whole response object, not a sub-object, is handed to
					// updateSelectorsData, as login does.
					dbManager.updateSelectorsData(jsnObj);

					dbManager.close();

					finishCnx(true, "");
				}
				else
				{
					// A non-empty server Error is still passed to finishCnx(true, ...), so it
					// reaches successFinish carrying the error text. Listeners of this class must
					// treat an empty message as a completed registration and any other text as a
					// server-side rejection.
					finishCnx(true, jsnObj.getString("Error"));
				}

			}catch (Exception e)
			{
				// Any exception from parsing or storage is reported to Sentry with the saved email
				// and the current activity class, and the user gets the same message as a
				// transport failure.
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				finishCnx(false, "Error al intentar al registrar, intenta nuevamente.");
			}
		}

		/**
		 * blnSuccess true delivers the outcome through successFinish and false
		 * through failFinish. With no listener set, the result is dropped without notice.
		 */
		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setRegProvListener(ConnectionRegisterUserListener myCnxListener) {
			// Replaces any earlier listener; only the most recent one receives results.
			_listener = myCnxListener;

		}

		private ConnectionRegisterUserListener _listener;
		public interface ConnectionRegisterUserListener {
			void successFinish(String strResponse);

			/**
			 * Receives a fixed retry message after a transport failure or an exception while the
			 * reply was handled.
			 */
			void failFinish(String strResponse);

		}

	}

	/**
	 * Logs in with email and password and, on success, copies the returned profile into
	 * AppDelegate.useUserData, the preferences file and the local database.
	 */
	public static class ConnectionLogin{

		Activity actActivity = AppDelegate.actActivity;

		public void startDownload(String strMail, String strPassword) {

			String url;

			url = AppDelegate.WebPath + "webservices/pres/ws/loginNew.php";

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
			// Unlike registration, a missing push token defaults to null rather than an empty
			// string.
			String token_dev_id = prefs.getString("token_dev_id", null);

			// Http Request Params Object
			RequestParams params = new RequestParams();
			params.put("corpId", AppDelegate.corpId);
			params.put("email", strMail);
			params.put("password", strPassword);
			params.put("pushId", token_dev_id);
			params.put("deviceType", devType);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onStart() {}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					failCnx();
				}

				@Override
				public void onRetry(int retryNo) {
				}

			});
		}

		/**
		 * Maps the reply to the listener: an empty Error means success with local state updated, a
		 * non-empty Error is forwarded as the failure text, and any exception gives a generic
		 * failure.
		 */
		private void processData(String response)
		{
			JSONObject jsnObj;
			JSONObject jsnObjUsr;

			try
			{
				jsnObj = new JSONObject(response);

				if (jsnObj.getString("Error").equals(""))
				{
					// The profile sits under the key NsmeUser. Each getString below throws if its
					// key is absent, which jumps to the catch and leaves the fields already
					// assigned overwritten.
					jsnObjUsr = jsnObj.getJSONObject("NsmeUser");

					AppDelegate.useUserData.strUserName = jsnObjUsr.getString("Nombre");
					AppDelegate.useUserData.strApellido = jsnObjUsr.getString("Apellido");
					AppDelegate.useUserData.strTipoDocumento = jsnObjUsr.getString("TipoDocumento");
					AppDelegate.useUserData.strSexo = jsnObjUsr.getString("Sexo");
					AppDelegate.useUserData.strTelefono1 = jsnObjUsr.getString("Telefono1");
					AppDelegate.useUserData.strPais = jsnObjUsr.getString("Pais");
					AppDelegate.useUserData.strProvincia = jsnObjUsr.getString("Provincia");
					AppDelegate.useUserData.strZona = jsnObjUsr.getString("Zona");
					AppDelegate.useUserData.strEstado = jsnObjUsr.getString("Estado");
					AppDelegate.useUserData.strEmail = jsnObjUsr.getString("Email");
					// userLocal is read from the top-level object, not from the profile, and is
					// stored below as igs_user_police.
					AppDelegate.useUserData.strUserPoltic = jsnObj.getString("userLocal");

					SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = prefs.edit();
					prefsEditor.putString("igs_user_police", AppDelegate.useUserData.strUserPoltic);
					prefsEditor.putString("igs_user_phone", AppDelegate.useUserData.strTelefono1);
					prefsEditor.putString("igs_user_name", AppDelegate.useUserData.strUserName);
					prefsEditor.commit();

					String strCap = AppDelegate.useUserData.strPais.toLowerCase();
					// Only the first letter is capitalised and the rest lowercased, e.g.
					// "ARGENTINA" becomes "Argentina". An empty Pais stays empty.
					if (!strCap.isEmpty())
						AppDelegate.useUserData.strPais = Character.toUpperCase(strCap.charAt(0)) + strCap.substring(1, strCap.length());

					//GUARDAR DATOS DE RESPUESTA EN DB INTERNA
					DBManager dbManager;
					dbManager = new DBManager(AppDelegate.actActivity);
					dbManager.open();

					// The database is written last, so if it throws, the preferences are already
					// committed but the listener still gets failFinish.
					dbManager.updateSelectorsData(jsnObj);

					dbManager.close();

					if (_listener != null) {
					// The success text is fixed; callers get no server data through the listener
					// and read the profile from AppDelegate.useUserData instead.
					_listener.successFinish("login correcto.");
					}
				}
				else
				{

					if (_listener != null) {
					// The server's Error text is passed through unchanged as the failure message.
					_listener.failFinish(jsnObj.getString("Error"));
					}
				}

			}catch (Exception ex)
			{


				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + ex.toString());

				if (_listener != null) {
				_listener.failFinish("No pudimos iniciar sesión. Intenta de nuevo");
				}
			}
		}

		private void failCnx()
		{
			if (_listener != null) {
			_listener.failFinish("Por favor intenta nuevamente.");
			}
		}

		//CONFIGURACIÓN DE LOGIN LISTENER
		public void setLoginListener(loginListener myLoginListener) {
			_listener = myLoginListener;

		}

		private loginListener _listener;
		/**
		 * successFinish always gets the fixed login text; failFinish gets the server's Error text
		 * or one of two fixed retry messages.
		 */
		public interface loginListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Checks a prospective user against the server using the card number and contact data typed
	 * into AppDelegate.regDat and, when accepted, fills AppDelegate.useUserData from the Response
	 * object.
	 */
	public static class ConnectionNewValidateuser{

		/**
		 * Sends the registration fields gathered so far to a fixed path, unlike
		 * ConnectionValidateuser, which reads its path from configuration.
		 */
		public void startDownload() {

			DBManager dbManager = new DBManager(AppDelegate.actActivity);
			String url;

			url = AppDelegate.WebPath + "webservices/pres/ws/validateUserNew.php";

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			RequestParams params = new RequestParams();
			params.put("userDni", AppDelegate.regDat.strCard);
			params.put("name", AppDelegate.regDat.strNameCom);
			params.put("lname", AppDelegate.regDat.strLnameCom);
			params.put("email", AppDelegate.regDat.strEmail);
			params.put("phone", AppDelegate.regDat.strPhone);
			params.put("birthday", AppDelegate.regDat.strBirthday);
			params.put("corpId", AppDelegate.corpId);
			params.put("type", AppDelegate.regDat.strType);


			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onStart() {}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
				}

				@Override
				public void onRetry(int retryNo) {
				}

			});
		}

		public void processData(String response)
		{
			JSONObject jsnObj;
			JSONObject jsnObjUsr;

			try
			{
				jsnObj = new JSONObject(response);

				// Two known server messages are tested first, but they reach failFinish with their
				// text unchanged, just as any other non-empty Error does; only an empty Error goes
				// on to profile parsing.
				if(jsnObj.getString("Error").equals("Este usuario ya está registrado") || jsnObj.getString("Error").equals("No hay planes") ){

					finishCnx(false,jsnObj.getString("Error"));

				}else if(!jsnObj.getString("Error").equals("")){

					//Error de Regla de Negocio o Excepcion
					finishCnx(false,jsnObj.getString("Error"));

				}else {

					jsnObjUsr = jsnObj.getJSONObject("Response");

					AppDelegate.useUserData.strUserName = jsnObjUsr.getString("Nombre");
					AppDelegate.useUserData.strApellido = jsnObjUsr.getString("Apellido");
					AppDelegate.useUserData.strTipoDocumento = jsnObjUsr.getString("TipoDocumento");
					AppDelegate.useUserData.strSexo = jsnObjUsr.getString("Sexo");
					// optString yields an empty string when Telefono1 is absent, so this field
					// alone never aborts parsing; the empty value is replaced from regDat a few
					// lines down.
					AppDelegate.useUserData.strTelefono1 = jsnObjUsr.optString("Telefono1");
					AppDelegate.useUserData.strPais = jsnObjUsr.getString("Pais");
					AppDelegate.useUserData.strProvincia = jsnObjUsr.getString("Provincia");
					AppDelegate.useUserData.strZona = jsnObjUsr.getString("Zona");
					AppDelegate.useUserData.strEstado = jsnObjUsr.getString("Estado");
					AppDelegate.useUserData.strEmail = jsnObjUsr.getString("Email");
					AppDelegate.useUserData.strDNI = jsnObjUsr.getString("Numero");

					// Numero is split on the colon and the trimmed second part is kept, e.g. "ID:
					// 123456" gives "ID" and " 123456", so strDNI becomes "123456". Without a
					// colon, parts has one element, parts[1] throws, and the catch reports a
					// failed registration.
					String[] parts = AppDelegate.useUserData.strDNI.split(":");
					AppDelegate.useUserData.strDNI = parts[1].trim();
					// When the server returns one specific fixed address, the email the user typed
					// during registration is used instead.
					AppDelegate.useUserData.strEmail = AppDelegate.useUserData.strEmail.equals("Notiene@gmail.com") ? AppDelegate.regDat.strEmail: AppDelegate.useUserData.strEmail;
					// A blank phone, including one made only of spaces, falls back to the phone
					// typed into regDat.strPhone.
					AppDelegate.useUserData.strTelefono1 = AppDelegate.useUserData.strTelefono1.trim().equals("") ? AppDelegate.regDat.strPhone: AppDelegate.useUserData.strTelefono1;

					SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = prefs.edit();
					// The stored policy comes from regDat.strPolicy here, whereas login stores the
					// server's userLocal under the same key.
					prefsEditor.putString("igs_user_police", AppDelegate.regDat.strPolicy);
					prefsEditor.putString("igs_user_phone", AppDelegate.useUserData.strTelefono1);
					prefsEditor.putString("igs_user_name", AppDelegate.useUserData.strUserName);
					prefsEditor.commit();

					// The object passed to updateServiceUser below still holds Pais as the server
					// sent it, so only the in-memory copy is capitalised.
					String strCap = AppDelegate.useUserData.strPais.toLowerCase();
					if (!strCap.isEmpty())
						AppDelegate.useUserData.strPais = Character.toUpperCase(strCap.charAt(0)) + strCap.substring(1, strCap.length());

					//GUARDAR DATOS DE RESPUESTA EN DB INTERNA
					DBManager dbManager;
					dbManager = new DBManager(AppDelegate.actActivity);
					dbManager.open();

					// Only the Response sub-object is stored, while login and registration pass
					// the whole reply to updateSelectorsData.
					dbManager.updateServiceUser(jsnObjUsr);

					dbManager.close();



					finishCnx(true,  "Reg Correcto");
				}

			}catch (Exception e)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionNewValidateuserListener(ConnectionNewValidateuserListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionNewValidateuserListener _listener;
		/**
		 * successFinish always receives the text Reg Correcto; failFinish receives either the
		 * server's Error text or a fixed retry message.
		 */
		public interface ConnectionNewValidateuserListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Runs the same validation flow as ConnectionNewValidateuser with a shorter request (card,
	 * email, corporation and type), reading its endpoint path from the local configuration table.
	 */
	public static class ConnectionValidateuser{

		public void startDownload() {

			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			DBManager dbManager = new DBManager(AppDelegate.actActivity);
			// The database is open only long enough to read config entry 13, whose strVal is the
			// path appended to WebPath.
			dbManager.open();
			String url;

			String strVal = dbManager.loadConfig(13).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			RequestParams params = new RequestParams();
			params.put("userDni", AppDelegate.regDat.strCard);
			params.put("email", AppDelegate.regDat.strEmail);
			params.put("corpId", AppDelegate.corpId);
			params.put("type", AppDelegate.regDat.strType);


			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onStart() {}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
				}

				@Override
				public void onRetry(int retryNo) {
				}

			});
		}

		public void processData(String response)
		{
			JSONObject jsnObj;
			JSONObject jsnObjUsr;

			try
			{
				jsnObj = new JSONObject(response);

				if(jsnObj.getString("Error").equals("Este usuario ya está registrado") || jsnObj.getString("Error").equals("No hay planes") ){

					finishCnx(false,jsnObj.getString("Error"));

				}else if(!jsnObj.getString("Error").equals("")){

					//Error de Regla de Negocio o Excepcion
					finishCnx(false,jsnObj.getString("Error"));

				}else {

					jsnObjUsr = jsnObj.getJSONObject("Response");

					AppDelegate.useUserData.strUserName = jsnObjUsr.getString("Nombre");
					AppDelegate.useUserData.strApellido = jsnObjUsr.getString("Apellido");
					AppDelegate.useUserData.strTipoDocumento = jsnObjUsr.getString("TipoDocumento");
					AppDelegate.useUserData.strSexo = jsnObjUsr.getString("Sexo");
					// Unlike the new-user variant, Telefono1 uses getString here, so a missing
					// phone fails the whole validation. This variant also does no phone or email
					// fallback and does not extract strDNI.
					AppDelegate.useUserData.strTelefono1 = jsnObjUsr.getString("Telefono1");
					AppDelegate.useUserData.strPais = jsnObjUsr.getString("Pais");
					AppDelegate.useUserData.strProvincia = jsnObjUsr.getString("Provincia");
					AppDelegate.useUserData.strZona = jsnObjUsr.getString("Zona");
					AppDelegate.useUserData.strEstado = jsnObjUsr.getString("Estado");
					AppDelegate.useUserData.strEmail = jsnObjUsr.getString("Email");

					SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = prefs.edit();
					prefsEditor.putString("igs_user_police", AppDelegate.regDat.strPolicy);
					prefsEditor.putString("igs_user_phone", AppDelegate.useUserData.strTelefono1);
					prefsEditor.putString("igs_user_name", AppDelegate.useUserData.strUserName);
					prefsEditor.commit();

					// Capitalised as at login; here too the database receives the JSON with Pais
					// as the server sent it.
					String strCap = AppDelegate.useUserData.strPais.toLowerCase();
					if (!strCap.isEmpty())
						AppDelegate.useUserData.strPais = Character.toUpperCase(strCap.charAt(0)) + strCap.substring(1, strCap.length());

					//GUARDAR DATOS DE RESPUESTA EN DB INTERNA
					DBManager dbManager;
					dbManager = new DBManager(AppDelegate.actActivity);
					dbManager.open();

					dbManager.updateServiceUser(jsnObjUsr);

					dbManager.close();



					finishCnx(true,  "Reg Correcto");
				}

			}catch (Exception e)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionValidateuserListener(ConnectionValidateuserListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionValidateuserListener _listener;
		public interface ConnectionValidateuserListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Submits a new assistance request built almost entirely from AppDelegate.srvData and
	 * AppDelegate.useUserData, with up to two photos attached as Base64 JPEG text, and stores the
	 * returned case data locally on success.
	 */
	public static class ConnectionCreateAssistance
	{
		Activity actActivity = AppDelegate.actActivity;
		ArrayList<ServiceData.ServiceField> arrServField = AppDelegate.srvData.arrServFld;
		ArrayList<String> arrProgramHours = AppDelegate.srvData.arrProgramHours;

		public void startDownload() {

			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();

			// Config entry 7 supplies the endpoint path.
			String strVal = dbManager.loadConfig(7).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			String strPhoto1 = "";
			String strPhoto2 = "";

			// Photo 2 is read only when photo 1 exists, so a second photo without a first is sent
			// as empty; both start as empty strings, so the photo params are always present.
			if(AppDelegate.srvData.arrBitMapPhotos != null && AppDelegate.srvData.arrBitMapPhotos[0] != null){
				strPhoto1 = encodeImage(AppDelegate.srvData.arrBitMapPhotos[0]);
				if(AppDelegate.srvData.arrBitMapPhotos[1] != null){
					strPhoto2 = encodeImage(AppDelegate.srvData.arrBitMapPhotos[1]);
				}
			}

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
			// The email saved at registration is sent, not one from the in-memory user data; an
			// empty string goes out when nothing was saved.
			String strEmail = prefs.getString("igs_user_email","");

			RequestParams params = new RequestParams();

			params.put("email", strEmail);
			params.put("corpId", AppDelegate.corpId);
			// certificateNumber and category below both carry strCategory.
			params.put("certificateNumber", AppDelegate.srvData.strCategory); //Número de certificado
			params.put("documentType", AppDelegate.useUserData.strTipoDocumento);
			params.put("typeAssis", AppDelegate.srvData.intAssId);
			params.put("serviceAssis", AppDelegate.srvData.intSerId);
			params.put("phoneOne", AppDelegate.useUserData.strTelefono1);

			params.put("addressMaps", AppDelegate.srvData.strAddressMap);
			params.put("latitude", AppDelegate.srvData.strLatitude);
			params.put("longitud", AppDelegate.srvData.strLongitude);

			params.put("category", AppDelegate.srvData.strCategory);
			// Program hours and the dynamic service fields travel as JSON text inside ordinary
			// form fields, not as nested form parameters.
			params.put("programDates", toJsonArrProgramHours(AppDelegate.srvData.arrProgramHours));

			params.put("attachedFile", toJsonServField(AppDelegate.srvData.arrServFld));
			params.put("country", AppDelegate.useUserData.strPais);
			params.put("typeService", AppDelegate.srvData.strTypeService);
			params.put("photo1", strPhoto1);
			params.put("photo2", strPhoto2);
			params.put("eventDate", AppDelegate.srvData.strDateEvent);
			params.put("programmed", AppDelegate.srvData.strProgrammed);

			params.put("account", AppDelegate.srvData.strNameAccount);
			params.put("plan", AppDelegate.srvData.strNamePlan);
			params.put("planId", AppDelegate.srvData.intPlaId);


			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					failCnx();
				}

			});
		}

		/**
		 * Copies the list in order into a JSON array string, e.g. entries "a" and "b" give
		 * ["a","b"] and an empty list gives []. A null list throws inside the try, is reported to
		 * Sentry, and [] is still returned.
		 */
		private String toJsonArrProgramHours(ArrayList<String> arrProgramHours)
		{
			JSONArray jsnArrObjs = new JSONArray();
			try {

				for (int i = 0; i < arrProgramHours.size(); i ++) {

					jsnArrObjs.put(arrProgramHours.get(i));

				}

			}catch (Exception e){
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
			}
			return jsnArrObjs.toString();
		}

		/**
		 * Builds one JSON object that maps each field id to its value, e.g. ids f1 and f2 with
		 * values x and y give {"f1":"x","f2":"y"}. A repeated id keeps the last value because put
		 * replaces the earlier entry, and a field whose put throws is reported and skipped while
		 * the rest are still added.
		 */
		private String toJsonServField(ArrayList<ServiceData.ServiceField> srvFld)
		{
			JSONObject objJsn = new JSONObject();
			ServiceData.ServiceField sField;

			for(int ii = 0; ii < srvFld.size(); ii++){

				sField = srvFld.get(ii);

				try {

					objJsn.put(sField.getStrFldId(), sField.getStrFldVal());

				} catch (JSONException e) {
					Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				}
			}
			return objJsn.toString();
		}

		private void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				jsnObj = new JSONObject(response);

				if(jsnObj.getString("Error").equals("")){

					DBManager dbManager = new DBManager(AppDelegate.actActivity);
					dbManager.open();
					// The Response string is stored raw before the listener is notified, so the
					// local expedient data is already present when successFinish runs.
					dbManager.insertExpedientsData(jsnObj.getString("Response"));
					dbManager.close();

					if(_listener!=null) {
						_listener.successFinish(jsnObj.getString("Response"));
					}
				}else {

					if(_listener!=null) {
						// Server errors are not passed on; every failure path in this class,
						// whether a server error, an exception or a transport failure, shows the
						// same fixed message.
						_listener.failFinish("No se ha podido crear la asistencia, por favor intenta nuevamente.");
					}
				}

			}catch (Exception e)
			{

				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());

				if(_listener!=null) {
					_listener.failFinish("No se ha podido crear la asistencia, por favor intenta nuevamente.");
				}
			}
		}

		private void failCnx()
		{
			if(_listener!=null) {
				_listener.failFinish("No se ha podido crear la asistencia, por favor intenta nuevamente.");
			}
		}

		/**
		 * Compresses the bitmap as JPEG at quality 100 and Base64-encodes the bytes;
		 * Base64.DEFAULT wraps the output with line breaks, which are sent as part of the form
		 * value.
		 */
		public String encodeImage(Bitmap bm)
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG,100,baos);
			byte[] b = baos.toByteArray();
			return Base64.encodeToString(b, Base64.DEFAULT);
		}

		//CONFIGURACIÓN DE LISTENER
		public void setCreateAssistanceListener(CreateAssistanceListener myCnxListener) {
			_listener = myCnxListener;

		}

		private CreateAssistanceListener _listener;
		/**
		 * successFinish receives the same Response string that processData has just stored in the
		 * database.
		 */
		public interface CreateAssistanceListener{
			void successFinish(String strResponse);
			void failFinish(String strFailMessage);
		}
	}

	/**
	 * Asks the server for event data about one service under the user's plan and account, and
	 * reports either the Response text or an error message.
	 */
	public static class ConnectionServiceEvent
	{
		public void startDownload() {

			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			DBManager dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();

			// Config entry 8 supplies the endpoint path.
			String strVal = dbManager.loadConfig(8).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);


			SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
			// Defaults to null when no email has been saved.
			String strEmail = prefs.getString("igs_user_email", null);

			RequestParams params = new RequestParams();
			params.put("email", strEmail);
			// The key is spelled corpid here, in lowercase, while the other requests use corpId.
			params.put("corpid", AppDelegate.corpId);

			params.put("plan", AppDelegate.srvData.strNamePlan);
			params.put("account", AppDelegate.srvData.strNameAccount);
			params.put("service", AppDelegate.srvData.strServName);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					successCnx(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					failCnx();
				}

			});
		}

		private void failCnx()
		{
			if(_listener != null){
				_listener.failFinish("Falló la sincronización de la aplicación, por favor reinicie el app para intentarlo nuevamente.");

			}
		}

		/**
		 * Handles each reply that arrived with a success status, including server-reported errors,
		 * by branching on the Error text.
		 */
		private void successCnx(String response)
		{
			JSONObject jsnObj;

			try {
				jsnObj = new JSONObject(response);

				// The exact Error text Error en los datos counts as success and goes to
				// successFinish in place of a Response, so a listener must compare the string to
				// tell it from real data. Any other non-empty Error goes to failFinish unchanged.
				if(jsnObj.getString("Error").equals("Error en los datos")){

					if(_listener != null){
						_listener.successFinish(jsnObj.getString("Error"));
					}
				}else if(!jsnObj.getString("Error").equals("")){

					if(_listener != null){
						_listener.failFinish(jsnObj.getString("Error"));
					}
				}else {

					if(_listener != null){
						_listener.successFinish(jsnObj.getString("Response"));
					}
				}

			} catch (JSONException e) {
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());

				if(_listener != null){
					_listener.failFinish("La sincronización falló, porfavor cierra el app e intenta nuevamente.");
				}
			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setServEventListener(ServiceEventListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ServiceEventListener _listener;
		/**
		 * successFinish receives either the Response text or the literal Error en los datos;
		 * failFinish receives the server's Error text or one of two fixed sync messages.
		 */
		public interface ServiceEventListener{
			void successFinish(String strResponse);
			void failFinish(String strFailMessage);
		}
	}

	/**
	 * Tells the server that the provider has arrived for case noAssis, sending a confirm value
	 * read from local configuration.
	 */
	public static class ConnectionConfirmProvider
	{
		public void startDownload(int noAssis) {

			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();
			// Config entry 6 supplies the endpoint path; entry 3, read after the database is
			// reopened below, supplies the value sent as confirm.
			String strVal = dbManager.loadConfig(6).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			dbManager.open();
			String strConfirm = dbManager.loadConfig(3).strVal;

			dbManager.close();

			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("noExp", noAssis);
			params.put("confirm", strConfirm);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al confirmar el arribo del proveedor.");
				}

			});
		}

		private void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				jsnObj = new JSONObject(response);
				if(jsnObj.getString("Error").equals(""))
				{
					// Success carries an empty message; nothing from the response body is used.
					finishCnx(true,"");
				}
				else
				{
					// The server's own Error text is replaced by a fixed message.
					finishCnx(false,"Error al confirmar el arribo del proveedor.");
				}

			}catch (Exception e)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionConfirmProviderListener(ConnectionConfirmProviderListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionConfirmProviderListener _listener;
		public interface ConnectionConfirmProviderListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Moves case noAssis to the given state and sub-state, with a reason and a comment, through
	 * the endpoint stored under config entry 10; success returns the server's Response text.
	 */
	public static class ConnectionCancelAssist
	{
		public void startDownload(int noAssis, String reasonCan, int newState, int subState , String commentary) {

			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();
			String strVal = dbManager.loadConfig(10).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("expId", noAssis);
			// reasonCan is sent under the key status.
			params.put("status", reasonCan);
			params.put("newState", newState);
			params.put("subState", subState);
			params.put("commentary", commentary);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al cancelar la asistencia, por favor intenta nuevamente.");
				}

			});
		}

		public void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				jsnObj = new JSONObject(response);
				if(!jsnObj.getString("Error").equals(""))
				{
					finishCnx(false,"Error al cancelar la asistencia, por favor intenta nuevamente.");
				}
				else
				{
					finishCnx(true,jsnObj.getString("Response"));
				}

			}catch (Exception e)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				// Besides the Sentry report, a fixed line is written to logcat at info level.
				Log.i("Validate User", "Algo salio mal");
				finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionCancelAssistListener(ConnectionCancelAssistListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionCancelAssistListener _listener;
		public interface ConnectionCancelAssistListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Reports that case noAssist was not accepted, through the endpoint in config entry 96; the
	 * request holds only the case number.
	 */
	public static class ConnectionNoAcceptAssist
	{
		public void startDownload(int noAssist)
		{
			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();
			String strVal = dbManager.loadConfig(96).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("noAssistance", noAssist);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al intentar rechazar el servicio, intente nuevamente.");
				}

			});
		}

		public void processData(String response){

			JSONObject jsnObj;

			try {

				jsnObj = new JSONObject(response);

				if (!jsnObj.getString("Error").equals(""))
				{
					finishCnx(false,"Error al intentar rechazar el servicio, intente nuevamente.");
				}
				else
				{
					// The Response text is forwarded to successFinish unchanged.
					finishCnx(true, jsnObj.getString("Response"));
				}

			}catch (Exception ex)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + ex.toString());
				finishCnx(false,"Error al intentar rechazar el servicio, intente nuevamente..");

			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionNoAcceptAssistListener(ConnectionNoAcceptAssistListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionNoAcceptAssistListener _listener;
		public interface ConnectionNoAcceptAssistListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Accepts case noAssist, sending a set of statuses serialised to JSON and, when
	 * AppDelegate.blnServRec is set, an extra strRec flag.
	 */
	public static class ConnectionAcceptAssist
	{
		public void startDownload(int noAssist, HashSet objStat)
		{
			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();
			String strVal = dbManager.loadConfig(95).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);

			ObjectMapper mapperObj = new ObjectMapper();
			String strToSend="";

			try {
				// Jackson writes the set as a JSON array and the pretty printer's newlines are
				// then removed, leaving single-line text. HashSet guarantees no order, so the
				// element order can vary between calls. If serialisation fails, strToSend stays
				// empty and the request still goes out.
				strToSend = mapperObj.writerWithDefaultPrettyPrinter().writeValueAsString(objStat);
				strToSend = strToSend.replace("\n", "");
			} catch (JsonProcessingException e) {
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				e.printStackTrace();
			}

			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("noAssistance", noAssist);
			params.put("jsnObjStat", strToSend);
			// blnServRec is consumed here: it is cleared before the post, so only this one request
			// carries strRec=Cancel, even if that request later fails.
			if(AppDelegate.blnServRec){
				AppDelegate.blnServRec = false;
				params.put("strRec", "Cancel");
			}
			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al intentar rechazar el servicio, intente nuevamente.");
				}

			});
		}

		public void processData(String response){

			JSONObject jsnObj;

			try {

				jsnObj = new JSONObject(response);

				if (!jsnObj.getString("Error").equals("")) {
					finishCnx(false, "Error al intentar rechazar el servicio, intente nuevamente.");
				} else {
					finishCnx(true, jsnObj.getString("Response"));
				}

			}catch (Exception ex)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + ex.toString());
				finishCnx(false,"Error al intentar rechazar el servicio, intente nuevamente..");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionAcceptAssistListener(ConnectionAcceptAssistListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionAcceptAssistListener _listener;
		public interface ConnectionAcceptAssistListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Finishes case noExp with the given state, sub-state and comment through the endpoint in
	 * config entry 11; replies are handled as in the cancel request.
	 */
	public static class ConnectionFinAssist
	{
		public void startDownload(int noExp, String reason, int newState, int subState , String commentary) {

			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();
			String strVal = dbManager.loadConfig(11).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);
			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("noExp", noExp);
			// reason is sent under the key state, whereas the cancel request sends its reason
			// under status.
			params.put("state", reason);
			params.put("newState", newState);
			params.put("subState", subState);
			params.put("commentary", commentary);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al cancelar la asistencia, por favor intenta nuevamente.");
				}

			});
		}

		public void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				jsnObj = new JSONObject(response);
				if(!jsnObj.getString("Error").equals(""))
				{
					finishCnx(false,"Error al cancelar la asistencia, por favor intenta nuevamente.");
				}
				else
				{
					finishCnx(true,jsnObj.getString("Response"));
				}

			}catch (Exception e)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				finishCnx(false,"Error al intentar al registrar, intenta nuevamente.");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionFinAssistListener(ConnectionFinAssistListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionFinAssistListener _listener;
		public interface ConnectionFinAssistListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Closes case noExp and sends six integer survey answers, r1 to r6, to the endpoint in config
	 * entry 9.
	 */
	public static class ConnectionFinSatSur
	{
		public void startDownload(int noExp, int r1, int r2, int r3, int r4, int r5, int r6) {

			DBManager dbManager;
			//CONSULTA EL URL EN LA TABLA DE DB DE RECEPCION DE PARAMETROS
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();
			String strVal = dbManager.loadConfig(9).strVal;

			dbManager.close();

			url = AppDelegate.WebPath + strVal;

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);
			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("expId", noExp);
			// Status, state, sub-state and comment are not parameters here; they come from
			// AppDelegate.staAssisApoDic, so each submission applies whatever transition those
			// fields hold at call time.
			params.put("status", AppDelegate.staAssisApoDic.strStatusComplete);
			params.put("newState", AppDelegate.staAssisApoDic.intCoordFlow7);
			params.put("subState", AppDelegate.staAssisApoDic.intCoordFlow7SubSta42);
			params.put("commentary", AppDelegate.staAssisApoDic.strCommCoordFlow7SubSta42);
			params.put("r1", r1);
			params.put("r2", r2);
			params.put("r3", r3);
			params.put("r4", r4);
			params.put("r5", r5);
			params.put("r6", r6);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					finishCnx(false,"Error al finalizar la asistencia, por favor intenta nuevamente.");
				}

			});
		}

		public void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				jsnObj = new JSONObject(response);
				if(!jsnObj.getString("Error").equals(""))
				{
					finishCnx(false,"Error al finalizar la asistencia, por favor intenta nuevamente.");
				}
				else
				{
					finishCnx(true,jsnObj.getString("Response"));
				}

			}catch (Exception e)
			{
				Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				finishCnx(false,"Error al intentar al finalizar, intenta nuevamente.");
			}
		}

		private void finishCnx(boolean blnSuccess,String strMessage)
		{
			if(blnSuccess) {
				if (_listener!=null) {
					_listener.successFinish(strMessage);
				}
			}else {
				if (_listener!=null){
					_listener.failFinish(strMessage);
				}

			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionFinSatSurListener(ConnectionFinSatSurListener myCnxListener) {
			_listener = myCnxListener;

		}

		private ConnectionFinSatSurListener _listener;
		public interface ConnectionFinSatSurListener {
			void successFinish(String strResponse);

			void failFinish(String strResponse);

		}
	}

	/**
	 * Posts a state and sub-state change, with a comment, for one assistance to a fixed endpoint
	 * path, while most classes here read their path from configuration.
	 */
	public static class updateStateApolo
	{
		public void startUpdateStatus(int noAssistance, int idStatus, int idSubStatus , String commentary) {

			DBManager dbManager;
			dbManager = new DBManager(AppDelegate.actActivity);
			String url;
			dbManager.open();

			dbManager.close();

			url = AppDelegate.WebPath + "webservices/pres/ws/updateExpedient.php";

			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(intMaxCnxTime);
			// Http Request Params Object
			RequestParams params = new RequestParams();

			params.put("noAssistance", noAssistance);
			params.put("newState", idStatus);
			params.put("subState", idSubStatus);
			params.put("commentary", commentary);

			// Make Http call
			client.post(url, params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String res) {
					processData(res);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					failCnx("");
				}

			});
		}

		/**
		 * Transport failures report an empty string, server errors report their Error text, and
		 * exceptions report the word Error, so a listener can tell the three apart by the message.
		 */
		public void processData(String response)
		{
			JSONObject jsnObj;

			try
			{
				jsnObj = new JSONObject(response);
				if(!jsnObj.getString("Error").equals(""))
				{
					failCnx(jsnObj.getString("Error"));
				}
				else {
					if(_listener != null){
						// Success carries an empty string; the Response field is not read.
						_listener.successFinish("");
					}
				}

			}catch (Exception e)
			{
				SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE);
				Sentry.capture("Error user " + prefs.getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
				if(_listener != null){
					_listener.failFinish("Error");
				}
			}
		}

		private void failCnx(String strMessage)
		{
			if(_listener != null){
				_listener.failFinish(strMessage);
			}
		}

		//CONFIGURACIÓN DE LISTENER
		public void setConnectionupdateStatusListener(ConnectionupdateStatusListener myCnxListener) {
			_listener = myCnxListener;
		}

		private ConnectionupdateStatusListener _listener;
		public interface ConnectionupdateStatusListener {
			void successFinish(String strResponse);
			void failFinish(String strResponse);
		}
	}

}
