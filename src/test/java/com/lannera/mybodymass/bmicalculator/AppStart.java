package com.lannera.mybodymass.bmicalculator;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LocalServices;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher with
 * the local stand-in servers, as a user would on a first and on a later start, and prints what
 * each screen that it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String base = LocalServices.start(0);
        ConstantData.placesApiHost = base;
        ConstantData.newsFeedHost = base;
        try {
            AppRun.startProviders();
            System.out.println("== First start");
            show(AppRun.launch().get());
            AppRun.idle(6);
            Activity intro = AppRun.follow();
            for (int page = 0; page < 3; page++) {
                show(intro);
                if (page == 2) {
                    AppRun.click(intro, R.id.ll_plus);
                    AppRun.click(intro, R.id.ll_plus_weight);
                    System.out.println("   (height and weight raised by one step)");
                    show(intro);
                }
                AppRun.click(intro, R.id.imv_next_screen);
            }
            show(AppRun.follow());

            System.out.println("== Second start");
            show(AppRun.launch().get());
            AppRun.idle(6);
            show(AppRun.follow());
        } finally {
            LocalServices.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("-- " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("   fragment: " + f.getClass().getSimpleName());
            }
        }
        System.out.println("   " + String.join(" | ", AppRun.texts(activity.getWindow().getDecorView())));
    }
}
