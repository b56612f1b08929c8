/*
 * Drives the app end to end under Robolectric against the stub web service, checking each result
 * twice: on the server's JSON copy of the expedient and in the app's local database. Error paths
 * point AppDelegate.WebPath at a gone/ prefix at the moment one request must fail, then restore it
 * so the same step can be retried. Pushes reach the app by calling its message service directly,
 * and the map comes from a HostMap whose markers are read back by title. Every step that waits on
 * the network goes through waitFor or shownDialog before asserting, because answers arrive on
 * other threads and are applied on the main looper.
 */
package com.fensaria.PalacioDeHierro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fasterxml.jackson.databind.JsonNode;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.AppErrorHandler;
import com.fensaria.PalacioDeHierro.app.NotificationListActivity;
import com.fensaria.PalacioDeHierro.app.SplashActivity;
import com.fensaria.PalacioDeHierro.database.DBExpedients;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPush;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.groups.PlanActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientAffiliatedServiceStatusActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientCancelActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientListActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientResumeActivity;
import com.fensaria.PalacioDeHierro.historic.SatisfactionSurveyActivity;
import com.fensaria.PalacioDeHierro.historic.SatisfactionSurveyCell;
import com.fensaria.PalacioDeHierro.request.MapsTrackingActivity;
import com.fensaria.PalacioDeHierro.tools.MessageService;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import io.sentry.Sentry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.Permission;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Jobs 15-22: following expedients (list, detail, provider-proposed services, tracking, cancel, survey), messages,
 * pushes and crash recovery. Expedients are created on the web service as the app's create call does, the test
 * plays the provider through StubServer's hooks, and the app downloads them at login.
 */
public class FollowUpJobsTest extends AppRun {

    // ---- job tests ----

    @Test
    public void job15_listAndDetail_confirmTheProviderThenFinish() throws Exception {
        // A programmed ("Y") expedient with a provider a day ahead and confirmation "N", which
        // makes the detail offer the confirm-arrival swipe.
        int id = create(101, 10, "userLocProg", "Y");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(24));
        server.setConfirmTechnician(id, "N");
        ExpedientListActivity list = list();
        // The active row shows the service name followed by its "Programado" state.
        assertTrue(shown(row(list, R.id.dtActiveExpList, id)).contains("Plomería\nProgramado"));
        // The historic radio button swaps which of the two lists is visible.
        click(list, R.id.rdbHistoricExpList);
        assertEquals(View.VISIBLE, list.findViewById(R.id.dtHistExpList).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.dtActiveExpList).getVisibility());

        ExpedientResumeActivity rsm = resume(list, id);
        String screen = shown(rsm.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Juan Pérez") && screen.contains("Tipo de falla\nFuga de agua"));
        assertEquals("Confirmar -->", text(rsm, R.id.swpBtnStatusExpRsm));
        // A confirmed swipe sends confirm_technician "Y"; both the server copy and the stored row
        // must change before the next step.
        swipe(rsm, R.id.swpBtnStatusExpRsm);
        shownDialog("Gracias por confirmar la llegada de tu proveedor");
        assertEquals("Y", server.expedient(id).get("confirm_technician").asText());
        assertEquals("Y", stored(id).strConTec);

        // resume() taps the row again and builds a new detail screen, which reads the provider's
        // finalized flag and now offers the finish swipe.
        server.setProviderFinalized(id, true);
        rsm = resume(list, id);
        assertEquals("Finalizar servicio -->", text(rsm, R.id.swpBtnStatusExpRsm));
        swipe(rsm, R.id.swpBtnStatusExpRsm);
        // The expedient is stored as concluded before the survey question is answered.
        assertEquals("Concluida", stored(id).strSta);
        press(shownDialog("¿Desea contestar la encuesta de satisfacción?"), "Si");
        startedIntent(SatisfactionSurveyActivity.class);
        // The survey screen takes its expedient from a static field, so the id set before starting
        // it is checked there.
        assertEquals(id, SatisfactionSurveyActivity.intExpId);
    }

    @Test
    public void job16_acceptAProposedServiceAndAdvanceItToTheEnd() throws Exception {
        // Tow expedient whose provider has set the place and date, so the accept panel appears at
        // 736.
        int id = proposed();
        ExpedientAffiliatedServiceStatusActivity aff = affiliated(list(), id);
        assertEquals(View.VISIBLE, aff.findViewById(R.id.lyContAcceSerRsm).getVisibility());
        assertTrue(text(aff, R.id.lblTitlePopInfRsm).startsWith(
                "Por favor confirma la aceptación del servicio. De Grúas del Centro, en Av. Reforma 222, el día "));
        // The locate button opens a geo: URI with the coordinates that setAddress gave the server,
        // with no map of the app's own.
        click(aff, R.id.btnLocProvExpAffRsm);
        Intent geo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals(Uri.parse("geo:0,0?q=19.4270,-99.1677"), geo.getData());

        // Accept plus three swipes; the third one concludes the expedient.
        advance(aff, id, 3);
        // Answering "No" shows a notice about rating later; accepting it closes the screen.
        press(shownDialog("¿Desea contestar la encuesta de satisfacción?"), "No");
        press(shownDialog("Gracias, si deseas calificar este servicio posteriormente"), "Aceptar");
        assertTrue(aff.isFinishing());
        assertEquals("Concluida", server.expedient(id).get("status").asText());
        assertEquals("Concluida", stored(id).strSta);
        // The survey entry exists only when the request sent after "No" succeeds; the failure case
        // further down expects an empty table.
        DBPush survey = pushes().get(0);
        assertEquals("survey", survey.strCom);
        assertEquals(id, survey.intExpId);
        assertTrue(survey.strMes.startsWith("Se ha finalizado la asistencia GRU - Grúa."));
    }

    @Test
    public void job17_trackTheProviderOnTheMap() throws Exception {
        // Not programmed ("N"), with a provider an hour away and tracking starting now, so the
        // locate button is visible.
        int id = create(101, 10, "userLocProg", "N");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        server.setTracking(id, at(0));
        server.setPosition(id, "19.44", "-99.14", "90");
        ExpedientResumeActivity rsm = resume(list(), id);
        assertEquals(View.VISIBLE, rsm.findViewById(R.id.btnLocProvExpRsm).getVisibility());
        click(rsm, R.id.btnLocProvExpRsm);
        MapsTrackingActivity track = follow(MapsTrackingActivity.class);
        // The tracking screen shows the address the expedient was created with.
        assertEquals("Calle Roble 5, CDMX", text(track, R.id.txtLocationAddress));

        HostMap host = new HostMap();
        // There is no Play services map in the test, so the screen gets the HostMap's map by hand.
        track.onMapReady(host.map);
        waitFor("provider marker", () -> host.markers.containsKey("Proveedor"));
        // The user's marker is keyed by the logged-in user's name and sits at the creation
        // coordinates; the provider's is at the position the server was given.
        assertEquals(new LatLng(19.4326, -99.1332), host.markers.get(AppDelegate.useUserData.strUserName)[0]);
        assertEquals(new LatLng(19.44, -99.14), host.markers.get("Proveedor")[0]);

        server.setPosition(id, "19.45", "-99.15", "90");
        // Polls run on a delayed handler; each pass moves the looper's clock 500 ms until the next
        // poll fires and its answer moves the marker to the new latitude (compared with a 1e-9
        // tolerance).
        waitFor("the next poll moves the provider", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Math.abs(host.markers.get("Proveedor")[0].latitude - 19.45) < 1e-9;
        });
        click(track, R.id.btnBackMapTrack);
        assertTrue(track.isFinishing());
    }

    @Test
    public void tracking_leftWithTheSystemBackStopsPolling() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        loggedIn();
        // Built directly with the extras the detail screen would pass, so only the tracking
        // screen's own lifecycle is exercised.
        ActivityController<MapsTrackingActivity> track = Robolectric.buildActivity(MapsTrackingActivity.class, new Intent()
                .putExtra("expId", id).putExtra("latUsr", "19.4326").putExtra("longUsr", "-99.1332").putExtra("assisId", 10)).setup();
        track.get().onMapReady(new HostMap().map);
        track.get().onBackPressed();   // the system back, not the screen's own button
        track.pause().stop().destroy();
        // The handler is private, so it is read by reflection; after back and destroy, no message
        // with what 0 (the queued poll) may remain.
        Field loop = MapsTrackingActivity.class.getDeclaredField("handler");
        loop.setAccessible(true);
        assertFalse("a poll is still queued", ((Handler) loop.get(track.get())).hasMessages(0));
    }

    @Test
    public void job18_cancelAnExpedientOnTheServer() throws Exception {
        // Programmed, provider an hour away and no technician confirmation set: unlike the cases
        // in cancel_farOrImmediateOrConfirmedGoesToTheCallScreen, this one is cancelled on the
        // server itself.
        int id = create(101, 10, "userLocProg", "Y");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        ExpedientResumeActivity rsm = resume(list(), id);
        click(rsm, R.id.btnCancelExpRsm);
        press(shownDialog("¿Desea cancelar el servicio?"), "Ok");
        shownDialog("Tu asistencia " + id + " ha sido cancelada.");
        // The new state is checked both on the server and in the local row.
        assertEquals("Cancelada al Momento", server.expedient(id).get("status").asText());
        assertEquals("Cancelada al Momento", stored(id).strSta);
        // After cancelling, the button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, rsm.findViewById(R.id.btnCancelExpRsm).getVisibility());
    }

    @Test
    public void job19_answerTheSurveyThenBackToTheList() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        // Confirmation "F" makes the detail offer the finish swipe that leads to the survey.
        server.setConfirmTechnician(id, "F");
        SatisfactionSurveyActivity survey = surveyOf(id);
        List<SatisfactionSurveyCell> cells = cells(survey);
        // One cell per question; the request below shows six answers.
        assertEquals(6, cells.size());
        // Only questions 1 and 3 are rated (2 and 4 stars); every untouched question is sent as
        // "5", giving r1=2, r3=4 and the rest 5.
        cells.get(0).findViewById(R.id.btnStar2SatSurCell).performClick();
        cells.get(2).findViewById(R.id.btnStar4SatSurCell).performClick();
        click(survey, R.id.btnFinishSatSur);
        press(shownDialog("Encuesta enviada."), "Aceptar");
        ExpedientListActivity list = follow(ExpedientListActivity.class);

        JsonNode x = server.expedient(id);
        assertEquals("Concluida", x.get("status").asText());
        assertEquals("{\"r1\":\"2\",\"r2\":\"5\",\"r3\":\"4\",\"r4\":\"5\",\"r5\":\"5\",\"r6\":\"5\"}", x.get("server").get("survey").toString());
        // history() joins every subState with commas, so contains checks for any entry in the
        // history.
        assertTrue(history(id, "subState").contains("72"));
        // Back on the list, the expedient now shows as finished in the historic list.
        assertTrue(shown(row(list, R.id.dtHistExpList, id)).contains("Finalizado"));
    }

    @Test
    public void job20_messagesDeleteOneAndOpenTheSurvey() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        PlanActivity plans = loggedIn();
        // Two pushes are stored before the message list opens; the newer one is listed first, so
        // the older alert is at index 1.
        push("Tu asistencia va en camino", "{\"pushId\":1,\"expedientId\":" + id + ",\"command\":\"alert\"}");
        push("Contesta la encuesta", "{\"pushId\":2,\"expedientId\":" + id + ",\"command\":\"survey\",\"confirm\":\"F\"}");
        click(plans, R.id.btnMenuPlan);
        ListView menu = plans.findViewById(R.id.dttemsConfMenu);
        int i = 0;
        while (!shown(menu.getAdapter().getView(i, null, menu)).contains("Ver mensajes")) i++;
        // performItemClick with a null view still calls the list's item listener for that
        // position.
        menu.performItemClick(null, i, i);
        NotificationListActivity msgs = follow(NotificationListActivity.class);

        ListView lv = msgs.findViewById(R.id.dtMsgNotifList);
        assertEquals(2, lv.getAdapter().getCount());
        View alert = lv.getAdapter().getView(1, null, lv);
        assertEquals("Tu asistencia va en camino", ((TextView) alert.findViewById(R.id.lblMsgNotifCellLbl)).getText().toString());
        // A left fling slides the row open (negative translationX), uncovering its delete button.
        fling(alert.findViewById(R.id.btnNotifCell));
        assertTrue(alert.findViewById(R.id.layNotifCell).getTranslationX() < 0);
        // Deleting removes the row from the adapter and the push from the database.
        alert.findViewById(R.id.btnDelNotifCell).performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(1, pushes().size());

        // Tapping the remaining survey push opens the survey for its expedient.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.btnNotifCell).performClick();
        startedIntent(SatisfactionSurveyActivity.class);
        assertEquals(id, SatisfactionSurveyActivity.intExpId);
    }

    @Test
    public void job21_aPushUpdatesTheOpenExpedientAndIsShown() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        ExpedientResumeActivity rsm = resume(list(), id);
        // No provider yet, so the status swipe is hidden.
        assertEquals(View.GONE, rsm.findViewById(R.id.laySwipeStatusExpRsm).getVisibility());

        // A provider push arriving while the detail is open updates the stored expedient and shows
        // its message as a dialog.
        push("Juan Pérez atenderá tu servicio", "{\"pushId\":7,\"expedientId\":" + id + ",\"command\":\"provider\","
                + "\"serviceType\":\"userLocProg\",\"technicalName\":\"Juan Pérez\",\"phone\":\"5550001111\","
                + "\"providerName\":\"Plomeros SA\",\"serviceDate\":\"2030-01-02 10:00:00\"}");
        shownDialog("Juan Pérez atenderá tu servicio");
        DBExpedients e = stored(id);
        assertEquals("Plomeros SA|Juan Pérez|2030-01-02 10:00:00", e.strProv + "|" + e.strTecNam + "|" + e.strSerDat);

        // An arrival push with confirm "N" changes the already open screen in place: the confirm
        // swipe appears without reopening.
        push("Tu proveedor llegó", "{\"pushId\":8,\"expedientId\":" + id + ",\"command\":\"arrival\",\"confirm\":\"N\"}");
        shownDialog("Tu proveedor llegó");
        assertEquals("N", stored(id).strConTec);
        assertEquals(View.VISIBLE, rsm.findViewById(R.id.laySwipeStatusExpRsm).getVisibility());
        assertEquals("Confirmar -->", text(rsm, R.id.swpBtnStatusExpRsm));
    }

    @Test
    public void job22_aCrashIsReportedAndSplashIsScheduled() throws Exception {
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        // startsWith also accepts nested or anonymous classes of AppErrorHandler, whose names
        // begin with its own.
        assertTrue(h.getClass().getName().startsWith(AppErrorHandler.class.getName()));
        List<String> reports = new ArrayList<>();
        // Captures the message of every event the Sentry client would send.
        Sentry.getStoredClient().addShouldSendEventCallback(ev -> reports.add(ev.getMessage()));
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // Records the exit status and throws, so the crash handler's exit does not end the test
        // JVM; checkPermission is overridden so no other action is refused.
        System.setSecurityManager(new SecurityManager() {   // refuses System.exit while this test runs
            @Override public void checkExit(int status) { exit[0] = status; throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission perm) { }
        });
        // The host's part: the platform handler the app chains to (in this JVM: the previous tests' apps).
        List<Throwable> toPlatform = new ArrayList<>();
        // The chained handler is a private field read from the Application instance; it is swapped
        // for a collector and restored in the finally block so later tests keep their chain.
        Field platform = AppErrorHandler.class.getDeclaredField("thrUncaughtExcHand");
        platform.setAccessible(true);
        Object chained = platform.get(RuntimeEnvironment.getApplication());
        platform.set(RuntimeEnvironment.getApplication(), (Thread.UncaughtExceptionHandler) (t, e) -> toPlatform.add(e));
        try {
            // Called on the test thread itself; the SecurityException thrown by the exit is what
            // ends this call.
            h.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException refused) {
            // System.exit(1)
        } finally {
            platform.set(RuntimeEnvironment.getApplication(), chained);
            // Restoring the previous security manager lets later code exit normally again.
            System.setSecurityManager(before);
        }
        assertEquals(1, exit[0]);
        assertEquals("boom", toPlatform.get(0).getMessage());
        assertTrue(reports.toString(), reports.contains("thrThrowable generado error java.lang.IllegalStateException: boom"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        // Robolectric's clock only moves when the looper is advanced, so the alarm time equals now
        // plus exactly 5000 ms.
        assertEquals(SystemClock.elapsedRealtime() + 5000, alarm.triggerAtTime);
        assertEquals(SplashActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    // ---- rules and error paths ----

    @Test
    public void affiliated_failedSurveyPushHidesTheLoadingOverlay() throws Exception {
        int id = proposed();
        ExpedientAffiliatedServiceStatusActivity aff = affiliated(list(), id);
        advance(aff, id, 3);
        // The failing path is set after the question is shown, so only the request sent after "No"
        // fails.
        Dialog ask = shownDialog("¿Desea contestar la encuesta de satisfacción?");
        AppDelegate.WebPath = server.baseUrl() + "gone/";
        press(ask, "No");
        // After the failure, the loading overlay must hide, no survey push is stored and the
        // screen stays open.
        waitFor("overlay hidden after the failure", () -> gone(aff, R.id.reloverlayExpAffRsm));
        assertTrue(pushes().isEmpty());
        assertFalse(aff.isFinishing());
    }

    @Test
    public void affiliated_aFailedAcceptOrLastStepCanBeTakenAgain() throws Exception {
        int id = proposed();
        ExpedientAffiliatedServiceStatusActivity aff = affiliated(list(), id);
        // Keeps the working path so it can be restored for the retries.
        String up = AppDelegate.WebPath;
        AppDelegate.WebPath = server.baseUrl() + "gone/";
        // The failed accept keeps the accept panel visible, so it can be pressed again.
        click(aff, R.id.btnAccepSerRsm);
        shownDialog("Error al intentar aceptar el servicio");
        assertEquals(View.VISIBLE, aff.findViewById(R.id.lyContAcceSerRsm).getVisibility());

        AppDelegate.WebPath = up;
        // advance() presses accept again, then swipes at stages 0 and 1; the wait here lets stage
        // 2 arrive before the last swipe fails.
        advance(aff, id, 2);
        waitFor("stage answer", () -> gone(aff, R.id.reloverlayExpAffRsm));
        AppDelegate.WebPath = server.baseUrl() + "gone/";
        swipe(aff, R.id.swpBtnStatusExpAffRsm);
        waitFor("stage answer", () -> gone(aff, R.id.reloverlayExpAffRsm));
        // Worked trace: after the failed final swipe the expedient stays open at stage 2 and the
        // swipe is offered again.
        assertEquals("Abierta|2", stored(id).strSta + "|" + stored(id).strStaProc);
        assertEquals(View.VISIBLE, aff.findViewById(R.id.laySwipeStatusExpAffRsm).getVisibility());
        AppDelegate.WebPath = up;
        // The same swipe, retried with the working path, concludes the expedient.
        swipe(aff, R.id.swpBtnStatusExpAffRsm);
        shownDialog("¿Desea contestar la encuesta de satisfacción?");
        assertEquals("Concluida", server.expedient(id).get("status").asText());
        assertEquals("Concluida", stored(id).strSta);
    }

    @Test
    public void affiliated_declineLeavesOnlyTheCallToCancel() throws Exception {
        int id = proposed();
        ExpedientAffiliatedServiceStatusActivity aff = affiliated(list(), id);
        // Declining resets status_process to "00", clears the service date and hides every
        // provider control.
        click(aff, R.id.btnNoAccepSerRsm);
        shownDialog("El servicio seleccionado ha sido rechazado.");
        JsonNode x = server.expedient(id);
        assertEquals("00|", x.get("server").get("status_process").asText() + "|" + x.get("service_date").asText());
        assertEquals("00", stored(id).strStaProc);
        for (int v : new int[]{R.id.swpBtnStatusExpAffRsm, R.id.lyContAcceSerRsm, R.id.layProvExpAffRsm, R.id.btnLocProvExpAffRsm})
            assertTrue(gone(aff, v));
        // After declining, cancelling leaves the screen and goes to the call screen; the server
        // status stays open.
        click(aff, R.id.btnCancelExpAffRsm);
        startedIntent(ExpedientCancelActivity.class);
        assertEquals("Abierta", server.expedient(id).get("status").asText());
    }

    @Test
    public void affiliated_noticeNamesTheTechnicianWhenNoProviderIsGiven() throws Exception {
        int id = create(201, 20, "provLocProg", "Y");
        ExpedientListActivity list = list();
        // A provider push with an empty providerName, so the acceptance notice names the
        // technician instead.
        push("Luis Méndez atenderá tu servicio", "{\"pushId\":3,\"expedientId\":" + id + ",\"command\":\"provider\","
                + "\"serviceType\":\"provLocProg\",\"technicalName\":\"Luis Méndez\",\"phone\":\"5550002222\","
                + "\"providerName\":\"\",\"serviceDate\":\"2030-01-02 10:00:00\",\"address\":\"Av. Juárez 10\","
                + "\"lat\":\"19.43\",\"lon\":\"-99.14\"}");
        ExpedientAffiliatedServiceStatusActivity aff = affiliated(list, id);
        assertTrue(text(aff, R.id.lblTitlePopInfRsm).startsWith(
                "Por favor confirma la aceptación del servicio. De Luis Méndez, en Av. Juárez 10, el día "));
    }

    @Test
    public void resume_anExpedientWithNoServiceStillShowsItsProvider() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        loggedIn();
        // The detail reads its expedient from a static field; setting it directly with service id
        // 0 tests a row with no service.
        ExpedientResumeActivity.expData = stored(id);
        ExpedientResumeActivity.expData.intSerId = 0;
        ExpedientResumeActivity rsm = open(ExpedientResumeActivity.class, new Intent(ctx, ExpedientResumeActivity.class));
        // Waits until the overlay is hidden, then checks that the provider label is still filled.
        waitFor("coordinates check", () -> gone(rsm, R.id.reloverlayRsm));
        assertEquals("Juan Pérez", text(rsm, R.id.lblProvExpRsm));
    }

    @Test
    public void resume_aFinishedServiceIsNotOfferedAgainOnReturn() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        server.setConfirmTechnician(id, "F");
        ExpedientResumeActivity rsm = resume(list(), id);
        swipe(rsm, R.id.swpBtnStatusExpRsm);
        press(shownDialog("¿Desea contestar la encuesta de satisfacción?"), "Si");
        startedIntent(SatisfactionSurveyActivity.class);
        // Resuming by hand stands for coming back from the survey without answering it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(rsm);   // back from the survey, unanswered
        waitFor("coordinates check", () -> gone(rsm, R.id.reloverlayRsm));
        // The finish swipe must not be offered again.
        assertTrue(gone(rsm, R.id.laySwipeStatusExpRsm));
    }

    @Test
    public void aServiceNameWithoutAHyphenIsShownWhole() throws Exception {
        int plumbing = create(101, 10, "userLocProg", "N"), tow = proposed();
        ExpedientListActivity list = list();
        // Edits the app's database after the list has downloaded, so the screens built afterwards
        // read the changed names; name_app is emptied so the name column is the one shown.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(AppDelegate.pathDB, "igs.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE service SET name = substr(name, 7), name_app = ''");   // "PLO - Plomería" -> "Plomería"
        db.close();
        assertTrue(shown(row(list, R.id.dtActiveExpList, plumbing)).contains("Plomería"));
        assertEquals("Plomería", text(resume(list, plumbing), R.id.lblServExpRsm));
        assertEquals("Grúa", text(affiliated(list, tow), R.id.lblServExpAffRsm));
    }

    @Test
    public void cancel_farOrImmediateOrConfirmedGoesToTheCallScreen() throws Exception {
        // Five cancel cases: provider three hours away, not programmed, technician confirmed, a
        // call-type expedient, and one whose request fails.
        int far = create(101, 10, "userLocProg", "Y");
        server.assignProvider(far, "Plomeros SA", "Juan Pérez", "5550001111", at(3));
        int now = create(101, 10, "userLocProg", "N");
        int confirmed = create(101, 10, "userLocProg", "Y");
        server.assignProvider(confirmed, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        server.setConfirmTechnician(confirmed, "Y");
        int call = create(301, 30, "call", "N");
        int failing = create(101, 10, "userLocProg", "Y");
        ExpedientListActivity list = list();

        // The far and not-programmed cases ask first, then go to the call screen instead of
        // cancelling.
        for (int id : new int[]{far, now}) {
            click(resume(list, id), R.id.btnCancelExpRsm);
            press(shownDialog("¿Desea cancelar el servicio?"), "Ok");
            startedIntent(ExpedientCancelActivity.class);
        }
        // A confirmed technician goes to the call screen without the question.
        click(resume(list, confirmed), R.id.btnCancelExpRsm);
        startedIntent(ExpedientCancelActivity.class);
        ExpedientResumeActivity rsm = resume(list, call);
        // For a call-type expedient the cancel button reads "Llamar".
        assertEquals("Llamar", text(rsm, R.id.btnCancelExpRsm));
        click(rsm, R.id.btnCancelExpRsm);
        ExpedientCancelActivity callUs = follow(ExpedientCancelActivity.class);
        assertEquals(String.valueOf(call), text(callUs, R.id.lblNumExpCancel));
        // With CALL_PHONE granted, the call button starts ACTION_CALL directly with the tel:
        // number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(callUs, R.id.btnCallExpCancel);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:5551234567", dial.getAction() + " " + dial.getData());

        rsm = resume(list, failing);
        click(rsm, R.id.btnCancelExpRsm);
        // Switched after the click but before "Ok", so only the cancel request fails; the overlay
        // must hide afterwards.
        AppDelegate.WebPath = server.baseUrl() + "gone/";
        press(shownDialog("¿Desea cancelar el servicio?"), "Ok");
        shownDialog("Error al cancelar la asistencia, por favor intenta nuevamente.");
        assertTrue(gone(rsm, R.id.reloverlayRsm));
        // None of the five ways leaves a cancelled expedient, either on the server or locally.
        for (int id : new int[]{far, now, confirmed, call, failing}) {
            assertEquals("Abierta", server.expedient(id).get("status").asText());
            assertEquals("Abierta", stored(id).strSta);
        }
    }

    @Test
    public void tracking_aPollThatFailsOnceTheScreenIsLeftIsNoCrash() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        server.setTracking(id, at(0));
        ExpedientListActivity list = list();
        click(resume(list, id), R.id.btnLocProvExpRsm);
        MapsTrackingActivity track = follow(MapsTrackingActivity.class);
        track.onMapReady(new HostMap().map);
        // Leaves the map with the system back, then returns to the expedient, so any poll still
        // queued fails after the screen is gone.
        track.onBackPressed();   // the system back key, not the screen's own
        resume(list, id);        // the expedient is the current screen again
        AppDelegate.WebPath = server.baseUrl() + "gone/";
        // Moves the clock 12 s so a queued poll fires against the failing path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));   // the next poll
        long polled = System.currentTimeMillis();
        // Waits at least 300 ms and until no thread is inside AsyncHttpRequest.run; waitFor idles
        // the main looper meanwhile, so an exception raised by the failed answer fails the test.
        waitFor("the failed poll's answer", () -> System.currentTimeMillis() - polled > 300 && Thread.getAllStackTraces()
                .values().stream().noneMatch(st -> Arrays.toString(st).contains("AsyncHttpRequest.run")));
    }

    @Test
    public void survey_aFailedFinishKeepsTheAnswersToSendAgain() throws Exception {
        int id = create(101, 10, "userLocProg", "N");
        server.assignProvider(id, "Plomeros SA", "Juan Pérez", "5550001111", at(1));
        server.setConfirmTechnician(id, "F");
        SatisfactionSurveyActivity survey = surveyOf(id);
        String up = AppDelegate.WebPath;
        AppDelegate.WebPath = server.baseUrl() + "gone/";
        click(survey, R.id.btnFinishSatSur);
        // The failure dialog is matched by its title, "Aviso".
        press(shownDialog("Aviso"), "Aceptar");
        assertTrue(gone(survey, R.id.reloverlayExpSatSur));
        // After the failure the overlay is hidden and no survey reached the server; the answers
        // stay on the screen for the resend.
        assertFalse(server.expedient(id).get("server").has("survey"));

        AppDelegate.WebPath = up;
        click(survey, R.id.btnFinishSatSur);
        shownDialog("Encuesta enviada.");
        assertTrue(history(id, "subState").contains("63"));
        assertTrue(server.expedient(id).get("server").has("survey"));
    }

    @Test
    public void survey_ofAnExpedientNotStoredOffersNoFinish() throws Exception {
        loggedIn();
        // An expedient id with no local row, so the survey shows a not-found notice and hides its
        // finish button.
        SatisfactionSurveyActivity.intExpId = 999999;
        SatisfactionSurveyActivity survey = open(SatisfactionSurveyActivity.class, new Intent(ctx, SatisfactionSurveyActivity.class));
        shownDialog("No se encuentra el expediente.");
        assertTrue(gone(survey, R.id.btnFinishSatSur));
    }

    @Test
    public void push_eachCommandChangesTheStoredExpedient_inTheBackgroundAsANotification() throws Exception {
        int a = create(101, 10, "userLocProg", "N"), b = create(101, 10, "userLocProg", "N"), c = create(101, 10, "userLocProg", "N");
        loggedIn();
        // Reports the app's process as cached, so pushes are handled as if the app were in the
        // background and are posted as notifications.
        ActivityManager.RunningAppProcessInfo bg = new ActivityManager.RunningAppProcessInfo();
        bg.processName = ctx.getPackageName();
        bg.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(bg));

        push("Cancelada", "{\"pushId\":11,\"expedientId\":" + a + ",\"command\":\"status\",\"state\":\"Cancelada Posterior\"}");
        push("En camino", "{\"pushId\":12,\"expedientId\":" + b + ",\"command\":\"startTracking\",\"apoloTrack\":\"2030-01-02 09:30:00\"}");
        push("Encuesta", "{\"pushId\":13,\"expedientId\":" + b + ",\"command\":\"survey\",\"confirm\":\"F\"}");
        push("Finalizada", "{\"pushId\":14,\"expedientId\":" + c + ",\"command\":\"Finalized\",\"confirm\":\"Y\"}");
        push("Aviso general", "{\"pushId\":15,\"expedientId\":" + c + ",\"command\":\"alert\"}");
        push("Sin confirmar", "{\"pushId\":16,\"expedientId\":" + c + ",\"command\":\"arrival\"}");
        // Broken JSON is sent last, after six well-formed pushes.
        push("Roto", "{not json");

        assertEquals("Cancelada Posterior", stored(a).strSta);
        assertEquals("2030-01-02 09:30:00|F|Abierta", stored(b).strApoTra + "|" + stored(b).strConTec + "|" + stored(b).strSta);
        assertEquals("Concluida|", stored(c).strSta + "|" + stored(c).strConTec);
        // Seven pushes are sent and six are stored.
        assertEquals(6, pushes().size());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification ids are the push ids; of the six stored pushes, only the arrival push with
        // no confirm value (id 16) posts none, which leaves five.
        assertEquals(5, shadowOf(nm).size());
        assertEquals("Aviso general", shadowOf(shadowOf(nm).getNotification(15)).getContentText().toString());
        Intent tap = shadowOf(shadowOf(nm).getNotification(15).contentIntent).getSavedIntent();
        // Tapping a notification opens the splash screen.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(null, shadowOf(nm).getNotification(16));
    }

    @Test
    public void push_providerForAnExpedientNotDownloadedYetIsKeptAndShown() throws Exception {
        // Logs in before creating, so the expedient is not in the local database when its push
        // arrives.
        loggedIn();
        int id = create(101, 10, "userLocProg", "N");
        push("Juan Pérez atenderá tu servicio", "{\"pushId\":17,\"expedientId\":" + id + ",\"command\":\"provider\","
                + "\"serviceType\":\"userLocProg\",\"technicalName\":\"Juan Pérez\",\"phone\":\"5550001111\","
                + "\"providerName\":\"Plomeros SA\",\"serviceDate\":\"2030-01-02 10:00:00\"}");
        shownDialog("Juan Pérez atenderá tu servicio");
        assertEquals(1, pushes().size());
    }

    // ---- the provider side and the data on the web service ----

    /** Creates an expedient on the web service with the form fields the app's create call sends; answers its id. */
    private int create(int service, int assistance, String type, String programmed) throws Exception {
        // programDates holds two slots, 24 and 25 hours ahead; attachedFile maps a key to the
        // fault text the detail shows, and the coordinates are those of the user's marker.
        String body = "email=" + enc(USER) + "&corpId=93&serviceAssis=" + service + "&typeAssis=" + assistance
                + "&typeService=" + type + "&programmed=" + programmed + "&category=1"
                + "&programDates=" + enc("[\"" + at(24) + "\",\"" + at(25) + "\"]")
                + "&attachedFile=" + enc("{\"8\":\"Fuga de agua\"}")
                + "&addressMaps=" + enc("Calle Roble 5, CDMX") + "&latitude=19.4326&longitud=-99.1332";
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "webservices/pres/ws/createAssistance.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(UTF_8));
        String r = new String(c.getInputStream().readAllBytes(), UTF_8);
        // (?s) lets . span line breaks, so the digits after "EXP." are taken from anywhere in the
        // reply, e.g. a reply containing "EXP.123" gives 123.
        return Integer.parseInt(r.replaceAll("(?s).*EXP\\.(\\d+).*", "$1"));
    }

    /** A tow service whose provider proposes the place and the date. */
    private int proposed() throws Exception {
        int id = create(201, 20, "provLocProg", "Y");
        server.assignProvider(id, "Grúas del Centro", "", "5550002222", at(24));
        server.setAddress(id, "Av. Reforma 222", "19.4270", "-99.1677");
        return id;
    }

    private static String at(int hoursFromNow) {
        // Times relative to now keep the "one hour" and "three hours away" cases valid on any run,
        // in the server's "yyyy-MM-dd HH:mm:ss" form.
        return LocalDateTime.now().plusHours(hoursFromNow).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String enc(String s) { return URLEncoder.encode(s, UTF_8); }

    private String history(int id, String key) {
        StringBuilder sb = new StringBuilder();
        // path() yields an empty text for entries without the key, so they add an empty item
        // instead of failing.
        for (JsonNode h : server.expedient(id).get("server").get("history")) sb.append(h.path(key).asText()).append(',');
        return sb.toString();
    }

    // ---- the app's screens ----

    /** Logs in, opens the first plan and taps "Asistencias". */
    private ExpedientListActivity list() throws Exception {
        // Each call logs in again and builds fresh screens, so a list opened later reads the data
        // stored since then.
        PlanActivity plans = loggedIn();
        GridView grid = plans.findViewById(R.id.grdPlan);
        // Renders the first plan cell and clicks its button, since the grid is not laid out.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btnGroupCell).performClick();
        GroupGrid groups = follow(GroupGrid.class);
        assertTrue(text(groups, R.id.btnAssistanceCountGroup).startsWith("Asistencias: "));
        click(groups, R.id.btnAssistanceCountGroup);
        return follow(ExpedientListActivity.class);
    }

    private View row(Activity list, int listId, int expId) {
        ListView lv = list.findViewById(listId);
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (((DBExpedients) lv.getAdapter().getItem(i)).intApoExpId == expId) return lv.getAdapter().getView(i, null, lv);
        throw new AssertionError("no row for expedient " + expId);
    }

    /** Taps the expedient in the active list and waits for its coordinates check. */
    private ExpedientResumeActivity resume(ExpedientListActivity list, int id) {
        row(list, R.id.dtActiveExpList, id).findViewById(R.id.btnExpListCell).performClick();
        ExpedientResumeActivity rsm = follow(ExpedientResumeActivity.class);
        // The detail checks coordinates on opening; assertions wait until its overlay is hidden.
        waitFor("coordinates check", () -> gone(rsm, R.id.reloverlayRsm));
        return rsm;
    }

    private ExpedientAffiliatedServiceStatusActivity affiliated(ExpedientListActivity list, int id) {
        // The affiliated screen is returned without waiting; callers wait for its overlay
        // themselves.
        row(list, R.id.dtActiveExpList, id).findViewById(R.id.btnExpListCell).performClick();
        return follow(ExpedientAffiliatedServiceStatusActivity.class);
    }

    /** Accept, then that many of the three swipes; each step waits for the server's answer before the next. */
    private void advance(ExpedientAffiliatedServiceStatusActivity aff, int id, int swipes) {
        click(aff, R.id.btnAccepSerRsm);
        // labels[0] is never compared because stage 0 is checked only after the accept.
        String[] labels = {"", "Llegué al destino -->", "Finalizar servicio -->"};
        for (int step = 0; step < swipes; step++) {
            // Each step waits for the overlay, then checks the step number on both sides. With
            // swipes=2, stages 0 and 1 are checked and the second swipe moves the expedient to
            // stage 2 without checking it.
            waitFor("stage answer", () -> gone(aff, R.id.reloverlayExpAffRsm));
            assertEquals(String.valueOf(step), server.expedient(id).get("server").get("status_process").asText());
            assertEquals(String.valueOf(step), stored(id).strStaProc);
            if (step > 0) assertEquals(labels[step], text(aff, R.id.swpBtnStatusExpAffRsm));
            swipe(aff, R.id.swpBtnStatusExpAffRsm);
        }
    }

    /** Opens the expedient (finish swipe offered), swipes it and answers "Si" to the survey. */
    private SatisfactionSurveyActivity surveyOf(int id) throws Exception {
        ExpedientResumeActivity rsm = resume(list(), id);
        swipe(rsm, R.id.swpBtnStatusExpRsm);
        press(shownDialog("¿Desea contestar la encuesta de satisfacción?"), "Si");
        return follow(SatisfactionSurveyActivity.class);
    }

    private static List<SatisfactionSurveyCell> cells(Activity survey) {
        List<SatisfactionSurveyCell> out = new ArrayList<>();
        ViewGroup g = survey.findViewById(R.id.layDataSatSur);
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof SatisfactionSurveyCell) out.add((SatisfactionSurveyCell) g.getChildAt(i));
        return out;
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Counts INVISIBLE as well as GONE as hidden.
     */
    private static boolean gone(Activity a, int id) { return a.findViewById(id).getVisibility() != View.VISIBLE; }

    /** A drag of the SwipeButton from its left edge far to the right. */
    private static void swipe(Activity a, int id) {
        View b = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // Drag from x=1 to x=5000: SwipeButton treats ACTION_UP like a move, so no MOVE event is
        // needed, and 4999 px passes the confirm fraction of any width, or any drag at all when
        // the width is still 0.
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 5, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 5000, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A quick fling to the left, then the 300 ms move of the row. */
    private static void fling(View v) {
        long t = SystemClock.uptimeMillis();
        // 300 px to the left in 40 ms, about 7500 px/s; idling 400 ms lets the row's 300 ms slide
        // finish.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private Dialog shownDialog(String text) {
        waitFor("dialog \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog counts when it is showing and either its message contains the text or its
            // title equals it exactly.
            return d != null && d.isShowing() && (message(d).contains(text) || text.equals(title(d)));
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        // Dialogs without a message view give "", so only their title can match.
        TextView t = d.findViewById(android.R.id.message);
        return t == null ? "" : t.getText().toString();
    }

    private static String title(Dialog d) {
        return d instanceof android.app.AlertDialog ? String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()) : "";
    }

    private static void press(Dialog d, String label) {
        // button1, button2 and button3 are the positive, negative and neutral buttons; the first
        // one whose label matches is clicked.
        for (int id : new int[]{android.R.id.button1, android.R.id.button2, android.R.id.button3}) {
            Button b = d.findViewById(id);
            if (b != null && label.contentEquals(b.getText())) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private DBExpedients stored(int id) {
        // Each call opens its own DBManager, so it reads whatever the app has committed by then.
        DBManager db = new DBManager(ctx);
        db.open();
        DBExpedients e = db.loadExpedient(id);
        db.close();
        return e;
    }

    private List<DBPush> pushes() {
        DBManager db = new DBManager(ctx);
        db.open();
        List<DBPush> p = db.loadPushs();
        db.close();
        return p;
    }

    // ---- the hosts' part: FCM delivering a push, Play services giving the map ----

    /** A data-only message as FCM delivers it to the app's service. */
    private static void push(String message, String data) {
        // A new service instance per push; a data-only message goes through onMessageReceived with
        // the title, message and data keys the app reads.
        MessageService svc = Robolectric.setupService(MessageService.class);
        svc.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "Asistencia").addData("message", message).addData("data", data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
