/*
 * Drives the BMI and BMR calculators end to end under Robolectric. Each test writes a profile into
 * the app's preferences and starts the app through openTile. It then works the screen and checks
 * the text on the screen or the result dialog and the rows in bmi_calculator or bmr_calculator. A
 * BMI result comes back in a dialog whose save button stores the row, while a calculate tap on the
 * BMR screen stores a row once its fields are filled. The history helper walks from the header
 * button to the list, a detail screen, the deletion of one row and then of all rows.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmiBmrHistoryListActivity;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmiHistoryDetailActivity;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmrHistoryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BmiBmrTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
    }

    @Test
    public void adultBmiInCmKgShowsCategoryAndRangeAndIsSaved() throws Exception {
        Activity screen = openTile(true, 170, 0, 70, 30, R.id.llBMI);
        Dialog result = calculateBmi(screen);
        // 70 kg at 170 cm is 70 / 2.89 ≈ 24.2, shown as 24.0; the range is 18.5 and 24.9 times
        // 2.89, 53.5 to 72.0 kg.
        assertEquals("24.0", text(result, R.id.tv_bmi_val));
        assertEquals("Normal (healthy weight)", text(result, R.id.tv_bmi_name));
        assertEquals("53.5 - 72.0", text(result, R.id.bmi_range));
        save(result);
        // The row keeps the weight as text with its unit and a trailing comma, the BMI as a whole
        // number, 0 for a man and colour code 4, which these tests pair with the normal category.
        assertEquals(List.of("70.00 kg,|30|24|170 cm|0|4"),
                AppRun.rows("SELECT kg, age, bmi, cm_ft, male_female, colorcode FROM bmi_calculator"));
    }

    @Test
    public void adultBmiInFtLbShowsCategoryAndRangeAndIsSaved() throws Exception {
        Activity screen = openTile(false, 5, 7, 70, 30, R.id.llBMI);
        // The profile height of 5 ft 7 in shows as "5.7"; switching the weight unit to lb turns
        // the stored 70 kg into 154.3 lb.
        assertEquals("5.7", AppRun.text(screen, R.id.edtBMIHeight));
        AppRun.click(screen, R.id.tv_lb);
        assertEquals("154.3", AppRun.text(screen, R.id.edtBMIWeight));
        Dialog result = calculateBmi(screen);
        assertEquals("24.0", text(result, R.id.tv_bmi_val));
        assertEquals("Normal (healthy weight)", text(result, R.id.tv_bmi_name));
        // The same band in pounds: 53.46 kg and 71.96 kg become 117.9 and 158.7 lb.
        assertEquals("117.9 - 158.7", text(result, R.id.bmi_range));
        save(result);
        assertEquals(List.of("154.3 lb,|24|5'7\" ft|4"),
                AppRun.rows("SELECT kg, bmi, cm_ft, colorcode FROM bmi_calculator"));
    }

    @Test
    public void twelveYearOldBoyGetsTheChildCategoryOfHisAge() throws Exception {
        // BMI 23 is normal for an adult, overweight in the band of a 12-year-old boy (22.0 - 24.7).
        Activity screen = openTile(true, 150, 0, 52, 12, R.id.llBMI);
        Dialog result = calculateBmi(screen);
        // 52 kg at 150 cm is 52 / 2.25 ≈ 23.1; the range 33.5 - 49.3 kg divides back to about 14.9
        // - 21.9, ending just below the 22.0 where his overweight band starts.
        assertEquals("23.0", text(result, R.id.tv_bmi_val));
        assertEquals("Overweight", text(result, R.id.tv_bmi_name));
        assertEquals("33.5 - 49.3", text(result, R.id.bmi_range));
        save(result);
        // Colour code 5 goes with this overweight result.
        assertEquals(List.of("12|23|5"), AppRun.rows("SELECT age, bmi, colorcode FROM bmi_calculator"));
    }

    @Test
    public void bmiInACommaLocaleShowsAndSavesTheRealValue() throws Exception {
        // The default locale is swapped and put back in finally, so later tests in the same JVM
        // keep their own number format.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Under a locale that writes decimals with a comma, the BMI of about 24.2 must still
            // be stored as 24.
            save(calculateBmi(openTile(true, 170, 0, 70, 30, R.id.llBMI)));
            assertEquals(List.of("24"), AppRun.rows("SELECT bmi FROM bmi_calculator"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aChildUnderSevenKeepsHisAgeWhenCalculatedAgain() throws Exception {
        // BMI 17 would be underweight for an adult; under 7 no category is given.
        Activity screen = openTile(true, 110, 0, 20, 5, R.id.llBMI);
        // The first result dialog is dismissed with its cancel button, and the second calculation
        // from the same screen must still save age 5 with colour code 0, where no category is
        // given.
        calculateBmi(screen).findViewById(R.id.imv_cancel).performClick();
        save(calculateBmi(screen));
        assertEquals(List.of("5|0"), AppRun.rows("SELECT age, colorcode FROM bmi_calculator"));
    }

    @Test
    public void bmiResetFromTheMenuClearsTheFields() throws Exception {
        Activity screen = openTile(true, 170, 0, 70, 30, R.id.llBMI);
        // The reset goes straight to the activity's menu handler with a fake item, so no options
        // menu has to be inflated or opened.
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_reset));
        assertEquals("", AppRun.text(screen, R.id.edtBMIHeight));
        assertEquals("", AppRun.text(screen, R.id.edtBMIWeight));
    }

    @Test
    public void bmrByEachMethodIsSaved() throws Exception {
        Activity screen = openTile(true, 170, 0, 70, 30, R.id.llBMR);
        AppRun.click(screen, R.id.tvCalculateBMR);
        // Mifflin-St Jeor for a man: 10 × 70 + 6.25 × 170 − 5 × 30 + 5 = 1617.5.
        assertEquals("1617.50", AppRun.text(screen, R.id.txtBMRValue));
        // Choosing the second method redraws the value at once, 66.47 + 13.75 × 70 + 5.003 × 170 −
        // 6.755 × 30 = 1676.83, but only the following calculate tap stores a second row.
        selectMethod(screen, 1);
        assertEquals("1676.83", AppRun.text(screen, R.id.txtBMRValue));
        AppRun.click(screen, R.id.tvCalculateBMR);
        // The table keeps one decimal, so 1676.83 becomes 1676.8, and method holds the spinner
        // position that was chosen.
        assertEquals(List.of("70.00 kg,|30|1617.5|170 cm|0|0", "70.00 kg,|30|1676.8|170 cm|0|1"),
                AppRun.rows("SELECT kg, age, bmr, cm_ft, male_female, method FROM bmr_calculator"));
    }

    @Test
    public void bmrAfterResetSavesNothingUntilTheFieldsAreFilled() throws Exception {
        Activity screen = openTile(true, 170, 0, 70, 30, R.id.llBMR);
        // After the reset empties height and weight, calculating shows 0.0 and must store no row.
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_reset));
        AppRun.click(screen, R.id.tvCalculateBMR);
        assertEquals("0.0", AppRun.text(screen, R.id.txtBMRValue));
        assertEquals(0, AppRun.rows("SELECT bmr FROM bmr_calculator").size());
    }

    @Test
    public void bmiHistoryListsOpensDeletesOneAndAll() throws Exception {
        Activity screen = openTile(true, 170, 0, 70, 30, R.id.llBMI);
        save(calculateBmi(screen));
        // One step on the weight button makes it 71 kg, BMI 71 / 2.89 ≈ 24.57, which the list
        // shows rounded as 25.00 and the detail screen as 24.57 with its range to two decimals.
        AppRun.click(screen, R.id.ll_plus_weight);
        save(calculateBmi(screen));
        historyOpensOneAndDeletesOneAndAll(screen, List.of("24.00", "30 Years", "70.00 kg, 170 cm"),
                List.of("25.00", "30 Years", "71.00 kg, 170 cm"), BmiHistoryDetailActivity.class,
                List.of("170", "71.00", "24.57", "53.46 - 71.96"), "SELECT kg FROM bmi_calculator", "71.00 kg,");
    }

    @Test
    public void bmrHistoryListsOpensDeletesOneAndAll() throws Exception {
        Activity screen = openTile(true, 170, 0, 70, 30, R.id.llBMR);
        AppRun.click(screen, R.id.tvCalculateBMR);
        // A second method and another calculate tap add the 1676.8 row after the 1617.5 one, so
        // the list holds both in that order.
        selectMethod(screen, 1);
        AppRun.click(screen, R.id.tvCalculateBMR);
        historyOpensOneAndDeletesOneAndAll(screen, List.of("1617.50", "30 Years", "70.00 kg, 170 cm"),
                List.of("1676.80", "30 Years", "70.00 kg, 170 cm"), BmrHistoryDetailActivity.class,
                List.of("170", "70.00", "Harris-Benedict", "1676.8"), "SELECT bmr FROM bmr_calculator", "1676.8");
    }

    @Test
    public void adultBandsFollowTheWholeNumberBmi() throws Exception {
        // 54 kg at 170 cm is 18.7, shown as 19: normal; 53 kg is 18.3, shown as 18: underweight.
        Activity screen = openTile(true, 170, 0, 54, 30, R.id.llBMI);
        Dialog result = calculateBmi(screen);
        assertEquals("19.0", text(result, R.id.tv_bmi_val));
        assertEquals("Normal (healthy weight)", text(result, R.id.tv_bmi_name));
        result.findViewById(R.id.imv_cancel).performClick();
        // The weight button lowers the weight by one step on the same screen, from 54 to 53 kg.
        AppRun.click(screen, R.id.ll_minus_weight);
        result = calculateBmi(screen);
        assertEquals("18.0", text(result, R.id.tv_bmi_val));
        assertEquals("Underweight", text(result, R.id.tv_bmi_name));
        save(result);
        // The saved row carries colour code 3 for the underweight result.
        assertEquals(List.of("53.00 kg,|18|3"), AppRun.rows("SELECT kg, bmi, colorcode FROM bmi_calculator"));
    }

    @Test
    public void twelveYearOldGirlGetsTheFemaleBandOnScreenAndInHistory() throws Exception {
        // BMI 24 is overweight for a 12-year-old boy, obese for a girl of 12 (from 23.4).
        Activity screen = openTile(true, 150, 0, 54, 12, R.id.llBMI);
        // Female is chosen before calculating: 54 / 2.25 = 24.0, and the range 34.0 - 48.1 kg
        // divides back to 15.1 - 21.4, the band the detail screen lists.
        AppRun.click(screen, R.id.ll_female);
        Dialog result = calculateBmi(screen);
        assertEquals("Obese Class I", text(result, R.id.tv_bmi_name));
        assertEquals("34.0 - 48.1", text(result, R.id.bmi_range));
        save(result);
        // male_female 1 marks the woman, and colour code 6 goes with Obese Class I.
        assertEquals(List.of("12|24|1|6"), AppRun.rows("SELECT age, bmi, male_female, colorcode FROM bmi_calculator"));

        AppRun.click(screen, R.id.imgInfo);
        Activity history = AppRun.follow();
        ((RecyclerView) history.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Activity detail = AppRun.follow();
        List<String> shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Obese Class I", "≤ 15.0", "15.1 - 21.4", "≥ 23.4")));
    }

    @Test
    public void bmrInFtLbForAWomanConvertsPoundsAndUsesHerFormula() throws Exception {
        // 154.3 lb is 69.99 kg and 5 ft 7 in is 170 cm: 699.9 + 1062.5 - 150 - 161.
        Activity screen = openTile(false, 5, 7, 70, 30, R.id.llBMR);
        AppRun.click(screen, R.id.tv_lb);
        AppRun.click(screen, R.id.llFemale);
        // The value is redrawn when the gender changes; 154.3 lb is about 69.99 kg, hence 1451.39
        // rather than 1451.4.
        assertEquals("1451.39", AppRun.text(screen, R.id.txtBMRValue));
        AppRun.click(screen, R.id.tvCalculateBMR);
        // The row keeps the weight in pounds and the height in feet and inches as entered, with 1
        // for the woman and method 0.
        assertEquals(List.of("154.30 lb,|1451.4|5'7\" ft|1|0"),
                AppRun.rows("SELECT kg, bmr, cm_ft, male_female, method FROM bmr_calculator"));
    }

    /** Starts the app with this profile (a man, weight kept in kg), opens the main screen and taps a home tile. */
    private static Activity openTile(boolean cm, int h1, int h2, double weightKg, int age, int tile)
            throws Exception {
        // The preferences are written before the start, so the screens read this profile when they
        // open.
        BMI_SharedPreference prefs = new BMI_SharedPreference(AppRun.app());
        prefs.putBoolean("gender", true);
        prefs.putBoolean("height_cm_ft", cm);
        prefs.putBoolean("weight_kg_lb", true);
        // Only the fields of the chosen height unit are written; h2 is ignored for centimetres.
        if (cm) {
            prefs.putInt("height_cm", h1);
        } else {
            prefs.putInt("height_ft", h1);
            prefs.putInt("height_in", h2);
        }
        prefs.putDouble_to_Long("current_weight_kg", weightKg);
        // A birth date on 1 January of the current year minus age gives exactly that age on any
        // day of the year.
        prefs.putString("birthdate", "01/01/" + (Calendar.getInstance().get(Calendar.YEAR) - age));
        return AppRun.openTile(AppRun.laterStart(), tile);
    }

    /** The header opens the history: both rows, the second's detail; a long press deletes one, the header all. */
    private static void historyOpensOneAndDeletesOneAndAll(Activity screen, List<String> first, List<String> second,
            Class<? extends Activity> detailScreen, List<String> detailShows, String query, String left)
            throws Exception {
        // The header's info button on the calculator screen opens its history list.
        AppRun.click(screen, R.id.imgInfo);
        Activity history = AppRun.follow();
        assertTrue(history instanceof BmiBmrHistoryListActivity);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        // The first three texts of each row are the value, the age and the weight with the height.
        assertEquals(first, AppRun.texts(list.getChildAt(0)).subList(0, 3));
        assertEquals(second, AppRun.texts(list.getChildAt(1)).subList(0, 3));

        // The second row is opened, so the detail checks use the later record.
        list.getChildAt(1).performClick();
        Activity detail = AppRun.follow();
        assertTrue(detailScreen.isInstance(detail));
        List<String> shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(detailShows));

        // Deleting the first row must leave only the second record, both in the adapter and in the
        // table.
        confirm(list.getChildAt(0)::performLongClick);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of(left), AppRun.rows(query));

        // On the history screen the same header button asks to delete every row; once confirmed,
        // the table is empty and the no-records view shows.
        confirm(() -> AppRun.click(history, R.id.imgInfo));
        assertEquals(List.of(), AppRun.rows(query));
        assertEquals(View.VISIBLE, history.findViewById(R.id.llNoRecordFound).getVisibility());
    }

    private static Dialog calculateBmi(Activity screen) {
        // Each calculation opens a new result dialog, so the latest one belongs to this tap.
        AppRun.click(screen, R.id.tvCalculateBMI);
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog result) {
        result.findViewById(R.id.tvSaveBMI).performClick();
        // Idling lets main-looper work queued by the save finish before the table is read.
        AppRun.idle(1);
    }

    private static void selectMethod(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.spn_BMR_method)).setSelection(position);
        AppRun.idle(1);
    }

    /** Does what opens a confirmation dialog, then presses its positive button. */
    private static void confirm(Runnable action) {
        action.run();
        // The idle step lets the confirmation dialog appear before AppRun.confirm presses its
        // button.
        AppRun.idle(1);
        AppRun.confirm();
    }

    private static String text(Dialog dialog, int id) {
        // The view with this id in the dialog is cast to a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
