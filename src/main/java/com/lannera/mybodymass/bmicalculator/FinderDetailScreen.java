/*
 * Shows the details of one place, looked up by a reference passed in the launching Intent.
 * MosqueTask fetches the place from the Places details web service in the background and parses
 * the JSON into mosqueData. On the main thread it then fills the header views, a photo strip, a
 * key/value ListView through DetailAdapter, and map markers. A compass arrow turns toward the
 * place using smoothed accelerometer and magnetometer readings, but only when a network was
 * available at creation. An eye button adds or removes a reminder, stored as a Gson list under
 * "Alarm_Data" and matched by place name.
 */
package com.lannera.mybodymass.bmicalculator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Data.LowPassFilter;
import com.lannera.mybodymass.bmicalculator.Data.PlaceData;
import com.lannera.mybodymass.bmicalculator.Data.PlaceDetailData;
import com.lannera.mybodymass.bmicalculator.Data.Util;
import com.lannera.mybodymass.bmicalculator.NearBy.place_alerm_data;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the header buttons, its own sensor listener for the
 * compass arrow, and its own map-ready callback for the route line.
 */
public class FinderDetailScreen extends AppCompatActivity implements View.OnClickListener, SensorEventListener, OnMapReadyCallback {

    /**
     * Shows one row per entry of mosqueDetailDatas through DetailAdapter; link rows open in a
     * browser when tapped.
     */
    private ListView lstDetail;

    /**
     * Eye button that toggles a reminder for this place; its image shows whether "Alarm_Data"
     * already holds an entry with the place name.
     */
    private ImageView btnawake;
    /**
     * Places reference taken from the "Reference" extra and inserted into the details request;
     * when the extra is absent, no request is made and the map is not loaded.
     */
    private String reference;
    /**
     * Text size for both text views of each detail row; onCreate picks 15 when ConstantData.width
     * is 480 or less and 20 when it is above.
     */
    private int fontSize = 20;

    /**
     * Parsed place, created in doInBackground only when the response status is OK; while null,
     * onPostExecute builds no rows, and the button handlers read its fields directly.
     */
    private PlaceData mosqueData = null;
    /**
     * Rows built in onPostExecute in a fixed order, with optional rows skipped when their value is
     * empty; DetailAdapter indexes into this list by position.
     */
    private ArrayList<PlaceDetailData> mosqueDetailDatas;
    private DetailAdapter detailAdapter;
    /**
     * Distance unit read from the "distance" preference, where 2 selects miles in DetailAdapter;
     * lastSelectedDistance starts at -1 so the first onResume normally records a change.
     */
    private int currentSelectedDistance = 1, lastSelectedDistance = -1;
    //manage the compass
    private static final float[] grav = new float[3];
    /**
     * Being static, these compass buffers keep their values across instances of this screen: grav
     * and mag hold the smoothed accelerometer and magnetic vectors, rotation receives the 3x3
     * rotation matrix, and orientation receives azimuth, pitch and roll in radians.
     */
    private static final float[] mag = new float[3];
    private static final float[] rotation = new float[9];
    private static final float[] orientation = new float[3];
    /**
     * degree is the bearing from startingLocation to endingLocation; bear_degree is the device
     * azimuth minus that bearing, in degrees.
     */
    float degree, bear_degree;
    /**
     * Angle applied by the previous compass animation, used as the start angle of the next one so
     * the arrow turns from where it last stopped.
     */
    private float currentDegree = 0.0f;
    private Sensor sensorAccelerometer;
    private Sensor sensorMagneticField;

    private SensorManager mSensorManager;
    private ImageView image;


    /**
     * Receives each filter result before its three values are copied into grav or mag.
     */
    private static float[] smoothed = new float[3];

  /**
   * Separator views, hidden together with the call row and the website row when those values are
   * missing.
   */
  private   View llsap1,llsap2;
    private TextView tvTitle;

    //for reminder
    private ArrayList<place_alerm_data> placeAlermDataList;
    private TextView txtContactdetailcall, txtContactdetailmap, txtContactdetailweb;
    private TextView txtdiatancedetail, txtAddressdetail;
    private LinearLayout llContactdetailweb, llContactdetailcall, llContactdetailmap, llimages;
    private TextView llphotoname;
    /**
     * Work values for building opening-hours lines; as fields they keep their last values from one
     * period to the next inside the loop.
     */
    private String day, time, close_time;
    /**
     * Photo references collected by doInBackground and turned into image views by onPostExecute;
     * because the list is static, onCreate replaces it with an empty one.
     */
    public static ArrayList<String> photo= new ArrayList<>();


    /**
     * Binds views, then branches on two conditions: network availability enables the compass, and
     * a "Reference" extra starts the download and map load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_detail);
        // The preference wrapper is stored in ConstantData so that Is_check, reminder and
        // removeReminder can use it; the API key read here goes into both the details URL and the
        // photo URLs.
        ConstantData.bmiSharedPreference=new BMI_SharedPreference(this);
        ConstantData.placeApiKey=ConstantData.bmiSharedPreference.getString("place_api_key_android");
        // Starts with an empty photo list so references left by an earlier instance are not shown
        // again.
        photo=new ArrayList<>();
        FBAnalytics.onFirebaseEventLog(this,"finder_detail_page_visit");

        txtdiatancedetail = findViewById(R.id.txtdiatancedetail);
        txtAddressdetail = findViewById(R.id.txtAddressdetail);
        txtContactdetailcall = findViewById(R.id.txtContactdetailcall);
        txtContactdetailmap = findViewById(R.id.txtContactdetailmap);
        txtContactdetailweb = findViewById(R.id.txtContactdetailweb);
        llsap1 = findViewById(R.id.llsap1);
        llsap2 = findViewById(R.id.llsap2);
        txtContactdetailmap.setOnClickListener(this);
        txtContactdetailweb.setOnClickListener(this);

        llContactdetailweb = findViewById(R.id.llContactdetailweb);
        llContactdetailcall = findViewById(R.id.llContactdetailcall);
        llContactdetailmap = findViewById(R.id.llContactdetailmap);
        llimages = findViewById(R.id.llimages);
        llphotoname = findViewById(R.id.llphotoname);
        btnawake = findViewById(R.id.btnawake);
        btnawake.setOnClickListener(this);

        // Header and status bar setup failures are only logged, so the rest of onCreate still
        // runs.
        try {
            setStatusBarColor("white");
            manageHeader();
        } catch (Exception e) {
            AppLog.e("Exception " + e);
        }

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The compass is set up only with an active, connected network; otherwise mSensorManager
        // stays null and onResume and onPause skip all sensor work.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            image = findViewById(R.id.detail_compass);
            image.setColorFilter(getResources().getColor(R.color.colorPrimary));
            // initialize your android device sensor capabilities
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // lat1 and Long2 are field initializers copied from ConstantData when the instance was
            // created, before onCreate ran, so the compass origin is the position known at that
            // moment.
            startingLocation.setLatitude(lat1);
            startingLocation.setLongitude(Long2);
            Log.e("startingLocation", "" + lat1);
            Log.e("startingLocation", "" + Long2);

        }
        // The reference is assigned inside the condition. Lat1 and Lon1 default to 0.0 and set
        // endingLocation, the target used by the compass bearing, the polyline, the markers and
        // the stored reminder.
        if ((reference = getIntent().getStringExtra("Reference")) != null) {
            final double lat1 = getIntent().getDoubleExtra("Lat1", 0.0);
            final double lat2 = getIntent().getDoubleExtra("Lon1", 0.0);
            endingLocation.setLatitude(lat1);
            endingLocation.setLongitude(lat2);
            // The download and the map load run independently; markers are added in onPostExecute
            // through googleMap, which only onMapReady assigns.
            new MosqueTask().execute();

            try {
                    // The map is found through the framework fragment manager; any failure is
                    // logged and the screen continues without a map.
                    MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);
            } catch (Exception e) {
                Log.e("MAPPP", "" + e);
            }
        }

        lstDetail = (ListView) findViewById(R.id.lstDetail);
        lstDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows flagged as links open a browser with ACTION_VIEW. Positions 0 to 2
                // always hold name, rating, address or distance rows, and the link rows (URL and
                // website) come after them, so skipping these positions skips no link.
                if (position > 2) {
                    PlaceDetailData data = mosqueDetailDatas.get(position);
                    if (data.isLink()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(mosqueDetailDatas.get(position).getValue()));
                        startActivity(i);
                    }
                }
            }
        });

        ((ImageView) findViewById(R.id.btnDirection)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.btnShare)).setOnClickListener(this);

        // Width exactly 480 falls to the final branch; for example 480 gives 15, 720 gives 20 and
        // 320 gives 15.
        if (ConstantData.width < 480) {
            fontSize = 15;
        } else if (ConstantData.width > 480) {
            fontSize = 20;
        } else {
            fontSize = 15;
        }
    }

    /**
     * Reuses the shared header layout: the drawer icon becomes a back arrow that goes through
     * onBackPressed, and the menu icon is hidden but still takes up space.
     */
    private void manageHeader() {
        ImageView back = findViewById(R.id.drawer_ic);

        tvTitle = findViewById(R.id.tvTitle);
        back.setImageResource(R.mipmap.icon_back_arrow);
        ImageView img_Historymenu = findViewById(R.id.icon_menu_item);
        img_Historymenu.setVisibility(View.INVISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * "white" gives a white bar with dark icons through the light-status-bar flag; any other
     * string gives colorPrimary and clears only that flag bit.
     */
    private void setStatusBarColor(String color) {
        try {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            if (color.equals("white")) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                View decorView = getWindow().getDecorView();
                int uiOptions = decorView.getSystemUiVisibility();
                // Masks out only the light-status-bar bit so the other visibility flags already
                // set on the decor view are kept.
                uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiOptions);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the sensor manager is only set up when a network connection was available
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this, sensorAccelerometer);
            mSensorManager.unregisterListener(this, sensorMagneticField);
            // After the two per-sensor removals, this call drops any remaining registrations held
            // for this listener.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unit setting is reread each time the screen returns, since it may have been changed
        // elsewhere; a non-numeric stored value would make parseInt throw.
        currentSelectedDistance = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString
                ("distance", "1"));
        if (currentSelectedDistance != lastSelectedDistance) {
            lastSelectedDistance = currentSelectedDistance;
            // Refreshing the adapter reruns getView, so the distance row is reformatted in the new
            // unit; before the download finishes there is no adapter to refresh.
            if (detailAdapter != null)
                detailAdapter.notifyDataSetChanged();
        }
        if (mSensorManager != null) {
            // Listeners are registered only when onCreate created the sensor manager; the second
            // arguments are raw rate hints passed as ints.
            mSensorManager.registerListener(this, sensorAccelerometer, 2);
            mSensorManager.registerListener(this, sensorMagneticField, 8);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item closes the screen; other items fall through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Progress dialog shown while MosqueTask runs; dismissing it by any means cancels the task
     * through onDismiss.
     */
    private ProgressDialog dialog;

    /**
     * Keeps the map for onPostExecute and draws a 5-pixel geodesic line from the place to
     * ConstantData's current position, so the line follows the great-circle path.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(true);

        googleMap.addPolyline(new PolylineOptions()
                .add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()),
                        new LatLng(ConstantData.currentLat, ConstantData.currentLng))
                .width(5)
                .color(getResources().getColor(R.color.colorPrimary))
                .geodesic(true));
    }

    private GoogleMap googleMap;

    /**
     * Runs the details request off the main thread in doInBackground, fills mosqueData and the
     * static photo list, and then lets onPostExecute build every view from them on the main
     * thread.
     */
    public class MosqueTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnDismissListener {
        @Override
        protected void onPreExecute() {
            // Uses the parent activity as the dialog context when this screen is embedded in one.
            dialog = new ProgressDialog(getDialogContext());
            dialog.setTitle("Wait....");
            dialog.setMessage("Downloading data");
            // Registering the task as the dismiss listener means a user dismissal cancels it; the
            // dismiss in onPostExecute also calls cancel, which has no effect on a task that has
            // already completed.
            dialog.setOnDismissListener(this);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The reference, API key and language are inserted as they are, with no URL encoding,
            // into the details endpoint query.
            String requestUrl = String.format("https://maps.googleapis.com/maps/api/place/details/json?" +
                    "reference=%s&sensor=false&key=%s&" +
                    "language=%s", reference, ConstantData.placeApiKey, ConstantData.language);
            try {
                String dataJson = Util.openUrl(requestUrl, "GET", null);
                Log.e("DATA", dataJson);
                if (dataJson != null && !TextUtils.isEmpty(dataJson)) {
                    JSONObject data = new JSONObject(dataJson);
                    // Any status other than OK leaves mosqueData null, and onPostExecute then
                    // shows only the photo section.
                    if (data.getString("status").equalsIgnoreCase("OK")) {
                        data = data.getJSONObject("result");
                        mosqueData = new PlaceData();
                        // Each field is copied only when its key is present, so absent keys leave
                        // the PlaceData defaults in place.
                        if (data.has("formatted_address"))
                            mosqueData.address = data.getString("formatted_address");
                        if (data.has("formatted_phone_number"))
                            mosqueData.phoneNo = data.getString("formatted_phone_number");
                        if (data.has("icon"))
                            mosqueData.icon = data.getString("icon");
                        if (data.has("id"))
                            mosqueData.id = data.getString("id");
                        if (data.has("international_phone_number"))
                            mosqueData.internationPhoneNo = data.getString("international_phone_number");
                        if (data.has("name"))
                            mosqueData.name = data.getString("name");
                        if (data.has("vicinity"))
                            mosqueData.vicinity = data.getString("vicinity");
                        if (data.has("url"))
                            mosqueData.url = data.getString("url");
                        // Both branches walk the reviews the same way, so rating ends up as the
                        // string of the last review that has one; for example, ratings 5, 3 and 4
                        // give "4".
                        if (data.has("website")) {
                            mosqueData.website = data.getString("website");
                            if (data.has("reviews")) {
                                if (data.getJSONArray("reviews") != null) {
                                    JSONArray jsonArray = data.getJSONArray("reviews");
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject object = jsonArray.getJSONObject(j);
                                        if (object.has("rating")) {
                                            mosqueData.rating = object.getString("rating");
                                        }

                                    }
                                }
                            }
                        } else {
                            if (data.has("reviews")) {
                                if (data.getJSONArray("reviews") != null) {
                                    JSONArray jsonArray = data.getJSONArray("reviews");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        if (object.has("rating")) {
                                            mosqueData.rating = object.getString("rating");
                                        }

                                    }
                                }
                            }
                        }
                        // Opening hours and photos share this try, so an error in either skips the
                        // rest of the block; the geometry parsing after the catch still runs.
                        try {

                        if (data.has("opening_hours")) {
                            JSONObject openHours = data.getJSONObject("opening_hours");
                            if (openHours.getJSONArray("periods") != null) {
                                JSONArray jsonArray = openHours.getJSONArray("periods");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject object = jsonArray.getJSONObject(j);
                                    JSONObject open = object.getJSONObject("open");
                                    // The numeric day 0 to 6 selects a label from Sun to Sat;
                                    // other values keep the label from the previous period.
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
                                    if (object.has("open")) {
                                        String openTime = open.getString("time");
                                        try {
                                            // "hhmm" reads four digits and the output is in
                                            // 12-hour form with a marker; for example, "0930"
                                            // becomes "09:30 AM". A parse failure keeps the
                                            // previous time.
                                            SimpleDateFormat inputFormat = new SimpleDateFormat("hhmm");
                                            Date date = inputFormat.parse(openTime);
                                            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
                                            time = outputFormat.format(date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (object.has("close")) {
                                        // From here on, open refers to the close object, so the
                                        // day test further down reads the closing day whenever a
                                        // close entry exists.
                                        open = object.getJSONObject("close");
                                        String closeTime = open.getString("time");
                                        Log.e("close", closeTime);

                                        try {
                                            SimpleDateFormat inputFormat2 = new SimpleDateFormat("hhmm");
                                            Date date2 = inputFormat2.parse(closeTime);
                                            Log.e("close", date2.toString());
                                            SimpleDateFormat outputFormat2 = new SimpleDateFormat("hh:mm a");
                                            close_time = outputFormat2.format(date2);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Builds one line per period, for example "\nMon : 09:00 AM
                                    // 05:00 PM" from day "Mon :", time "09:00 AM" and close_time
                                    // "05:00 PM".
                                    String Opening_hours = "\n" + day + " " + time + " " + close_time;
                                    // Lines are added only when open_now is true. A period whose
                                    // day is 0 replaces the text with the "(Open Now!)" heading
                                    // plus its line; every other period appends its line.
                                    if (openHours.getBoolean("open_now")) {

                                        if (open.getInt("day") == 0) {
                                            mosqueData.Opening_Hours = "(Open Now!) \n" + Opening_hours;
                                        } else {
                                            mosqueData.Opening_Hours = mosqueData.Opening_Hours + Opening_hours;
                                        }

                                    }
                                }
                            }
                            // Only the photo references are kept here; onPostExecute builds the
                            // actual image URLs from them.
                            if (data.has("photos")) {
                                if (data.getJSONArray("photos") != null) {
                                    JSONArray jsonArray = data.getJSONArray("photos");
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject object1 = jsonArray.getJSONObject(j);

                                        final String photo_reference = object1.getString("photo_reference");
                                        photo.add(photo_reference);
                                        }
                                }
                            }


                        }
                        }
                        catch (Exception e)
                        {
                            Log.e("Error opening_hours:- ",e.toString());
                        }

                        // latLng is set only when both lat and lng exist. The copy of
                        // currentLocation gets the place coordinates, and the distance in metres
                        // is divided by 1000 and stored as text; for example, 2350 m gives "2.35".
                        if (data.has("geometry")) {
                            JSONObject locationObj = data.getJSONObject("geometry");
                            if (locationObj.has("location")) {
                                locationObj = locationObj.getJSONObject("location");
                                if (locationObj.has("lat"))
                                    if (locationObj.has("lng"))
                                        mosqueData.latLng = new LatLng(locationObj.getDouble("lat"), locationObj.getDouble("lng"));
                            }
                            Location location = new Location(ConstantData.currentLocation);
                            location.setLatitude(mosqueData.latLng.latitude);
                            location.setLongitude(mosqueData.latLng.longitude);
                            mosqueData.distantce = "" + ((float) ConstantData.currentLocation.distanceTo(location) / 1000);
                            // The eye icon reflects whether a reminder with this place name is
                            // already stored. Views may only be touched on the main thread.
                            runOnUiThread(() -> {
                                if(Is_check())
                                {
                                    btnawake.setImageResource(R.mipmap.finder_eye_hide);
                                }else
                                {
                                    btnawake.setImageResource(R.drawable.eye);
                                }
                            });


                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure is logged and returns normally; mosqueData may then be partly
                // filled, and onPostExecute works with what was set.
                Log.e("Retrieving Data:- ",ex.toString());
            }
            return null;
        }

        /**
         * Runs on the main thread. It first closes the progress dialog, then builds the photo
         * strip, the detail rows, the header texts and the map markers.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            dialog.dismiss();
            try {
                // Each reference becomes a 300 by 300 cropped ImageView loaded by Picasso with a
                // fallback icon and appended to the strip in order; with no references, the strip
                // and its label are hidden.
                if(photo.size()>0) {
                    for (int i = 0; i < photo.size(); i++) {
                        ImageView img = new ImageView(FinderDetailScreen.this);
                        String photo_uri = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=300&maxheight=300&key=" + ConstantData.placeApiKey + "&photoreference=" + photo.get(i);
                        try {
                            Picasso.get().load(photo_uri).error(R.drawable.icon).into(img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                        params.setMargins(0, 0, 15, 0);
                        img.setLayoutParams(params);
                       img.setPadding(50,0,50,0);
                        llimages.addView(img);
                    }
                }else
                {
                    llimages.setVisibility(View.GONE);
                    llphotoname.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                Log.e("Exception",""+e);
            }


            // Rows are added in this order: name, rating, address, distance, phone, international
            // phone, map URL, website and hours. Rating, phones, URLs and hours are added only
            // when non-empty.
            if (mosqueData != null) {
                try {
                    tvTitle.setText(mosqueData.name);
                    mosqueDetailDatas = new ArrayList<>();
                    PlaceDetailData data = new PlaceDetailData();
                    data.setKey(getString(R.string.place_Name));
                    data.setValue(mosqueData.name);
                    mosqueDetailDatas.add(data);
                    if (!TextUtils.isEmpty(mosqueData.rating)) {
                        data = new PlaceDetailData();
                        data.setKey(getString(R.string.place_Rating));
                        data.setLink(false);
                        // The last review's rating is shown with " Reviews" appended;
                        // DetailAdapter later parses mosqueData.rating itself for the stars.
                        data.setValue(mosqueData.rating + " Reviews");
                        mosqueDetailDatas.add(data);
                    }
                    data = new PlaceDetailData();
                    data.setKey(getString(R.string.place_Address));
                    data.setValue(mosqueData.address);
                    mosqueDetailDatas.add(data);
                    txtAddressdetail.setText(mosqueData.address);
                    data = new PlaceDetailData();
                    data.setKey(getString(R.string.place_Distance));
                    data.setValue(mosqueData.distantce);
                    mosqueDetailDatas.add(data);
                    // The header always shows kilometres with two decimals, for example "2.3456"
                    // becomes "2.35 km"; only the list row follows the miles setting.
                    float dist = (Float.parseFloat(mosqueData.distantce));
                    txtdiatancedetail.setText(String.format("%.2f", dist) + " " + getString(R.string.str_km));
                    if (!TextUtils.isEmpty(mosqueData.phoneNo)) {
                        data = new PlaceDetailData();
                        data.setKey(getString(R.string.place_PhoneNo));
                        data.setValue(mosqueData.phoneNo);
                        mosqueDetailDatas.add(data);
                        txtContactdetailcall.setText(mosqueData.phoneNo);

                    } else {
                        llContactdetailcall.setVisibility(View.GONE);
                        llsap1.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mosqueData.internationPhoneNo)) {
                        data = new PlaceDetailData();
                        data.setKey(getString(R.string.str_internation_Phone_no));
                        data.setValue(mosqueData.internationPhoneNo);
                        mosqueDetailDatas.add(data);
                    }

                    if (!TextUtils.isEmpty(mosqueData.url)) {
                        data = new PlaceDetailData();
                        data.setKey(getString(R.string.place_URL));
                        data.setValue(mosqueData.url);
                        data.setLink(true);
                        mosqueDetailDatas.add(data);

                        String m_url = mosqueData.url;
                        int i1 = m_url.indexOf("http");
                        int j = m_url.lastIndexOf(".com") + 4;
                        m_url = m_url.substring(i1, j);

                        txtContactdetailmap.setText(m_url);

                    } else {
                        llContactdetailmap.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mosqueData.website)) {
                        data = new PlaceDetailData();
                        data.setKey(getString(R.string.place_WebSite));
                        data.setLink(true);
                        data.setValue(mosqueData.website);
                        mosqueDetailDatas.add(data);
                        txtContactdetailweb.setText(mosqueData.website);
                    } else {
                        llContactdetailweb.setVisibility(View.GONE);
                        llsap2.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(mosqueData.Opening_Hours)) {
                        data = new PlaceDetailData();
                        data.setKey(getString(R.string.Opening_Hours));
                        data.setLink(false);
                        data.setValue(mosqueData.Opening_Hours);
                        mosqueDetailDatas.add(data);
                    }


                    // The adapter reads mosqueDetailDatas directly, so the list must be complete
                    // before it is attached here.
                    if (mosqueDetailDatas != null) {
                        detailAdapter = new DetailAdapter();
                        findViewById(R.id.linearSeperator1).setVisibility(View.VISIBLE);
                        lstDetail.setAdapter(detailAdapter);
                    }



                    // Index 0 is the place, with a green marker titled by its name; index 1 is the
                    // user's position, with a red marker titled "Current Location". The camera
                    // then centres on the user at zoom 14.
                    ArrayList<LatLng> latLngList = new ArrayList<>();
                    latLngList.add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()));
                    latLngList.add(new LatLng(ConstantData.currentLat, ConstantData.currentLng));

                    for (int i = 0; i <= 1; i++) {
                        BitmapDescriptor desc;
                        String title = "Current Location";
                        if (i == 0) {
                            title = mosqueData.name;
                            desc = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
                        } else {
                            desc = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
                        }
                        googleMap.addMarker(new MarkerOptions()
                                .position(latLngList.get(i))
                                .icon(desc)
                                .title(title));
                    }

                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ConstantData.currentLat, ConstantData.currentLng), 14f));
                } catch (Exception Ee) {
                    Log.e("onPostExcute: ",Ee.toString());
                }
            }
            super.onPostExecute(aVoid);
        }

        /**
         * Cancelling with interruption stops a running download when the user dismisses the
         * progress dialog.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            this.cancel(true);
        }
    }

    /**
     * Presents mosqueDetailDatas as key/value rows; getItem and getItemId carry no data, so the
     * list click handler reads the list by position itself.
     */
    public class DetailAdapter extends BaseAdapter {
        LayoutInflater layoutInflater;

        public DetailAdapter() {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mosqueDetailDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycles rows through a ViewHolder stored in the view tag; the font size is applied only
         * when a row is first inflated. Rating, distance and link rows then get their special
         * formatting.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_details_place, null);
                viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtName);
                viewHolder.txtValue = (TextView) convertView.findViewById(R.id.txtNameValue);
                viewHolder.linearRating = (LinearLayout) convertView.findViewById(R.id.llRating);
                viewHolder.img1 = (ImageView) convertView.findViewById(R.id.img1);
                viewHolder.img2 = (ImageView) convertView.findViewById(R.id.img2);
                viewHolder.img3 = (ImageView) convertView.findViewById(R.id.img3);
                viewHolder.img4 = (ImageView) convertView.findViewById(R.id.img4);
                viewHolder.img5 = (ImageView) convertView.findViewById(R.id.img5);

                viewHolder.txtName.setTextSize(fontSize);
                viewHolder.txtValue.setTextSize(fontSize);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.txtName.setText(mosqueDetailDatas.get(position).getKey());
            viewHolder.txtValue.setText(mosqueDetailDatas.get(position).getValue());
            // The rating row shows stars by truncating the rating: "4.7" gives 4, so the first
            // four images get the selected drawable. Values of 0 or less hide the stars, and
            // values above 5 show the row without changing any image.
            if (mosqueDetailDatas.get(position).getKey().equalsIgnoreCase(getString(R.string.place_Rating))) {


                if (mosqueData.rating != null) {
                    int index = (int) Float.parseFloat(mosqueData.rating);

                    if (index > 0) {
                        viewHolder.linearRating.setVisibility(View.VISIBLE);
                        if (index == 5) {
                            viewHolder.img1.setImageResource(R.drawable.fav_select);
                            viewHolder.img2.setImageResource(R.drawable.fav_select);
                            viewHolder.img3.setImageResource(R.drawable.fav_select);
                            viewHolder.img4.setImageResource(R.drawable.fav_select);
                            viewHolder.img5.setImageResource(R.drawable.fav_select);

                        } else if (index == 4) {
                            viewHolder.img1.setImageResource(R.drawable.fav_select);
                            viewHolder.img2.setImageResource(R.drawable.fav_select);
                            viewHolder.img3.setImageResource(R.drawable.fav_select);
                            viewHolder.img4.setImageResource(R.drawable.fav_select);
                        } else if (index == 3) {
                            viewHolder.img1.setImageResource(R.drawable.fav_select);
                            viewHolder.img2.setImageResource(R.drawable.fav_select);
                            viewHolder.img3.setImageResource(R.drawable.fav_select);
                        } else if (index == 2) {
                            viewHolder.img1.setImageResource(R.drawable.fav_select);
                            viewHolder.img2.setImageResource(R.drawable.fav_select);

                        } else if (index == 1) {
                            viewHolder.img1.setImageResource(R.drawable.fav_select);
                        }
                    } else {
                        viewHolder.linearRating.setVisibility(View.GONE);
                    }


                }

            } else {
                viewHolder.linearRating.setVisibility(View.GONE);
            }
            // Distance values are stored in km; with unit 2 they are multiplied by 0.621371, so
            // 2.35 km shows as "1.46" miles, and otherwise as "2.35" km.
            if (mosqueDetailDatas.get(position).getKey().equalsIgnoreCase(getString(R.string.place_Distance))) {
                float dist = Float.parseFloat(mosqueDetailDatas.get(position).getValue());
                if (currentSelectedDistance == 2) {
                    dist = (float) (dist * 0.621371);
                    viewHolder.txtValue.setText(String.format("%.2f", dist) + " " + getString(R.string.str_miles));
                } else {
                    viewHolder.txtValue.setText(String.format("%.2f", dist) + " " + getString(R.string.str_km));
                }
            }
            // Link rows replace the plain value with a fully underlined copy, which overrides any
            // text set above for the same row.
            if (mosqueDetailDatas.get(position).isLink()) {
                SpannableString content = new SpannableString(mosqueDetailDatas.get(position).getValue());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                viewHolder.txtValue.setText(content);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView txtName, txtValue;
            LinearLayout linearRating;
            ImageView img1, img2, img3, img4, img5;
        }
    }

    /**
     * Compass origin and target: startingLocation is set in onCreate from lat1 and Long2, and
     * endingLocation from the Lat1 and Lon1 extras.
     */
    Location startingLocation = new Location("starting point");
    Location endingLocation = new Location("ending point");
    /**
     * Copied from ConstantData when the instance is created, so later changes to the current
     * position do not reach the compass origin.
     */
    double lat1 = ConstantData.currentLat, Long2 = ConstantData.currentLng;

    private Context getDialogContext() {
        Context context;
        if (getParent() != null)
            context = getParent();
        else
            context = this;

        return context;
    }


    /**
     * Decodes "Alarm_Data" and reports whether any entry's title equals the place name, ignoring
     * case; a null decode result counts as not stored.
     */
    private boolean Is_check() {
        boolean b = false;
        List<place_alerm_data> data = new Gson().fromJson(ConstantData.bmiSharedPreference.getString("Alarm_Data"), new TypeToken<List<place_alerm_data>>() {
        }.getType());
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (mosqueData.name.equalsIgnoreCase(data.get(i).getTitle())) {
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Resets the eye icon, clears the per-place JSON kept under the place id, then removes the
     * first entry whose title matches the name and writes the shortened list back.
     */
    private void removeReminder() {
        placeAlermDataList = new ArrayList<>();
        Gson gson = new Gson();
        placeAlermDataList = gson.fromJson(ConstantData.bmiSharedPreference.getString("Alarm_Data"), new TypeToken<List<place_alerm_data>>() {
        }.getType());

        if (mosqueData != null) {
            btnawake.setImageResource(R.drawable.eye);
            ConstantData.bmiSharedPreference.putString(mosqueData.id, "");
            for (int i = 0; i < placeAlermDataList.size(); i++) {
                if (mosqueData.name.equalsIgnoreCase(placeAlermDataList.get(i).getTitle())) {
                    placeAlermDataList.remove(i);
                    String str = gson.toJson(placeAlermDataList);
                    ConstantData.bmiSharedPreference.putString("Alarm_Data", str);
                    break;
                }
            }

        }

    }

    /**
     * Shows a confirmation dialog, stores title and coordinates as JSON under the place id,
     * appends the place to the reminder list unless a same-named entry exists, then saves the list
     * and switches the eye icon.
     */
    private void reminder() {
        placeAlermDataList = new ArrayList<>();
        Gson gson = new Gson();
        placeAlermDataList = gson.fromJson(ConstantData.bmiSharedPreference.getString("Alarm_Data"), new TypeToken<List<place_alerm_data>>() {
        }.getType());
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_titkle);
        builder.setMessage(getResources().getString(R.string.place_alert) + " near " + mosqueData.name);
        builder.setPositiveButton("OK", null);
        builder.show();
        try {
            if (mosqueData != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("title", mosqueData.name);
                jsonObject.put("latitude", endingLocation.getLatitude());
                jsonObject.put("longitude", endingLocation.getLongitude());

                String str = jsonObject.toString();

                Log.e("reminder str_data: ", str);
                ConstantData.bmiSharedPreference.putString(mosqueData.id, str);
                // All three branches add the same entry. The null branch first creates a new list,
                // and the non-empty branch returns early without rewriting when the name is
                // already stored.
                if (placeAlermDataList != null) {
                    if (placeAlermDataList.size() > 0) {
                        if (Is_check()) {
                            return;
                        } else {
                            place_alerm_data data = new place_alerm_data();
                            data.setTitle(mosqueData.name);
                            data.setLatitude((endingLocation.getLatitude()));
                            data.setLongitude((endingLocation.getLongitude()));
                            placeAlermDataList.add(data);
                        }

                    } else {
                        place_alerm_data data = new place_alerm_data();
                        data.setTitle(mosqueData.name);
                        data.setLatitude((endingLocation.getLatitude()));
                        data.setLongitude((endingLocation.getLongitude()));
                        placeAlermDataList.add(data);
                    }
                } else {
                    placeAlermDataList = new ArrayList<>();
                    place_alerm_data data = new place_alerm_data();
                    data.setTitle(mosqueData.name);
                    data.setLatitude((endingLocation.getLatitude()));
                    data.setLongitude((endingLocation.getLongitude()));
                    placeAlermDataList.add(data);
                }


                String str_data = gson.toJson(placeAlermDataList);


                ConstantData.bmiSharedPreference.putString("Alarm_Data", str_data);
                btnawake.setImageResource(R.mipmap.finder_eye_hide);
            }
        } catch (Exception ex) {
            Log.e("reminder : ", ex.toString());
        }

    }


    @Override
    public void onClick(View v) {
        // Handles each clickable view by its id; most branches read mosqueData, so they rely on
        // the download having produced it.
        switch (v.getId()) {
            case R.id.btnShare:
                View dialog_detail_edit = LayoutInflater.from(this).inflate(R.layout.d_i_s_c_edit, null);
                AlertDialog.Builder alertDialogBuilder12 = new AlertDialog.Builder(this);
                alertDialogBuilder12.setTitle(getString(R.string.app_name));
                alertDialogBuilder12.setView(dialog_detail_edit);

                final EditText edtName = (EditText) dialog_detail_edit.findViewById(R.id.edtName);
                // The share text starts with two newlines, then adds "label: value" blocks
                // separated by blank lines for each non-null field, with the distance formatted in
                // km. It ends with a store link built from the package name.
                String ShareText = "\n" + "\n";
                ShareText = ShareText + getString(R.string.place_Name) + ": " + mosqueData.name;

                if (mosqueData.address != null) {
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.place_Address) + ": " + mosqueData.address;
                }

                if (mosqueData.distantce != null) {
                    String distantce = String.format("%.2f", Float.parseFloat(mosqueData.distantce)) + " " + getString(R.string.str_km);
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.place_Distance) + ": " + distantce;
                }

                if (mosqueData.phoneNo != null) {
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.place_PhoneNo) + ": " + mosqueData.phoneNo;
                }

                if (mosqueData.internationPhoneNo != null) {
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.str_internation_Phone_no) + ": " + mosqueData.internationPhoneNo;
                }

                if (mosqueData.website != null) {
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.place_WebSite) + ": " + mosqueData.website;
                }

                if (mosqueData.url != null) {
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.place_URL) + ": " + mosqueData.url;
                }

                if (mosqueData.rating != null) {
                    ShareText = ShareText + "\n" + "\n" + getString(R.string.place_Rating) + ": " + mosqueData.rating;
                }
                ShareText = ShareText + "\n" + "\n" + getString(R.string.place_From) + " \"" + getString(R.string.app_name) + "\" - https://play.google.com/store/apps/details?id=" + getPackageName();

                // The text is placed in an editable field so the user can change it; Send shares
                // whatever the field holds at that moment as text/plain through a chooser.
                edtName.setText(ShareText);

                alertDialogBuilder12.setCancelable(false)
                        .setPositiveButton(getString(R.string.place_Send), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "\"" + getString(R.string.app_name) + "\" : " + mosqueData.name);
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, edtName.getText().toString());
                                startActivity(Intent.createChooser(sharingIntent, "Share via"));

                            }
                        })
                        .setNegativeButton(getString(R.string.str_Cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder12.create();
                // show it
                alertDialog.show();
                break;
            case R.id.btnDirection:
                // Opens a maps URL from the current position to the place coordinates; nothing
                // happens when no current location is known, and any exception is ignored.
                try {
                    if (ConstantData.currentLocation != null)
                        startActivity(new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + ConstantData.currentLocation.getLatitude() + "," + ConstantData.currentLocation.getLongitude() + "&" + "daddr=" + mosqueData.latLng.latitude + "," + mosqueData.latLng.longitude)));
                } catch (Exception e) {
                }

                break;
            case R.id.btnawake:

                // The eye button acts as a toggle: a stored reminder with this name is removed,
                // otherwise one is added.
                if (Is_check()) {
                    removeReminder();
                } else {
                    reminder();
                }
                break;

            // Opens the full map URL, not the shortened text shown in the view.
            case R.id.txtContactdetailmap:
                startActivity(new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(mosqueData.url)));
                break;
            case R.id.txtContactdetailweb:
                startActivity(new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(mosqueData.website)));
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Each reading is passed to LowPassFilter.filter together with the previous smoothed vector,
     * and the result is stored back. Once a rotation matrix can be built from both vectors, the
     * arrow is turned toward the place.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                smoothed = LowPassFilter.filter(event.values, mag);
                mag[0] = smoothed[0];
                mag[1] = smoothed[1];
                mag[2] = smoothed[2];
                break;
            case Sensor.TYPE_ACCELEROMETER:
                smoothed = LowPassFilter.filter(event.values, grav);
                grav[0] = smoothed[0];
                grav[1] = smoothed[1];
                grav[2] = smoothed[2];
                break;
        }
        // The rotation matrix is built without the inclination output; if it cannot be computed,
        // the arrow keeps its last angle.
        if (SensorManager.getRotationMatrix(rotation, null, grav, mag)) {
            SensorManager.getOrientation(rotation, orientation);
            // get the angle around the z-axis rotated
            bear_degree = (float) (Math.toDegrees(orientation[0]));
            Log.e("end in detail", "" + endingLocation.getLatitude());
            Log.e("end in detail", "" + endingLocation.getLongitude());
            degree = startingLocation.bearingTo(endingLocation);
            // The arrow angle is azimuth minus bearing; for example, azimuth 30° and bearing 90°
            // give -60, and the animation below rotates the image to +60°.
            bear_degree = bear_degree - degree;
            // create a rotation animation (reverse turn degree degrees)
            RotateAnimation ra = new RotateAnimation(
                    -currentDegree,
                    -bear_degree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Rotates about the image centre from the last applied angle to the new one, negated
            // so the arrow turns opposite to the device's heading.
            ra.setInterpolator(new LinearInterpolator());

            // how long the animation will take place
            ra.setDuration(1);
            // keep the final rotation after the animation ends
            ra.setFillAfter(true);
            ra.setFillEnabled(true);
            // The one-millisecond animation with fill-after jumps straight to the new angle; each
            // sensor event starts a new animation that replaces the previous one.
            ra.setRepeatCount(Animation.INFINITE);
            // Start the animation
            image.startAnimation(ra);
            // Saved as the start angle for the next event's animation.
            currentDegree = bear_degree;
        }
    }
}
