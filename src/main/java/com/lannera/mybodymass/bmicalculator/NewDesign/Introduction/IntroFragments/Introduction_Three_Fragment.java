/*
 * Collects the user's height, current weight and target weight on an introduction screen, and
 * writes each one into ConstantData.bmiSharedPreference as it changes. Each of the three values
 * has a unit flag, int fields for its whole and fractional parts, a unit toggle, plus and minus
 * buttons, and a number-picker dialog that opens when its field is tapped. Every change path
 * updates the fields, copies them into the displayed text, then calls the matching save method.
 * That method rebuilds a decimal from the int fields and stores it under the keys for the active
 * unit. The dialogs' Cancel paths parse the displayed text back into the fields, so that text
 * always holds the last confirmed value.
 */
package com.lannera.mybodymass.bmicalculator.NewDesign.Introduction.IntroFragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.databinding.LayoutIntroThreeBinding;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

/**
 * Implements View.OnClickListener itself, so the three value fields share one handler that chooses
 * a dialog by view id.
 */
public class Introduction_Three_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every listener and dialog callback reads and writes views through it,
     * so none of them may run before the view is created.
     */
    LayoutIntroThreeBinding binding;
    /**
     * Holds only the most recently opened dialog; the OK and Cancel lambdas of each picker dismiss
     * through this field rather than through a local variable.
     */
    private AlertDialog dialog;

    /**
     * Unit flags, where true means cm, kg and target kg; the save methods and dialogs read them to
     * choose which fields, picker ranges and stored values apply.
     */
    private boolean isCm = true;
    private boolean isKg = true;
    private boolean isTargetKg = true;
    /**
     * Starting values; onCreateView overwrites cm, kg and targetKg from the layout text, while lb,
     * targetLb, feet and inche keep these numbers until a unit toggle resets them to the same
     * numbers.
     */
    private int cm = 152;
    private int lb = 132;
    private int kg = 60, targetKg = 65, targetLb = 143;
    private int inche = 0, feet = 5;
    /**
     * Single-digit fractional parts (0 to 9 from the pickers) joined after a dot, so kg 60 with
     * weight_gram 5 is stored as 60.5; oz, weight_gram_target and oz_target play the same role for
     * their values.
     */
    private int weight_gram = 0;
    private int oz = 0;
    private int weight_gram_target = 0;
    private int oz_target = 0;


    /**
     * Packs the two arguments into a Bundle passed to setArguments, which the framework keeps when
     * it recreates the fragment.
     */
    public static Introduction_Three_Fragment newInstance(int someInt, String someTitle) {
        Introduction_Three_Fragment myFragment = new Introduction_Three_Fragment();

        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater without attaching to the container; the
        // returned root is attached by the framework.
        binding = LayoutIntroThreeBinding.inflate(getLayoutInflater());

        // With focus turned off, the fields can't be edited directly, so a tap reaches onClick and
        // values change only through the buttons and dialogs.
        binding.etHeight.setFocusable(false);
        binding.etKgVal.setFocusable(false);
        binding.etKgValTarget.setFocusable(false);

        binding.etHeight.setOnClickListener(this);
        binding.etKgVal.setOnClickListener(this);
        binding.etKgValTarget.setOnClickListener(this);

        // Seeds state from the layout text, which must parse as a plain integer here; text such as
        // 60.0 would throw NumberFormatException.
        cm = Integer.parseInt(binding.etHeight.getText().toString());
        kg = Integer.parseInt(binding.etKgVal.getText().toString());
        targetKg = Integer.parseInt(binding.etKgValTarget.getText().toString());

        // Saving all three at once gives the preferences a full set before the user touches
        // anything, and the dialogs later read height_cm, height_ft, height_in, current_weight and
        // target_weight from there.
        this.saveHeight();
        this.saveWeight();
        this.saveTargetWeight();


        this.manageClicks();

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Height opens the cm or the ft/in picker depending on isCm, and the weight dialogs get a
        // localized title; the target check is a separate if, but the ids differ, so at most one
        // dialog opens per click.
        int id = view.getId();
        if (id == R.id.et_height) {

            if (isCm) {
                openNumberPickerFor_CM();
            } else {
                openNumberPickerFor_FT_IN();
            }

        } else if (id == R.id.et_kg_val) {
            openNumberPickerFor_Weight(getString(R.string.str_weight));
        }
        if (id == R.id.et_kg_val_target) {
            openNumberPickerFor_TargetWeight(getString(R.string.str_target_weight));
        }
    }

    /**
     * MANAGE ALL THE CLICKS
     */
    private void manageClicks() {
        manageClicksForHeight();

        manageClicksForWeight();

        manageClicksForTargetWeight();
    }

    private void manageClicksForTargetWeight() {

        // Switching to lb does not convert: manageTargetKgToTargetLb loads a fixed 143.0, so a 70
        // kg target shows as 143.0 lb. The isTargetKg guard makes a tap on the unit already active
        // do nothing.
        binding.tvLbTarget.setOnClickListener(view -> {
            if (isTargetKg) {
                binding.tvKgTarget.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvLbTarget.setTextColor(getResources().getColor(R.color.white));
                manageTargetKgToTargetLb();
                // Flipped before saving, so saveTargetWeight takes the lb branch and stores 143.0
                // under target_weight.
                isTargetKg = false;
                binding.etKgValTarget.setText(targetLb + "." + oz_target);
                binding.tvLbValueTarget.setText(getResources().getString(R.string.str_lb));
                saveTargetWeight();
            }
        });

        binding.tvKgTarget.setOnClickListener(view -> {
            if (!isTargetKg) {
                binding.tvKgTarget.setTextColor(getResources().getColor(R.color.white));
                binding.tvLbTarget.setTextColor(getResources().getColor(R.color.light_gray));
                manageTargetLbToTargetKg();
                isTargetKg = true;
                binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
                binding.tvLbValueTarget.setText(getResources().getString(R.string.str_kg));
                saveTargetWeight();
            }
        });

        // Steps the whole part by one within 10..300 kg or 22..660 lb and leaves the tenths digit
        // as it is; at a limit the tap does nothing and nothing is saved.
        binding.llPlusWeightTarget.setOnClickListener(view -> {
            if (isTargetKg) {
                if (targetKg < 300) {
                    targetKg += 1;
                    binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
                    saveTargetWeight();
                }
            } else {
                if (targetLb < 660) {
                    targetLb += 1;
                    binding.etKgValTarget.setText(targetLb + "." + oz_target);
                    saveTargetWeight();
                }
            }
        });

        // The lower bounds of 10 kg and 22 lb match the target picker's minimum values, so the
        // buttons and the dialog agree on the range.
        binding.llMinusWeightTarget.setOnClickListener(view -> {
            if (isTargetKg) {
                if (targetKg > 10) {
                    targetKg -= 1;
                    binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
                    saveTargetWeight();
                }
            } else {
                if (targetLb > 22) {
                    targetLb -= 1;
                    binding.etKgValTarget.setText(targetLb + "." + oz_target);
                    saveTargetWeight();
                }
            }
        });
    }

    private void manageClicksForWeight() {
        // Same toggle pattern as the target weight, resetting to 132.0 lb or 60.0 kg; isKg set
        // here is also the unit flag that saveTargetWeight writes.
        binding.tvLb.setOnClickListener(view -> {
            if (isKg) {
                binding.tvKg.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvLb.setTextColor(getResources().getColor(R.color.white));
                manageKgToLb();
                isKg = false;
                binding.etKgVal.setText(lb + "." + oz);
                binding.tvKgValue.setText(getResources().getString(R.string.str_lb));
                saveWeight();
            }
        });

        binding.tvKg.setOnClickListener(view -> {
            if (!isKg) {
                binding.tvKg.setTextColor(getResources().getColor(R.color.white));
                binding.tvLb.setTextColor(getResources().getColor(R.color.light_gray));
                manageLbToKg();
                isKg = true;
                binding.etKgVal.setText(kg + "." + weight_gram);
                binding.tvKgValue.setText(getResources().getString(R.string.str_kg));
                saveWeight();
            }
        });

        // Limits of 10..300 kg and 22..660 lb, the same as the ranges of the weight picker's
        // whole-number wheel.
        binding.llPlusWeight.setOnClickListener(view -> {
            if (isKg) {
                if (kg < 300) {
                    kg += 1;
                    binding.etKgVal.setText(kg + "." + weight_gram);
                    saveWeight();
                }
            } else {
                if (lb < 660) {
                    lb += 1;
                    binding.etKgVal.setText(lb + "." + oz);
                    saveWeight();
                }
            }
        });

        binding.llMinusWeight.setOnClickListener(view -> {
            if (isKg) {
                if (kg > 10) {
                    kg -= 1;
                    binding.etKgVal.setText(kg + "." + weight_gram);
                    saveWeight();
                }
            } else {
                if (lb > 22) {
                    lb -= 1;
                    binding.etKgVal.setText(lb + "." + oz);
                    saveWeight();
                }
            }
        });
    }

    private void manageClicksForHeight() {
        // Switching to ft resets the height to 5.0 (feet 5, inche 0) rather than converting cm,
        // and switching back sets cm to 152.
        binding.tvFt.setOnClickListener(view -> {
            if (isCm) {
                binding.txtCm.setTextColor(getResources().getColor(R.color.light_gray));
                binding.tvFt.setTextColor(getResources().getColor(R.color.white));
                manageCmToFeet();
                isCm = false;
                binding.etHeight.setText(feet + "." + inche);
                binding.tvCmValue.setText(getResources().getString(R.string.str_ft));
                saveHeight();
            }
        });

        binding.txtCm.setOnClickListener(view -> {
            if (!isCm) {
                binding.txtCm.setTextColor(getResources().getColor(R.color.white));
                binding.tvFt.setTextColor(getResources().getColor(R.color.light_gray));
                manageFeetToCm();
                isCm = true;
                // Cm text has no dot, which the cm dialog's Cancel relies on when it parses the
                // text as an integer.
                binding.etHeight.setText(cm + "");
                binding.tvCmValue.setText(getResources().getString(R.string.str_cm));
                saveHeight();
            }
        });

        binding.llPlus.setOnClickListener(view -> {
            if (isCm) {
                if (cm != 300) {
                    cm += 1;
                    binding.etHeight.setText(cm + "");
                    saveHeight();
                }
            } else {
                // Only feet steps, within 1..10; inche keeps its value, so 5.7 becomes 6.7.
                if (feet < 10) {
                    feet += 1;
                    binding.etHeight.setText(feet + "." + inche);
                    saveHeight();
                }
            }
        });

        binding.llMinus.setOnClickListener(view -> {
            if (isCm) {
                if (cm > 30) {
                    cm -= 1;
                    binding.etHeight.setText(cm + "");
                    saveHeight();
                }
            } else {
                if (feet > 1) {
                    feet -= 1;
                    binding.etHeight.setText(feet + "." + inche);
                    saveHeight();
                }
            }
        });
    }

    private void saveTargetWeight() {
        // Builds the number by joining strings, not by arithmetic: targetLb 143 and oz_target 5
        // give "143.5" and then 143.5. Both unit values are computed for the log, but only the
        // active one is stored.
        String w_lbTarget = targetLb + "." + oz_target;
        double val_LbTarget = Double.parseDouble(w_lbTarget);

        String w_KgTarget = targetKg + "." + weight_gram_target;
        double val_KgTarget = Double.parseDouble(w_KgTarget);
        Log.e("", "lb:" + val_LbTarget + " kg:" + val_KgTarget);

        if (isTargetKg) {
            ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", val_KgTarget);
        } else {
            ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", val_LbTarget);
        }

        // "weight_kg_lb" and KG_LB_BMI are also written by saveWeight. Both saves write isKg, so
        // they always give the current-weight unit.
        ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);

        // ISCHANGE is set true on every weight or target save.
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
    }

    private void saveWeight() {
        String w_lb = lb + "." + oz;
        double val_lb = Double.parseDouble(w_lb);

        String w_kg = kg + "." + weight_gram;
        double val_kg = Double.parseDouble(w_kg);
        Log.e("", "lb:" + val_lb + " kg:" + val_kg);

        // weight and current_weight get the same double, and KG_BMI gets the joined string (for
        // example "60.5"), all in whichever unit isKg selects; the flags written below tell
        // readers which unit it is.
        if (isKg) {
            ConstantData.bmiSharedPreference.putDouble_to_Long("weight", val_kg);
            ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight", val_kg);
            ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, w_kg);
        } else {
            ConstantData.bmiSharedPreference.putDouble_to_Long("weight", val_lb);
            ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight", val_lb);
            ConstantData.bmiSharedPreference.putString(ConstantData.KG_BMI, w_lb);
        }

        ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
        ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);

        ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
    }

    private void saveHeight() {

        int val_cm = cm;

        Log.e("", "feet:" + feet + " inch:" + inche + " CM:" + val_cm);

        // All three height fields are written whatever the unit, so the ft and in keys hold the
        // last ft values (5 and 0 by default) even while cm is active; CM_FT_BMI and height_cm_ft
        // record which unit applies.
        ConstantData.bmiSharedPreference.putInt("height_in", inche);
        ConstantData.bmiSharedPreference.putInt("height_ft", feet);
        ConstantData.bmiSharedPreference.putInt("height_cm", cm);

        // String copies of the same ints go under the BMI-prefixed keys.
        ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, String.valueOf(cm));

        ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, String.valueOf(feet));
        ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, String.valueOf(inche));

        ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
        ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCm);
    }


    /**
     * Unit switches don't convert; each of these six helpers resets the newly chosen unit to a
     * fixed default equal to the field initializers.
     */
    void manageFeetToCm() {
        cm = 152;
    }

    void manageCmToFeet() {
        feet = 5;
        inche = 0;
    }

    void manageKgToLb() {
        lb = 132;
        oz = 0;
    }

    void manageTargetKgToTargetLb() {
        targetLb = 143;
        oz_target = 0;
    }

    void manageLbToKg() {
        kg = 60;
        weight_gram = 0;
    }

    void manageTargetLbToTargetKg() {
        targetKg = 65;
        weight_gram_target = 0;
    }

    /**
     * DIALOG METHOD FOR HEIGHT IN CM, SINGLE PICKER
     */
    private void openNumberPickerFor_CM() {
        // Builds a fresh view and dialog on every tap, and the listeners below close over this
        // view's picker and buttons.
        View view = getLayoutInflater().inflate(R.layout.dailog_single_number_picker, null);

        final NumberPicker NumberPicker_cm = view.findViewById(R.id.number_picker_cm);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        // height_cm was stored by saveHeight during onCreateView, so the picker starts from the
        // current cm value.
        int lastHeight_cm = ConstantData.bmiSharedPreference.getInt("height_cm");

        Log.e("lastHeight_cm==>", "" + lastHeight_cm);

        /* Default Value Manage */
        TextView textView = view.findViewById(R.id.tvDefault);
        textView.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.str_average) + "152");


        // The 30..300 cm range matches the limits of the plus and minus buttons.
        NumberPicker_cm.setWrapSelectorWheel(true);
        NumberPicker_cm.setMinValue(30);
        NumberPicker_cm.setMaxValue(300);
        NumberPicker_cm.setValue(0);
        NumberPicker_cm.setValue(lastHeight_cm);
        NumberPicker_cm.setFadingEdgeEnabled(true);
        NumberPicker_cm.setScrollerEnabled(true);
        NumberPicker_cm.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        // Scrolling writes straight into cm, which is why Cancel has to restore it.
        NumberPicker_cm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            cm = picker.getValue();

        });
        // OK stores only the cm keys and the unit flag instead of calling saveHeight.
        btnOk.setOnClickListener(v -> {
            binding.etHeight.setText(cm + "");
            ConstantData.bmiSharedPreference.putInt("height_cm", cm);

            ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCm);
            ConstantData.bmiSharedPreference.putString(ConstantData.CM_BMI, String.valueOf(cm));

            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            // Restores cm from the displayed text, which in cm mode is a plain integer such as
            // 152.
            cm = Integer.parseInt(binding.etHeight.getText().toString());
            dialog.dismiss();
        });

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        dialogBuilder.setTitle(R.string.str_height);
        dialogBuilder.setCancelable(true);
        // A back press or an outside tap runs the same restore as the Cancel button.
        dialogBuilder.setOnCancelListener(d -> btnCancel.callOnClick());
        dialog = dialogBuilder.create();

        dialog.show();
    }

    /**
     * DIALOG METHOD FOR ADD PURPOSE DOUBLE PICKER
     */
    private void openNumberPickerFor_FT_IN() {
        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);

        final NumberPicker num_ft = view.findViewById(R.id.number_picker_ft);
        final NumberPicker num_in = view.findViewById(R.id.number_picker_in);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        // Start values come from height_ft and height_in, which saveHeight stored.
        int val_feet = ConstantData.bmiSharedPreference.getInt("height_ft");
        // The feet range 1..10 matches the plus and minus limits for feet, and inches run 0..11
        // within one foot.
        num_ft.setMinValue(1);
        num_ft.setMaxValue(10);
        num_ft.setValue(val_feet);
        num_ft.setFadingEdgeEnabled(true);
        num_ft.setScrollerEnabled(true);
        num_ft.setWrapSelectorWheel(true);
        num_ft.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        // feet and inche change while the wheels scroll; OK keeps the new values, and the Cancel
        // button reads the old ones back from the text.
        num_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            feet = picker.getValue();

        });

        int val_in = ConstantData.bmiSharedPreference.getInt("height_in");
        /* Default Value Manage */
        TextView textView = view.findViewById(R.id.tvDefault);
        textView.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.str_average) + "5.0");

        num_in.setMinValue(0);
        num_in.setMaxValue(11);
        num_in.setValue(val_in);
        num_in.setFadingEdgeEnabled(true);
        num_in.setScrollerEnabled(true);
        num_in.setWrapSelectorWheel(true);
        num_in.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        num_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            inche = picker.getValue();

        });
        btn_ok.setOnClickListener(v -> {
            binding.etHeight.setText(feet + "." + inche);
            ConstantData.bmiSharedPreference.putInt("height_in", inche);
            ConstantData.bmiSharedPreference.putInt("height_ft", feet);

            ConstantData.bmiSharedPreference.putBoolean(ConstantData.CM_FT_BMI, isCm);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCm);
            ConstantData.bmiSharedPreference.putString(ConstantData.FT_BMI, String.valueOf(feet));
            ConstantData.bmiSharedPreference.putString(ConstantData.IN_BMI, String.valueOf(inche));
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(v -> {
            // The text before the dot restores feet and the text after it restores inches.
            String data = binding.etHeight.getText().toString();
            int dot = data.indexOf('.');

            // For "5.11" this gives feet 5 and inche 11; it needs a dot, which ft mode always
            // writes as feet + "." + inche.
            feet = Integer.parseInt(data.substring(0, dot));
            inche = Integer.parseInt(data.substring(dot + 1));

            dialog.dismiss();
        });

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        dialogBuilder.setTitle(R.string.str_height);
        dialogBuilder.setCancelable(true);
        dialog = dialogBuilder.create();

        dialog.show();
    }

    /**
     * DIALOG METHOD FOR ADD PURPOSE DOUBLE PICKER
     */
    private void openNumberPickerFor_Weight(String title) {
        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);

        // current_weight was stored in the unit isKg held at save time, and that unit selects the
        // picker range below. The left wheel gets the whole part by an int cast (60.5 becomes 60),
        // and getDecimalFromString supplies the value for the right wheel's 0..9 range.
        double val_Weight = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight", 0.0);

        int getDecimal = ConstantData.getDecimalFromString(val_Weight + "");

        // The double-picker layout's ft and in wheels serve here as the whole-number and tenths
        // wheels.
        final NumberPicker num_ft = view.findViewById(R.id.number_picker_ft);
        final NumberPicker num_in = view.findViewById(R.id.number_picker_in);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);


        num_in.setVisibility(View.VISIBLE);

        /* Default Value Manage */
        TextView textView = view.findViewById(R.id.tvDefault);
        textView.setVisibility(View.VISIBLE);

        if (isKg) {
            num_ft.setMinValue(10);
            num_ft.setMaxValue(300);
            num_ft.setValue((int) val_Weight);

            num_in.setMinValue(0);
            num_in.setMaxValue(9);
            num_in.setValue(getDecimal);

            textView.setText(getString(R.string.str_average) + "60.0");
        } else {
            num_ft.setMinValue(22);
            num_ft.setMaxValue(660);
            num_ft.setValue((int) val_Weight);

            num_in.setMinValue(0);
            num_in.setMaxValue(9);
            num_in.setValue(getDecimal);

            textView.setText(getString(R.string.str_average) + "132.0");
        }

        num_ft.setFadingEdgeEnabled(true);
        num_ft.setScrollerEnabled(true);
        num_ft.setWrapSelectorWheel(true);

        // Scrolling writes kg or lb, and weight_gram or oz, directly, choosing the fields by isKg.
        num_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                kg = picker.getValue();
            } else {
                lb = picker.getValue();
            }
        });

        num_in.setFadingEdgeEnabled(true);
        num_in.setScrollerEnabled(true);
        num_in.setWrapSelectorWheel(true);
        num_in.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        num_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_gram = picker.getValue();
            } else {
                oz = picker.getValue();
            }
        });
        // OK copies the fields into the text before saveWeight, so the text and the preferences
        // match.
        btn_ok.setOnClickListener(v -> {
            if (isKg) {
                binding.etKgVal.setText(kg + "." + weight_gram);
            } else {
                binding.etKgVal.setText(lb + "." + oz);
            }
            saveWeight();
            dialog.dismiss();
        });

        // Cancel rebuilds the fields from the displayed text, for example 132.4 gives lb 132 and
        // the tenths from getDecimalFromString; both branches parse the same way and differ only
        // in which fields they set.
        btn_cancel.setOnClickListener(v -> {
            if (isKg) {
                double data = Double.parseDouble(binding.etKgVal.getText().toString());
                int getDecimal1 = ConstantData.getDecimalFromString(data + "");

                kg = (int) data;
                weight_gram = getDecimal1;
            } else {
                double data = Double.parseDouble(binding.etKgVal.getText().toString());
                int getDecimal1 = ConstantData.getDecimalFromString(data + "");

                lb = (int) data;
                oz = getDecimal1;
            }
            dialog.dismiss();
        });


        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        // A back press or an outside tap restores the fields the same way as Cancel.
        dialogBuilder.setOnCancelListener(d -> btn_cancel.callOnClick());
        dialogBuilder.setTitle(title);
        dialog = dialogBuilder.create();

        dialog.show();
    }

    /**
     * DIALOG METHOD FOR ADD PURPOSE DOUBLE PICKER
     */
    private void openNumberPickerFor_TargetWeight(String title) {
        View view = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);

        // target_weight holds the unit isTargetKg had at save time, matching the range chosen
        // below.
        double getTargetValue = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight", 0.0);
        final NumberPicker num_ft = view.findViewById(R.id.number_picker_ft);
        final NumberPicker num_in = view.findViewById(R.id.number_picker_in);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        num_in.setVisibility(View.VISIBLE);

        /* Default Value Manage */
        TextView textView = view.findViewById(R.id.tvDefault);
        textView.setVisibility(View.VISIBLE);

        int getDecimal = ConstantData.getDecimalFromString(getTargetValue + "");

        if (isTargetKg) {
            num_ft.setMinValue(10);
            num_ft.setMaxValue(300);
            num_ft.setValue((int) getTargetValue);

            num_in.setMinValue(0);
            num_in.setMaxValue(9);
            num_in.setValue(getDecimal);

            textView.setText(getString(R.string.str_average) + "65.0");
        } else {
            num_ft.setMinValue(22);
            num_ft.setMaxValue(660);
            num_ft.setValue((int) getTargetValue);

            num_in.setMinValue(0);
            num_in.setMaxValue(9);
            num_in.setValue(getDecimal);

            textView.setText(getString(R.string.str_average) + "143.0");
        }

        num_ft.setFadingEdgeEnabled(true);
        num_ft.setScrollerEnabled(true);
        num_ft.setWrapSelectorWheel(true);

        num_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isTargetKg) {
                targetKg = picker.getValue();
            } else {
                targetLb = picker.getValue();
            }
        });

        num_in.setFadingEdgeEnabled(true);
        num_in.setScrollerEnabled(true);
        num_in.setWrapSelectorWheel(true);
        num_in.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        num_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isTargetKg) {
                weight_gram_target = picker.getValue();
            } else {
                oz_target = picker.getValue();
            }
        });
        // OK updates the text, then saveTargetWeight stores target_weight along with the
        // current-weight unit flags taken from isKg.
        btn_ok.setOnClickListener(v -> {
            if (isTargetKg) {
                binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
            } else {
                binding.etKgValTarget.setText(targetLb + "." + oz_target);
            }
            saveTargetWeight();
            dialog.dismiss();
        });

        // Restores targetKg and weight_gram_target, or targetLb and oz_target, from the displayed
        // target text, undoing any changes made while scrolling.
        btn_cancel.setOnClickListener(v -> {
            if (isTargetKg) {
                double data = Double.parseDouble(binding.etKgValTarget.getText().toString());
                int getDecimal1 = ConstantData.getDecimalFromString(data + "");

                targetKg = (int) data;
                weight_gram_target = getDecimal1;
            } else {
                double data = Double.parseDouble(binding.etKgValTarget.getText().toString());
                int getDecimal1 = ConstantData.getDecimalFromString(data + "");

                targetLb = (int) data;
                oz_target = getDecimal1;
            }
            dialog.dismiss();
        });


        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(title);
        dialog = dialogBuilder.create();

        dialog.show();
    }
}
