/*
 * Finds places of one category near the device, lists them by distance with native ad rows mixed
 * in, and turns a compass arrow in each visible row toward its place. Location arrives through the
 * Google Play services fused client (onConnected, onLocationChanged) and through the
 * LocationManager listener MapListener. Each path saves the fix and may call getData, which starts
 * one MosqueTask and then sets flag so that later fixes do not search again. The task downloads
 * and parses the Places web service response, and its onPostExecute passes the results to
 * loadMoreData, which builds mosqueDatas_Ads and a new CustomMosqueAdapter. onSensorChanged then
 * reads the position tag that onBindViewHolder put on each row's compass view, and it indexes the
 * angle arrays that getItemCount reallocates.
 */
package com.lannera.mybodymass.bmicalculator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Data.LowPassFilter;
import com.lannera.mybodymass.bmicalculator.Data.PlaceData;
import com.lannera.mybodymass.bmicalculator.Data.Util;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides being a Fragment, the class is itself the callback for GoogleApiClient connection and
 * failure, for fused location updates and for accelerometer and magnetic field events, so all of
 * these share the fields below.
 */
public class Fitness_Place_Fragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, SensorEventListener {


    /**
     * Request code passed to startResolutionForResult in onConnectionFailed, so the result of the
     * resolution activity can be matched to this request.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private Navigation_Activity navigation_activity;
    private TextView txtNoData;
    /**
     * Token from the last Places response. It is null when no further page exists. loadMoreData
     * stores it, and the load-more row and the permission result pass it to a new MosqueTask.
     */
    private String nextPageToken;
    private ActionBar mActionBar;

    /**
     * Search radius in metres. getData sets it from currentSelectedRadius, and the default 10000
     * matches index 4.
     */
    private int radius = 10000;
    /**
     * Starts at -1 so it never equals an index read from preferences, and the first onResume
     * therefore calls getData.
     */
    private int lastSelectedRadius = -1;
    /**
     * Radius index from 1 to 6, read from the "radius" preference in onResume. getData maps it to
     * metres.
     */
    private int currentSelectedRadius = 4;
    /**
     * Last value read from the "distance" preference. onResume only records it.
     */
    private int lastSelectedDistance = -1;
    /**
     * Set true once getData has started a MosqueTask. getData and every location callback check
     * it, so only the first usable fix starts a search.
     */
    private boolean flag = false;
    /**
     * Latest fix from either location source. getData and the permission result need it to be
     * non-null before searching.
     */
    private Location mLocation = null;
    /**
     * Configured in onCreateView and passed to requestLocationUpdates in startLocationUpdate.
     */
    LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Reused origin for the compass bearings. onSensorChanged sets it to lat1 and Long2 before
     * each bearingTo call.
     */
    Location startingLocation = new Location("starting point");
    Location endingLocation;
    // Degrees for rotation of arrow
    public float[] degree;
    /**
     * Indexed by adapter position. It holds the phone heading minus the bearing to the place,
     * first as a float and then truncated to a whole number of degrees.
     */
    public float[] bear_degree;
    /**
     * Integer copy of bear_degree, used to truncate the angle toward zero, so -59.5 becomes -59.
     */
    public int[] bearing;

    /**
     * Last angle applied to each row's arrow, used as the start of its next RotateAnimation.
     * getItemCount reallocates it, which resets every entry to 0.
     */
    private float[] currentDegree;
    /**
     * Copied from mLocation in getData. These are the origin for every compass bearing until the
     * next search.
     */
    double lat1, Long2;
    private RotateAnimation ra;
    /**
     * While true, onSensorChanged leaves the arrows alone. loadMoreData and onResume reset it to
     * false.
     */
    private boolean isListTouched = false;
    /**
     * One shared ImageView reference. Each MyViewHolder constructor and each pass of the sensor
     * loop overwrite it, so it only ever holds the last view assigned.
     */
    private ImageView img;
    /**
     * Fixed to the kilometre unit, so onBindViewHolder formats distances in kilometres.
     */
    private final int km_mile = ConstantData.Unit_Dist_KM;
    private CustomMosqueAdapter customMosqueAdapter;

    /**
     * Places sorted by distance, plus an empty PlaceData at the end when another page exists.
     * loadMoreData either replaces it or extends it.
     */
    private ArrayList<PlaceData> mosqueDatas;
    /**
     * The list the adapter shows: mosqueDatas with a null inserted for each native ad row and a
     * null at the end. The adapter, the sensor loop and the row click all index it by adapter
     * position.
     */
    private ArrayList<PlaceData> mosqueDatas_Ads;
    private SensorManager mSensorManager;
    private Sensor sensorAccelerometer;
    private Sensor sensorMagneticField;
    private RecyclerView lstMosque;
    /**
     * Set when onCreateView had to ask for location permission. MapListener then runs getData
     * once, on its first fix, and clears it.
     */
    private boolean isPermissionRequested = false;
    /**
     * Category chosen by the caller through the "cat_name" argument. It is compared with string
     * resources to pick the search query, the row icon and the analytics label.
     */
    private String category_name = "";
    /**
     * Registered with LocationManager in getLocation and removed in onDestroy. It is a final field
     * so the same instance is used in both calls.
     */
    private final MapListener mapListener = new MapListener();

    /**
     * Static buffers shared by every instance. grav and mag hold the low-pass-filtered
     * accelerometer and magnetic readings, and each new reading is filtered against the previous
     * one.
     */
    private static final float[] grav = new float[3];
    private static final float[] mag = new float[3];
    /**
     * 3x3 rotation matrix filled by SensorManager.getRotationMatrix from grav and mag.
     */
    private static final float[] rotation = new float[9];
    /**
     * Azimuth, pitch and roll from SensorManager.getOrientation. Only element 0, the azimuth in
     * radians, is used.
     */
    private static final float[] orientation = new float[3];
    // Smoothed values
    private static float[] smoothed = new float[3];

    /**
     * Phone azimuth converted to degrees, from -180 to 180, and compared with each place's
     * bearing.
     */
    private static double floatBearing;

    // A request to connect to Location Services
    GoogleApiClient mGoogleApiClient;

    @Override
    public void onAttach(Context context) {
        // The host must be Navigation_Activity. Any other host throws ClassCastException here, and
        // onCreate relies on this reference for the action bar.
        navigation_activity = (Navigation_Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the shared preference wrapper into ConstantData statics, along with the ad removal
        // flag, the Places API key and the native ad frequency, which defaults to "5". MosqueTask
        // and loadMoreData read these later, so they must be set before any search.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        ConstantData.placeApiKey = ConstantData.bmiSharedPreference.getString("place_api_key_android");
        AppAdmob.nativeAdFrequency = ConstantData.bmiSharedPreference.getString("android_admob_native_frequency", String.valueOf(5));
        mActionBar = navigation_activity.getSupportActionBar();
        Bundle args = getArguments();
        // Arguments are optional. Without them category_name stays "", no URL branch in MosqueTask
        // matches, and no title is set.
        if (args != null) {
            category_name = args.getString("cat_name");
            if (category_name != null) {
                Navigation_Activity.tvTitle.setText(category_name);
            }
        }
        // Accelerometer and magnetic field sensors
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Sensor handles are kept so onResume can register them and onPause can unregister them.
        sensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        try {
            if (category_name != null) {
                if (mActionBar != null) {
                    mActionBar.setTitle(category_name);
                }
            }
            // Lets the window draw its own status bar background and colours it colorPrimary.
            // setStatusBarColor exists only from API 21, hence the version check, and any failure
            // is only logged.
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.place_list, container, false);

        // Connected in onStart and disconnected in onStop. Its callbacks come back to onConnected
        // and onConnectionFailed on this fragment.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mLocationRequest.setInterval(10000L); // sets the interval in which you want
        // to get locations
        mLocationRequest.setFastestInterval(30000L);
        // High accuracy priority. The two intervals above are 10 s and 30 s, in milliseconds.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Starts empty so the list exists before the first result. loadMoreData later replaces it
        // or appends to it.
        mosqueDatas = new ArrayList<>();
        // Runtime permissions exist only above API 22. When they are missing, the request is sent
        // and isPermissionRequested marks that MapListener must start the search on its first fix.
        // Otherwise the LocationManager listeners are registered at once.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) && !hasPermissions(ConstantData.LOCATION_requiredPermissions)) {
            check_location_permission();
            isPermissionRequested = true;
        } else {
            getLocation();
        }
        txtNoData = (TextView) v.findViewById(R.id.txtNoData);
        lstMosque = (RecyclerView) v.findViewById(R.id.lstMosque);
        // The 1 is DividerItemDecoration.VERTICAL. This custom divider is the first decoration,
        // which loadMoreData counts before it adds a second one.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                lstMosque.getContext(), 1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        lstMosque.addItemDecoration(dividerItemDecoration);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Must run before any fused location call. onConnected fires only after this connect
            // succeeds.
            mGoogleApiClient.connect();
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            mGoogleApiClient.disconnect();
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * Removes the LocationManager listener on destroy. The fused updates are already removed in
     * onPause through stopLocationUpdate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mapListener);
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * With a network connection, this reads the last known fused fix, saves it, and starts the
     * first search if none has run. Without one, it shows the no-internet dialog. In both cases it
     * then asks for continuous updates, so onLocationChanged can supply a fix when getLastLocation
     * returned null.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ConstantData.isInternetConnectionAvailable(getActivity())) {
            try {
                mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (mLocation != null) {
                    // Saved under "Latitude" and "Longitude". MosqueTask reads them back with
                    // getDouble_to_Long, using the fix as the default.
                    ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
                    ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());
                    // Recording the index here stops onResume from calling getData again for the
                    // same radius.
                    lastSelectedRadius = currentSelectedRadius;
                    if (!flag) {
                        getData();
                    }
                }
            } catch (SecurityException e) {
                // A missing permission is only logged. The permission result and MapListener are
                // the other routes to a location.
                Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
            }
        } else {
            ViewUtils.showAlertDialog_InterNet(getActivity());
        }
        startLocationUpdate();
    }

    /**
     * Registers this fragment as the fused LocationListener. stopLocationUpdate removes it in
     * onPause.
     */
    private void startLocationUpdate() {
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } catch (SecurityException e) {
            Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
        }
    }

    /**
     * Collects whichever of fine and coarse location is not granted and requests them together
     * with code 102, which onRequestPermissionsResult handles. Both inner branches send the same
     * request, so permissionsNeeded does not change the outcome. When both are already granted, no
     * request is made.
     */
    private void check_location_permission() {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("ACCESS_FINE_LOCATION");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION))
            permissionsNeeded.add("ACCESS_COARSE_LOCATION");

        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 102);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 102);
            return;
        }
    }

    /**
     * A granted permission is not added, and the method returns true. A missing one is added, and
     * the method returns whether the system advises showing a rationale for it.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
        }
        return true;
    }

    /**
     * Returns false at the first permission that is not granted. An empty argument list returns
     * true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 102:
                // Both permissions start as granted and are then overwritten with the actual
                // results. A permission missing from the result arrays therefore counts as
                // granted. For example, if fine is granted and coarse denied, the map holds denied
                // for coarse, and nothing below runs.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // With a fix already known, this starts a MosqueTask in load-more mode with
                    // the current nextPageToken. Otherwise it tries the last fused fix, starts the
                    // first search if it gets one, and then registers the LocationManager
                    // listeners through getLocation.
                    try {
                        if (mLocation != null) {
                            new MosqueTask(mLocation, radius, true, nextPageToken).execute();
                        } else {
                            try {
                                mLocation = LocationServices.FusedLocationApi
                                        .getLastLocation(mGoogleApiClient);
                                if (mLocation != null) {
                                    ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
                                    ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());
                                    lastSelectedRadius = currentSelectedRadius;
                                    if (!flag) {
                                        getData();
                                    }
                                }
                            } catch (SecurityException e) {
                                Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
                            }
                            getLocation();
                        }

                    } catch (Exception e) {
                        AppLog.e(" Exception " + e);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Maps radius index 1 to 6 to 1000, 2000, 5000, 10000, 20000 or 50000 metres. An index outside
     * 1 to 6 leaves radius as it was, so a preference of "3" gives 5000. The search runs only
     * once, and only with a known fix.
     */
    private void getData() {
        if (!flag) {
            if (currentSelectedRadius == 1) {
                radius = 1000;
            } else if (currentSelectedRadius == 2) {
                radius = 2000;
            } else if (currentSelectedRadius == 3) {
                radius = 5000;
            } else if (currentSelectedRadius == 4) {
                radius = 10000;
            } else if (currentSelectedRadius == 5) {
                radius = 20000;
            } else if (currentSelectedRadius == 6) {
                radius = 50000;
            }

            if (mLocation != null) {
                lastSelectedRadius = currentSelectedRadius;
                // Publishes the fix to ConstantData statics. MosqueTask uses currentLocation for
                // row distances, and the load-more click uses it as the search location.
                ConstantData.currentLocation = mLocation;
                ConstantData.currentLat = mLocation.getLatitude();
                ConstantData.currentLng = mLocation.getLongitude();
                lat1 = mLocation.getLatitude();
                Long2 = mLocation.getLongitude();
                try {
                    if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                        // flag becomes true only after a task has started. With no network, the
                        // dialog is shown and a later location callback can try again.
                        new MosqueTask(mLocation, radius, false, null).execute();
                        txtNoData.setVisibility(View.GONE);
                        flag = true;
                    } else {
                        ViewUtils.showAlertDialog_InterNet(getActivity());
                    }
                } catch (Exception e) {
                    AppLog.e(" Exception " + e);
                }
            } else {
                Log.d("ShowMapActivity", "Cannot get location");
            }
        }
    }

    /**
     * Unregisters both sensors, and the call without a sensor also clears any other registration
     * of this listener. It then stops fused updates. onResume registers the sensors again.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            mSensorManager.unregisterListener(this, sensorAccelerometer);
            mSensorManager.unregisterListener(this, sensorMagneticField);
            mSensorManager.unregisterListener(this);
            stopLocationUpdate();
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    private void stopLocationUpdate() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * Only an error with a resolution leads anywhere: the Play services resolution activity is
     * started. Any other failure leaves the fragment without fused updates, and it relies on the
     * LocationManager listener.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(getActivity(), CONNECTION_FAILURE_RESOLUTION_REQUEST);

            } catch (IntentSender.SendIntentException e) {
                // Log the error
                e.printStackTrace();
            }
        }
    }

    /**
     * Fused update path. It saves the fix and starts the first search if none has run. Once flag
     * is set, only the saved coordinates change.
     */
    @Override
    public void onLocationChanged(Location location) {

        mLocation = location;
        ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
        ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());
        if (!flag) {
            getData();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    /**
     * If both providers are off, this shows the location settings dialog, but it still registers
     * for GPS updates with a 3 ms minimum time and 0 m distance, so every fix is delivered. The
     * network provider is also registered when GPS is off. A SecurityException from a missing
     * permission is only logged.
     */
    private void getLocation() {
        LocationManager lManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean enabledGPS = lManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean enabledNetWork = lManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        try {
            try {
                if (!enabledGPS && !enabledNetWork) {
                    show_alert();
                }
                lManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3L, 0.0F, mapListener);
            } catch (SecurityException e) {
                Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
            }
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }

        if (!enabledGPS) {
            try {
                try {
                    lManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3L, 0.0F, mapListener);
                } catch (SecurityException e) {
                    Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
                }
            } catch (Exception e) {
                AppLog.e(" Exception " + e);
            }

        }
    }

    /**
     * LocationManager path. Each fix updates ConstantData.currentLocation, mLocation and the saved
     * coordinates. It calls getData only for the first fix after a permission request, clearing
     * isPermissionRequested so that later fixes do not call it again.
     */
    public class MapListener implements android.location.LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (null != location) {
                ConstantData.currentLocation = location;
                mLocation = location;
                ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
                ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());
                if (isPermissionRequested) {
                    isPermissionRequested = false;
                    getData();
                }
            }
        }

        /**
         * Provider changes are ignored. getLocation checks provider state only once, when it
         * registers.
         */
        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * Explains that location is off. The positive button opens the system location source
     * settings, and the neutral cancel button only closes the dialog.
     */
    public void show_alert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("");
        dialog.setMessage(getResources().getString(R.string.Location_service_is_not_enabled));
        dialog.setPositiveButton(getResources().getString(R.string.action_settings),
                (DialogInterface.OnClickListener) (paramDialogInterface, paramInt) -> {
                    // The listener is attached only to the positive button, so the BUTTON_POSITIVE
                    // case is the one that runs.
                    switch (paramInt) {
                        case DialogInterface.BUTTON_NEGATIVE:

                            break;

                        case DialogInterface.BUTTON_POSITIVE:
                            try {
                                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(myIntent);
                            } catch (Exception e) {
                                AppLog.e(" Exception " + e);
                            }
                            break;

                        default:
                            break;
                    }
                });
        dialog.setNeutralButton(getResources().getString(R.string.str_Cancel),
                (DialogInterface.OnClickListener) (paramDialogInterface, paramInt) -> {
                });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Does nothing until loadMoreData has built the first adapter, so the list and angle
        // arrays exist before they are indexed.
        if (customMosqueAdapter != null) {
            // Smooth the reading of the sensor that changed
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // The filtered result is copied back into grav, so the next accelerometer
                    // reading is smoothed against this one. mag below works the same way.
                    smoothed = LowPassFilter.filter(event.values, grav);
                    grav[0] = smoothed[0];
                    grav[1] = smoothed[1];
                    grav[2] = smoothed[2];
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    smoothed = LowPassFilter.filter(event.values, mag);
                    mag[0] = smoothed[0];
                    mag[1] = smoothed[1];
                    mag[2] = smoothed[2];
                    break;
            }

            // Get rotation matrix given the gravity and geomagnetic matrices
            boolean success = SensorManager.getRotationMatrix(rotation, null,
                    grav, mag);

            // Walks only the row views currently attached to the RecyclerView. Each row's compass
            // tag, set in onBindViewHolder, gives the adapter position used to index
            // mosqueDatas_Ads and the angle arrays. Rows without a compass view give null and are
            // skipped.
            if (!isListTouched) {
                int count = lstMosque.getChildCount();
                Log.e("childCount", "" + count);
                Log.e("mosqueDatas", "" + mosqueDatas.size());
                for (int i = 0; i < count; i++) {
                    try {
                        // Skips the child whose index equals ConstantData.start_position_ads. This
                        // compares a child index, not an adapter position.
                        if (i != ConstantData.start_position_ads) {
                            img = (ImageView) lstMosque.getChildAt(i).findViewById(R.id.imageView_compass);
                            if (img != null) {
                                Log.e("img.getTag().toString()", "" + img.getTag().toString());
                                int imgPointerTagPos = Integer.parseInt(img.getTag().toString());
                                Log.e("position", "" + imgPointerTagPos);
                                // getRotationMatrix returns false when it cannot build a matrix
                                // from the two readings, and then no arrow is turned on this
                                // event.
                                if (success) {
                                    // Only entries with a name get an arrow, so the empty
                                    // load-more entry is skipped.
                                    if (mosqueDatas_Ads.get(imgPointerTagPos).name != null
                                            && mosqueDatas_Ads.get(imgPointerTagPos).name.length() > 0) {
                                        SensorManager.getOrientation(rotation, orientation);
                                        // getOrientation puts the azimuth in radians, -π to π, in
                                        // element 0. After conversion it is -180 to 180 degrees,
                                        // the same range bearingTo returns.
                                        floatBearing = orientation[0];
                                        floatBearing = Math.toDegrees(floatBearing);
                                        startingLocation.setLatitude(lat1);
                                        startingLocation.setLongitude(Long2);
                                        endingLocation = new Location("Network provider");
                                        endingLocation.setLatitude(mosqueDatas_Ads.get(imgPointerTagPos).latLng.latitude);
                                        endingLocation.setLongitude(mosqueDatas_Ads.get(imgPointerTagPos).latLng.longitude);
                                        Log.e(" endingLocation main", "" + endingLocation);
                                        degree[imgPointerTagPos] = startingLocation.bearingTo(endingLocation);
                                        bear_degree[imgPointerTagPos] = (float) floatBearing;
                                        // Heading minus bearing, truncated to whole degrees. For
                                        // example, a heading of 30.7 and a bearing of 90.2 give
                                        // -59.5, which becomes -59. Negated below, this turns the
                                        // arrow 59 degrees clockwise from the top of the phone,
                                        // toward the place.
                                        bear_degree[imgPointerTagPos] = bear_degree[imgPointerTagPos] - degree[imgPointerTagPos];
                                        bearing[imgPointerTagPos] = (int) bear_degree[imgPointerTagPos];
                                        bear_degree[imgPointerTagPos] = bearing[imgPointerTagPos];
                                        // Rotates about the image centre from the last applied
                                        // angle to the new one. The 1 ms duration, fill after and
                                        // infinite repeat keep the arrow at the new angle until
                                        // the next sensor event replaces the animation.
                                        ra = new RotateAnimation(-currentDegree[imgPointerTagPos],

                                                -bear_degree[imgPointerTagPos], Animation.RELATIVE_TO_SELF, 0.5f,
                                                Animation.RELATIVE_TO_SELF, 0.5f);
                                        ra.setInterpolator(new LinearInterpolator());
                                        ra.setDuration(1);
                                        ra.setFillAfter(true);
                                        ra.setFillEnabled(true);
                                        ra.setRepeatCount(Animation.INFINITE);

                                        img.startAnimation(ra);

                                        // Stored so the next animation for this row starts where
                                        // this one ended.
                                        currentDegree[imgPointerTagPos] = bear_degree[imgPointerTagPos];
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Caught per row, so a bad tag or an index beyond the arrays skips only
                        // that row.
                        Log.e("Exception Get List:", e.toString());
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * In load-more mode, this drops the old empty load-more entry and appends the new page.
     * Otherwise it replaces the list. The list is sorted by distance before a new load-more entry
     * is added, since that entry has no distance to compare. Ad nulls are then inserted, and for
     * example with frequency "5" and 12 places plus the load-more entry, nulls go before indices 5
     * and 10, and a final null gives 16 entries. A new adapter is built from the result.
     */
    private void loadMoreData(ArrayList<PlaceData> mosqueDatas,
                              String nextPageToken, boolean isLoadMore) {
        isListTouched = false;
        this.nextPageToken = nextPageToken;
        if (isLoadMore) {
            // Removes the empty load-more entry left by the previous page, so the new places are
            // not listed after it.
            this.mosqueDatas.remove(this.mosqueDatas.size() - 1);
            for (int i = 0; i < mosqueDatas.size(); i++) {
                this.mosqueDatas.add(mosqueDatas.get(i));
            }
        } else {
            this.mosqueDatas = mosqueDatas;
        }
        Collections.sort(this.mosqueDatas, new DistanceComparator());
        if (nextPageToken != null) {
            // Empty entry that acts as the "load more" row
            PlaceData mosqueData_null_ads = new PlaceData();
            this.mosqueDatas.add(mosqueData_null_ads);
        }
        Log.e("mosqueDatas.size ", "" + this.mosqueDatas.size());
        mosqueDatas_Ads = new ArrayList<>();
        Log.e("mosqueDatas.size ", "" + this.mosqueDatas.size());
        for (int i = 0; i < this.mosqueDatas.size(); i++) {
            // With ads removed no null is inserted between places, but the final null after the
            // loop is added either way.
            if (ConstantData.adRemoveFlag ) {
                // Do nothing...
            } else {
                // The frequency string is parsed each time. A non-numeric value or "0" throws
                // here, and onPostExecute catches it, so the new list is not shown.
                if (i > 0 && i % Integer.parseInt(AppAdmob.nativeAdFrequency) == 0) {
                    Log.e("i ", "" + i);
                    mosqueDatas_Ads.add(null);
                }
            }
            mosqueDatas_Ads.add(this.mosqueDatas.get(i));
        }
        mosqueDatas_Ads.add(null);
        Log.e("mosqueDatas_Ads.size ", "" + mosqueDatas_Ads.size());
        // Uses the constructor that also stores the activity, which the row click needs for
        // analytics and for starting the detail screen.
        customMosqueAdapter = new CustomMosqueAdapter(getActivity(), mosqueDatas_Ads);
        lstMosque.setHasFixedSize(true);
        // onCreateView added one divider. This adds a second, default one only once, so repeated
        // loads do not stack dividers.
        if (lstMosque.getItemDecorationCount() < 2) {
            lstMosque.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }
        lstMosque.setLayoutManager(new LinearLayoutManager(getActivity()));
        lstMosque.setItemAnimator(new DefaultItemAnimator());
        lstMosque.setAdapter(customMosqueAdapter);
        if (mosqueDatas_Ads != null && mosqueDatas_Ads.size() <= 0) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
        customMosqueAdapter.notifyDataSetChanged();
    }

    /**
     * Registers both sensors at game rate, then reads the "radius" and "distance" preferences as
     * strings. A new radius index calls getData, which does nothing once a search has started.
     * super.onResume is called last.
     */
    @Override
    public void onResume() {
        // By listening for both the accelerometer and magnetic field sensors,
        // SensorManager.getRotationMatrix can calculate the change in the device's
        // position.
        mSensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, sensorMagneticField, SensorManager.SENSOR_DELAY_GAME);
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());

        currentSelectedRadius = Integer.parseInt(prefs.getString("radius", "4"));
        if (currentSelectedRadius != lastSelectedRadius) {
            getData();
        }

        int distance = Integer.parseInt(prefs.getString("distance", "1"));
        if (distance != lastSelectedDistance) {
            lastSelectedDistance = distance;
        }
        isListTouched = false;
        super.onResume();
    }


    /**
     * Runs one Places request. The progress dialog shows before it, the download and parsing run
     * in the background, and the parsed page and its token go to loadMoreData on the UI thread.
     * Its mosqueDatas and nextPageToken fields hide the fragment's fields of the same name, so
     * inside this class those names mean the task's own copies.
     */
    public class MosqueTask extends AsyncTask<Void, Void, List<PlaceData>> {
        private final boolean isLoadMore;
        private final Location location;
        private PlaceData mosqueData;
        /**
         * Holds the token sent for load-more, and is then replaced by the response's token, or by
         * null when the response has none.
         */
        private String nextPageToken = null;
        private ArrayList<PlaceData> mosqueDatas = new ArrayList<>();
        private ProgressDialog dialog;

        public MosqueTask(Location location, int radius, boolean isLoadMore,
                          String nextPageToken) {
            this.isLoadMore = isLoadMore;
            this.location = location;
            this.nextPageToken = nextPageToken;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = new ProgressDialog(getActivity());
                dialog.setMessage(getString(R.string.dialog_loadingData));
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                Log.e("Error :", "" + e);
            }
        }

        /**
         * First copies the saved coordinates into ConstantData, using the task's location as the
         * default. The gym branch builds its URL from these saved values, while the other two
         * branches use the task's location directly.
         */
        @Override
        protected List<PlaceData> doInBackground(Void... params) {

            String url = null;
            String str_places = "";
            try {
                if (location != null) {
                    ConstantData.dbl_value_Latitude = ConstantData.bmiSharedPreference.getDouble_to_Long("Latitude", location.getLatitude());
                    ConstantData.dbl_value_Longitude = ConstantData.bmiSharedPreference.getDouble_to_Long("Longitude", location.getLongitude());
                }
            } catch (Exception e) {
                Log.e("doInBackground :", "" + e);
            }
            try {
                // Fitness centre and weight loss use a text search for a fixed query near the
                // location, with type gym. Gym near by uses a nearby search ranked by distance in
                // ConstantData.language. Locale.ENGLISH keeps a dot as the decimal separator in
                // the coordinates whatever the device locale. Any other category leaves url null.
                if (category_name.equals(getString(R.string.fitness_center))) {
                    str_places = "fitness" + "+" + "center";
                    url = String.format(Locale.ENGLISH,
                            "https://maps.googleapis.com/maps/api/place/textsearch/json?query=" + str_places + "&key=%s"
                                    + "&location=%.6f,%.6f&type=gym",
                            ConstantData.placeApiKey, location.getLatitude(), location.getLongitude());
                } else if (category_name.equals(getString(R.string.gym_near_by))) {
                    str_places = "gym";
                    url = String
                            .format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?"
                                            + "location=%.6f,%.6f&types=%s&sensor=false&key=%s&language=%s&rankby=distance",
                                    ConstantData.dbl_value_Latitude,
                                    ConstantData.dbl_value_Longitude, str_places, ConstantData.placeApiKey,
                                    ConstantData.language);
                } else if (category_name.equals(getString(R.string.wieght_loss))) {
                    str_places = "weight" + "+" + "loss" + "+" + "center";
                    url = String.format(Locale.ENGLISH,
                            "https://maps.googleapis.com/maps/api/place/textsearch/json?query=" + str_places + "&key=%s"
                                    + "&location=%.6f,%.6f&type=gym",
                            ConstantData.placeApiKey, location.getLatitude(), location.getLongitude());
                }
                Log.e("str_places", "" + str_places);
                // A text search page needs only the token and the key. Every other case, including
                // a null url, falls to the nearby search form, which repeats the location, type
                // and language alongside the token.
                if (isLoadMore) {
                    if (url != null && url.contains("/textsearch/")) {
                        url = String.format(Locale.ENGLISH,
                                "https://maps.googleapis.com/maps/api/place/textsearch/json?pagetoken=%s&key=%s",
                                nextPageToken, ConstantData.placeApiKey);
                    } else {
                    url = String
                            .format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?pagetoken=%s&"
                                            + "location=%.6f,%.6f&types=%s&sensor=false&key=%s&language=%s&rankby=distance",
                                    nextPageToken, location.getLatitude(), location.getLongitude(), str_places,
                                    ConstantData.placeApiKey, ConstantData.language);
                    }
                }
                String result = Util.openUrl(url, "GET", null);
                Log.e("RESULT", result);
                if (result != null) {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject json = new JSONObject(result);
                        String status = json.getString("status");
                        // Only an OK status is parsed. Any other status leaves the task's list
                        // empty and nextPageToken as it was passed in.
                        if (status.equalsIgnoreCase("OK")) {
                            this.mosqueDatas = new ArrayList<PlaceData>();
                            // The token is present only when more results exist. A null token
                            // means loadMoreData adds no load-more row.
                            if (json.has("next_page_token")) {
                                nextPageToken = json
                                        .getString("next_page_token");
                            } else {
                                nextPageToken = null;
                            }
                            JSONArray array = json.getJSONArray("results");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonvalues = array.getJSONObject(i);
                                // One PlaceData per result. A field absent from the JSON keeps its
                                // default value.
                                this.mosqueData = new PlaceData();
                                // Geometry
                                if (jsonvalues.has("geometry")) {
                                    JSONObject geometryJsonObject = jsonvalues
                                            .getJSONObject("geometry");
                                    // [location]
                                    if (geometryJsonObject.has("location")) {
                                        JSONObject locationJsonObject = geometryJsonObject
                                                .getJSONObject("location");
                                        if (locationJsonObject.has("lat")
                                                && locationJsonObject.has("lng")) {
                                            this.mosqueData.latLng = new LatLng(
                                                    locationJsonObject
                                                            .getDouble("lat"),
                                                    locationJsonObject
                                                            .getDouble("lng"));
                                        }
                                    }
                                }
                                // Icon
                                if (jsonvalues.has("icon")) {
                                    this.mosqueData.icon = jsonvalues
                                            .getString("icon");
                                }
                                // Id
                                if (jsonvalues.has("id")) {
                                    this.mosqueData.id = jsonvalues
                                            .getString("id");
                                }

                                // Place Name
                                if (jsonvalues.has("name")) {
                                    this.mosqueData.name = jsonvalues
                                            .getString("name");
                                }
                                // Rating
                                if (jsonvalues.has("rating")) {
                                    this.mosqueData.rating = jsonvalues
                                            .getString("rating");
                                }

                                // Reference
                                if (jsonvalues.has("reference")) {
                                    this.mosqueData.reference = jsonvalues
                                            .getString("reference");
                                }

                                // Types
                                if (jsonvalues.has("types")) {
                                    // getString on the JSON array returns its JSON text, such as
                                    // ["gym","point_of_interest"], and not a list.
                                    this.mosqueData.types = jsonvalues
                                            .getString("types");
                                }

                                // Vicinity
                                if (jsonvalues.has("vicinity")) {
                                    // Nearby results carry vicinity, and text search results carry
                                    // formatted_address, so either one fills the same field.
                                    this.mosqueData.vicinity = jsonvalues
                                            .getString("vicinity");
                                } else if (jsonvalues.has("formatted_address")) {
                                    this.mosqueData.vicinity = jsonvalues.getString("formatted_address");
                                }
                                // Copies currentLocation, moves the copy to the place, and
                                // converts distanceTo metres to kilometres with two decimals, so
                                // 1234.5 m becomes "1.23". Locale.ENGLISH keeps a dot so later
                                // Float parsing succeeds. A missing latLng or currentLocation is
                                // caught and leaves the distance unset.
                                try {
                                    Location temp = new Location(ConstantData.currentLocation);
                                    temp.setLatitude(this.mosqueData.latLng.latitude);
                                    temp.setLongitude(this.mosqueData.latLng.longitude);
                                    this.mosqueData.distantce = "" + String.format(Locale.ENGLISH, "%.2f", ConstantData.currentLocation.distanceTo(temp) / 1000);
                                } catch (Exception e) {
                                    AppLog.e(" Exception " + e);
                                }
                                this.mosqueDatas.add(this.mosqueData);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Error Retrieving:- ", e.toString());
            }
            // onPostExecute ignores this return value and reads the task's own mosqueDatas and
            // nextPageToken fields instead.
            return mosqueDatas_Ads;
        }

        /**
         * Closes the progress dialog first, so a failure in loadMoreData cannot leave it showing.
         * Such a failure is only logged, and the previous list stays on screen.
         */
        @Override
        protected void onPostExecute(List<PlaceData> result) {
            super.onPostExecute(result);
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("Dialog dismiss error :", "" + e);
            }
            try {
                loadMoreData(mosqueDatas, nextPageToken, isLoadMore);
            } catch (Exception e) {
                AppLog.e(" Exception " + e);
            }
        }
    }

    /**
     * Parses the distance strings as floats and sorts in ascending order, so "9.50" comes before
     * "10.00", which a plain string comparison would reverse.
     */
    public class DistanceComparator implements Comparator<PlaceData> {
        @Override
        public int compare(PlaceData lhs, PlaceData rhs) {
            return Float.valueOf(lhs.distantce).compareTo(
                    Float.valueOf(rhs.distantce));
        }
    }

    /**
     * Shows mosqueDatas_Ads. A null entry is a native ad row, and one extra position past the end
     * is the footer. Binding also tags each compass view with its position for onSensorChanged.
     */
    public class CustomMosqueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        private final LayoutInflater layoutInflater;
        private Activity activity;
        private ArrayList<PlaceData> mosqueDatas_adpt;

        public CustomMosqueAdapter() {
            layoutInflater = (LayoutInflater) Fitness_Place_Fragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public CustomMosqueAdapter(ArrayList<PlaceData> mosqueDatas_adpt) {
            layoutInflater = (LayoutInflater) Fitness_Place_Fragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mosqueDatas_adpt = mosqueDatas_adpt;
        }

        /**
         * The only constructor that sets activity, which the row click uses for analytics and for
         * startActivity. The other two leave it null.
         */
        public CustomMosqueAdapter(Activity activity, ArrayList<PlaceData> mosquesData) {
            layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mosqueDatas_adpt = mosquesData;
            this.activity = activity;
        }

        /**
         * Besides counting, every call reallocates the fragment's angle arrays to the list size
         * plus one, matching the footer position. This resets all stored angles to 0, so the next
         * arrow animation starts from 0. degree is reallocated only for a non-empty list.
         */
        @Override
        public int getItemCount() {
            if (mosqueDatas_adpt.size() > 0) {
                degree = new float[mosqueDatas_adpt.size() + 1];
            }
            bear_degree = new float[mosqueDatas_adpt.size() + 1];
            currentDegree = new float[mosqueDatas_adpt.size() + 1];
            bearing = new int[mosqueDatas_adpt.size() + 1];
            return mosqueDatas_adpt.size() + 1;
        }

        // 0 = place row, 2 = native ad row, 3 = footer
        @Override
        public int getItemViewType(int position) {
            // A position equal to the list size is the footer.
            if (position < mosqueDatas_adpt.size()) {
                if (mosqueDatas_adpt.get(position) == null) {
                    return 2;
                } else {
                    return 0;
                }
            } else {
                return 3;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = viewHolder.getItemViewType();
            switch (viewType) {
                case 2:
                    // Fills the ad container through AppAdmob. With ads removed the row is left
                    // empty, which here only happens for the final null entry.
                    if (ConstantData.adRemoveFlag) {
                        // Do nothing...
                    } else {
                        try {
                            MyViewHolderAds holderAds = (MyViewHolderAds) viewHolder;
                            AppAdmob.Companion.populateNativeAdRowView(getActivity(),
                                    getActivity(), holderAds.medium_rectangle_view, R.layout.native_ad_unified_list);
                        } catch (Exception Ex) {
                            Log.e("holderAds NativeAd", "" + Ex);
                        }
                    }
                    break;

                case 0:
                    final MyViewHolder holder = (MyViewHolder) viewHolder;
                    try {
                        if (category_name.equals(getString(R.string.fitness_center))) {
                            holder.img_mosque.setImageResource(R.drawable.fitness);
                        } else if (category_name.equals(getString(R.string.gym_near_by))) {
                            holder.img_mosque.setImageResource(R.drawable.gym);
                        } else if (category_name.equals(getString(R.string.wieght_loss))) {
                            holder.img_mosque.setImageResource(R.drawable.weight_loss);
                        }
                        // This row's compass view is tagged with this
                        // position. onSensorChanged reads the tag back to pick the place.
                        holder.itemView.findViewById(R.id.imageView_compass).setTag("" + position);
                        holder.txtName.setText(mosqueDatas_adpt.get(position).name);
                        holder.txtDesc.setText(mosqueDatas_adpt.get(position).vicinity);
                        // The stored distance is in kilometres. The miles branch multiplies by
                        // 0.621371, so 5.00 km shows as 3.11 miles.
                        if (mosqueDatas_adpt.get(position).distantce != null) {
                            float dist = Float.parseFloat(mosqueDatas_adpt.get(position).distantce);
                            if (km_mile == ConstantData.Unit_Dist_KM) {
                                holder.txtDistance.setText(String.format("%.2f", dist) + " " + getString(R.string.str_km));
                            } else {
                                holder.txtDistance.setText(String.format("%.2f", (float) (dist * 0.621371)) + " " + getString(R.string.str_miles));
                            }
                        }

                        // The listener captures this bind's position. It logs a page visit for the
                        // category, then opens FinderDetailScreen for a named place, passing its
                        // reference and coordinates. The unnamed load-more entry instead fetches
                        // the next page with nextPageToken around ConstantData.currentLocation.
                        holder.linearMain_RowMosque.setOnClickListener(v -> {
                            if (category_name.equals(getString(R.string.fitness_center))) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("finder_list_type", "Fitness Center");
                                FBAnalytics.onFirebaseEventLog(activity, "finder_list_page_visit", bundle2);
                            } else if (category_name.equals(getString(R.string.gym_near_by))) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("finder_list_type", "Gym Near By");
                                FBAnalytics.onFirebaseEventLog(activity, "finder_list_page_visit", bundle2);
                            } else if (category_name.equals(getString(R.string.wieght_loss))) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("finder_list_type", "Weight Loss Center");
                                FBAnalytics.onFirebaseEventLog(activity, "finder_list_page_visit", bundle2);
                            }
                            if (((mosqueDatas_Ads.get(position).name != null) && mosqueDatas_Ads.get(position).name.length() > 0)) {
                                Intent mosqueIntent = new Intent(getActivity(),
                                        FinderDetailScreen.class);
                                mosqueIntent.putExtra("Reference",
                                        mosqueDatas_Ads.get(position).reference);
                                mosqueIntent.putExtra("Lat1", mosqueDatas_Ads
                                        .get(position).latLng.latitude);
                                mosqueIntent.putExtra("Lon1", mosqueDatas_Ads
                                        .get(position).latLng.longitude);
                                activity.startActivity(mosqueIntent);
                            } else {
                                try {
                                    if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                                        new MosqueTask(ConstantData.currentLocation,
                                                radius, true, nextPageToken).execute();
                                        txtNoData.setVisibility(View.GONE);
                                    } else {
                                        ViewUtils.showAlertDialog_InterNet(getActivity());
                                    }
                                } catch (Exception e) {
                                    AppLog.e(" Exception " + e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        AppLog.e(" Exception " + e);
                    }
                    break;
                // The footer needs no binding. Its layout holds the powered_by_google image.
                case 3:
                    MyFooterViewHolder footerViewHolder = (MyFooterViewHolder) viewHolder;
                    break;
            }
        }

        /**
         * Picks the layout by view type. For type 0 the row layout is inflated when the first
         * entry of the fragment's mosqueDatas has a name, because viewType is 0 in that branch.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View view = null;
            switch (viewType) {
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_ad, parent, false);
                    vh = new MyViewHolderAds(view);
                    break;
                case 0:
                    view = mosqueDatas.get(viewType).name != null && mosqueDatas.get(viewType).name.length() > 0 ?
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.row_places, parent, false) : view;
                    vh = new MyViewHolder(view);
                    break;
                case 3:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_footer, parent, false);
                    vh = new MyFooterViewHolder(view);
                    break;
            }
            return vh;
        }

        @Override
        public void onClick(View v) {
            int position = lstMosque.getChildLayoutPosition(v);
        }

        /**
         * Holds the text and image views for one place row. Binding sets the name, vicinity,
         * distance and category icon through it.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final LinearLayout linearMain_RowMosque;
            private final TextView txtName;
            private final TextView txtDesc;
            private final TextView txtDistance;
            private final ImageView img_mosque;

            public MyViewHolder(View itemView) {
                super(itemView);
                linearMain_RowMosque = (LinearLayout) itemView.findViewById(R.id.linearMain_RowMosque);
                txtName = (TextView) itemView.findViewById(R.id.txtName);
                txtDesc = (TextView) itemView.findViewById(R.id.txtVicinity);
                txtDistance = (TextView) itemView.findViewById(R.id.txtDistance);
                img_mosque = (ImageView) itemView.findViewById(R.id.img_mosque);
                // The compass view is kept in the fragment field rather than in the holder.
                // onBindViewHolder tags the row's own compass view.
                img = (ImageView) itemView.findViewById(R.id.imageView_compass);
            }
        }

        /**
         * Holds the container that AppAdmob fills with a native ad for a null entry.
         */
        public class MyViewHolderAds extends RecyclerView.ViewHolder {
            public LinearLayout medium_rectangle_view;
            public LinearLayout ll_native_ads_main;

            public MyViewHolderAds(View itemView) {
                super(itemView);
                medium_rectangle_view = (LinearLayout) itemView.findViewById(R.id.medium_rectangle_view);
                ll_native_ads_main = (LinearLayout) itemView.findViewById(R.id.ll_native_ads_main);
            }
        }

        /**
         * Footer row holding the powered_by_google image.
         */
        public class MyFooterViewHolder extends RecyclerView.ViewHolder {
            private final ImageView powered_by_google;

            public MyFooterViewHolder(View itemView) {
                super(itemView);
                powered_by_google = (ImageView) itemView.findViewById(R.id.powered_by_google);
            }
        }
    }


    /**
     * Wraps a Dialog built elsewhere so the fragment manager can show it. setDialog must be called
     * before the fragment is shown, because onCreateDialog returns whatever mDialog holds.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        // Field to contain the error dialog
        private Dialog mDialog = null;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return mDialog;
        }
    }
}
