/*
 * Drives the weight tracker, its history screen and the user profile through the real UI: dialogs
 * with number wheels log weights, the tests read back labels, chart entries and database rows, and
 * a profile edit is checked again after a restart. setUp stores ad-free, kilogram and centimetre
 * settings with 170 cm, initial and current 80 kg and target 70 kg, so every expected number below
 * follows from these values. moveLastRowToDaysAgo rewrites the newest row's date, so a test can
 * build several days of entries within one run.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.weighttracker.WeightTrackerHistoryActivity;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightProfileTest {

    /**
     * Built on the application context before each test and holds the starting profile values.
     */
    private BMI_SharedPreference prefs;

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
        prefs = new BMI_SharedPreference(AppRun.app());
        // The ad-free flag keeps ads and the purchase sheet off every start. weight_kg_lb true
        // means kilograms here; the pounds test sets it false.
        prefs.putBoolean("Ad_Remove_Count", true);
        prefs.putBoolean("weight_kg_lb", true);
        prefs.putBoolean("height_cm_ft", true);
        prefs.putInt("height_cm", 170);
        prefs.putDouble_to_Long("weight_kg", 80.0);
        prefs.putDouble_to_Long("current_weight_kg", 80.0);
        prefs.putDouble_to_Long("target_weight_kg", 70.0);
    }

    @Test
    public void twoWeightsOnTwoDaysShowInSummaryAndChart() throws Exception {
        Activity main = weightTab();
        assertEquals(AppRun.app().getString(R.string.weight_tracker_title), AppRun.text(main, R.id.tvTitle));

        // The wheel starts at the current weight. 80.0 − 1 gives 79.0, moved to yesterday; then
        // 79.0 − 1 + 0.5 gives 78.5. Change is 78.5 − 80 = −1.5, and remaining is 70 − 78.5 =
        // −8.5.
        logWeight(main, -1, 0, "first");
        moveLastRowToDaysAgo(1);
        logWeight(main, -1, 5, "second");

        assertEquals("78.5", AppRun.text(main, R.id.txt_current_weight));
        assertEquals("80.0", AppRun.text(main, R.id.txt_intial_weight));
        assertEquals("70.0", AppRun.text(main, R.id.txt_target_weight));
        assertEquals("-1.5", AppRun.text(main, R.id.txt_change_weight));
        assertEquals("-8.5", AppRun.text(main, R.id.txt_remaining_weight));
        assertEquals(AppRun.app().getString(R.string.str_kg), AppRun.text(main, R.id.txt_current_weight_lbl));
        assertEquals(List.of(79.0f, 78.5f), chartValues(main));
        assertEquals(List.of("79.0", "78.5"), rows("weight"));
    }

    @Test
    public void loggingTwiceOnOneDayKeepsOneRow() throws Exception {
        Activity main = weightTab();
        // The second log on the same day replaces the row. It starts from 79.0, goes down one to
        // 78.0, and keeps only the later comment.
        logWeight(main, -1, 0, "morning");
        logWeight(main, -1, 0, "evening");

        assertEquals(List.of("78.0"), rows("weight"));
        assertEquals(List.of("evening"), rows("comment"));
        assertEquals(78.0, prefs.getDouble_to_Long("current_weight_kg", 0), 0.001);
        assertEquals("78.0", AppRun.text(main, R.id.txt_current_weight));
        assertEquals(List.of(78.0f), chartValues(main));
    }

    @Test
    public void historyListsEntriesAndDeletesOneAndAll() throws Exception {
        Activity main = weightTab();
        logWeight(main, -1, 0, "first");
        moveLastRowToDaysAgo(1);
        logWeight(main, -1, 0, "");

        AppRun.click(main, R.id.imgInfo);
        Activity history = AppRun.follow();
        assertTrue(history instanceof WeightTrackerHistoryActivity);
        RecyclerView list = history.findViewById(R.id.dailyWeightList);
        layout(list);
        // The row shows 79.0 and a change of 70 − 79 = −9.0. The empty comment adds no text, so
        // the second row has only two values.
        assertEquals(2, list.getAdapter().getItemCount());
        // Target 70 below initial 80: what remains is shown as a negative change.
        assertEquals(List.of("first", "79.0", "-9.0"), rowTexts(list.getChildAt(0)));
        assertEquals(List.of("78.0", "-8.0"), rowTexts(list.getChildAt(1)));

        // A long click plus confirmation deletes one row. The info button on the history screen,
        // once confirmed, deletes all rows and switches to the empty view.
        list.getChildAt(0).performLongClick();
        AppRun.confirm();
        assertEquals(List.of("78.0"), rows("weight"));
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());

        AppRun.click(history, R.id.imgInfo);
        AppRun.confirm();
        assertEquals(List.of(), rows("weight"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_no_Data).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void profileEditIsKeptAfterRestartAndUsedByCalculatorAndTracker() throws Exception {
        Activity main = AppRun.laterStart();
        AppRun.click(main, R.id.navigation_profile);
        assertEquals(AppRun.app().getString(R.string.user_profile_title), AppRun.text(main, R.id.tvTitle));

        AppRun.click(main, R.id.edt_user_height);
        // 170 + 12 steps gives 182 cm. Switching to pounds shows target 70 kg as 154.3 lb. Then
        // −11 whole and +2 tenths give 154.3 − 11 + 0.2 = 143.5 lb.
        spin(picker(R.id.number_picker_cm), 12);
        ok();
        AppRun.click(main, R.id.tv_lb);
        assertEquals("154.3", AppRun.text(main, R.id.edt_user_target_weight));
        AppRun.click(main, R.id.edt_user_target_weight);
        spin(picker(R.id.number_picker_ft), -11);
        spin(picker(R.id.number_picker_in), 2);
        ok();

        // The app starts again.
        Activity again = AppRun.laterStart();
        AppRun.click(again, R.id.navigation_profile);
        assertEquals("182", AppRun.text(again, R.id.edt_user_height));
        assertEquals("143.5", AppRun.text(again, R.id.edt_user_target_weight));

        AppRun.click(again, R.id.navigation_weight_tracker);
        assertEquals("143.5", AppRun.text(again, R.id.txt_target_weight));
        assertEquals(AppRun.app().getString(R.string.str_lb), AppRun.text(again, R.id.txt_target_weight_lbl));

        AppRun.click(again, R.id.navigation_home);
        Activity bmi = AppRun.openTile(again, R.id.llBMI);
        assertEquals("182", AppRun.text(bmi, R.id.edtBMIHeight));
    }

    @Test
    public void poundsAreShownConvertedAndStoredAsKilograms() throws Exception {
        // In pounds, 70 kg shows as 154.3 and 80 kg as 176.4, with change 0.0 and remaining 154.3
        // − 176.4 = −22.1.
        prefs.putBoolean("weight_kg_lb", false);
        Activity main = weightTab();
        assertEquals(List.of("154.3", "176.4", "176.4", "0.0", "-22.1"), List.of(AppRun.text(main, R.id.txt_target_weight),
                AppRun.text(main, R.id.txt_intial_weight), AppRun.text(main, R.id.txt_current_weight),
                AppRun.text(main, R.id.txt_change_weight), AppRun.text(main, R.id.txt_remaining_weight)));
        assertEquals(AppRun.app().getString(R.string.str_lb), AppRun.text(main, R.id.txt_target_weight_lbl));

        // The wheel starts at 176.4 lb; one step down is 175.4 lb, stored as 79.6 kg.
        logWeight(main, -1, 0, "");
        // 175.4 lb is stored as 79.6 kg. Converting back gives 175.5 for the summary, while the
        // chart keeps the entered 175.4.
        assertEquals(List.of("79.6"), rows("weight"));
        assertEquals("175.5", AppRun.text(main, R.id.txt_current_weight));
        assertEquals(List.of(175.4f), chartValues(main));

        AppRun.click(main, R.id.imgInfo);
        Activity history = AppRun.follow();
        RecyclerView list = history.findViewById(R.id.dailyWeightList);
        layout(list);
        // Target 154.3 lb less the shown 175.5 lb.
        assertEquals(List.of("175.5", "-21.2"), rowTexts(list.getChildAt(0)));
    }

    @Test
    public void gainGoalPassedLeavesNothingRemaining() throws Exception {
        // A gain goal: initial 60, target 65, so 5.0 remains. Logging +7 gives 67.0, a change of
        // 7.0, and remaining 0.0 rather than −2.0 once the goal is passed.
        prefs.putDouble_to_Long("weight_kg", 60.0);
        prefs.putDouble_to_Long("current_weight_kg", 60.0);
        prefs.putDouble_to_Long("target_weight_kg", 65.0);
        Activity main = weightTab();
        assertEquals("5.0", AppRun.text(main, R.id.txt_remaining_weight));

        logWeight(main, 7, 0, "");
        assertEquals("7.0", AppRun.text(main, R.id.txt_change_weight));
        assertEquals("0.0", AppRun.text(main, R.id.txt_remaining_weight));

        AppRun.click(main, R.id.imgInfo);
        RecyclerView list = AppRun.follow().findViewById(R.id.dailyWeightList);
        layout(list);
        assertEquals(List.of("67.0", "0.0"), rowTexts(list.getChildAt(0)));
    }

    @Test
    public void weekShowsTheLastSevenDaysAndMonthTheCalendarMonth() throws Exception {
        Activity main = weightTab();
        // Rows of 79, 78 and 77 are dated 7 days ago, 6 days ago and today. The week chart drops
        // the 7-days-ago row, leaving 78 and 77.
        logWeight(main, -1, 0, "");
        moveLastRowToDaysAgo(7);
        logWeight(main, -1, 0, "");
        moveLastRowToDaysAgo(6);
        logWeight(main, -1, 0, "");
        assertEquals(List.of(78.0f, 77.0f), chartValues(main));

        AppRun.click(main, R.id.txtMonth);
        // Builds the month expectation by keeping only those days whose calendar month equals
        // today's, so the test holds early in a month too.
        List<Float> thisMonth = new ArrayList<>();
        float weight = 79.0f;
        for (int daysAgo : new int[]{7, 6, 0}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -daysAgo);
            if (day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
                thisMonth.add(weight);
            }
            weight -= 1f;
        }
        assertEquals(thisMonth, chartValues(main));

        AppRun.click(main, R.id.txtWeek);
        assertEquals(List.of(78.0f, 77.0f), chartValues(main));
    }

    // ---- helpers ----

    private static Activity weightTab() throws Exception {
        // Starts the app as a returning user and switches to the weight tracker tab.
        Activity main = AppRun.laterStart();
        AppRun.click(main, R.id.navigation_weight_tracker);
        return main;
    }

    /** Opens today's weight picker, turns the wheels by the given steps, writes the comment and taps OK. */
    private static void logWeight(Activity main, int wholeSteps, int tenthSteps, String comment) {
        // Wheel ids ending in ft and in carry the whole and tenth parts in this dialog.
        AppRun.click(main, R.id.ll_daily_weight_picker);
        spin(picker(R.id.number_picker_ft), wholeSteps);
        spin(picker(R.id.number_picker_in), tenthSteps);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtComment)).setText(comment);
        ok();
    }

    private static NumberPicker picker(int id) {
        // Reads the wheel from the latest dialog, so it assumes the picker dialog was the last one
        // shown.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Turns a wheel as a finger does: the wheel scrolls and reports each value it passes. */
    private static void spin(NumberPicker wheel, int steps) {
        // For each step, one smooth scroll and then 50 rounds of 20 ms on the main looper with
        // computeScroll, about 1 s simulated, so the wheel settles and reports the value it
        // reaches. The sign of steps picks the direction.
        for (int i = 0; i < Math.abs(steps); i++) {
            wheel.smoothScroll(steps > 0, 1);
            for (int t = 0; t < 50; t++) {
                AppRun.idle(0);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                wheel.computeScroll();
            }
        }
    }

    private static void ok() {
        // Idles after OK so the save and the screen refresh finish before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRun.idle(1);
    }

    /**
     * Setup for "a weight logged on an earlier day": the app stamps rows with the device clock, which
     * a test cannot turn back, so the row just logged gets the earlier day's date and timestamp
     * through the app's own database adapter.
     */
    private static void moveLastRowToDaysAgo(int days) {
        // The newest row is picked by MAX(id). Both timestamp and currentDate are rewritten, so
        // date ordering and the chart's date filters agree.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        ContentValues values = new ContentValues();
        values.put("timestamp", day.getTimeInMillis());
        values.put("currentDate", ConstantData.formatter_yyyy_mm_dd.format(day.getTime()));
        ConstantData.dbAdapter.updateTableData("daily_weight_tracker", values,
                "id = (SELECT MAX(id) FROM daily_weight_tracker)", null);
    }

    private static List<String> rows(String column) {
        // Ordered by date and then id, so lists follow the days in order even after a row's date
        // is moved.
        return AppRun.rows("SELECT " + column + " FROM daily_weight_tracker ORDER BY currentDate, id");
    }

    private static List<Float> chartValues(Activity main) {
        LineChart chart = main.findViewById(R.id.chart1);
        List<Float> out = new ArrayList<>();
        // A chart with no data yields an empty list instead of failing. Only the first data set is
        // read.
        if (chart.getData() == null) {
            return out;
        }
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getY());
        }
        return out;
    }

    private static List<String> rowTexts(View row) {
        // Skips the first two texts, which are the day name and the date.
        List<String> all = AppRun.texts(row);
        // Day name and date come first; the rest is comment, weight and change.
        return all.subList(2, all.size());
    }

    private static void layout(View view) {
        // An exact 1080×1920 measure and layout make the RecyclerView bind its rows, so getChildAt
        // returns views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
