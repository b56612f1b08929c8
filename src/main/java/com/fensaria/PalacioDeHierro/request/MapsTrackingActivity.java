/*
 * Shows a map that follows a provider's position relative to a fixed client point. Client
 * coordinates and ids come from the launching intent, and provider coordinates come from
 * Downloader.DownloaderCoordinates, keyed by the expedient id. That download runs once when the
 * map is ready and then every 12 seconds through a self-reposting Handler. Each result overwrites
 * the shared provider fields and calls tracking(), which creates or animates the provider marker
 * and fits the camera to both points. The handler's callbacks must be cleared on leaving, or the
 * loop keeps running.
 */
package com.fensaria.PalacioDeHierro.request;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBAssistance;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;
import com.fensaria.PalacioDeHierro.tools.Downloader;
import com.fensaria.PalacioDeHierro.tools.GetCoordinatesInterface;

import io.sentry.Sentry;

/**
 * GetCoordinatesInterface callbacks feed the same tracking() path as the anonymous download
 * listeners.
 */
public class MapsTrackingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GetCoordinatesInterface{

    private GoogleMap mMap;
    private static Animator animator;
    DBAssistance assis;
    private FusedLocationProviderClient mFusedLocationClient;
    private boolean mLocationPermissionGranted;
    /**
     * The Hold pair stores the last provider position drawn, so tracking() animates only when a
     * new fetch differs from it.
     */
    double lonProv, latProv, lonClient, latClient, latProvHold, lonProvHold;
    private Marker markerClient;
    /**
     * A null value means the provider marker has not been created yet; tracking() uses that to
     * choose between creating and animating it.
     */
    public static Marker markerProvider;
    static float bearing, speed;
    TextView txtLocationAddress;
    String strAdd;
    Handler handler;
    CardView cardView;
    int intExpId;
    int intAssisId;
    boolean confirmaddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_maps);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppDelegate.actActivity = this;

        // getExtras() must be non-null, and latUsr/longUsr must be numeric strings, or parseDouble
        // below throws and the activity fails to start.
        intExpId = getIntent().getExtras().getInt("expId");
        String strLatClient = getIntent().getExtras().getString("latUsr");
        String strLongClient = getIntent().getExtras().getString("longUsr");
        // This fallback text is shown until the intent supplies an address.
        strAdd = getIntent().getExtras().getString("add", "Searching Current Address");
        intAssisId = getIntent().getExtras().getInt("assisId");

        latClient = Double.parseDouble(strLatClient);
        lonClient = Double.parseDouble(strLongClient);

        DBManager ob = new DBManager(getBaseContext());
        ob.open();
        // The loaded record's group id picks the provider icon in tracking(), so it must be loaded
        // before any coordinates arrive.
        assis = ob.loadAssistance(intAssisId);
        ob.close();

        // The field is static and outlives earlier instances, so it is reset here to force a fresh
        // marker on this map.
        markerProvider = null;
        markerClient = null;

        confirmaddress = true;

        setup();

        findViewById(R.id.btnBackMapTrack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // Tapping restarts polling: getData() drops pending callbacks and schedules a new cycle,
        // so the next fetch comes 12 s later.
        findViewById(R.id.controls_layout_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmaddress = false;
                getData();
            }
        });

        findViewById(R.id.imgMyLoc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fit both client and provider in view, once the provider has a position
                if (markerProvider == null) return;
                // The minimum and maximum are picked per axis. For lonClient -99.1 and lonProv
                // -99.2, minLong is -99.2, and because that is not lonClient, maxLong becomes
                // lonClient (-99.1).
                Double minLong = lonClient<lonProv?lonClient:lonProv;
                Double maxLong = minLong==lonClient?lonProv:lonClient;
                Double minlat = latClient<latProv?latClient:latProv;
                Double maxlat = minlat==latClient?latProv:latClient;
                LatLngBounds bounds = new LatLngBounds(new LatLng(minlat, minLong), new LatLng(maxlat, maxLong));
                // A padding of 0 still leaves the map padding set in onMapReady around the fitted
                // bounds.
                CameraUpdate center = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                mMap.animateCamera(center);
            }
        });

        //Location Request
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // getMapAsync calls onMapReady later, and mMap stays null until then. The imgMyLoc guard
        // works because markerProvider is only set after the map exists.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    @Override
    protected void onDestroy() {
        // However the screen is left (system back, recreation), the polling loop ends with it.
        if (handler != null) {
            // Passing null removes every pending runnable and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds the client marker and starts polling the provider's coordinates.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        //Set map
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setPadding(65, 95, 65, 80);
        // The client marker is added before polling starts, so the map already shows the client
        // when the first provider position arrives.
        myubicationClient();
        initGetData();
    }

    private void initGetData(){
        Downloader.DownloaderCoordinates dlCoord = new Downloader.DownloaderCoordinates();
        dlCoord.setDownloaderCoordinatesListener(new Downloader.DownloaderCoordinates.DownloaderCoordinatesListener() {
            @Override
            public void dlgetCoorFinished(String lat, String lon, String degrees) {
                bearing = Float.parseFloat(degrees);
                latProv = Double.parseDouble(lat);
                lonProv = Double.parseDouble(lon);

                tracking();
            }

            @Override
            public void dlgetCoorError(String str1, String str2) { }
        });

        // This first fetch runs immediately; getData() then adds the repeating fetches, the first
        // of them 12 s later.
        dlCoord.startDownload(String.valueOf(intExpId), AppDelegate.actActivity);

        getData();
    }

    private void setup(){
        txtLocationAddress = findViewById(R.id.txtLocationAddress);
        txtLocationAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtLocationAddress.setSingleLine(true);
        // A limit of -1 scrolls forever, and setSelected(true) is needed for the marquee to move
        // at all.
        txtLocationAddress.setMarqueeRepeatLimit(-1);
        txtLocationAddress.setSelected(true);

        txtLocationAddress.setText(strAdd);
        cardView = findViewById(R.id.cardView);
    }

    private void myubicationClient(){
        final LatLng lng = new LatLng(latClient, lonClient);

        markerClient = mMap.addMarker(new MarkerOptions()
                .position(lng)
                .title(AppDelegate.useUserData.strUserName)
                .anchor(0.5f, 0.5f)
                .rotation(0f));

        // Zoom 19 centres closely on the client until the first provider fix replaces it with a
        // view of both points.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 19f));
    }


    private void tracking(){
        //latLng proveedor
        if (markerProvider != null){
            // Exact double comparison means an unchanged fetch skips the animation, but the camera
            // below is still refitted.
            if(latProvHold != latProv || lonProvHold != lonProv){
                Location destinationLocation = new Location("");
                destinationLocation.setLatitude(latProv);
                destinationLocation.setLongitude(lonProv);

                animateMarker(destinationLocation, markerProvider);
                latProvHold = latProv;
                lonProvHold = lonProv;
            }

        }else {
            final LatLng latLngProv = new LatLng(latProv, lonProv);

            markerProvider = mMap.addMarker(new MarkerOptions()
                    .position(latLngProv)
                    .icon(BitmapDescriptorFactory.fromResource(DicApp.intGrpRes[assis.intAssGroId - 1]))
                    .title("Proveedor")
                    .anchor(0.5f, 0.5f)
                    .draggable(false));

            // Seeding the hold values stops the next identical fetch from starting an animation.
            latProvHold = latProv;
            lonProvHold = lonProv;
        }

        //zoom
        Double minLong = lonClient<lonProv?lonClient:lonProv;
        Double maxLong = minLong==lonClient?lonProv:lonClient;
        Double minlat = latClient<latProv?latClient:latProv;
        Double maxlat = minlat==latClient?latProv:latClient;
        LatLngBounds bounds = new LatLngBounds(new LatLng(minlat, minLong), new LatLng(maxlat, maxLong));
        CameraUpdate center = CameraUpdateFactory.newLatLngBounds(bounds, 0);
        mMap.animateCamera(center);

        // This is registered on every update. onCameraMoveCanceled then swaps in an empty
        // listener, so it reacts at most once per tracking() call.
        mMap.setOnCameraMoveCanceledListener(this);

    }

    private void back(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        finish();
    }

    /**
     * The start position is read from markerProvider, not from the marker argument. The only
     * caller passes markerProvider, so the two agree.
     */
    public static void animateMarker(final Location destination, final Marker marker) {
        if (marker != null) {
            final LatLng startPosition = markerProvider.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());

            float startRotation = markerProvider.getRotation();

            LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();

            // Only getAnimatedFraction() is used, which runs 0 to 1 linearly over 3 s whatever the
            // 0..2 value range. The move finishes well before the next 12 s poll.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 2);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);
                    } catch (Exception ex) {
                        // A failed frame is reported to Sentry with the stored user email and the
                        // current activity class, and the animation carries on.
                        Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "") + " en la actividad" + AppDelegate.actActivity.getClass() + ex.toString());
                    }
                }
            });
            valueAnimator.start();
        }
    }

    @Override
    public void onCameraMove() { }

    @Override
    public void onCameraMoveCanceled() {
        // This swaps in an empty listener so later cancels do nothing until tracking() registers
        // this activity again.
        mMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {

            }
        });
    }

    private interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolator{
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Latitude is interpolated linearly between the two points.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // take the shorter way across the antimeridian
                if (Math.abs(lngDelta) > 180) {
                    // This wraps across the antimeridian. From 179 to -179 the delta of -358
                    // becomes +2, so the halfway point is 180, not 0. LatLng wraps any longitude
                    // outside -180..180.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }

                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }

        }
    }


    public void getData(){

        // Old callbacks are cleared first so repeated calls never run two polling loops at once.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The no-arg Handler binds to the calling thread's looper, the UI thread here, so
        // tracking() runs where map calls are allowed.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself before downloading, so the loop continues even when
                // a fetch fails. Only removeCallbacksAndMessages ends it.
                handler.postDelayed(this, 12000);

                Downloader.DownloaderCoordinates dlCoord = new Downloader.DownloaderCoordinates();
                dlCoord.setDownloaderCoordinatesListener(new Downloader.DownloaderCoordinates.DownloaderCoordinatesListener() {
                    @Override
                    public void dlgetCoorFinished(String lat, String lon, String degrees) {
                        bearing = Float.parseFloat(degrees);
                        latProv = Double.parseDouble(lat);
                        lonProv = Double.parseDouble(lon);

                        tracking();
                    }

                    @Override
                    public void dlgetCoorError(String str1, String str2) {

                    }
                });

                // AppDelegate.actActivity is passed as context; onResume keeps it pointing at this
                // activity.
                dlCoord.startDownload(String.valueOf(intExpId), AppDelegate.actActivity);
            }
        }, 12000);
    }

    @Override
    public void getFinish() {

    }

    @Override
    public void dlgetCoorFinished(String lat, String lon, String degrees) {
        // This follows the same steps as the listener callbacks: parse bearing and position, then
        // redraw through tracking(). Unparseable strings throw here.
        bearing = Float.parseFloat(degrees);
        latProv = Double.parseDouble(lat);
        lonProv = Double.parseDouble(lon);

        tracking();
    }

    @Override
    public void dlgetCoorError(String str1, String str2) {

    }
}
