/*
 * Computes a basal metabolic rate from gender, age, height and weight, using either the Mifflin
 * formula or a second formula whose constants match the Harris-Benedict equation, and keeps each
 * input in shared preferences so onCreateView can restore it. Height is held in centimeters or as
 * feet plus inches, weight in kilograms or pounds, and the mutable fields below are the working
 * state that click listeners, number-picker dialogs and the calculation all read and write. Each
 * input change ends in getBMR, which checks both text fields and then runs
 * calculationOnAllSelectedData to show and store the result. The calculate button runs getBMR,
 * saveBMRData and saveDatainDB in that order, inserting a history row and switching the host to
 * the history view, while the reset menu item clears inputs and stored values.
 */
package com.lannera.mybodymass.bmicalculator.NewDesign.fragments;

import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.AGE_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.BMI_VALUE_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.CM_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.CM_FT_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.FT_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.IN_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.ISCHANGE_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.KG_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.KG_LB_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.Male_Female_BMR;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.dbAdapter;
import static com.lannera.mybodymass.bmicalculator.Data.ConstantData.iFromDetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentBmrNewBinding;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Serves as the click listener for the calculate button and both input fields, and as the spinner
 * listener for the formula choice.
 */
public class BMRFragmentNew extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Host activity, cast in onAttach; used for the interstitial check and to open the history
     * view after saving. Attaching to any other activity type throws ClassCastException.
     */
    private Navigation_Activity mainActivity;
    /**
     * Holds the last dialog built by one of the three picker methods; each OK and Cancel listener
     * dismisses whatever this holds, and opening a new picker replaces the reference.
     */
    private AlertDialog dialog;

    private FragmentBmrNewBinding binding;

    /**
     * isCm picks centimeters over feet and inches, isKg kilograms over pounds, isMale the male
     * formula constants; each is written to preferences when it changes and read back in
     * onCreateView.
     */
    private boolean isCm = true;
    private boolean isKg = true;
    private boolean isMale = true;

    /**
     * True selects the Mifflin formula (spinner position 0), false the second formula; mirrored in
     * preferences under ConstantData.ISMIFFLIN.
     */
    private boolean isMifflin = true;

    /**
     * Weight in the currently selected unit, not always kilograms; calculationOnAllSelectedData
     * converts pounds from the field text. These defaults give the 65 kg, 152 cm, age 19 starting
     * state.
     */
    private double weight = 65;
    private double centimeters = 152;
    private int age = 19;

    /**
     * Copy of the centimeter height taken during calculation in cm mode only; saveDatainDB writes
     * it to the cm_ft column, so in feet mode it keeps its last cm value, or 0 after reset.
     */
    private double ft_value;

    /**
     * Imperial height parts, shown in the height field as feet, a dot, then inches, so 5 ft 10 in
     * reads 5.10 while 5 ft 1 in reads 5.1.
     */
    private int feet = 5;
    private int inche = 0;
    /**
     * Whole part and decimal digit chosen in the weight picker: lb and oz in pound mode, kg and
     * weight_gram in kilogram mode. The OK button joins them as text, so 70 and 5 give 70.5.
     */
    private int oz = 0;
    private int lb = 132;
    private int kg = 60;
    private int weight_gram = 0;
    /**
     * Last computed rate; stored with two decimals in preferences and with one decimal in the
     * database row.
     */
    private double bMR;

    /**
     * Upper limits for the plus buttons, the pickers and saveBMRData; lower limits are literals in
     * the minus listeners and pickers (30 cm, 1 ft, 10 kg, 22 lb).
     */
    private final int MAX_VALID_HEIGHT_CM = 300;
    private final double MAX_VALID_HEIGHT_FT = 10d;
    private final double MAX_VALID_WEIGHT_KG = 300d;
    private final double MAX_VALID_WEIGHT_LB = 660d;

    /**
     * df gives two decimals for the displayed result, its stored copy and the kg and cm columns;
     * dfbmr gives one decimal for the bmr column.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dfbmr = new DecimalFormat("0.0");

    @Override
    public void onAttach(@NonNull Context context) {
        mainActivity = (Navigation_Activity) context;
        super.onAttach(context);
    }

    /**
     * Returns the support action bar; the host must be an AppCompatActivity or the cast throws.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add the reset item through onCreateOptionsMenu.
        setHasOptionsMenu(true);

        // Creates the preference wrapper in the static ConstantData slot; onCreateView and every
        // listener read it from there, and the lifecycle runs onCreate before onCreateView, so it
        // exists by the time the view is built.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        // Cached ad-removal flag; saveDatainDB skips the interstitial check when it is set.
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates without a parent; the root is returned to the framework at the end of this
        // method.
        binding = FragmentBmrNewBinding.inflate(getLayoutInflater());


        // The calculate button starts hidden; getBMR shows it once both height and weight fields
        // hold text.
        binding.tvCalculateBMR.setVisibility(View.GONE);
        binding.tvCalculateBMR.setOnClickListener(this);
        binding.spnBMRMethod.setOnItemSelectedListener(this);

        binding.edtBMRCm.setOnClickListener(this);
        // Both input fields are made non-focusable, so a tap reaches onClick and opens a number
        // picker instead of the keyboard; their text is set only by this class.
        binding.edtBMRCm.setFocusable(false);

        binding.edtBMRKg.setOnClickListener(this);
        binding.edtBMRKg.setFocusable(false);

        iFromDetail = false;

        // ISCHANGE_BMR is set by any listener that changed an input. Until then the defaults stay
        // on screen and only the unit and gender defaults are written, so later reads of those
        // flags match what is shown.
        if (!ConstantData.bmiSharedPreference.getBoolean(ISCHANGE_BMR)) {

            binding.txtBMRValue.setText("0.0");

            ConstantData.bmiSharedPreference.putBoolean(CM_FT_BMR, isCm);
            ConstantData.bmiSharedPreference.putBoolean(KG_LB_BMR, isKg);

            ConstantData.bmiSharedPreference.putBoolean(Male_Female_BMR, isMale);

        } else {

            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.ISMIFFLIN)) {
                isMifflin = true;
                binding.spnBMRMethod.setSelection(0);
            } else {
                isMifflin = false;
                binding.spnBMRMethod.setSelection(1);
            }

            // Restores gender with the same full and 0.4 alpha pairing and icon that the gender
            // listeners use.
            if (ConstantData.bmiSharedPreference.getBoolean(Male_Female_BMR)) {

                binding.llMale.setAlpha(1);
                binding.llFeMale.setAlpha((float) 0.4);

                isMale = true;
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.male_new));
            } else {
                binding.llMale.setAlpha((float) 0.4);
                binding.llFeMale.setAlpha(1);
                isMale = false;
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.female_new));
            }

            if (ConstantData.bmiSharedPreference.getBoolean(CM_FT_BMR)) {

                // Stored centimeters come from String.valueOf(double), such as 152.0, so they are
                // parsed as a double and truncated to a whole number before display.
                if (ConstantData.bmiSharedPreference.getString(CM_BMR) != null && !ConstantData.bmiSharedPreference.getString(CM_BMR)
                        .equalsIgnoreCase("")) {

                    centimeters = (int) Double.parseDouble(ConstantData.bmiSharedPreference.getString(CM_BMR));

                }

                isCm = true;
                binding.txtCm.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvFt.setTextColor(getResources().getColor(R.color.light_gray));

                binding.edtBMRCm.setText((int) centimeters + "");

            } else {

                // Feet and inches are stored as integer strings; inches of 0 are stored as an
                // empty string, which is skipped here and leaves the default 0.
                if (ConstantData.bmiSharedPreference.getString(FT_BMR) != null && !ConstantData.bmiSharedPreference.getString(FT_BMR)
                        .equalsIgnoreCase("")) {

                    String str1 = ConstantData.bmiSharedPreference.getString(FT_BMR);
                    Log.e("feet==>", "" + str1);

                    feet = Integer.parseInt(str1);

                }
                if (ConstantData.bmiSharedPreference.getString(IN_BMR) != null && !ConstantData.bmiSharedPreference.getString(IN_BMR)
                        .equalsIgnoreCase("")) {
                    inche = Integer.parseInt(ConstantData.bmiSharedPreference.getString(IN_BMR));
                }

                isCm = false;
                binding.txtCm.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvFt.setTextColor(getResources().getColor(R.color.colorPrimary));

                binding.edtBMRCm.setText(feet + "." + inche);

            }
            // Weight is stored in whatever unit was active; 65.0 is shown as 65.00, with Locale.US
            // keeping a dot that Double.parseDouble reads back.
            if (ConstantData.bmiSharedPreference.getString(KG_BMR) != null && !ConstantData.bmiSharedPreference.getString(KG_BMR).equalsIgnoreCase("")) {

                binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", Double.parseDouble(ConstantData.bmiSharedPreference.getString(KG_BMR))));
                weight = Double.parseDouble(ConstantData.bmiSharedPreference.getString(KG_BMR));
            }
            if (ConstantData.bmiSharedPreference.getBoolean(KG_LB_BMR)) {

                binding.tvKg.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvLb.setTextColor(getResources().getColor(R.color.light_gray));

                isKg = true;

                // Splits the restored weight into the picker's whole part and decimal digit for
                // the active unit.
                kg = (int) weight;
                weight_gram = ConstantData.getDecimalFromString(String.valueOf(weight));

            } else {

                binding.tvKg.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvLb.setTextColor(getResources().getColor(R.color.colorPrimary));

                isKg = false;

                lb = (int) weight;
                oz = ConstantData.getDecimalFromString(String.valueOf(weight));
            }

            // -1 marks an age cleared by reset; only a stored age is pushed into the age picker.
            if (ConstantData.bmiSharedPreference.getInt(AGE_BMR) > -1) {
                age = ConstantData.bmiSharedPreference.getInt(AGE_BMR);

                binding.numberPicker.setValue(age);
            }


            // The stored result is parsed to refill bMR and then shown as its stored text; a parse
            // failure is logged and skips the display update.
            try {
                if (ConstantData.bmiSharedPreference.getString(BMI_VALUE_BMR) != null) {

                    String body_mass = ConstantData.bmiSharedPreference.getString(BMI_VALUE_BMR);
                    if (!ConstantData.bmiSharedPreference.getString(BMI_VALUE_BMR).equalsIgnoreCase("")) {
                        bMR = Double.parseDouble(body_mass);
                    }
                    binding.txtBMRValue.setText(body_mass);

                }
            } catch (Exception e) {
                AppLog.e(" Exception " + e);
            }

        }

        // The age listener is attached after numberPicker.setValue above, so restoring the age
        // cannot fire it.
        manageClickListener();
        manageAgePicker();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Navigation_Activity.tvTitle.setText(getString(R.string.bmr_cal));
    }

    /**
     * Dispatches on view id. The calculate button recomputes, persists the inputs and saves a
     * history row in that order, so the row holds the freshly computed bMR and ft_value; the
     * height field opens the picker for the active unit.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.tvCalculateBMR) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "bmr_save_button_click");
            getBMR();
            saveBMRData();
            saveDatainDB();

        } else if (id == R.id.edt_BMR_cm) {

            if (isCm) {
                openNumberPickerFor_CM();
            } else {
                openNumberPickerFor_FT_IN();
            }

        } else if (id == R.id.edt_BMR_kg) {
            openNumberPickerFor_KG();
        }

    }

    /**
     * Keeps age, its stored value and the result in step with the age picker; setting ISCHANGE_BMR
     * makes the next onCreateView take the restore path instead of the defaults.
     */
    private void manageAgePicker() {
        binding.numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));

            age = (newVal);

            ConstantData.bmiSharedPreference.putInt(AGE_BMR, age);
            ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);

            getBMR();
        });
    }

    /**
     * Attaches the height, gender and weight listeners; each one updates fields and preferences
     * and then recomputes through getBMR.
     */
    private void manageClickListener() {
        manageHeightClicks();
        manageGenderClicks();
        manageWeightClickListener();
    }


    /**
     * Unit toggles and plus/minus buttons for height. Switching units does not convert the value:
     * going to feet resets to 5 ft 0 in and going to centimeters resets to 152 cm, through
     * manageCmToFeet and manageFeetToCm.
     */
    public void manageHeightClicks(){
        binding.tvFt.setOnClickListener(view -> {
            if (isCm) {
                binding.txtCm.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvFt.setTextColor(getResources().getColor(R.color.colorPrimary));
                manageCmToFeet();
                isCm = false;

                binding.edtBMRCm.setText(feet + "." + inche);

                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(CM_FT_BMR, isCm);

                ConstantData.bmiSharedPreference.putString(FT_BMR, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putString(IN_BMR, String.valueOf(inche));

                getBMR();
            }
        });

        binding.txtCm.setOnClickListener(view -> {
            if (!isCm) {
                binding.txtCm.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvFt.setTextColor(getResources().getColor(R.color.light_gray));
                manageFeetToCm();
                isCm = true;

                binding.edtBMRCm.setText((int) centimeters + "");

                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(CM_FT_BMR, isCm);

                ConstantData.bmiSharedPreference.putString(CM_BMR, String.valueOf(centimeters));

                getBMR();
            }
        });
        binding.llPlus.setOnClickListener(view -> {
            if (isCm) {
                // Plus stops at 300 cm or 10 ft; in feet mode only whole feet change and inches
                // stay as they are.
                if (centimeters + 1 <= MAX_VALID_HEIGHT_CM) {
                    centimeters = centimeters + 1;
                    binding.edtBMRCm.setText((int) centimeters + "");
                    getBMR();

                }
            } else {
                if (feet + 1 <= MAX_VALID_HEIGHT_FT) {
                    feet = feet + 1;
                    binding.edtBMRCm.setText(feet + "." + inche);
                    getBMR();
                }
            }
            // Both the centimeter and feet values are stored whatever the unit, and inches of 0
            // are stored as an empty string that onCreateView reads back as the default 0. A
            // centimeter value of 0, as after reset, clears all three.
            if (centimeters != 0) {
                ConstantData.bmiSharedPreference.putString(CM_BMR, String.valueOf(centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putString(FT_BMR, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                if (inche != 0) {
                    ConstantData.bmiSharedPreference.putString(IN_BMR, String.valueOf(inche));
                    ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                } else {
                    ConstantData.bmiSharedPreference.putString(IN_BMR, "");
                }
            } else {
                ConstantData.bmiSharedPreference.putString(CM_BMR, "");
                ConstantData.bmiSharedPreference.putString(IN_BMR, "");
                ConstantData.bmiSharedPreference.putString(FT_BMR, "");
            }

        });
        binding.llMinus.setOnClickListener(view -> {
            if (isCm) {
                // Minus stops at 30 cm or 1 ft, matching the picker minimums. In feet mode getBMR
                // runs even when feet did not change.
                if (centimeters > 30) {
                    centimeters = centimeters - 1;
                    binding.edtBMRCm.setText((int) centimeters + "");
                    getBMR();
                }
            } else {
                if (feet > 1) {
                    feet = feet - 1;
                    binding.edtBMRCm.setText(feet + "." + inche);
                }
                getBMR();
            }
            if (centimeters != 0) {
                ConstantData.bmiSharedPreference.putString(CM_BMR, String.valueOf(centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putString(FT_BMR, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                if (inche != 0) {
                    ConstantData.bmiSharedPreference.putString(IN_BMR, String.valueOf(inche));
                    ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                } else {
                    ConstantData.bmiSharedPreference.putString(IN_BMR, "");
                }
            } else {
                ConstantData.bmiSharedPreference.putString(CM_BMR, "");
                ConstantData.bmiSharedPreference.putString(IN_BMR, "");
                ConstantData.bmiSharedPreference.putString(FT_BMR, "");
            }

        });

    }

    /**
     * Gender toggles: each acts only when the selection changes, dims the other option to 0.4
     * alpha, swaps the icon, stores the choice and recomputes.
     */
    public void manageGenderClicks(){
        binding.llMale.setOnClickListener(view -> {
            if (!isMale) {
                isMale = true;
                ConstantData.bmiSharedPreference.putBoolean(Male_Female_BMR, isMale);
                binding.llMale.setAlpha((float) 1);
                binding.llFeMale.setAlpha(0.4f);
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.male_new));
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(Male_Female_BMR, isMale);
                getBMR();

            }

        });
        binding.llFeMale.setOnClickListener(view -> {
            if (isMale) {
                isMale = false;
                ConstantData.bmiSharedPreference.putBoolean(Male_Female_BMR, isMale);
                binding.llFeMale.setAlpha((float) 1);
                binding.llMale.setAlpha((float) 0.4);
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(Male_Female_BMR, isMale);
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.female_new));
                getBMR();

            }

        });
    }


    /**
     * Weight unit toggles and plus/minus buttons. As with height, switching units resets to a
     * default (132.0 lb or 60.0 kg) instead of converting, and the new value is stored under
     * KG_BMR whatever the unit.
     */
    public void manageWeightClickListener(){
        binding.tvLb.setOnClickListener(view -> {
            if (isKg) {

                binding.tvKg.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvLb.setTextColor(getResources().getColor(R.color.colorPrimary));

                manageKgToLb();
                isKg = false;

                binding.edtBMRKg.setText("" + weight);

                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(KG_LB_BMR, isKg);

                ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));

                getBMR();

            }

        });
        binding.tvKg.setOnClickListener(view -> {
            if (!isKg) {

                binding.tvKg.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvLb.setTextColor(getResources().getColor(R.color.light_gray));

                manageLbToKg();
                isKg = true;

                binding.edtBMRKg.setText("" + weight);

                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(KG_LB_BMR, isKg);

                ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));

                getBMR();

            }

        });

        binding.llPlusWeight.setOnClickListener(view -> {
            if (isKg) {
                // Plus stops at 300 kg or 660 lb. It adds 1 to the full value, so 65.5 becomes
                // 66.5 with its decimal kept; only the whole-part field is updated.
                if (weight + 1 <= MAX_VALID_WEIGHT_KG) {
                    weight = weight + 1;
                    kg = (int) weight;
                    binding.edtBMRKg.setText("" + weight);

                    ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));
                    getBMR();
                }
            } else {
                if (weight + 1 <= MAX_VALID_WEIGHT_LB) {
                    weight = weight + 1;
                    lb = (int) weight;
                    binding.edtBMRKg.setText("" + weight);

                    ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));
                    getBMR();
                }
            }

        });
        binding.llMinusWeight.setOnClickListener(view -> {
            if (isKg) {
                // Minus checks the whole part before subtracting, so 10 kg and 22 lb are the
                // lowest values reached, matching the picker minimums.
                if (kg > 10) {
                    weight = weight - 1;
                    kg = (int) weight;
                    binding.edtBMRKg.setText("" + weight);

                    ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));

                    getBMR();
                }
            } else {
                if (lb > 22) {
                    weight = weight - 1;
                    lb = (int) weight;
                    binding.edtBMRKg.setText("" + weight);
                    ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));
                    getBMR();
                }
            }

        });
    }

    /**
     * Resets to the 132.0 lb default, built from its parts as text the way the weight picker's OK
     * button does.
     */
    void manageKgToLb() {
        lb = 132;
        oz = 0;
        weight = Double.parseDouble(lb + "." + oz);
    }

    /**
     * Resets to the 60.0 kg default; weight_gram is zeroed so the decimal wheel starts at 0.
     */
    void manageLbToKg() {
        kg = 60;
        weight_gram = 0;
        weight = Double.parseDouble(kg + "." + weight_gram);
    }

    /**
     * Both unit branches test the same two fields: text in both shows the calculate button and
     * recomputes, otherwise the result reads 0.0 and the button is hidden while keeping its layout
     * space. Any exception is logged and leaves the previous display.
     */
    @SuppressLint("SetTextI18n")
    private void getBMR() {
        try {
            if (isCm) {

                if (!TextUtils.isEmpty(binding.edtBMRKg.getText().toString()) && !TextUtils.isEmpty(binding.edtBMRCm.getText().toString())) {

                    binding.tvCalculateBMR.setVisibility(View.VISIBLE);
                    calculationOnAllSelectedData();

                } else {
                    binding.txtBMRValue.setText("0.0");

                    binding.tvCalculateBMR.setVisibility(View.INVISIBLE);
                }

            } else {

                if (!TextUtils.isEmpty(binding.edtBMRKg.getText().toString()) && !TextUtils.isEmpty(binding.edtBMRCm.getText().toString())) {

                    binding.tvCalculateBMR.setVisibility(View.VISIBLE);

                    calculationOnAllSelectedData();

                } else {
                    binding.txtBMRValue.setText("0.0");

                    binding.tvCalculateBMR.setVisibility(View.INVISIBLE);
                }

            }

        } catch (Exception e) {
            AppLog.e(" getBMR  " + e);
        }

    }

    /**
     * Weight always ends in kilograms: a pound field is multiplied by 0.45359237, so 132 lb gives
     * about 59.87 kg. Height ends in centimeters: the cm field text is truncated to a whole
     * number, while feet mode ignores the field text and uses feet and inche.
     */
    @SuppressLint("SetTextI18n")
    private void calculationOnAllSelectedData() {

        double mWeight = 0d;
        try {
            if (!TextUtils.isEmpty(binding.edtBMRKg.getText().toString())) {

                if (!isKg) {

                    mWeight = new Double(binding.edtBMRKg.getText().toString()) * 0.45359237;
                } else {
                    // A kilogram field holding only a dot leaves the weight at 0 instead of
                    // reaching the parse.
                    if (!binding.edtBMRKg.getText().toString().equalsIgnoreCase(".")) {
                        mWeight = new Double(binding.edtBMRKg.getText().toString());
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(" calculationOnAllSelectedData weight " + e);
        }
        try {
            if (isCm) {

                if (!TextUtils.isEmpty(binding.edtBMRCm.getText().toString())) {

                    centimeters = (int) Double.parseDouble(binding.edtBMRCm.getText().toString());
                } else {
                    centimeters = 0d;
                }
                ft_value = centimeters;

            } else {
                // Total inches at 2.54 cm each, so 5 ft 6 in gives 66 × 2.54 = 167.64 cm; ft_value
                // is left unchanged in this branch.
                centimeters = (((feet * 12) + inche) * 2.54);
            }
        } catch (Exception e) {
            AppLog.e(" calculationOnAllSelectedData centimeters " + e);
        }
        // The stored age wins unless it is -1, the reset marker, in which case the age taken from
        // the picker at reset is used.
        if (ConstantData.bmiSharedPreference.getInt(AGE_BMR) > -1) {
            age = ConstantData.bmiSharedPreference.getInt(AGE_BMR);
        }
        try {
            if (isMifflin) {

                if (isMale) {

                    // With the defaults 65 kg, 152 cm, age 19: 650 + 950 − 95 + 5 = 1510.
                    bMR = ((10 * mWeight) + (6.25 * centimeters) - (5 * age) + 5);

                } else {
                    // Same inputs: 650 + 950 − 95 − 161 = 1344.
                    bMR = ((10 * mWeight) + (6.25 * centimeters) - (5 * age) - 161);
                }
            } else {
                if (isMale) {
                    // Same inputs: 66.47 + 893.75 + 760.456 − 128.345 = 1592.331, shown as
                    // 1592.33.
                    bMR = 66.47 + (13.75 * mWeight) + (5.003 * centimeters) - (6.755 * age);

                } else {
                    // Same inputs: 655.1 + 621.595 + 281.2 − 88.844 = 1469.051, shown as 1469.05.
                    bMR = 655.1 + (9.563 * mWeight) + (1.850 * centimeters) - (4.676 * age);

                }
            }

            // The result is skipped only when weight and height are both non-positive and age is 0
            // at once; any other mix, including a zero weight alone, is shown and stored.
            if (!((mWeight <= 0) && (age == 0) && (centimeters <= 0))) {
                binding.txtBMRValue.setText("" + df.format(bMR));

                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putString(BMI_VALUE_BMR, df.format(bMR));
            }

        } catch (Exception e) {
            AppLog.e(" calculationOnAllSelectedData BMI_VALUE_BMR " + e);
        }
    }

    /**
     * Position 0 selects Mifflin and any other position the second formula; the choice is stored,
     * the calculate button is shown and the result recomputed.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            if (position == 0) {
                isMifflin = true;
                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISMIFFLIN, true);
            } else {
                isMifflin = false;

                ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISMIFFLIN, false);
            }

            binding.tvCalculateBMR.setVisibility(View.VISIBLE);

            getBMR();

            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
        } catch (Exception ex) {
            Log.e("onItemSelected ", "" + ex);
        }
    }

    /**
     * Left empty; the previous formula choice stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Saves the current inputs and result as one row of the bmr_calculator table, then opens the
     * history view. It hides the soft keyboard first and, unless ads are removed, lets AppAdmob
     * check its interstitial timer with the host activity.
     */
    public void saveDatainDB() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

        if (!ConstantData.adRemoveFlag) AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), mainActivity);

        // The database adapter is shared through ConstantData and is created and opened here only
        // on first use.
        if (dbAdapter == null) {
            dbAdapter = new BMI_DBAdapter(getActivity());
            dbAdapter.open();
        }

        long c = System.currentTimeMillis();

        ContentValues Values = new ContentValues();
        // The kg column holds text with a unit and a trailing comma, e.g. 65.00 kg, or 132.00 lb,;
        // kilograms come from the weight field, pounds from the weight field text.
        if (isKg) {
            Values.put("kg", df.format(weight) + " kg,");
        } else {
            Values.put("kg", df.format(Double.parseDouble(binding.edtBMRKg.getText().toString())) + " " + "lb" + ",");
        }

        try {
            Values.put("age", "" + age);
            Values.put("timestamp", c);
            Values.put("bmr", dfbmr.format(bMR));
            // method stores 0 for Mifflin and 1 for the other formula; male_female stores 0 for
            // male and 1 for female.
            if (isMifflin) {
                Values.put("method", 0);
            } else {
                Values.put("method", 1);
            }
            if (isMale) {
                Values.put("male_female", 0);
            } else {
                Values.put("male_female", 1);
            }
            // cm_ft holds either the centimeter value with two decimals, e.g. 152.00 cm, or feet
            // and inches such as 5'6" ft.
            if (isCm) {

                Values.put("cm_ft", df.format(ft_value) + " cm");
            } else {

                Values.put("cm_ft", feet + "'" + inche + "\" ft");
            }

            dbAdapter.insertTableData("bmr_calculator", Values);

            // isFromBMIScreen is cleared before the host opens the history view; a failure while
            // building or inserting the row is logged and skips the toast and navigation.
            Toast.makeText(getActivity(), "BMR saved successfully", Toast.LENGTH_SHORT).show();
            Navigation_Activity.isFromBMIScreen = false;
            mainActivity.displayView(R.id.menu_history);
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    /**
     * Resets to 152 cm rather than converting from feet; the log line only traces the value.
     */
    void manageFeetToCm() {
        centimeters = 152;
        Log.e("centimeters round", "= " + centimeters);
    }

    /**
     * Resets to 5 ft 0 in; saveBMRData also calls it after reading the centimeters.
     */
    void manageCmToFeet() {
        feet = 5;

        inche = 0;
        Log.e("feet inche", "= " + feet);
        Log.e("inche inche", "= " + inche);
    }

    /**
     * Persists height and weight from the field text after a calculate click. In feet mode a feet
     * value above 10 is shown as 10.0 and not stored, and an empty field clears FT_BMR.
     */
    public void saveBMRData() {

        String text = binding.edtBMRCm.getText().toString().trim();

        if (isCm) {

            if (binding.edtBMRCm.getText().toString().length() <= MAX_VALID_HEIGHT_CM) {

                centimeters = (int) Double.parseDouble(text);
                manageCmToFeet();

                if (text.length() > 0) {
                    ConstantData.bmiSharedPreference.putString(CM_BMR, text);
                    ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);

                } else {
                    ConstantData.bmiSharedPreference.putString(CM_BMR, "");
                }
            } else {
                binding.edtBMRCm.setText("300");
            }

        } else {

            if (binding.edtBMRCm.getText().toString().length() > 0) {

                if (feet <= MAX_VALID_HEIGHT_FT) {
                    ConstantData.bmiSharedPreference.putString(FT_BMR, String.valueOf(feet));
                    ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);

                    if (inche != 0) {
                        ConstantData.bmiSharedPreference.putString(IN_BMR, String.valueOf(inche));
                        ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);
                    } else {
                        ConstantData.bmiSharedPreference.putString(IN_BMR, "");
                    }
                } else {
                    binding.edtBMRCm.setText("10.0");
                }

            } else {
                ConstantData.bmiSharedPreference.putString(FT_BMR, "");
            }
        }

        String bmrKgLb = binding.edtBMRKg.getText().toString().trim();
        if (isKg) {
            if (Double.parseDouble(text) <= MAX_VALID_WEIGHT_KG) {

                weight = Double.parseDouble(bmrKgLb);
                ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));
            } else {
                weight = MAX_VALID_WEIGHT_KG;
                binding.edtBMRKg.setText("" + weight);
            }
        } else {
            // In pound mode a value above 660 is clamped to 660 and shown without being stored.
            if (Double.parseDouble(bmrKgLb) <= MAX_VALID_WEIGHT_LB) {

                weight = Double.parseDouble(bmrKgLb);
                ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));

            } else {
                weight = MAX_VALID_WEIGHT_LB;

                binding.edtBMRKg.setText("" + weight);
            }
        }
    }

    /**
     * Clearing first leaves only the reset_menu items in the menu.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.reset_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns false whether or not reset ran, so the selection is not reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() != R.id.action_reset) {
            return false;
        }
        resetViews();
        return false;
    }

    /**
     * Clears height, weight and result, zeroes the working fields and stored values, and hides the
     * calculate button, but keeps the unit, gender and formula choices and writes them back.
     * ISCHANGE_BMR stays true, so the next onCreateView takes the restore path, where the empty
     * stored strings leave the field defaults in place.
     */
    private void resetViews() {
        binding.edtBMRCm.setText("");
        binding.edtBMRKg.setText("");
        binding.txtBMRValue.setText("0.0");
        binding.tvCalculateBMR.setVisibility(View.INVISIBLE);

        bMR = 0.0d;

        weight = 0.0d;
        centimeters = 0d;
        ft_value = 0d;
        feet = 0;
        inche = 0;

        // The field follows the age picker. -1 in prefs is the unset age that restore and
        // calculation check for.
        age = binding.numberPicker.getValue();

        ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);

        ConstantData.bmiSharedPreference.putBoolean(CM_FT_BMR, isCm);
        ConstantData.bmiSharedPreference.putBoolean(KG_LB_BMR, isKg);

        ConstantData.bmiSharedPreference.putBoolean(Male_Female_BMR, isMale);

        ConstantData.bmiSharedPreference.putInt(AGE_BMR, -1);
        ConstantData.bmiSharedPreference.putString(KG_BMR, "");
        ConstantData.bmiSharedPreference.putString(CM_BMR, "");
        ConstantData.bmiSharedPreference.putString(FT_BMR, "");
        ConstantData.bmiSharedPreference.putString(IN_BMR, "");

        ConstantData.bmiSharedPreference.putString(ConstantData.BMI_VALUE_BMR, "");

        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISMIFFLIN, isMifflin);
    }

    /**
     * Single-wheel height picker from 30 to 300 cm that wraps. Scrolling updates centimeters live;
     * OK shows, stores and recomputes; Cancel restores centimeters from the field text, or 0 when
     * the field is empty.
     */
    private void openNumberPickerFor_CM() {

        TextView tvDefault;
        NumberPicker numberPickerCm;
        Button btnOk, btnCancel;

        View view = getLayoutInflater().inflate(R.layout.dailog_single_number_picker, null);


        numberPickerCm = view.findViewById(R.id.number_picker_cm);
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);

        tvDefault = view.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        // The hint shows 152, the same value manageFeetToCm resets to.
        tvDefault.setText(getString(R.string.str_average) + "152");

        numberPickerCm.setWrapSelectorWheel(true);

        numberPickerCm.setMinValue(30);
        numberPickerCm.setMaxValue(MAX_VALID_HEIGHT_CM);

        numberPickerCm.setValue(0);
        numberPickerCm.setValue((int) centimeters);

        numberPickerCm.setFadingEdgeEnabled(true);

        numberPickerCm.setScrollerEnabled(true);

        numberPickerCm.setOnClickListener(view1 -> Log.d("Height", "Click on current value"));

        numberPickerCm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            centimeters = picker.getValue();
        });

        btnOk.setOnClickListener(view1 -> {
            centimeters = numberPickerCm.getValue();
            binding.edtBMRCm.setText((int) centimeters + "");

            ConstantData.bmiSharedPreference.putString(CM_BMR, String.valueOf(centimeters));
            ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);

            getBMR();

            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view12 -> {

            String cmText = binding.edtBMRCm.getText().toString();
            centimeters = cmText.isEmpty() ? 0d : Integer.parseInt(cmText);
            dialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(view);
        builder.setTitle(R.string.str_height);
        builder.setCancelable(true);
        dialog = builder.create();

        dialog.show();

    }

    /**
     * Two-wheel picker for 1 to 10 feet and 0 to 11 inches, both wrapping. Scrolling updates feet
     * and inche live, OK writes them as feet.inches, stores and recomputes, and Cancel rebuilds
     * both from the field text by splitting on the dot, so 5.10 gives 5 ft 10 in.
     */
    private void openNumberPickerFor_FT_IN() {

        TextView tvDefault;

        NumberPicker feet_number_picker;
        NumberPicker inchs_number_picker;
        Button btnOk, btnCancel;

        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);

        tvDefault = view.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getString(R.string.str_average) + "5.0");

        feet_number_picker = view.findViewById(R.id.number_picker_ft);
        inchs_number_picker = view.findViewById(R.id.number_picker_in);
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);

        feet_number_picker.setMinValue(1);
        feet_number_picker.setMaxValue((int) MAX_VALID_HEIGHT_FT);
        feet_number_picker.setValue(feet);
        feet_number_picker.setFadingEdgeEnabled(true);
        feet_number_picker.setScrollerEnabled(true);
        feet_number_picker.setWrapSelectorWheel(true);

        feet_number_picker.setOnClickListener(view1 -> Log.d("Height", "Click on current value"));

        feet_number_picker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));

            feet = picker.getValue();

        });


        inchs_number_picker.setMinValue(0);
        inchs_number_picker.setMaxValue(11);
        inchs_number_picker.setValue(inche);
        inchs_number_picker.setFadingEdgeEnabled(true);
        inchs_number_picker.setScrollerEnabled(true);
        inchs_number_picker.setWrapSelectorWheel(true);
        inchs_number_picker.setOnClickListener(view1 -> Log.d("Height", "Click on current value"));

        inchs_number_picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            inche = picker.getValue();
        });

        btnOk.setOnClickListener(view12 -> {

            binding.edtBMRCm.setText(feet + "." + inche);

            ConstantData.bmiSharedPreference.putString(FT_BMR, String.valueOf(feet));
            ConstantData.bmiSharedPreference.putString(IN_BMR, String.valueOf(inche));
            ConstantData.bmiSharedPreference.putBoolean(ISCHANGE_BMR, true);

            getBMR();

            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view1 -> {
            String[] parts = binding.edtBMRCm.getText().toString().split("\\.");

            feet = Integer.parseInt(parts[0]);
            inche = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;

            dialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setTitle(R.string.str_height);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Reuses the two-wheel layout: the feet wheel becomes the whole number (10 to 300 kg or 22 to
     * 660 lb) and the inches wheel a single decimal digit 0 to 9. Scrolling updates the part
     * fields for the active unit, OK joins them into weight, stores and recomputes, and Cancel
     * splits the field text back into the part fields.
     */
    private void openNumberPickerFor_KG() {
        TextView tvDefault;
        NumberPicker nm_whole, nm_decimal;
        Button btnOk, btnCancel;

        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);

        nm_whole = view.findViewById(R.id.number_picker_ft);
        nm_decimal = view.findViewById(R.id.number_picker_in);
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);

        nm_decimal.setVisibility(View.VISIBLE);

        tvDefault = view.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);

        // The decimal wheel's starting digit comes from ConstantData.getDecimalFromString applied
        // to the current weight.
        int decimal = ConstantData.getDecimalFromString(String.valueOf(weight));

        if (isKg) {
            nm_whole.setMinValue(10);
            nm_whole.setMaxValue((int) MAX_VALID_WEIGHT_KG);
            nm_whole.setValue((int) weight);

            nm_decimal.setMinValue(0);
            nm_decimal.setMaxValue(9);
            nm_decimal.setValue(decimal);

            tvDefault.setText(getString(R.string.str_average) + "60.0");

        } else {
            nm_whole.setMinValue(22);
            nm_whole.setMaxValue((int) MAX_VALID_WEIGHT_LB);
            nm_whole.setValue((int) weight);

            nm_decimal.setMinValue(0);
            nm_decimal.setMaxValue(9);
            nm_decimal.setValue(decimal);

            tvDefault.setText(getString(R.string.str_average) + "132.0");

        }

        nm_whole.setFadingEdgeEnabled(true);
        nm_whole.setScrollerEnabled(true);
        nm_whole.setWrapSelectorWheel(true);

        nm_whole.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                kg = picker.getValue();
            } else {
                lb = picker.getValue();
            }

        });


        nm_decimal.setFadingEdgeEnabled(true);
        nm_decimal.setScrollerEnabled(true);
        nm_decimal.setWrapSelectorWheel(true);

        nm_decimal.setOnClickListener(view1 -> Log.d("Height", "Click on current value"));

        nm_decimal.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_gram = picker.getValue();
            } else {
                oz = picker.getValue();
            }

        });

        btnOk.setOnClickListener(view12 -> {
            try {

                if (isKg) {

                    // Joined as text, so kg 70 and weight_gram 5 give 70.5; a wheel that was never
                    // moved leaves its part field at its earlier value.
                    weight = Double.parseDouble(kg + "." + weight_gram);

                    binding.edtBMRKg.setText("" + weight);

                    Log.e("Weight_Kg_values", ":::" + weight);

                    ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));

                    getBMR();

                } else {

                    weight = Double.parseDouble(lb + "." + oz);

                    binding.edtBMRKg.setText("" + weight);

                    Log.e("Weight_Lbl_values", ":::" + weight);
                    ConstantData.bmiSharedPreference.putString(KG_BMR, String.valueOf(weight));
                    getBMR();
                }

                // The unit flag is stored again after every OK.
                ConstantData.bmiSharedPreference.putBoolean(KG_LB_BMR, isKg);
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }

            dialog.dismiss();
        });

        // Resets the part fields from the field text so abandoned wheel moves do not carry into
        // the next OK; an empty or non-numeric field is logged and leaves them unchanged.
        btnCancel.setOnClickListener(view1 -> {
            try {
                if (isKg) {
                    double _w = Double.parseDouble(binding.edtBMRKg.getText().toString());
                    int decimal1 = ConstantData.getDecimalFromString(String.valueOf(_w));
                    kg = (int) _w;
                    weight_gram = decimal1;
                } else {
                    double _w = Double.parseDouble(binding.edtBMRKg.getText().toString());
                    int decimal2 = ConstantData.getDecimalFromString(String.valueOf(_w));
                    lb = (int) _w;
                    oz = decimal2;
                }
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }
            dialog.dismiss();
        });

        // The dialog is cancelable, so closing it by back or an outside tap skips the Cancel
        // listener and keeps any wheel moves already written to the part fields.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(view);
        builder.setCancelable(true);
        builder.setTitle(R.string.str_Weight);
        dialog = builder.create();
        dialog.show();

    }


}
