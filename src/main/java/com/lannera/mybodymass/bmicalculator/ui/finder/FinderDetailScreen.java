/*
 * Shows the details of one place picked in the finder. PlaceTask fetches the place from the Places
 * details endpoint on a background thread, then fills a key/value list, contact rows, a photo
 * strip and the title. The map draws a line and two markers between the place and the user's
 * position, which is held in static fields of ConstantData. While the screen is resumed,
 * accelerometer and magnetometer readings turn a compass image toward the place. A toggle button
 * saves or removes a proximity reminder, kept as a JSON list under "Alarm_Data" in preferences and
 * registered with the location service.
 */
package com.lannera.mybodymass.bmicalculator.ui.finder;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.lannera.mybodymass.bmicalculator.NearBy.ProximityIntentReceiver;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.finder.model.PlaceAlarmData;
import com.lannera.mybodymass.bmicalculator.ui.finder.model.PlaceData;
import com.lannera.mybodymass.bmicalculator.ui.finder.model.PlaceDetailData;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click, sensor and map-ready listener. Its fields are written on PlaceTask's
 * background thread and read on the main thread and in sensor callbacks.
 */
public class FinderDetailScreen extends AppCompatActivity implements View.OnClickListener,
        SensorEventListener, OnMapReadyCallback {

    /**
     * One scratch slot of three (with time and day) that doInBackground reuses for every
     * opening-hours period. Each period's text line is built from whatever they hold, so a period
     * with no close entry repeats the previous close time.
     */
    private String close_time;
    private TextView llphotoname;
    private LinearLayoutCompat llimages;
    private ImageView image;
    private ProgressDialog dialog;
    /**
     * Places reference from the "Reference" extra. When it is absent, no details are fetched and
     * the map is never requested.
     */
    private String reference;
    private TextView txtAddressdetail, txtdiatancedetail, txtContactdetailmap, txtContactdetailweb, txtContactdetailcall;
    private LinearLayoutCompat llContactdetailmap, llContactdetailweb, llContactdetailcall;
    private View llsap1, llsap2;
    private String time;
    private String day;
    /**
     * Last angle given to the compass image, in degrees. Each new animation starts from its
     * negation, so the needle turns from where it last stopped.
     */
    private float currentDegree = 0f;
    /**
     * Stays null until onPostExecute builds it. onMapReady reads that null as "details not ready
     * yet" and leaves the markers to onPostExecute.
     */
    private ArrayList<PlaceDetailData> placeDetailList;
    private ListView lstDetail;
    private TextView tvTitle;
    private ImageView imgBack, btnawake;
    /**
     * Assigned on the background thread, and only when the response status is OK. While it is
     * null, the reminder button does nothing and the detail rows are never built.
     */
    private PlaceData placeData = null;
    /**
     * Working copy of the saved reminder list, re-read from preferences at the start of reminder()
     * and removeReminder().
     */
    private ArrayList<PlaceAlarmData> placeAlermDataList;
    /**
     * Text size for newly inflated list rows, chosen in onCreate from the screen width.
     */
    private int fontSize;
    private GoogleMap googleMap;
    /**
     * Copied from ConstantData when the instance is created and only read in onCreate. Later
     * changes to the user's position do not move the compass's starting point.
     */
    double lat1 = ConstantData.currentLat;
    double Long2 = ConstantData.currentLng;
    /**
     * The place's coordinates from the extras. The provider strings on these two Locations are
     * labels only; both serve as end points for bearingTo in onSensorChanged.
     */
    Location endingLocation = new Location("ending point");
    Location startingLocation = new Location("starting point");
    /**
     * degree holds the bearing to the place; bear_degree holds the azimuth minus that bearing,
     * i.e. the angle drawn on the compass.
     */
    float degree, bear_degree;
    /**
     * Assigned only when onCreate finds a connected network. onPause and onResume return early
     * while it is null, so without a connection the compass never turns.
     */
    private SensorManager mSensorManager;
    // Compass
    private Sensor mCompass, mAccelerometer;
    //Listen compass
    private static final float[] grav = new float[3];
    /**
     * These arrays are static, so every instance of this screen shares the last filtered readings.
     * They start at zero, and getRotationMatrix reports failure until both sensors have delivered
     * values.
     */
    private static final float[] mag = new float[3];
    private static final float[] rotation = new float[9];
    private static final float[] orientation = new float[3];
    /**
     * Holds the filter result just before it is copied into grav or mag.
     */
    private static float[] smoothed = new float[3];
    DetailAdapter detailAdapter;
    /**
     * Distance unit from the "distance" preference: 2 shows miles in the distance row, any other
     * value kilometres. lastSelectedDistance starts at -1, so the first onResume always records
     * the current value.
     */
    private int currentSelectedDistance = 1;
    private int lastSelectedDistance = -1;

    /**
     * Photo references for the current place. onCreate replaces the static list, so photos from a
     * screen shown earlier are not reused. doInBackground appends to it and onPostExecute reads
     * it.
     */
    public static ArrayList<String> photo = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_detail);
        AppConstant.Companion.setStatusBar(this);
        // The preference wrapper goes into the shared ConstantData slot before the Places key is
        // read from it. Both the details URL and the photo URLs in PlaceTask use that key.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(this);
        ConstantData.placeApiKey = ConstantData.bmiSharedPreference.getString("place_api_key_android");
        photo = new ArrayList<String>();
        FBAnalytics.onFirebaseEventLog(this, "finder_detail_page_visit");
        txtAddressdetail = (TextView) findViewById(R.id.txtAddressdetail);
        txtdiatancedetail = (TextView) findViewById(R.id.txtdiatancedetail);
        txtContactdetailmap = (TextView) findViewById(R.id.txtContactdetailmap);
        txtContactdetailweb = (TextView) findViewById(R.id.txtContactdetailweb);
        txtContactdetailcall = (TextView) findViewById(R.id.txtContactdetailcall);
        llsap1 = (View) findViewById(R.id.llsap1);
        llsap2 = (View) findViewById(R.id.llsap2);

        // Only the map and web text rows get click handlers here; the phone row's text has none.
        txtContactdetailmap.setOnClickListener(this);
        txtContactdetailweb.setOnClickListener(this);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setImageResource(R.mipmap.new_back_arrow);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        llimages = (LinearLayoutCompat) findViewById(R.id.llimages);
        llphotoname = (TextView) findViewById(R.id.llphotoname);

        llContactdetailmap = (LinearLayoutCompat) findViewById(R.id.llContactdetailmap);
        llContactdetailweb = (LinearLayoutCompat) findViewById(R.id.llContactdetailweb);
        llContactdetailcall = (LinearLayoutCompat) findViewById(R.id.llContactdetailcall);
        btnawake = (ImageView) findViewById(R.id.btnawake);
        btnawake.setOnClickListener(this);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // The compass is set up only with an active, connected network. Otherwise image,
        // mSensorManager and both sensors stay null.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected()) {
            image = (ImageView) findViewById(R.id.detail_compass);
            image.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mCompass = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // The compass measures bearings from the user's position at creation time, taken from
            // the copied fields.
            startingLocation.setLatitude(lat1);
            startingLocation.setLongitude(Long2);
        }

        reference = getIntent().getStringExtra("Reference");

        if (reference != null) {
            // This local lat1 hides the field of the same name, which still holds the user's
            // latitude. Missing extras give 0.0.
            double lat1 = getIntent().getDoubleExtra("Lat1", 0.0);
            double lon1 = getIntent().getDoubleExtra("Lon1", 0.0);
            endingLocation.setLatitude(lat1);
            endingLocation.setLongitude(lon1);
            // The task is started before the map is requested. The marker step runs from whichever
            // of onPostExecute and onMapReady comes last.
            new PlaceTask().execute();
            // If the map fragment cannot be found or cast, the error is only logged and no line or
            // markers are ever drawn.
            try {
                ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            } catch (Exception e) {
                Log.e("MAPPP", "" + e);
            }
        }


        // Filled later by onPostExecute through DetailAdapter.
        lstDetail = (ListView) findViewById(R.id.lstDetail);

        // Positions 0 to 2 never open a link. Rows after that open their value in a viewer only
        // when the row was marked as a link, which onPostExecute does just for the URL and website
        // rows.
        lstDetail.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i > 2)
                if (placeDetailList.get(i).isLink()) {
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse(placeDetailList.get(i).getValue()));
                    startActivity(in);
                }
        });
        ImageView btnDirection = (ImageView) findViewById(R.id.btnDirection);
        btnDirection.setOnClickListener(this);

        ImageView btnShare = (ImageView) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);

        // Example: a width of 1080 gives 20; a width of 480 or less gives 15.
        if (ConstantData.width < 480) {
            fontSize = 15;
        } else if (ConstantData.width > 480) {
            fontSize = 20;
        } else {
            fontSize = 15;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the compass was never set up there is nothing to unregister.
        if (mSensorManager == null) return;
        // unregister sensor listener
        mSensorManager.unregisterListener(this, mAccelerometer);
        mSensorManager.unregisterListener(this, mCompass);
        // The one-argument call removes this listener from every sensor it is still registered on.
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the unit preference with "1" as the default. A stored value that is not a whole
        // number makes parseInt throw here.
        currentSelectedDistance = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(FinderDetailScreen.this).getString("distance", "1"));
        // Rows are redrawn only when the unit changed since the last resume. For example, coming
        // back with the unit switched from 1 to 2 redraws the distance row in miles.
        if (currentSelectedDistance != lastSelectedDistance) {
            lastSelectedDistance = currentSelectedDistance;
            if (detailAdapter != null)
                detailAdapter.notifyDataSetChanged();
        }

        if (mSensorManager == null) return;
        // The compass listens only while the screen is resumed; onPause removes it.
        mSensorManager.registerListener(this, mAccelerometer,
                SensorManager.SENSOR_DELAY_UI);
        // sampling period of 8 microseconds
        mSensorManager.registerListener(this, mCompass,
                8);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen, then the default handling still runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map so addMapMarkers can draw on it later.
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        this.googleMap.addPolyline(new PolylineOptions().add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()), new LatLng(ConstantData.currentLat, ConstantData.currentLng)).width(5).color(ContextCompat.getColor(this, R.color.colorPrimary)).geodesic(true));
        // If PlaceTask has already built the rows, the markers go on now; otherwise onPostExecute
        // adds them when it finishes.
        if (placeDetailList != null) addMapMarkers();
    }

    /**
     * Puts a green marker titled with the place name at the place and a red one at the user, then
     * centres the camera on the user at zoom 14. It needs both googleMap and placeData, which its
     * two callers ensure through their checks.
     */
    private void addMapMarkers() {
        ArrayList<LatLng> latLongArray = new ArrayList<LatLng>();
        latLongArray.add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()));
        latLongArray.add(new LatLng(ConstantData.currentLat, ConstantData.currentLng));

        String title;
        BitmapDescriptor bitmap;
        // Index 0 is the place and index 1 is the user, matching the order in latLongArray.
        for (int i = 0; i <= 1; i++) {
            if (i == 0) {
                title = placeData.name;
                bitmap = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
            } else {
                title = "Current Location";
                bitmap = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
            }
            googleMap.addMarker(new MarkerOptions().position(latLongArray.get(i)).icon(bitmap).title(title));

        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ConstantData.currentLat, ConstantData.currentLng), 14));
    }

    /**
     * Uses the parent activity when this screen is embedded in one, and this activity otherwise.
     * PlaceTask's progress dialog is attached to the result.
     */
    private Context getDialogContext() {
        Context context;
        if (getParent() != null)
            context = getParent();
        else context = FinderDetailScreen.this;

        return context;
    }

    /**
     * Fetches the place details once. A progress dialog blocks the screen, the JSON is parsed in
     * the background into placeData and photo, and the views are built on the main thread. If the
     * dialog is dismissed before the result arrives, onDismiss cancels the task, onPostExecute
     * does not run and the screen stays empty.
     */
    public class PlaceTask extends AsyncTask<Void, Void, Void> implements
            DialogInterface.OnDismissListener {

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(getDialogContext());
            dialog.setTitle("Wait....");
            dialog.setMessage("Downloading data");
            dialog.setOnDismissListener(this);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The host is joined onto the format string first. format then fills the reference,
            // the stored key and ConstantData.language into the three %s slots, in that order.
            String requestUrl = String.format(ConstantData.placesApiHost + "/maps/api/place/details/json?reference=%s&sensor=false&key=%s&language=%s", reference, ConstantData.placeApiKey, ConstantData.language);
            try {
                String data = Util.openUrl(requestUrl, "GET", null);
                Log.e("DATA", data);

                // An empty response skips all parsing and leaves placeData null.
                if (data != null && !TextUtils.isEmpty(data)) {
                    JSONObject jsonRootObject = new JSONObject(data);
                    String status = jsonRootObject.getString("status");
                    // Any status other than OK, in any letter case, also leaves placeData null.
                    if (status.equalsIgnoreCase("OK")) {
                        JSONObject result = jsonRootObject.getJSONObject("result");
                        placeData = new PlaceData();
                        // Each field is copied only when the result has it; absent fields keep the
                        // PlaceData defaults, which the later emptiness checks rely on.
                        if (result.has("formatted_address")) {
                            placeData.address = result.getString("formatted_address");
                        }
                        if (result.has("formatted_phone_number")) {
                            placeData.phoneNo = result.getString("formatted_phone_number");
                        }
                        if (result.has("icon")) {
                            placeData.icon = result.getString("icon");
                        }
                        if (result.has("id")) {
                            placeData.id = result.getString("id");
                        }
                        if (result.has("international_phone_number")) {
                            placeData.internationPhoneNo = result.getString("international_phone_number");
                        }
                        if (result.has("name")) {

                            placeData.name = result.getString("name");
                        }
                        if (result.has("vicinity")) {
                            placeData.vicinity = result.getString("vicinity");
                        }

                        if (result.has("url")) {
                            placeData.url = result.getString("url");
                        }
                        // Both branches read reviews the same way. Each review with a rating
                        // overwrites placeData.rating, so the last rated review wins: ratings 5
                        // then 3 leave "3".
                        if (result.has("website")) {
                            placeData.website = result.getString("website");
                            if (result.has("reviews")) {
                                if (result.getJSONArray("reviews") != null) {
                                    JSONArray jSONArrayNearby_searches = result.getJSONArray("reviews");
                                    for (int j = 0; j < jSONArrayNearby_searches.length(); j++) {
                                        JSONObject jSONObjectLocation2 = jSONArrayNearby_searches
                                                .getJSONObject(j);
                                        if (jSONObjectLocation2.has("rating")) {
                                            placeData.rating = jSONObjectLocation2.getString("rating");
                                        }
                                    }
                                }
                            }
                        } else {
                            if (result.has("reviews")) {
                                if (result.getJSONArray("reviews") != null) {
                                    JSONArray jSONArrayNearby_searches = result.getJSONArray("reviews");
                                    for (int j = 0; j < jSONArrayNearby_searches.length(); j++) {
                                        JSONObject jSONObjectLocation2 = jSONArrayNearby_searches
                                                .getJSONObject(j);
                                        if (jSONObjectLocation2.has("rating")) {
                                            placeData.rating = jSONObjectLocation2.getString("rating");
                                        }
                                    }
                                }
                            }
                        }
                        // A failure while reading hours or photos is logged in this inner catch,
                        // so geometry and distance are still parsed afterwards.
                        try {
                            if (result.has("opening_hours")) {
                                JSONObject opening_hours = result.getJSONObject("opening_hours");
                                if (opening_hours.getJSONArray("periods") != null) {
                                    JSONArray jSONArrayNearby_searches = opening_hours.getJSONArray("periods");
                                    for (int j = 0; j < jSONArrayNearby_searches.length(); j++) {
                                        JSONObject jSONObjectLocation2 = jSONArrayNearby_searches
                                                .getJSONObject(j);
                                        JSONObject open = jSONObjectLocation2.getJSONObject("open");

                                        // Day 0 is Sunday through 6 Saturday. Any other number
                                        // keeps the day label from the previous period.
                                        if (open.getInt("day") == 0) {
                                            day = "Sun :";
                                        }
                                        if (open.getInt("day") == 1) {
                                            day = "Mon :";
                                        }
                                        if (open.getInt("day") == 2) {
                                            day = "Tue :";
                                        }
                                        if (open.getInt("day") == 3) {
                                            day = "Wed :";
                                        }
                                        if (open.getInt("day") == 4) {
                                            day = "Thu :";
                                        }
                                        if (open.getInt("day") == 5) {
                                            day = "Fri :";
                                        }
                                        if (open.getInt("day") == 6) {
                                            day = "Sat :";
                                        }

                                        if (jSONObjectLocation2.has("open")) {
                                            String time1 = open.getString("time");
                                            // The time is parsed as four digits and reformatted
                                            // with an AM/PM marker; for example "0930" becomes
                                            // "09:30 AM".
                                            SimpleDateFormat te = new SimpleDateFormat("hhmm");
                                            try {
                                                Date d = te.parse(time1);
                                                SimpleDateFormat hmam = new SimpleDateFormat("hh:mm a");
                                                time = hmam.format(d);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (jSONObjectLocation2.has("close")) {
                                            // After this line, open points at the close object
                                            // when one exists. Nothing below reads its
                                            // day.
                                            open = jSONObjectLocation2.getJSONObject("close");
                                            String time1 = open.getString("time");
                                            Log.e("close", time1);
                                            SimpleDateFormat te = new SimpleDateFormat("hhmm");
                                            try {
                                                Date d = te.parse(time1);
                                                Log.e("close", d.toString());
                                                SimpleDateFormat hmam = new SimpleDateFormat("hh:mm a");
                                                close_time = hmam.format(d);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // For example, day 1 with open "0900" and close "1100"
                                        // gives the line "\nMon : 09:00 AM 11:00 AM".
                                        String tempDetail = "\n" + day + " " + time + " " + close_time;
                                        // Hours are collected only when open_now is true. The first
                                        // period starts the text with the
                                        // "(Open Now!)" header; every later period is appended.
                                        if (opening_hours.getBoolean("open_now")) {

                                            if (j == 0) {
                                                placeData.Opening_Hours = "(Open Now!) \n" + tempDetail;
                                            } else {
                                                placeData.Opening_Hours = placeData.Opening_Hours + tempDetail;
                                            }
                                        }
                                    }
                                }
                            }
                            // Each photo_reference is appended to the static list. onPostExecute
                            // turns each one into a photo URL.
                            if (result.has("photos")) {
                                if (result.getJSONArray("photos") != null) {
                                    JSONArray jSONArrayNearby_searches = result.getJSONArray("photos");

                                    for (int j = 0; j < jSONArrayNearby_searches.length(); j++) {
                                        JSONObject jSONObjectLocation2 = jSONArrayNearby_searches
                                                .getJSONObject(j);
                                        String time2 = jSONObjectLocation2.getString("photo_reference");
                                        photo.add(time2);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            Log.e("Error opening_hours:- ", e.toString());
                        }
                        // Reads the coordinates and then the straight-line distance from the
                        // user's current position.
                        if (result.has("geometry")) {
                            JSONObject geometry = result.getJSONObject("geometry");
                            if (geometry.has("location")) {
                                JSONObject location = geometry.getJSONObject("location");
                                if (location.has("lat") && location.has("lng")) {
                                    placeData.latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                                }
                            }
                            // Copies the current Location and swaps in the place's coordinates.
                            // distanceTo returns metres, so dividing by 1000 gives kilometres:
                            // 2500 m is stored as "2.5".
                            Location loc = new Location(ConstantData.currentLocation);
                            loc.setLatitude(placeData.latLng.latitude);
                            loc.setLongitude(placeData.latLng.longitude);
                            placeData.distantce = "" + ((ConstantData.currentLocation.distanceTo(loc) / 1000));

                            // Views may only be touched on the main thread.
                            runOnUiThread(() -> {
                                // The hide icon shows that a reminder already exists under this
                                // place's name; the eye icon shows that none does.
                                if (IsCheck()) {
                                    btnawake.setImageResource(R.mipmap.finder_eye_hide);
                                } else {
                                    btnawake.setImageResource(R.drawable.eye);
                                }
                            });
                        }
                    }
                }

            } catch (Exception e) {
                Log.e("Retrieving Data:- ", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed before any views are built.
            dialog.dismiss();

            ImageView iv = null;
            try {
                // Each photo becomes a 300x300 ImageView with a 15 px right margin and 50 px side
                // padding. Picasso loads it from the Places photo endpoint and shows
                // R.drawable.icon if the load fails. With no photos, the strip and its label are
                // hidden.
                if (photo.size() > 0) {
                    for (int i = 0; i < photo.size(); i++) {
                        iv = new ImageView(FinderDetailScreen.this);
                        String path = ConstantData.placesApiHost + "/maps/api/place/photo?maxwidth=300&maxheight=300&key=" + ConstantData.placeApiKey + "&photoreference=" + photo.get(i);
                        try {
                            Picasso.get().load(path).error(R.drawable.icon).into(iv);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                        params.setMargins(0, 0, 15, 0);
                        iv.setLayoutParams(params);
                        iv.setPadding(50, 0, 50, 0);
                        llimages.addView(iv);
                    }
                } else {
                    llimages.setVisibility(View.GONE);
                    llphotoname.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }
            // Rows are added in a fixed order: name, rating, address, distance, phone,
            // international phone, URL, website and hours; all but name, address and distance
            // appear only when present. DetailAdapter matches rows by these key strings to choose
            // stars, units or underlining.
            if (placeData != null) {
                try {
                    tvTitle.setText(placeData.name);
                    placeDetailList = new ArrayList<PlaceDetailData>();
                    PlaceDetailData placeDetail = new PlaceDetailData();
                    placeDetail.setKey(getString(R.string.place_Name));
                    placeDetail.setValue(placeData.name);
                    placeDetailList.add(placeDetail);

                    if (!TextUtils.isEmpty(placeData.rating)) {
                        placeDetail = new PlaceDetailData();
                        placeDetail.setKey(getString(R.string.place_Rating));
                        placeDetail.setLink(false);
                        // The visible text of the rating row is the rating followed by " Reviews";
                        // the stars come from placeData.rating in the adapter.
                        placeDetail.setValue(placeData.rating + " Reviews");
                        placeDetailList.add(placeDetail);
                    }

                    placeDetail = new PlaceDetailData();
                    placeDetail.setKey(getString(R.string.place_Address));
                    placeDetail.setValue(placeData.address);
                    placeDetailList.add(placeDetail);
                    txtAddressdetail.setText(placeData.address);

                    PlaceDetailData placeDetailData = new PlaceDetailData();
                    placeDetailData.setKey(getString(R.string.place_Distance));
                    placeDetailData.setValue(placeData.distantce);
                    placeDetailList.add(placeDetailData);
                    // The top distance label always uses kilometres with two decimals; for example
                    // "2.5" shows as "2.50" followed by the km string.
                    float f = Float.parseFloat(placeData.distantce);
                    txtdiatancedetail.setText(String.format("%.2f", f) + " " + getString(R.string.str_km));

                    // Without a phone number, the call row and its separator are hidden.
                    if (!TextUtils.isEmpty(placeData.phoneNo)) {

                        PlaceDetailData placeDetailData1 = new PlaceDetailData();
                        placeDetailData1.setKey(getString(R.string.place_PhoneNo));
                        placeDetailData1.setValue(placeData.phoneNo);
                        placeDetailList.add(placeDetailData1);
                        txtContactdetailcall.setText(placeData.phoneNo);
                    } else {
                        llContactdetailcall.setVisibility(View.GONE);
                        llsap1.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(placeData.internationPhoneNo)) {

                        PlaceDetailData placeDetail2 = new PlaceDetailData();
                        placeDetail2.setKey(getString(R.string.str_internation_Phone_no));
                        placeDetail2.setValue(placeData.internationPhoneNo);
                        placeDetailList.add(placeDetail2);

                    }

                    if (!TextUtils.isEmpty(placeData.url)) {
                        placeDetail = new PlaceDetailData();
                        placeDetail.setKey(getString(R.string.place_URL));
                        placeDetail.setValue(placeData.url);
                        placeDetail.setLink(true);
                        placeDetailList.add(placeDetail);
                        String output = placeData.url;
                        String targetUrl = output.substring(output.indexOf("http"), output.lastIndexOf(".com") + 4);
                        txtContactdetailmap.setText(targetUrl);
                    } else {
                        llContactdetailmap.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(placeData.website)) {
                        placeDetail = new PlaceDetailData();
                        placeDetail.setKey(getString(R.string.place_WebSite));
                        placeDetail.setLink(true);
                        placeDetail.setValue(placeData.website);
                        placeDetailList.add(placeDetail);
                        txtContactdetailweb.setText(placeData.website);
                    } else {
                        llContactdetailweb.setVisibility(View.GONE);
                        llsap2.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(placeData.Opening_Hours)) {
                        PlaceDetailData placeyDetail4 = new PlaceDetailData();
                        placeyDetail4.setKey(getString(R.string.Opening_Hours));
                        placeyDetail4.setLink(false);
                        placeyDetail4.setValue(placeData.Opening_Hours);
                        placeDetailList.add(placeyDetail4);
                    }

                    // Setting the adapter also reveals the separator above the list.
                    if (placeDetailList != null) {
                        detailAdapter = new DetailAdapter();
                        LinearLayoutCompat linearSeperator1 = (LinearLayoutCompat) findViewById(R.id.linearSeperator1);
                        linearSeperator1.setVisibility(View.VISIBLE);
                        lstDetail.setAdapter(detailAdapter);
                    }

                    // If the map is already ready, markers are added now; otherwise onMapReady
                    // adds them.
                    if (googleMap != null) addMapMarkers();

                } catch (Exception e) {

                    Log.e("onPostExcute: ", e.toString());
                }

            }
            super.onPostExecute(result);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on every dismissal, including the one at the start of onPostExecute, by which
            // point the task has already finished.
            cancel(true);
        }
    }

    /**
     * Renders placeDetailList by position. getItem and getItemId return placeholders because the
     * list's click listener reads placeDetailList directly.
     */
    public class DetailAdapter extends BaseAdapter {

        LayoutInflater layoutInflater = null;

        DetailAdapter() {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return placeDetailList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Reuses recycled rows through the ViewHolder in their tag. fontSize is applied only
            // when a row is first inflated.
            ViewHolder holder = null;
            View v = convertView;
            if (v == null) {
                holder = new ViewHolder();
                v = layoutInflater.inflate(R.layout.row_details_place, null);
                holder.txtName = (TextView) v.findViewById(R.id.txtName);
                holder.txtValue = (TextView) v.findViewById(R.id.txtNameValue);
                holder.linearRating = (LinearLayoutCompat) v.findViewById(R.id.llRating);
                holder.img1 = (ImageView) v.findViewById(R.id.img1);
                holder.img2 = (ImageView) v.findViewById(R.id.img2);
                holder.img3 = (ImageView) v.findViewById(R.id.img3);
                holder.img4 = (ImageView) v.findViewById(R.id.img4);
                holder.img5 = (ImageView) v.findViewById(R.id.img5);
                holder.txtName.setTextSize(fontSize);
                holder.txtValue.setTextSize(fontSize);
                v.setTag(holder);
            } else {
                holder = (DetailAdapter.ViewHolder) v.getTag();
            }
            holder.txtName.setText(placeDetailList.get(pos).getKey());
            holder.txtValue.setText(placeDetailList.get(pos).getValue());

            // The rating is truncated to an int: "4.6" becomes 4, and the first four star images
            // are set to selected. A rating of 0 or less hides the star row.
            if (placeDetailList.get(pos).getKey().equalsIgnoreCase(getString(R.string.place_Rating))) {
                if (placeData.rating != null) {
                    int rating = (int) Float.parseFloat(placeData.rating);
                    if (rating > 0) {
                        holder.linearRating.setVisibility(View.VISIBLE);
                        if (rating == 5) {
                            holder.img1.setImageResource(R.drawable.fav_select);
                            holder.img2.setImageResource(R.drawable.fav_select);
                            holder.img3.setImageResource(R.drawable.fav_select);
                            holder.img4.setImageResource(R.drawable.fav_select);
                            holder.img5.setImageResource(R.drawable.fav_select);

                        } else if (rating == 4) {
                            holder.img1.setImageResource(R.drawable.fav_select);
                            holder.img2.setImageResource(R.drawable.fav_select);
                            holder.img3.setImageResource(R.drawable.fav_select);
                            holder.img4.setImageResource(R.drawable.fav_select);

                        } else if (rating == 3) {
                            holder.img1.setImageResource(R.drawable.fav_select);
                            holder.img2.setImageResource(R.drawable.fav_select);
                            holder.img3.setImageResource(R.drawable.fav_select);

                        } else if (rating == 2) {
                            holder.img1.setImageResource(R.drawable.fav_select);
                            holder.img2.setImageResource(R.drawable.fav_select);

                        } else if (rating == 1) {
                            holder.img1.setImageResource(R.drawable.fav_select);
                        }


                    } else {
                        holder.linearRating.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.linearRating.setVisibility(View.GONE);
            }

            // The stored value is in kilometres. With unit 2 it is multiplied by 0.621371, so
            // "2.5" shows as 1.55 miles; otherwise it shows as 2.50 km.
            if (placeDetailList.get(pos).getKey().equalsIgnoreCase(getString(R.string.place_Distance))) {
                float f = Float.parseFloat(placeDetailList.get(pos).getValue());
                if (currentSelectedDistance == 2) {
                    holder.txtValue.setText(String.format("%.2f", (float) (f * 0.621371)) + " " + getString(R.string.str_miles));
                } else {
                    holder.txtValue.setText(String.format("%.2f", f) + " " + getString(R.string.str_km));
                }
            }

            // Link rows get an underline over their whole text, replacing the plain text set
            // above.
            if (placeDetailList.get(pos).isLink()) {
                SpannableString content = new SpannableString(placeDetailList.get(pos).getValue());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                holder.txtValue.setText(content);
            }

            return v;
        }

        /**
         * Caches the row's views so getView finds them without searching the layout again.
         */
        public class ViewHolder {
            TextView txtName, txtValue;
            LinearLayoutCompat linearRating;
            ImageView img1;
            ImageView img2;
            ImageView img3;
            ImageView img4;
            ImageView img5;

        }

    }

    /**
     * Parses the "Alarm_Data" JSON list and returns true when any entry's title equals
     * placeData.name, ignoring case. Reminders are matched by name only, so two places with the
     * same name share one state. When the list has entries, placeData must not be null.
     */
    private boolean IsCheck() {
        boolean yes = false;

        Gson gson = new Gson();
        Type listType = new TypeToken<List<PlaceAlarmData>>() {
        }.getType();
        ArrayList<PlaceAlarmData> userFromJson = gson.fromJson(ConstantData.bmiSharedPreference.getString("Alarm_Data"), listType);

        if (userFromJson != null)
            for (int j = 0; j < userFromJson.size(); j++) {
                if (placeData.name.equalsIgnoreCase(userFromJson.get(j).getTitle())) {
                    yes = true;

                }

            }
        return yes;
    }


    /**
     * Clears the per-id string saved under placeData.id, removes the first list entry whose title
     * matches the place name, writes the list back and returns. If no entry matches, the list is
     * not rewritten.
     */
    private void removeReminder() {
        placeAlermDataList = new ArrayList<>();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PlaceAlarmData>>() {
        }.getType();
        placeAlermDataList = gson.fromJson(ConstantData.bmiSharedPreference.getString("Alarm_Data"), listType);
        if (placeData != null) {
            btnawake.setImageResource(R.drawable.eye);

            ConstantData.bmiSharedPreference.putString(placeData.id, "");
            for (int i = 0; i < placeAlermDataList.size(); i++) {

                if (placeData.name.equalsIgnoreCase(placeAlermDataList.get(i).getTitle())) {
                    placeAlermDataList.remove(i);
                    Type type2 = new TypeToken<ArrayList<PlaceAlarmData>>() {
                    }.getType();
                    String str_data = gson.toJson(placeAlermDataList, type2);
                    ConstantData.bmiSharedPreference.putString("Alarm_Data", str_data);
                    return;
                }
            }
        }
    }

    /**
     * Shows an informational dialog, then saves the place under placeData.id and in the
     * "Alarm_Data" list and registers a proximity alert. When IsCheck finds the name already
     * listed, it returns before saving the list or registering the alert.
     */
    private void reminder() {
        placeAlermDataList = new ArrayList<>();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PlaceAlarmData>>() {
        }.getType();
        placeAlermDataList = gson.fromJson(ConstantData.bmiSharedPreference.getString("Alarm_Data"), listType);

        AlertDialog.Builder builder = new AlertDialog.Builder(FinderDetailScreen.this);
        builder.setTitle(R.string.alert_titkle);
        String message = getResources().getString(R.string.place_alert) + " near " + placeData.name;
        builder.setMessage(message);

        builder.setPositiveButton("OK", null);
        builder.show();

        try {
            if (placeData != null) {
                // This JSON holds the title and coordinates and is stored under the place id.
                // removeReminder clears the same key.
                JSONObject obj = new JSONObject();
                obj.put("title", placeData.name);
                obj.put("latitude", ((double) endingLocation.getLatitude()));
                obj.put("longitude", ((double) endingLocation.getLongitude()));
                String str_data = obj.toString();
                Log.e("reminder str_data: ", str_data);
                ConstantData.bmiSharedPreference.putString(placeData.id, str_data);
                // The same new entry is added in all three branches. A missing list is created, an
                // empty one is filled, and a non-empty one gains the entry only when the name is
                // not already there.
                if (placeAlermDataList != null) {
                    if (placeAlermDataList.size() > 0) {
                        if (IsCheck()) {
                            return;
                        } else {
                            PlaceAlarmData data = new PlaceAlarmData();
                            data.setTitle(placeData.name);
                            data.setLatitude(endingLocation.getLatitude());
                            data.setLongitude(endingLocation.getLongitude());
                            placeAlermDataList.add(data);
                        }
                    } else {
                        PlaceAlarmData data = new PlaceAlarmData();
                        data.setTitle(placeData.name);
                        data.setLatitude(endingLocation.getLatitude());
                        data.setLongitude(endingLocation.getLongitude());
                        placeAlermDataList.add(data);
                    }
                } else {
                    placeAlermDataList = new ArrayList<>();
                    PlaceAlarmData data = new PlaceAlarmData();
                    data.setTitle(placeData.name);
                    data.setLatitude(endingLocation.getLatitude());
                    data.setLongitude(endingLocation.getLongitude());
                    placeAlermDataList.add(data);
                }
                // The whole list is written back as JSON. The alert below never expires (-1), and
                // its request code comes from the name's hashCode, so FLAG_UPDATE_CURRENT updates
                // an earlier pending intent made for the same name.
                Type type2 = new TypeToken<ArrayList<PlaceAlarmData>>() {
                }.getType();
                String str_data2 = gson.toJson(placeAlermDataList, type2);
                ConstantData.bmiSharedPreference.putString("Alarm_Data", str_data2);
                // The platform fires ProximityIntentReceiver when the device comes within 100 m.
                Intent alert = new Intent(this, ProximityIntentReceiver.class).setAction("com.myjob.BMIFINDER").putExtra("name", placeData.name);
                ((LocationManager) getSystemService(LOCATION_SERVICE)).addProximityAlert(endingLocation.getLatitude(), endingLocation.getLongitude(), 100, -1,
                        PendingIntent.getBroadcast(this, placeData.name.hashCode(), alert, PendingIntent.FLAG_UPDATE_CURRENT));
                // The toggle now shows the reminder as set, matching what IsCheck will report.
                btnawake.setImageResource(R.mipmap.finder_eye_hide);
            }
        } catch (Exception e) {
            Log.e("reminder : ", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {

            case R.id.imgBack:
                // Hides the keyboard before the screen closes.
                ConstantData.hideSoftKeyboard(FinderDetailScreen.this);
                finish();
                break;

            case R.id.btnawake:

                // The reminder toggle does nothing until the details have loaded.
                if (placeData == null) break;
                // The toggle removes the reminder when one exists for this name and adds one
                // otherwise.
                if (IsCheck()) {
                    removeReminder();

                } else {
                    reminder();
                }

                break;

            case R.id.txtContactdetailmap:

                // Opens the place's URL from the details response in a viewer.
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(placeData.url));
                startActivity(in);
                break;
            case R.id.txtContactdetailweb:

                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the place's website in a viewer.
                webIntent.setData(Uri.parse(placeData.website));
                startActivity(webIntent);
                break;

            case R.id.btnDirection:
                try {
                    // Opens a maps directions URL from the current position to the place. Without
                    // a current position nothing happens, and any exception is ignored.
                    if (ConstantData.currentLocation != null) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr="
                                        + ConstantData.currentLocation.getLatitude() + ","
                                        + ConstantData.currentLocation.getLongitude() + "&daddr="
                                        + placeData.latLng.latitude + "," + placeData.latLng.longitude));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.btnShare:
                // Builds an editable share text. The user can change it before Send passes it to a
                // chooser as plain text.
                LayoutInflater inflater1 = LayoutInflater.from(FinderDetailScreen.this);
                View view1 = inflater1.inflate(R.layout.d_i_s_c_edit, null);
                AlertDialog.Builder sharePlace = new AlertDialog.Builder(this);
                sharePlace.setTitle(getString(R.string.app_name));
                sharePlace.setView(view1);

                final EditText edtName1 = (EditText) view1.findViewById(R.id.edtName);
                String text;
                // Each available field is appended after a blank line, each with its localized
                // label.
                text = "\n\n" + getString(R.string.place_Name) + ": " + placeData.name;

                if (placeData.address != null) {
                    text = text + "\n\n" + getString(R.string.place_Address) + ": " + placeData.address;
                }
                // Distance in the share text is always in kilometres with two decimals, whatever
                // the unit preference.
                if (placeData.distantce != null) {
                    float f2 = Float.parseFloat(placeData.distantce);
                    String dd = String.format("%.2f", f2) + " " + getString(R.string.str_km);
                    text = text + "\n\n" + getString(R.string.place_Distance) + ": " + dd;
                }
                if (placeData.phoneNo != null) {
                    text = text + "\n\n" + getString(R.string.place_PhoneNo) + ": " + placeData.phoneNo;
                }
                if (placeData.internationPhoneNo != null) {
                    text = text + "\n\n" + getString(R.string.str_internation_Phone_no) + ": " + placeData.internationPhoneNo;
                }
                if (placeData.website != null) {
                    text = text + "\n\n" + getString(R.string.place_WebSite) + ": " + placeData.website;
                }
                if (placeData.url != null) {
                    text = text + "\n\n" + getString(R.string.place_URL) + ": " + placeData.url;
                }
                if (placeData.rating != null) {
                    text = text + "\n\n" + getString(R.string.place_Rating) + ": " + placeData.rating;
                }

                // Ends with a store link built from this app's package name.
                text = text + "\n\n" + getString(R.string.place_From) + " \"" + getString(R.string.app_name) + "\" - https://play.google.com/store/apps/details?id=" + getPackageName();
                edtName1.setText(text);
                sharePlace.setCancelable(false).setPositiveButton(getString(R.string.place_Send), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The subject joins the quoted app name and the place name.
                        intent.putExtra(Intent.EXTRA_SUBJECT, "\"" + getString(R.string.app_name) + "\" : " + placeData.name);
                        intent.putExtra(Intent.EXTRA_TEXT, edtName1.getText().toString());
                        startActivity(Intent.createChooser(intent, "Share via"));
                    }
                }).setNegativeButton(getString(R.string.str_Cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog and shares nothing.
                        dialog.cancel();
                    }
                });
                sharePlace.create().show();

                break;

        }
    }

    /**
     * Each reading runs through LowPassFilter together with the previous stored value, and the
     * result becomes the new stored value. Once both vectors give a rotation matrix, the image
     * turns toward the place.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                // here we use a simple filter to smooth the data
                smoothed = LowPassFilter.filter(sensorEvent.values, mag);
                mag[0] = smoothed[0];
                mag[1] = smoothed[1];
                mag[2] = smoothed[2];
                break;

            case Sensor.TYPE_ACCELEROMETER:
                smoothed = LowPassFilter.filter(sensorEvent.values, grav);
                grav[0] = smoothed[0];
                grav[1] = smoothed[1];
                grav[2] = smoothed[2];
                break;
        }

        // The rotation is drawn only when getRotationMatrix succeeds with the current gravity and
        // magnetic vectors.
        if (SensorManager.getRotationMatrix(rotation, null, grav, mag)) {
            // for getting right angle
            SensorManager.getOrientation(rotation, orientation);

            // orientation[0] is Azimuth, converted to degrees
            bear_degree = (float) Math.toDegrees(orientation[0]);
            // bearingTo gives degrees east of true north. For example, an azimuth of 30 and a
            // bearing of 90 give bear_degree -60, so the image is rotated to 60 degrees.
            degree = startingLocation.bearingTo(endingLocation);
            bear_degree = bear_degree - degree;
            // Rotates about the image centre from the previous angle to the new one. The 1 ms
            // duration with fill-after makes the image hold the new angle almost at once.
            RotateAnimation ra = new RotateAnimation(
                    -this.currentDegree,
                    -bear_degree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            ra.setInterpolator(new LinearInterpolator());
            ra.setDuration(1);
            ra.setFillAfter(true);
            ra.setFillEnabled(true);
            ra.setRepeatCount(Animation.INFINITE);
            image.startAnimation(ra);
            // Stored so the next event's animation starts from this angle.
            this.currentDegree = bear_degree;
        }
    }

    /**
     * Accuracy changes do not affect the compass.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
