/*
 * Runs a body mass index screen. The user sets gender, age, height (centimetres or feet and
 * inches) and weight (kilograms or pounds) through steppers and picker dialogs; the fragment then
 * computes the index, highlights one of eight category rows, shows a normal-weight range and can
 * save a record to the bmi_calculator table. Every input lives in an instance field and is
 * mirrored into the BMI_SharedPreference held in ConstantData, so onCreateView can rebuild the
 * last state once the ISCHANGE flag is set. getBMIData fills the category labels and normal bounds
 * for an age and gender, getAgeDataFromDb loads per-age thresholds for ages 7 to 18, and getBMI
 * drives getBMI_Using_Check_Cm_Ft, which ends in getcolorFromAge. The calculate button runs
 * getBMI, then opens the result dialog, whose save action goes through manageSave and switches the
 * host to the history view.
 */
package com.lannera.mybodymass.bmicalculator.NewDesign.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Acts as the View.OnClickListener for only three views: the save button and the two read-only
 * input fields. Every other control gets its own lambda listener in the manage methods, which
 * onCreateView calls after the stored state has been restored.
 */
public class BMIFragmentNew extends Fragment implements View.OnClickListener {

    /**
     * Lower normal-BMI bound for girls, read only by getBMIData. Index 0 is age 7, index 11 is age
     * 18, and index 12 serves every age of 19 or more. Each of the four tables therefore holds
     * exactly 13 entries, and an entry added or removed shifts every age after it.
     */
    public static final double[] female_normal_left = {13.3, 13.3, 13.8, 14.3, 14.8, 15.1, 15.7, 17.1, 17.7, 17.9, 17.9, 18.4, 18.5};
    /**
     * Upper normal-BMI bound for girls, paired by index with the lower table. A girl of 10 uses
     * index 3, so her normal band is 14.3 to 20.6. That band is multiplied by metres squared to
     * give the range shown under the result.
     */
    public static final double[] female_normal_right = {18.1, 18.7, 19.7, 20.6, 20.7, 21.4, 21.9, 23.1, 23.1, 22.7, 23.3, 23.4, 24.9};
    /**
     * Lower normal-BMI bound for boys, indexed the same way as the female tables. Age 10 uses
     * index 3, giving 14.7. The adult entry at index 12 is 18.5, the same as the female table.
     */
    public static final double[] male_normal_left = {13.7, 14.3, 13.8, 14.7, 14.4, 14.9, 16.3, 16.8, 17.9, 18.6, 18.7, 18.7, 18.5};
    /**
     * Upper normal-BMI bound for boys. With the lower table, a boy of 10 gets 14.7 to 21.3, and an
     * adult of either gender gets 18.5 to 24.9 from index 12.
     */
    public static final double[] male_normal_right = {19.1, 19.2, 19.3, 21.3, 21.1, 21.9, 21.6, 22.5, 23.0, 23.6, 23.6, 23.9, 24.9};
    public static ActionBar mActionBar;
    /**
     * txt_1 to txt_8 are recoloured together with the category rows: when colorcode is n, txt_n
     * turns black on the white highlighted row and the other seven stay white.
     */
    private TextView txt_BMI_result, txt_BMI_value, txt_BMI_result_value, tv_ft, txt_2, txt_1, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8;
    private TextView txt_BMI_Very_severely_underweight, txt_BMI_Underweight, txt_BMI_Normal_healthy, txt_BMI_Obese_Class_1, txt_BMI_Obese_Class_2, txt_BMI_Obese_Class_3, txt_cm, txt_BMI_Overweight, txt_BMI_severely_underweight;
    /**
     * Category rows are highlighted by a white background. Every branch that picks a category
     * paints the other seven rows colorPrimaryBlack, so exactly one row stands out after a
     * successful classification.
     */
    private LinearLayout ll_BMI_Obese_Class_3, ll_BMI_Normal_healthy, ll_BMI_Underweight, ll_BMI_Very_severely_underweight, ll_BMI_severely_underweight, ll_BMI_Obese_Class_2, ll_BMI_Obese_Class_1, ll_BMI_Overweight;
    private TextView tv_kg, tv_lb, tvCalculateBMI;
    private LinearLayout ll_BMI_calculate, ll_male, ll_female, ll_minus, ll_plus, ll_plus_weight, ll_minus_weight;
    private Button btn_save;
    /**
     * Set in onAttach. It is used as the activity for the interstitial ad check in manageSave and
     * to switch to the history menu item after a record is saved.
     */
    private Navigation_Activity mainActivity;
    /**
     * Holds the index rounded to one decimal after each computation. Because of that rounding, the
     * category tests with two-decimal edges such as 24.99 and 25.00 leave no uncovered value. It
     * stays 0 after a reset until a new computation runs.
     */
    private double bMI;
    /**
     * Whole height in inches. Only the pound branch of getBMI_Using_Check_Cm_Ft sets it, for the
     * 703 formula. It differs from inche, which holds just the inch part of a feet-and-inches
     * height.
     */
    private double inches;
    /**
     * Unit and gender switches. The defaults select centimetres, kilograms and male. On the first
     * run they are written to preferences, and later runs read them back in onCreateView.
     */
    private boolean isMale = true, isCm = true, isKg = true;
    /**
     * Normal BMI bounds set by getBMIData for the current age and gender. Multiplied by metres
     * squared they give the normal weight range. For ages under 7 both are 0, so the range shows
     * "0.0 - 0.0".
     */
    private double min_Normal_healthy_value = 0.00, max_Normal_healthy_value = 0.00;
    /**
     * One-decimal format for the index, the range and pound weights in the database. It uses the
     * default locale, which can produce a comma decimal mark, so the index text is normalised
     * before it is parsed back. dfbmr gives two decimals for kilogram weights in the saved record.
     */
    private DecimalFormat df = new DecimalFormat("0.0");
    private DecimalFormat dfbmr = new DecimalFormat("0.00");
    /**
     * Last normal-weight range text shown under the result. It is rebuilt by getcolorFromAge and
     * the result dialog, and set to "0 - 0" whenever there is nothing to classify.
     */
    private String rangeValue = "";
    /**
     * weight is in whichever unit isKg selects. With the defaults of 60 kg and 152 cm the index
     * works out to 26.0. inche holds the inch part when height is entered in feet.
     */
    private double weight = 60, centimeters = 152, inche = 0.00;
    /**
     * The weight picker keeps a whole part (kg or lb) and one extra digit (weight_gram or oz).
     * These are joined as text: whole "." digit. For example 72 and 5 give 72.5.
     */
    private int lb = 132, kg = 60, weight_gram = 0, oz = 0;
    /**
     * Height in metres, refreshed by every computation. getcolorFromAge and the result dialog
     * reuse it for the range, so the range always follows the last computed height.
     */
    private double meters = 1.52;
    /**
     * feet is the foot part of a feet-and-inches height. age defaults to 19, which selects the
     * adult category table.
     */
    private int feet = 5, age = 19;
    /**
     * Receives the height in centimetres on the kilogram path and the total inches on the pound
     * path. It is only logged.
     */
    private double ft_value = 152;
    /**
     * Category number 1 to 8 written into each saved record. 0 means none. The adult path uses 1
     * to 8, the child path only 3 to 6, and getBMI resets it to 0 for ages under 7.
     */
    private int colorcode = 0;
    private EditText edt_BMI_cm, edt_BMI_kg;
    /**
     * Shared by the three picker dialogs and replaced each time one opens. Their OK and cancel
     * lambdas read this field when clicked, so assigning it after the listeners are set still
     * dismisses the right dialog. The result dialog uses its own local variable instead.
     */
    private AlertDialog dialog;
    /**
     * Comma-split rows from the bmi_age table for the current age. setBelowage and the result
     * dialog read indexes 2 to 5, so a row must hold at least six entries. They stay null until a
     * lookup finds both columns filled.
     */
    private String[] age_ary_female;
    private String[] age_ary_male;
    /**
     * Raw column text from the last bmi_age row read. A lookup that finds no row leaves these and
     * the split arrays from the previous age in place.
     */
    private String str_male, str_female;
    /**
     * Age selector on the main screen. Its listener is attached only after restoration, so setting
     * its value during restore does not write preferences back.
     */
    private NumberPicker numberPicker;

    /**
     * Upper limits for the plus steppers, matching the picker maxima of 300 cm, 10 ft, 300 kg and
     * 660 lb. The matching lower limits (30 cm, 1 ft, 10 kg, 22 lb) are written directly into the
     * minus handlers and the pickers.
     */
    private final int MAX_VALID_HEIGHT_CM = 300;
    private final double MAX_VALID_HEIGHT_FT = 10;
    private final double MAX_VALID_WEIGHT_KG = 300;
    private final double MAX_VALID_WEIGHT_LB = 660;

    @Override
    public void onAttach(Context context) {
        // The host must be a Navigation_Activity; any other host makes this cast throw a
        // ClassCastException while attaching. The reference is kept for ads and navigation.
        mainActivity = (Navigation_Activity) context;
        super.onAttach(context);
    }

    public ActionBar getActionBar() {
        // Requires the host to be an AppCompatActivity. It is only valid while the fragment is
        // attached, because getActivity is needed to reach the bar.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu so onCreateOptionsMenu can install the reset action.
        setHasOptionsMenu(true);

        // Creates the shared preferences wrapper and loads the ad-removal flag before the view is
        // built. banner_admob, which runs during onCreateView, and manageSave both depend on that
        // flag.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");


    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view lookup below must finish before the restore code and the listener setup,
        // because both touch these fields directly.
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        ll_BMI_calculate = view.findViewById(R.id.ll_BMI_calculate);

        ll_BMI_Very_severely_underweight = view.findViewById(R.id.ll_BMI_Very_severely_underweight);
        ll_BMI_Obese_Class_1 = view.findViewById(R.id.ll_BMI_Obese_Class_1);
        ll_BMI_Obese_Class_2 = view.findViewById(R.id.ll_BMI_Obese_Class_2);
        ll_BMI_severely_underweight = view.findViewById(R.id.ll_BMI_severely_underweight);
        ll_BMI_Underweight = view.findViewById(R.id.ll_BMI_Underweight);
        ll_BMI_Normal_healthy = view.findViewById(R.id.ll_BMI_Normal_healthy);
        ll_BMI_Overweight = view.findViewById(R.id.ll_BMI_Overweight);
        ll_BMI_Obese_Class_3 = view.findViewById(R.id.ll_BMI_Obese_Class_3);

        ll_plus = view.findViewById(R.id.ll_plus);
        ll_minus = view.findViewById(R.id.ll_minus);
        tv_kg = view.findViewById(R.id.tv_kg);
        tv_lb = view.findViewById(R.id.tv_lb);

        txt_BMI_Very_severely_underweight = view.findViewById(R.id.txt_very_severly_underweight);
        txt_BMI_Obese_Class_1 = view.findViewById(R.id.txt_obese_class_1);
        txt_BMI_Obese_Class_2 = view.findViewById(R.id.txt_obese_class_2);
        txt_BMI_severely_underweight = view.findViewById(R.id.txt_severly_underweight);
        txt_BMI_Underweight = view.findViewById(R.id.txt_underweight);
        txt_BMI_Normal_healthy = view.findViewById(R.id.txt_normal);
        txt_BMI_Overweight = view.findViewById(R.id.txt_Overweight);
        txt_BMI_Obese_Class_3 = view.findViewById(R.id.txt_obese_class_3);
        numberPicker = view.findViewById(R.id.number_picker);

        txt_1 = view.findViewById(R.id.txt_1);
        txt_2 = view.findViewById(R.id.txt_2);
        txt_3 = view.findViewById(R.id.txt_3);
        txt_4 = view.findViewById(R.id.txt_4);
        txt_5 = view.findViewById(R.id.txt_5);
        txt_6 = view.findViewById(R.id.txt_6);
        txt_7 = view.findViewById(R.id.txt_7);
        txt_8 = view.findViewById(R.id.txt_8);

        // Runs after the layout is inflated, because it looks up the ad container inside this
        // view.
        banner_admob(view);

        edt_BMI_cm = view.findViewById(R.id.edt_BMI_cm);
        edt_BMI_kg = view.findViewById(R.id.edt_BMI_kg);
        txt_BMI_result_value = view.findViewById(R.id.txt_BMI_result_value);
        txt_BMI_result = view.findViewById(R.id.txt_BMI_result);
        txt_BMI_value = view.findViewById(R.id.txt_BMI_value);
        tv_ft = view.findViewById(R.id.tv_ft);
        txt_cm = view.findViewById(R.id.txt_cm);
        tvCalculateBMI = view.findViewById(R.id.tvCalculateBMI);
        ll_male = view.findViewById(R.id.ll_male);
        ll_female = view.findViewById(R.id.ll_female);
        ll_plus_weight = view.findViewById(R.id.ll_plus_weight);
        ll_minus_weight = view.findViewById(R.id.ll_minus_weight);
        btn_save = view.findViewById(R.id.btn_save);


        // Only these three views are routed to onClick; the height and weight fields act as
        // buttons that open picker dialogs.
        btn_save.setOnClickListener(this);
        edt_BMI_cm.setOnClickListener(this);
        edt_BMI_kg.setOnClickListener(this);

        // The two fields cannot take focus, so a tap reaches onClick instead of raising a
        // keyboard. Their text changes only through code.
        edt_BMI_cm.setFocusable(false);
        edt_BMI_kg.setFocusable(false);

        ConstantData.iFromDetail = false;
        // Creates a fresh preferences wrapper for the restore code below, replacing the one made
        // in onCreate.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());

        // ISCHANGE unset means nothing has been changed yet. The screen shows zeros and the adult
        // labels for age 19, then clears the colours. getcolorFromAge(0) takes its under-7 branch,
        // and the bmi_age row for age 0 is loaded. Default units and gender are then stored so
        // later restores find them. getBMI is not called on this path.
        if (!ConstantData.bmiSharedPreference.getBoolean(ConstantData.ISCHANGE)) {
            rangeValue = "0 - 0";
            txt_BMI_result_value.setText("0 - 0");
            txt_BMI_value.setText("0.0");
            getBMIData(19);
            getcolorFromAge(0);
            getAgeDataFromDb(0);

            ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMI, isMale);

        } else {
            // Restores the last index text and value. A value that fails to parse is only logged,
            // and bMI keeps its previous value.
            if (ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMI) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMI).equalsIgnoreCase("")) {
                try {
                    bMI = Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMI));
                    txt_BMI_value.setText(ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMI));
                } catch (Exception e) {
                    AppLog.e(" Exception " + e);
                }
            } else {
                // An empty stored index, as left by resetViews, falls back to adult labels and a
                // zero display.
                getBMIData(19);
                rangeValue = "0 - 0";
                txt_BMI_result_value.setText("0 - 0");
                txt_BMI_value.setText("0.0");
            }

            // resetViews stores -1, so only an age chosen since the last reset passes this test.
            // The colours are refreshed for that age, the picker is moved to it, its bmi_age row
            // is loaded and the labels and bounds are set. A negative age instead colours with the
            // adult table.
            if (ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMI) > -1) {
                getcolorFromAge(ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMI));
                age = ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMI);
                numberPicker.setValue(age);
                getAgeDataFromDb(ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMI));
                getBMIData(ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMI));
            } else {
                getcolorFromAge(19);
            }

            // Height comes back in the unit that was active. Centimetres are stored as
            // whole-number text, such as "152".
            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.CM_FT_BMI)) {

                if (ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMI) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMI).equalsIgnoreCase("")) {
                    centimeters = Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMI));
                }
                isCm = true;
                txt_cm.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_ft.setTextColor(getResources().getColor(R.color.light_gray));
                // The field shows whole centimetres. For example, 170.18 displays as "170".
                int cm_value = (int) centimeters;
                edt_BMI_cm.setText("" + cm_value);
            } else {

                // Feet are stored as integer text and inches as double text, such as "5" and
                // "7.0". The field then shows them joined as "5.7". An empty inch string leaves
                // inche at 0.
                if (ConstantData.bmiSharedPreference.getString(ConstantData.FT_BMI) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.FT_BMI).equalsIgnoreCase("")) {
                    String feetIs = ConstantData.bmiSharedPreference.getString(ConstantData.FT_BMI);
                    Log.e("feet==>", "" + feetIs);
                    feet = Integer.parseInt(feetIs);
                }
                if (ConstantData.bmiSharedPreference.getString(ConstantData.IN_BMI) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.IN_BMI).equalsIgnoreCase("")) {
                    inche = Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.IN_BMI));
                }
                isCm = false;
                int inches = (int) inche;
                edt_BMI_cm.setText(feet + "." + inches);
                txt_cm.setTextColor(getResources().getColor(R.color.light_gray));
                tv_ft.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            // Restores weight to both the field and the display. The display shows two decimals,
            // so "60.0" appears as "60.00"; String.format uses the default locale.
            if (ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMI) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMI).equalsIgnoreCase("")) {
                edt_BMI_kg.setText("" + String.format("%.2f", Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMI))));
                weight = Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMI));
            }
            // The selected gender is shown at full opacity and the other at 0.4.
            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.Male_Female_BMI)) {
                ll_male.setAlpha(1);
                ll_female.setAlpha(0.4F);
                isMale = true;
            } else {
                ll_male.setAlpha(0.4F);
                ll_female.setAlpha((float) 1.0);
                isMale = false;
            }

            // Splits the restored weight into the whole part and the digit that
            // ConstantData.getDecimalFromString returns. Both go into the kg or lb fields so the
            // weight picker starts from them.
            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.KG_LB_BMI)) {
                tv_kg.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_lb.setTextColor(getResources().getColor(R.color.light_gray));
                isKg = true;
                kg = (int) weight;
                weight_gram = ConstantData.getDecimalFromString(String.valueOf(weight));
            } else {
                tv_kg.setTextColor(getResources().getColor(R.color.light_gray));
                tv_lb.setTextColor(getResources().getColor(R.color.colorPrimary));
                isKg = false;
                lb = (int) weight;
                oz = ConstantData.getDecimalFromString(String.valueOf(weight));
            }

            // A stored range replaces the zero text, but the getBMI call below recomputes and
            // overwrites it whenever height and weight are usable.
            if (ConstantData.bmiSharedPreference.getString(ConstantData.NORMAL_WEIGHT_BMI) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.NORMAL_WEIGHT_BMI).equalsIgnoreCase("")) {
                rangeValue = ConstantData.bmiSharedPreference.getString(ConstantData.NORMAL_WEIGHT_BMI);
                txt_BMI_result_value.setText(ConstantData.bmiSharedPreference.getString(ConstantData.NORMAL_WEIGHT_BMI));
            }

            // Recomputes the index from every restored field. This sets the colours, the stored
            // values and whether the save button is shown.
            getBMI();
        }
        // Listeners are attached only after the restore above. The numberPicker.setValue call
        // during restore therefore fires no age listener and rewrites no preferences.
        manageClickListener();
        manageAgePicker();
        return view;
    }

    private void manageAgePicker() {
        // Each age change is stored with ISCHANGE set, and the labels and normal bounds are
        // switched at once. The index and colours are not recomputed until calculate is pressed.
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            //Display the newly selected value from picker
            Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d",
                    oldVal, newVal));
            age = newVal;
            ConstantData.bmiSharedPreference.putInt(ConstantData.AGE_BMI, age);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
            getBMIData(age);
        });

        // Calculate logs an analytics event, recomputes everything through getBMI, and opens the
        // result dialog only when the index is positive. After a reset, or with zero inputs, bMI
        // stays 0 and no dialog appears.
        tvCalculateBMI.setOnClickListener(v -> {
            FBAnalytics.onFirebaseEventLog(getActivity(), "bmi_calculate_button_click");
            getBMI();
            if (bMI > 0) {
                showAlertDialogButtonClicked();
            }
        });
    }

    /**
     * Each manage method attaches listeners for one input group; none depends on the others having
     * run first.
     */
    private void manageClickListener() {
        manageHeightClicks();
        manageGenderClicks();
        manageWeghtClickListener();
    }

    private void manageWeghtClickListener() {
        // Switching to pounds does not convert the entered weight. manageKgToLb resets it to
        // 132.0, which is then shown and stored together with the new unit flag.
        tv_lb.setOnClickListener(v -> {
            if (isKg) {
                tv_kg.setTextColor(getResources().getColor(R.color.light_gray));
                tv_lb.setTextColor(getResources().getColor(R.color.colorPrimary));

                manageKgToLb();
                isKg = false;
                edt_BMI_kg.setText("" + weight);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
                ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
            }
        });
        // Switching back to kilograms likewise resets the weight to 60.0 rather than converting
        // the pound value.
        tv_kg.setOnClickListener(v -> {
            if (!isKg) {
                tv_kg.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_lb.setTextColor(getResources().getColor(R.color.light_gray));
                manageLbToKg();
                isKg = true;
                edt_BMI_kg.setText("" + weight);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
                ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
            }
        });
        // Adds 1 in the current unit unless that would pass the unit's maximum. For example, 60.0
        // becomes "61.0", while 299.5 kg stays because 300.5 exceeds 300. Only the weight string
        // is stored, and ISCHANGE is not set here.
        ll_plus_weight.setOnClickListener(v -> {

            if (isKg) {
                if ((weight + 1) <= MAX_VALID_WEIGHT_KG) {
                    weight = weight + 1;
                    kg = (int) weight;
                    edt_BMI_kg.setText("" + weight);
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
                }
            } else {
                if ((weight + 1) <= MAX_VALID_WEIGHT_LB) {
                    weight = weight + 1;
                    lb = (int) weight;
                    edt_BMI_kg.setText("" + weight);
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
                }
            }
        });
        // Subtracts 1 only while the whole part is above 10 kg or 22 lb, so 10.5 kg no longer
        // steps down. After storing, weight is read back from the text just written.
        ll_minus_weight.setOnClickListener(v -> {
            if (isKg) {
                if ((int) weight > 10) {
                    weight = weight - 1;
                    kg = (int) weight;
                    edt_BMI_kg.setText("" + weight);
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
                    weight = new Double(edt_BMI_kg.getText().toString());
                }
            } else {
                if ((int) weight > 22) {
                    weight = weight - 1;
                    lb = (int) weight;
                    edt_BMI_kg.setText("" + weight);
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
                    weight = new Double(edt_BMI_kg.getText().toString());

                }
            }
        });
    }

    /**
     * A tap changes gender only when it differs from the current one. The labels and normal bounds
     * are then reloaded for the new gender at the current age. The index and colours follow on the
     * next calculate.
     */
    private void manageGenderClicks() {
        ll_male.setOnClickListener(v -> {
            if (!isMale) {
                isMale = true;
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMI, isMale);
                ll_male.setAlpha(1);
                ll_female.setAlpha((float) 0.4);

                getBMIData(age);
            }
        });
        ll_female.setOnClickListener(v -> {
            if (isMale) {
                isMale = false;
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMI, isMale);
                ll_female.setAlpha(1);
                ll_male.setAlpha((float) 0.4);
                getBMIData(age);
            }
        });
    }

    private void manageHeightClicks() {
        // Switching to feet does not convert. manageCmToFeet resets the height to 5 ft 0 in, shown
        // as "5.0", and the unit and both parts are stored.
        tv_ft.setOnClickListener(v -> {
            if (isCm) {
                txt_cm.setTextColor(getResources().getColor(R.color.light_gray));
                tv_ft.setTextColor(getResources().getColor(R.color.colorPrimary));
                manageCmToFeet();
                isCm = false;
                int inches = (int) inche;
                edt_BMI_cm.setText(feet + "." + inches);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, String.valueOf(inche));
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, String.valueOf(feet));
            }
        });
        // Switching to centimetres resets the height to 152 through manageFeetToCm, then shows and
        // stores "152".
        txt_cm.setOnClickListener(v -> {
            if (!isCm) {
                txt_cm.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_ft.setTextColor(getResources().getColor(R.color.light_gray));
                manageFeetToCm();
                isCm = true;
                int cm_value = (int) centimeters;
                edt_BMI_cm.setText("" + cm_value);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, String.valueOf(cm_value));
            }
        });
        // In centimetre mode this adds 1 cm, up to 300. In feet mode it adds one foot, up to 10,
        // and keeps the inches. centimeters is not changed in feet mode, so the storage branch
        // below follows whatever centimeters last held. A non-zero value stores all three height
        // strings. An inch part of 0 is stored as empty, which the restore treats as absent,
        // leaving inche at 0. A zero value, as after a reset, clears all three.
        ll_plus.setOnClickListener(v -> {
            if (isCm) {
                if ((centimeters + 1) <= MAX_VALID_HEIGHT_CM) {
                    centimeters = centimeters + 1;
                    int cm_value = (int) centimeters;
                    edt_BMI_cm.setText("" + cm_value);
                }
            } else {
                if ((feet + 1) <= MAX_VALID_HEIGHT_FT) {
                    feet = feet + 1;
                    edt_BMI_cm.setText(feet + "." + (int) inche);
                }
            }

            if (centimeters != 0) {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, String.valueOf((int) centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                if (inche != 0) {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, String.valueOf(inche));
                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                } else {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, "");
                }

            } else {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, "");
            }
        });
        // Mirror of the plus handler: it stops at 30 cm or 1 ft, and the same centimetre-driven
        // storage rule follows.
        ll_minus.setOnClickListener(v -> {
            if (isCm) {
                if (centimeters > 30) {
                    centimeters = centimeters - 1;
                    int cm_value = (int) centimeters;
                    edt_BMI_cm.setText("" + cm_value);
                }
            } else {
                if (feet > 1) {
                    feet = feet - 1;
                    edt_BMI_cm.setText(feet + "." + (int) inche);
                }
            }
            if (centimeters != 0) {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, String.valueOf((int) centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                if (inche != 0) {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, String.valueOf(inche));
                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                } else {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, "");
                }

            } else {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, "");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host title through a static view on Navigation_Activity, which must already be
        // assigned when this fragment resumes.
        Navigation_Activity.tvTitle.setText(getString(R.string.app_name));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save:
                manageSave();
                break;
            case R.id.edt_BMI_cm:
                if (isCm) {
                    openNumberPickerFor_CM();
                } else {
                    openNumberPickerFor_FT_IN();
                }
                break;
            case R.id.edt_BMI_kg:
                openNumberPickerFor_KG();
                break;
        }
    }

    /**
     * Writes one history record built from the current fields and the displayed text, then moves
     * to the history screen.
     */
    private void manageSave() {
        FBAnalytics.onFirebaseEventLog(getActivity(), "bmi_data_save");
        // The interstitial ad check runs only when ads have not been removed, and it runs before
        // the record is written.
        if (!ConstantData.adRemoveFlag) {
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), mainActivity);
        }

        // Opens the shared database adapter on first use. getAgeDataFromDb creates it the same
        // way, so whichever runs first opens it for both.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
        try {
            long timeMili = System.currentTimeMillis();
            ContentValues values = new ContentValues();

            // The weight is taken from the displayed text, not the field. Empty or non-numeric
            // text throws in parseDouble and lands in the outer catch: nothing is saved, and there
            // is no toast or navigation.
            String kg = edt_BMI_kg.getText().toString().trim();

            if (isKg) {
                weight = Double.parseDouble(kg);
                // The stored text carries its unit and a trailing comma. For example, 60.0 kg
                // becomes "60.00 kg," and 132.0 lb becomes "132.0 lb,".
                values.put("kg", dfbmr.format(weight) + " kg" + ",");
            } else {
                weight = Double.parseDouble(kg);
                values.put("kg", df.format(weight) + " lb" + ",");
            }
            ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
            // The index and colorcode are whatever the last computation left; manageSave does not
            // recompute them.
            values.put("age", age + "");
            values.put("timestamp", timeMili);
            values.put("bmi", bMI);
            values.put("colorcode", colorcode);
            // Gender is stored as 0 for male and 1 for female.
            if (isMale) {
                values.put("male_female", 0);
            } else {
                values.put("male_female", 1);
            }

            try {
                // Centimetre text "152" is stored as "152.0 cm". Feet mode stores, for example, 5
                // and 7 as 5'7" ft.
                if (isCm) {
                    values.put("cm_ft", Double.parseDouble(edt_BMI_cm.getText().toString()) + " cm");
                } else {
                    values.put("cm_ft", feet + "'" + (int) inche + "\" ft");
                }

                // The toast and navigation run only when the insert returns without throwing; a
                // failure is logged by the inner catch. The history view is told it was opened
                // from this screen.
                ConstantData.dbAdapter.insertTableData("bmi_calculator", values);

                Toast.makeText(getActivity(), getString(R.string.bmi_saved_successfully), Toast.LENGTH_SHORT).show();

                Navigation_Activity.isFromBMIScreen = true;
                mainActivity.displayView(R.id.menu_history);

            } catch (Exception e) {
                AppLog.e(" manageSave Exception " + e);
            }
        } catch (Exception e) {
            AppLog.e(" manageSave Exception " + e);
        }


    }

    /**
     * Checks the age, then either computes the index or clears the display, and decides whether
     * the save button is shown.
     */
    private void getBMI() {
        try {
            // Age 0 is what a reset leaves, and it is treated as the adult default of 19.
            if (age == 0)
                age = 19;

            // Ages under 7 are forced to 0. This hides the save button below and makes
            // getcolorFromAge take its cleared branch. Ages 7 to 18 load their bmi_age row first,
            // because the colouring step reads those thresholds.
            if (age < 7) {
                age = 0;
                colorcode = 0;
                getAgeDataFromDb(age);

            } else if (age >= 7 && age < 19) {
                getAgeDataFromDb(age);
            }
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }

        // In centimetre mode a zero weight or height clears the display. Negative values reach
        // neither the computation nor the clearing, so the previous display remains.
        if (isCm) {

            if (weight != 0 && centimeters != 0) {
                if (weight > 0 && centimeters > 0) {
                    getBMI_Using_Check_Cm_Ft();
                }
            } else {
                noDataViews();
            }

            // Save is offered only when age, height and weight are all non-zero. Ages 1 to 6 have
            // become 0 above, so they never get it.
            if (age != 0 && centimeters != 0 && weight != 0) {
                btn_save.setVisibility(View.VISIBLE);
            } else {
                btn_save.setVisibility(View.GONE);
            }


        } else {

            // Feet mode requires a positive foot part; an inch part alone does not start a
            // computation.
            if (weight > 0 && feet > 0) {
                if (weight > 0 && feet > 0) {
                    getBMI_Using_Check_Cm_Ft();
                }
            } else {
                noDataViews();
            }

            // The same save rule as centimetre mode, tested with feet in place of centimetres.
            if (age != 0 && feet != 0 && weight != 0) {
                btn_save.setVisibility(View.VISIBLE);
            } else {
                btn_save.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Computes the index from the current unit fields, rounds it, recolours the table and stores
     * the result. The caller has already checked that height and weight are non-zero.
     */
    private void getBMI_Using_Check_Cm_Ft() {

        // Sets the caption above the range before any computation, so it appears even if a later
        // step throws.
        txt_BMI_result.setText(getResources().getString(R.string.str_Normal_weight_value));
        try {
            // Kilogram path: metres squared divided into the weight. For example, 60 kg at 152 cm
            // gives 60 / 2.3104 = 25.97, shown as "26.0". A feet height is first converted as
            // (feet × 12 + inche) × 2.54. For example, 5 ft 7 in gives 67 × 2.54 = 170.18 cm,
            // which then replaces centimeters.
            if (isKg) {
                if (isCm) {
                    if (centimeters <= 0) {
                        centimeters = 0;
                    }
                } else {
                    try {
                        if (feet <= 0) {
                            feet = 0;
                        }
                        if (inche <= 0) {
                            inche = 0;
                        }
                        centimeters = (feet * 12 + inche) * 2.54;
                    } catch (Exception e) {
                        AppLog.e(" Exception " + e);
                    }
                }
                ft_value = centimeters;
                //Calculate Meter Value
                meters = ft_value / 100.0;
                bMI = weight / (meters * meters);
            } else {
                // Pound path: the height in inches is centimetres × 0.3937, and the index is 703 ×
                // pounds / inches². For example, 132 lb at 152 cm gives 59.84 in and about 25.9.
                // metres are still set so the range can be computed.
                if (isCm) {
                    if (centimeters <= 0) {
                        centimeters = 0;
                    }
                    inches = centimeters * 0.3937;
                    meters = centimeters / 100.0;
                } else {
                    if (feet <= 0) {
                        feet = 0;
                    }
                    if (inche <= 0) {
                        inche = 0;
                    }
                    double FtToCmCal = (feet * 12 + inche) * 2.54;
                    centimeters = FtToCmCal;
                    inches = centimeters * 0.3937;
                    meters = centimeters / 100.0;
                }
                ft_value = inches;
                bMI = 703.0 * (weight / (inches * inches));
            }
        } catch (Exception e) {
            AppLog.e("getBMI_Using_Check_Cm_Ft " + e);
        }
        try {

            Log.e("bMI", "" + bMI);
            Log.e("ft_value", "" + ft_value);


            // Rounds through df, swaps a locale comma for a point, and parses the text back. bMI
            // then equals exactly what is displayed and stored; a parse failure sets it to 0.
            String bmiVal = "0.0";
            try {
                bmiVal = df.format(bMI).replace(',', '.');
                bMI = Double.parseDouble(bmiVal);
            } catch (Exception e) {
                bMI = 0.0;
            }
            // Colouring runs only after rounding, so the category edges compare against the
            // one-decimal value.
            getcolorFromAge(age);

            txt_BMI_value.setText(bmiVal);
            // The stored index text is read back by the restore path and the result dialog. The
            // stored range uses kilograms whichever unit is active; for example, 152 cm gives
            // "42.7 - 57.5".
            ConstantData.bmiSharedPreference.putString(ConstantData.BMI_VALUE_BMI, bmiVal);
            ConstantData.bmiSharedPreference.putString(ConstantData.NORMAL_WEIGHT_BMI, df.format(min_Normal_healthy_value * (meters * meters)) + " - " + df.format(max_Normal_healthy_value * (meters * meters)));
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMI, isMale);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
        } catch (Exception e) {
            AppLog.e("getBMI_Using_Check_Cm_Ft " + e);
        }


    }

    @SuppressLint("SetTextI18n")
    private void getcolorFromAge(int age_value) {
        try {

            if (age_value >= 7) {
                if (age_value >= 19) {
                    Log.e("getcolorFromAge bMI", "" + bMI);
                    // The bands are checked from the top down: 40 and up gives 8; 35 to 39.99
                    // gives 7; 30 to 34.99 gives 6; 25 to 29.99 gives 5; 18.5 to 24.99 gives 4; 17
                    // to 18.49 gives 3; 16 to 16.99 gives 2; anything lower gives 1. For example,
                    // 26.0 lands in band 5.
                    if (bMI >= 40.00) {
                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Obese_Class_3));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.black));

                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        // Each band repaints all eight rows and all sixteen texts. That way no
                        // highlight from an earlier result survives, whichever band was shown
                        // before.
                        colorcode = 8;
                    } else if ((bMI >= 35.00) && (bMI <= 39.99)) {

                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Obese_Class_2));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_7.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));


                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 7;
                    } else if ((bMI >= 30.00) && (bMI <= 34.99)) {

                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Obese_Class_1));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_6.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 6;
                    } else if ((bMI >= 25.00) && (bMI <= 29.99)) {
                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Overweight));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_5.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 5;
                    } else if ((bMI >= 18.50) && (bMI <= 24.99)) {
                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Normal_healthy));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_4.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 4;
                    } else if ((bMI >= 17.00) && (bMI <= 18.49)) {
                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Underweight));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_3.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 3;
                    } else if ((bMI >= 16.00) && (bMI <= 16.99)) {
                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_severely_underweight));
                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_2.setTextColor(getResources().getColor(R.color.black));
                        txt_1.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 2;
                    } else if ((bMI <= 16.00)) {

                        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Very_severely_underweight));
                        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.white));

                        txt_1.setTextColor(getResources().getColor(R.color.black));
                        txt_2.setTextColor(getResources().getColor(R.color.white));
                        txt_3.setTextColor(getResources().getColor(R.color.white));
                        txt_4.setTextColor(getResources().getColor(R.color.white));
                        txt_5.setTextColor(getResources().getColor(R.color.white));
                        txt_6.setTextColor(getResources().getColor(R.color.white));
                        txt_7.setTextColor(getResources().getColor(R.color.white));
                        txt_8.setTextColor(getResources().getColor(R.color.white));

                        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.black));
                        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                        colorcode = 1;
                    }
                } else if (age_value >= 7 && age_value < 19) {

                    if (isMale && (age_ary_male != null)) {
                        setBelowage(age_ary_male);
                    } else {
                        if (age_ary_female != null) {
                            setBelowage(age_ary_female);
                        }
                    }
                }

                // The range is the normal bounds times metres squared, multiplied by 2.205 for
                // pounds. For example, an adult at 1.52 m gives "42.7 - 57.5" kg or "94.2 - 126.9"
                // lb, and a boy of 10 gets "34.0 - 49.2" kg. An exception in setBelowage skips
                // this step and leaves the old range on screen.
                if (isKg) {
                    rangeValue = df.format(min_Normal_healthy_value * (meters * meters)) + " - " + df.format(max_Normal_healthy_value * (meters * meters));
                } else {
                    double min_range = min_Normal_healthy_value * (meters * meters) * 2.205;
                    double max_range = max_Normal_healthy_value * (meters * meters) * 2.205;
                    rangeValue = df.format(min_range) + " - " + df.format(max_range);
                }

                txt_BMI_result_value.setText(rangeValue + "");
            } else {
                // Under 7, or a negative age: the range shows zeros and every row returns to the
                // dark, unhighlighted style. colorcode is not changed here.
                rangeValue = "0 - 0";
                txt_BMI_result_value.setText("0 - 0");

                ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

                txt_1.setTextColor(getResources().getColor(R.color.white));
                txt_2.setTextColor(getResources().getColor(R.color.white));
                txt_3.setTextColor(getResources().getColor(R.color.white));
                txt_4.setTextColor(getResources().getColor(R.color.white));
                txt_5.setTextColor(getResources().getColor(R.color.white));
                txt_6.setTextColor(getResources().getColor(R.color.white));
                txt_7.setTextColor(getResources().getColor(R.color.white));
                txt_8.setTextColor(getResources().getColor(R.color.white));

                txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
                txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

                ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
                ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            }
        } catch (Exception e) {
            AppLog.e("getcolorFromAge " + e);
        }
    }

    /**
     * Extracts four thresholds from entries 2 to 5 of a bmi_age row. The underweight limit is the
     * text after the first space of entry 2. The normal low and high come from entry 3, split at
     * the dash; the low part also drops the character just before the dash. The overweight pair
     * comes from entry 4 the same way, and the obese limit is the text after the first space of
     * entry 5. Double.parseDouble trims surrounding whitespace, so a space after a dash is
     * accepted.
     */
    private void setBelowage(String[] ary_age) {

        String str2 = ary_age[2];
        String Str_min2 = str2.substring(str2.indexOf(" ") + 1);
        String str1 = ary_age[3];
        String Str_max2 = str1.substring(0, str1.indexOf("-") - 1);
        String str = ary_age[3];
        String Str1_max2 = str.substring(str.indexOf("-") + 1);
        String strOver1 = ary_age[4];
        String strOvMin2 = strOver1.substring(0, strOver1.indexOf("-") - 1);
        String strOv1 = ary_age[4];
        String strOvMax2 = strOv1.substring(strOv1.indexOf("-") + 1);
        String strObese1 = ary_age[5];
        String strOb2 = strObese1.substring(strObese1.indexOf(" ") + 1);

        // Tests run in order and the first match wins. A value that falls between two bands
        // matches none and leaves the colours and colorcode unchanged. A short array or unparsable
        // text throws, and getcolorFromAge's catch handles it.
        if ((bMI <= Double.parseDouble(Str_min2))) {

            ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Underweight));
            ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.white));

            txt_3.setTextColor(getResources().getColor(R.color.black));
            txt_2.setTextColor(getResources().getColor(R.color.white));
            txt_1.setTextColor(getResources().getColor(R.color.white));
            txt_4.setTextColor(getResources().getColor(R.color.white));
            txt_5.setTextColor(getResources().getColor(R.color.white));
            txt_6.setTextColor(getResources().getColor(R.color.white));
            txt_7.setTextColor(getResources().getColor(R.color.white));
            txt_8.setTextColor(getResources().getColor(R.color.white));

            txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.black));
            txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

            ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

            // The child categories reuse the adult colour codes 3 to 6, so saved records share one
            // numbering across all ages.
            colorcode = 3;
        } else if (bMI >= Double.parseDouble(Str_max2) && bMI <= Double.parseDouble(Str1_max2)) {
            ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Normal_healthy));
            ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.white));

            txt_4.setTextColor(getResources().getColor(R.color.black));
            txt_2.setTextColor(getResources().getColor(R.color.white));
            txt_1.setTextColor(getResources().getColor(R.color.white));
            txt_3.setTextColor(getResources().getColor(R.color.white));
            txt_5.setTextColor(getResources().getColor(R.color.white));
            txt_6.setTextColor(getResources().getColor(R.color.white));
            txt_7.setTextColor(getResources().getColor(R.color.white));
            txt_8.setTextColor(getResources().getColor(R.color.white));

            txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.black));
            txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

            ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

            colorcode = 4;
        } else if ((bMI >= Double.parseDouble(strOvMin2)) && (bMI <= Double.parseDouble(strOvMax2))) {
            ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Overweight));
            ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.white));

            txt_5.setTextColor(getResources().getColor(R.color.black));
            txt_2.setTextColor(getResources().getColor(R.color.white));
            txt_1.setTextColor(getResources().getColor(R.color.white));
            txt_3.setTextColor(getResources().getColor(R.color.white));
            txt_4.setTextColor(getResources().getColor(R.color.white));
            txt_6.setTextColor(getResources().getColor(R.color.white));
            txt_7.setTextColor(getResources().getColor(R.color.white));
            txt_8.setTextColor(getResources().getColor(R.color.white));

            txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.black));
            txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

            ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

            colorcode = 5;
        } else if ((bMI >= Double.parseDouble(strOb2))) {

            ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.clr_Obese_Class_1));
            ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.white));

            txt_6.setTextColor(getResources().getColor(R.color.black));
            txt_2.setTextColor(getResources().getColor(R.color.white));
            txt_1.setTextColor(getResources().getColor(R.color.white));
            txt_3.setTextColor(getResources().getColor(R.color.white));
            txt_4.setTextColor(getResources().getColor(R.color.white));
            txt_5.setTextColor(getResources().getColor(R.color.white));
            txt_7.setTextColor(getResources().getColor(R.color.white));
            txt_8.setTextColor(getResources().getColor(R.color.white));

            txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.black));
            txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

            ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

            colorcode = 6;
        }
    }

    /**
     * Sets the eight category labels and the normal bounds for an age and the current gender. Ages
     * 7 to 18 use their own string resources and table index age − 7, and their four outer rows
     * show "-". Ages 19 and up show the adult strings with index 12. Under 7, every label is "-"
     * and both bounds are 0. getActivity must be non-null, so the fragment has to be attached.
     */
    private void getBMIData(int age_value) {

        if (isMale) {

            if (age_value == 7) {
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_7_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_7_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_7_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_7_male));
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                // Age 7 reads index 0, which gives boys a normal band of 13.7 to 19.1.
                min_Normal_healthy_value = male_normal_left[0];
                max_Normal_healthy_value = male_normal_right[0];

            } else if (age_value == 8) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_8_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_8_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_8_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_8_male));
                min_Normal_healthy_value = male_normal_left[1];
                max_Normal_healthy_value = male_normal_right[1];
            } else if (age_value == 9) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_9_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_9_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_9_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_9_male));
                min_Normal_healthy_value = male_normal_left[2];
                max_Normal_healthy_value = male_normal_right[2];
            } else if (age_value == 10) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_10_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_10_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_10_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_10_male));
                min_Normal_healthy_value = male_normal_left[3];
                max_Normal_healthy_value = male_normal_right[3];
            } else if (age_value == 11) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_11_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_11_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_11_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_11_male));
                min_Normal_healthy_value = male_normal_left[4];
                max_Normal_healthy_value = male_normal_right[4];
            } else if (age_value == 12) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_12_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_12_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_12_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_12_male));
                min_Normal_healthy_value = male_normal_left[5];
                max_Normal_healthy_value = male_normal_right[5];
            } else if (age_value == 13) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_13_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_13_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_13_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_13_male));
                min_Normal_healthy_value = male_normal_left[6];
                max_Normal_healthy_value = male_normal_right[6];
            } else if (age_value == 14) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_14_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_14_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_14_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_14_male));
                min_Normal_healthy_value = male_normal_left[7];
                max_Normal_healthy_value = male_normal_right[7];
            } else if (age_value == 15) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_15_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_15_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_15_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_15_male));
                min_Normal_healthy_value = male_normal_left[8];
                max_Normal_healthy_value = male_normal_right[8];
            } else if (age_value == 16) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_16_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_16_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_16_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_16_male));
                min_Normal_healthy_value = male_normal_left[9];
                max_Normal_healthy_value = male_normal_right[9];
            } else if (age_value == 17) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_17_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_17_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_17_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_17_male));
                min_Normal_healthy_value = male_normal_left[10];
                max_Normal_healthy_value = male_normal_right[10];
            } else if (age_value == 18) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_18_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_18_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_18_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_18_male));
                min_Normal_healthy_value = male_normal_left[11];
                max_Normal_healthy_value = male_normal_right[11];
            } else if (age_value >= 19) {

                txt_BMI_Very_severely_underweight.setText(getActivity().getResources().getString(R.string.str_Very_severely_underweight_value));
                txt_BMI_severely_underweight.setText(getActivity().getResources().getString(R.string.str_severely_underweight_value));
                txt_BMI_Obese_Class_2.setText(getActivity().getResources().getString(R.string.str_Obese_Class_2_value));
                txt_BMI_Obese_Class_3.setText(getActivity().getResources().getString(R.string.str_Obese_Class_3_value));
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value));

                min_Normal_healthy_value = male_normal_left[12];
                max_Normal_healthy_value = male_normal_right[12];

            } else if (age_value < 7) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText("-");
                txt_BMI_Normal_healthy.setText("-");
                txt_BMI_Overweight.setText("-");
                txt_BMI_Obese_Class_1.setText("-");

                min_Normal_healthy_value = 0.0;
                max_Normal_healthy_value = 0.0;
            }

        } else {
            // Same structure for girls. For example, age 12 reads index 5, giving 15.1 to 21.4.
            if (age_value == 7) {
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_7_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_7_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_7_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_7_female));
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                min_Normal_healthy_value = female_normal_left[0];
                max_Normal_healthy_value = female_normal_right[0];

            } else if (age_value == 8) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_8_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_8_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_8_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_8_female));
                min_Normal_healthy_value = female_normal_left[1];
                max_Normal_healthy_value = female_normal_right[1];
            } else if (age_value == 9) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_9_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_9_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_9_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_9_female));
                min_Normal_healthy_value = female_normal_left[2];
                max_Normal_healthy_value = female_normal_right[2];
            } else if (age_value == 10) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_10_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_10_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_10_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_10_female));
                min_Normal_healthy_value = female_normal_left[3];
                max_Normal_healthy_value = female_normal_right[3];
            } else if (age_value == 11) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_11_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_11_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_11_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_11_female));
                min_Normal_healthy_value = female_normal_left[4];
                max_Normal_healthy_value = female_normal_right[4];
            } else if (age_value == 12) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_12_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_12_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_12_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_12_female));
                min_Normal_healthy_value = female_normal_left[5];
                max_Normal_healthy_value = female_normal_right[5];
            } else if (age_value == 13) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_13_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_13_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_13_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_13_female));
                min_Normal_healthy_value = female_normal_left[6];
                max_Normal_healthy_value = female_normal_right[6];
            } else if (age_value == 14) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_14_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_14_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_14_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_14_female));
                min_Normal_healthy_value = female_normal_left[7];
                max_Normal_healthy_value = female_normal_right[7];
            } else if (age_value == 15) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_15_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_15_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_15_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_15_female));
                min_Normal_healthy_value = female_normal_left[8];
                max_Normal_healthy_value = female_normal_right[8];
            } else if (age_value == 16) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_16_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_16_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_16_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_16_female));
                min_Normal_healthy_value = female_normal_left[9];
                max_Normal_healthy_value = female_normal_right[9];
            } else if (age_value == 17) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_17_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_17_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_17_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_17_female));
                min_Normal_healthy_value = female_normal_left[10];
                max_Normal_healthy_value = female_normal_right[10];
            } else if (age_value == 18) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_18_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_18_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_18_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_18_female));
                min_Normal_healthy_value = female_normal_left[11];
                max_Normal_healthy_value = female_normal_right[11];
            } else if (age_value >= 19) {

                txt_BMI_Very_severely_underweight.setText(getActivity().getResources().getString(R.string.str_Very_severely_underweight_value));
                txt_BMI_severely_underweight.setText(getActivity().getResources().getString(R.string.str_severely_underweight_value));
                txt_BMI_Obese_Class_2.setText(getActivity().getResources().getString(R.string.str_Obese_Class_2_value));
                txt_BMI_Obese_Class_3.setText(getActivity().getResources().getString(R.string.str_Obese_Class_3_value));
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value));

                min_Normal_healthy_value = female_normal_left[12];
                max_Normal_healthy_value = female_normal_right[12];

            } else if (age_value < 7) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText("-");
                txt_BMI_Normal_healthy.setText("-");
                txt_BMI_Overweight.setText("-");
                txt_BMI_Obese_Class_1.setText("-");

                min_Normal_healthy_value = 0;
                max_Normal_healthy_value = 0;
            }

        }
    }

    /**
     * Loads the bmi_age row for an age and splits both gender columns at commas. The age is an
     * int, so the query text contains only digits. Every row read overwrites the strings, so the
     * last row wins. With no row, the previous strings and arrays stay. The arrays are replaced
     * only when both columns are non-null. Any exception, such as a missing column, is logged.
     */
    private void getAgeDataFromDb(int agevalue) {
        try {


            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }

            String query = "SELECT * from " + "bmi_age" + " where " + "age" + " = " + agevalue;
            Cursor cursor = ConstantData.dbAdapter.execQuery(query, null);
            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {
                        str_male = cursor.getString(cursor.getColumnIndex("male"));
                        str_female = cursor.getString(cursor.getColumnIndex("female"));
                    }
                }
                cursor.close();
            }

            if (str_female != null && str_male != null) {
                age_ary_female = str_female.split(",");
                age_ary_male = str_male.split(",");
            }
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first, so only the reset menu is shown while this fragment is active.
        menu.clear();
        inflater.inflate(R.menu.reset_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_reset:
                resetViews();
                break;
        }
        // Returns false even after handling reset, which lets the menu event continue to other
        // handlers.
        return false;

    }

    /**
     * Clears the inputs and every computed field. The unit and gender choices are kept and written
     * back. The stored age becomes -1 and all stored value strings become empty. ISCHANGE stays
     * true, so the next onCreateView takes the restore path and finds nothing to restore. The age
     * picker is not moved; the zero age is read as 19 on the next getBMI.
     */
    private void resetViews() {
        edt_BMI_kg.setText("");
        edt_BMI_cm.setText("");
        // The button is first hidden here, then noDataViews below sets it to GONE.
        btn_save.setVisibility(View.INVISIBLE);

        bMI = 0.0;
        weight = 0.0;
        centimeters = 0.0;
        meters = 0.0;
        inches = 0.0;
        ft_value = 0.0;
        feet = 0;
        inche = 0.0;
        age = 0;
        colorcode = 0;

        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMI, isMale);
        ConstantData.bmiSharedPreference.putInt(ConstantData.AGE_BMI, -1);
        ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.BMI_VALUE_BMI, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.NORMAL_WEIGHT_BMI, "");

        noDataViews();
    }

    /**
     * Shows a zero index and range, hides save and returns every row to the unhighlighted style.
     * It leaves the input fields and bMI unchanged.
     */
    private void noDataViews() {
        txt_BMI_value.setText("0.0");
        rangeValue = "0 - 0";
        txt_BMI_result_value.setText("0 - 0");

        btn_save.setVisibility(View.GONE);

        ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        ll_BMI_Very_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));

        txt_1.setTextColor(getResources().getColor(R.color.white));
        txt_2.setTextColor(getResources().getColor(R.color.white));
        txt_3.setTextColor(getResources().getColor(R.color.white));
        txt_4.setTextColor(getResources().getColor(R.color.white));
        txt_5.setTextColor(getResources().getColor(R.color.white));
        txt_6.setTextColor(getResources().getColor(R.color.white));
        txt_7.setTextColor(getResources().getColor(R.color.white));
        txt_8.setTextColor(getResources().getColor(R.color.white));

        txt_BMI_Underweight.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_Normal_healthy.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_Overweight.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_Obese_Class_1.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_Very_severely_underweight.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_severely_underweight.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_Obese_Class_2.setTextColor(getResources().getColor(R.color.white));
        txt_BMI_Obese_Class_3.setTextColor(getResources().getColor(R.color.white));

        ll_BMI_severely_underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
        ll_BMI_Underweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
        ll_BMI_Normal_healthy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
        ll_BMI_Overweight.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
        ll_BMI_Obese_Class_1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
        ll_BMI_Obese_Class_2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
        ll_BMI_Obese_Class_3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlack));
    }

    /**
     * With ads removed, the container is hidden; otherwise a banner is loaded into it. A missing
     * container or a loading error is only logged.
     */
    private void banner_admob(View view) {

        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayout adContainer = view.findViewById(R.id.adView);
                adContainer.setVisibility(View.GONE);
            } else {
                LinearLayout adContainer = view.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(), adContainer);
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }

    /**
     * Does not convert the feet value; it always returns to 152 cm. For example, 5 ft 7 in becomes
     * 152 after switching units.
     */
    void manageFeetToCm() {
        centimeters = 152;
        Log.e("centimeters round", "= " + centimeters);
    }

    /**
     * Always returns to 5 ft 0 in, whatever centimetre height was entered.
     */
    void manageCmToFeet() {
        feet = 5;
        inche = 0;
        Log.e("feet inche", "= " + feet);
        Log.e("inche inche", "= " + inche);
    }

    /**
     * Resets to 132 lb with a zero digit; the text "132.0" parses to 132.0.
     */
    void manageKgToLb() {
        lb = 132;
        oz = 0;
        weight = Double.parseDouble(lb + "." + oz);
    }

    /**
     * Resets to 60 kg with a zero digit, giving 60.0.
     */
    void manageLbToKg() {
        kg = 60;
        weight_gram = 0;
        weight = Double.parseDouble(kg + "." + weight_gram);
    }


    @SuppressLint("SetTextI18n")
    public void showAlertDialogButtonClicked() {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_bmi_save, null);
        builder1.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder1.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_bmi_val = (TextView) view.findViewById(R.id.tv_bmi_val);
        TextView tv_bmi_val_decimal = (TextView) view.findViewById(R.id.tv_bmi_val_decimal);
        TextView tv_bmi_name = (TextView) view.findViewById(R.id.tv_bmi_name);
        TextView tv_bmi_range = (TextView) view.findViewById(R.id.bmi_range);
        TextView tvSaveBMI = (TextView) view.findViewById(R.id.tvSaveBMI);
        ImageView imv_cancel = (ImageView) view.findViewById(R.id.imv_cancel);

        TextView tvNormalWeight = (TextView) view.findViewById(R.id.tvNormalWeight);
        LinearLayout llUnderweightRange = (LinearLayout) view.findViewById(R.id.llUnderweightRange);
        LinearLayout llOverweightRange = (LinearLayout) view.findViewById(R.id.llOverweightRange);
        LinearLayout llObesityweightRange = (LinearLayout) view.findViewById(R.id.llObesityweightRange);
        LinearLayout llNormalweightRange = (LinearLayout) view.findViewById(R.id.llNormalweightRange);

        LinearLayout tvUnderweight = (LinearLayout) view.findViewById(R.id.llUnderweight);
        LinearLayout tvOverweight = (LinearLayout) view.findViewById(R.id.llOverweight);
        LinearLayout tvNormalweight = (LinearLayout) view.findViewById(R.id.llNormalweight);
        LinearLayout tvObesityweight = (LinearLayout) view.findViewById(R.id.llObesityweight);
        String j = "";

        String bmiVal = ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMI);
        // Splits at the point, so "26.0" shows as "26" with ".0" beside it.
        if (bmiVal.contains(".")) {
            String bmiPrefix = bmiVal.substring(0, bmiVal.indexOf("."));
            j = bmiVal.substring(bmiVal.indexOf(".") + 1);
            bmiVal = bmiPrefix;
        } else {
            j = "0.0";
        }

        tv_bmi_val.setText("" + bmiVal);
        tv_bmi_val_decimal.setText("." + j);

        // The unit suffix follows the weight unit, since the range below is converted to pounds
        // when pounds are active.
        if (isKg) {
            tvNormalWeight.setText(getString(R.string.str_Normal_weight) + " in kgs");
        } else {
            tvNormalWeight.setText(getString(R.string.str_Normal_weight) + " in lbs");
        }

        // Ages under 7 set no category or range, so the dialog keeps its layout defaults.
        if (age >= 7) {
            if (age >= 19) {

                Log.e("getcolorFromAge bMI", "" + bMI);

                // Gravity places a marker within a strip. For obesity, class 3 sits right, class 2
                // centre and class 1 left; for underweight, very severe sits left, severe centre
                // and plain underweight right. Overweight and normal are centred.
                if (bMI >= 40.00) {
                    tv_bmi_name.setText(getString(R.string.str_Obese_Class_3));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                    tvObesityweight.setVisibility(View.VISIBLE);
                    llObesityweightRange.setGravity(Gravity.RIGHT);
                } else if ((bMI >= 35.00) && (bMI <= 39.99)) {

                    tv_bmi_name.setText(getString(R.string.str_Obese_Class_2));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                    tvObesityweight.setVisibility(View.VISIBLE);
                    llObesityweightRange.setGravity(Gravity.CENTER);
                } else if ((bMI >= 30.00) && (bMI <= 34.99)) {

                    tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                    tvObesityweight.setVisibility(View.VISIBLE);
                    llObesityweightRange.setGravity(Gravity.LEFT);
                } else if ((bMI >= 25.00) && (bMI <= 29.99)) {
                    tv_bmi_name.setText(getString(R.string.str_Overweight));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.yellow_bmi));
                    tvOverweight.setVisibility(View.VISIBLE);
                    llOverweightRange.setGravity(Gravity.CENTER);
                } else if ((bMI >= 18.50) && (bMI <= 24.99)) {
                    tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.green_bmi));
                    tvNormalweight.setVisibility(View.VISIBLE);
                    llNormalweightRange.setGravity(Gravity.CENTER);
                } else if ((bMI >= 17.00) && (bMI <= 18.49)) {
                    tv_bmi_name.setText(getString(R.string.str_Underweight));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
                    tvUnderweight.setVisibility(View.VISIBLE);
                    llUnderweightRange.setGravity(Gravity.RIGHT);
                } else if ((bMI >= 16.00) && (bMI <= 16.99)) {
                    tv_bmi_name.setText(getString(R.string.str_severely_underweight));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
                    tvUnderweight.setVisibility(View.VISIBLE);
                    llUnderweightRange.setGravity(Gravity.CENTER);
                } else if ((bMI <= 16.00)) {
                    tv_bmi_name.setText(getString(R.string.str_Very_severely_underweight));
                    tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
                    tvUnderweight.setVisibility(View.VISIBLE);
                    llUnderweightRange.setGravity(Gravity.LEFT);
                }

            } else if (age >= 7 && age < 19) {
                // The same threshold parsing and test order as setBelowage. A male with no loaded
                // male array falls to the female branch.
                if (isMale && (age_ary_male != null)) {
                    String str2 = age_ary_male[2];
                    String Str_min2 = str2.substring(str2.indexOf(" ") + 1);
                    String str1 = age_ary_male[3];
                    String Str_max2 = str1.substring(0, str1.indexOf("-") - 1);
                    String str = age_ary_male[3];
                    String Str1_max2 = str.substring(str.indexOf("-") + 1);
                    String strOver1 = age_ary_male[4];
                    String strOvMin2 = strOver1.substring(0, strOver1.indexOf("-") - 1);
                    String strOv1 = age_ary_male[4];
                    String strOvMax2 = strOv1.substring(strOv1.indexOf("-") + 1);
                    String strObese1 = age_ary_male[5];
                    String strOb2 = strObese1.substring(strObese1.indexOf(" ") + 1);

                    if ((bMI <= Double.parseDouble(Str_min2))) {
                        tv_bmi_name.setText(getString(R.string.str_Underweight));
                        tvUnderweight.setVisibility(View.VISIBLE);
                        llUnderweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
                    } else if (bMI >= Double.parseDouble(Str_max2) && bMI <= Double.parseDouble(Str1_max2)) {
                        tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                        tvNormalweight.setVisibility(View.VISIBLE);
                        llNormalweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.green_bmi));
                    } else if ((bMI >= Double.parseDouble(strOvMin2)) && (bMI <= Double.parseDouble(strOvMax2))) {
                        tv_bmi_name.setText(getString(R.string.str_Overweight));
                        tvOverweight.setVisibility(View.VISIBLE);
                        llOverweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.yellow_bmi));
                    } else if ((bMI >= Double.parseDouble(strOb2))) {
                        tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                        tvObesityweight.setVisibility(View.VISIBLE);
                        llObesityweightRange.setGravity(Gravity.CENTER);
                    }
                } else {
                    if (age_ary_female != null) {
                        String str2 = age_ary_female[2];
                        String Str_min2 = str2.substring(str2.indexOf(" ") + 1);
                        String str1 = age_ary_female[3];
                        String Str_max2 = str1.substring(0, str1.indexOf("-") - 1);
                        String str = age_ary_female[3];
                        String Str1_max2 = str.substring(str.indexOf("-") + 1);
                        String strOver1 = age_ary_female[4];
                        String strOvMin2 = strOver1.substring(0, strOver1.indexOf("-") - 1);
                        String strOv1 = age_ary_female[4];
                        String strOvMax2 = strOv1.substring(strOv1.indexOf("-") + 1);
                        String strObese1 = age_ary_female[5];
                        String strOb2 = strObese1.substring(strObese1.indexOf(" ") + 1);

                        if ((bMI <= Double.parseDouble(Str_min2))) {
                            tv_bmi_name.setText(getString(R.string.str_Underweight));
                            tvUnderweight.setVisibility(View.VISIBLE);
                            llUnderweightRange.setGravity(Gravity.CENTER);
                            tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
                        } else if (bMI >= Double.parseDouble(Str_max2) && bMI <= Double.parseDouble(Str1_max2)) {
                            tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                            tvNormalweight.setVisibility(View.VISIBLE);
                            llNormalweightRange.setGravity(Gravity.CENTER);
                            tv_bmi_name.setTextColor(getResources().getColor(R.color.green_bmi));
                        } else if ((bMI >= Double.parseDouble(strOvMin2)) && (bMI <= Double.parseDouble(strOvMax2))) {
                            tv_bmi_name.setText(getString(R.string.str_Overweight));
                            tvOverweight.setVisibility(View.VISIBLE);
                            llOverweightRange.setGravity(Gravity.CENTER);
                            tv_bmi_name.setTextColor(getResources().getColor(R.color.yellow_bmi));
                        } else if ((bMI >= Double.parseDouble(strOb2))) {
                            tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                            tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                            tvObesityweight.setVisibility(View.VISIBLE);
                            llObesityweightRange.setGravity(Gravity.CENTER);
                        }
                    }
                }
            }

            // Bounds times metres squared, in pounds when isKg is false. For 152 cm with adult
            // bounds of 18.5 and 24.9 this gives "42.7 - 57.5" in kilograms. The result is also
            // written back to the main screen's range.
            String raw_min_value = df.format(min_Normal_healthy_value * (meters * meters) * (isKg ? 1 : 2.205));
            String raw_max_value = df.format(max_Normal_healthy_value * (meters * meters) * (isKg ? 1 : 2.205));
            rangeValue = raw_min_value + " - " + raw_max_value;
            tv_bmi_range.setText(rangeValue);
            txt_BMI_result_value.setText(rangeValue + "");

        }


        // The dialog is shown before its two listeners are attached, which still takes effect
        // because neither button can be tapped before this method returns.
        dialog.show();


        // Closing the dialog keeps the computed state and saves nothing.
        imv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Dismisses first, then saves through manageSave, which also navigates to history on
        // success.
        tvSaveBMI.setOnClickListener(v -> {
            dialog.dismiss();
            manageSave();
        });
    }

    /**
     * Opens a single wheel from 30 to 300 cm that starts at the current whole centimetres. Each
     * scroll writes centimeters at once. OK displays and stores the value; cancel rereads
     * centimeters from the field text. The index follows on the next calculate, and exceptions are
     * logged.
     */
    private void openNumberPickerFor_CM() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dailog_single_number_picker, null);

            NumberPicker number_picker_cm = (NumberPicker) view.findViewById(R.id.number_picker_cm);
            Button btn_ok = view.findViewById(R.id.btn_ok);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);

            ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMI);

            TextView tvDefault = view.findViewById(R.id.tvDefault);
            tvDefault.setVisibility(View.VISIBLE);
            tvDefault.setText(getString(R.string.str_average) + "152");

            number_picker_cm.setWrapSelectorWheel(true);
            number_picker_cm.setMinValue(30);
            number_picker_cm.setMaxValue(300);
            number_picker_cm.setValue(0);
            // The second setValue is the one that takes effect; the wheel starts at the truncated
            // current height.
            number_picker_cm.setValue((int) centimeters);
            number_picker_cm.setFadingEdgeEnabled(true);
            number_picker_cm.setScrollerEnabled(true);
            number_picker_cm.setOnClickListener(v -> {

                Log.d("Height", "Click on current value");
            });

            number_picker_cm.setOnValueChangedListener((picker, oldVal, newVal) -> {

                Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d",
                        oldVal, newVal));
                centimeters = picker.getValue();

            });

            // Shows and stores the whole centimetres and marks the state as changed, so a later
            // restore uses it.
            btn_ok.setOnClickListener(v -> {

                int cm_value = (int) centimeters;
                edt_BMI_cm.setText("" + cm_value);
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, String.valueOf(cm_value));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                dialog.dismiss();
            });
            // Undoes any scrolling by parsing the field, which in centimetre mode always holds
            // whole centimetres. An empty field gives 0.
            btn_cancel.setOnClickListener(v -> {
                String cmText = edt_BMI_cm.getText().toString();
                centimeters = cmText.isEmpty() ? 0 : Integer.parseInt(cmText);
                dialog.dismiss();
            });

            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setView(view);
            builder1.setTitle(R.string.str_height);
            builder1.setCancelable(true);
            // The shared dialog field is assigned only now, but the button lambdas read it when
            // clicked, so they dismiss this dialog.
            dialog = builder1.create();
            dialog.show();
        } catch (Exception e) {
            Log.d("Exception", "=" + e);
        }
    }

    /**
     * Opens two wheels: feet from 1 to 10 and inches from 0 to 11. Each scroll writes feet or
     * inche at once. OK joins them as feet "." inches, so 5 ft 11 in shows "5.11", and stores both
     * parts.
     */
    private void openNumberPickerFor_FT_IN() {
        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);


        TextView tvDefault = view.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getString(R.string.str_average) + "5.0");

        NumberPicker number_picker_ft = (NumberPicker) view.findViewById(R.id.number_picker_ft);

        NumberPicker number_picker_in = (NumberPicker) view.findViewById(R.id.number_picker_in);

        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        number_picker_ft.setMinValue(1);
        number_picker_ft.setMaxValue(10);
        number_picker_ft.setValue(feet);
        number_picker_ft.setFadingEdgeEnabled(true);
        number_picker_ft.setScrollerEnabled(true);
        number_picker_ft.setWrapSelectorWheel(true);
        number_picker_ft.setOnClickListener(v -> {

            Log.d("Height", "Click on current value");
        });

        number_picker_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d",
                    oldVal, newVal));
            feet = picker.getValue();
        });

        number_picker_in.setMinValue(0);
        number_picker_in.setMaxValue(11);
        number_picker_in.setValue(0);
        // The inch wheel starts at the current inch part after first being set to 0.
        number_picker_in.setValue((int) inche);
        number_picker_in.setFadingEdgeEnabled(true);
        number_picker_in.setScrollerEnabled(true);
        number_picker_in.setWrapSelectorWheel(true);
        number_picker_in.setOnClickListener(v -> {

            Log.d("Height", "Click on current value");
        });

        number_picker_in.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d",
                    oldVal, newVal));

            inche = picker.getValue();


        });

        // The display keeps whole inches, while the stored inch text keeps the double form, such
        // as "11.0".
        btn_ok.setOnClickListener(v -> {
            int inches = (int) inche;
            edt_BMI_cm.setText(feet + "." + inches);
            ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, String.valueOf(feet));
            ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, String.valueOf(inche));
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);


            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            // The text is split at the point. feet comes from the part before it, and inche from
            // the digits after it. An empty field gives 0 and 0.
            String heightText = edt_BMI_cm.getText().toString();
            if (heightText.contains(".")) {
                feet = Integer.parseInt(heightText.substring(0, heightText.indexOf(".")));
                inche = Integer.parseInt(heightText.substring(heightText.indexOf(".") + 1));
            } else {
                feet = 0;
                inche = 0;
            }
            dialog.dismiss();
        });


        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setView(view);

        builder1.setTitle(R.string.str_height);
        builder1.setCancelable(true);

        // Assigned after the button lambdas are set; they read the field when clicked.
        dialog = builder1.create();
        dialog.show();
    }

    /**
     * Reuses the two-wheel layout for weight. The first wheel holds whole kilograms (10 to 300) or
     * pounds (22 to 660), and the second a digit from 0 to 9. Both wheels write the kg/weight_gram
     * or lb/oz fields, and OK joins them into weight.
     */
    private void openNumberPickerFor_KG() {
        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);

        TextView tvDefault = view.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);

        NumberPicker number_picker_ft = (NumberPicker) view.findViewById(R.id.number_picker_ft);
        NumberPicker number_picker_in = (NumberPicker) view.findViewById(R.id.number_picker_in);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        number_picker_in.setVisibility(View.VISIBLE);
        // The digit wheel starts at whatever ConstantData.getDecimalFromString returns for the
        // text of the current weight; the wheel accepts only 0 to 9.
        int weight_grm = ConstantData.getDecimalFromString(String.valueOf(weight));
        if (isKg) {
            number_picker_ft.setMinValue(10);
            number_picker_ft.setMaxValue(300);
            number_picker_ft.setValue((int) weight);
            number_picker_in.setMinValue(0);
            number_picker_in.setMaxValue(9);
            number_picker_in.setValue(weight_grm);
            tvDefault.setText(getString(R.string.str_average) + "60.0");

        } else {
            number_picker_ft.setMinValue(22);
            number_picker_ft.setMaxValue(660);
            number_picker_ft.setValue((int) weight);
            number_picker_in.setMinValue(0);
            number_picker_in.setMaxValue(9);
            number_picker_in.setValue(weight_grm);
            tvDefault.setText(getString(R.string.str_average) + "132.0");
        }


        number_picker_ft.setFadingEdgeEnabled(true);
        number_picker_ft.setScrollerEnabled(true);
        number_picker_ft.setWrapSelectorWheel(true);
        // Whole-unit changes go to kg or lb according to the unit active when the wheel moves.
        number_picker_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d",
                    oldVal, newVal));

            if (isKg) {
                kg = picker.getValue();
            } else {
                lb = picker.getValue();
            }
        });

        number_picker_in.setFadingEdgeEnabled(true);
        number_picker_in.setScrollerEnabled(true);
        number_picker_in.setWrapSelectorWheel(true);
        number_picker_in.setOnClickListener(v -> {

            Log.d("Height", "Click on current value");
        });

        // Digit changes go to weight_gram or oz according to the same unit flag.
        number_picker_in.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d",
                    oldVal, newVal));

            if (isKg) {
                weight_gram = picker.getValue();
            } else {
                oz = picker.getValue();
            }

        });

        // Joins whole part and digit as text and parses it, so 72 and 5 give 72.5. The weight and
        // the unit flag are stored; a parse failure is logged and the dialog still closes.
        btn_ok.setOnClickListener(v -> {
            try {
                if (isKg) {
                    weight = Double.parseDouble(kg + "." + weight_gram);
                    edt_BMI_kg.setText("" + weight);
                    Log.e("Weight_Kg_values", ":::" + weight);
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
                } else {
                    weight = Double.parseDouble(lb + "." + oz);
                    edt_BMI_kg.setText("" + weight);
                    Log.e("Weight_Lbl_values", ":::" + weight);
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, String.valueOf(weight));
                }
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }
            dialog.dismiss();
        });
        // Discards unconfirmed scrolling by rebuilding the whole part and digit from the displayed
        // weight. Empty text throws in parseDouble, which is logged, and the fields keep their
        // scrolled values.
        btn_cancel.setOnClickListener(v -> {
            try {

                if (isKg) {
                    double weightValue = Double.parseDouble(edt_BMI_kg.getText().toString());
                    int weight_grm1 = ConstantData.getDecimalFromString(String.valueOf(weightValue));
                    kg = (int) weightValue;
                    weight_gram = weight_grm1;
                } else {
                    double weightValue = Double.parseDouble(edt_BMI_kg.getText().toString());
                    int weight_grm1 = ConstantData.getDecimalFromString(String.valueOf(weightValue));
                    lb = (int) weightValue;
                    oz = weight_grm1;
                }
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }
            dialog.dismiss();
        });

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setView(view);
        // Back or an outside tap may also close the dialog, and in that case neither button
        // handler runs.
        builder1.setCancelable(true);
        builder1.setTitle(R.string.str_Weight);

        dialog = builder1.create();
        dialog.show();

    }

}
