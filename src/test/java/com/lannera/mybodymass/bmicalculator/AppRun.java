package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.OpenAnyFragmentActivity;
import com.lannera.mybodymass.bmicalculator.ui.splash.Splash_Screen;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: runs the app as a user goes, from its launcher on. */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the content providers of the merged manifest, as the system does before the app runs,
     * and drops the database and preference handles that a previous test's app left in statics.
     */
    public static void startProviders() throws Exception {
        ConstantData.dbAdapter = null;
        ConstantData.dbAdapter_nutritio = null;
        ConstantData.bmiSharedPreference = null;
        ProviderInfo[] providers = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(cls).create(info);
        }
    }

    /** Starts the launcher activity, as the home screen does. */
    public static ActivityController<Splash_Screen> launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(Splash_Screen.class, intent).setup();
    }

    /** A later start (the profile is complete): from the launcher through the splash to the main screen. */
    public static MainActivity laterStart() throws Exception {
        new BMI_SharedPreference(app()).putBoolean("isProfileComplete", true);
        launch();
        idle(6);
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** Taps a tile of the main screen and starts the screen it asked for. */
    public static Activity openTile(Activity main, int tile) throws Exception {
        click(main, tile);
        Activity screen = follow();
        assertTrue(screen instanceof OpenAnyFragmentActivity);
        return screen;
    }

    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the activity that the app asked for last, or null when it asked for none. */
    public static Activity follow() throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        idle(1);
        return activity;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle(1);
    }

    /** Lets background threads (the app's AsyncTasks) work and their results reach the main thread, until done. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the latest dialog, a confirmation. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
    }

    /** The rows a query on the app's BMI database answers, each with its columns joined by "|". */
    public static List<String> rows(String sql) {
        BMI_DBAdapter db = new BMI_DBAdapter(app()).open();
        List<String> out = new ArrayList<>();
        try (Cursor c = db.execQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                out.add(row.toString());
            }
        }
        return out;
    }
}
