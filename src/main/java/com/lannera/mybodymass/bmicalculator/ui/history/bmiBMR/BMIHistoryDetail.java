/*
 * Shows one saved BMI record as a read-only screen. It reads age, a gender flag, height and weight
 * with their units from the fragment arguments, fills disabled input widgets with them, then
 * computes, classifies and colours the BMI. onCreateView runs a fixed sequence. getBMIData writes
 * the band threshold texts and the healthy BMI bounds for the age. getBMI loads the per-age child
 * thresholds from the bmi_age table and either blanks the display or runs
 * getBMI_Using_Check_Cm_Ft, which computes BMI and metres and has getcolorFromAge highlight a band
 * row and write the healthy weight range. getColorfromBMI then names the category. All steps share
 * instance fields, so each one relies on the earlier ones having set bMI, meters, age, isMale and
 * the parsed age arrays.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DecimalFormat;

/**
 * Fragment that never accepts input: every widget is filled from the arguments Bundle and then
 * disabled or made unclickable. The three age groups are handled differently. Ages 19 and up use
 * fixed cut-offs written in the code. Ages 7 to 18 use thresholds parsed from database strings.
 * Below 7, no band is highlighted and a "0 - 0" range is shown.
 */
public class BMIHistoryDetail extends Fragment {

    /**
     * tv_bmi_val shows the formatted BMI and tv_bmi_name the category label. The txt_BMI_* views
     * hold the threshold text of each band row, and the ll_BMI_* rows are the backgrounds
     * recoloured to mark the active band.
     */
    private TextView tv_bmi_val, txt_BMI_severely_underweight, txt_BMI_Very_severely_underweight, txt_BMI_Underweight, txt_BMI_Overweight, txt_BMI_Obese_Class_1, txt_BMI_Obese_Class_2, txt_BMI_Obese_Class_3, tv_bmi_name;
    /**
     * One row per band, from very severely underweight to obese class 3, plus ll_BMI_calculate.
     * ll_BMI_calculate is the summary panel whose background takes the colour of the matched band,
     * or colorPrimaryDark when there is no result.
     */
    private LinearLayoutCompat ll_BMI_severely_underweight, ll_BMI_Very_severely_underweight, ll_BMI_Underweight, ll_BMI_Overweight, ll_BMI_Obese_Class_1, ll_BMI_Obese_Class_2, ll_BMI_Obese_Class_3, ll_BMI_Normal_healthy, ll_BMI_calculate;
    /**
     * txt_1 to txt_8 are the row labels paired, in that order, with the eight band rows; the
     * colour branches pair txt_1 with very severely underweight and txt_8 with obese class 3.
     * txtBMIRange receives the healthy weight range text.
     */
    private TextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8, txtBMIRange;
    /**
     * Lower and upper healthy BMI for the current age and gender, copied from the tables below by
     * getBMIData. Both stay 0 below age 7. getcolorFromAge multiplies them by the squared height
     * in metres to print a weight range.
     */
    private double min_Normal_healthy_value = 0, max_Normal_healthy_value = 0;
    private TextView txt_BMI_Normal_healthy;
    private EditText edt_BMI_cm, edt_BMI_kg;
    private NumberPicker numberPicker;
    private TextView txt_BMI_result;
    /**
     * Two-decimal formatter used for the BMI value and the range bounds. A BMI of 21.6049 is shown
     * as "21.60".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Feet and inches from the arguments, used only when the height unit is not centimetres. Total
     * inches are int_Ft * 12 + int_In.
     */
    private int int_Ft = 0, int_In = 0;
    /**
     * int_Cm holds the centimetre height as a double. meters is recomputed on every BMI
     * calculation and is later read by getcolorFromAge for the range text.
     */
    private double int_Cm = 0, meters;
    /**
     * Computed BMI, written only by getBMI_Using_Check_Cm_Ft. The classification methods read it
     * afterwards, so they must run after that method.
     */
    private double bMI;
    /**
     * isMale selects the male or female tables and database column, isCm the height unit, and isKg
     * the weight formula. All three are overwritten from the arguments in onCreateView.
     */
    private boolean isMale = true, isCm = true, isKg = true;
    /**
     * Raw comma-separated strings from the bmi_age table's male and female columns. They keep
     * their previous values if a later query returns no rows. str_Kg is the weight text from the
     * arguments, parsed whichever unit is chosen.
     */
    private String str_male, str_female, str_Kg;
    /**
     * year is the age parsed from the arguments. age is the copy getBMI works with; getBMI sets it
     * to 0 for anything under 7, which makes getColorfromBMI skip classification.
     */
    private int year, age;
    /**
     * Comma-split child thresholds for the current age. Index 2 is the underweight limit, 3 the
     * normal range, 4 the overweight range and 5 the obese limit. They remain null until
     * getAgeDataFromDb finds a row with both columns set.
     */
    private String[] age_ary_male, age_ary_female;
    /**
     * llMale and llFeMale only show the chosen gender through opacity. The *Range strips are
     * aligned left, centre or right by getColorfromBMI according to the matched sub-band.
     */
    private LinearLayoutCompat llMale, llFeMale, llUnderweightRange, llOverweightRange, llObesityweightRange, llNormalweightRange;
    /**
     * Category indicators; getColorfromBMI only ever makes one of them visible and never hides
     * any.
     */
    private LinearLayoutCompat llUnderweight, llOverweight, llObesityweight, llNormalweight;

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment.
     * All data arrives through getArguments().
     */
    public BMIHistoryDetail( ) {

    }

    /**
     * Healthy BMI lower bounds for males, indexed by age minus 7. Index 0 is age 7, index 11 is
     * age 18 and index 12 is used for every age from 19 up. Each of the four tables has 13 entries
     * and getBMIData reads them by those same indices.
     */
    public static final double[] male_normal_left = new double[]{
            13.7,
            14.3,
            13.8,
            14.7,
            14.4,
            14.9,
            16.3,
            16.8,
            17.9,
            18.6,
            18.7,
            18.7,
            18.5
    };
    /**
     * Male upper bounds, matched entry by entry with male_normal_left. For example, index 3 (age
     * 10) pairs 14.7 with 21.3.
     */
    public static final double[] male_normal_right = new double[]{
            19.1,
            19.2,
            19.3,
            21.3,
            21.1,
            21.9,
            21.6,
            22.5,
            23.0,
            23.6,
            23.6,
            23.9,
            24.9
    };
    /**
     * Female lower bounds, indexed the same way as the male tables. The adult entry (index 12)
     * equals the male adult one.
     */
    public static final double[] female_normal_left = new double[]{
            13.3,
            13.3,
            13.8,
            14.3,
            14.8,
            15.1,
            15.7,
            17.1,
            17.7,
            17.9,
            17.9,
            18.4,
            18.5
    };
    /**
     * Female upper bounds paired with female_normal_left; adults of both genders end at 24.9.
     */
    public static final double[] female_normal_right = new double[]{
            18.1,
            18.7,
            19.7,
            20.6,
            20.7,
            21.4,
            21.9,
            23.1,
            23.1,
            22.7,
            23.3,
            23.4,
            24.9
    };

    /**
     * Refreshes the shared preference wrapper and the ad-removal flag before onCreateView reads
     * ConstantData.adRemoveFlag to decide on the banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in the static ConstantData holder, so other screens share this instance until one
        // of them replaces it.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    /**
     * Inflates the layout, binds every view and fills the widgets from the arguments. It then runs
     * getBMI and getColorfromBMI, in that order, after all fields they read have been set. The
     * arguments must include parsable "age" and weight text, plus "cm" or "ft"; a failed parse
     * outside the ad block propagates out of this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi_history, container, false);
        txt_1 = (TextView) view.findViewById(R.id.txt_1);
        txt_2 = (TextView) view.findViewById(R.id.txt_2);
        txt_3 = (TextView) view.findViewById(R.id.txt_3);
        txt_4 = (TextView) view.findViewById(R.id.txt_4);
        txt_5 = (TextView) view.findViewById(R.id.txt_5);
        txt_6 = (TextView) view.findViewById(R.id.txt_6);
        txt_7 = (TextView) view.findViewById(R.id.txt_7);
        txt_8 = (TextView) view.findViewById(R.id.txt_8);
        edt_BMI_cm = (EditText) view.findViewById(R.id.edt_BMI_cm);
        edt_BMI_kg = (EditText) view.findViewById(R.id.edt_BMI_kg);
        TextView tv_ft = (TextView) view.findViewById(R.id.tv_ft);
        TextView tv_kg = (TextView) view.findViewById(R.id.tv_kg);
        TextView tv_lb = (TextView) view.findViewById(R.id.tv_lb);
        ll_BMI_calculate = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_calculate);
        txt_BMI_Normal_healthy = (TextView) view.findViewById(R.id.txt_normal);
        txt_BMI_Overweight = (TextView) view.findViewById(R.id.txt_Overweight);
        txt_BMI_Underweight = (TextView) view.findViewById(R.id.txt_underweight);
        ll_BMI_Overweight = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Overweight);
        ll_BMI_Underweight = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Underweight);
        txt_BMI_Obese_Class_1 = (TextView) view.findViewById(R.id.txt_obese_class_1);
        txt_BMI_Obese_Class_2 = (TextView) view.findViewById(R.id.txt_obese_class_2);
        txt_BMI_Obese_Class_3 = (TextView) view.findViewById(R.id.txt_obese_class_3);
        ll_BMI_Obese_Class_3 = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Obese_Class_3);
        ll_BMI_Obese_Class_1 = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Obese_Class_1);
        ll_BMI_Obese_Class_2 = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Obese_Class_2);
        ll_BMI_Normal_healthy = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Normal_healthy);
        txt_BMI_severely_underweight = (TextView) view.findViewById(R.id.txt_severly_underweight);
        ll_BMI_severely_underweight = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_severely_underweight);
        txt_BMI_Very_severely_underweight = (TextView) view.findViewById(R.id.txt_very_severly_underweight);
        ll_BMI_Very_severely_underweight = (LinearLayoutCompat) view.findViewById(R.id.ll_BMI_Very_severely_underweight);
        // Both inputs are shown but locked, because this screen displays a stored record instead
        // of taking new values.
        edt_BMI_cm.setEnabled(false);
        edt_BMI_kg.setEnabled(false);
        txt_BMI_result = (TextView) view.findViewById(R.id.txt_BMI_result);
        numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
        TextView txt_cm = (TextView) view.findViewById(R.id.txt_cm);
        tv_bmi_val = (TextView) view.findViewById(R.id.tv_bmi_val);
        txtBMIRange = (TextView) view.findViewById(R.id.txtBMIRange);
        llMale = (LinearLayoutCompat) view.findViewById(R.id.llMale);
        llFeMale = (LinearLayoutCompat) view.findViewById(R.id.llFeMale);
        // Gender tiles are made unclickable; the selected gender is shown only by the alpha set
        // further down.
        llMale.setClickable(false);
        llFeMale.setClickable(false);
        tv_bmi_name = (TextView) view.findViewById(R.id.tv_bmi_name);
        llUnderweightRange = (LinearLayoutCompat) view.findViewById(R.id.llUnderweightRange);
        llOverweightRange = (LinearLayoutCompat) view.findViewById(R.id.llOverweightRange);
        llObesityweightRange = (LinearLayoutCompat) view.findViewById(R.id.llObesityweightRange);
        llNormalweightRange = (LinearLayoutCompat) view.findViewById(R.id.llNormalweightRange);
        llUnderweight = (LinearLayoutCompat) view.findViewById(R.id.llUnderweight);
        llOverweight = (LinearLayoutCompat) view.findViewById(R.id.llOverweight);
        llNormalweight = (LinearLayoutCompat) view.findViewById(R.id.llNormalweight);
        llObesityweight = (LinearLayoutCompat) view.findViewById(R.id.llObesityweight);

        // The saved age arrives as a string. The number picker is set to it and locked, and the
        // value drives every age-dependent table below.
        year = Integer.parseInt(getArguments().getString("age"));
        numberPicker.setValue(year);
        numberPicker.setEnabled(false);
        // Runs with isMale still at its default of true. The calls inside the gender branch below
        // repeat it so the texts and bounds match the actual gender.
        getBMIData(year);
        // Chooses the height unit. Both branches leave edt_BMI_cm visible and colour the active
        // unit label with colorPrimary and the other with light_gray.
        if (getArguments().getBoolean("iscm")) {
            edt_BMI_cm.setVisibility(View.VISIBLE);
            isCm = true;
            // In centimetre mode the text shown and the value used for BMI both come from the same
            // "cm" argument.
            edt_BMI_cm.setText("" + getArguments().getString("cm"));
            int_Cm = Double.parseDouble(getArguments().getString("cm"));
            txt_cm.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tv_ft.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        } else {
            edt_BMI_cm.setVisibility(View.VISIBLE);
            isCm = false;
            txt_cm.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            tv_ft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // In imperial mode the feet are shown in the centimetre box with an apostrophe. That
            // text is never empty, so for this unit only an empty weight can lead getBMI to
            // noDataViews.
            int_Ft = Integer.parseInt(getArguments().getString("ft"));

            // Missing or empty inches count as 0. For example, ft "5" with no "in" shows "5'" and
            // gives 60 inches; ft "5" with in "7" shows "5'7" and gives 67 inches.
            if (getArguments().getString("in") == null || getArguments().getString("in").equalsIgnoreCase("")) {
                edt_BMI_cm.setText(int_Ft + "'");
                int_In = 0;
            } else {
                int_In = Integer.parseInt(getArguments().getString("in"));

                edt_BMI_cm.setText(int_Ft + "'" + int_In);
            }

        }


        // An "ismale" value of 1 sets isMale to false, so the female tables and column are used,
        // with llFeMale at full opacity and llMale dimmed to 0.4. Any other value uses the male
        // tables with the opposite opacities.
        if (getArguments().getInt("ismale") == 1) {
            llFeMale.setAlpha(1f);
            llMale.setAlpha(0.4f);
            isMale = false;
            getBMIData(year);
        } else {
            llFeMale.setAlpha(0.4f);
            llMale.setAlpha(1f);
            isMale = true;
            getBMIData(year);
        }

        // Whatever the unit, the weight text comes from the "kg" argument; only the hint, the
        // label colours and isKg change. isKg then picks the metric or the 703-factor formula in
        // getBMI_Using_Check_Cm_Ft.
        if (getArguments().getBoolean("iskg")) {
            edt_BMI_kg.setHint(getResources().getString(R.string.str_kg));
            isKg = true;
            tv_kg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tv_lb.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            str_Kg = getArguments().getString("kg");
            edt_BMI_kg.setText("" + getArguments().getString("kg"));
        } else {
            edt_BMI_kg.setHint(getResources().getString(R.string.str_lb));
            tv_kg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            tv_lb.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            isKg = false;
            str_Kg = getArguments().getString("kg");
            edt_BMI_kg.setText("" + getArguments().getString("kg"));
        }

        // Must follow the argument parsing above: getBMI checks the filled EditTexts and reads
        // int_Cm, int_Ft, int_In, str_Kg, isCm and isKg. getColorfromBMI comes second because it
        // reads the bMI and age that getBMI sets.
        getBMI();
        getColorfromBMI();

        // When ads are removed the banner container is hidden; otherwise AppAdmob fills it. Any
        // exception here is logged and does not stop the view from being returned.
        try {

            if (ConstantData.adRemoveFlag) {
                LinearLayoutCompat adContainerView = view.findViewById(R.id.adView);
                adContainerView.setVisibility(View.GONE);

            } else {
                LinearLayoutCompat adContainerView = view.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(), adContainerView, "high");
            }

        } catch (Exception e) {
            Log.e("banner_admob ", " " + e.toString());
        }

        return view;
    }

    /**
     * Sets the category label and the indicator for the BMI already computed, using the age field
     * set by getBMI. Below 7 it changes nothing, because getBMI has set age to 0 there. Adults use
     * fixed bands in which the strip gravity marks the sub-band. Ages 7 to 18 compare against the
     * parsed database thresholds and always centre the strip.
     */
    private void getColorfromBMI() {

        if (age >= 7) {

            if (age >= 19) {
                Log.e("getcolorFromAge bMI", "" + bMI);
                // Adult bands are tested from the top down, so each lower bound shuts out the band
                // above it. For example, a BMI of 32.4 fails the 40 and 35 tests and lands in
                // obese class 1, with the obesity strip aligned left.
                if (bMI >= 40.0) {
                    tv_bmi_name.setText(getString(R.string.str_Obese_Class_3));
                    llObesityweight.setVisibility(View.VISIBLE);
                    // The obesity group has three sub-bands: class 3 aligns the strip right, class
                    // 2 centre and class 1 left.
                    llObesityweightRange.setGravity(Gravity.RIGHT);

                } else if (bMI >= 35.0 && bMI < 40.0) {
                    tv_bmi_name.setText(getString(R.string.str_Obese_Class_2));
                    llObesityweight.setVisibility(View.VISIBLE);
                    llObesityweightRange.setGravity(Gravity.CENTER);

                } else if (bMI >= 30.0 && bMI < 35.0) {
                    tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                    llObesityweight.setVisibility(View.VISIBLE);
                    llObesityweightRange.setGravity(Gravity.LEFT);


                } else if (bMI >= 25.0 && bMI < 30.0) {
                    tv_bmi_name.setText(getString(R.string.str_Overweight));
                    llOverweight.setVisibility(View.VISIBLE);
                    llOverweightRange.setGravity(Gravity.CENTER);

                } else if (bMI >= 18.5 && bMI < 25.0) {
                    tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                    llNormalweight.setVisibility(View.VISIBLE);
                    llNormalweightRange.setGravity(Gravity.CENTER);

                } else if (bMI >= 17.0 && bMI < 18.5) {
                    tv_bmi_name.setText(getString(R.string.str_Underweight));
                    llUnderweight.setVisibility(View.VISIBLE);
                    // The underweight group mirrors the obesity group: plain underweight aligns
                    // right, severely underweight centre and very severely underweight left.
                    llUnderweightRange.setGravity(Gravity.RIGHT);


                } else if (bMI >= 16.0 && bMI < 17.0) {
                    tv_bmi_name.setText(getString(R.string.str_severely_underweight));
                    llUnderweight.setVisibility(View.VISIBLE);
                    llUnderweightRange.setGravity(Gravity.CENTER);


                } else if (bMI <= 16.0) {
                    tv_bmi_name.setText(getString(R.string.str_Very_severely_underweight));
                    llUnderweight.setVisibility(View.VISIBLE);
                    llUnderweightRange.setGravity(Gravity.LEFT);
                }
            } else if (age >= 7 && age < 19) {

                if (isMale) {

                    if (age_ary_male != null) {

                        String underweight = age_ary_male[2];
                        // The underweight limit is the text after the first space of entry 2. If
                        // there is no space, indexOf gives -1 and the whole entry is parsed.
                        String str_underweight = underweight.substring(underweight.indexOf(" ") + 1);

                        String normal_healthy = age_ary_male[3];
                        // For an entry written as "A - B", indexOf("-") - 1 drops the space before
                        // the dash and leaves "A" as the lower bound. An entry without a dash, or
                        // starting with one, gives a negative end index and substring throws.
                        String str_normal_healthy = normal_healthy.substring(0, normal_healthy.indexOf("-") - 1);

                        String normal_healthy1 = age_ary_male[3];
                        // The upper bound is everything after the dash, " B" in the example.
                        // Double.parseDouble ignores the leading space.
                        String str_normal_healthy1 = normal_healthy1.substring(normal_healthy1.indexOf("-") + 1);

                        String overweight = age_ary_male[4];
                        String str_overweight = overweight.substring(0, overweight.indexOf("-") - 1);

                        String overweight1 = age_ary_male[4];
                        String str_overweight1 = overweight1.substring(overweight1.indexOf("-") + 1);

                        String obese = age_ary_male[5];
                        String str_obese = obese.substring(obese.indexOf(" ") + 1);


                        // Tested in order: at or below the underweight limit, then inside the
                        // inclusive normal range, then inside the inclusive overweight range, then
                        // at or above the obese limit. A BMI that falls in a gap between these
                        // bounds matches no branch and gets no label.
                        if (bMI <= Double.parseDouble(str_underweight)) {
                            tv_bmi_name.setText(getString(R.string.str_Underweight));
                            llUnderweight.setVisibility(View.VISIBLE);
                            llUnderweightRange.setGravity(Gravity.CENTER);


                        } else if (bMI >= Double.parseDouble(str_normal_healthy) && bMI <= Double.parseDouble(str_normal_healthy1)) {
                            tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                            llNormalweight.setVisibility(View.VISIBLE);
                            llNormalweightRange.setGravity(Gravity.CENTER);

                        } else if (bMI >= Double.parseDouble(str_overweight) && bMI <= Double.parseDouble(str_overweight1)) {

                            tv_bmi_name.setText(getString(R.string.str_Overweight));
                            llOverweight.setVisibility(View.VISIBLE);
                            llOverweightRange.setGravity(Gravity.CENTER);

                        } else {
                            // Children have a single obese class, so any value at or above the
                            // limit is shown as class 1 with the strip centred.
                            if (bMI >= Double.parseDouble(str_obese)) {
                                tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                                llObesityweight.setVisibility(View.VISIBLE);
                                llObesityweightRange.setGravity(Gravity.CENTER);
                            }
                        }

                    }
                } else {

                    // Same parsing and comparisons as the male branch, applied to the female
                    // column's array.
                    if (age_ary_female != null) {
                        String underweight = age_ary_female[2];
                        String str_underweight = underweight.substring(underweight.indexOf(" ") + 1);

                        String normal_healthy = age_ary_female[3];
                        String str_normal_healthy = normal_healthy.substring(0, normal_healthy.indexOf("-") - 1);

                        String normal_healthy1 = age_ary_female[3];
                        String str_normal_healthy1 = normal_healthy1.substring(normal_healthy1.indexOf("-") + 1);

                        String overweight = age_ary_female[4];
                        String str_overweight = overweight.substring(0, overweight.indexOf("-") - 1);

                        String overweight1 = age_ary_female[4];
                        String str_overweight1 = overweight1.substring(overweight1.indexOf("-") + 1);

                        String obese = age_ary_female[5];
                        String str_obese = obese.substring(obese.indexOf(" ") + 1);


                        if (bMI <= Double.parseDouble(str_underweight)) {
                            tv_bmi_name.setText(getString(R.string.str_Underweight));
                            llUnderweight.setVisibility(View.VISIBLE);
                            llUnderweightRange.setGravity(Gravity.CENTER);


                        } else if (bMI >= Double.parseDouble(str_normal_healthy) && bMI <= Double.parseDouble(str_normal_healthy1)) {
                            tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                            llNormalweight.setVisibility(View.VISIBLE);
                            llNormalweightRange.setGravity(Gravity.CENTER);

                        } else if (bMI >= Double.parseDouble(str_overweight) && bMI <= Double.parseDouble(str_overweight1)) {

                            tv_bmi_name.setText(getString(R.string.str_Overweight));
                            llOverweight.setVisibility(View.VISIBLE);
                            llOverweightRange.setGravity(Gravity.CENTER);

                        } else {
                            if (bMI >= Double.parseDouble(str_obese)) {
                                tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                                llObesityweight.setVisibility(View.VISIBLE);
                                llObesityweightRange.setGravity(Gravity.CENTER);
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Prepares the age data and then either computes the BMI or shows the empty state. The try
     * only covers the age setup: an exception while parsing the weight in getBMI_Using_Check_Cm_Ft
     * is not caught here.
     */
    private void getBMI() {
        try {
            // String.valueOf of an int is never empty, so this test is always true and age always
            // becomes year. The 19 fallback is never reached.
            if (!TextUtils.isEmpty(String.valueOf(numberPicker.getValue()))) {
                age = year;
            } else {
                age = 19;
            }
            // Under 7 the stored age is set to 0 and row 0 is requested. This leaves
            // getColorfromBMI with age 0, so it skips labelling.
            if (age < 7) {
                age = 0;
                getAgeDataFromDb(age);
            } else if (age >= 7 && age < 19) {
                // Only ages 7 to 18 need database thresholds. Adults use constants, so for them
                // the age arrays are not reloaded here.
                getAgeDataFromDb(age);
            }
        } catch (Exception e) {
            Log.e("getBMI ", "" + e);
        }

        // Both unit modes apply the same test: if either displayed field is empty, the screen is
        // reset by noDataViews and no BMI is computed.
        if (isCm) {
            if (TextUtils.isEmpty(edt_BMI_kg.getText().toString()) || TextUtils.isEmpty(edt_BMI_cm.getText().toString())) {
                noDataViews();
            } else {
                getBMI_Using_Check_Cm_Ft();
            }
        } else {
            if (TextUtils.isEmpty(edt_BMI_kg.getText().toString()) || TextUtils.isEmpty(edt_BMI_cm.getText().toString())) {
                noDataViews();
            } else {
                getBMI_Using_Check_Cm_Ft();
            }

        }


    }

    /**
     * Computes meters and bMI from the stored height and weight, then has getcolorFromAge recolour
     * the rows and write the range text, and finally shows the BMI. meters must be set before
     * getcolorFromAge runs, because the range text multiplies by its square.
     */
    private void getBMI_Using_Check_Cm_Ft() {

        // The weight must be numeric text; parseDouble throws otherwise. The value is kilograms or
        // pounds according to isKg.
        double str_Kg_double = Double.parseDouble(str_Kg);
        // Sets the caption above the healthy range to a fixed resource string, whatever the
        // classification turns out to be.
        txt_BMI_result.setText(getResources().getString(R.string.str_Normal_weight_value));
        double ft_value;
        // Metric formula: kg divided by the squared height in metres. In this branch ft_value
        // carries centimetres and is only logged.
        if (isKg) {
            if (isCm) {
                ft_value = (int_Cm);
                meters = int_Cm / 100;
            } else {
                // Feet and inches are converted to centimetres through total inches. For example,
                // 5 ft 7 in is 67 in, which gives 170.18 cm and meters 1.7018.
                ft_value = (int_Ft * 12 + int_In) * 2.54;
                meters = (int_Ft * 12 + int_In) * 2.54 / 100;
            }

            // Worked example: 70 kg at 180 cm gives meters 1.8 and 70 / 3.24 = 21.6049, which is
            // shown as "21.60" and falls in the adult normal band.
            bMI = (str_Kg_double / (meters * meters));
        } else {
            // ft_value holds the height in inches here
            if (isCm) {
                // 0.3937 converts centimetres to inches, so 170 cm gives about 66.93 in. meters is
                // still computed, because the range text is based on metres whichever weight unit
                // is used.
                ft_value = (0.3937 * int_Cm);
                meters = int_Cm / 100;
            } else {
                // Converting to centimetres and back multiplies by 0.3937 * 2.54 ≈ 0.999998, so 5
                // ft 7 in still gives about 67.0 in. Example: 150 lb gives 150 / 4489 * 703 ≈
                // 23.49.
                ft_value = (0.3937 * ((int_Ft * 12 + int_In) * 2.54));
                meters = (int_Ft * 12 + int_In) * 2.54 / 100;
            }
            // imperial BMI: lb / in² × 703
            bMI = (str_Kg_double / (ft_value * ft_value)) * 703;
        }


        // Debug logging only. str_male and str_female show whatever the last age query loaded.
        Log.e("bMI", "" + bMI);
        Log.e("ft_value", "" + ft_value);
        Log.e("str_female", "" + str_female);
        Log.e("str_male", "" + str_male);
        // Passes year rather than the age field, so for ages under 7 the method gets the real age
        // instead of the 0 that getBMI stored.
        getcolorFromAge(year);
        // Written after the recolouring, formatted to two decimals. An infinite BMI from a zero
        // height is formatted as DecimalFormat's infinity symbol.
        tv_bmi_val.setText("" + df.format(bMI));

    }

    /**
     * The parameter shadows the age field; callers pass year. From age 19 it uses fixed adult
     * bands, from 7 to 18 it delegates to setBelowage, and in both cases it then writes the
     * healthy weight range. Below 7 it shows a "0 - 0" range on a neutral background.
     */
    private void getcolorFromAge(int age) {

        if (age >= 7) {
            if (age >= 19) {
                // Each adult branch repaints all eight rows. The matched row gets a white
                // background with black label and threshold text, and every other row gets
                // colorPrimaryBlack with white text, so no earlier highlight is left over. The
                // summary panel takes the band's own colour.
                if (bMI < 16.0) {
                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Very_severely_underweight));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                } else if (bMI >= 16.0 && bMI < 17.0) {
                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_severely_underweight));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                } else if (bMI >= 17.0 && bMI < 18.5) {
                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Underweight));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                } else if (bMI >= 18.5 && bMI < 25.0) {
                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Normal_healthy));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                } else if (bMI >= 25.0 && bMI < 30.0) {
                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Overweight));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                } else if (bMI >= 30.0 && bMI < 35.0) {
                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Obese_Class_1));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                } else if (bMI >= 35.0 && bMI < 40.0) {

                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Obese_Class_2));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                }
                // A separate if, not part of the chain above. Every earlier branch needs a BMI
                // below 40, so only one of them runs. An infinite BMI from a zero height also
                // lands here.
                if (bMI >= 40.0) {

                    ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Obese_Class_3));
                    ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                    ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                }
            } else if (age >= 7 && age < 19) {

                if (isMale) {
                    setBelowage(age_ary_male);
                } else {
                    // A false isMale, set when the "ismale" argument was 1, reads the female
                    // column's thresholds.
                    setBelowage(age_ary_female);
                }
            }
            // Healthy weight range equals the BMI bounds multiplied by the squared height in
            // metres. At 1.8 m that is 18.5 * 3.24 = 59.94 and 24.9 * 3.24 = 80.676, shown as
            // "59.94 - 80.68". A 10-year-old male at 1.4 m gets 14.7 * 1.96 = 28.81 to 21.3 * 1.96
            // = 41.75.
            txtBMIRange.setText(df.format(min_Normal_healthy_value * (meters * meters)) + " " + "-" + " " + df.format(max_Normal_healthy_value * (meters * meters)));
        } else {
            // Under 7 both bounds are 0, and no row recolouring happens here.
            txtBMIRange.setText("0" + " " + "-" + " " + "0");
            ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
    }

    /**
     * Highlights the child band for the current bMI from a comma-split threshold array. The array
     * must be non-null with at least six entries; getAgeDataFromDb provides one for ages 7 to 18.
     * Parsing is the same as in getColorfromBMI, so both methods pick the same band for the same
     * value.
     */
    private void setBelowage(String[] age_ary) {
        String underweight = age_ary[2];
        // Text after the first space of entry 2 is the underweight limit. Values at or below it
        // count as underweight.
        String str_underweight = underweight.substring(underweight.indexOf(" ") + 1);

        String normal_healthy = age_ary[3];
        // Lower normal bound, taken from before the dash minus the space before it. A missing dash
        // or one at position 0 makes substring throw.
        String str_normal_healthy = normal_healthy.substring(0, normal_healthy.indexOf("-") - 1);

        String normal_healthy1 = age_ary[3];
        // Upper normal bound; the leading space left after the dash is ignored by
        // Double.parseDouble.
        String str_normal_healthy1 = normal_healthy1.substring(normal_healthy1.indexOf("-") + 1);

        String overweight = age_ary[4];
        // Overweight bounds are cut from entry 4 the same way as the normal range.
        String str_overweight = overweight.substring(0, overweight.indexOf("-") - 1);

        String overweight1 = age_ary[4];
        String str_overweight1 = overweight1.substring(overweight1.indexOf("-") + 1);

        String obese = age_ary[5];
        // Obese limit: text after the first space of entry 5.
        String str_obese = obese.substring(obese.indexOf(" ") + 1);

        // The checks run in order, and the range checks include both ends. A BMI between two
        // bounds, such as just above the underweight limit but below the normal lower bound,
        // matches no branch and leaves the previous row colours in place.
        if (bMI <= Double.parseDouble(str_underweight)) {
            ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Underweight));
            ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));

        } else if (bMI >= Double.parseDouble(str_normal_healthy) && bMI <= Double.parseDouble(str_normal_healthy1)) {
            ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Normal_healthy));
            ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        } else if (bMI >= Double.parseDouble(str_overweight) && bMI <= Double.parseDouble(str_overweight1)) {


            ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Overweight));
            ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        } else {
            // Children have one obese class. At or above this limit, row 6 and the obese class 1
            // colour are used.
            if (bMI >= Double.parseDouble(str_obese)) {

                ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_Obese_Class_1));
                ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
                ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
            }
        }
    }

    /**
     * Fills the band threshold texts and sets the healthy BMI bounds for an age, using the gender
     * tables chosen by isMale. Ages 7 to 18 map to index age minus 7 of the normal_left/right
     * arrays. Every age from 19 shares index 12, and ages under 7 get "-" everywhere with bounds
     * of 0. Call it again whenever isMale changes, as onCreateView does.
     */
    private void getBMIData(int age) {

        if (isMale) {

            // Each child age has its own string resources for four bands. The four adult-only rows
            // (very severe, severe, obese 2 and 3) are cleared to "-" because children have no
            // such bands.
            if (age == 7) {
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_7_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_7_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_7_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_7_male));
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                // Index 0 corresponds to age 7; each later branch moves one index along, so age 18
                // reads index 11.
                min_Normal_healthy_value = male_normal_left[0];
                max_Normal_healthy_value = male_normal_right[0];
            } else if (age == 8) {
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
            } else if (age == 9) {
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
            } else if (age == 10) {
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
            } else if (age == 11) {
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
            } else if (age == 12) {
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
            } else if (age == 13) {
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
            } else if (age == 14) {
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
            } else if (age == 15) {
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
            } else if (age == 16) {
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
            } else if (age == 17) {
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
            } else if (age == 18) {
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
            } else if (age >= 19) {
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

            } else if (age < 7) {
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

        } else {
            // Female branch, shaped like the male one: the same age-to-index mapping, with _female
            // string resources and the female bound tables.
            if (age == 7) {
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
            } else if (age == 8) {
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
            } else if (age == 9) {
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
            } else if (age == 10) {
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
            } else if (age == 11) {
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
            } else if (age == 12) {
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
            } else if (age == 13) {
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
            } else if (age == 14) {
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
            } else if (age == 15) {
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
            } else if (age == 16) {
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
            } else if (age == 17) {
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
            } else if (age == 18) {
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
            } else if (age >= 19) {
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

            } else if (age < 7) {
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
     * Loads the comma-separated child thresholds for one age from the bmi_age table into
     * str_male/str_female and their split arrays. It opens the shared adapter on first use and
     * reads the last matching row. Every exception is silently swallowed, so on failure the fields
     * keep whatever they held before.
     */
    private void getAgeDataFromDb(int age) {
        try {
            // The adapter lives in static ConstantData and is created and opened only once, then
            // reused by later calls and possibly by other screens.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }

            Cursor cursor;
            // age is an int, so the query text is just the number appended to the statement.
            String sql = "SELECT * from bmi_age where " + "age = " + age;
            cursor = ConstantData.dbAdapter.execQuery(sql, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // If several rows share the age, each one overwrites the strings, so the last
                    // row wins. With no rows the strings keep their earlier values.
                    while (cursor.moveToNext()) {
                        str_male = cursor.getString(cursor.getColumnIndex("male"));
                        str_female = cursor.getString(cursor.getColumnIndex("female"));
                    }
                }
                // The cursor is closed once its rows have been read.
                cursor.close();
            }

            // Both columns must be present before either array is replaced. A row with only one
            // column set leaves both arrays as they were.
            if (str_female != null && str_male != null) {
                age_ary_female = str_female.split(",");
                age_ary_male = str_male.split(",");

            }

        } catch (Exception e) {

        }
    }

    /**
     * Empty-result state, used when either displayed field is empty. It shows 0.0 and a "0 - 0"
     * range, gives the summary panel colorPrimaryDark, and resets all eight rows to
     * colorPrimaryBlack with white text so no band looks selected. It does not touch tv_bmi_name
     * or the category indicators.
     */
    private void noDataViews() {
        // Written directly as "0.0" instead of through df, so it reads differently from the
        // two-decimal results.
        tv_bmi_val.setText("0" + ".0");
        txtBMIRange.setText("0" + " " + "-" + " " + "0");
        ll_BMI_calculate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        ll_BMI_Very_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        txt_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_4.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_5.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_6.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_7.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_8.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Normal_healthy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Overweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Obese_Class_1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Very_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_severely_underweight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Obese_Class_2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt_BMI_Obese_Class_3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        ll_BMI_severely_underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        ll_BMI_Underweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        ll_BMI_Normal_healthy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        ll_BMI_Overweight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        ll_BMI_Obese_Class_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        ll_BMI_Obese_Class_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
        ll_BMI_Obese_Class_3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlack));
    }
} // Class_end
