/*
 * Collects the user's height, current weight and target weight on an intro screen and stores them
 * through ConstantData.bmiSharedPreference. Each value is held in int fields: a whole part plus
 * one tenth digit (metric height uses cm alone). The values show as text in three non-focusable
 * fields and change through plus/minus buttons or number-picker dialogs opened by tapping a field.
 * Unit tabs flip isCm or isKg, reset the fields for the new unit, recolor the tabs and rewrite the
 * text. Plus/minus steps, unit switches and dialog OK buttons write preferences, and weights in
 * pounds are passed through AppConstant before being stored under kg keys.
 */
package com.lannera.mybodymass.bmicalculator.ui.intro.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.databinding.LayoutIntroThreeBinding;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

public class Introduction_Three_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView; every helper and listener reaches its views through it, so none of
     * them may run before onCreateView has assigned it.
     */
    LayoutIntroThreeBinding binding;

    /**
     * Factory that builds the fragment and puts the two values in its arguments bundle under the
     * keys "someInt" and "someTitle"; Android keeps the arguments bundle when it recreates a
     * fragment.
     */
    public static Introduction_Three_Fragment newInstance(int someInt, String someTitle) {
        Introduction_Three_Fragment introduction_Three_fragment = new Introduction_Three_Fragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        introduction_Three_fragment.setArguments(args);
        return introduction_Three_fragment;
    }

    /**
     * isCm chooses centimetres or feet.inches for height. isKg is a single flag shared by current
     * and target weight, so both weight rows always show the same unit.
     */
    private boolean isCm = true, isKg = true;
    /**
     * Starting values, which the manage* reset methods restore exactly: 152 cm, 5 ft 0 in, 60.0
     * kg, 65.0 kg target, 132.3 lb, 143.3 lb target. weight_gram, oz and their target twins are
     * the digit written after the point, so lb 132 with oz 3 shows as "132.3" and saves as 132.3.
     */
    private int
            cm = 152,
            feet = 5, inche = 0,
            lb = 132, targetLb = 143, oz = 3, oz_target = 3,
            kg = 60, targetKg = 65, weight_gram_target = 0, weight_gram = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutIntroThreeBinding.inflate(getLayoutInflater());

        // The fields take no focus, so no keyboard can edit them. Taps go to onClick, which opens
        // a picker, and the text stays in the "whole.tenth" or integer form that the cancel
        // handlers parse back.
        binding.etHeight.setFocusable(false);
        binding.etKgVal.setFocusable(false);
        binding.etKgValTarget.setFocusable(false);
        binding.etHeight.setOnClickListener(this);
        binding.etKgVal.setOnClickListener(this);
        binding.etKgValTarget.setOnClickListener(this);

        // The layout's initial text for these three fields must be a plain integer, because
        // Integer.parseInt throws NumberFormatException on text such as "60.0". This runs before
        // displayWeight rewrites the weight fields in "whole.tenth" form.
        cm = Integer.parseInt(binding.etHeight.getText().toString());
        kg = Integer.parseInt(binding.etKgVal.getText().toString());
        targetKg = Integer.parseInt(binding.etKgValTarget.getText().toString());

        // Order matters: first draw the text and tab colors for the active units, then save all
        // three values, then attach listeners. Saving here puts a full set in preferences even if
        // the user changes nothing, and the pickers later open at these stored values.
        displayWeight();
        displayWeightTarget();
        changeWeight();
        changeWeightTarget();

        saveHeight();
        saveWeight();
        saveTargetWeight();
        manageClicks();
        return binding.getRoot();
    }

    /**
     * Dispatches by view id. Height opens the cm picker or the feet/inch picker, depending on
     * isCm. Each weight field opens its own picker with a localized title. The target test is a
     * separate if, but the ids differ, so only one branch matches a tap.
     */
    public void onClick(View v) {
        int id = v.getId();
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

    private void manageClicks() {
        manageClicksForHeight();
        manageClicksForWeight();
        manageClicksForTargetWeight();
    }

    /**
     * Rebuilds the target text from the pair for the active unit and sets its unit label. For
     * example, targetKg 65 with weight_gram_target 0 gives "65.0", and targetLb 143 with oz_target
     * 3 gives "143.3".
     */
    private void displayWeightTarget() {
        if (isKg) {
            binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
            binding.tvLbValueTarget.setText(getResources().getString(R.string.str_kg));
        } else {
            binding.etKgValTarget.setText(targetLb + "." + oz_target);
            binding.tvLbValueTarget.setText(getResources().getString(R.string.str_lb));
        }
    }

    /**
     * Same as displayWeightTarget for the current weight row: kg 60 with weight_gram 0 gives
     * "60.0", and lb 132 with oz 3 gives "132.3".
     */
    private void displayWeight() {
        if (isKg) {
            binding.etKgVal.setText(kg + "." + weight_gram);
            binding.tvKgValue.setText(getResources().getString(R.string.str_kg));
        } else {
            binding.etKgVal.setText(lb + "." + oz);
            binding.tvKgValue.setText(getResources().getString(R.string.str_lb));
        }
    }

    /**
     * Shows the active unit tab in white and the other in light gray. The target tabs read the
     * same isKg flag as the current-weight tabs, so the two rows always highlight the same unit.
     */
    private void changeWeightTarget() {
        if (isKg) {

            binding.tvKgTarget.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.tvLbTarget.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        } else {

            binding.tvKgTarget.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            binding.tvLbTarget.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    private void changeWeight() {
        if (isKg) {

            binding.tvKg.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.tvLb.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        } else {
            binding.tvKg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            binding.tvLb.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * The target row's unit tabs repeat the current-weight tab handlers exactly, because the unit
     * is shared: a switch from either row resets, saves, recolors and redraws both weights.
     */
    private void manageClicksForTargetWeight() {
        binding.tvKgTarget.setOnClickListener(view -> {
            if (!isKg) {
                isKg = true;
                // Reset before saving, so the stored kg values come from the numbers of the new
                // unit rather than from stale fields of the old one. Recolor and redraw come last,
                // once the fields hold their final values.
                manageLbToKg();
                manageTargetLbToTargetKg();
                saveWeight();
                saveTargetWeight();
                changeWeight();
                changeWeightTarget();
                displayWeight();
                displayWeightTarget();
            }
        });
        binding.tvLbTarget.setOnClickListener(view -> {
            if (isKg) {
                isKg = false;
                manageKgToLb();
                manageTargetKgToTargetLb();
                saveWeight();
                saveTargetWeight();
                changeWeight();
                changeWeightTarget();
                displayWeight();
                displayWeightTarget();
            }
        });
        // Plus and minus move only the whole part, by one, and keep the tenth digit. The bounds
        // are 10–316 kg and 22–699 lb, the same as the picker ranges. A tap at a bound changes
        // nothing and saves nothing.
        binding.llPlusWeightTarget.setOnClickListener((View view) -> {
            if (isKg) {
                if (targetKg < 316) {
                    targetKg += 1;
                    binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
                    saveTargetWeight();
                }
            } else {
                if (targetLb < 699) {
                    targetLb += 1;
                    binding.etKgValTarget.setText(targetLb + "." + oz_target);
                    saveTargetWeight();
                }
            }
        });
        binding.llMinusWeightTarget.setOnClickListener((View view) -> {
            if (isKg) {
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

    /**
     * Tabs and step buttons for the current weight. They mirror manageClicksForTargetWeight and
     * write through saveWeight.
     */
    private void manageClicksForWeight() {
        binding.tvKg.setOnClickListener((View view) -> {
            if (!isKg) {
                isKg = true;
                manageLbToKg();
                manageTargetLbToTargetKg();
                saveWeight();
                saveTargetWeight();
                changeWeight();
                changeWeightTarget();
                displayWeight();
                displayWeightTarget();
            }
        });
        binding.tvLb.setOnClickListener((View view) -> {
            if (isKg) {
                isKg = false;
                manageKgToLb();
                manageTargetKgToTargetLb();
                saveWeight();
                saveTargetWeight();
                changeWeight();
                changeWeightTarget();
                displayWeight();
                displayWeightTarget();
            }
        });
        // Example: at kg 315 with weight_gram 5, plus gives "316.5" and saves 316.5; a second plus
        // is ignored because kg is no longer below 316.
        binding.llPlusWeight.setOnClickListener((View view) -> {
            if (isKg) {
                if (kg < 316) {
                    kg += 1;
                    binding.etKgVal.setText(kg + "." + weight_gram);
                    saveWeight();
                }
            } else {
                if (lb < 699) {
                    lb += 1;
                    binding.etKgVal.setText(lb + "." + oz);
                    saveWeight();
                }
            }
        });
        binding.llMinusWeight.setOnClickListener((View view) -> {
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

    /**
     * Height tabs recolor themselves, reset the fields of the new unit, flip isCm, then redraw and
     * save. The text is written after the flag flips, so saveHeight records the new unit.
     */
    private void manageClicksForHeight() {
        binding.tvFt.setOnClickListener((View view) -> {
            if (isCm) {
                binding.txtCm.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
                binding.tvFt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                // Runs before isCm is cleared. The feet field becomes 5 and the inch field 0, so
                // the field shows "5.0" whatever cm held.
                manageCmToFeet();
                isCm = false;
                binding.etHeight.setText(feet + "." + inche);
                binding.tvCmValue.setText(getResources().getString(R.string.str_ft));
                saveHeight();
            }
        });
        binding.txtCm.setOnClickListener((View view) -> {
            if (!isCm) {
                binding.txtCm.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                binding.tvFt.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
                manageFeetToCm();
                isCm = true;
                binding.etHeight.setText("" + cm);
                binding.tvCmValue.setText(getResources().getString(R.string.str_cm));
                saveHeight();
            }
        });
        binding.llPlus.setOnClickListener((View view) -> {
            if (isCm) {
                // Plus stops at 300; minus stops at 30.
                if (cm < 300) {
                    cm = cm + 1;
                    binding.etHeight.setText("" + cm);
                    saveHeight();
                }
            } else {
                // In feet mode only the feet count moves, within 1 to 10, and inche stays as it
                // is; for example, "5.7" plus gives "6.7".
                if (feet < 10) {
                    feet = feet + 1;
                    binding.etHeight.setText(feet + "." + inche);
                    saveHeight();
                }
            }
        });
        binding.llMinus.setOnClickListener((View view) -> {
            if (isCm) {
                if (cm > 30) {
                    cm = cm - 1;
                    binding.etHeight.setText("" + cm);
                    saveHeight();
                }
            } else {
                if (feet > 1) {
                    feet = feet - 1;
                    binding.etHeight.setText(feet + "." + inche);
                    saveHeight();
                }
            }
        });
    }

    private void saveTargetWeight() {
        // The kg pair is parsed even in pound mode, where only the lb branch's value is stored. In
        // kg mode, targetKg 65 and weight_gram_target 0 parse to 65.0.
        double kg = Double.parseDouble(targetKg + "." + weight_gram_target);
        Log.e("", " kg:" + kg);
        if (isKg) {
            ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight_kg", kg);
        } else {
            // Pound mode parses "143.3" to 143.3 and passes it through
            // AppConstant.Companion.getWeightInKgFromLbRoundOff. The result goes under the same
            // "target_weight_kg" key that kg mode uses.
            double lb_val = Double.parseDouble(targetLb + "." + oz_target);
            double lb_dbl = AppConstant.Companion.getWeightInKgFromLbRoundOff(requireActivity(), lb_val);
            Log.e("", "lb:" + lb_val);
            ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight_kg", lb_dbl);
        }
        // The unit flag goes to "weight_kg_lb" from both save methods, since one flag governs both
        // weights.
        ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
    }

    private void saveWeight() {
        // Builds the number from text, "kg.weight_gram", so the second field acts as a single
        // tenth digit: 60 and 5 become 60.5.
        double kg_val = Double.parseDouble(kg + "." + weight_gram);
        Log.e("", " kg:" + kg_val);
        if (isKg) {
            // The same value goes to both "weight_kg" and "current_weight_kg". The weight picker
            // opens at "current_weight_kg".
            ConstantData.bmiSharedPreference.putDouble_to_Long("weight_kg", kg_val);
            ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight_kg", kg_val);
        } else {
            double lb_val = Double.parseDouble(lb + "." + oz);
            // Pound mode converts through AppConstant before storing, so both keys receive the
            // converted figure rather than the pound reading.
            double lb_dbl = AppConstant.Companion.getWeightInKgFromLbRoundOff(requireActivity(), lb_val);
            Log.e("", " lb_dbl:" + lb_dbl);
            ConstantData.bmiSharedPreference.putDouble_to_Long("weight_kg", lb_dbl);
            ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight_kg", lb_dbl);
        }
        ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
    }

    /**
     * Writes cm, feet and inches on every call, whatever the active unit. The inactive unit's
     * numbers are whatever was last reset or picked, and "height_cm_ft" tells readers which set
     * applies.
     */
    private void saveHeight() {
        int cm_val = cm;
        Log.e("", "feet:" + feet + " inch:" + inche + " CM:" + cm_val);
        ConstantData.bmiSharedPreference.putInt("height_in", inche);
        ConstantData.bmiSharedPreference.putInt("height_ft", feet);
        ConstantData.bmiSharedPreference.putInt("height_cm", cm_val);
        ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCm);

    }

    // Unit switches reset to fixed default values rather than converting
    void manageFeetToCm() {
        cm = 152;
    }

    void manageCmToFeet() {
        feet = 5;
        inche = 0;
    }

    /**
     * lb 132 with oz 3 displays as "132.3", the same figure the weight picker shows as the pound
     * average.
     */
    void manageKgToLb() {
        lb = 132;
        oz = 3;
    }

    void manageTargetKgToTargetLb() {
        targetLb = 143;
        oz_target = 3;
    }

    void manageLbToKg() {
        kg = 60;
        weight_gram = 0;
    }

    /**
     * Gives "65.0" on display, matching the kg average shown in the target picker.
     */
    void manageTargetLbToTargetKg() {
        targetKg = 65;
        weight_gram_target = 0;
    }

    /**
     * Holds only the most recent picker dialog. Every OK and cancel lambda dismisses through this
     * field, so each relies on its own dialog being the last one opened.
     */
    private AlertDialog dialog;

    /**
     * The wheel opens at the stored "height_cm". Each wheel move writes cm at once, so OK only
     * copies cm to the field and preferences. Cancel restores cm by parsing the field, which holds
     * an integer string in cm mode.
     */
    private void openNumberPickerFor_CM() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dailog_single_number_picker, null);
        NumberPicker np_cm = dialogView.findViewById(R.id.number_picker_cm);
        Button btn_praceed = dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);

        int lastHeight_cm = ConstantData.bmiSharedPreference.getInt("height_cm");
        Log.e("lastHeight_cm==>", "" + lastHeight_cm);

        TextView txt_default = dialogView.findViewById(R.id.tvDefault);
        txt_default.setVisibility(View.VISIBLE);
        txt_default.setText(getString(R.string.str_average) +"152");

        np_cm.setWrapSelectorWheel(true);
        // The wheel spans 61 to 301 cm, while the plus and minus buttons step within 30 to 300.
        np_cm.setMinValue(61);
        np_cm.setMaxValue(301);
        np_cm.setValue(0);
        np_cm.setValue(lastHeight_cm);
        np_cm.setFadingEdgeEnabled(true);
        np_cm.setScrollerEnabled(true);
        np_cm.setOnClickListener(view -> {
            Log.d("Height", "Click on current value");
        });

        np_cm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            cm = picker.getValue();
        });
        // OK writes only "height_cm" and the unit flag, not through saveHeight, so the stored feet
        // and inches stay as they were.
        btn_praceed.setOnClickListener(view -> {
            binding.etHeight.setText("" + cm);
            ConstantData.bmiSharedPreference.putInt("height_cm", cm);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCm);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view -> {
            cm = Integer.parseInt(binding.etHeight.getText().toString());
            dialog.dismiss();
        });


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle(R.string.str_height);
        alertDialogBuilder.setCancelable(true);
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    /**
     * Two wheels: feet from 2 to 9 and inches from 0 to 9, each opening at its stored value. Like
     * the cm wheel, they write feet and inche on every move, so cancel must undo those writes.
     */
    private void openNumberPickerFor_FT_IN() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);
        NumberPicker np_ft = dialogView.findViewById(R.id.number_picker_ft);
        NumberPicker np_in = dialogView.findViewById(R.id.number_picker_in);
        Button btn_praceed = dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);

        int lastHeight_feet = ConstantData.bmiSharedPreference.getInt("height_ft");

        np_ft.setMinValue(2);
        np_ft.setMaxValue(9);
        np_ft.setValue(lastHeight_feet);
        np_ft.setFadingEdgeEnabled(true);
        np_ft.setScrollerEnabled(true);
        np_ft.setWrapSelectorWheel(true);
        np_ft.setOnClickListener(view -> {
            Log.d("Height", "Click on current value");
        });

        np_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            feet = picker.getValue();
        });


        int lastHeight_inche = ConstantData.bmiSharedPreference.getInt("height_in");

        TextView txt_default = dialogView.findViewById(R.id.tvDefault);
        txt_default.setVisibility(View.VISIBLE);
        txt_default.setText(getString(R.string.str_average) +"5.0");

        np_in.setMinValue(0);
        np_in.setMaxValue(9);
        np_in.setValue(lastHeight_inche);
        np_in.setFadingEdgeEnabled(true);
        np_in.setScrollerEnabled(true);
        np_in.setWrapSelectorWheel(true);
        np_in.setOnClickListener(view -> {
            Log.d("Height", "Click on current value");
        });

        np_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            inche = picker.getValue();
        });

        btn_praceed.setOnClickListener(view -> {
            binding.etHeight.setText(feet + "." + inche);
            ConstantData.bmiSharedPreference.putInt("height_in", inche);
            ConstantData.bmiSharedPreference.putInt("height_ft", feet);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCm);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener((View view) -> {
            // Restore feet and inches from the displayed "ft.in" text
            double ftValue = Double.parseDouble(binding.etHeight.getText().toString());
            // Example: the text "5.7" parses to 5.7. The cast gives 5 feet, and the inch count is
            // the int cast of what ConstantData.getDecimalFromString returns for "5.7".
            int inValue = (int) ConstantData.getDecimalFromString(String.valueOf(ftValue));
            feet = (int) ftValue;
            inche = (int) inValue;
            dialog.dismiss();
        });


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle(R.string.str_height);
        alertDialogBuilder.setCancelable(true);
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    /**
     * Reuses the feet/inch layout, with its wheels as whole part and tenth digit. The wheels open
     * at the stored "current_weight_kg", with 60 passed as the fallback. In pound mode the stored
     * figure is first converted through AppConstant, then split into whole and tenth.
     */
    private void openNumberPickerFor_Weight(String title) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);
        double lastWeight_Kg = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight_kg", Double.parseDouble(String.valueOf(60)));
        int lastWeight_gram = (int) ConstantData.getDecimalFromString(String.valueOf(lastWeight_Kg));
        NumberPicker np_weight = dialogView.findViewById(R.id.number_picker_ft);
        NumberPicker np_weight_gram = dialogView.findViewById(R.id.number_picker_in);
        Button btn_praceed = dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        np_weight_gram.setVisibility(View.VISIBLE);
        TextView txt_default = dialogView.findViewById(R.id.tvDefault);
        txt_default.setVisibility(View.VISIBLE);
        if (isKg) {
            np_weight.setMinValue(10);
            np_weight.setMaxValue(316);
            // Kg mode opens the whole wheel at the cast of the stored value; for example, 60.5
            // puts the whole wheel at 60 and the tenth wheel at lastWeight_gram.
            np_weight.setValue((int) lastWeight_Kg);

            np_weight_gram.setMinValue(0);
            np_weight_gram.setMaxValue(9);
            np_weight_gram.setValue(lastWeight_gram);
            txt_default.setText(getString(R.string.str_average) +"60.0");
        } else {
            double kg_to_lb_dbl_value = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), Double.parseDouble(String.valueOf(lastWeight_Kg)));
            int kg_to_lb_grm_value = (int) ConstantData.getDecimalFromString(String.valueOf(kg_to_lb_dbl_value));
            np_weight.setMinValue(22);
            np_weight.setMaxValue(699);
            np_weight.setValue((int) kg_to_lb_dbl_value);

            np_weight_gram.setMinValue(0);
            np_weight_gram.setMaxValue(9);
            np_weight_gram.setValue((int) kg_to_lb_grm_value);
            txt_default.setText(getString(R.string.str_average) +"132.3");
        }
        np_weight.setFadingEdgeEnabled(true);
        np_weight.setScrollerEnabled(true);
        np_weight.setWrapSelectorWheel(true);

        // Each whole-wheel move writes kg or lb, chosen by isKg when the move happens, so the
        // field matches the unit the picker was opened in.
        np_weight.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                kg = picker.getValue();
            } else {
                lb = picker.getValue();
            }
        });
        np_weight_gram.setFadingEdgeEnabled(true);
        np_weight_gram.setScrollerEnabled(true);
        np_weight_gram.setWrapSelectorWheel(true);
        np_weight_gram.setOnClickListener(view -> {
            Log.d("Height", "Click on current value");
        });

        np_weight_gram.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_gram = picker.getValue();
            } else {
                oz = picker.getValue();
            }
        });


        // OK redraws the field from the pair for the active unit, then saveWeight stores it,
        // converting pounds through AppConstant first.
        btn_praceed.setOnClickListener((View view) -> {
            if (isKg) {
                binding.etKgVal.setText(kg + "." + weight_gram);
            } else {
                binding.etKgVal.setText(lb + "." + oz);
            }
            saveWeight();
            dialog.dismiss();
        });
        // Cancel undoes the live wheel writes by parsing the displayed text. For example, "132.3"
        // gives lb 132, and oz is the int cast of what ConstantData.getDecimalFromString returns.
        // The two branches parse the same way and differ only in which pair they fill.
        btn_cancel.setOnClickListener((View view) -> {
            if (isKg) {
                double ftValue = Double.parseDouble(binding.etKgVal.getText().toString());
                int inValue = (int) ConstantData.getDecimalFromString(String.valueOf(ftValue));
                kg = (int) ftValue;
                weight_gram = (int) inValue;
            } else {
                double ftValue = Double.parseDouble(binding.etKgVal.getText().toString());
                int inValue = (int) ConstantData.getDecimalFromString(String.valueOf(ftValue));
                lb = (int) ftValue;
                oz = (int) inValue;
            }

            dialog.dismiss();
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(title);
        dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Mirrors openNumberPickerFor_Weight for "target_weight_kg". The wheels write the target
     * fields, OK stores through saveTargetWeight, and cancel reparses the target field.
     */
    private void openNumberPickerFor_TargetWeight(String title) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);
        double targetWeight_seek = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight_kg", Double.parseDouble(String.valueOf(60)));
        NumberPicker np_target_weight = dialogView.findViewById(R.id.number_picker_ft);
        NumberPicker np_target_weight_gram = dialogView.findViewById(R.id.number_picker_in);
        Button btn_praceed = dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);

        np_target_weight_gram.setVisibility(View.VISIBLE);
        TextView txt_default = dialogView.findViewById(R.id.tvDefault);
        txt_default.setVisibility(View.VISIBLE);
        // The tenth digit is taken from the stored value before branching. Only kg mode uses it;
        // pound mode works out its own digit from the converted figure.
        int targetWeight_gram = (int) ConstantData.getDecimalFromString(String.valueOf(targetWeight_seek));
        if (isKg) {
            np_target_weight.setMinValue(10);
            np_target_weight.setMaxValue(316);
            np_target_weight.setValue((int) targetWeight_seek);

            np_target_weight_gram.setMinValue(0);
            np_target_weight_gram.setMaxValue(9);
            np_target_weight_gram.setValue(targetWeight_gram);
            txt_default.setText(getString(R.string.str_average) +"65.0");
        } else {
            double targetWeight_lb_dbl = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), Double.parseDouble(String.valueOf(targetWeight_seek)));
            int targetWeight_lb_grm = (int) ConstantData.getDecimalFromString(String.valueOf(targetWeight_lb_dbl));

            np_target_weight.setMinValue(22);
            np_target_weight.setMaxValue(699);
            np_target_weight.setValue((int) targetWeight_lb_dbl);

            np_target_weight_gram.setMinValue(0);
            np_target_weight_gram.setMaxValue(9);
            np_target_weight_gram.setValue((int) targetWeight_lb_grm);
            txt_default.setText(getString(R.string.str_average) +"143.3");
        }
        np_target_weight.setFadingEdgeEnabled(true);
        np_target_weight.setScrollerEnabled(true);
        np_target_weight.setWrapSelectorWheel(true);

        np_target_weight.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                targetKg = picker.getValue();
            } else {
                targetLb = picker.getValue();
            }
        });
        np_target_weight_gram.setFadingEdgeEnabled(true);
        np_target_weight_gram.setScrollerEnabled(true);
        np_target_weight_gram.setWrapSelectorWheel(true);
        np_target_weight_gram.setOnClickListener(view -> {
            Log.d("Height", "Click on current value");
        });

        np_target_weight_gram.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_gram_target = picker.getValue();
            } else {
                oz_target = picker.getValue();
            }
        });

        // OK redraws the target field and saves it. saveTargetWeight also rewrites the shared unit
        // flag.
        btn_praceed.setOnClickListener((View view) -> {
            if (isKg) {
                binding.etKgValTarget.setText(targetKg + "." + weight_gram_target);
            } else {
                binding.etKgValTarget.setText(targetLb + "." + oz_target);
            }
            saveTargetWeight();
            dialog.dismiss();
        });
        // Cancel restores targetKg and weight_gram_target, or targetLb and oz_target, from the
        // displayed text, undoing the live wheel writes; for example, "65.0" restores targetKg 65.
        btn_cancel.setOnClickListener((View view) -> {
            if (isKg) {
                double ftValue = Double.parseDouble(binding.etKgValTarget.getText().toString());
                int inValue = (int) ConstantData.getDecimalFromString(String.valueOf(ftValue));

                targetKg = (int) ftValue;
                weight_gram_target = (int) inValue;
            } else {
                double ftValue = Double.parseDouble(binding.etKgValTarget.getText().toString());
                int inValue = (int) ConstantData.getDecimalFromString(String.valueOf(ftValue));

                targetLb = (int) ftValue;
                oz_target = (int) inValue;
            }

            dialog.dismiss();
        });


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(title);
        dialog = alertDialogBuilder.create();
        dialog.show();

    }
}
