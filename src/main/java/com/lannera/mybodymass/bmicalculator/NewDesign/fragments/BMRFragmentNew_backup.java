/*
 * Android fragment that collects gender, height (centimeters or feet and inches), weight
 * (kilograms or pounds), age and a choice of equation, and computes a basal metabolic rate from
 * them. Every input change is written to the shared preferences held in ConstantData and usually
 * recomputes the result through getBMR, which calls calculationOnAllSelectedData. onCreateView
 * restores those preferences once ISCHANGE_BMR has been set. Height lives in both the centimeters
 * field and the feet/inche pair, kept in step by manageCmToFeet and manageFeetToCm, while weight
 * holds the number in whichever unit is selected. Pressing calculate recomputes, persists the
 * inputs, inserts a row into bmr_calculator and opens the history screen.
 */
package com.lannera.mybodymass.bmicalculator.NewDesign.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Acts as the click listener for the calculate button and the selection listener for the equation
 * spinner, so both callbacks share the fields below with the lambdas and text watchers registered
 * in onCreateView.
 */
public class BMRFragmentNew_backup extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Inflated in onCreateView; every listener reads and writes views through it, so none of them
     * can run before onCreateView.
     */
    private FragmentBmrNewBinding binding;
    /**
     * isCm and isKg decide how the text in the height and weight fields is read, and isMifflin
     * picks the equation: true is position 0 of the spinner.
     */
    private boolean isMale = true;
    private boolean isCm = true;
    private boolean isKg = true;
    private boolean isMifflin = true;
    /**
     * Weight in the currently selected unit, kilograms when isKg and pounds otherwise; the
     * calculation divides by 2.205 to get kilograms.
     */
    private double weight = 65;
    /**
     * Last computed rate, shown and stored with two decimals through df and written to the
     * database with one decimal through dfbmr.
     */
    private double bMR;
    /**
     * Default age, replaced by the AGE_BMR preference whenever that is not negative.
     */
    private int age = 19;
    private int feet = 5;
    /**
     * 157 cm is the default height; manageCmToFeet turns it into 5 ft 2 in.
     */
    private int centimeters = 157;
    /**
     * Holds the centimeter height copied in calculationOnAllSelectedData while in centimeter mode;
     * it feeds the cm_ft column.
     */
    private double ft_value;
    private Navigation_Activity mainActivity;
    /**
     * Leftover inches after whole feet, 0 to 11 when produced by manageCmToFeet, or the value
     * restored from IN_BMR.
     */
    private int inche;
    /**
     * Upper limits per unit: 500 cm is about 16.4 ft (500 / 30.48 = 16.40) and 400 kg is about
     * 881.85 lb.
     */
    private final int MAX_VALID_HEIGHT_CM;
    private final double MAX_VALID_HEIGHT_FT;
    private final double MAX_VALID_WEIGHT_KG;
    private final double MAX_VALID_WEIGHT_LB;

    /**
     * Sets the final limit fields; a fragment needs this public no-argument constructor so the
     * system can recreate it.
     */
    public BMRFragmentNew_backup() {
        MAX_VALID_HEIGHT_CM = 500;
        MAX_VALID_HEIGHT_FT = 16.4;
        MAX_VALID_WEIGHT_KG = 400.0;
        MAX_VALID_WEIGHT_LB = 881.85;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // mainActivity is later needed for the ad timer and for switching to the history view.
        mainActivity = (Navigation_Activity) context;
        super.onAttach(context);
    }

    /**
     * Returns the host's support action bar; the cast requires an AppCompatActivity host.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Two decimals for the displayed and stored rate and for the weight and height columns; dfbmr
     * gives the one-decimal bmr column.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dfbmr = new DecimalFormat("0.0");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onCreateOptionsMenu add the reset action.
        setHasOptionsMenu(true);

        // Stored in a static field that the rest of the fragment reads, so onCreate must run
        // before onCreateView and any listener.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        // Read once here; saveDatainDB checks it to decide whether to run the interstitial ad
        // timer.
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The calculate button starts hidden and only appears once getBMR finds both the height
        // and weight fields filled, or when the spinner fires.
        binding = FragmentBmrNewBinding.inflate(getLayoutInflater());

        binding.tvCalculateBMR.setVisibility(View.GONE);
        binding.tvCalculateBMR.setOnClickListener(this);
        binding.spnBMRMethod.setOnItemSelectedListener(this);

        ConstantData.iFromDetail = false;

        // With ISCHANGE_BMR unset nothing has been edited yet, so the default flags are stored so
        // later reads match the defaults; otherwise each input is restored from preferences.
        if (!ConstantData.bmiSharedPreference.getBoolean(ConstantData.ISCHANGE_BMR)) {
            binding.txtBMRValue.setText("0.0");
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMR, isCm);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMR, isKg);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMR, isMale);
        } else {

            // Spinner position 0 is the Mifflin equation and 1 the other; setSelection can fire
            // onItemSelected, which stores the choice again and recomputes.
            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.ISMIFFLIN)) {
                isMifflin = true;
                binding.spnBMRMethod.setSelection(0);
            } else {
                isMifflin = false;
                binding.spnBMRMethod.setSelection(1);
            }

            // The chosen gender is drawn at full opacity and the other at 0.4, with the matching
            // icon.
            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.Male_Female_BMR)) {
                binding.llMale.setAlpha(1.0f);
                binding.llFeMale.setAlpha(0.4f);
                isMale = true;
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.male_new));

            } else {
                binding.llMale.setAlpha(0.4f);
                binding.llFeMale.setAlpha(1.0f);
                isMale = false;
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.female_new));

            }

            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.CM_FT_BMR)) {
                // CM_BMR is stored as typed text and may carry decimals, so it is parsed as a
                // double and truncated; an empty or missing value keeps the 157 default.
                if (ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMR) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMR).equalsIgnoreCase("")) {
                    centimeters = (int) Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.CM_BMR));
                }
                isCm = true;
                binding.txtCm.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvFt.setTextColor(getResources().getColor(R.color.light_gray));
                // Derives feet and inche from the restored centimeters so a later switch to feet
                // shows matching numbers.
                manageCmToFeet();
                binding.edtBMRCm.setText("" + String.valueOf(centimeters));

            } else {
                // FT_BMR and IN_BMR hold whole numbers written with String.valueOf of an int; an
                // empty value keeps the current feet or inche.
                if (ConstantData.bmiSharedPreference.getString(ConstantData.FT_BMR) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.FT_BMR).equalsIgnoreCase("")) {
                    String strFeet = ConstantData.bmiSharedPreference.getString(ConstantData.FT_BMR);
                    Log.e("feet==>", strFeet + "");
                    feet = Integer.parseInt(strFeet);
                }
                if (ConstantData.bmiSharedPreference.getString(ConstantData.IN_BMR) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.IN_BMR).equalsIgnoreCase("")) {
                    inche = Integer.parseInt(ConstantData.bmiSharedPreference.getString(ConstantData.IN_BMR));
                }

                isCm = false;
                binding.txtCm.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvFt.setTextColor(getResources().getColor(R.color.colorPrimary));
                manageFeetToCm();
                // Shown as feet, a dot, then inches, so 5 ft 11 in appears as "5.11" rather than a
                // decimal fraction of a foot.
                binding.edtBMRCm.setText(feet + "." + inche);
            }

            // Weight is restored as stored, in whichever unit KG_LB_BMR selects next; no
            // conversion is applied.
            if (ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMR) != null && !ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMR).equalsIgnoreCase("")) {
                binding.edtBMRKg.setText("" + ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMR));
                weight = Double.parseDouble(ConstantData.bmiSharedPreference.getString(ConstantData.KG_BMR));
            }

            if (ConstantData.bmiSharedPreference.getBoolean(ConstantData.KG_LB_BMR)) {
                binding.tvKg.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvLb.setTextColor(getResources().getColor(R.color.light_gray));
                isKg = true;
            } else {
                binding.tvKg.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvLb.setTextColor(getResources().getColor(R.color.colorPrimary));
                isKg = false;
            }

            // AGE_BMR is -1 after a reset, so only a non-negative stored age is put into the
            // picker.
            if (ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMR) > -1) {
                age = ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMR);
                binding.numberPicker.setValue(age);
            }

            // A stored value that fails to parse is logged and skipped, so the view is still
            // created.
            try {
                if (ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMR) != null) {

                    String bmi_value = ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMR);

                    if (!ConstantData.bmiSharedPreference.getString(ConstantData.BMI_VALUE_BMR).equalsIgnoreCase("")) {
                        bMR = Double.parseDouble(bmi_value);
                    }
                    binding.txtBMRValue.setText(bmi_value);
                }
            } catch (Exception e) {
                AppLog.e(" Exception " + e);
            }
        }

        // The text watchers are added after the restoring setText calls above, so restoring does
        // not trigger their saving and clamping.
        manageEditTextChangeListener();
        manageClickListener();
        manageAgePicker();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared title view of the host activity each time this screen becomes visible.
        Navigation_Activity.tvTitle.setText(getString(R.string.bmr_cal));
    }

    @Override
    public void onClick(View view) {
        // Recomputes from the current field text, then persists and clamps the inputs, then
        // inserts the history row and navigates away.
        if (view.getId() == R.id.tvCalculateBMR) {
            getBMR();
            saveBMRData();
            saveDatainDB();
        }
    }

    private void manageEditTextChangeListener() {
        manageHeightEditTextChangeListener();
        manageWeightTextChangeListener();
    }

    /**
     * Watches the height field; it persists the parsed height and keeps feet and centimeters in
     * step, but does not call getBMR itself.
     */
    private void manageHeightEditTextChangeListener() {

        binding.edtBMRCm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                Log.e("afterTextChanged - Value", "" + value);

                // Drops everything from the last dot on, so "170.5" becomes "170" and "5.11"
                // becomes "5": in feet mode the inches typed after the dot are ignored here.
                if (value.contains(".")) {
                    int i = value.lastIndexOf('.');
                    value = value.substring(0, i);
                }


                // An empty field is replaced by a default; setText re-enters this watcher with the
                // new text before the rest of this call continues with the same value.
                if (value.length() == 0) {
                    if (isCm) {
                        value = "155";
                    } else {

                        value = "5.5";
                    }
                    binding.edtBMRCm.setText(value);
                }


                if (isCm) {
                    // A positive centimeter value is truncated into centimeters and saved; "0" or
                    // below replaces the text with 500, which re-enters the watcher.
                    if (!TextUtils.isEmpty(value) && Double.parseDouble(value) > 0) {
                        centimeters = (int) Double.parseDouble(value);

                        manageCmToFeet();

                        if (value.length() > 0) {
                            ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, value);
                            ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);

                        } else {
                            ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, "");

                        }

                    } else {
                        binding.edtBMRCm.setText("500");
                    }

                } else {
                    if (value.length() > 0) {

                        Log.e("value height_ft", "" + value);


                        // Already stripped above; this repeats the cut for the feet value, so
                        // "5.5" becomes "5".
                        if (value.contains(".")) {
                            int i = value.lastIndexOf('.');
                            value = value.substring(0, i);
                        }

                        // Whole feet up to 16 pass, since 16 <= 16.4; "17" is replaced by "16.4",
                        // which re-enters and is cut to 16.
                        if (Double.parseDouble(value) <= 16.4) {
                            feet = (int) Double.parseDouble(value);

                            // Recomputes centimeters from the new feet and the existing inche,
                            // which this branch leaves unchanged.
                            manageFeetToCm();

                            ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, String.valueOf(feet));
                            ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);

                            // Zero inches are stored as an empty string, which onCreateView skips,
                            // leaving inche at its field value.
                            if (inche != 0) {
                                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, String.valueOf(inche));
                                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                            } else {
                                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
                            }

                        } else {
                            binding.edtBMRCm.setText("16.4");
                        }

                    } else {
                        // An empty feet field clears FT_BMR, so the next restore keeps the default
                        // feet.
                        ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, "");
                    }
                }
            }
        });
    }

    private void manageWeightTextChangeListener() {

        // Watches the weight field, clamps it to the limit of the current unit, persists it and
        // recomputes.
        binding.edtBMRKg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();

                // An empty field becomes "1"; the setText re-enters this watcher with "1".
                if (value.length() == 0) {
                    value = "1";
                    binding.edtBMRKg.setText(value);
                }

                // A lone dot would make parseDouble throw, so it is read as 0.
                if (value.equals(".")) {
                    value = "0";
                }

                if (isKg) {
                    // Over 400 kg the weight is pinned to 400.0 and the text rewritten; that
                    // rewrite re-enters the watcher, which then stores "400.0".
                    if (Double.parseDouble(value) <= 400.0) {
                        weight = Double.parseDouble(value);
                        ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(weight));
                    } else {
                        weight = 400.0;
                        binding.edtBMRKg.setText("" + weight);
                    }
                    getBMR();
                } else {
                    // Same clamping in pounds: 900 becomes 881.85 and the text is rewritten to
                    // "881.85".
                    if (Double.parseDouble(value) <= 881.85) {
                        weight = Double.parseDouble(value);
                        ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(weight));
                    } else {
                        weight = 881.85;
                        binding.edtBMRKg.setText("" + weight);
                    }
                    getBMR();
                }
            }
        });
    }


    private void manageAgePicker() {

        // The new age is stored before getBMR because calculationOnAllSelectedData reads the age
        // back from AGE_BMR, not from this field.
        binding.numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            age = newVal;
            ConstantData.bmiSharedPreference.putInt(ConstantData.AGE_BMR, age);
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
            getBMR();
        });

    }

    private void manageClickListener() {
        manageHeightClicks();
        manageGenderClicks();
        manageWeightClickListener();
    }

    //Cm_And_Feet
    public void manageHeightClicks() {
        // manageCmToFeet runs while the field still holds centimeters, and isCm is cleared before
        // setText so the watcher reads the new text as feet and stores FT_BMR.
        binding.tvFt.setOnClickListener(v -> {
            if (isCm) {
                binding.txtCm.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvFt.setTextColor(getResources().getColor(R.color.colorPrimary));
                manageCmToFeet();
                isCm = false;
                binding.edtBMRCm.setText(feet + "." + inche);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMR, isCm);
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, String.valueOf(inche));

            }
        });

        // Example: 5 ft 2 in is 62 in, times 2.54 gives 157.48, rounded to 157; isCm is set before
        // setText so the watcher parses "157" as centimeters.
        binding.txtCm.setOnClickListener(v -> {
            if (!isCm) {
                binding.txtCm.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvFt.setTextColor(getResources().getColor(R.color.light_gray));
                manageFeetToCm();
                isCm = true;
                binding.edtBMRCm.setText(String.valueOf(centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMR, isCm);
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, String.valueOf(centimeters));

            }
        });

        // Centimeters stop at 500; feet stop at 16 because 17 > 16.4.
        binding.llPlus.setOnClickListener(v -> {
            if (isCm) {
                if (centimeters + 1 <= 500) {
                    centimeters += 1;
                    manageCmToFeet();
                    binding.edtBMRCm.setText(String.valueOf(centimeters));
                    getBMR();
                }
            } else {
                if (feet + 1 <= 16.4) {
                    feet += 1;
                    // The text shows decimal feet: 5 ft 6 in plus one gives 6 + 6/12 = "6.50",
                    // which the height watcher then cuts back to 6 whole feet.
                    double inch = Double.valueOf(inche) / 12;
                    double feetInch = feet + inch;
                    manageFeetToCm();
                    binding.edtBMRCm.setText("" + String.format(Locale.US, "%.2f", feetInch)
                    );
                    getBMR();
                }
            }
            // Both the centimeter and the feet/inch preferences are written so either unit
            // restores correctly; centimeters of 0 clears all three.
            if (centimeters != 0) {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, String.valueOf(centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);

                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                if (inche != 0) {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, String.valueOf(inche));
                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                } else {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
                }

            } else {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, "");
            }

        });

        // A step that would land exactly on 0 is skipped, so from 1 cm or 1 ft nothing changes.
        binding.llMinus.setOnClickListener(v -> {
            if (isCm) {
                if (centimeters - 1 != 0) {
                    centimeters -= 1;
                    manageCmToFeet();
                    binding.edtBMRCm.setText(String.valueOf(centimeters));
                    getBMR();
                }
            } else {
                if (feet - 1 != 0) {
                    feet -= 1;
                    double inch = Double.valueOf(inche) / 12;
                    double feetInch = feet + inch;
                    manageFeetToCm();
                    binding.edtBMRCm.setText("" + String.format(Locale.US, "%.2f", feetInch)
                    );
                }
                // In feet mode the rate is recomputed even when the step was skipped.
                getBMR();
            }
            // Same preference bookkeeping as the plus button.
            if (centimeters != 0) {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, String.valueOf(centimeters));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);

                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, String.valueOf(feet));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                if (inche != 0) {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, String.valueOf(inche));
                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                } else {
                    ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
                }
            } else {
                ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, "");
            }
        });
    }

    public void manageGenderClicks() {
        // Acts only when the gender actually changes, then stores it and recomputes.
        binding.llMale.setOnClickListener(v -> {
            if (!isMale) {
                isMale = true;
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMR, isMale);
                binding.llMale.setAlpha(1.0f);
                binding.llFeMale.setAlpha(0.4f);
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.male_new));
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMR, isMale);
                getBMR();
            }
        });

        // Mirror of the male handler with the opacities and icon swapped.
        binding.llFeMale.setOnClickListener(v -> {
            if (isMale) {
                isMale = false;
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMR, isMale);
                binding.llFeMale.setAlpha(1.0f);
                binding.llMale.setAlpha(0.4f);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMR, isMale);
                binding.imgMFicon.setImageDrawable(getResources().getDrawable(R.drawable.female_new));
                getBMR();
            }
        });
    }

    public void manageWeightClickListener() {

        // weight is converted while isKg is still true, then isKg is cleared before setText so the
        // watcher reads the text as pounds: 70 kg becomes "154.35".
        binding.tvLb.setOnClickListener(v -> {
            if (isKg) {
                binding.tvKg.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvLb.setTextColor(getResources().getColor(R.color.colorPrimary));
                manageKgToLb();
                isKg = false;
                binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", weight)
                );
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMR, isKg);
            }
        });

        // Reverse of the pound switch: 154.35 / 2.205 gives "70.00", stored as kilograms by the
        // watcher.
        binding.tvKg.setOnClickListener(v -> {
            if (!isKg) {
                binding.tvKg.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvLb.setTextColor(getResources().getColor(R.color.light_gray));
                manageLbToKg();
                isKg = true;
                binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", weight)
                );
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMR, isKg);
            }
        });

        // Adds one unit only while the result stays within 400 kg or 881.85 lb; otherwise nothing
        // changes.
        binding.llPlusWeight.setOnClickListener(v -> {
            if (isKg) {
                if (weight + 1 <= 400.0) {
                    weight = weight + 1;
                    binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", weight)
                    );
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(weight));
                    getBMR();
                }
            } else {
                if (weight + 1 <= 881.85) {
                    weight = weight + 1;
                    binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", weight)
                    );
                    ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(weight));
                    getBMR();
                }
            }
        });

        binding.llMinusWeight.setOnClickListener(v -> {
            if (isKg) {
                // A value below 1 is treated as 1 before subtracting, so pressing the button
                // never goes below 0.
                weight = weight < 1 ? 1 : weight;
                double weightKG = weight - 1;
                weight = weightKG;
                binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", weight)
                );
                ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(weight));
                getBMR();
            } else {
                weight = weight < 1 ? 1 : weight;
                double weightKG = weight - 1;
                weight = weightKG;
                binding.edtBMRKg.setText("" + String.format(Locale.US, "%.2f", weight)
                );
                ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(weight));
                getBMR();
            }
        });
    }

    /**
     * Uses 2.205 lb per kg; manageLbToKg divides by the same factor, so a round trip returns the
     * weight up to rounding.
     */
    void manageKgToLb() {
        weight *= 2.205;
    }

    void manageLbToKg() {
        weight /= 2.205;
    }

    /**
     * Both unit branches apply the same test: with either field empty the result shows 0.0 and the
     * button is hidden, otherwise the button shows and the rate is recomputed.
     */
    private void getBMR() {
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
    }

    /**
     * Re-reads weight from its text each time; height is re-read only in centimeter mode, while
     * feet mode relies on centimeters set earlier by manageFeetToCm.
     */
    private void calculationOnAllSelectedData() {

        if (!TextUtils.isEmpty(binding.edtBMRKg.getText().toString())) {
            if (!isKg) {
                weight = new Double(binding.edtBMRKg.getText().toString());
            } else {
                // A lone dot in kilogram mode counts as zero instead of reaching the Double
                // constructor.
                if (binding.edtBMRKg.getText().toString().equalsIgnoreCase(".")) {
                    weight = 0.0;
                } else {
                    weight = new Double(binding.edtBMRKg.getText().toString());
                }
            }
        } else {
            weight = 0.0;
        }

        if (isCm) {
            if (!TextUtils.isEmpty(binding.edtBMRCm.getText().toString())) {
                // Decimals are truncated: "170.9" gives 170.
                centimeters = (int) Double.parseDouble(binding.edtBMRCm.getText().toString());
            } else {
                centimeters = 0;
            }
            ft_value = centimeters;
        }

        // The age comes from preferences, so a stored -1 after a reset leaves the age field
        // unchanged here.
        if (ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMR) > -1) {
            age = ConstantData.bmiSharedPreference.getInt(ConstantData.AGE_BMR);
        }

        // Both equations take kilograms and centimeters, so pounds are divided by 2.205 first.
        double weightKg = isKg ? weight : weight / 2.205;
        if (isMifflin) {
            if (isMale) {
                // Example, male, 65 kg, 157 cm, age 19: 650 + 981.25 - 95 + 5 = 1541.25; the
                // female line subtracts 161 instead, giving 1375.25.
                bMR = (10 * weightKg) + (6.25 * centimeters) - (5 * age) + 5;
            } else {
                bMR = (10 * weightKg) + (6.25 * centimeters) - (5 * age) - 161;
            }

        } else {
            if (isMale) {
                // Example, male, 65 kg, 157 cm, age 19: 893.75 + 66.47 + 785.471 - 128.345 =
                // 1617.346, shown as 1617.35.
                bMR = (13.75 * weightKg) + 66.47 + (5.003 * centimeters) - (6.755 * age);
            } else {
                // The same inputs give 621.595 + 655.1 + 290.45 - 88.844 = 1478.301 for a female.
                bMR = (9.563 * weightKg) + 655.1 + (1.85 * centimeters) - (4.676 * age);
            }
        }

        // The result is shown and stored unless weight and centimeters are zero and age is exactly
        // 0.
        if (weight > 0.0 || age != 0 || centimeters > 0) {
            binding.txtBMRValue.setText("" + df.format(bMR));
            ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
            ConstantData.bmiSharedPreference.putString(ConstantData.BMI_VALUE_BMR, df.format(bMR));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (position == 0) {
                isMifflin = true;
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISMIFFLIN, true);
            } else {
                isMifflin = false;
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISMIFFLIN, false);
            }
            binding.tvCalculateBMR.setVisibility(View.VISIBLE);
            getBMR();

            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));

        } catch (Exception ex) {
            // A failure, such as the spinner having no first child yet, is logged and ignored.
            Log.e("onItemSelected ", ex + "");
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Hides the keyboard, runs the ad timer unless ads were removed, then builds and inserts one
     * bmr_calculator row and opens the history view.
     */
    public void saveDatainDB() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        if (!ConstantData.adRemoveFlag) {
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), mainActivity);
        }

        // Zero codes the Mifflin method and male in their columns; the alternative method and
        // female are coded as 1.
        int inc = 0;

        // The database adapter is shared through ConstantData and opened on first use only.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }

        long timto = System.currentTimeMillis();

        ContentValues contentValues = new ContentValues();

        // In kilogram mode the stored weight is formatted, e.g. "65.00 kg,"; in pound mode the
        // field text is parsed again, so it must hold a number.
        if (isKg) {
            contentValues.put("kg", df.format(weight) + " kg,");
        } else {
            contentValues.put("kg", df.format(Double.parseDouble(binding.edtBMRKg.getText().toString())) + " lb,");
        }
        try {
            contentValues.put("age", age + "");
            contentValues.put("timestamp", timto);
            contentValues.put("bmr", dfbmr.format(bMR));
            if (isMifflin) {
                contentValues.put("method", inc);
            } else {
                contentValues.put("method", 1);
            }
            if (isMale) {
                contentValues.put("male_female", inc);
            } else {
                contentValues.put("male_female", 1);
            }
            if (isCm) {
                // Centimeter rows use ft_value, e.g. "157.00 cm"; feet rows use the feet and inche
                // fields, e.g. 5'2" ft.
                contentValues.put("cm_ft", df.format(ft_value) + " cm");
            } else {
                contentValues.put("cm_ft", feet + "'" + inche + "\"" + " ft");
            }

            // The insert runs before the toast and the navigation; any exception in these steps is
            // logged and the screen is left as is.
            ConstantData.dbAdapter.insertTableData("bmr_calculator", contentValues);

            Toast.makeText(getActivity(), "BMR saved successfully", Toast.LENGTH_SHORT).show();
            mainActivity.displayView(R.id.menu_history);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 200);
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }

    void manageFeetToCm() {
        // Example: 5 ft 2 in gives 60 + 2 = 62 in, times 2.54 is 157.48, rounded to 157; the local
        // variable shadows the field, so the result is assigned through this.
        double feetToInches = feet * 12; // feet to inches
        double feetInch = feetToInches + inche; // add the remaining inches
        double centimeters = feetInch * 2.54; // inches to cm
        Log.e("centimetersDouble feetToInches", "= " + feetToInches);
        int centimetersInteger = (int) Math.round(centimeters);
        Log.e("centimeters round", "= " + centimetersInteger);
        this.centimeters = centimetersInteger;
    }

    void manageCmToFeet() {
        // Example: 170 cm is 66.93 in, rounded to 67, giving 5 ft 7 in.
        double centimetersToFeet = centimeters / 2.54; // cm to inches
        // The inches are rounded to a whole number before being split into feet and inches.
        // 157 cm is 61.81 in, which rounds to 62; 62 / 12 = 5 ft with a 2 in remainder.
        this.feet = (int) Math.round(centimetersToFeet) / 12;
        double inchToFeet = Math.round(centimetersToFeet) % 12; // inches left over after whole feet
        this.inche = (int) Math.round(inchToFeet);
        Log.e("feet inche", "= " + centimetersToFeet);
        Log.e("feet inche", "= " + this.feet);
        Log.e("inche inche", "= " + this.inche);
    }

    /**
     * Persists the current field text with the same limits the watchers use; parseDouble throws if
     * the height or weight text is not a number.
     */
    public void saveBMRData() {
        String value = binding.edtBMRCm.getText().toString().trim();
        if (isCm) {
            // In centimeter mode text up to 500 is truncated into centimeters and stored; above
            // that the field is rewritten to "500".
            if (Double.parseDouble(value) <= 500) {
                centimeters = (int) Double.parseDouble(value);
                manageCmToFeet();
                if (value.length() > 0) {
                    ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, value);
                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);

                } else {
                    ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, "");

                }

            } else {
                binding.edtBMRCm.setText("500");
            }

        } else {
            if (binding.edtBMRCm.getText().toString().length() > 0) {

                // In feet mode the text is only checked against 16.4; the stored feet and inche
                // come from the fields, and manageFeetToCm refreshes centimeters from them.
                if (Double.parseDouble(value) <= 16.4) {
                    manageFeetToCm();
                    ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, String.valueOf(feet));
                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);

                    if (inche != 0) {
                        ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, String.valueOf(inche));
                        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
                    } else {
                        ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
                    }

                } else {
                    binding.edtBMRCm.setText("16.4");
                }

            } else {
                ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, "");
            }
        }

        // Weight
        String weight = binding.edtBMRKg.getText().toString().trim();
        // The local String weight shadows the field, so the numeric weight is reached through
        // this.weight.
        if (isKg) {
            if (Double.parseDouble(weight) <= 400.0) {
                this.weight = Double.parseDouble(weight);
                ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(this.weight));
            } else {
                this.weight = 400.0;
                binding.edtBMRKg.setText("" + this.weight);
            }
        } else {
            if (Double.parseDouble(weight) <= 881.85) {
                this.weight = Double.parseDouble(weight);
                ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, String.valueOf(this.weight));
            } else {
                this.weight = 881.85;
                binding.edtBMRKg.setText("" + this.weight);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any existing items so only the reset menu shows for this screen.
        menu.clear();
        inflater.inflate(R.menu.reset_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reset:
                resetViews();
        }
        // Returns false in every case, which leaves the item open to other handlers after a reset.
        return false;
    }

    private void resetViews() {
        // Clearing the texts runs both watchers, which put 155 (or 5.5) and 1 back into the fields
        // and store them; the assignments and puts below then zero the in-memory values and empty
        // the stored ones.
        binding.edtBMRCm.setText("");
        binding.edtBMRKg.setText("");
        binding.txtBMRValue.setText("0.0");
        binding.tvCalculateBMR.setVisibility(View.INVISIBLE);
        bMR = 0;
        weight = 0;
        centimeters = 0;
        ft_value = 0.00;
        feet = 0;
        inche = 0;
        // -1 marks no age; the restore and the calculation both skip a negative stored age.
        age = -1;

        // ISCHANGE_BMR stays true so the next onCreateView goes through the restore path and finds
        // these emptied values.
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE_BMR, true);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMR, isCm);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMR, isKg);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.Male_Female_BMR, isMale);
        ConstantData.bmiSharedPreference.putInt(ConstantData.AGE_BMR, -1);
        ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMR, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMR, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMR, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMR, "");
        ConstantData.bmiSharedPreference.putString(ConstantData.BMI_VALUE_BMR, "");
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISMIFFLIN, isMifflin);
    }
}
