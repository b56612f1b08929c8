/*
 * Lets the user pick the service point on a Google map and forwards it to the form or calendar
 * screen. onCreate requests the map, and onMapReady either starts a single high-accuracy fix or
 * asks for the location permission first. The first fix, or the last known location from the
 * my-location button, adds a marker, zooms to it and installs the camera-idle listener; only then
 * does each settled camera target get geocoded. Moving the camera clears the markers and shows the
 * centre pin. A place chosen in the autocomplete screen just animates the camera, and the next
 * idle geocodes it.
 */
package com.fensaria.PalacioDeHierro.request;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.dic_data.DicApp;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Map screen for choosing the service location. Each time the camera settles, its target is
 * geocoded into srvData (strAddressMap, strLatitude, strLongitude). Both next screens do nothing
 * while strAddressMap is empty.
 */
public class UserMapsActivity extends FragmentActivity
		implements OnMapReadyCallback,
		LocationListener,
		GoogleMap.OnCameraMoveListener,
		GoogleMap.OnCameraMoveCanceledListener,
		ConnectionCallbacks,
		OnConnectionFailedListener
{
	private GoogleMap mMap;
	private Marker markerClient;
	/**
	 * Static and public, reset to null at each onCreate so that no marker from an earlier instance
	 * carries over.
	 */
	public static Marker markerProvider;
	private Button btnRequSer;
	private TextView prtxtLocation;
	private String strConCod = "MX";
	private String strCountry;
	LatLng center;
	TextView txtLocationAddress;
	CardView cardView;
	private FusedLocationProviderClient mFusedLocationClient;
	private FusedLocationProviderClient prmFusedLocationClient;
	/**
	 * Matched in onActivityResult to recognise the Places autocomplete result.
	 */
	private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
	private LocationRequest mLocationRequest;
	private LocationCallback locationCallback;
	private Location location;
	private LocationRequest locationRequest;
	/**
	 * Never assigned, so it is 0. onRequestPermissionsResult does not compare the request code, so
	 * each permission result goes through the same check.
	 */
	private int MY_PERMISSIONS_REQUEST_LOCATION;
	/**
	 * Intervals are in milliseconds, so 10 * 1000 = 10000. Since the callback removes itself after
	 * the first fix, they only pace the wait for that fix.
	 */
	private long UPDATE_INTERVAL = 10 * 1000;  // 10 secs
	private long FASTEST_INTERVAL = 2000; // 2 sec

	/**
	 * Hold the coordinates of the latest fix, or of the camera target once the camera has settled.
	 */
	double latClient;
	double lonClient;
	FusedLocationProviderClient mFusedLocationClientRe;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_maps);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		markerProvider = null;
		markerClient = null;

		( (TextView) findViewById(R.id.lblNameServiceMap)).setText(AppDelegate.srvData.strServName);

		// setup must run before the listeners, because it assigns cardView, which the click
		// listener below dereferences.
		setup();
		findViewById(R.id.btnRequestSerMap).setOnClickListener(new View.OnClickListener ( ) { public void onClick (View v){ nextViewForm ();}});
		findViewById(R.id.btnProgServMap).setOnClickListener(new View.OnClickListener ( ) { public void onClick (View v){ nextViewProgram ();}});
		findViewById(R.id.btnBackMapService).setOnClickListener(new View.OnClickListener ( ) { public void onClick (View v){ back ();}});
		findViewById(R.id.controls_layout_track).setOnClickListener(new View.OnClickListener ( ) { public void onClick (View v){ }});
		findViewById(R.id.imgMyLoc).setOnClickListener(new View.OnClickListener ( ) { public void onClick (View v){ myubicationClient();}});
		cardView.setOnClickListener(new View.OnClickListener ( ) { public void onClick (View v){ localeClicked ();}});
		// This client serves getLastLocation and the removal of the single-fix callback;
		// startLocationUpdates registers through a new client instance.
		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		SupportMapFragment mapFragment =
				(SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		// onMapReady is called back once the map exists; until then mMap is null.
		mapFragment.getMapAsync(this);
	}
	@Override
	protected void onResume ( ){
		super.onResume ( );
		AppDelegate.actActivity = this;
		AppDelegate.PushNotification ( );
	}
	@Override
	protected void onDestroy ( ){
		// Updates still waiting for their first fix end with the screen.
		if (locationCallback != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
		super.onDestroy ( );
	}
	/**
	 * Registers a high-accuracy request whose callback handles one fix through myubication and
	 * then removes itself. It is called from onMapReady, from onRequestPermissionsResult and when
	 * no last-known location exists.
	 */
	protected void startLocationUpdates() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(UPDATE_INTERVAL);
		mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		LocationSettingsRequest locationSettingsRequest = builder.build();
		SettingsClient settingsClient = LocationServices.getSettingsClient(this);
		settingsClient.checkLocationSettings(locationSettingsRequest);

		// A request still waiting for its fix is removed first, so the field always holds the one
		// registered callback.
		if (locationCallback != null) mFusedLocationClient.removeLocationUpdates(locationCallback);
		// Takes a single fix, then stops the updates
		locationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				if (locationResult.getLastLocation() != null) {
					myubication(locationResult.getLastLocation());
					if (mFusedLocationClient != null)  mFusedLocationClient.removeLocationUpdates(locationCallback);
				}
			}};
		FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
		// Looper.myLooper() is the main thread's looper for every caller here, so the callback
		// runs on the UI thread, where it may touch mMap.
		fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());
	}
	@Override
	public void onMapReady(GoogleMap map)
	{
		mMap = map;
		mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		// Padding is in pixels; with 95 at the top and 80 at the bottom, the camera target sits
		// 7.5 px below the view's centre.
		mMap.setPadding(65, 95, 65, 80);
		// Without the location permission it is asked for first; onRequestPermissionsResult then
		// starts the updates.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			startLocationUpdates();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					MY_PERMISSIONS_REQUEST_LOCATION);
		}
		// Only the move listener is set here; the idle listener waits for the first fix.
		mMap.setOnCameraMoveListener(this);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Once granted, from onMapReady or the my-location tap, the single fix is taken.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMap != null) {
			startLocationUpdates();
		}
	}
	private void nextViewProgram ()
	{
		if (!AppDelegate.srvData.strAddressMap.equals(""))
		{
			DBManager dbManager = new DBManager(AppDelegate.actActivity);
			dbManager.open();
			// Config row 3 supplies strProgrammed for the calendar path, and row 2 does so for the
			// immediate form path. The summary screen shows the second hour only when the value is
			// "Y".
			String strVal = dbManager.loadConfig(3).strVal;
			dbManager.close();

			AppDelegate.srvData.strProgrammed = strVal;
			Intent intent = new Intent(this, CalendarActivity.class);
			startActivity(intent);
		}
	}
    private void nextViewForm()
    {
        if (!AppDelegate.srvData.strAddressMap.equals(""))
        {
            DBManager dbManager = new DBManager(AppDelegate.actActivity);
            dbManager.open();
            String strVal = dbManager.loadConfig(2).strVal;
            dbManager.close();

            AppDelegate.srvData.strProgrammed = strVal;
            // Immediate requests get a window from now to one hour later, e.g. 14:30:00 and
            // 15:30:00. Calendar.add carries over midnight, so 23:30:00 gives 00:30:00 of the next
            // day.
            AppDelegate.srvData.arrProgramHours = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();
            // Formatted with the default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            AppDelegate.srvData.arrProgramHours.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            AppDelegate.srvData.arrProgramHours.add(simpleDateFormat.format(calendar.getTime()));


            Intent intent = new Intent(this, ServiceFormDataActivity.class);
            startActivity(intent);
        }
    }

	private void setup()
	{
		// For the service type DicApp.strSerTypeprovLocProg the immediate-request button is
		// hidden, leaving only the calendar path.
		if (  AppDelegate.srvData.strTypeService.equals(DicApp.strSerTypeprovLocProg) )
		{

			findViewById(R.id.btnRequestSerMap).setVisibility(View.GONE);
		}
		txtLocationAddress = findViewById(R.id.txtLocationAddress);
		// MARQUEE scrolls only for single-line text in a selected view; a repeat limit of -1 keeps
		// it scrolling forever, so long addresses stay readable.
		txtLocationAddress.setEllipsize(TextUtils. TruncateAt.MARQUEE);
		txtLocationAddress.setSingleLine(true);
		txtLocationAddress.setMarqueeRepeatLimit(-1);
		txtLocationAddress.setSelected(true);

		cardView = findViewById(R.id.cardView);
	}

	private void myubicationClient()
	{
		// Only the fine permission is checked here, while onMapReady accepts the coarse one as
		// well.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			// This branch fetches no location; onRequestPermissionsResult takes the fix once the
			// permission is granted.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					MY_PERMISSIONS_REQUEST_LOCATION);
		} else {
			mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
				@Override
				public void onSuccess(Location location) {
					// With no last-known location, a fresh single fix is requested and then
					// handled through myubication.
					if (location == null) {
						startLocationUpdates();
					}else{
						if (location != null) {
							try {
								// Called for its side effect on strCountry; the returned text is
								// not used.
								String result = reverseGeocoding(location.getLatitude(), location.getLongitude(), 1);
							} catch (IOException e) {
								Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
								e.printStackTrace();
								String errorMessage = e.getMessage();
							}
							latClient = location.getLatitude();
							lonClient = location.getLongitude();

							LatLng latLng = new LatLng(latClient, lonClient);
							// This marker lasts until the camera moves, because onCameraMove
							// clears the map.
							markerClient = mMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).
									rotation(0));
							// Animating to zoom 19 moves the camera, and the idle listener
							// installed next then geocodes the settled target.
							mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f));
							initCameraIdle();
						}
					}
				}
			});
		}
	}
	/**
	 * Handles the fix from the single-fix callback with the same steps as the last-known branch of
	 * myubicationClient.
	 */
	private void myubication (Location location)
	{
			if (location != null) {
				try {
					String result = reverseGeocoding(location.getLatitude(), location.getLongitude(), 1);
				} catch (IOException e) {
					Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
					e.printStackTrace();
					String errorMessage = e.getMessage();
				}
				latClient = location.getLatitude();
				lonClient = location.getLongitude();

				LatLng latLng = new LatLng(latClient, lonClient);
				markerClient = mMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).
						rotation(0));
				mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f));
				initCameraIdle();
			}
	}
	/**
	 * Returns one formatted line and sets strCountry as a side effect; parts "A", "12", "B",
	 * "345", "C" give "A 12, B, 345 C".
	 */
	private String reverseGeocoding(double latitude, double longitude, int size) throws IOException {
		// getFromLocation blocks until the backend answers and throws IOException when the lookup
		// fails. Every caller here runs on the UI thread.
		Geocoder geo = new Geocoder(this);
		List<Address> addresses = geo.getFromLocation(latitude, longitude, size);
		// No result list (no geocoder backend) or an empty one gives the placeholder text. Missing
		// address parts are formatted as the text "null".
		Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
		String addressText;
		if (address == null) {
			addressText = "No hay resultados";
		} else {
			addressText = String.format("%s %s, %s, %s %s",
					address.getThoroughfare(),
					address.getSubThoroughfare(),
					address.getSubLocality(),
					address.getPostalCode(),
					address.getAdminArea());
			Log.i("","");
			// Lowercases, decomposes to NFD and strips non-ASCII, then capitalizes the first
			// letter: "México" becomes "mexico" and then "Mexico". An address without a country
			// name gives "".
			if (!TextUtils.isEmpty(address.getCountryName())) {
				String a = Normalizer.normalize(address.getCountryName().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
				strCountry=  Character.toUpperCase(a.charAt(0)) + a.substring(1, a.length());
			} else {
				strCountry = "";
			}
			Log.i("","");
		}
		return addressText;
	}
	private void back ( )
	{
		finish();
	}

	/**
	 * These LocationListener callbacks do nothing; in this screen's flow, locations arrive through
	 * the fused client callbacks.
	 */
	@Override
	public void onLocationChanged (Location location) {
	}
	@Override
	public void onProviderDisabled (String provider) {
		Log.i("","");
	}
	@Override
	public void onProviderEnabled (String provider) {
		Log.i("","");
	}
	@Override
	public void onStatusChanged (String provider, int status, Bundle extras) {
		Log.i("","");
	}
	@Override
	public void onCameraMove(){
		// clear removes every marker, markerClient included. The centre pin stands in for it while
		// the camera moves, and the program controls stay hidden until onCameraIdle shows them
		// again.
		mMap.clear();
		findViewById(R.id.centerMarker).setVisibility(View.VISIBLE);
		findViewById(R.id.lnlyContProgram).setVisibility(View.GONE);
	}
	@Override
	public void onCameraMoveCanceled() {
		mMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
			public void onCameraMoveCanceled() {
			}
		});
	}
	/**
	 * Setting the listener replaces any earlier one, so repeated fixes still leave a single idle
	 * handler.
	 */
	private void initCameraIdle() {
	mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
			@Override
			public void onCameraIdle() {
				// Each settle geocodes the camera target, swaps the centre pin back for a real
				// marker and restores the program controls.
				center = mMap.getCameraPosition().target;
				getAddressFromLocation(center.latitude, center.longitude);
				latClient = center.latitude;
				lonClient = center.longitude;
				LatLng latLng = new LatLng(latClient, lonClient);
				findViewById(R.id.centerMarker).setVisibility(View.GONE);
				findViewById(R.id.lnlyContProgram).setVisibility(View.VISIBLE);
				markerClient = mMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f));
			}
		});
	}
	/**
	 * Geocodes one point and, on success, writes the address, latitude and longitude into srvData
	 * together; for example, latitude 19.5 is stored as "19.5" by String.valueOf.
	 */
	private void getAddressFromLocation(double latitude, double longitude) {
		Geocoder geocoder = new Geocoder(this);
		try {
			// Up to 3 results are requested, but only the first is used. Its first address line
			// plus a trailing space makes strAddressMap non-empty, which unlocks both next screens.
			List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 3);
			// When nothing is found, the label shows the search text but strAddressMap keeps its
			// previous value, unlike on the IOException path.
			if (addressList != null && addressList.size() > 0) {
				Address address = addressList.get(0);
				StringBuilder sb = new StringBuilder();
				sb.append(address.getAddressLine(0)).append(" ");
				txtLocationAddress.setText(sb.toString());
				AppDelegate.srvData.strAddressMap = sb.toString();
				AppDelegate.srvData.strLatitude = String.valueOf(latitude);
				AppDelegate.srvData.strLongitude = String.valueOf(longitude);
				if ( !TextUtils.isEmpty(address.getCountryName()) )
				{
					String a = Normalizer.normalize(address.getCountryName().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
					strCountry=  Character.toUpperCase(a.charAt(0)) + a.substring(1, a.length());
				}else{
					strCountry = "";
				}
				Log.i("","");
			} else {
				txtLocationAddress.setText("Searching Current Address");
			}

		} catch (IOException e) {
			Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
			e.printStackTrace();
			// The point has no address now, so the earlier one is not kept for the request; both
			// next screens wait for the next geocoding.
			AppDelegate.srvData.strAddressMap = "";
			txtLocationAddress.setText("Searching Current Address");
		}
	}
	private void localeClicked()
	{
		// Config row 21 holds the key for Places.initialize. It is read on every tap but used only
		// for the first initialization.
		DBManager dbManager = new DBManager(AppDelegate.actActivity);
		dbManager.open();
			String strVal = dbManager.loadConfig(21).strVal;
		dbManager.close();

		if (!Places.isInitialized())
		{
			Places.initialize(getApplicationContext(), strVal );
		}
		// Set the fields to specify which types of place data to
		// return after the user has made a selection.
		List<Place.Field> fields = Arrays.asList( Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG );

		// Start the autocomplete intent.
		Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
				.setTypeFilter(TypeFilter.ADDRESS).build(this);
		startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				Place place = Autocomplete.getPlaceFromIntent(data);
			   // The name is prefixed unless the address already contains it: name "Casa" with
			   // address "Calle 1" shows "Casa, Calle 1".
			   if(!(place.getAddress().toString().contains(place.getName()))){
				txtLocationAddress.setText( place.getName() + ", " + place.getAddress() );
			}else {
				txtLocationAddress.setText(place.getAddress() );
			}
				// Moving the camera lets the idle listener replace the label and write srvData.
				// Before the first fix no idle listener exists, so only the label changes and
				// srvData keeps its earlier address.
				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 19);
				mMap.animateCamera(cameraUpdate);
			} else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
				Autocomplete.getStatusFromIntent(data);
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.i("","");
	}

	@Override
	public void onConnectionSuspended(int i) {
		Log.i("","");
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.i("","");
	}
}
