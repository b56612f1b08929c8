package com.fensaria.PalacioDeHierro.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Esta clase contiene clases "privadas" para la dolcarga de diferente
 * información web.
 *\n Clases:
 *\n    UserExpedientsDownloader: Descarga la información de expedientes del usuario.
 *\n    DownloaderCoordinates: Descarga coordenadas de posición del vehículo.
 *\n    AppConfigDownloader: Descarga la configuración de la app.
 */
public class Downloader {

    /**
     * Constantes para las descargas de datos
     * -maxCnxTime: Tiempo máximo de conexión.
     * -devType: Tipo de dispositivo para enviar al servido.
     */
    public static final int intMaxCnxTime = 120000;
    /**
     * This is the device type string meant for the server. Each client below sets its timeout from
     * intMaxCnxTime.
     */
    public static final String devType = "android";
    /**
     * Descarga los datos de los expedientes del usuario.
     * Es usada para descargar la información e mostrar expediente por expediente.
     */
    public static class UserExpedientsDownloader {

        /**
         * Listener para poder notificar cuando ya terminó la actualización.
         */
        public interface UserExpedientsListener {
            void successFinish();
            void failFinish(String strError);
        }

        /**Listener para notificar el finish.*/
        private UserExpedientsListener _listener;

        /**Inicializa la descarga.*/
        public void startDownload() {

            // Config row 20 holds the relative path of the expedients service. It is appended to
            // AppDelegate.WebPath below.
            DBManager db = new DBManager(AppDelegate.actActivity);
            db.open();
            String url = db.loadConfig(20).strVal;
            db.close();

            // Completamos la url
            url = AppDelegate.WebPath + url;

            // Generamos el cliente web.
            AsyncHttpClient client = new AsyncHttpClient();
            // AsyncHttpClient timeouts are in milliseconds: 120000 ms is two minutes.
            client.setTimeout(intMaxCnxTime);

            // Buscamos la información del usuario
            SharedPreferences prefs = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
            // This returns null if no email was ever stored, and "" after a logout from the config
            // menu.
            String strUserMail = prefs.getString("igs_user_email", null);

            // Obtenemos la fecha de la última actualización.
            String strLastDate = prefs.getString("UpdateDate_Exp", DicApp.strDefDat);

            // Mandamos los parametros
            RequestParams rparams = new RequestParams();
            rparams.put("email", strUserMail);
            rparams.put("corpId", AppDelegate.corpId);
            // dl_date comes from UpdateDate_Exp and falls back to DicApp.strDefDat when that key
            // is absent.
            rparams.put("dl_date", strLastDate);

            client.post(url, rparams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // onSuccess means only that the HTTP call succeeded. The body is still
                    // validated as JSON in successCnx.
                    successCnx(s);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    failCnx();
                }
            });
        }

        /**Fallo la conexión*/
        private void failCnx() {
            if (_listener != null) {
                _listener.failFinish("Fall\u00f3 la sincronizaci\u00f3n de la aplicaci\u00f3n, por favor reinicie el app para intentarlo nuevamente.");
            }
        }

        /**Exito al hacer la descarga, vamos a procesar la información.*/
        private void successCnx(String strDL) {

            // A malformed body or a missing "ListExpData" array raises JSONException and is
            // reported as a sync failure.
            try {
                // Obtenemos el json object.
                JSONObject jData = new JSONObject(strDL);

                // Guardamos la información en base de datos.
                DBManager db = new DBManager(AppDelegate.actActivity);
                db.open();
                try {
                    db.updateExpedientsData(jData.getJSONArray("ListExpData"));
                } finally {
                    db.close();
                }


                if (_listener != null) {
                    // The listener hears success only after the data has been written to the
                    // database.
                    _listener.successFinish();
                }

            } catch (JSONException e) {
                if (_listener != null) {
                    _listener.failFinish("La sincronizaci\u00f3n fall\u00f3, porfavor cierra el app e intenta nuevamente.");
                }
            }
        }

        /**
         * Setea un nuevo lister.
         * @param _listener El listener.
         */
        public void setUserExpedientsListener(UserExpedientsListener _listener) {
            // Set the listener before the response can arrive. With none set, both outcomes are
            // silently dropped.
            this._listener = _listener;
        }
    }

    /**
     * Esta clase realiza la descarga de configuración del servicio.
     */
    public static class AppConfigDownloader {


        /**
         * Listener para poder notificar cuando ya terminó la actualización.
         */
        public interface AppConfigListener {
            void successFinish();
            void failFinish(String strError);
        }

        /**Listener para notificar el finish.*/
        private AppConfigListener _listener;

        /**
         * El inicializadr.
         */
        public void startDownload() {

            // Creamos la dirección completa del servicio.
            String url = new StringBuilder(AppDelegate.WebPath).append(AppDelegate.urlConfDown).toString();

            // Creamos el cliente web y seteamos los parametros.
            AsyncHttpClient client = new AsyncHttpClient();
            // The same two-minute timeout applies to the config download.
            client.setTimeout(intMaxCnxTime);

            // Hacemos la llamada web.
            client.post(url, null, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    successCnx(s);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    // The server's error body and the throwable are logged before the generic
                    // failure message is sent.
                    Log.e("AppDebug", "Error " + s);
                    Log.e("AppDebug", "Error T: " + throwable.toString());
                    failCnx();
                }
            });
        }

        /**Fallo la conexión*/
        private void failCnx() {
            if (_listener != null) {
                _listener.failFinish("Fall\u00f3 la sincronizaci\u00f3n de la aplicaci\u00f3n, por favor reinicie el app para intentarlo nuevamente.");
            }
        }

        /**Exito al hacer la descarga, vamos a procesar la información.*/
        private void successCnx(String strDL) {

            try {
                // Obtenemos el json object.
                JSONObject jData = new JSONObject(strDL);

                // Guardamos la información en base de datos.
                DBManager db = new DBManager(AppDelegate.actActivity);
                db.open();
                // The whole response object goes to addConfig. Which keys are used is decided
                // there.
                db.addConfig(jData);
                db.close();

                if (_listener != null) {
                    _listener.successFinish();
                }

            } catch (JSONException e) {
                if (_listener != null) {
                    // A parse failure sends the same text as a network failure, so listeners
                    // cannot tell the two apart.
                    _listener.failFinish("Fall\u00f3 la sincronizaci\u00f3n de la aplicaci\u00f3n, por favor reinicie el app para intentarlo nuevamente.");
                }
            }
        }

        /**
         * Setea un nuevo lister.
         * @param _listener El listener.
         */
        public void setAppConfigListener(AppConfigListener _listener) {
            this._listener = _listener;
        }
    }

    /**
     * Descarga las coordenadas de un expediente.
     */
    public static class DownloaderCoordinates  {
        /**
         * Listener para poder notificar si hubo error y el mensaje.
         */
        public interface DownloaderCoordinatesListener {
            void dlgetCoorFinished(String strLat, String strLon, String strDeg);
            void dlgetCoorError(String strTitle, String strMess);
        }

        /**Listener para notificar*/
        private DownloaderCoordinatesListener _listener;

        /**Es necesario para notificar el error de conexión.*/
        public Activity actActiv;

        /**Listado de coordenadas (sin uso).*/
        private List<String> arrCor = new ArrayList<String>();

        /**
         * Inicializador.
         * @param strExpNo Número de expediente a consultar.
         */
        public void startDownload(String strExpNo, Activity activi) {
            // Cargamos la base de datos.

            DBManager db = new DBManager(AppDelegate.actActivity);
            db.open();
            // Config row 19 holds the relative path of the coordinates service.
            String strUrl = db.loadConfig(19).strVal;
            db.close();

            // The activity is kept for the network-failure path, which reports through it when no
            // _listener is set.
            actActiv = activi;

            // Generamos la ruta completa
            strUrl = AppDelegate.WebPath + strUrl;
            // Generamos el objeto de conexión.
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(intMaxCnxTime);
            // Configuramos los parametros.
            RequestParams rparams = new RequestParams();
            rparams.put("noExp", strExpNo);
            // Descargamos el json.
            client.post(strUrl, rparams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    success(i, headers, s);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    postExecute(false);
                }
            });
        }

        /**Cuando receptamos la información.*/
        private void success(int i, Header[] headers, String s) {
            // Any exception is caught, including missing "Response", "lat_prov", "lon_prov" or
            // "degrees" keys, and reported through the listener.
            try {
                // Obtenemos el elemento lat_prov y lo agregamos.
                JSONObject jResponse = new JSONObject(s).getJSONObject("Response");
                if (_listener != null) {
                    _listener.dlgetCoorFinished(
                            jResponse.getString("lat_prov"), jResponse.getString("lon_prov"),
                            jResponse.getString("degrees") );
                }
            } catch (Exception e) {
                // Notificamos el error.
                if (_listener != null) {
                    _listener.dlgetCoorError("Error", "Error al enviadas coordenadas");
                }
            }
        }

        /**Cuando terminamos el post.*/
        private void postExecute(boolean blnSuccess) {
            // A network failure is reported to _listener, or else to the activity given to
            // startDownload when it implements GetCoordinatesInterface.
            if(!blnSuccess) {
                // Mandamos el mensaje de error.
                if (_listener != null)
                    _listener.dlgetCoorError("Error", "Error al enviadas coordenadas");
                else if (actActiv instanceof GetCoordinatesInterface)
                    ((GetCoordinatesInterface)actActiv).dlgetCoorError("Error", "Error al enviadas coordenadas");
            }
        }

        /**
         * Setea un nuevo lister.
         * @param _listener El listener.
         */
        public void setDownloaderCoordinatesListener(DownloaderCoordinatesListener _listener) {
            this._listener = _listener;
        }
    }
    /**
     * This posts an int expedient number to a fixed getCoordinates.php path. Its third success
     * value, passed in the strDeg slot, is read from "apolo_tracking_time".
     */
    public static class DownloaderExpData {
        /**
         * Listener para poder notificar si hubo error y el mensaje.
         */
        public interface DownloaderExpDataListener {
            void successFinish(String strLat, String strLon, String strDeg);
            void failFinish(String strTitle, String strMess);
        }

        /**Listener para notificar*/
        private DownloaderExpDataListener _listener;

        /**Activity actual.*/
        public Activity actActiv;

        /**Listado de coordenadas (sin uso).*/
        private List<String> arrCor = new ArrayList<>();

        /**
         * Inicializador.
         * @param intExpNo Número de expediente a consultar.
         */
        public void startDownload(int intExpNo) {
            // The current activity is captured when the download starts, not when it finishes.
            actActiv = AppDelegate.actActivity;

            // Generamos la ruta completa
            String strUrl = AppDelegate.WebPath + "webservices/pres/ws/getCoordinates.php";
            // Generamos el objeto de conexión.
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(intMaxCnxTime);
            // Configuramos los parametros.
            RequestParams rparams = new RequestParams();
            rparams.put("noExp", intExpNo);
            // Descargamos el json.
            client.post(strUrl, rparams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    success(i, headers, s);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    postExecute(false);
                }
            });
        }

        /**Cuando receptamos la información.*/
        private void success(int i, Header[] headers, String s) {
            try {
                // Obtenemos el elemento lat_prov y lo agregamos.
                JSONObject jResponse = new JSONObject(s).getJSONObject("Response");

                if (_listener != null) {
                    _listener.successFinish(
                            jResponse.getString("lat_prov"), jResponse.getString("lon_prov"),
                            jResponse.getString("apolo_tracking_time")
                    );
                }
            } catch (Exception e) {
                // The Sentry report includes the stored user email and the class of
                // AppDelegate.actActivity, so that field must be non-null when a parse fails.
                Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() +e.toString());
                // Notificamos el error.
                if (_listener != null) {
                    _listener.failFinish("Error", "Error al enviadas coordenadas");
                }
            }
        }

        /**Cuando terminamos el post.*/
        private void postExecute(boolean blnSuccess) {
            if(!blnSuccess) {
                // Mandamos el mensaje de error.
                if (_listener != null) {
                    // Network failures and parse failures send the same title and message.
                    _listener.failFinish("Error", "Error al enviadas coordenadas");
                }

            }
        }

        /**
         * Setea un nuevo lister.
         * @param _listener El listener.
         */
        public void setDownloaderExpDataListener(DownloaderExpDataListener _listener) {
            this._listener = _listener;
        }
    }

    /**
     * This calls the same endpoint as DownloaderExpData but also requires an "ExpDatConf" object,
     * which is passed to the listener.
     */
    public static class DownloaderCoordinatesCheck {
        /**
         * Listener para poder notificar si hubo error y el mensaje.
         */
        public interface DownloaderCoordinatesCheckListener {
            void successFinish(String strLat, String strLon, String strDeg, JSONObject jExpDatConf);
            void failFinish(String strTitle, String strMess);
        }

        /**Listener para notificar*/
        private DownloaderCoordinatesCheckListener _listener;

        /**Activity actual.*/
        public Activity actActiv;

        /**Listado de coordenadas (sin uso).*/
        private List<String> arrCor = new ArrayList<>();

        /**
         * Inicializador.
         * @param intExpNo Número de expediente a consultar.
         */
        public void startDownload(int intExpNo) {
            actActiv = AppDelegate.actActivity;

            // Generamos la ruta completa
            String strUrl = AppDelegate.WebPath + "webservices/pres/ws/getCoordinates.php";
            // Generamos el objeto de conexión.
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(intMaxCnxTime);
            // Configuramos los parametros.
            RequestParams rparams = new RequestParams();
            rparams.put("noExp", intExpNo);
            // Descargamos el json.
            client.post(strUrl, rparams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    success(s);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    postExecute(false);
                }
            });
        }

        /**Cuando receptamos la información.*/
        private void success(String s) {
            try {
                // Obtenemos el elemento lat_prov y lo agregamos.
                JSONObject jResults = new JSONObject(s);

                // ExpDatConf is read first. If it is missing, the call fails even when the
                // coordinates are present.
                JSONObject jExpDatConf = jResults.getJSONObject("ExpDatConf");
                JSONObject jResponse = jResults.getJSONObject("Response"); // Coordenadas

                if (_listener != null) {
                    _listener.successFinish(
                            jResponse.getString("lat_prov"), jResponse.getString("lon_prov"),
                            jResponse.getString("apolo_tracking_time"),
                            jExpDatConf
                    );
                }
            } catch (Exception e) {
                Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() +e.toString());
                // Notificamos el error.
                if (_listener != null) {
                    _listener.failFinish("Error", "Error al enviadas coordenadas");
                }
            }
        }

        /**Cuando terminamos el post.*/
        private void postExecute(boolean blnSuccess) {
            if(!blnSuccess) {
                // Mandamos el mensaje de error.
                if (_listener != null) {
                    _listener.failFinish("Error", "Error al enviadas coordenadas");
                }

            }
        }

        /**
         * Setea un nuevo lister.
         * @param _listener El listener.
         */
        public void setDownloaderCoordinatesCheck(DownloaderCoordinatesCheckListener _listener) {
            this._listener = _listener;
        }
    }

    /**
     * This asks the server to generate a push for an expedient and relays its "Error" field.
     */
    public static class generatePush {
        /**
         * Listener para poder notificar si hubo error y el mensaje.
         */
        public interface generatePushListener {
            void successFinish(JSONObject jResponse);
            void failFinish(String strError);
        }

        /**Listener para notificar el finish.*/
        private generatePushListener _listener;

        public void startGenPush(int exp) {
            // Cargamos la base de datos.
            DBManager db = new DBManager(AppDelegate.actActivity);
            db.open();
            db.close();

            // Creamos la dirección completa del servicio.
            String url = new StringBuilder(AppDelegate.WebPath).append("webservices/pres/ws/generatePush.php").toString();

            // Creamos el cliente web y seteamos los parametros.
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(intMaxCnxTime);
            RequestParams rparams = new RequestParams();
            // The key is "NoExp", capitalised, unlike the "noExp" sent by the coordinate
            // downloads.
            rparams.put("NoExp", exp);

            client.post(url, rparams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    processData(s);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    // A network failure sends an empty string, a parse failure sends "Error", and
                    // a server rejection sends the server's own text.
                    failCnx("");
                }
            });
        }

        public void processData(String jsonData) {
            try {
                // Obtenemos el json.
                JSONObject jInfo = new JSONObject(jsonData);
                // An empty "Error" means success. A missing key throws and ends in the catch block
                // below.
                if(jInfo.getString("Error").equals("")) {
                    if (_listener != null) {
                        _listener.successFinish(jInfo);
                    }
                } else {
                    failCnx(jInfo.getString("Error"));
                }

            } catch (Exception e) {

                Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() +e.toString());
                // Llamamos el finish.
                if (_listener != null) {
                    _listener.failFinish("Error");
                }
            }
        }

        /**
         * Funcion para mandar el error si ocurre.
         */
        private void failCnx(String strError) {
            if (_listener != null) {
                _listener.failFinish(strError);
            }
        }

        /**
         * Setea un nuevo lister.
         * @param _listener El listener.
         */
        public void setGeneratePushListener(generatePushListener _listener) {
            this._listener = _listener;
        }
    }

}
