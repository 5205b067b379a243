/*
 * Tests six home-tile calculators against formulas worked out in the test itself. setUp stores a
 * 175 cm, 70 kg, 30-year-old man in metric units. openTile starts the app, keeps the main screen
 * in a field and opens a tile. Each per-calculator test calculates in metric, switches units,
 * calculates again, then checks both results and both stored rows. historyDeletesOneThenAll checks
 * the shared history list: deleting one row, deleting all rows and refreshing on resume. Later
 * tests overwrite the profile before opening a tile to check refused input and the women's bands.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.history.other.AllCalsHistoryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** BFP, EER, IBW, LBM, TDEE and WHR from the home tiles, and their history lists. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
        profile(true, true, true);
    }

    // ---- one test per calculator: metric and imperial results, stored rows, history ----

    @Test
    public void ibwShowsMetricAndImperialResultsSavesAndHistoryDeletes() throws Exception {
        Activity screen = openTile(R.id.llIBW);
        click(screen, R.id.btnCalculate);
        // 175 cm is about 68.9 in, so Hamwi gives 48 + 2.7 × 8.9 ≈ 72.02 kg.
        float in = 1.75f * 39.3701f;
        assertEquals(kg((in - 60) * 2.7f + 48f), result(screen));

        // Switching to feet converts the 175 cm in the field to 5 ft 9 in, shown as "5.9", not the
        // 5 ft 7 in kept in the profile.
        click(screen, R.id.tv_ft);
        assertEquals("5.9", AppRun.text(screen, R.id.etCm));
        click(screen, R.id.btnCalculate);
        // 5 ft 9 in back in metres is 1.5239 + 0.2286 ≈ 1.7525 m, about 69.0 in, so the imperial
        // result of about 72.3 kg differs slightly from the metric one.
        float inFt = (5f / 3.281f + 9f / 39.37f) * 39.3701f;
        assertEquals(kg((inFt - 60) * 2.7f + 48f), result(screen));

        // Both calculations stored a row, and the second carries the method name.
        assertEquals(2, AppRun.rows("select ibw from ibw").size());
        assertEquals("Hamwi (1964)", AppRun.rows("select calculationsType from ibw").get(1));
        historyDeletesOneThenAll(screen, "ibw", String.format(Locale.US, "%.2f", (inFt - 60) * 2.7f + 48f));
    }

    @Test
    public void bfpShowsMetricAndImperialResultsSavesAndHistoryDeletes() throws Exception {
        Activity screen = openTile(R.id.llBFP);
        click(screen, R.id.btnCalculate);
        // BMI 70 / 3.0625 ≈ 22.86, so 1.2 × 22.86 + 6.9 − 16.2 ≈ 18.1, shown as 18%, inside the
        // 18-24% category.
        double bmi = 70.0 / (1.75f * 1.75f);
        long bfp = Math.round(1.2 * bmi + 0.23 * 30 - 16.2);
        assertEquals(bfp + "%", result(screen));
        assertTrue(AppRun.texts(screen.findViewById(R.id.llCategory)).contains("18-24%"));

        click(screen, R.id.tv_ft);
        click(screen, R.id.tv_lb);
        assertEquals("154.3", AppRun.text(screen, R.id.etKg));
        click(screen, R.id.btnCalculate);
        // 1.7525 m gives BMI ≈ 22.79 and again about 18%.
        float m = 5f / 3.281f + 9f / 39.37f;
        long bfpFt = Math.round(1.2 * (70.0 / (m * m)) + 0.23 * 30 - 16.2);
        assertEquals(bfpFt + "%", result(screen));

        // The table stores the rounded percentage without the sign, and the first row's category
        // is "Average".
        assertEquals(List.of("" + bfp, "" + bfpFt), AppRun.rows("select bfp from bfp"));
        assertEquals("Average", AppRun.rows("select category from bfp").get(0));
        historyDeletesOneThenAll(screen, "bfp", bfpFt + "%");
    }

    @Test
    public void eerShowsMetricAndImperialResultsSavesAndHistoryDeletes() throws Exception {
        Activity screen = openTile(R.id.llEER);
        click(screen, R.id.btnCalculate);
        // With age 30, 70 kg and 1.75 m: 662 − 285.9 + 1113.7 + 944.3 ≈ 2434, with factor 1 on the
        // weight and height terms.
        double eer = (662f + (-9.53f * 30)) + 1f * (15.91f * 70.0 + 539.6f * 1.75f);
        assertEquals(Math.round(eer) + "  " + calories(), result(screen));

        click(screen, R.id.tv_ft);
        click(screen, R.id.tv_lb);
        click(screen, R.id.btnCalculate);
        double eerFt = (662f + (-9.53f * 30)) + 1f * (15.91f * 70.0 + 539.6f * ((5 + 9 / 12f) / 3.281f));
        assertEquals(Math.round(eerFt) + "  " + calories(), result(screen));

        // The table keeps the unrounded value, while the screen shows it rounded and followed by
        // the calories label.
        assertEquals(List.of("" + eer, "" + eerFt), AppRun.rows("select eer from eer"));
        historyDeletesOneThenAll(screen, "eer", "" + Math.round(eerFt));
    }

    @Test
    public void lbmShowsMetricAndImperialResultsSavesAndHistoryDeletes() throws Exception {
        Activity screen = openTile(R.id.llLBM);
        click(screen, R.id.btnCalculate);
        // 0.407 × 70 + 0.267 × 175 − 19.2 ≈ 56.0 kg, printed with two decimals.
        double lbm = 0.407 * 70.0 + 0.267 * (1.75f * 100) - 19.2;
        assertEquals(String.format(Locale.US, "%.2f  kg", lbm), result(screen));

        click(screen, R.id.tv_ft);
        click(screen, R.id.tv_lb);
        click(screen, R.id.btnCalculate);
        double lbmFt = 0.407 * 70.0 + 0.267 * (1.75f * 100) - 19.2; // 5 ft 9 in counts as 175 cm
        assertEquals(String.format(Locale.US, "%.2f  kg", lbmFt), result(screen));

        assertEquals(List.of("" + lbm, "" + lbmFt), AppRun.rows("select lbm from lbm"));
        historyDeletesOneThenAll(screen, "lbm", String.format(Locale.US, "%.2f", lbmFt));
    }

    @Test
    public void tdeeShowsMetricAndImperialResultsSavesAndHistoryDeletes() throws Exception {
        Activity screen = openTile(R.id.llTDEE);
        click(screen, R.id.btnCalculate);
        // (700 + 1093.75 − 150 + 5) × 1.2 ≈ 1978.5 calories.
        double tdee = ((10f * 70.0) + (6.25f * (1.75f * 100)) - (30 * 5f) + 5f) * 1.2f;
        assertEquals(Math.round(tdee) + "  " + calories(), result(screen));
        // The weight-loss line shows 79% of the total, about 1563.
        assertEquals(Math.round(tdee * 79 / 100f) + "   79%", AppRun.text(screen, R.id.tvWeightLoss));

        click(screen, R.id.tv_ft);
        click(screen, R.id.tv_lb);
        click(screen, R.id.btnCalculate);
        float cm = (5f / 3.281f + 9f / 39.37f) * 100;
        double tdeeFt = ((10f * 70.0) + (6.25f * cm) - (30 * 5f) + 5f) * 1.2f;
        assertEquals(Math.round(tdeeFt) + "  " + calories(), result(screen));

        assertEquals(List.of("" + tdee, "" + tdeeFt), AppRun.rows("select tdee from tdee"));
        // kg_lb holds 1 for the kilogram run and 2 for the pound run.
        assertEquals(List.of("1", "2"), AppRun.rows("select kg_lb from tdee"));
        historyDeletesOneThenAll(screen, "tdee", "" + Math.round(tdeeFt));
    }

    @Test
    public void whrShowsMetricAndImperialResultsSavesAndHistoryDeletes() throws Exception {
        Activity screen = openTile(R.id.llWHR);
        // The waist opens at 76 and the hip at 91, so 76 / 91 ≈ 0.84, within "0.95 or below".
        assertEquals("76", AppRun.text(screen, R.id.etWaist));
        click(screen, R.id.btnCalculate);
        assertEquals(String.format("%.2f", 76 / 91.0), result(screen));
        assertTrue(AppRun.texts(screen.findViewById(R.id.llCategory)).contains("0.95 or below"));

        // Switching to inches shows 30 and 36, the rounded 76 / 2.54 and 91 / 2.54, yet the result
        // and the stored waist stay the centimetre values.
        click(screen, R.id.tvWaistInch);
        assertEquals("30", AppRun.text(screen, R.id.etWaist));
        assertEquals("36", AppRun.text(screen, R.id.etHip));
        click(screen, R.id.btnCalculate);
        assertEquals(String.format("%.2f", 76 / 91.0), result(screen));

        assertEquals(List.of("" + 76 / 91.0, "" + 76 / 91.0), AppRun.rows("select whr from whr"));
        assertEquals(List.of("76.0", "76.0"), AppRun.rows("select waist from whr"));
        historyDeletesOneThenAll(screen, "whr", String.format("%.2f", 76 / 91.0));
    }

    // ---- rules and refused input ----

    @Test
    public void ibwRefusesAHeightOfFiveFeetAndSavesNothing() throws Exception {
        profile(true, false, true);
        BMI_SharedPreference prefs = new BMI_SharedPreference(AppRun.app());
        prefs.putInt("height_ft", 5);
        prefs.putInt("height_in", 0);
        Activity screen = openTile(R.id.llIBW);
        // With feet selected the field shows 5.0; a height of exactly 5 ft is refused with a
        // toast, no result and no row.
        assertEquals("5.0", AppRun.text(screen, R.id.etCm));
        click(screen, R.id.btnCalculate);
        assertEquals(AppRun.app().getString(R.string.Yourheightmust), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.llResult).getVisibility());
        assertEquals(0, AppRun.rows("select ibw from ibw").size());
    }

    @Test
    public void eerForAPregnantWomanShowsTheTrimesterAdditionButStoresTheBase() throws Exception {
        profile(false, true, true);
        Activity screen = openTile(R.id.llEER);
        // Choosing female shows the pregnancy options; spinner position 1 is the second trimester.
        click(screen, R.id.llFeMale);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llIsConceive).getVisibility());
        click(screen, R.id.cb);
        ((android.widget.Spinner) screen.findViewById(R.id.spnConceive)).setSelection(1, false);
        AppRun.idle(1);
        click(screen, R.id.btnCalculate);
        // 354 − 207.3 + 655.27 + 1270.5 ≈ 2072.5; the screen adds 340 for the trimester, about
        // 2412, but the row stores the base without it, with gender 2.
        double base = (354f + (-6.91f * 30)) + 1f * (9.361f * 70.0 + 726f * 1.75f);
        assertEquals(Math.round(base + 340f) + "  " + calories(), result(screen));
        assertEquals("Pregnant, 2nd trimester " + Math.round(base + 340f) + "  " + calories(), AppRun.text(screen, R.id.tvTrimester1));
        assertEquals(List.of("2,0,Pregnant, 2nd trimester," + base),
                AppRun.rows("select gender || ',' || isConceive || ',' || conceiveOptions || ',' || eer from eer"));
    }

    @Test
    public void eerRefusesAnAgeUnderThreeAndSavesNothing() throws Exception {
        Activity screen = openTile(R.id.llEER);
        ((com.shawnlin.numberpicker.NumberPicker) screen.findViewById(R.id.agePicker)).setValue(2);
        click(screen, R.id.btnCalculate);
        assertEquals("Invalid age", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRun.rows("select id from eer").size());
    }

    @Test
    public void tdeeHarrisBenedictForWeightGainShowsTheGainRows() throws Exception {
        Activity screen = openTile(R.id.llTDEE);
        ((android.widget.Spinner) screen.findViewById(R.id.spnCalcType)).setSelection(1, false);
        ((android.widget.Spinner) screen.findViewById(R.id.spnActivityLevel)).setSelection(2, false);
        AppRun.idle(1);
        click(screen, R.id.btnWGain);
        click(screen, R.id.btnCalculate);
        // 66.47 + 962.5 + 875.5 − 202.65 ≈ 1701.8, times 1.55 ≈ 2637.9 calories; the gain line
        // shows 121%, about 3192.
        double tdee = (66.47f + (13.75f * 70.0) + (5.003f * (1.75f * 100)) - (30 * 6.755f)) * 1.55f;
        assertEquals(Math.round(tdee) + "  " + calories(), result(screen));
        assertEquals(AppRun.app().getString(R.string.WeightGain), AppRun.text(screen, R.id.tvWeightTitle));
        assertEquals(Math.round(tdee * 121 / 100f) + "   121%", AppRun.text(screen, R.id.tvWeightLoss));
        assertEquals(List.of("1"), AppRun.rows("select isMifflin from tdee"));
        assertEquals(List.of("1"), AppRun.rows("select isSelectedWeightLoss from tdee"));
        assertEquals(List.of("Moderately active (exercise 3-5 days/week)"), AppRun.rows("select activityLevel from tdee"));
    }

    @Test
    public void bfpAndWhrUseTheWomensBands() throws Exception {
        profile(false, true, true);
        Activity bfp = openTile(R.id.llBFP);
        click(bfp, R.id.btnCalculate);
        // For a woman the constant is −5.4: 27.43 + 6.9 − 5.4 ≈ 28.9, shown as 29%, in the 25-31%
        // band.
        long value = Math.round(1.2 * (70.0 / (1.75f * 1.75f)) + 0.23 * 30 - 5.4);
        assertEquals(value + "%", result(bfp));
        assertEquals(List.of("Average,25-31%"), AppRun.rows("select category || ',' || categoryValue from bfp"));
        // The BFP screen is finished so the WHR tile opens from the main screen that openTile
        // kept.
        bfp.finish();

        Activity whr = AppRun.openTile(mainActivity, R.id.llWHR);
        click(whr, R.id.btnCalculate);
        // The same 0.84 ratio counts as a moderate risk for a woman.
        assertEquals(List.of("Moderate health risk"), AppRun.rows("select category from whr"));
    }

    // ---- helpers ----

    private Activity mainActivity;

    /** Stores the profile the introduction would have stored: 175 cm, 70 kg, 30 years. */
    private static void profile(boolean male, boolean cm, boolean kg) {
        BMI_SharedPreference prefs = new BMI_SharedPreference(AppRun.app());
        prefs.putBoolean("gender", male);
        prefs.putBoolean("height_cm_ft", cm);
        prefs.putBoolean("weight_kg_lb", kg);
        // Both unit systems are filled, so a test only flips height_cm_ft to use the other; the
        // feet fields hold 5 ft 7 in.
        prefs.putInt("height_cm", 175);
        prefs.putInt("height_ft", 5);
        prefs.putInt("height_in", 7);
        prefs.putDouble_to_Long("current_weight_kg", 70.0);
        // 1 January of the year 30 years back gives age 30 on any day.
        prefs.putString("birthdate", "01/01/" + (Calendar.getInstance().get(Calendar.YEAR) - 30));
    }

    /** From the launcher to the main screen, then taps a home tile. */
    private Activity openTile(int tile) throws Exception {
        mainActivity = AppRun.laterStart();
        return AppRun.openTile(mainActivity, tile);
    }

    private static void click(Activity activity, int id) {
        AppRun.click(activity, id);
    }

    private static String result(Activity activity) {
        // Fails unless the result block is visible, then returns the result text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llResult).getVisibility());
        return AppRun.text(activity, R.id.tvResult);
    }

    private static String calories() {
        return AppRun.app().getString(R.string.Calories);
    }

    private static String kg(float value) {
        // Uses the default locale and two decimals, then two spaces and the unit, the way tvResult
        // prints the weight.
        return String.format("%.2f", value) + "  kg";
    }

    /** Header history button: the list shows both rows; a long press deletes one, the header all. */
    private static void historyDeletesOneThenAll(Activity screen, String table, String lastShown) throws Exception {
        click(screen, R.id.imgHistory);
        Activity history = AppRun.follow();
        assertTrue(history instanceof AllCalsHistoryListActivity);
        RecyclerView list = history.findViewById(R.id.rvAllCalsHistoryList);
        // The count goes through the adapter, while the text check reads the second row's laid-out
        // view.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(list.getChildAt(1)).toString(), AppRun.texts(list.getChildAt(1)).contains(lastShown));

        // The long press goes to the row's inner ll_row view, which opens the delete confirmation.
        list.getChildAt(0).findViewById(R.id.ll_row).performLongClick();
        AppRun.idle(1);
        AppRun.confirm();
        assertEquals(1, AppRun.rows("select id from " + table).size());
        assertEquals(1, list.getAdapter().getItemCount());

        // On the history screen the info button asks to delete every row.
        click(history, R.id.imgInfo);
        AppRun.confirm();
        assertEquals(0, AppRun.rows("select id from " + table).size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.llNoRecordFound).getVisibility());

        // A record saved while the empty list is away shows when the list comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(history);
        // The calculator screen stays alive beneath the paused history, so this tap stores one new
        // row there.
        click(screen, R.id.btnCalculate);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(history);
        assertEquals(View.GONE, history.findViewById(R.id.llNoRecordFound).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
