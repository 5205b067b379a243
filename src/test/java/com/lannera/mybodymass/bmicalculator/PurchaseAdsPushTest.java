/*
 * Starts the app as a returning user and checks its paid and messaging features: the remove-ads
 * sheet with its purchase and restore results, the app-open and interstitial ad timers, the rating
 * and feedback dialogs, the store update check, and push notifications. Each test first writes
 * BMI_SharedPreference keys, then calls startMain, then reads back preferences, dialogs,
 * fragments, toasts and started intents. tearDown clears the remote-config values and owned
 * products that tests set, so none of them carries into the next test. storePageOpened and
 * analyticsLogged poll with sleeps because those results arrive from other threads.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.PurchaseAdsOwned;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17-21: remove-ads purchase, ads, rating, update and push, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAdsPushTest {

    /**
     * Tag under which the purchase sheet is looked up in the main activity's fragment manager.
     */
    private static final String SHEET = "InAppPurchaseBottomFragment";
    /**
     * Built on the application context in setUp; tests write keys to it before a start and read
     * the app's updates after.
     */
    private BMI_SharedPreference prefs;

    @Before
    public void setUp() throws Exception {
        // Runs before any preference is written, so every test begins with AppRun's providers in
        // place.
        AppRun.startProviders();
        prefs = new BMI_SharedPreference(AppRun.app());
    }

    @After
    public void tearDown() {
        // Later tests rely on empty remote values;
        // topicsOnceEmptyRemoteValuesKeptAndUpdateCheckedOncePerDay expects a stored value to
        // survive a start.
        FirebaseRemoteConfig.reset();
        // Removes products that ownedPurchaseWithoutAValidSignatureIsNeverGranted marks as owned.
        PurchaseAdsOwned.clear();
    }

    // Job 17: the header's premium button shows the sheet with the price; buying ends not bought.
    @Test
    public void premiumButtonShowsPriceAndBuyingLeavesAdsOn() throws Exception {
        // A timestamp of now keeps the interstitial timer from allowing an ad on this start, so no
        // ad covers the sheet.
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        MainActivity main = startMain();

        // The sheet is added as a fragment, and sheetView idles before looking it up by tag.
        AppRun.click(main, R.id.imgBack);
        View sheet = sheetView(main);
        assertEquals("Remove ads", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("$1.99", ((TextView) sheet.findViewById(R.id.txtLifetimePrice)).getText().toString());
        // Polls, because the visit event is logged from a background thread.
        assertTrue(analyticsLogged("subscription_page_visit"));

        // With nothing owned, buying ends in the "Purchase canceled" dialog. Neither the stored
        // flag nor the in-memory ConstantData.adRemoveFlag turns on.
        sheet.findViewById(R.id.txtPurchase).performClick();
        AppRun.idle(1);
        assertEquals("Purchase canceled", dialogMessage(ShadowDialog.getLatestDialog()));
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
        assertFalse(ConstantData.adRemoveFlag);
    }

    // Job 18: the app-open ad shows on the splash when its timer allows, and not before.
    @Test
    public void appOpenAdShowsOnTheSplashOnlyWhenItsTimerAllows() throws Exception {
        // A stamp 10 s old is still inside the timer, so the start leaves it unchanged. A stamp
        // 120 s old is past the timer; showing the ad restamps it with about now, which beats old
        // + 100_000 (now − 20 s).
        long recent = System.currentTimeMillis() - 10_000;
        prefs.putLong("Ad_Open_Timestamp", recent);
        startMain();
        assertEquals(recent, prefs.getLong("Ad_Open_Timestamp"));

        long old = System.currentTimeMillis() - 120_000;
        prefs.putLong("Ad_Open_Timestamp", old);
        assertTrue(startMain() != null);
        assertTrue(prefs.getLong("Ad_Open_Timestamp") > old + 100_000);
    }

    // Job 18: after a start with ads removed there is no app-open manager; a screen waiting on it still goes on.
    @Test
    public void appOpenAdWithoutItsManagerStillLetsTheScreenGoOn() {
        // A bare Activity and an AppApplication that the runner never started have no app-open
        // manager. The listener must get onAdNotAvailable before showAdOpen returns, because the
        // assertion follows the call directly.
        Activity waiting = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous listener record the call, since a captured local
        // must be effectively final.
        boolean[] notAvailable = new boolean[1];
        new AppApplication().showAdOpen(waiting, new AppApplication.OnShowAdCompleteListener() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdNotAvailable() {
                notAvailable[0] = true;
            }
        });
        assertTrue(notAvailable[0]);
    }

    // Job 18: the interstitial shows on the main screen when its timer allows, and not before.
    @Test
    public void interstitialShowsOnTheMainScreenOnlyWhenItsTimerAllows() throws Exception {
        // With a fresh stamp, the start loads an interstitial but does not show it, so an ad is
        // available to hold.
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        startMain();
        InterstitialAd loaded = AppAdmob.Companion.getMInterstitialAd();
        assertNotNull(loaded);

        // A second main screen with the stamp still fresh leaves the held ad's full-screen
        // callback unset, so it was not shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.idle(1);
        assertNull(loaded.getFullScreenContentCallback());

        // The current ad is read again before the stamp is moved 100 s back. The next main screen
        // then passes the timer, and showing that ad sets its callback.
        loaded = AppAdmob.Companion.getMInterstitialAd();
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis() - 100_000);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.idle(1);
        assertNotNull(loaded.getFullScreenContentCallback());
    }

    // Job 19: the rating dialog opens on the start its counter sets; low stars open the feedback mail.
    @Test
    public void ratingDialogLowStarsOpenTheFeedbackMail() throws Exception {
        // A counter of 4 makes this start open the rating dialog, and the start resets the counter
        // to 1.
        prefs.putInt("Rate_My_App", 4);
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        startMain();

        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertEquals(1, prefs.getInt("Rate_My_App"));
        ((RatingBar) rating.findViewById(R.id.ratingBarValue)).setRating(2f);
        rating.findViewById(R.id.tvSubmit).performClick();
        AppRun.idle(1);

        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("More charts please");
        feedback.findViewById(R.id.tvSend).performClick();
        // The chooser wraps a SENDTO intent with a bare "mailto:" and text that begins with the
        // typed feedback.
        Intent chooser = started(Intent.ACTION_CHOOSER);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("More charts please"));
    }

    // Job 19: four stars or more start the in-app review, which fails here and falls back to the store.
    @Test
    public void ratingDialogHighStarsFallBackToTheStorePage() throws Exception {
        // Same counter setup as the low-star test. Five stars starts the in-app review, and the
        // store-page intent appears only after that review fails, so the check polls.
        prefs.putInt("Rate_My_App", 4);
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        startMain();

        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBarValue)).setRating(5f);
        rating.findViewById(R.id.tvSubmit).performClick();
        assertTrue(storePageOpened());
    }

    // Job 20: a newer stored live version starts the Play update, which ends in its error path.
    @Test
    public void newerLiveVersionStartsTheUpdateWhichEndsInItsErrorPath() throws Exception {
        // The stored live version 99.0 is newer than the installed app, and the stored update date
        // is long past, so today's check runs.
        prefs.putString("android_version_name", "99.0");
        prefs.putString("android_app_update_date", "01-01-2000");
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        startMain();

        // The failed update opens the store page and shows the error toast. Today's date is then
        // stored in dd-MM-yyyy form.
        assertTrue(storePageOpened());
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(ConstantData.DATE_TIME_FORMAT_dd_MM_yyyy.format(new java.util.Date()),
                prefs.getString("android_app_update_date"));
    }

    // Job 21: a delivered push shows its notification, and tapping it opens the main screen.
    @Test
    public void deliveredPushShowsItsNotificationThatOpensTheMainScreen() throws Exception {
        // Remote values set before the start are copied into preferences (checked below). The
        // start also subscribes the broadcast topics and stores the messaging token.
        FirebaseRemoteConfig.set("android_admob_interstitial_time", "120");
        FirebaseRemoteConfig.set("android_version_name", "17.0");
        startMain();
        assertTrue(prefs.getBoolean("General-Broadcast"));
        assertTrue(prefs.getBoolean("Update-Broadcast"));
        assertTrue(FirebaseMessaging.getSubscribedTopics(AppRun.app()).contains("General-Broadcast"));
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), prefs.getString("FIREBASE_TOKEN"));
        assertEquals("120", prefs.getString("android_admob_interstitial_time"));
        assertEquals("17.0", prefs.getString("android_version_name"));

        // The message carries a "type" data entry and a notification title and body; the test
        // reads them back from the posted notification.
        FirebaseMessaging.deliver(AppRun.app(), new RemoteMessage.Builder("/topics/General-Broadcast")
                .addData("type", "General-Broadcast").setNotification("New article", "Read it now", null).build());
        NotificationManager nm = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(1234);
        assertEquals("New article", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read it now", notification.extras.getString(Notification.EXTRA_TEXT));

        // The content intent targets MainActivity and carries the type. Opening the screen with it
        // lands on the home tab, and ConstantData.Notify_Type is empty afterwards.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("General-Broadcast", tap.getStringExtra("type"));
        Activity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        AppRun.idle(1);
        assertEquals(R.id.navigation_home,
                ((com.google.android.material.bottomnavigation.BottomNavigationView) opened.findViewById(R.id.nav_view))
                        .getSelectedItemId());
        assertEquals("", ConstantData.Notify_Type);
    }

    // The launch counter opens the sheet past its frequency; restore with nothing owned changes nothing.
    @Test
    public void launchCounterOpensTheSheetAndRestoreWithNothingOwnedChangesNothing() throws Exception {
        // A counter of 7 is past the popup frequency, so the start opens the sheet and resets the
        // counter to 1.
        prefs.putInt("purchase_popup_counter", 7);
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        MainActivity main = startMain();
        View sheet = sheetView(main);
        assertEquals(1, prefs.getInt("purchase_popup_counter"));

        // Restoring with nothing owned shows the same cancel message and stores no product id.
        sheet.findViewById(R.id.txtRestore).performClick();
        AppRun.idle(1);
        assertEquals("Purchase canceled", dialogMessage(ShadowDialog.getLatestDialog()));
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
        assertNull(prefs.getString("Subscription_Product_id", null));
    }

    // A stored ad-free flag drops the start's ads and prompts; the store check then clears it, as nothing is owned.
    @Test
    public void adFreeFlagDropsAdsUntilTheStoreCheckFindsNothingOwned() throws Exception {
        // Old stamps would allow both ads, and a counter of 7 would open the sheet. With the
        // ad-free flag stored, both stamps stay unchanged and no sheet is added. The flag reaches
        // ConstantData.adRemoveFlag, and the store check then clears the stored flag because
        // nothing is owned.
        long old = System.currentTimeMillis() - 120_000;
        prefs.putBoolean("Ad_Remove_Count", true);
        prefs.putLong("Ad_Open_Timestamp", old);
        prefs.putLong("Ad_Interstitial_Timestamp", old);
        prefs.putInt("purchase_popup_counter", 7);
        MainActivity main = startMain();

        assertEquals(old, prefs.getLong("Ad_Open_Timestamp"));
        assertEquals(old, prefs.getLong("Ad_Interstitial_Timestamp"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SHEET));
        assertTrue(ConstantData.adRemoveFlag);
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
    }

    // An owned purchase whose signature cannot be checked (no key) is never granted, at start or on buying.
    @Test
    public void ownedPurchaseWithoutAValidSignatureIsNeverGranted() throws Exception {
        // The product is marked owned, but no key exists to verify its signature. Neither the
        // start-up check nor a purchase grants ad removal or stores a product id.
        PurchaseAdsOwned.own("com.lannera.mybodymass.bmicalculator.removeads");
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        MainActivity main = startMain();
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));

        AppRun.click(main, R.id.imgBack);
        sheetView(main).findViewById(R.id.txtPurchase).performClick();
        AppRun.idle(1);
        assertFalse(prefs.getBoolean("Ad_Remove_Count"));
        assertNull(prefs.getString("Subscription_Product_id", null));
    }

    // "Maybe later" restarts the rating cycle; a finished cycle (-1) never opens the dialog again.
    @Test
    public void ratingMaybeLaterRestartsTheCycleAndAFinishedCycleStaysClosed() throws Exception {
        // "Maybe later" closes the dialog and sets the counter back to 1. With -1, a start keeps
        // the counter and opens no new dialog; the identity check proves the latest dialog is
        // still the old one.
        prefs.putInt("Rate_My_App", 4);
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        startMain();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.tvmaybeLater).performClick();
        AppRun.idle(1);
        assertFalse(rating.isShowing());
        assertEquals(1, prefs.getInt("Rate_My_App"));

        prefs.putInt("Rate_My_App", -1);
        startMain();
        assertEquals(-1, prefs.getInt("Rate_My_App"));
        assertTrue(ShadowDialog.getLatestDialog() == rating);
    }

    // Topics are subscribed once; an empty remote value keeps the stored one; the update is checked once a day.
    @Test
    public void topicsOnceEmptyRemoteValuesKeptAndUpdateCheckedOncePerDay() throws Exception {
        // Remote config is empty after tearDown, so the stored "45" survives the start.
        prefs.putString("android_admob_interstitial_time", "45");
        prefs.putLong("Ad_Interstitial_Timestamp", System.currentTimeMillis());
        startMain();
        assertEquals("45", prefs.getString("android_admob_interstitial_time"));
        assertTrue(prefs.getBoolean("Update-Broadcast"));

        // Even with the messaging preference file emptied, the second start finds Update-Broadcast
        // already set and subscribes to no topic. The update was already checked today, so the
        // newer 99.0 opens no store page.
        AppRun.app().getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE).edit().clear().commit();
        prefs.putString("android_version_name", "99.0");
        startMain();
        assertTrue(FirebaseMessaging.getSubscribedTopics(AppRun.app()).isEmpty());
        assertFalse(storePageOpened());
    }

    /**
     * Starts the app as a returning user through AppRun, then runs pending work so dialogs,
     * fragments and ads settle before the caller asserts.
     */
    private MainActivity startMain() throws Exception {
        MainActivity main = AppRun.laterStart();
        AppRun.idle(1);
        return main;
    }

    /**
     * Idles first so a sheet shown on this start is committed. The test fails if no fragment has
     * the tag.
     */
    private static View sheetView(MainActivity main) {
        AppRun.idle(1);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(SHEET);
        assertNotNull(sheet);
        return sheet.requireView();
    }

    /**
     * Reads the platform message view used by alert-style dialogs; a dialog without one would
     * throw a NullPointerException here.
     */
    private static String dialogMessage(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The latest activity intent with this action that the app started, or an error. */
    private static Intent started(String action) {
        // Drains the started-activity queue in order and returns the first intent with the action.
        // Intents skipped on the way are consumed, so later checks no longer see them.
        Intent next;
        while ((next = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    /** Whether the app opened the store page within a few seconds (the update check answers from another thread). */
    private static boolean storePageOpened() throws InterruptedException {
        // Up to 30 rounds of idling, draining and a 100 ms sleep, about 3 s in all. Non-matching
        // intents drained here are discarded.
        for (int i = 0; i < 30; i++) {
            AppRun.idle(1);
            Intent next;
            while ((next = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())
                        && "market://details?id=com.lannera.mybodymass.bmicalculator".equals(next.getDataString())) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Waits for the analytics stand-in to log the event (FBAnalytics sends from a background thread). */
    private static boolean analyticsLogged(String event) throws InterruptedException {
        // Up to 50 polls 50 ms apart, about 2.5 s. The trailing space in the prefix stops
        // "subscription_page_visit" from matching a longer name such as
        // "subscription_page_visit_x".
        for (int i = 0; i < 50; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
                if (item.msg.startsWith("logEvent " + event + " ")) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}
