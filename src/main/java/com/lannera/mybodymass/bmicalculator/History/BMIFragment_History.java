/*
 * Shows one stored BMI reading read-only: onCreateView takes age, sex, height and weight from the
 * fragment arguments as strings, fills and disables the input widgets, and recalculates BMI from
 * those values instead of reading a stored result. getBMIData fills the band value labels and the
 * normal-BMI bounds for the age, getBMI loads the per-age child thresholds from the bmi_age table
 * and computes bMI, and getcolorFromAge, setBelowage and getColorfromBMI then colour the band
 * table and pick the category label. Age 19 and over uses fixed adult cut-offs; ages 7 to 18 use
 * thresholds parsed from comma-separated database strings; under 7 shows dashes and a zero range.
 * The fields act as shared state between these steps, so the calls in onCreateView must keep their
 * order.
 */
package com.lannera.mybodymass.bmicalculator.History;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DecimalFormat;

/**
 * The Fragment lifecycle drives everything here: onCreate reads the ad preference into
 * ConstantData, and onCreateView does all the computing and colouring once, when the view is
 * built; nothing is recalculated after that, because every input widget is disabled.
 */
public class BMIFragment_History extends Fragment {

    /**
     * Row containers whose gravity is set by getColorfromBMI to slide the category marker left,
     * centre or right within the underweight, normal, overweight or obesity strip.
     */
    private LinearLayout llObesityweightRange, llNormalweightRange, llOverweightRange, llUnderweightRange;
    /**
     * Marker rows that getColorfromBMI makes VISIBLE for the matched category; the code only ever
     * shows them, so their starting visibility comes from the layout.
     */
    private LinearLayout llObesityweight, llNormalweight, llOverweight, llUnderweight;
    /**
     * ll_BMI_calculate is the result panel whose background takes the category colour; the other
     * eight are the rows of the band table, and exactly one is given a white background when a
     * band matches while the rest get colorPrimaryBlack.
     */
    private LinearLayout ll_BMI_calculate,ll_BMI_Very_severely_underweight,ll_BMI_severely_underweight,ll_BMI_Underweight,ll_BMI_Normal_healthy,ll_BMI_Overweight,ll_BMI_Obese_Class_1,ll_BMI_Obese_Class_2,ll_BMI_Obese_Class_3;
    /**
     * Value cells of the band table, one per row in ll_BMI_*; getBMIData sets their text for the
     * age and sex, and the colouring methods turn the matched cell's text black and the others
     * white.
     */
    private TextView txt_BMI_Very_severely_underweight,txt_BMI_severely_underweight,txt_BMI_Underweight,txt_BMI_Normal_healthy,txt_BMI_Overweight,txt_BMI_Obese_Class_1,txt_BMI_Obese_Class_2,txt_BMI_Obese_Class_3;
    /**
     * Chosen sex; it picks the male or female arrays and tables in getBMIData, getColorfromBMI and
     * getcolorFromAge, so it must be set before those run.
     */
    private boolean isMale = true;
    /**
     * isCm selects height in centimetres (int_Cm) versus feet and inches (int_Ft, int_In); isKg
     * selects the kilogram formula versus the pounds formula with factor 703.
     */
    private boolean isCm = true;
    private boolean isKg = true;
    /**
     * year is the age parsed from the arguments and never changes; age is the working copy that
     * getBMI sets, which becomes 0 when year is under 7, and getColorfromBMI reads age while
     * getcolorFromAge is passed year.
     */
    private int int_Ft, int_In,age,year;
    /**
     * int_Cm holds a fractional centimetre height despite its prefix; min_ and
     * max_Normal_healthy_value are BMI bounds copied from the tables by getBMIData and multiplied
     * by height squared to show a weight range, and both stay 0 under age 7.
     */
    private double int_Cm,min_Normal_healthy_value=0,max_Normal_healthy_value=0;
    /**
     * meters is the height in metres, filled in both weight-unit paths so the weight range can
     * always be derived; bMI is the computed index that every colouring method compares against.
     */
    private double meters,bMI;
    /**
     * str_male and str_female hold the last row read from bmi_age; str_Kg holds the raw weight
     * text from the arguments, read as kilograms or pounds depending on isKg.
     */
    private String str_male, str_female,str_Kg;
    /**
     * txt_1 to txt_8 are band-table labels in band order from very severely underweight to obese
     * class 3; the branch for band N turns txt_N black and all others white.
     */
    private TextView txtBMIRange,txt_1,txt_2,txt_3,txt_4,txt_5,txt_6,txt_7,txt_8;
    private EditText edt_BMI_cm, edt_BMI_kg;
    private TextView txt_BMI_result;
    private TextView tv_bmi_val, tv_bmi_name;
    /**
     * Comma-split thresholds for the current age; indexes 2 to 5 are read, so each array needs at
     * least six entries, and they stay null if the database gave no row, which makes the child
     * paths skip or fail.
     */
    private String[] age_ary_male,age_ary_female;
    private NumberPicker numberPicker;
    /**
     * Formats to two decimals for the BMI value and the weight range, for example 22.857 becomes
     * "22.86".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Normal BMI lower and upper bounds for boys, indexed by age minus 7 for ages 7 to 18 (index 0
     * to 11), with index 12 used for age 19 and over; both male arrays must keep 13 entries for
     * getBMIData's fixed indexes.
     */
    public static final double[] male_normal_left     = new double[]{13.7, 14.3, 13.8, 14.7, 14.4, 14.9, 16.3, 16.8, 17.9, 18.6, 18.7, 18.7, 18.5};
    public static final double[] male_normal_right    = new double[]{19.1, 19.2, 19.3, 21.3, 21.1, 21.9, 21.6, 22.5, 23.0, 23.6, 23.6, 23.9, 24.9};

    /**
     * Same 13-slot layout as the male tables, used when isMale is false; index 12 is shared by all
     * ages from 19 up.
     */
    public static final double[] female_normal_left   = new double[]{13.3, 13.3, 13.8, 14.3, 14.8, 15.1, 15.7, 17.1, 17.7, 17.9, 17.9, 18.4, 18.5};
    public static final double[] female_normal_right  = new double[]{18.1, 18.7, 19.7, 20.6, 20.7, 21.4, 21.9, 23.1, 23.1, 22.7, 23.3, 23.4, 24.9};


    /**
     * Runs before onCreateView and prepares the ad flag that onCreateView reads, so the preference
     * must be loaded here first.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores the preference helper in a static ConstantData field, so other code using
        // ConstantData sees this instance, which is tied to this fragment's activity.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(BMIFragment_History.this.getActivity());
        // A missing "Ad_Remove_Count" entry gives whatever getBoolean returns by default; the
        // result decides whether onCreateView hides the banner container or loads an ad into it.
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    /**
     * Inflates the history layout, binds every view into fields, copies the record from the
     * arguments into the widgets and the unit and sex flags, then calls getBMI followed by
     * getColorfromBMI. The argument values are strings parsed with Integer.parseInt and
     * Double.parseDouble, so a null bundle or non-numeric text throws here and the view is never
     * returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi_history, container, false);

        ll_BMI_calculate=(LinearLayout)view.findViewById(R.id.ll_BMI_calculate);

        ll_BMI_Very_severely_underweight=(LinearLayout)view.findViewById(R.id.ll_BMI_Very_severely_underweight);
        ll_BMI_Obese_Class_1=(LinearLayout)view.findViewById(R.id.ll_BMI_Obese_Class_1);
        ll_BMI_Obese_Class_2=(LinearLayout)view.findViewById(R.id.ll_BMI_Obese_Class_2);
        ll_BMI_severely_underweight=(LinearLayout)view.findViewById(R.id.ll_BMI_severely_underweight);
        ll_BMI_Underweight=(LinearLayout)view.findViewById(R.id.ll_BMI_Underweight);
        ll_BMI_Normal_healthy=(LinearLayout)view.findViewById(R.id.ll_BMI_Normal_healthy);
        ll_BMI_Overweight=(LinearLayout)view.findViewById(R.id.ll_BMI_Overweight);
        ll_BMI_Obese_Class_3=(LinearLayout)view.findViewById(R.id.ll_BMI_Obese_Class_3);



        txt_BMI_Very_severely_underweight=(TextView)view.findViewById(R.id.txt_very_severly_underweight);
        txt_BMI_Obese_Class_1=(TextView)view.findViewById(R.id.txt_obese_class_1);
        txt_BMI_Obese_Class_2=(TextView)view.findViewById(R.id.txt_obese_class_2);
        txt_BMI_severely_underweight=(TextView)view.findViewById(R.id.txt_severly_underweight);
        txt_BMI_Underweight=(TextView)view.findViewById(R.id.txt_underweight);
        txt_BMI_Normal_healthy=(TextView)view.findViewById(R.id.txt_normal);
        txt_BMI_Overweight=(TextView)view.findViewById(R.id.txt_Overweight);
        txt_BMI_Obese_Class_3=(TextView)view.findViewById(R.id.txt_obese_class_3);

        txt_1=(TextView)view.findViewById(R.id.txt_1);
        txt_2=(TextView)view.findViewById(R.id.txt_2);
        txt_3=(TextView)view.findViewById(R.id.txt_3);
        txt_4=(TextView)view.findViewById(R.id.txt_4);
        txt_5=(TextView)view.findViewById(R.id.txt_5);
        txt_6=(TextView)view.findViewById(R.id.txt_6);
        txt_7=(TextView)view.findViewById(R.id.txt_7);
        txt_8=(TextView)view.findViewById(R.id.txt_8);
        edt_BMI_cm = (EditText) view.findViewById(R.id.edt_BMI_cm);
        edt_BMI_kg = (EditText) view.findViewById(R.id.edt_BMI_kg);

        // Height and weight fields only display the stored record; disabling them keeps the values
        // fixed, since nothing here recalculates on edit.
        edt_BMI_cm.setEnabled(false);
        edt_BMI_kg.setEnabled(false);

        txt_BMI_result = (TextView) view.findViewById(R.id.txt_BMI_result);
        numberPicker=(NumberPicker)view.findViewById(R.id.number_picker);
        TextView tvCm = (TextView) view.findViewById(R.id.txt_cm);
        TextView tvFt = (TextView) view.findViewById(R.id.tv_ft);
        TextView tvKg = (TextView) view.findViewById(R.id.tv_kg);
        TextView tvLb = (TextView) view.findViewById(R.id.tv_lb);
        tv_bmi_val = (TextView) view.findViewById(R.id.tv_bmi_val);
        txtBMIRange = (TextView) view.findViewById(R.id.txtBMIRange);
        LinearLayout btn_male = (LinearLayout) view.findViewById(R.id.llMale);
        LinearLayout btn_female = (LinearLayout) view.findViewById(R.id.llFeMale);

        // The sex buttons only show the choice through alpha, so clicks are turned off to keep the
        // saved sex unchanged.
        btn_male.setClickable(false);
        btn_female.setClickable(false);
        tv_bmi_name = (TextView) view.findViewById(R.id.tv_bmi_name);

        llUnderweightRange = (LinearLayout) view.findViewById(R.id.llUnderweightRange);
        llOverweightRange = (LinearLayout) view.findViewById(R.id.llOverweightRange);
        llObesityweightRange = (LinearLayout) view.findViewById(R.id.llObesityweightRange);
        llNormalweightRange = (LinearLayout) view.findViewById(R.id.llNormalweightRange);

        llUnderweight = (LinearLayout) view.findViewById(R.id.llUnderweight);
        llOverweight = (LinearLayout) view.findViewById(R.id.llOverweight);
        llNormalweight = (LinearLayout) view.findViewById(R.id.llNormalweight);
        llObesityweight = (LinearLayout) view.findViewById(R.id.llObesityweight);
        // getArguments() is used without a null check, so this fragment must always be created
        // with an arguments bundle holding the keys read below.
        Bundle bundle = getArguments();

        // "age" must be an integer string, for example "25"; parseInt throws on null or decimal
        // text, and the value is used as the age throughout.
        year=Integer.parseInt(bundle.getString("age"));

        numberPicker.setValue(year);
        numberPicker.setEnabled(false);
        // This first getBMIData call runs with isMale still at its default true; the call after
        // the sex is read below overwrites the labels and normal bounds, so the second call is the
        // one that counts.
        getBMIData(year);


        // The height text is shown in the same EditText for both units, so getBMI's empty-text
        // check sees a value either way; the unit labels swap colorPrimary and light_gray to mark
        // which unit is active.
        if (bundle.getBoolean("iscm")) {
            edt_BMI_cm.setVisibility(View.VISIBLE);
            isCm = true;
            edt_BMI_cm.setText("" + bundle.getString("cm"));
            // int_Cm is filled only in the centimetre path; in the feet path it keeps its default
            // 0.0, which is not read there.
            int_Cm = Double.parseDouble(bundle.getString("cm"));
            tvCm.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvFt.setTextColor(getResources().getColor(R.color.light_gray));
        } else {
            edt_BMI_cm.setVisibility(View.VISIBLE);
            isCm = false;
            tvCm.setTextColor(getResources().getColor(R.color.light_gray));
            tvFt.setTextColor(getResources().getColor(R.color.colorPrimary));

            // "ft" must be an integer string; for example ft "5" with in "9" displays 5'9 and
            // later converts to 69 inches.
            int_Ft = Integer.parseInt(bundle.getString("ft"));
            // A null or empty "in" value counts as 0 inches and the display drops the inch part,
            // for example "5'".
            if (bundle.getString("in") != null && !bundle.getString("in").equalsIgnoreCase("")) {
                int_In = Integer.parseInt(bundle.getString("in"));
                edt_BMI_cm.setText(int_Ft + "'" + int_In);
            } else {
                edt_BMI_cm.setText(int_Ft + "'");
                int_In = 0;
            }
        }
        // An "ismale" value of 1 dims the male button and sets isMale false; any other value,
        // including a missing int key that reads as 0, sets isMale true with the female button
        // dimmed.
        if (bundle.getInt("ismale") == 1) {
            btn_female.setAlpha(1);
            btn_male.setAlpha(0.4f);
            isMale = false;
            // Rebuilds the band labels and normal bounds now that isMale matches the argument.
            getBMIData(year);
        } else {
            btn_female.setAlpha(0.4f);
            btn_male.setAlpha(1);
            isMale = true;
            getBMIData(year);
        }

        // Only the hint and label colours differ between the two branches; the same "kg" string
        // goes into str_Kg and the field in both, and isKg alone decides how it is interpreted.
        if (bundle.getBoolean("iskg")) {
            edt_BMI_kg.setHint(getResources().getString(R.string.str_kg));
            isKg = true;
            tvKg.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvLb.setTextColor(getResources().getColor(R.color.light_gray));
            str_Kg = bundle.getString("kg");
            // With a missing "kg" value, "" + null sets the text "null", which passes the empty
            // check in getBMI and then throws in Double.parseDouble.
            edt_BMI_kg.setText("" + bundle.getString("kg"));

        } else {
            edt_BMI_kg.setHint(getResources().getString(R.string.str_lb));
            tvKg.setTextColor(getResources().getColor(R.color.light_gray));
            tvLb.setTextColor(getResources().getColor(R.color.colorPrimary));
            isKg = false;
            str_Kg = bundle.getString("kg");
            edt_BMI_kg.setText("" + bundle.getString("kg"));

        }
        // getBMI must run first: it sets age, loads age_ary_male and age_ary_female and computes
        // bMI, which getColorfromBMI reads to pick the category name and marker.
        getBMI();
        getColorfromBMI();

        // Any exception while finding the container or loading the banner is logged and swallowed,
        // so an ad failure never stops the view from being returned.
        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayout adView = (LinearLayout) view.findViewById(R.id.adView);
                adView.setVisibility(View.GONE);

            } else {
                LinearLayout adView = (LinearLayout) view.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(), adView);

            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e.toString());

        }
        return view;
    }

    /**
     * Sets the category name, its colour and the position marker for the computed bMI. Adults use
     * fixed cut-offs with three obesity classes and three underweight grades; ages 7 to 18 compare
     * against thresholds parsed from the database strings, with four categories. Under 7 nothing
     * is set, and the layout defaults remain.
     */
    private void getColorfromBMI() {
        // The second test implies the first, so this branch runs for age 19 and above, checked
        // from the highest band down.
        if (age >= 7 && age >= 19) {
            Log.e("getcolorFromAge bMI",""+bMI);
            // Within each strip, gravity places the marker by class, for example BMI 42 shows the
            // obesity marker at RIGHT, 37 at CENTER and 31 at LEFT.
            if (bMI >= 40) {
                tv_bmi_name.setText(getString(R.string.str_Obese_Class_3));
                llObesityweight.setVisibility(View.VISIBLE);
                llObesityweightRange.setGravity(Gravity.RIGHT);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
            } else if (bMI >= 35 && bMI <= 39.99) {
                tv_bmi_name.setText(getString(R.string.str_Obese_Class_2));
                llObesityweight.setVisibility(View.VISIBLE);
                llObesityweightRange.setGravity(Gravity.CENTER);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
            } else if (bMI >= 30 && bMI <= 34.99) {
                tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                llObesityweight.setVisibility(View.VISIBLE);
                llObesityweightRange.setGravity(Gravity.LEFT);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
            } else if (bMI >= 25 && bMI <= 29.99) {
                tv_bmi_name.setText(getString(R.string.str_Overweight));
                llOverweight.setVisibility(View.VISIBLE);
                llOverweightRange.setGravity(Gravity.CENTER);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.yellow_bmi));
            } else if (bMI >= 18.5 && bMI <= 24.99) {
                tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                llNormalweight.setVisibility(View.VISIBLE);
                llNormalweightRange.setGravity(Gravity.CENTER);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.green_bmi));
            } else if (bMI >= 17 && bMI <= 18.49) {
                tv_bmi_name.setText(getString(R.string.str_Underweight));
                llUnderweight.setVisibility(View.VISIBLE);
                llUnderweightRange.setGravity(Gravity.RIGHT);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
            } else if (bMI >= 16 && bMI <= 16.99) {
                tv_bmi_name.setText(getString(R.string.str_severely_underweight));
                llUnderweight.setVisibility(View.VISIBLE);
                llUnderweightRange.setGravity(Gravity.CENTER);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
            } else if (bMI <= 16) {
                tv_bmi_name.setText(getString(R.string.str_Very_severely_underweight));
                llUnderweight.setVisibility(View.VISIBLE);
                llUnderweightRange.setGravity(Gravity.LEFT);
                tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
            }
        } else if (age >= 7 && age < 19) {
            if (isMale) {
                // A null array means getAgeDataFromDb found no row or failed, and then no category
                // is set at all.
                if (age_ary_male != null) {
                    String f_str_Underweight = age_ary_male[2];
                    // Takes the text after the first space, so entry [2] is expected as a word or
                    // symbol, a space, then the number; with no space, indexOf gives -1 and the
                    // whole entry is parsed.
                    String Underweight = f_str_Underweight.substring(f_str_Underweight.indexOf(" ") + 1);
                    String f_str_Normal_healthy = age_ary_male[3];
                    // The minimum is the text before the dash minus one character, for an entry
                    // shaped like "14.2 - 18.1" that is "14.2"; the maximum keeps the space, "
                    // 18.1", which parseDouble accepts because it trims whitespace. An entry
                    // without a dash makes substring(0, -2) throw.
                    String Normal_healthy_min = f_str_Normal_healthy.substring(0, f_str_Normal_healthy.indexOf("-") - 1);
                    String Normal_healthy_max = f_str_Normal_healthy.substring(f_str_Normal_healthy.indexOf("-") + 1);
                    String f_str_Overweight = age_ary_male[4];
                    String Overweight_min = f_str_Overweight.substring(0, f_str_Overweight.indexOf("-") - 1);
                    String Overweight_max = f_str_Overweight.substring(f_str_Overweight.indexOf("-") + 1);
                    String f_str_Obese_Class_1 = age_ary_male[5];
                    String Obese_Class_1 = f_str_Obese_Class_1.substring(f_str_Obese_Class_1.indexOf(" ") + 1);

                    // Underweight is tested first and inclusive, so a bMI equal to the underweight
                    // threshold counts as underweight even if it also meets the normal minimum.
                    if (bMI <= Double.parseDouble(Underweight)) {
                        tv_bmi_name.setText(getString(R.string.str_Underweight));
                        llUnderweight.setVisibility(View.VISIBLE);
                        llUnderweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));

                    } else if (bMI >= Double.parseDouble(Normal_healthy_min) && bMI <= Double.parseDouble(Normal_healthy_max)) {
                        tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                        llNormalweight.setVisibility(View.VISIBLE);
                        llNormalweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.green_bmi));
                    } else if (bMI >= Double.parseDouble(Overweight_min) && bMI <= Double.parseDouble(Overweight_max)) {
                        tv_bmi_name.setText(getString(R.string.str_Overweight));
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.yellow_bmi));
                        llOverweight.setVisibility(View.VISIBLE);
                        llOverweightRange.setGravity(Gravity.CENTER);
                    } else if (bMI >= Double.parseDouble(Obese_Class_1)) {
                        tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                        llObesityweight.setVisibility(View.VISIBLE);
                        llObesityweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                    }
                }
            } else {
                // Same parsing and four-way choice as the male branch, applied to the female
                // thresholds from the same database row.
                if (age_ary_female != null) {
                    String f_str_Underweight = age_ary_female[2];
                    String Underweight = f_str_Underweight.substring(f_str_Underweight.indexOf(" ") + 1);
                    String f_str_Normal_healthy = age_ary_female[3];
                    String Normal_healthy_min = f_str_Normal_healthy.substring(0, f_str_Normal_healthy.indexOf("-") - 1);
                    String Normal_healthy_max = f_str_Normal_healthy.substring(f_str_Normal_healthy.indexOf("-") + 1);
                    String f_str_Overweight = age_ary_female[4];
                    String Overweight_min = f_str_Overweight.substring(0, f_str_Overweight.indexOf("-") - 1);
                    String Overweight_max = f_str_Overweight.substring(f_str_Overweight.indexOf("-") + 1);
                    String f_str_Obese_Class_1 = age_ary_female[5];
                    String Obese_Class_1 = f_str_Obese_Class_1.substring(f_str_Obese_Class_1.indexOf(" ") + 1);

                    if (bMI <= Double.parseDouble(Underweight)) {
                        tv_bmi_name.setText(getString(R.string.str_Underweight));
                        llUnderweight.setVisibility(View.VISIBLE);
                        llUnderweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.blue_bmi));
                    } else if (bMI >= Double.parseDouble(Normal_healthy_min) && bMI <= Double.parseDouble(Normal_healthy_max)) {
                        tv_bmi_name.setText(getString(R.string.str_Normal_healthy));
                        llNormalweight.setVisibility(View.VISIBLE);
                        llNormalweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.green_bmi));
                    } else if (bMI >= Double.parseDouble(Overweight_min) && bMI <= Double.parseDouble(Overweight_max)) {
                        tv_bmi_name.setText(getString(R.string.str_Overweight));
                        llOverweight.setVisibility(View.VISIBLE);
                        llOverweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.yellow_bmi));

                    } else if (bMI >= Double.parseDouble(Obese_Class_1)) {
                        tv_bmi_name.setText(getString(R.string.str_Obese_Class_1));
                        llObesityweight.setVisibility(View.VISIBLE);
                        llObesityweightRange.setGravity(Gravity.CENTER);
                        tv_bmi_name.setTextColor(getResources().getColor(R.color.red_bmi));
                    }
                }
            }
        }
    }

    /**
     * Sets age from year, loads the per-age threshold strings when age is under 19, then computes
     * bMI through getBMI_Using_Check_Cm_Ft when both fields have text, or resets the display with
     * noDataViews otherwise.
     */
    private void getBMI() {
        try {
            // String.valueOf of an int always yields digits, so this test always passes and age is
            // always set from year.
            if (!TextUtils.isEmpty(String.valueOf(numberPicker.getValue()))) {
                age = year;
            } else {
                age = 19;
            }

            // Ages under 7 are stored as 0 and looked up with age 0; the child and adult displays
            // later treat age 0 as "no thresholds".
            if (age < 7) {
                age = 0;
                getAgeDataFromDb(age);

            } else if (age >= 7 && age < 19) {

                getAgeDataFromDb(age);
            }
        } catch (Exception e) {

            // Exceptions from the lookup are only logged, so the BMI computation below still runs
            // with whatever arrays were loaded before.
            Log.e("getBMI ", "" + e);
        }

        // Both unit branches run the same check; the cm field holds either a number or a
        // feet'inches text, so only emptiness matters here.
        if (isCm) {
            if (!TextUtils.isEmpty(edt_BMI_kg.getText().toString()) && !TextUtils.isEmpty(edt_BMI_cm.getText().toString()))
            {
                getBMI_Using_Check_Cm_Ft();
            }else {
                noDataViews();
            }

        } else {
            if (!TextUtils.isEmpty(edt_BMI_kg.getText().toString()) && !TextUtils.isEmpty(edt_BMI_cm.getText().toString()))
            {
                getBMI_Using_Check_Cm_Ft();
            }else {
                noDataViews();
            }

        }
    }

    /**
     * Computes bMI and meters from str_Kg and the height fields, then calls getcolorFromAge and
     * shows the value. Metric weight uses kg / m², pounds use lb / in² × 703, with height
     * converted through centimetres in every path. It relies on onCreateView having set isKg, isCm
     * and the height fields first.
     */
    private void getBMI_Using_Check_Cm_Ft() {

        // str_Kg holds pounds when isKg is false; non-numeric text throws NumberFormatException,
        // which is not caught in this path.
        double kg_value = Double.parseDouble(str_Kg);
        double ft_value;

        // The result label gets the same fixed text whatever the computed value is.
        txt_BMI_result.setText(getResources().getString(R.string.str_Normal_weight_value));
        if (isKg) {
            // Example: 175 cm gives meters 1.75, and 70 kg / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.857.
            if (isCm) {
                ft_value = int_Cm;
            } else {
                // Feet and inches become total inches, then centimetres: 5'9 is 69 in, 69 × 2.54 =
                // 175.26 cm, or 1.7526 m.
                ft_value = (int_Ft * 12) + int_In;
                ft_value = ft_value * 2.54;
            }
            meters = (ft_value / 100);
            bMI = kg_value / (meters * meters);

        } else {
            // In pounds mode meters is still set so the later weight range can be computed, and
            // ft_value is turned into inches by multiplying centimetres by 0.3937.
            if (isCm) {
                meters = (int_Cm / 100);
                ft_value = int_Cm;
                ft_value = (ft_value * 0.3937);

            } else {
                // Feet and inches go to centimetres and back to inches, for example 66 in × 2.54 =
                // 167.64 cm, × 0.3937 ≈ 65.9998 in.
                ft_value = ((int_Ft * 12) + int_In);
                ft_value = (ft_value * 2.54);
                meters = (ft_value / 100);
                ft_value = (ft_value * 0.3937);
            }
            // Example: 150 lb at 5'6 gives 150 / 65.9998² ≈ 0.034436, and × 703 ≈ 24.21; a zero
            // height makes the division give Infinity or NaN rather than throw.
            bMI = kg_value / (ft_value * ft_value);
            bMI = bMI * 703;
        }

        // These log lines print the computed values and the raw database strings, which are null
        // if no row was read.
        Log.e("bMI", "" + bMI);
        Log.e("ft_value", "" + ft_value);
        Log.e("str_female", "" + str_female);
        Log.e("str_male", "" + str_male);
        // Colouring runs before the value text is set, and it receives year rather than the age
        // field, so an under-7 year still reaches the age < 7 branch there.
        getcolorFromAge(year);
        tv_bmi_val.setText("" + df.format(bMI));
    }

    /**
     * Colours the result panel and band table for the given age, then writes the healthy weight
     * range. Age 19 and over uses fixed BMI bands, 7 to 18 delegates to setBelowage with the array
     * for the current sex, and under 7 only resets the range and panel colour. The range needs
     * min_ and max_Normal_healthy_value from getBMIData and meters from getBMI_Using_Check_Cm_Ft.
     */
    private void getcolorFromAge(int age) {
        // The condition reduces to age 19 or more; each band branch paints its row white with
        // black text and every other row colorPrimaryBlack with white text, so no highlight from
        // an earlier state survives.
        if (age >= 7 && age >= 19) {

            // Bands are half-open, for example [16, 17) and [18.5, 25), so each bMI below 40 hits
            // exactly one branch; 24.99 and 25.0 fall into different bands.
            if (bMI < 16) {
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

            } else if (bMI >= 16 && bMI < 17) {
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

            } else if (bMI >= 17 && bMI < 18.5) {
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

            } else if (bMI >= 18.5 && bMI < 25) {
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

            } else if (bMI >= 25 && bMI < 30) {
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
            } else if (bMI >= 30 && bMI < 35) {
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
            } else if (bMI >= 35 && bMI < 40) {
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
            }
            // The chain above stops below 40, so this separate check handles 40 and up, for
            // example 42.3, without overlapping any earlier branch.
            if (bMI>=40) {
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
            }
        }
        else if (age >= 7 && age < 19) {

            // setBelowage indexes the array directly, so a null array here, after a missing or
            // failed database lookup, throws NullPointerException.
            if (isMale) {
                setBelowage(age_ary_male);
            } else {
                setBelowage(age_ary_female);

            }
        }
        // Converts the normal BMI bounds into a weight range by multiplying by height squared:
        // adult male bounds 18.5 and 24.9 at 1.75 m give 56.66 - 76.26. Because meters is set in
        // both unit paths, the same formula is used whether the weight entry is in kilograms or
        // pounds.
        if (age >= 7) {
            txtBMIRange.setText((df.format(min_Normal_healthy_value * (meters * meters))) + " - " + (df.format(max_Normal_healthy_value * (meters * meters))));
        } else {
            // Under 7 there are no bounds, so the range reads "0 - 0" and the panel falls back to
            // colorPrimaryDark.
            txtBMIRange.setText("0 - 0");
            ll_BMI_calculate.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Applies the four child bands to the band table, painting the matched row white with black
     * text and all others black with white text. Parsing matches getColorfromBMI, so both must
     * agree on the entry format; entries without a dash or with non-numeric parts throw, and
     * nothing catches it on this path.
     */
    private void setBelowage(String[] age_ary) {
        // Thresholds for the selected age: [2] underweight, [3] normal range, [4] overweight range, [5] obese
        String f_str_Underweight = age_ary[2];
        // The number after the first space of entry [2] is the inclusive upper limit for
        // underweight.
        String Underweight = f_str_Underweight.substring(f_str_Underweight.indexOf(" ") + 1);
        String f_str_Normal_healthy = age_ary[3];
        // Drops the character just before the dash and keeps everything after it; parseDouble
        // trims the leading space left on the maximum.
        String Normal_healthy_min = f_str_Normal_healthy.substring(0, f_str_Normal_healthy.indexOf("-") - 1);
        String Normal_healthy_max = f_str_Normal_healthy.substring(f_str_Normal_healthy.indexOf("-") + 1);
        String f_str_Overweight = age_ary[4];
        String Overweight_min = f_str_Overweight.substring(0, f_str_Overweight.indexOf("-") - 1);
        String Overweight_max = f_str_Overweight.substring(f_str_Overweight.indexOf("-") + 1);
        String f_str_Obese_Class_1 = age_ary[5];
        String Obese_Class_1 = f_str_Obese_Class_1.substring(f_str_Obese_Class_1.indexOf(" ") + 1);

        // Tests run from underweight upward and stop at the first match; a bMI that fits no band,
        // for example between the underweight limit and the normal minimum, leaves the previous
        // colours as they are.
        if (bMI <= Double.parseDouble(Underweight)) {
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
        } else if (bMI >= Double.parseDouble(Normal_healthy_min) && bMI <= Double.parseDouble(Normal_healthy_max)) {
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

        } else if (bMI >= Double.parseDouble(Overweight_min) && bMI <= Double.parseDouble(Overweight_max)) {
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

        } else if (bMI >= Double.parseDouble(Obese_Class_1)) {
            // This last branch covers any bMI at or above the obesity threshold, with no upper
            // limit, and highlights the sixth row, txt_6.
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
        }
    }

    /**
     * Fills the eight band value labels from string resources for the age and sex and copies that
     * age's normal BMI bounds from the tables. Ages 7 to 18 show four child bands with dashes in
     * the adult-only rows, 19 and over shows all eight adult values, and under 7 shows dashes
     * everywhere with zero bounds. isMale must be set before calling it, since it decides between
     * the male and female resources.
     */
    private void getBMIData(int age) {
        if (isMale) {
            // Each exact age from 7 to 18 has its own string resources; the table index is age
            // minus 7, for example age 12 reads index 5.
            if (age == 7) {
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_7_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_7_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_7_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_7_male));
                // Children have no very severe, severe or higher obesity classes, so those rows
                // show "-".
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");

                // These bounds feed the weight range in getcolorFromAge; for a 1.3 m boy aged 7 it
                // gives 13.7 × 1.69 ≈ 23.15 to 19.1 × 1.69 ≈ 32.28.
                min_Normal_healthy_value=male_normal_left[0];
                max_Normal_healthy_value=male_normal_right[0];
            } else if (age == 8) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_8_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_8_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_8_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_8_male));
                min_Normal_healthy_value=male_normal_left[1];
                max_Normal_healthy_value=male_normal_right[1];
            } else if (age == 9) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_9_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_9_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_9_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_9_male));
                min_Normal_healthy_value=male_normal_left[2];
                max_Normal_healthy_value=male_normal_right[2];
            } else if (age == 10) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_10_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_10_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_10_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_10_male));
                min_Normal_healthy_value=male_normal_left[3];
                max_Normal_healthy_value=male_normal_right[3];
            } else if (age == 11) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_11_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_11_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_11_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_11_male));
                min_Normal_healthy_value=male_normal_left[4];
                max_Normal_healthy_value=male_normal_right[4];
            } else if (age == 12) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_12_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_12_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_12_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_12_male));
                min_Normal_healthy_value=male_normal_left[5];
                max_Normal_healthy_value=male_normal_right[5];
            } else if (age == 13) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_13_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_13_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_13_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_13_male));
                min_Normal_healthy_value=male_normal_left[6];
                max_Normal_healthy_value=male_normal_right[6];
            } else if (age == 14) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_14_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_14_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_14_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_14_male));
                min_Normal_healthy_value=male_normal_left[7];
                max_Normal_healthy_value=male_normal_right[7];
            } else if (age == 15) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_15_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_15_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_15_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_15_male));
                min_Normal_healthy_value=male_normal_left[8];
                max_Normal_healthy_value=male_normal_right[8];
            } else if (age == 16) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_16_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_16_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_16_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_16_male));
                min_Normal_healthy_value=male_normal_left[9];
                max_Normal_healthy_value=male_normal_right[9];
            } else if (age == 17) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_17_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_17_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_17_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_17_male));
                min_Normal_healthy_value=male_normal_left[10];
                max_Normal_healthy_value=male_normal_right[10];
            } else if (age == 18) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_18_male));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_18_male));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_18_male));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_18_male));
                min_Normal_healthy_value=male_normal_left[11];
                max_Normal_healthy_value=male_normal_right[11];
            } else if (age >= 19) {
                txt_BMI_Very_severely_underweight.setText(getActivity().getResources().getString(R.string.str_Very_severely_underweight_value));
                txt_BMI_severely_underweight.setText(getActivity().getResources().getString(R.string.str_severely_underweight_value));
                txt_BMI_Obese_Class_2.setText(getActivity().getResources().getString(R.string.str_Obese_Class_2_value));
                txt_BMI_Obese_Class_3.setText(getActivity().getResources().getString(R.string.str_Obese_Class_3_value));
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value));
                min_Normal_healthy_value=male_normal_left[12];
                max_Normal_healthy_value=male_normal_right[12];
            } else if (age<7) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText("-");
                txt_BMI_Normal_healthy.setText("-");
                txt_BMI_Overweight.setText("-");
                txt_BMI_Obese_Class_1.setText("-");
                min_Normal_healthy_value=0;
                max_Normal_healthy_value=0;
            }

        } else {
            // Mirrors the male branch with the female resources and the female_normal tables,
            // using the same age minus 7 index.
            if (age == 7) {
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_7_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_7_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_7_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_7_female));
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                min_Normal_healthy_value=female_normal_left[0];
                max_Normal_healthy_value=female_normal_right[0];

            } else if (age == 8) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_8_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_8_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_8_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_8_female));
                min_Normal_healthy_value=female_normal_left[1];
                max_Normal_healthy_value=female_normal_right[1];
            } else if (age == 9) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_9_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_9_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_9_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_9_female));
                min_Normal_healthy_value=female_normal_left[2];
                max_Normal_healthy_value=female_normal_right[2];
            } else if (age == 10) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_10_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_10_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_10_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_10_female));
                min_Normal_healthy_value=female_normal_left[3];
                max_Normal_healthy_value=female_normal_right[3];
            } else if (age == 11) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_11_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_11_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_11_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_11_female));
                min_Normal_healthy_value=female_normal_left[4];
                max_Normal_healthy_value=female_normal_right[4];
            } else if (age == 12) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_12_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_12_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_12_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_12_female));
                min_Normal_healthy_value=female_normal_left[5];
                max_Normal_healthy_value=female_normal_right[5];
            } else if (age == 13) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_13_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_13_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_13_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_13_female));
                min_Normal_healthy_value=female_normal_left[6];
                max_Normal_healthy_value=female_normal_right[6];
            } else if (age == 14) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_14_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_14_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_14_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_14_female));
                min_Normal_healthy_value=female_normal_left[7];
                max_Normal_healthy_value=female_normal_right[7];
            } else if (age == 15) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_15_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_15_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_15_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_15_female));
                min_Normal_healthy_value=female_normal_left[8];
                max_Normal_healthy_value=female_normal_right[8];
            } else if (age == 16) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_16_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_16_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_16_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_16_female));
                min_Normal_healthy_value=female_normal_left[9];
                max_Normal_healthy_value=female_normal_right[9];
            } else if (age == 17) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_17_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_17_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_17_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_17_female));
                min_Normal_healthy_value=female_normal_left[10];
                max_Normal_healthy_value=female_normal_right[10];
            } else if (age == 18) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value_year_18_female));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value_year_18_female));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value_year_18_female));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value_year_18_female));
                min_Normal_healthy_value=female_normal_left[11];
                max_Normal_healthy_value=female_normal_right[11];
            } else if (age >= 19) {
                txt_BMI_Very_severely_underweight.setText(getActivity().getResources().getString(R.string.str_Very_severely_underweight_value));
                txt_BMI_severely_underweight.setText(getActivity().getResources().getString(R.string.str_severely_underweight_value));
                txt_BMI_Obese_Class_2.setText(getActivity().getResources().getString(R.string.str_Obese_Class_2_value));
                txt_BMI_Obese_Class_3.setText(getActivity().getResources().getString(R.string.str_Obese_Class_3_value));
                txt_BMI_Underweight.setText(getActivity().getResources().getString(R.string.str_Underweight_value));
                txt_BMI_Normal_healthy.setText(getActivity().getResources().getString(R.string.str_Normal_healthy_value));
                txt_BMI_Overweight.setText(getActivity().getResources().getString(R.string.str_Overweight_value));
                txt_BMI_Obese_Class_1.setText(getActivity().getResources().getString(R.string.str_Obese_Class_1_value));
                min_Normal_healthy_value=female_normal_left[12];
                max_Normal_healthy_value=female_normal_right[12];
            } else if (age<7) {
                txt_BMI_Very_severely_underweight.setText("-");
                txt_BMI_severely_underweight.setText("-");
                txt_BMI_Obese_Class_2.setText("-");
                txt_BMI_Obese_Class_3.setText("-");
                txt_BMI_Underweight.setText("-");
                txt_BMI_Normal_healthy.setText("-");
                txt_BMI_Overweight.setText("-");
                txt_BMI_Obese_Class_1.setText("-");
                min_Normal_healthy_value=0;
                max_Normal_healthy_value=0;
            }
        }
    }

    /**
     * Reads the male and female threshold strings for one age from the bmi_age table and splits
     * them on commas into age_ary_male and age_ary_female. Any exception is swallowed, so on
     * failure the arrays keep their previous contents, which are null on first use.
     */
    private void getAgeDataFromDb(int age) {
        try {
            // The adapter lives in a static ConstantData field and is opened once on first use,
            // then shared with other code that reads ConstantData.dbAdapter.
            if(ConstantData.dbAdapter==null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }
            // age is an int, so the concatenated query only ever contains digits; age 0 is passed
            // for children under 7.
            String query = "SELECT * from bmi_age where age = "+age;
            Cursor cursor = ConstantData.dbAdapter.execQuery(query, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // If several rows match, the loop keeps the last row's values; if none match,
                    // the fields keep values from an earlier lookup.
                    while (cursor.moveToNext()) {
                        str_male = cursor.getString(cursor.getColumnIndex("male"));
                        str_female = cursor.getString(cursor.getColumnIndex("female"));
                    }
                }
                // The cursor is closed only when the loop finishes; an exception inside it skips
                // the close and lands in the empty catch.
                cursor.close();
            }
            // Both strings must be present before either array is replaced, so the male and female
            // arrays always come from the same row.
            if(str_female!=null && str_male!=null){
                age_ary_female = str_female.split(",");
                age_ary_male = str_male.split(",");
            }
        } catch (Exception e) {

        }
    }
    /**
     * Resets the display when the weight or height field is empty: value "0.0", range "0 - 0", a
     * dark result panel and an unhighlighted band table with all text white.
     */
    private void noDataViews(){
        tv_bmi_val.setText("0.0");
        txtBMIRange.setText("0 - 0");
        // colorPrimaryDark is also the panel colour getcolorFromAge uses under 7, so both
        // no-result cases look the same.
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
}
