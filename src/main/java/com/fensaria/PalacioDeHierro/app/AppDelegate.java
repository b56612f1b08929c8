/*
 * Holds app-wide static state and helpers that every screen reaches through the shared actActivity
 * field, which must be set before any helper that needs a Context, database or dialog is used.
 * Several helpers open a DBManager on that activity, read a config row by numeric id, close it,
 * then act on the value. encrypt loads its IV and key this way before running a Blowfish cipher,
 * and the call helpers read a phone number this way, with contactIgs as fallback. Other helpers
 * show unviewed push messages as dialogs, check connectivity, report the version string and show
 * fixed warning messages through MessageManager.
 */
package com.fensaria.PalacioDeHierro.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPush;
import com.fensaria.PalacioDeHierro.database.RegisterData;
import com.fensaria.PalacioDeHierro.database.ServiceData;
import com.fensaria.PalacioDeHierro.database.UserData;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.dic_data.StatusAssisApoloDic;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppDelegate {

    /**
     * Context for every helper below; PushNotification is the only one that tests it for null, and
     * showVersion catches the resulting failure and returns its default.
     */
    public static Activity actActivity;
    private static int REQUEST_CALL = 0;
    public static String DataPath = "/data/data/com.fensaria.PalacioDeHierro/igs/";
    public static String pathDB = "/data/data/com.fensaria.PalacioDeHierro/databases/";
    public static String WebPath = "http://webservice.example/";
    public static String urlConfDown = "webservices/pres/ws/getConfigAppAffiliate.php";
    public static UserData useUserData = new UserData();
    public static ServiceData srvData = new ServiceData();
    public static DicApp dicApp = new DicApp();
    public static StatusAssisApoloDic staAssisApoDic = new StatusAssisApoloDic();
    public static RegisterData regDat = new RegisterData();

    /**
     * Fallback number dialed when config row 110 is blank.
     */
    public static String contactIgs = "5550000000";
    public static String corpId = "93";
    public static int intCountryId = 1;
    /**
     * ivKey and keyEn are overwritten from config rows 15 and 16 on each encrypt call; generateKey
     * reads keyEn, so that load must come first.
     */
    public static String ivKey = "";
    public static String keyEn = "";
    public static boolean blnServRec = false;
    public static final String PREF_APP_VERSION = "21";
    public static String sentryDnsApp = "https://YOUR_SENTRY_KEY@o0.ingest.sentry.io/0";

    /**
     * Parses date as yyyy-MM-dd HH:mm in the default time zone and returns the whole minutes from
     * then until now, truncated toward zero. An input 90 minutes and 30 seconds in the past yields
     * 90, a future time yields a negative count, and unparseable text yields 0, the same as the
     * current minute.
     */
    public static long minutesToDate(String date) {

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date enterdate;
        try {
            enterdate = dateformat.parse(date);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(enterdate);
            Calendar Startcal = Calendar.getInstance();
            long diff = Startcal.getTimeInMillis() - endDate.getTimeInMillis();

            return TimeUnit.MILLISECONDS.toMinutes(diff);

        } catch (ParseException e) {
            return 0;
        }

    }

    /**
     * Encrypts the UTF-8 bytes of cleartext with Blowfish in CBC mode with PKCS5 padding, then
     * returns the result as Base64 on a single line. The IV and key are read fresh from the
     * database on every call. Blowfish uses an 8-byte block, so the bytes of ivKey must be exactly
     * 8 long for init to accept them as the IV.
     */
    public static String encrypt(String cleartext) throws Exception {

        DBManager db = new DBManager(actActivity);
        db.open();

        ivKey = db.loadConfig(15).strVal;
        keyEn = db.loadConfig(16).strVal;

        db.close();

        byte[] cipherText = new byte[]{};
        String data = "";
        Key key = generateKey();
        Cipher cipher = null;
        try {
            // When no Blowfish cipher instance can be obtained, cipher stays null and the method
            // returns the literal error.
            cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        if (cipher != null && key != null) {
            byte[] ivArray = ivKey.getBytes();
            IvParameterSpec ivc = new IvParameterSpec(ivArray);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, key, ivc);

            } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
            try {
                // If doFinal throws one of the caught exceptions, cipherText stays the empty array
                // and the method returns an empty string.
                cipherText = cipher.doFinal(cleartext.getBytes("UTF-8"));
            } catch (IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline; the
            // replace on return removes them all.
            data = Base64.encodeToString(cipherText, Base64.DEFAULT);
        } else {
            data = "error";
        }
        return data.replace("\n", "");

    }

    /**
     * Wraps the bytes of keyEn, in the platform default charset, as a Blowfish key; Blowfish
     * accepts keys of 4 to 56 bytes.
     */
    private static Key generateKey() throws Exception {

        return new SecretKeySpec(keyEn.getBytes(), "Blowfish");

    }

    /**
     * Hace la llamada al teléfono
     */
    public static void callIgs() {

        // Starts an ACTION_CALL intent to the number in config row 110, or to contactIgs when that
        // value is blank. Dialing sits in finally, so a database failure is logged and the
        // fallback number is still called. ACTION_CALL places the call directly and needs the
        // CALL_PHONE permission.
        String igsPhone = "";

        try {
            DBManager db = new DBManager(actActivity.getBaseContext());
            db.open();
            igsPhone = db.loadConfig(110).strVal;
            db.close();

        } catch (Exception e) {
            Log.e("AppDebug", "Error: " + e
                    .getMessage());
        } finally {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (igsPhone.trim().equals("") ? contactIgs : igsPhone)));
            actActivity.startActivity(intent);
        }
    }

    /**
     * Hace la llamada al teléfono
     */
    public static void callIgsSer() {

        // Same dialing as callIgs but without the try, so a database error propagates to the
        // caller and no call is started.
        String igsPhone = "";

        DBManager db = new DBManager(actActivity.getBaseContext());
        db.open();
        igsPhone = db.loadConfig(110).strVal;
        db.close();

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (igsPhone.trim().equals("") ? contactIgs : igsPhone)));
        actActivity.startActivity(intent);
    }

    /**
     * Loads unviewed push messages, clears the app's status-bar notifications when there is at
     * least one, and posts one non-cancelable dialog per message to the UI thread. Only pressing
     * Aceptar marks that message viewed through updatePushMsg, so a message whose dialog is not
     * accepted is loaded again on the next call.
     */
    public static void PushNotification() {

        if (actActivity != null) {
            DBManager db = new DBManager(actActivity);
            db.open();

            ArrayList<DBPush> aryPushs = db.loadPushsNotViewMsg();

            if (aryPushs.size() != 0)
                ((NotificationManager) actActivity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

            // The database closes before any dialog runs; each button handler opens its own
            // DBManager.
            db.close();

            // Muestra los mensajes push no vistos
            for (int i = 0; i < aryPushs.size(); ++i) {
                // push is a fresh effectively final local on each pass, so each dialog and its
                // button capture their own message.
                DBPush push = aryPushs.get(i);
                actActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(actActivity);
                        builder.setMessage(push.strMes)
                                .setTitle(push.strTit)
                                .setCancelable(false)
                                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        DBManager db = new DBManager(actActivity);
                                        db.open();
                                        db.updatePushMsg(push.intPusId);
                                        db.close();

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
            }
        }
    }

    /**
     * Muestra la versión de la app
     */
    public static String showVersion() {

        // Returns versionName[versionCode]; with the values in BuildConfig this reads 1.0.1[3].
        // Any lookup failure keeps the default 0[0].
        String strVers = "0[0]";

        try {
            PackageInfo pInfo = actActivity.getPackageManager().getPackageInfo(actActivity.getPackageName(), 0);
            strVers = pInfo.versionName + "[" + pInfo.versionCode + "]";

        } catch (Exception ignore) {}

        return strVers;
    }

    /**
     * Verifica si la app tiene conexión a internet
     */
    public static Boolean checkNet() {

        // Returns true only when an active network exists and the Wi-Fi or mobile network reports
        // connected, so other transports such as Ethernet count as offline.
        boolean blnResult = false;

        // Verifica que exista una red activa conectada por wifi o datos móviles
        NetworkInfo activeNetwork = ((ConnectivityManager) actActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;

        if (isConnected) {
            NetworkInfo wifiInfo = ((ConnectivityManager) actActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = ((ConnectivityManager) actActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean isWifiConn = wifiInfo != null && wifiInfo.isConnected();
            boolean isMobileConn = mobileInfo != null && mobileInfo.isConnected();
            isConnected = isWifiConn || isMobileConn;
            if (isConnected)
                blnResult = true;
        }

        return blnResult;
    }

    /**
     * Cierra la app
     */
    public static void closeApp() {

        // Shows a one-button notice that the app needs internet; accepting calls System.exit(0),
        // which ends the whole process, while the cancel and custom callbacks do nothing.
        Resources resources = actActivity.getResources();
        String strMsg = "Para usar " + resources.getString(R.string.app_name)
                + " necesitas estar conectado a internet.";


        MessageManager msgMa = new MessageManager();
        MessageManager.ButtonClickedListener len = new MessageManager.ButtonClickedListener() {
            @Override
            public void onCancelClicked() {
            }

            @Override
            public void onAcceptClicked() {
                System.exit(0);
            }

            @Override
            public void onCustomClicked(String tag) {
            }

        };

        msgMa.setOnButtonClickedListener(len);
        msgMa.showSingleMessage(actActivity, "Aviso", strMsg);


    }

    /**
     * Muestra mensaje declaradoo en el método
     */
    public static void MsgErrConn() {
        // Shows a fixed connection-error notice through the static MessageManager helper, with no
        // listener, so the app keeps running.
        MessageManager.showStaticMessage(actActivity, "Aviso", "Lo sentimos. No se ha podido procesar tu solicitud. Favor de revisar tu conexión a Internet y volver a intenar.");
    }

}
