/*
 * Walks the service-request jobs through the app's screens under Robolectric against a StubServer
 * started fresh for each test, so event quotas and expedient numbers start empty, then checks what
 * the server recorded and the app's local database. Each job logs in and taps a plan, group,
 * assistance and service with tap, which finds a row by its drawn text and clicks its button. Map
 * readiness, location fixes, place-search, camera and gallery results are fed in by calling the
 * app's own callbacks or answering its requests for results, while HostGeocoder, a Robolectric
 * shadow, answers addresses from static maps filled in ownServer. The later tests cover the rules
 * and error paths: required fields, slot choice, quotas, unanswered or unreadable replies, server
 * refusals and permission denials.
 */
package com.fensaria.PalacioDeHierro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.groups.AssistancesActivity;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.groups.ServicesActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientCancelActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientListActivity;
import com.fensaria.PalacioDeHierro.historic.ExpedientResumeActivity;
import com.fensaria.PalacioDeHierro.request.CalendarActivity;
import com.fensaria.PalacioDeHierro.request.DateEventActivity;
import com.fensaria.PalacioDeHierro.request.ServiceEventInfoActivity;
import com.fensaria.PalacioDeHierro.request.ServiceFormDataActivity;
import com.fensaria.PalacioDeHierro.request.ServiceSummaryActivity;
import com.fensaria.PalacioDeHierro.request.UserMapsActivity;
import com.fensaria.PalacioDeHierro.tools.PhotoCamera;
import com.fensaria.stubserver.StubServer;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Jobs 10-14: browse the catalogue and request a service (now, scheduled, as a call, with photos) through the
 * app's screens against the replacement web service; then the rules and error paths they rest on. Google Play
 * services (map, fused location, place search) and the geocoder are hosts this machine lacks: the test does their
 * part through the app's own callbacks (HostMap, HostGeocoder, result Intents).
 */
@Config(shadows = RequestJobsTest.HostGeocoder.class)
public class RequestJobsTest extends AppRun {

    /**
     * This test's own stub server, which AppDelegate.WebPath points the app at during the test.
     */
    private StubServer own;
    /**
     * The place every first fix reports, and the key under which HostGeocoder answers the home
     * address.
     */
    private final LatLng home = new LatLng(19.43, -99.16);

    /** Each test has its own web service: the quotas count the user's expedients on the server. */
    @Before
    public void ownServer() throws Exception {
        own = StubServer.start(0);
        // The app builds its request URLs from WebPath; the quota test changes it to reach a dead
        // port and a second server.
        AppDelegate.WebPath = own.baseUrl();
        // HostGeocoder's maps are static and outlive a test, so each test puts home back and
        // resets the country that one test sets to null.
        HostGeocoder.places.put(home, "Av. Reforma 222, Juárez, CDMX");
        HostGeocoder.country = "México";
    }

    /**
     * Stops the server started in ownServer.
     */
    @After
    public void stopOwn() { own.stop(); }

    // ---- one test a job ----

    @Test
    public void job10_browsesPlansGroupsAssistancesAndServices() throws Exception {
        GroupGrid groups = plan("Plan Hogar");
        String g = shown(groups.getWindow().getDecorView());
        // A fresh server gives zero expedients, and only the home plan's groups appear.
        assertTrue(g, g.contains("Hola Ana") && g.contains("Asistencias: 0") && g.contains("Hogar") && g.contains("Salud"));
        assertFalse(g.contains("Vehículos"));   // a group of the other plan
        tap(groups, R.id.grdGroup, "Hogar", R.id.btnGroupCell);
        AssistancesActivity assists = follow(AssistancesActivity.class);
        assertTrue(shown(assists.getWindow().getDecorView()).contains("Asistencia Hogar"));
        tap(assists, R.id.grdAssistance, "Asistencia Hogar", R.id.btnGroupCell);
        ServicesActivity services = follow(ServicesActivity.class);
        String listed = listed(services, R.id.dtService);
        // Only the home assistance's services are listed, and none of the medical ones.
        assertTrue(listed, listed.contains(" Plomería") && listed.contains(" Cerrajería") && !listed.contains("médica"));
    }

    @Test
    public void job11_requestsAServiceNowAtThePlaceOfTheMap() throws Exception {
        // the photos an earlier request of this session sent: "Crear sin fotos" must not send them again
        AppDelegate.srvData.arrBitMapPhotos = new Bitmap[]{Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565), null};
        service(plan("Plan Hogar"), "Hogar", "Asistencia Hogar", "Cerrajería");
        DateEventActivity date = follow(DateEventActivity.class);
        // Next without a date is refused with the date-required dialog.
        click(date, R.id.btnNextDataEvent);
        assertEquals("Debe de seleccionar la fecha del evento", dialogText());
        click(date, R.id.edtxtDateEvent);
        // Three days back: a request for now accepts a past event date.
        LocalDate day = LocalDate.now().minusDays(3);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog counts months from zero while LocalDate counts 1 to 12, hence the minus
        // one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        press(picker, DialogInterface.BUTTON_POSITIVE);
        click(date, R.id.btnNextDataEvent);
        ServiceEventInfoActivity info = follow(ServiceEventInfoActivity.class);
        // The overlay hides once the server has answered the event counts.
        waitFor("events used", () -> info.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        // With a fresh server this service has 0 of its 2 events used.
        assertTrue(shown(info.getWindow().getDecorView()).contains("Número de eventos usados:0. Número de eventos máximos: 2"));
        click(info, R.id.btnNextEvent);
        UserMapsActivity maps = follow(UserMapsActivity.class);
        mapReady(maps);
        // The address shown is the geocoder's line for home followed by one space.
        assertEquals("Av. Reforma 222, Juárez, CDMX ", text(maps, R.id.txtLocationAddress));
        click(maps, R.id.btnRequestSerMap);
        ServiceFormDataActivity form = follow(ServiceFormDataActivity.class);
        ((TextView) cell(form, "Descripción *").findViewById(R.id.etServDatCell)).setText("Puerta atorada");
        ((TextView) cell(form, "Número de llaves").findViewById(R.id.etServDatCell)).setText("2");
        click(form, R.id.btnReqServDataForm);
        ServiceSummaryActivity summary = follow(ServiceSummaryActivity.class);
        String sum = shown(summary.getWindow().getDecorView());
        assertTrue(sum, sum.contains("CER - Cerrajería") && sum.contains("Av. Reforma 222") && sum.contains("Puerta atorada"));
        int id = create(summary);
        JsonNode req = own.expedient(id).get("server").get("request");
        // The event date goes out as the picked day with a 00:00:00 time.
        assertEquals(day + " 00:00:00", req.get("eventDate").asText());
        assertEquals("Av. Reforma 222, Juárez, CDMX ", req.get("addressMaps").asText());
        assertEquals("19.43", req.get("latitude").asText());
        // The form answers go as a JSON object keyed by field id: 12 holds the description and 13
        // the number of keys, in the order the cells were filled.
        assertEquals("{\"12\":\"Puerta atorada\",\"13\":\"2\"}", req.get("attachedFile").asText());
        assertEquals("N", req.get("programmed").asText());
        assertEquals("Mexico", req.get("country").asText());   // the user's country, as the login answered it
        // Zero photos: the bitmaps left in srvData were not sent with "Crear sin fotos".
        assertEquals(0, own.expedient(id).get("server").get("photos").asInt());
        assertInListAfterClose(summary, R.id.btnMessageCloseServSumm, "Cerrajería");
    }

    @Test
    public void job12_schedulesAServiceAtASearchedPlaceInTwoSlots() throws Exception {
        service(plan("Plan Auto"), "Vehículos", "Asistencia Vial", "Grúa programada");
        ServiceEventInfoActivity info = follow(ServiceEventInfoActivity.class);
        waitFor("events used", () -> info.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        click(info, R.id.btnNextEvent);
        UserMapsActivity maps = follow(UserMapsActivity.class);
        assertEquals(View.GONE, maps.findViewById(R.id.btnRequestSerMap).getVisibility());  // provider's place: only Programar
        HostMap host = mapReady(maps);
        // The search card starts the place autocomplete and waits for its result.
        click(maps, R.id.cardView);
        ShadowActivity.IntentForResult search = forResult(maps, Autocomplete.ACTION_SEARCH);
        // The returned Place is built from the same field list the app asked for, so the app reads
        // only fields it requested.
        @SuppressWarnings("unchecked") List<Place.Field> fields = (List<Place.Field>) search.intent.getSerializableExtra(Autocomplete.EXTRA_FIELDS);
        LatLng tower = new LatLng(19.424, -99.175);
        // The tower's address is put in the geocoder before the result arrives. The text shown at
        // once is the place's own name and address, while the address sent later comes from the
        // geocoder after settle.
        HostGeocoder.places.put(tower, "Paseo de la Reforma 505, Cuauhtémoc, CDMX");
        shadowOf(maps).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE,
                Place.forFields(fields, "Torre Mayor", "Paseo de la Reforma 505, Cuauhtémoc", tower)));
        assertEquals("Torre Mayor, Paseo de la Reforma 505, Cuauhtémoc", text(maps, R.id.txtLocationAddress));
        host.settle();
        click(maps, R.id.btnProgServMap);
        CalendarActivity cal = follow(CalendarActivity.class);
        // The second day button. The later assertions show it is tomorrow, so day N is today plus
        // N minus 1.
        click(cal, R.id.rdbDayNum2Calendar);
        tap(cal, R.id.dtHoursCalendar, "10:00", R.id.btnCalendarCell);
        tap(cal, R.id.dtHoursCalendar, "12:00", R.id.btnCalendarCell);
        click(cal, R.id.btnRequestCalendar);
        ServiceFormDataActivity form = follow(ServiceFormDataActivity.class);
        // The phone field comes filled with the user's phone.
        assertEquals("5512345678", text(cell(form, "Teléfono"), R.id.etServDatCell));
        ((TextView) cell(form, "Marca del vehículo *").findViewById(R.id.etServDatCell)).setText("Nissan");
        ((TextView) cell(form, "Fecha de compra").findViewById(R.id.etServDatCell)).setText("2020-05-01");
        click(form, R.id.btnReqServDataForm);
        ServiceSummaryActivity summary = follow(ServiceSummaryActivity.class);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // This summary label shows the later of the two slots.
        assertEquals(tomorrow + " 12:00:00", text(summary, R.id.lblDateTwServSummary));
        int id = create(summary);
        JsonNode req = own.expedient(id).get("server").get("request");
        // Both slots go out as a JSON array of date-times in the order they were tapped.
        assertEquals("[\"" + tomorrow + " 10:00:00\",\"" + tomorrow + " 12:00:00\"]", req.get("programDates").asText());
        assertEquals("Y", req.get("programmed").asText());
        assertEquals("Paseo de la Reforma 505, Cuauhtémoc, CDMX ", req.get("addressMaps").asText());
        assertEquals("{\"3\":\"5512345678\",\"14\":\"Nissan\",\"15\":\"2020-05-01\"}", req.get("attachedFile").asText());
        // The server keeps one date entry per slot.
        assertEquals(2, own.expedient(id).get("ExpDate").size());
    }

    @Test
    public void job13_requestsACallServiceAndCallsAboutIt() throws Exception {
        service(plan("Plan Hogar"), "Salud", "Asistencia Médica", "Orientación médica");
        ServiceEventInfoActivity info = follow(ServiceEventInfoActivity.class);
        // A call service shows its own prompt instead of the event counts.
        assertTrue(shown(info.getWindow().getDecorView()).contains("Haz clic en solicitar para programar el servicio"));
        click(info, R.id.btnNextEvent);
        // Pressing next creates the expedient straight away and opens the call screen, with no map
        // or form in between.
        ExpedientCancelActivity call = follow(ExpedientCancelActivity.class);
        String shownCall = shown(call.getWindow().getDecorView());
        assertTrue(shownCall, shownCall.contains("1001") && shownCall.contains("MED - Orientación médica")
                && shownCall.contains("Teléfono registrado:\n5512345678"));
        // A fresh server numbers its first expedient 1001.
        ObjectNode exp = own.expedient(1001);
        assertEquals("call", exp.get("type_services").asText());
        assertEquals("Ana", exp.get("ExpFields").get(0).get("value").asText());
        // Granted beforehand, so the call goes out with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(call, R.id.btnCallExpCancel);
        assertEquals("tel:5551234567", dialed());
        click(info, R.id.btnNextEvent);                // asked again: the open expedient is shown
        startedIntent(ExpedientResumeActivity.class);
        // Asking again did not create a second expedient.
        assertNull(own.expedient(1002));
    }

    @Test
    public void job14_attachesAPhotoAndAPickedImage() throws Exception {
        service(plan("Plan Hogar"), "Hogar", "Asistencia Hogar", "Plomería");
        ServiceEventInfoActivity info = follow(ServiceEventInfoActivity.class);
        waitFor("events used", () -> info.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        click(info, R.id.btnNextEvent);
        UserMapsActivity maps = follow(UserMapsActivity.class);
        mapReady(maps);
        click(maps, R.id.btnRequestSerMap);
        ServiceFormDataActivity form = follow(ServiceFormDataActivity.class);
        // Choosing "Otro" opens a dialog with a text field, and its text becomes the answer.
        pick(form, "Tipo de falla *", "Otro");
        AlertDialog other = dialog();
        ((EditText) shadowOf(other).getView()).setText("Gotea el calentador");
        press(other, DialogInterface.BUTTON_POSITIVE);
        pick(form, "Tipo de inmueble *", "Departamento");
        // The invoice question is answered by clicking its "Sí" option view.
        withText(cell(form, "¿Requiere factura?"), "Sí").performClick();
        ((TextView) cell(form, "Correo de contacto").findViewById(R.id.etServDatCell)).setText("ana@casa.mx");
        click(form, R.id.btnReqServDataForm);
        ServiceSummaryActivity summary = follow(ServiceSummaryActivity.class);
        click(summary, R.id.btnAssisrequestServSumm);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);   // "Aceptar": take photos
        PhotoCamera camera = follow(PhotoCamera.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // app finds a camera to start.
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        click(camera, R.id.btnTakePhotoPhotoCamera);
        ShadowActivity.IntentForResult shot = forResult(camera, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's file provider.
        assertEquals("com.fensaria.PalacioDeHierro.fileprovider", out.getAuthority());
        Files.write(new File(Environment.getExternalStorageDirectory(), "MyPictureApp/initPho/" + out.getLastPathSegment()).toPath(),
                jpeg(400, 300));   // the camera app writes the shot where the app's file provider points
        // The result carries no data Intent, so the shot is read from the file at the output Uri.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.imbDeletePhotoCamera).getVisibility());
        click(camera, R.id.btnUpPho);
        // The upload button starts a chooser, and its result carries the picked file as data.
        ShadowActivity.IntentForResult gallery = forResult(camera, Intent.ACTION_CHOOSER);
        File picked = new File(ctx.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), jpeg(300, 500));
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.imbDelete2PhotoCamera).getVisibility());
        // With a shot and a picked image, two photos have been taken, so a third is refused.
        click(camera, R.id.btnTakePhotoPhotoCamera);
        assertEquals("Solo puedes tomar un máximo de 2 fotos en total.", dialogText());
        click(camera, R.id.btnCreateAssistancePhotoCamera);
        waitFor("created", () -> camera.findViewById(R.id.flaParentMessagePhotoCamera).getVisibility() == View.VISIBLE);
        ObjectNode exp = own.expedient(1001);
        // Both images reached the server.
        assertEquals(2, exp.get("server").get("photos").asInt());
        // Field ids 8 to 11 hold the typed failure, the property type, the invoice answer and the
        // contact email.
        assertEquals("{\"8\":\"Gotea el calentador\",\"9\":\"Departamento\",\"10\":\"Sí\",\"11\":\"ana@casa.mx\"}",
                exp.get("server").get("request").get("attachedFile").asText());
        assertInListAfterClose(camera, R.id.btnMessageClosePhotoCamera, "Plomería");
    }

    // ---- the rules and error paths the jobs rest on ----

    @Test
    public void formAsksForEachRequiredFieldOfItsOwnService() throws Exception {
        loggedIn();
        AppDelegate.srvData.intSerId = 101;
        open(ServiceFormDataActivity.class, null).onBackPressed();   // a form left with the back key
        // Service 102's form must not carry the fields of service 101 left behind by the back key.
        AppDelegate.srvData.intSerId = 102;
        ServiceFormDataActivity form = open(ServiceFormDataActivity.class, null);
        click(form, R.id.btnReqServDataForm);
        assertEquals("No puedes dejar campos vacíos", dialogText());
        ((TextView) cell(form, "Descripción *").findViewById(R.id.etServDatCell)).setText("Puerta atorada");
        click(form, R.id.btnReqServDataForm);
        startedIntent(ServiceSummaryActivity.class);
        // Only service 102's two fields are collected, with the description, id 12, first.
        assertEquals(2, AppDelegate.srvData.arrServFld.size());
        assertEquals("12", AppDelegate.srvData.arrServFld.get(0).getStrFldId());
    }

    @Test
    public void formOffersAnOptionFieldThatHasASingleOption() throws Exception {
        loggedIn();
        // Edits the app's local database file directly, at pathDB followed by igs.db.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppDelegate.pathDB + "igs.db", null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DELETE FROM data_option WHERE data_field_id = 10 AND name = 'No'");   // "¿Requiere factura?": only "Sí"
        db.close();
        AppDelegate.srvData.intSerId = 101;
        ServiceFormDataActivity form = open(ServiceFormDataActivity.class, null);
        // With a single option left, the field still shows it, and tapping it records "Sí" under
        // field id 10 in dicOpt.
        withText(cell(form, "¿Requiere factura?"), "Sí").performClick();
        assertEquals("Sí", AppDelegate.srvData.dicOpt.get(10));
    }

    @Test
    public void mapAsksForTheLocationFirstAndTakesAFixWithoutCountry() throws Exception {
        loggedIn();
        UserMapsActivity maps = open(UserMapsActivity.class, null);
        HostMap host = new HostMap();
        maps.onMapReady(host.map);   // location not granted yet
        ShadowActivity.PermissionsRequest asked = shadowOf(maps).getLastRequestedPermission();
        // The first permission asked for is fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        maps.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        HostGeocoder.country = null;   // the fix's address names no country
        firstFix(maps, host);
        // The address still fills in when the geocoder names no country.
        assertEquals("Av. Reforma 222, Juárez, CDMX ", text(maps, R.id.txtLocationAddress));
    }

    @Test
    public void calendarTakesExactlyTwoSlotsToCome() throws Exception {
        loggedIn();
        CalendarActivity cal = open(CalendarActivity.class, null);
        click(cal, R.id.btnRequestCalendar);
        // Requesting with no slot gives the two-slot minimum.
        assertEquals("Debe seleccionar mínimo 2 horarios.", dialogText());
        tap(cal, R.id.dtHoursCalendar, "00:00", R.id.btnCalendarCell);       // today, gone
        assertEquals("Por favor selecciona una hora posterior a la actual", dialogText());
        // Day 3 is two days from today, as the last assertion shows.
        click(cal, R.id.rdbDayNum3Calendar);
        for (String h : new String[]{"08:00", "09:00", "10:00"}) tap(cal, R.id.dtHoursCalendar, h, R.id.btnCalendarCell);
        // Of 08:00, 09:00 and 10:00 the third tap is refused.
        assertEquals("No se pueden seleccionar mas de 2 horarios.", dialogText());
        tap(cal, R.id.dtHoursCalendar, "08:00", R.id.btnCalendarCell);       // taken back
        // Removing 08:00 leaves 09:00, so 10:00 now fits as the second slot.
        tap(cal, R.id.dtHoursCalendar, "10:00", R.id.btnCalendarCell);
        click(cal, R.id.btnRequestCalendar);
        startedIntent(ServiceFormDataActivity.class);
        String day = LocalDate.now().plusDays(2).toString();
        // The kept slots are full date-times in the order chosen: 09:00, then 10:00.
        assertEquals(Arrays.asList(day + " 09:00:00", day + " 10:00:00"), AppDelegate.srvData.arrProgramHours);
    }

    @Test
    public void quotaUsedUpUnansweredOrUnreadableTurnsTheRequestIntoACall() throws Exception {
        for (int i = 0; i < 2; i++)   // the user's two events of this service, asked from another device
            post("webservices/pres/ws/createAssistance.php", "email=" + USER + "&serviceAssis=102&typeAssis=10&typeService=userLocProg");
        service(plan("Plan Hogar"), "Hogar", "Asistencia Hogar", "Cerrajería");
        // This button skips the date and goes straight to the event info.
        click(follow(DateEventActivity.class), R.id.btnNotApplyDataEvent);
        ServiceEventInfoActivity info = follow(ServiceEventInfoActivity.class);
        waitFor("events used", () -> info.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        // With both events used, the next button reads Llamar and dials instead of requesting.
        assertEquals("Llamar", text(info, R.id.btnNextEvent));
        assertTrue(text(info, R.id.lblInfoEvent).startsWith("Has alcanzado el número máximo de asistencias"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info, R.id.btnNextEvent);
        assertEquals("tel:5551234567", dialed());
        AppDelegate.WebPath = "http://127.0.0.1:9/";   // no answer
        ServiceEventInfoActivity again = open(ServiceEventInfoActivity.class, null);
        waitFor("failure", () -> again.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        assertEquals("Llamar", text(again, R.id.btnNextEvent));
        // When the count request gets no answer, the screen still offers the call, with the
        // no-events text.
        assertTrue(text(again, R.id.lblInfoEvent).startsWith("Ya no tienes eventos disponibles"));
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);   // a reply without the counts
        other.createContext("/", x -> {
            // A reply with Error and Response but no event counts, so no quota can be read from
            // it.
            byte[] b = "{\"Error\":\"\",\"Response\":\"Sin eventos registrados\"}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        other.start();
        AppDelegate.WebPath = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
        ServiceEventInfoActivity unread = open(ServiceEventInfoActivity.class, null);
        waitFor("unreadable reply", () -> unread.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        // The stub is stopped only after the overlay shows the reply was handled.
        other.stop(0);
        assertEquals("Llamar", text(unread, R.id.btnNextEvent));
    }

    @Test
    public void serverRefusalsOfAWithdrawnPlan() throws Exception {
        GroupGrid groups = plan("Plan Hogar");
        // The server's plans for the card change after the groups screen has loaded, so the app
        // still offers the home plan's services.
        own.setPlans("4152313800000001", 2);
        service(groups, "Hogar", "Asistencia Hogar", "Plomería");
        ServiceEventInfoActivity info = follow(ServiceEventInfoActivity.class);
        waitFor("events used", () -> info.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        // For the withdrawn plan the counts come back empty instead of refused.
        assertEquals("Aún no tienes eventos creados, puedes crear uno ahora.", text(info, R.id.lblInfoEvent));
        click(info, R.id.btnHomeSerEventInfo);
        service(follow(GroupGrid.class), "Salud", "Asistencia Médica", "Orientación médica");
        ServiceEventInfoActivity call = follow(ServiceEventInfoActivity.class);
        click(call, R.id.btnNextEvent);
        waitFor("refusal", () -> call.findViewById(R.id.reloverlayEveInfo).getVisibility() == View.GONE);
        // Creating the call expedient is refused, and the server stores nothing.
        assertEquals("No se ha podido crear la asistencia, por favor intenta nuevamente.", dialogText());
        assertNull(own.expedient(1001));
    }

    @Test
    public void aDeniedCameraPermissionIsToldAndNotAskedAgain() throws Exception {
        loggedIn();
        PhotoCamera camera = open(PhotoCamera.class, null);
        click(camera, R.id.btnTakePhotoPhotoCamera);
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        // One DENIED for each permission the app asked for, so the arrays have the same length.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);   // the host's dialog: denied
        // Runs pending main-looper work before the dialog is read.
        idle();
        assertEquals("No se pudo acceder a la cámara, revise los permisos del app y la e intente nuevamente.", dialogText());
        // No new request followed the denial.
        assertSame(asked, shadowOf(camera).getLastRequestedPermission());
    }

    // ---- helpers ----

    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private void press(AlertDialog d, int button) {
        // Clicks a dialog button and then runs the work it queued on the main looper.
        d.getButton(button).performClick();
        idle();
    }

    /** Logs in and taps the plan: its groups screen. */
    private GroupGrid plan(String plan) throws Exception {
        // loggedIn returns the plans screen, and tapping a plan's row opens its groups.
        tap(loggedIn(), R.id.grdPlan, plan, R.id.btnGroupCell);
        return follow(GroupGrid.class);
    }

    /** Taps the group, the assistance and the service, as the user does. */
    private void service(GroupGrid groups, String group, String assistance, String service) {
        tap(groups, R.id.grdGroup, group, R.id.btnGroupCell);
        AssistancesActivity assists = follow(AssistancesActivity.class);
        tap(assists, R.id.grdAssistance, assistance, R.id.btnGroupCell);
        tap(follow(ServicesActivity.class), R.id.dtService, service, R.id.btnServiceCell);
    }

    /** The rows of a list or grid as the app's adapter draws them. */
    private static List<View> rows(Activity act, int listId) {
        // Each row is built with the adapter's getView and a null convert view, so rows the list
        // has not laid out are included as well.
        AdapterView<?> list = act.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    private static String listed(Activity act, int listId) {
        StringBuilder sb = new StringBuilder();
        // Joins the drawn text of every row for contains checks.
        for (View row : rows(act, listId)) sb.append(shown(row));
        return sb.toString();
    }

    /** Taps the button of the row that shows this text. */
    private void tap(Activity act, int listId, String text, int buttonId) {
        // The first row whose text contains the given text wins, so a text shared by several rows
        // picks the earliest one. No match fails the test.
        for (View row : rows(act, listId))
            if (shown(row).contains(text)) {
                row.findViewById(buttonId).performClick();
                idle();
                return;
            }
        fail("no row " + text + " in " + act.getClass().getSimpleName());
    }

    private static String text(Object in, int id) {
        // Looks the id up in either an activity or a view.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static TextView withText(View v, String text) {
        // A depth-first search for a TextView whose whole text equals the given one. It returns
        // null when there is none, so callers that click the result need a match.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The form's row of this field. */
    private static View cell(Activity form, String title) {
        // The rows are the direct children of the form's content layout. The first row whose text
        // contains the title is returned, so a title found inside an earlier row's text would pick
        // that row.
        ViewGroup rows = form.findViewById(R.id.lnlyContentServDate);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shown(rows.getChildAt(i)).contains(title)) return rows.getChildAt(i);
        throw new AssertionError("no field " + title);
    }

    /** Opens a field's option list and taps the option. */
    private void pick(Activity form, String title, String option) {
        // Opens the field's option list, then taps the row that shows the option.
        cell(form, title).findViewById(R.id.btnOptionServDatCell).performClick();
        tap(form, R.id.lstOptionServiceData, option, R.id.btnOption);
    }

    /** Play services' part on the map screen: the map is ready, the first fix is home, the camera rests there. */
    private HostMap mapReady(UserMapsActivity maps) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // at login
        HostMap host = new HostMap();
        // host.map is handed to onMapReady as the ready map.
        maps.onMapReady(host.map);
        firstFix(maps, host);
        return host;
    }

    private void firstFix(UserMapsActivity maps, HostMap host) throws Exception {
        // A Location at home, reported under the provider name "fused".
        Location fix = new Location("fused");
        fix.setLatitude(home.latitude);
        fix.setLongitude(home.longitude);
        // the fix goes to the callback the app gave requestLocationUpdates
        ((LocationCallback) field(maps, "locationCallback")).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // The fix is followed by settle and a looper run before the address is read.
        host.settle();
        idle();
    }

    /** "Solicitar asistencia", "Crear sin fotos": the expedient the server answers is stored. */
    private int create(ServiceSummaryActivity summary) {
        // The summary's request button asks whether to add photos, and the positive button creates
        // without them.
        click(summary, R.id.btnAssisrequestServSumm);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);   // "Crear sin fotos"
        waitFor("created", () -> summary.findViewById(R.id.flaParentMessageServSumm).getVisibility() == View.VISIBLE);
        DBManager db = new DBManager(ctx);
        db.open();
        // The expedient must be stored locally as "Abierta". The method always returns 1001, the
        // number a fresh server gives its first expedient.
        assertEquals("Abierta", db.loadExpedient(1001).strSta);
        db.close();
        return 1001;
    }

    /** Closes the confirmation: the groups screen counts the new expedient and the list shows it. */
    private void assertInListAfterClose(Activity act, int closeId, String service) {
        click(act, closeId);
        GroupGrid groups = follow(GroupGrid.class);
        // The groups screen now counts one expedient, and its count button opens the list of
        // active ones.
        assertEquals("Asistencias: 1", text(groups, R.id.btnAssistanceCountGroup));
        click(groups, R.id.btnAssistanceCountGroup);
        assertTrue(listed(follow(ExpedientListActivity.class), R.id.dtActiveExpList).contains(service));
    }

    /** The screen the app asked for a result (the place search, the camera, the gallery). */
    private static ShadowActivity.IntentForResult forResult(Activity act, String action) {
        ShadowActivity.IntentForResult r;
        // Each call to getNextStartedActivityForResult takes that entry off the queue, so requests
        // before the match are used up and a later call will not see them.
        while ((r = shadowOf(act).getNextStartedActivityForResult()) != null)
            if (action.equals(r.intent.getAction())) return r;
        throw new AssertionError("not asked: " + action);
    }

    private void post(String path, String form) throws Exception {
        // Posts a form body with no content type header. The reply must contain "EXP.", and an
        // error status makes getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL(own.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("EXP."));
    }


    private static byte[] jpeg(int w, int h) throws Exception {
        // A black JPEG of w by h pixels encoded with ImageIO, here 400x300 for the shot and
        // 300x500 for the picked image.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField does not search superclasses, so the field must be declared on the
        // object's own class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The host's geocoder (a platform service this machine lacks): answers the addresses a test puts by place. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Keyed by LatLng, which compares coordinates, so a lookup matches only the exact latitude
         * and longitude that were put.
         */
        static final Map<LatLng, String> places = new HashMap<>();
        /**
         * One country name for every address returned; null gives addresses without one.
         */
        static String country;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // An unknown place gives an empty list, and max is not used, so a match always returns
            // one address.
            String line = places.get(new LatLng(lat, lon));
            if (line == null) return new ArrayList<>();
            // One address line in the es-MX locale, carrying the current country.
            Address a = new Address(new Locale("es", "MX"));
            a.setAddressLine(0, line);
            a.setCountryName(country);
            return Collections.singletonList(a);
        }
    }
}
