/*
 * Walks the app's start from launch: a first start passes through the three introduction pages to
 * the main screen's home tab, and a start with a completed profile goes from the splash straight
 * to the main screen. Each test launches through AppRun, idles, then follows the started activity.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.intro.IntroductionScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
    }

    @Test
    public void firstStartGoesThroughTheIntroductionToTheMainScreen() throws Exception {
        AppRun.launch();
        AppRun.idle(6);
        Activity intro = AppRun.follow();
        assertTrue(intro instanceof IntroductionScreen);

        // Three taps on "next" cover the three pages; the last one stores isProfileComplete and
        // starts the main screen.
        for (int page = 0; page < 3; page++) {
            AppRun.click(intro, R.id.imv_next_screen);
        }
        BMI_SharedPreference prefs = new BMI_SharedPreference(intro);
        assertTrue(prefs.getBoolean("isProfileComplete"));

        Activity main = AppRun.follow();
        assertTrue(main instanceof MainActivity);
        assertEquals(R.id.navigation_home,
                ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.nav_view))
                        .getSelectedItemId());
    }

    @Test
    public void laterStartGoesFromTheSplashToTheMainScreen() throws Exception {
        // Storing the profile flag before launch is what makes the splash skip the introduction.
        new BMI_SharedPreference(AppRun.app()).putBoolean("isProfileComplete", true);
        AppRun.launch();
        AppRun.idle(6);
        assertTrue(AppRun.follow() instanceof MainActivity);
    }
}
