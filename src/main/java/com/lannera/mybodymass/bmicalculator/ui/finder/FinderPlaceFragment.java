/*
 * Shows nearby places for one category (searched as fitness centres, gyms or weight-loss centres)
 * around the device's location, sorted by distance and mixed with ad rows, each row having a
 * compass arrow that turns toward its place. A location fix arrives by three routes: the fused
 * provider's last fix after the Play services client connects, fused updates, and platform GPS or
 * network updates through MapListener. Each route stores the fix and, while flag is false, calls
 * getData, which starts one MosqueTask. The task downloads and parses a page in the background and
 * hands it to loadMoreData, which merges, sorts, inserts ad slots and installs a new
 * CustomMosqueAdapter. Filtered accelerometer and magnetometer readings drive onSensorChanged,
 * which rotates the compass image of every visible row.
 */
package com.lannera.mybodymass.bmicalculator.ui.finder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.finder.model.PlaceData;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.Util;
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

public class FinderPlaceFragment extends Fragment
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, SensorEventListener {
    /**
     * Request code passed to startResolutionForResult when the Play services connection fails with
     * a resolution.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Static buffers shared by every instance of this fragment: mag and grav keep the last
     * filtered sensor readings, and rotation and orientation receive the output of
     * getRotationMatrix and getOrientation.
     */
    private static final float[] mag = new float[3];
    private static final float[] grav = new float[3];
    private static final float[] rotation = new float[9];
    private static final float[] orientation = new float[3];
    /**
     * Device azimuth in degrees, recomputed for each row inside onSensorChanged.
     */
    private static double floatBearing;
    private static float[] smoothed = new float[3];
    /**
     * Per-row compass state indexed by adapter position: degree is the bearing to the place, and
     * bear_degree and bearing are the arrow angle (azimuth minus bearing, cut to whole degrees);
     * getItemCount reallocates these arrays.
     */
    public float[] degree, bear_degree;
    public int[] bearing;
    GoogleApiClient mGoogleApiClient;
    Location endingLocation;
    /**
     * Device latitude and longitude copied in getData and used as the compass starting point.
     */
    double Long2, lat1;
    /**
     * Search radius in metres, set by getData from the selected radius index; 10000 matches index
     * 4.
     */
    private int radius = 10000;
    /**
     * Becomes true once getData has launched its first fetch; after that, getData and every
     * location callback that calls it start nothing further.
     */
    private boolean flag = false;
    private Location mLocation = null;
    /**
     * Radius indices: the current one comes from the "radius" preference in onResume, and the last
     * one records the index in use when a fetch was prepared, so onResume calls getData only when
     * they differ.
     */
    private int lastSelectedRadius = -1;
    private int currentSelectedRadius = 4;
    private int lastSelectedDistance = -1;
    private RecyclerView lstMosque;
    private TextView txtNoData;
    LocationRequest mLocationRequest = new LocationRequest();
    Location startingLocation = new Location("starting point");
    private boolean isListTouched = false;
    private RotateAnimation ra;
    private SensorManager mSensorManager;
    private Sensor sensorAccelerometer;
    private Sensor sensorMagneticField;
    /**
     * Angle each row's arrow was last rotated to, used as the start angle of that row's next
     * RotateAnimation.
     */
    private float[] currentDegree;
    private ImageView img; //navigation compass
    /**
     * List behind the adapter: places plus null entries that become ad rows, always ending with
     * one extra null.
     */
    private ArrayList<PlaceData> mosqueDatas_Ads;
    /**
     * Fixed to kilometres, so onBindViewHolder always takes its kilometre branch.
     */
    private final int km_mile = ConstantData.Unit_Dist_KM;
    /**
     * Token for the next result page from the latest response, or null when there is none.
     */
    private String nextPageToken;
    /**
     * Places sorted by distance, with an empty PlaceData placeholder appended at the end while a
     * further page exists.
     */
    private ArrayList<PlaceData> mosqueDatas;
    private CustomMosqueAdapter customMosqueAdapter;

    /**
     * Set when onCreateView had to ask for location permission, so that MapListener's first fix
     * afterwards starts one fetch directly.
     */
    private boolean isPermissionRequested = false;

    /**
     * Kept in a field so onDestroyView can remove the same listener instance that getLocation
     * registered.
     */
    private final MapListener mapListener = new MapListener();

    /**
     * Category title from the arguments, compared against string resources to choose the search
     * request, the row icon and the analytics label.
     */
    private String category_name = "";

    /**
     * Loads shared settings into ConstantData before any fetch: the ad-removal flag, the places
     * key and the native ad frequency, which defaults to "5" and is parsed later in loadMoreData.
     * It also looks up the two sensors the compass needs; their listeners are registered in
     * onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        ConstantData.placeApiKey = ConstantData.bmiSharedPreference.getString("place_api_key_android");
        AppAdmob.nativeAdFrequency = ConstantData.bmiSharedPreference.getString("android_admob_native_frequency", String.valueOf(5));

        // Without arguments, category_name stays empty and matches no category, so no search
        // branch is chosen.
        Bundle bundle = getArguments();
        if (bundle != null) {
            category_name = bundle.getString("cat_name");
        }

        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Recolouring the status bar is wrapped so that a failure is only logged and does not stop
        // setup.
        try {
            /*Change Statusbar Color*/
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * Accuracy changes are ignored; only the readings in onSensorChanged are used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Builds the Play services client with this fragment as its callbacks, prepares the fused
     * request, and then either asks for permission or starts platform updates. The client is
     * connected only later in onStart, so onConnected runs after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.place_list, container, false);

        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // High-accuracy fused updates with a 10 s interval and a 30 s fastest interval;
        // startLocationUpdate passes this request.
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(30000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mosqueDatas = new ArrayList<>();

        // Without permission, the request is made and the flag is set; the answer arrives in
        // onRequestPermissionsResult, which calls getLocation itself.
        if (!hasPermissions(ConstantData.LOCATION_requiredPermissions)) {
            check_location_permission();
            isPermissionRequested = true;
        } else
            getLocation();

        txtNoData = (TextView) view.findViewById(R.id.txtNoData);
        lstMosque = (RecyclerView) view.findViewById(R.id.lstMosque);

        return view;
    }

    /**
     * Connecting here leads to onConnected or onConnectionFailed; onStop disconnects, so each
     * return to the started state connects again.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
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
     * Removes the platform listener registered by getLocation; fused updates were already removed
     * in onPause.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(mapListener);
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * Runs once the client connects. With internet access it reads the fused provider's last fix,
     * stores its coordinates in preferences and, if no fetch has started, calls getData. Fused
     * updates are requested afterwards in every case, so onLocationChanged can still supply a fix
     * when the last one is null.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        boolean isInternetAvailable = ConstantData.isInternetConnectionAvailable(getActivity());

        if (isInternetAvailable) {
            try {
                mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                if (mLocation != null) {
                    ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
                    ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());

                    // Recording the index here keeps onResume from treating the current radius as
                    // a change.
                    lastSelectedRadius = currentSelectedRadius;
                    if (!flag)
                        getData();
                }

            } catch (SecurityException e) {
                Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
            }
        } else
            ViewUtils.showAlertDialog_InterNet(getActivity());

        startLocationUpdate();
    }

    /**
     * Registers this fragment for fused updates with mLocationRequest; without permission, the
     * SecurityException is logged and no updates arrive.
     */
    private void startLocationUpdate() {
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } catch (SecurityException e) {
            Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
        }
    }

    /**
     * Collects whichever of fine and coarse location is not granted and requests them under code
     * 102, which onRequestPermissionsResult handles. Both branches send the same request, so the
     * rationale results gathered in permissionsNeeded do not change what is asked. When both
     * permissions are granted, nothing is requested.
     */
    private void check_location_permission() {
        List<String> permissionsNeeded = new ArrayList<>();
        final List<String> permissionsList = new ArrayList<>();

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
     * Adds the permission to the list only when it is not granted. Returns true when it is
     * granted, or when it is not granted and the system says a rationale should be shown; false
     * means not granted with no rationale.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission((getActivity()), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
        }
        return true;
    }

    /**
     * Returns true only when every listed permission is granted; an empty list yields true.
     */
    public boolean hasPermissions(String... permissions) {

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Handles request code 102. Both permissions start as granted in the map, and only those
     * present in the result overwrite them, so a permission that was already granted and not asked
     * again still counts. For example, if only fine location was asked for and granted, coarse
     * keeps its default and the fetch branch runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 102:
                Map<String, Integer> map = new HashMap<>();
                map.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                map.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    map.put(permissions[i], grantResults[i]);
                }

                if (map.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && map.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (mLocation != null) {
                            // A location is already known, so the fetch runs in load-more mode
                            // when a page token exists.
                            MosqueTask task = new MosqueTask(mLocation, radius, nextPageToken != null, nextPageToken);
                            task.execute();
                        } else {
                            // No fix is known yet: try the fused provider's last fix with the same
                            // steps as onConnected, then start platform updates in any case.
                            try {
                                mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                if (mLocation != null) {
                                    ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
                                    ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());

                                    lastSelectedRadius = currentSelectedRadius;
                                    if (!flag)
                                        getData();
                                }
                            } catch (SecurityException e) {
                                Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
                            }

                            // Platform updates start here even when the fused fix succeeded; with
                            // isPermissionRequested still set, MapListener's first fix also runs a
                            // MosqueTask.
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
     * Prepares and starts the first page fetch, and does nothing once flag is set. It maps the
     * radius index to metres, publishes the fix to ConstantData for the task and the compass, and
     * launches a MosqueTask only when it has a location and a connection.
     */
    private void getData() {
        if (!flag) {
            // Index to metres: 1→1000, 2→2000, 3→5000, 4→10000, 5→20000, 6→50000; any other index
            // leaves radius unchanged.
            switch (currentSelectedRadius) {
                case 1:
                    radius = 1000;
                    break;

                case 2:
                    radius = 2000;
                    break;
                case 3:
                    radius = 5000;
                    break;

                case 4:
                    radius = 10000;
                    break;

                case 5:
                    radius = 20000;
                    break;

                case 6:
                    radius = 50000;
                    break;

                default:

                    break;
            }

            if (mLocation != null) {
                lastSelectedRadius = currentSelectedRadius;
                // ConstantData.currentLocation is the origin MosqueTask measures each place's
                // distance from, so it must be set before the task runs.
                ConstantData.currentLocation = mLocation;
                ConstantData.currentLat = mLocation.getLatitude();
                ConstantData.currentLng = mLocation.getLongitude();

                /* Compass navigation */
                lat1 = mLocation.getLatitude();
                Long2 = mLocation.getLongitude();

                try {
                    if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                        MosqueTask task = new MosqueTask(mLocation, radius, false, null);
                        task.execute();
                        txtNoData.setVisibility(View.GONE);
                        // Set only after the launch, so a missing location or connection leaves
                        // getData able to try again on the next call.
                        flag = true;
                    } else
                        ViewUtils.showAlertDialog_InterNet(getActivity());
                } catch (Exception e) {
                    AppLog.e(" Exception " + e);
                }
            } else
                Log.d("ShowMapActivity", "Cannot get location");
        }
    }

    /**
     * Stops the compass and fused updates while the fragment is not in front. onResume registers
     * the sensors again, but fused updates are requested again only from onConnected.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            /* Compass Navigation Start */
            mSensorManager.unregisterListener(this, sensorAccelerometer);
            mSensorManager.unregisterListener(this, sensorMagneticField);
            mSensorManager.unregisterListener(this);
            /* Compass Navigation End */

            stopLocationUpdate();
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * A failed removal is logged and ignored.
     */
    private void stopLocationUpdate() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, (com.google.android.gms.location.LocationListener) this);
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * Starts the Play services resolution flow when the result has one, using the request code
     * field; a result without a resolution is not handled further here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getActivity(), CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Fused update callback: stores the fix and, until the first fetch has started, tries getData
     * with it.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
        ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
        ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());

        if (!flag)
            getData();
    }

    /**
     * Registers MapListener with the platform GPS provider, and also with the network provider
     * when GPS is off. When both providers are off, it first shows the settings alert but still
     * registers for GPS updates.
     */
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        try {
            if (!gps_enabled && !network_enabled) {
                show_alert();
            }
            try {
                // minTime 3 ms and minDistance 0 deliver practically every fix. Each call
                // registers the same kept MapListener, which onDestroyView removes.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3, 0, mapListener);
            } catch (SecurityException e) {
                Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
            }
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }

        // The network provider is registered only when GPS is off; with GPS on, this listener gets
        // fixes from GPS alone.
        if (!gps_enabled) {
            try {
                try {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3, 0, mapListener);
                } catch (SecurityException e) {
                    Log.e("PERMISSION_EXCEPTION", "PERMISSION_NOT_GRANTED");
                }
            } catch (Exception e) {
                AppLog.e(" Exception " + e);
            }
        }
    }

    /**
     * Alert that offers the location source settings screen; Cancel only dismisses it.
     */
    public void show_alert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("");
        dialog.setMessage(getResources().getString(R.string.Location_service_is_not_enabled));
        dialog.setPositiveButton(getResources().getString(R.string.action_settings), (paramDialogInterface, paramInt) -> {
            switch (paramInt) {
                case Dialog.BUTTON_POSITIVE:
                    try {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e) {
                        AppLog.e(" Exception " + e);
                    }
                    break;

                default:
                    break;
            }
        });
        dialog.setNeutralButton(getResources().getString(R.string.str_Cancel), (paramDialogInterface, paramInt) -> {

        });
        dialog.create().show();
    }

    /* Compass Navigation Start */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Runs only once an adapter exists. Each reading is low-pass filtered into grav or mag, a
        // rotation matrix is built from both, and the compass image of each visible row is rotated
        // toward its place relative to the device heading. A failure in one row is caught, so the
        // remaining rows are still processed.
        if (customMosqueAdapter != null) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // The filters are applied by calling the filter method and passing in the current event values and the previous ones
                    // This filter will return a smoothed set of motion values.
                    smoothed = LowPassFilter.filter(event.values, grav);
                    // The smoothed values are copied back so the next reading of this sensor is
                    // filtered against them.
                    grav[0] = smoothed[0];
                    grav[1] = smoothed[1];
                    grav[2] = smoothed[2];
                    break;

                case Sensor.TYPE_MAGNETIC_FIELD:
                    // Get a local copy of the raw magnetic values from the device sensor.
                    smoothed = LowPassFilter.filter(event.values, mag);
                    mag[0] = smoothed[0];
                    mag[1] = smoothed[1];
                    mag[2] = smoothed[2];
                    break;

                default:
                    break;
            }

            // When this is false, no row is rotated on this reading.
            final boolean rotationOK = SensorManager.getRotationMatrix(rotation, null, grav, mag);

            if (!isListTouched) {
                // Child indices count visible views, not adapter positions; the adapter position
                // comes from the tag that onBindViewHolder sets.
                int count = lstMosque.getChildCount();
                for (int i = 0; i < count; i++) {
                    try {
                        // The child at ConstantData.start_position_ads is skipped.
                        if (i != ConstantData.start_position_ads) {
                            View child = lstMosque.getChildAt(i);
                            img = (ImageView) child.findViewById(R.id.imageView_compass);
                            if (img != null) {
                                // Rows without a compass image are skipped; the image's tag holds
                                // the adapter position as text.
                                int position = Integer.parseInt(img.getTag().toString());
                                // Rows whose place has no name are not rotated.
                                if (rotationOK && !TextUtils.isEmpty(mosqueDatas_Ads.get(position).name) && mosqueDatas_Ads.get(position).name.length() > 0) {
                                    SensorManager.getOrientation(rotation, orientation);

                                    // orientation[0] is the azimuth in radians; in degrees, 0
                                    // means the top of the device points to magnetic north.
                                    floatBearing = orientation[0];
                                    floatBearing = Math.toDegrees(floatBearing);

                                    startingLocation.setLatitude(lat1);
                                    startingLocation.setLongitude(Long2);

                                    endingLocation = new Location("Network provider");
                                    endingLocation.setLatitude(mosqueDatas_Ads.get(position).latLng.latitude);
                                    endingLocation.setLongitude(mosqueDatas_Ads.get(position).latLng.longitude);

                                    // bearingTo gives the initial bearing from the device to the
                                    // place, in degrees east of true north.
                                    degree[position] = startingLocation.bearingTo(endingLocation);

                                    bear_degree[position] = (float) floatBearing;
                                    // Worked example: an azimuth of 30° and a bearing of 75° give
                                    // 30 − 75 = −45, stored as the int −45; the animation target
                                    // is then +45°, turning the arrow 45° clockwise toward the
                                    // place.
                                    bear_degree[position] = bear_degree[position] - degree[position];
                                    bear_degree[position] = bearing[position] = (int) bear_degree[position];

                                    // The rotation is about the view's centre and starts from the
                                    // last angle stored for this row, so each reading continues
                                    // from where the arrow was.
                                    ra = new RotateAnimation(-currentDegree[position], -bear_degree[position], Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                                    ra.setInterpolator(new LinearInterpolator());
                                    // A 1 ms, endlessly repeating animation with fill-after holds
                                    // the arrow at the new angle until the next reading replaces
                                    // it.
                                    ra.setDuration(1);
                                    ra.setFillAfter(true);
                                    ra.setFillEnabled(true);
                                    ra.setRepeatCount(Animation.INFINITE);

                                    img.startAnimation(ra);
                                    // Stored for this row so that its next animation starts here.
                                    currentDegree[position] = bear_degree[position];
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception Get List:", e.toString());
                    }
                }
            }
        }
    }

    /* Compass Navigation */

    private void loadMoreData(ArrayList<PlaceData> mosqueDatas, String _token, boolean isLoadMore) {
        // Applies one fetched page to the list, on the main thread from onPostExecute. In
        // load-more mode, the previous page's trailing placeholder is dropped and the new places
        // are appended; otherwise the page replaces the list. The merged list is sorted by
        // distance, a placeholder is appended when another page exists, ad slots are interleaved,
        // and a new adapter is installed.
        isListTouched = false;

        // Saved so that the next load-more request, from a placeholder click or from MapListener,
        // sends this token.
        nextPageToken = _token;

        if (isLoadMore) {
            // Removes the placeholder added at the end on the previous call; the list must not be
            // empty here.
            FinderPlaceFragment.this.mosqueDatas.remove(FinderPlaceFragment.this.mosqueDatas.size() - 1);

            for (int i = 0; i < mosqueDatas.size(); i++)
                FinderPlaceFragment.this.mosqueDatas.add(mosqueDatas.get(i));

        } else {
            FinderPlaceFragment.this.mosqueDatas = mosqueDatas;
        }

        // Sorting the whole merged list keeps earlier and later pages in one distance order; every
        // entry needs a distance string that can be parsed.
        Collections.sort(FinderPlaceFragment.this.mosqueDatas, new DistanceComparator());

        // Added after sorting so that the placeholder stays last.
        if (_token != null)
            FinderPlaceFragment.this.mosqueDatas.add(new PlaceData());

        mosqueDatas_Ads = new ArrayList<>();

        for (int i = 0; i < FinderPlaceFragment.this.mosqueDatas.size(); i++) {
            if (!ConstantData.adRemoveFlag) {
                // Worked example with frequency 5 and 12 places plus a placeholder (13 entries):
                // nulls go in before indices 5 and 10, and a trailing null follows, giving 16
                // entries and 17 adapter rows with the footer. With ads removed, no inner nulls
                // are added.
                if (i > 0 && (i % Integer.parseInt(AppAdmob.nativeAdFrequency)) == 0) {
                    Log.e("i ", "" + i);
                    mosqueDatas_Ads.add(null);
                }
            }
            mosqueDatas_Ads.add(FinderPlaceFragment.this.mosqueDatas.get(i));
        }

        // This trailing null is added even with ads removed, so the list always ends in a type-2
        // row before the footer.
        mosqueDatas_Ads.add(null);

        // A new adapter is built each time; getItemCount reallocates the compass arrays, and
        // onSensorChanged starts rotating arrows once this is non-null.
        customMosqueAdapter = new CustomMosqueAdapter(getActivity(), mosqueDatas_Ads);
        lstMosque.setHasFixedSize(true);
        lstMosque.setLayoutManager(new LinearLayoutManager(getActivity()));
        lstMosque.setItemAnimator(new DefaultItemAnimator());
        lstMosque.setAdapter(customMosqueAdapter);

        // The no-data text depends on the merged place list, which includes the placeholder when a
        // further page exists.
        if (mosqueDatas_Ads != null && FinderPlaceFragment.this.mosqueDatas.size() <= 0) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }

        customMosqueAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches one page of places for the current category off the main thread. The constructor
     * selects a first-page or a load-more request, doInBackground builds the URL, downloads the
     * response and parses it into the task's own fields, and onPostExecute passes those fields to
     * loadMoreData. A progress dialog stays up for the whole fetch.
     */
    public class MosqueTask extends AsyncTask<Void, Void, List<PlaceData>> {
        private final boolean isLoadMore;
        private final Location location;
        /**
         * Holds the token to request in load-more mode; a successful response then overwrites it
         * with the token of the following page.
         */
        private String nextPageToken = null;
        private PlaceData mosqueData;
        /**
         * Starts empty, so a failed request or a status other than OK still delivers an empty page
         * to loadMoreData.
         */
        private ArrayList<PlaceData> mosqueDatas = new ArrayList<>();
        private ProgressDialog dialog;

        /**
         * isLoadMore selects the page-token form of the request, and nextPageToken names the page
         * to ask for in that mode.
         */
        public MosqueTask(Location location, int radius, boolean isLoadMore, String nextPageToken) {
            this.isLoadMore = isLoadMore;
            this.location = location;
            this.nextPageToken = nextPageToken;
        }

        /**
         * The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
         * dismisses it.
         */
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
         * Selects the request for category_name, swaps in the page-token form when loading more,
         * and calls Util.openUrl. On status OK, each entry of results becomes a PlaceData with its
         * distance from ConstantData.currentLocation. Any exception stops parsing, keeping
         * whatever entries were added so far.
         */
        @Override
        protected List<PlaceData> doInBackground(Void... params) {
            String str_places = "";
            String requestUrl = null;

            try {
                // The stored coordinates are read with the task's own coordinates as the fallback
                // argument; only the nearby search uses them.
                if (location != null) {
                    ConstantData.dbl_value_Latitude = ConstantData.bmiSharedPreference.getDouble_to_Long("Latitude", location.getLatitude());
                    ConstantData.dbl_value_Longitude = ConstantData.bmiSharedPreference.getDouble_to_Long("Longitude", location.getLongitude());
                }
            } catch (Exception e) {
                Log.e("doInBackground :", "" + e);
            }

            try {

                // Three categories map to three searches: fitness and weight loss use text search
                // around the task's location, while the gym category uses nearby search ranked by
                // distance from the stored coordinates. Any other category leaves requestUrl null.
                if (category_name.equals(getString(R.string.fitness_center))) {
                    str_places = "fitness+center";
                    requestUrl = String.format(Locale.ENGLISH, ConstantData.placesApiHost + "/maps/api/place/textsearch/json?query=fitness+center&key=%s&location=%.6f,%.6f&type=gym", ConstantData.placeApiKey, location.getLatitude(), location.getLongitude());

                } else if (category_name.equals(getString(R.string.gym_near_by))) {
                    str_places = "gym";
                    // Locale.ENGLISH keeps a decimal point in the %.6f coordinates whatever the
                    // device locale.
                    requestUrl = String.format(Locale.ENGLISH, ConstantData.placesApiHost + "/maps/api/place/nearbysearch/json?location=%.6f,%.6f&types=%s&sensor=false&key=%s&language=%s&rankby=distance", ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, str_places, ConstantData.placeApiKey, ConstantData.language);
                } else if (category_name.equals(getString(R.string.wieght_loss))) {
                    str_places = "weight+loss+center";
                    requestUrl = String.format(Locale.ENGLISH, ConstantData.placesApiHost + "/maps/api/place/textsearch/json?query=weight+loss+center&key=%s&location=%.6f,%.6f&type=gym", ConstantData.placeApiKey, location.getLatitude(), location.getLongitude());
                }

                Log.e("str_places", str_places);

                // Load-more mode replaces the whole URL with the page-token form of the same search.
                if (isLoadMore && requestUrl != null && requestUrl.contains("/textsearch/"))
                    requestUrl = String.format(Locale.ENGLISH, ConstantData.placesApiHost + "/maps/api/place/textsearch/json?pagetoken=%s&key=%s", nextPageToken, ConstantData.placeApiKey);
                else if (isLoadMore)
                    requestUrl = String.format(Locale.ENGLISH, ConstantData.placesApiHost + "/maps/api/place/nearbysearch/json?pagetoken=%s&location=%.6f,%.6f&types=%s&sensor=false&key=%s&language=%s&rankby=distance", nextPageToken, location.getLatitude(), location.getLongitude(), str_places, ConstantData.placeApiKey, ConstantData.language);

                // The API key is masked so it does not end up in the log
                Log.e("requestUrl", TextUtils.isEmpty(ConstantData.placeApiKey) ? requestUrl : requestUrl.replace(ConstantData.placeApiKey, "***"));

                // A blocking call on this background thread; a null or empty result skips parsing.
                String result = Util.openUrl(requestUrl, "GET", null);
                Log.e("RESULT", result);

                if (result != null && !TextUtils.isEmpty(result)) {
                    JSONObject jresponse = new JSONObject(result);
                    String status = jresponse.getString("status");
                    // Any other status leaves mosqueDatas as the empty list it started with.
                    if (status.equalsIgnoreCase("OK")) {
                        mosqueDatas = new ArrayList<>();

                        // A missing token ends paging, and loadMoreData then appends no
                        // placeholder.
                        if (jresponse.has("next_page_token")) {
                            nextPageToken = jresponse.getString("next_page_token");
                        } else
                            nextPageToken = null;

                        // Each result is copied field by field; a field absent from the JSON stays
                        // at its PlaceData default.
                        JSONArray responseJsonArr = jresponse.getJSONArray("results");
                        for (int k = 0; k < responseJsonArr.length(); k++) {
                            final JSONObject jObjStudent = responseJsonArr.getJSONObject(k);

                            mosqueData = new PlaceData();

                            if (jObjStudent.has("geometry")) {
                                final JSONObject jObjCountry = jObjStudent.getJSONObject("geometry");
                                if (jObjCountry.has("location")) {
                                    final JSONObject jObjCityInfo = jObjCountry.getJSONObject("location");
                                    if (jObjCityInfo.has("lat") && jObjCityInfo.has("lng"))
                                        mosqueData.latLng = new LatLng(jObjCityInfo.getDouble("lat"), jObjCityInfo.getDouble("lng"));
                                }
                            }

                            if (jObjStudent.has("icon")) {
                                mosqueData.icon = jObjStudent.getString("icon");
                            }


                            if (jObjStudent.has("id")) {
                                mosqueData.id = jObjStudent.getString("id");
                            }

                            if (jObjStudent.has("name")) {
                                mosqueData.name = jObjStudent.getString("name");
                            }

                            if (jObjStudent.has("rating")) {
                                mosqueData.rating = jObjStudent.getString("rating");
                            }

                            if (jObjStudent.has("reference")) {
                                mosqueData.reference = jObjStudent.getString("reference");
                            }

                            if (jObjStudent.has("types")) {
                                mosqueData.types = jObjStudent.getString("types");
                            }

                            // vicinity is used when present, and formatted_address is the fallback
                            // when it is absent.
                            if (jObjStudent.has("vicinity")) {
                                mosqueData.vicinity = jObjStudent.getString("vicinity");
                            } else if (jObjStudent.has("formatted_address")) {
                                mosqueData.vicinity = jObjStudent.getString("formatted_address");
                            }

                            try {
                                // The copy keeps the provider of currentLocation and replaces only
                                // its coordinates. If currentLocation or latLng is null, the
                                // distance stays unset and the error is logged.
                                Location _location = new Location(ConstantData.currentLocation);
                                _location.setLatitude(mosqueData.latLng.latitude);
                                _location.setLongitude(mosqueData.latLng.longitude);

                                // Metres become kilometres with two decimals in English number
                                // format, for example 1534 m → "1.53". The comparator and
                                // onBindViewHolder parse this back with Float.
                                mosqueData.distantce = "" + String.format(Locale.ENGLISH, "%.2f", ConstantData.currentLocation.distanceTo(_location) / 1000f);
                            } catch (Exception e) {
                                AppLog.e(" Exception " + e);
                            }

                            // The entry is added even when the distance step failed.
                            mosqueDatas.add(mosqueData);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Error Retrieving:- ", e.toString());
            }
            // onPostExecute does not read this value; it uses the task's mosqueDatas and
            // nextPageToken fields instead.
            return mosqueDatas_Ads;
        }

        @Override
        protected void onPostExecute(List<PlaceData> result) {
            super.onPostExecute(result);
            try {
                if (dialog != null)
                    dialog.dismiss();
            } catch (Exception e) {
                Log.e("Dialog dismiss error :", "" + e);
            }

            try {
                // Passes the parsed page, the new token and the mode; an exception while merging
                // is only logged.
                FinderPlaceFragment.this.loadMoreData(mosqueDatas, nextPageToken, isLoadMore);
            } catch (Exception e) {
                AppLog.e(" Exception " + e);
            }
        }
    }

    /**
     * Registers both compass sensors at game rate, then rereads the radius preference. An index
     * different from the last one used calls getData, which does nothing once a fetch has started.
     * The distance preference is only remembered, and super.onResume runs last.
     */
    @Override
    public void onResume() {
        mSensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, sensorMagneticField, SensorManager.SENSOR_DELAY_GAME);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String s = preferences.getString("radius", "4");

        // The preference is stored as text such as "4"; Integer.parseInt throws on text that is
        // not a number.
        currentSelectedRadius = Integer.parseInt(s);
        if (currentSelectedRadius != lastSelectedRadius)
            getData();

        s = preferences.getString("distance", "1");

        int distance = Integer.parseInt(s);
        if (distance != lastSelectedDistance)
            lastSelectedDistance = distance;

        // Resets the touch flag so the compass loop in onSensorChanged runs.
        isListTouched = false;

        super.onResume();
    }

    /**
     * Shows whatever Dialog was passed to setDialog, so setDialog must be called before the
     * fragment is shown.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private Dialog mDialog = null;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return mDialog;
        }
    }

    /**
     * Platform location listener registered by getLocation. Each fix updates
     * ConstantData.currentLocation, mLocation and the stored coordinates. The first fix after a
     * permission request also starts a MosqueTask, in load-more mode when a token exists.
     */
    public class MapListener implements android.location.LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                ConstantData.currentLocation = loc;
                mLocation = loc;

                ConstantData.bmiSharedPreference.putDouble_to_Long("Latitude", mLocation.getLatitude());
                ConstantData.bmiSharedPreference.putDouble_to_Long("Longitude", mLocation.getLongitude());

                if (isPermissionRequested) {
                    // Cleared before the launch so that later fixes do not start more tasks.
                    isPermissionRequested = false;
                    MosqueTask task = new MosqueTask(mLocation, radius, nextPageToken != null, nextPageToken);
                    task.execute();
                }
            }
        }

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
     * Orders places by ascending distance parsed from their text. For example, "9.80" sorts before
     * "10.20", which plain text comparison would reverse.
     */
    public class DistanceComparator implements Comparator<PlaceData> {
        @Override
        public int compare(final PlaceData master, final PlaceData details) {
            return Float.valueOf(master.distantce).compareTo(Float.valueOf(details.distantce));
        }
    }

    /**
     * Binds the adapter list: null entries become ad rows, other entries become place rows, and
     * one footer row is added past the end. Clicking a named place opens its detail screen, and
     * clicking a row without a name fetches the next page.
     */
    public class CustomMosqueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        private final LayoutInflater layoutInflater;
        private ArrayList<PlaceData> mosqueDatas_adpt;
        private Activity activity;

        public CustomMosqueAdapter() {
            layoutInflater = (LayoutInflater) FinderPlaceFragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public CustomMosqueAdapter(ArrayList<PlaceData> lst) {
            layoutInflater = (LayoutInflater) FinderPlaceFragment.this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mosqueDatas_adpt = lst;
        }

        /**
         * Used by loadMoreData. The activity is needed later for analytics and for starting the
         * detail screen; the other constructors leave it null.
         */
        public CustomMosqueAdapter(Activity activity, ArrayList<PlaceData> lst) {
            layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mosqueDatas_adpt = lst;
            this.activity = activity;
        }

        /**
         * Reports one row more than the list, for the footer. Each call also reallocates the
         * compass arrays at that size, so the angles kept in currentDegree restart from zero;
         * degree is reallocated only when the list is non-empty.
         */
        @Override
        public int getItemCount() {
            if (mosqueDatas_adpt.size() > 0)
                degree = new float[mosqueDatas_adpt.size() + 1];
            bear_degree = new float[mosqueDatas_adpt.size() + 1];
            currentDegree = new float[mosqueDatas_adpt.size() + 1];
            bearing = new int[mosqueDatas_adpt.size() + 1];

            return mosqueDatas_adpt.size() + 1;
        }

        /**
         * View types: 0 for a place, 2 for a null entry shown as an ad slot, 3 for the footer at
         * the position equal to the list size.
         */
        @Override
        public int getItemViewType(int position) {
            if (position < mosqueDatas_adpt.size()) {
                if (mosqueDatas_adpt.get(position) == null)
                    return 2;
                return 0;
            } else {
                return 3;
            }
        }

        @Override
        public void onClick(View v) {
            int itemPosition = lstMosque.getChildLayoutPosition(v);
        }

        /**
         * Fills a row according to its type. A place row gets the category icon, its adapter
         * position as the compass tag, its name, address and distance, and a click handler. A
         * failure is logged, which can leave the row without its click handler.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int dataViewType = holder.getItemViewType();
            switch (dataViewType) {
                case 3:
                    final MyFooterViewHolder holder_finder = (MyFooterViewHolder) holder;
                    break;
                case 2:
                    // Ad content is filled only while ads are not removed; otherwise the row is
                    // left empty.
                    if (!ConstantData.adRemoveFlag) {
                        try {
                            final MyViewHolderAds holderAds = (MyViewHolderAds) holder;
                            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), holderAds.medium_rectangle_view, R.layout.native_ad_unified_list, "high");
                        } catch (Exception e) {
                            Log.e("holderAds NativeAd", "" + e);
                        }
                    }
                    break;
                case 0: {
                    final MyViewHolder holder_lst_names = (MyViewHolder) holder;
                    try {

                        if (category_name.equals(getString(R.string.fitness_center)))
                            holder_lst_names.img_mosque.setImageResource(R.drawable.fitness);
                        else if (category_name.equals(getString(R.string.gym_near_by)))
                            holder_lst_names.img_mosque.setImageResource(R.drawable.gym);
                        else if (category_name.equals(getString(R.string.wieght_loss)))
                            holder_lst_names.img_mosque.setImageResource(R.drawable.weight_loss);

                        // This tag is how onSensorChanged maps a visible child back to its entry.
                        holder_lst_names.itemView.findViewById(R.id.imageView_compass).setTag("" + position);
                        holder_lst_names.txtName.setText(mosqueDatas_adpt.get(position).name);
                        holder_lst_names.txtDesc.setText(mosqueDatas_adpt.get(position).vicinity);

                        // Worked example for the mile branch: 1.53 km × 0.621371 = 0.9507, shown
                        // as "0.95" with the miles label.
                        float kmORmiles = Float.parseFloat(mosqueDatas_adpt.get(position).distantce);

                        if (km_mile == ConstantData.Unit_Dist_KM)
                            holder_lst_names.txtDistance.setText(String.format("%.2f", kmORmiles) + " " + getString(R.string.str_km));
                        else {
                            kmORmiles = (float) (kmORmiles * 0.621371);
                            holder_lst_names.txtDistance.setText(String.format("%.2f", kmORmiles) + " " + getString(R.string.str_miles));
                        }

                        // The handler reads mosqueDatas_Ads, which is the same list this adapter
                        // was built from.
                        holder_lst_names.linearMain_RowMosque.setOnClickListener(view -> {

                            if (category_name.equals(getString(R.string.fitness_center))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("finder_list_type", "Fitness Center");
                                FBAnalytics.onFirebaseEventLog(activity, "finder_list_page_visit", bundle);
                            } else if (category_name.equals(getString(R.string.gym_near_by))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("finder_list_type", "Gym Near By");
                                FBAnalytics.onFirebaseEventLog(activity, "finder_list_page_visit", bundle);
                            } else if (category_name.equals(getString(R.string.wieght_loss))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("finder_list_type", "Weight Loss Center");
                                FBAnalytics.onFirebaseEventLog(activity, "finder_list_page_visit", bundle);
                            }

                            // A named place opens FinderDetailScreen with its reference and
                            // coordinates as extras.
                            if ((mosqueDatas_Ads.get(position).name != null) && (mosqueDatas_Ads.get(position).name.length() > 0)) {
                                Intent intent = new Intent(getActivity(), FinderDetailScreen.class);
                                intent.putExtra("Reference", mosqueDatas_Ads.get(position).reference);
                                intent.putExtra("Lat1", mosqueDatas_Ads.get(position).latLng.latitude);
                                intent.putExtra("Lon1", mosqueDatas_Ads.get(position).latLng.longitude);

                                activity.startActivity(intent);
                            } else {
								/* when data is not exist and user want to check existance of data */
                                try {
                                    if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                                        // A row without a name asks for the next page from
                                        // ConstantData.currentLocation, using the saved token.
                                        MosqueTask task = new MosqueTask(ConstantData.currentLocation, radius, true, nextPageToken);
                                        task.execute();
                                        txtNoData.setVisibility(View.GONE);
                                    } else
                                        ViewUtils.showAlertDialog_InterNet(getActivity());
                                } catch (Exception e) {
                                    AppLog.e(" Exception " + e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        AppLog.e(" Exception " + e);
                    }
                }
                break;
                default:
                    break;
            }

        }

        /**
         * Inflates the layout that matches getItemViewType; an unknown type yields null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder newViewHolder = null;
            View rowView;
            switch (viewType) {
                case 0:
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_places, parent, false);
                    newViewHolder = new MyViewHolder(rowView);
                    break;
                case 2:
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_ad, parent, false);
                    newViewHolder = new MyViewHolderAds(rowView);
                    break;
                case 3:
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_footer, parent, false);
                    newViewHolder = new MyFooterViewHolder(rowView);
                default:
                    break;
            }
            return newViewHolder;
        }

        /**
         * Holder for place rows; its constructor also assigns the outer img field.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView txtName, txtDesc, txtDistance;
            private ImageView img_mosque;
            private CardView linearMain_RowMosque;

            public MyViewHolder(View itemView) {
                super(itemView);
                linearMain_RowMosque = (CardView) itemView.findViewById(R.id.linearMain_RowMosque);

                txtName = (TextView) itemView.findViewById(R.id.txtName);
                txtDesc = (TextView) itemView.findViewById(R.id.txtVicinity);
                txtDistance = (TextView) itemView.findViewById(R.id.txtDistance);
                img_mosque = (ImageView) itemView.findViewById(R.id.img_mosque);
                img = (ImageView) itemView.findViewById(R.id.imageView_compass);
            }
        }

        /**
         * Footer row holding the powered-by image.
         */
        public class MyFooterViewHolder extends RecyclerView.ViewHolder {
            private final ImageView powered_by_google;

            public MyFooterViewHolder(View itemView) {
                super(itemView);
                powered_by_google = (ImageView) itemView.findViewById(R.id.powered_by_google);
            }
        }

        /**
         * Ad row; medium_rectangle_view is the container handed to the ad call in
         * onBindViewHolder.
         */
        public class MyViewHolderAds extends RecyclerView.ViewHolder {
            public LinearLayoutCompat medium_rectangle_view;
            public LinearLayoutCompat ll_native_ads_main;

            public MyViewHolderAds(View itemView) {
                super(itemView);
                medium_rectangle_view = (LinearLayoutCompat) itemView.findViewById(R.id.medium_rectangle_view);
                ll_native_ads_main = (LinearLayoutCompat) itemView.findViewById(R.id.ll_native_ads_main);
            }
        }
    }
}
