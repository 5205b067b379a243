/*
 * Checks that the profile tab of the main screen fills its ad container with one banner. Setup
 * marks the profile complete in the app's preferences. The test then launches the app, follows to
 * the next screen and taps the profile tab. It drives the container's layout by hand before
 * expecting a single AdView with the high-floor unit id and an attached listener.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
        new BMI_SharedPreference(AppRun.app()).putBoolean("isProfileComplete", true);
    }

    @Test
    public void profileTabShowsTheHighFloorBannerOnceLaidOut() throws Exception {
        AppRun.launch();
        AppRun.idle(6);
        Activity main = AppRun.follow();
        AppRun.click(main, R.id.navigation_profile);

        ViewGroup container = main.findViewById(R.id.adView);
        // The container gets the full 1080 px width but at most 200 px of height, so the measured
        // height used for the layout below is whatever its content asks for, up to that cap.
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        container.layout(0, 0, 1080, container.getMeasuredHeight());
        // The global-layout listeners are fired explicitly after the manual layout, and one idle
        // step lets work they queue run before the checks.
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        AppRun.idle(1);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(main.getString(R.string.GOOGLE_Admob_BANNERS_High), banner.getAdUnitId());
        assertTrue(banner.getAdListener() != null);
    }
}
