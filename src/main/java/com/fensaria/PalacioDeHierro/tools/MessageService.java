/*
 * Handles Firebase data pushes. Each message is stored in the database, and the JSON in its data
 * entry drives an expedient update chosen by the command field. The user is then told, either
 * through AppDelegate.PushNotification when an activity is registered and the app process is in
 * the foreground, or through a system notification that opens SplashActivity. Finally, if the
 * registered activity is one of three expedient screens, its list or summary is reloaded. The
 * payload's pushId becomes the notification id, so a later push with the same id replaces the
 * shown notification.
 */
package com.fensaria.PalacioDeHierro.tools;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.historic.ExpedientListActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientResumeActivity;

import io.sentry.Sentry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MessageService extends FirebaseMessagingService {
    /**
     * Name and description that the system settings show for the channel with id CHANNEL_ID.
     */
    public static final String channel_name = "pushCh";
    public static final String channel_description = "pushChanel";
    public static final String CHANNEL_ID = "1";
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    /**
     * These instances are used only for their runtime classes, which are compared against
     * AppDelegate.actActivity after each push.
     */
    private GroupGrid ggrd = new GroupGrid();
    private ExpedientListActivity expLst = new ExpedientListActivity();
    private ExpedientResumeActivity expRsm = new ExpedientResumeActivity();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Title and message come from the data map, not from a notification payload; get returns
        // null for a missing key.
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        JSONObject jsonObject = null;
        DBManager db = null;
        try {
            // Text that is not valid JSON throws JSONException, caught below, before anything is
            // stored or shown.
            jsonObject = new JSONObject(remoteMessage.getData().get("data"));
            // Prefers the registered activity as the context, otherwise the service's base
            // context; the same choice is made for SharedPreferences below.
            if (AppDelegate.actActivity != null) {
                db = new DBManager(AppDelegate.actActivity);
            } else {
                db = new DBManager(getBaseContext());
            }
            db.open();
            // The push is inserted before the command is read, so it stays recorded even if a
            // later getString or getInt throws.
            db.insertPush(remoteMessage);
            // status sets the expedient's state by expedientId; provider updates provider data and
            // stamps the time; startTracking updates tracking; alert changes no data. A missing
            // command key throws JSONException.
            if (jsonObject.getString("command").equals("status"))
                db.updateExpedientForId(jsonObject.getString("state"), jsonObject.getInt("expedientId"));
            else if (jsonObject.getString("command").equals("provider")){
                db.UpdateProviderDataExpedient(jsonObject);
                Calendar c = Calendar.getInstance();
                // The time is formatted to the second in the device's default time zone.
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String upexdate = dt.format(c.getTime());
                SharedPreferences sp;
                if (AppDelegate.actActivity != null) {
                    sp = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
                } else {
                    sp = getBaseContext().getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("UpdateDate_Exp",upexdate);
                // commit writes the preference synchronously before the notification step runs.
                editor.commit();
            }
            else if (jsonObject.getString("command").equals("startTracking"))
                db.UpdateExpedientTracking(jsonObject);
            else if (jsonObject.getString("command").equals("alert")) {
                title = remoteMessage.getData().get("title");
                message = remoteMessage.getData().get("message");
            }
            else {
                // Any other command needs a confirm key, or getString throws before the survey and
                // Finalized checks run. These three checks are independent ifs, so more than one
                // can run for a push.
                if (jsonObject.getString("confirm").equals("N"))
                    db.UpdateExpedientConfirm(jsonObject);
                if (jsonObject.getString("command").equals("survey"))
                    db.UpdateExpedientConfirm(jsonObject);
                if (jsonObject.getString("command").equals("Finalized"))
                    db.UpdateExpFinish(jsonObject);
            }

            // isExecute is checked only when an activity is registered; with none, a system
            // notification is posted. A missing pushId throws here, after the database was already
            // updated.
            if (AppDelegate.actActivity != null) {
                if (isExecute())
                    AppDelegate.PushNotification();
                else
                    sendNotification(message, title, jsonObject.getInt("pushId"));
            } else
                sendNotification(message, title, jsonObject.getInt("pushId"));


            // Exact class equality, so a subclass of these screens does not match; the cast cannot
            // fail because the class was just checked.
            if (AppDelegate.actActivity != null && AppDelegate.actActivity.getClass() == ggrd.getClass())
                ((GroupGrid) AppDelegate.actActivity).refList();
            else if (AppDelegate.actActivity != null && AppDelegate.actActivity.getClass() == expLst.getClass())
                ((ExpedientListActivity) AppDelegate.actActivity).refList();
            else if (AppDelegate.actActivity != null && AppDelegate.actActivity.getClass() == expRsm.getClass())
                ((ExpedientResumeActivity) AppDelegate.actActivity).refLoadExp();
            db.close();
        } catch (JSONException e) {
            SharedPreferences sp;
            if (AppDelegate.actActivity != null) {
                sp = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
            } else {
                sp = getBaseContext().getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
            }
            // The saved email, or an empty string when none is saved, goes into the Sentry report
            // together with the current activity class (null when none) and the exception text.
            String userEmail = sp.getString("igs_user_email", "");
            Sentry.capture("Error user " + userEmail +" en la actividad"
                    + (AppDelegate.actActivity != null ? AppDelegate.actActivity.getClass() : null) + e.toString());
            e.printStackTrace();
            // A push that breaks off after the database was opened still closes it.
            if (db != null)
                db.close();
        }

    }

    /**
     * Posts a high-priority notification that cancels itself when tapped and opens SplashActivity
     * in a new task, clearing any existing task of the app.
     */
    private void sendNotification(String message, String title, int extraId) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = null;
        if (AppDelegate.actActivity != null)
            i = new Intent(this, SplashActivity.class);
        else
            i = new Intent(this, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, 0);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // Notification channels exist only from Android 8 (API 26). Creating a channel whose id
        // already exists does not add a second one, so calling this on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channel_name, NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription(channel_description);
            NotificationManager nM = getSystemService(NotificationManager.class);
            nM.createNotificationChannel(notificationChannel);
        }


        // On Android 8 and later the channel's importance governs how the notification is shown,
        // while setPriority and setSound take effect on older versions.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.img_push)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory("push")
                .setGroup("pus")
                .setContentText(message);

        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(extraId, mBuilder.build());
    }

    /**
     * Returns true only if a running process whose name matches the package name, ignoring case,
     * has foreground importance; processes with a suffixed name do not match.
     */
    private boolean isExecute() {
        boolean isForeground = false;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : l) {
            if ("com.fensaria.PalacioDeHierro".equalsIgnoreCase(info.processName) &&
                    info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isForeground = true;
                break;
            }
        }
        return isForeground;
    }
}
