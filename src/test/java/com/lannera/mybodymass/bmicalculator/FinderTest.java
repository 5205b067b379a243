/*
 * Drives the place finder end to end under Robolectric against a local stub server that stands in
 * for the places service. Each test starts at the main screen, taps a finder tile, gets through
 * the rewarded-ad screen by handing its result back to the main screen, and then checks the finder
 * list, a place's detail screen, its map and intents, or its proximity alert. setUp points the app
 * at the stub and fixes the device's GPS fix, and the helpers read rows straight from the
 * adapters. The server lives for the whole class, while location and permissions are set again
 * before each test.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannera.mybodymass.bmicalculator.NearBy.ProximityIntentReceiver;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.OpenAnyFragmentActivity;
import com.lannera.mybodymass.bmicalculator.ui.finder.ActivityRewardedAds;
import com.lannera.mybodymass.bmicalculator.ui.finder.FinderDetailScreen;
import com.lannera.mybodymass.bmicalculator.ui.finder.model.PlaceAlarmData;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class FinderTest {
    /**
     * Device position used by most tests. Riverside sits at 51.5043 on the same longitude, so it
     * is 0.0036 degrees of latitude away, about 0.0036 × 111.2 ≈ 0.40 km, which is the distance
     * its rows and detail screen show.
     */
    private static final double LAT = 51.5007, LNG = -0.1246;
    /**
     * Base URL of the stub server, shared by every test in the class; expected website URLs are
     * built from it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so every test reads the same canned places data.
        base = LocalServices.start(0);
    }

    @AfterClass
    public static void stopServer() {
        // Pairs with startServer so the stub does not outlive this class.
        LocalServices.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
        // Redirects the app's places requests to the stub; it has to be set before any finder
        // screen issues a request.
        ConstantData.placesApiHost = base;
        // The finder needs a location fix, and the platform hands out none unless these
        // permissions are granted.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Distances and the sort order are computed from this last known GPS fix. A test that sets
        // another fix overrides it before it opens a finder.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LAT, LNG));
    }

    @Test
    public void eachTileListsItsKindOfPlacesNearestFirst() throws Exception {
        // The fitness-centre tile. The title check shows that the tile, not a fixed string, picks
        // the screen's heading.
        Activity finder = openFinder(R.id.llFitnessCenter);
        assertEquals(AppRun.app().getString(R.string.fitness_center), ((TextView) finder.findViewById(R.id.tvTitle)).getText().toString());
        // Three rows sorted by growing distance, each joined as name|address|distance by rows().
        assertEquals(List.of("Riverside Fitness Centre|12 Victoria Embankment, London SW1A 2HE, United Kingdom|0.40 km",
                "Victoria Fitness Centre|48 Vauxhall Bridge Road, London SW1V 2RS, United Kingdom|1.19 km",
                "Southbank Fitness Centre|3 Tooley Street, London SE1 2QN, United Kingdom|2.97 km"), rows(finder));
        // the compass arrow of a listed place, and the closing row of the list
        RecyclerView list = finder.findViewById(R.id.lstMosque);
        // Place rows carry a compass arrow that points to the place.
        assertNotNull(list.getChildAt(0).findViewById(R.id.imageView_compass));
        // View type 3 is the closing row. rows() skips it because it only reads view type 0.
        assertEquals(3, list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1));

        // The gym tile returns a wider set than the fitness tile, and its addresses are shorter,
        // so each tile's answer is checked on its own.
        assertEquals(List.of("Parliament Square Gym|7 Great George Street, London|0.20 km",
                "Riverside Fitness Centre|12 Victoria Embankment, London|0.40 km",
                "Whitehall Weight Loss Centre|22 Whitehall, London|0.51 km",
                "Lambeth Iron Gym|90 Lambeth Road, London|0.85 km",
                "Victoria Fitness Centre|48 Vauxhall Bridge Road, London|1.19 km",
                "Pimlico Strength Gym|15 Lupus Street, London|1.77 km",
                "Kennington Weight Loss Clinic|61 Kennington Road, London|2.52 km",
                "Southbank Fitness Centre|3 Tooley Street, London|2.97 km",
                "Camden Weight Loss Centre|205 Camden High Street, London|5.04 km"), rows(openFinder(R.id.llGym)));

        // Only the names are compared here, so only the filtering and the order are under test.
        assertEquals(List.of("Whitehall Weight Loss Centre", "Kennington Weight Loss Clinic", "Camden Weight Loss Centre"),
                names(rows(openFinder(R.id.llWeightLossCenter))));
    }

    @Test
    public void listIsSortedByDistanceFromTheDeviceNotByTheServersOrder() throws Exception {
        // next to the Southbank centre, which the text search answers last
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.5035, -0.0830));
        // From this fix Southbank is nearest, so it moves from last to first. That shows the list
        // is sorted by distance from the device and not kept in the order the server sends.
        assertEquals(List.of("Southbank Fitness Centre", "Riverside Fitness Centre", "Victoria Fitness Centre"),
                names(rows(openFinder(R.id.llFitnessCenter))));
    }

    @Test
    public void aPlaceShowsItsDetailsMapAndOpensDirectionsAndShare() throws Exception {
        // Opens the first fitness row, which is Riverside at 0.40 km.
        Activity detail = openFirstPlace();
        assertEquals("Riverside Fitness Centre", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("0.40 km", ((TextView) detail.findViewById(R.id.txtdiatancedetail)).getText().toString());
        // Only the first eight detail rows are compared; rows after them are left unchecked.
        assertEquals(List.of("Name|Riverside Fitness Centre", "Rating|4 Reviews",
                "Address|12 Victoria Embankment, London SW1A 2HE, United Kingdom", "Distance|0.40 km",
                "Phone number|020 7946 0011", "International phone number|+44 20 7946 0011",
                "Google Maps|https://maps.google.com/?cid=4127001", "Website|" + base + "/site/fc-riverside"),
                detailRows(detail).subList(0, 8));
        // Two child views in the image strip, one for each photo the stub returns for this place.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.llimages)).getChildCount());

        // The async map callback stores the map in a one-element array because a lambda cannot
        // assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) detail.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Lets the callback and the markers the screen adds run before they are read.
        AppRun.idle(1);
        assertEquals("Riverside Fitness Centre", map[0].getMarkers().get(0).getTitle());
        // Marker 0 is the place and marker 1 is the device. The polyline runs from the place to
        // the device.
        assertEquals(new LatLng(51.5043, -0.1246), map[0].getMarkers().get(0).getPosition());
        assertEquals(new LatLng(LAT, LNG), map[0].getMarkers().get(1).getPosition());
        assertEquals(List.of(new LatLng(51.5043, -0.1246), new LatLng(LAT, LNG)), map[0].getPolylines().get(0).getPoints());

        AppRun.click(detail, R.id.btnDirection);
        Intent directions = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions URL gives the device as source (saddr) and the place as destination
        // (daddr), in that order.
        assertEquals("http://maps.google.com/maps?saddr=51.5007,-0.1246&daddr=51.5043,-0.1246", directions.getDataString());

        AppRun.click(detail, R.id.txtContactdetailweb);
        assertEquals(base + "/site/fc-riverside", shadowOf(AppRun.app()).getNextStartedActivity().getDataString());

        AppRun.click(detail, R.id.btnShare);
        // Share first asks for confirmation, and nothing is sent until the positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(1);
        // The started intent is a chooser, and the ACTION_SEND it wraps comes from its
        // EXTRA_INTENT.
        Intent share = shadowOf(AppRun.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the assertion message so a failure shows the whole shared text.
        assertTrue(text, text.contains("Name: Riverside Fitness Centre") && text.contains("Distance: 0.40 km")
                && text.contains("Phone number: 020 7946 0011"));
    }

    @Test
    public void alertToggleStoresThePlaceAndNotifiesNearIt() throws Exception {
        Activity detail = openFirstPlace();
        // Turning the alert on swaps the eye icon to finder_eye_hide and writes the place into the
        // stored alarm list.
        AppRun.click(detail, R.id.btnawake);
        assertEquals(R.mipmap.finder_eye_hide, eyeIcon(detail));
        List<PlaceAlarmData> alarms = storedAlarms();
        assertEquals(1, alarms.size());
        assertEquals("Riverside Fitness Centre", alarms.get(0).getTitle());
        // Latitude is compared with a 1e-9 tolerance because it is stored as a double.
        assertEquals(51.5043, alarms.get(0).getLatitude(), 1e-9);

        // Robolectric's LocationManager keeps no proximity alerts: take the one the app handed over
        // and send what the platform sends when the device enters the place's circle.
        PendingIntent alert = PendingIntent.getBroadcast(AppRun.app(), "Riverside Fitness Centre".hashCode(),
                new Intent(AppRun.app(), ProximityIntentReceiver.class).setAction("com.myjob.BMIFINDER"), PendingIntent.FLAG_NO_CREATE);
        // With FLAG_NO_CREATE, getBroadcast returns null unless a matching PendingIntent already
        // exists. A match needs the same request code (the title's hashCode), the same action and
        // the same receiver, so a non-null result proves the app registered this exact alert.
        assertNotNull("no proximity alert", alert);
        // KEY_PROXIMITY_ENTERING set to true stands for entering the circle. The receiver should
        // post a notification only for entering.
        alert.send(AppRun.app(), 0, new Intent().putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        AppRun.idle(1);
        NotificationManager nm = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, titled with the place's name.
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("You are near by: Riverside Fitness Centre", shadowOf(posted.get(0)).getContentTitle().toString());
        // The notification opens a stack of intents, and the last one, the screen on top, must be
        // the main screen.
        Intent[] opens = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        // the place opened again shows its alert on; a tap there turns it off
        Activity again = Robolectric.buildActivity(FinderDetailScreen.class, detail.getIntent()).setup().get();
        // The detail screen fills its title after loading, so the test waits for that before it
        // reads the icon.
        AppRun.waitFor(() -> ((TextView) again.findViewById(R.id.tvTitle)).getText().length() > 0);
        assertEquals(R.mipmap.finder_eye_hide, eyeIcon(again));
        AppRun.click(again, R.id.btnawake);
        assertEquals(R.drawable.eye, eyeIcon(again));
        // Turning the alert off restores the eye drawable and leaves an empty stored list, not one
        // with a removed entry.
        assertTrue(storedAlarms().isEmpty());
    }

    @Test
    public void withoutNetworkTheFinderShowsItsNoInternetDialog() throws Exception {
        // The network is dropped only after the ad gate, so the finder screen itself must notice
        // it is offline.
        Activity main = AppRun.laterStart();
        AppRun.click(main, R.id.llFitnessCenter);
        passGate(main);
        // the connection drops after the ad
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the shadow reports as no connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity finder = AppRun.follow();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Without a network no request is made, so the list never gets an adapter.
        assertEquals(null, ((RecyclerView) finder.findViewById(R.id.lstMosque)).getAdapter());
    }

    @Test
    public void closingTheAdScreenOpensNoFinder() throws Exception {
        Activity main = AppRun.laterStart();
        AppRun.click(main, R.id.llGym);
        // The tile's request goes to the ad screen. It is built here by hand, as passGate does,
        // but closed instead of watched.
        Intent request = shadowOf(AppRun.app()).getNextStartedActivity();
        Activity ads = Robolectric.buildActivity(ActivityRewardedAds.class, request).setup().get();
        AppRun.idle(1);
        AppRun.click(ads, R.id.tvClose);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ads).getResultCode());
        // Handing RESULT_CANCELED back to the main screen must not start the finder.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, shadowOf(ads).getResultIntent());
        AppRun.idle(1);
        // After the ad screen was taken off the queue, nothing else may have been started.
        assertEquals(null, shadowOf(AppRun.app()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private static LocationManager locationManager() {
        return (LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location at(double lat, double lng) {
        // Builds a GPS fix for setLastKnownLocation from degrees, with a current time and an
        // accuracy.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Launcher -> main screen -> tile -> the rewarded ad watched -> the finder list, loaded. */
    private static Activity openFinder(int tile) throws Exception {
        Activity main = AppRun.laterStart();
        // The tile opens the ad screen first, and passGate answers it before the finder can be
        // followed.
        AppRun.click(main, tile);
        passGate(main);
        Activity finder = AppRun.follow();
        assertTrue(finder instanceof OpenAnyFragmentActivity);
        RecyclerView list = finder.findViewById(R.id.lstMosque);
        // The adapter is set only once results arrive, so waiting for it means the list has
        // loaded. If no results come, this wait does not end with an adapter.
        AppRun.waitFor(() -> list.getAdapter() != null);
        return finder;
    }

    /** The rewarded-ad screen the tile opened: watch the ad, and hand its answer back to the main screen. */
    private static void passGate(Activity main) throws Exception {
        // Takes the ad screen's intent off the queue, which also keeps it from being mistaken for
        // the finder later.
        Intent request = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(ActivityRewardedAds.class.getName(), request.getComponent().getClassName());
        Activity ads = Robolectric.buildActivity(ActivityRewardedAds.class, request).setup().get();
        AppRun.idle(1);
        AppRun.click(ads, R.id.tvWatchNow);
        // Watching finishes the ad screen with RESULT_OK. That result goes back to the main screen
        // under the original request, and the main screen then opens the finder.
        assertTrue(ads.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ads).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(ads).getResultIntent());
        AppRun.idle(1);
    }

    private static Activity openFirstPlace() throws Exception {
        Activity finder = openFinder(R.id.llFitnessCenter);
        RecyclerView list = finder.findViewById(R.id.lstMosque);
        // Clicks the inner row layout that carries the click listener, on the first row, which is
        // the nearest place.
        list.getChildAt(0).findViewById(R.id.linearMain_RowMosque).performClick();
        Activity detail = AppRun.follow();
        assertTrue(detail instanceof FinderDetailScreen);
        // Same wait as in the alert test: the detail screen is read only after its title is filled
        // in.
        AppRun.waitFor(() -> ((TextView) detail.findViewById(R.id.tvTitle)).getText().length() > 0);
        return detail;
    }

    /** "name|address|distance" of each place row, bound by the list's own adapter. */
    private static List<String> rows(Activity finder) {
        RecyclerView list = finder.findViewById(R.id.lstMosque);
        // Reads through the adapter rather than the laid-out children, so rows beyond the visible
        // area are included.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only view type 0 is a place row. The closing row (type 3) and any other type are
            // skipped.
            if (adapter.getItemViewType(i) == 0) {
                // A fresh holder is created and bound for each position, so the row's text views
                // show exactly what the adapter binds for it.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, i);
                out.add(String.join("|", AppRun.texts(holder.itemView)));
            }
        }
        return out;
    }

    private static List<String> names(List<String> rows) {
        List<String> out = new ArrayList<>();
        for (String row : rows) {
            // The part before the first "|" is the name. The bar is escaped because split takes a
            // regular expression.
            out.add(row.split("\\|")[0]);
        }
        return out;
    }

    private static List<String> detailRows(Activity detail) {
        ListView list = detail.findViewById(R.id.lstDetail);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new row for each position.
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.txtName)).getText() + "|" + ((TextView) row.findViewById(R.id.txtNameValue)).getText());
        }
        return out;
    }

    private static int eyeIcon(Activity detail) {
        // The shadow records which resource the drawable was created from, so the icon can be
        // compared by resource id.
        return shadowOf(((ImageView) detail.findViewById(R.id.btnawake)).getDrawable()).getCreatedFromResId();
    }

    private static List<PlaceAlarmData> storedAlarms() {
        // Reads the JSON list stored under "Alarm_Data". Gson turns a null string into null, so
        // the empty-list check after removal needs an empty JSON array to be stored there.
        String json = new BMI_SharedPreference(AppRun.app()).getString("Alarm_Data");
        return new Gson().fromJson(json, new TypeToken<List<PlaceAlarmData>>() { }.getType());
    }
}
