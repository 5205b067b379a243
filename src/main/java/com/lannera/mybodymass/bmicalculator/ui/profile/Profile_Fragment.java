/*
 * Shows and edits the user's profile (gender, birthdate, height and target weight) plus a current
 * weight that is only displayed, all held in the BMI_SharedPreference kept in ConstantData.
 * onCreate creates that store, onCreateView binds views and loads gender, birthdate and current
 * weight, and onResume reloads height, target weight and both unit flags each time the screen
 * returns. onClick sends each tap to a unit switch, a gender toggle or a picker dialog. The picker
 * listeners write into the height and weight fields at once, OK saves them and Cancel reloads them
 * from the text on screen. Target weight is stored in kilograms under target_weight_kg whatever
 * unit is shown.
 */
package com.lannera.mybodymass.bmicalculator.ui.profile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

/**
 * The fragment is its own click listener, so a single onClick serves the unit labels, both gender
 * boxes, the birthdate row and the two editable fields.
 */
@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class Profile_Fragment extends Fragment implements View.OnClickListener {


    private LinearLayoutCompat ll_birthdate, llMale, llFeMale;
    private TextView edt_birthdate, txt_cm, tv_ft, txt_kg, tv_lb,
            edt_current_weight, txt_current_weight_lbl;
    private EditText edt_target_weight, edt_user_height;
    private boolean isMale;
    // True shows height in centimetres, false as feet and inches; it mirrors the height_cm_ft
    // preference loaded in onResume.
    private boolean isCM;
    // Starts true, so the first displayCurrentWeight call in onCreateView shows kilograms until
    // onResume loads the saved weight_kg_lb flag.
    private boolean isKg = true;
    private MainActivity mainActivity;
    // Reused for every birthdate pick; the listener sets only year, month and day, so the time of
    // day stays whatever it was when the fragment was created.
    private Calendar calendar = Calendar.getInstance();
    // Day, month, year order matches the split("/") parsing, which reads parts[0] as day, parts[1]
    // as month and parts[2] as year.
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
    private String b_Day, b_Year, b_Month;
    private String dateOfBirth;
    // todayDate is set in onResume and the date listener subtracts birthDate from it to get the
    // age difference.
    private Date birthDate, todayDate;
    // Caps the year the birthdate picker allows; see setDateTimeField.
    private int maxYear = 2021;
    private int year;

    // Both height forms are kept so a unit switch can convert from the other; only the form
    // matching isCM is shown.
    private int heightFeet, heightInch, heightCm;
    private double currentWeight;
    // Holds the picker that was opened last; every OK and Cancel lambda dismisses through this
    // field, not through its own dialog.
    private AlertDialog dialog;
    // Whole kilograms and the tenths digit (a 0 to 9 picker) of the target weight in kg mode; lb
    // and oz below play the same roles in pound mode.
    private int weight_gram = 0;
    private int weight_kilo = 60;
    // 132 and 3 join to 132.3, the same figure the pound picker shows as its average.
    private int lb = 132;
    private int oz = 3;

    public Profile_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later preference read and write in this class goes through this static store, so
        // it has to exist before onCreateView runs, which the fragment lifecycle ensures.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        // banner_admob reads this flag to decide whether to hide the ad container.
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means the host activity has to be MainActivity, or it throws
        // ClassCastException; onCreateView uses it to set the header title.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        mainActivity.setHeaderView(getString(R.string.user_profile_title));

        edt_birthdate = rootView.findViewById(R.id.edt_birthdate);
        ll_birthdate = rootView.findViewById(R.id.ll_birthdate);
        edt_user_height = rootView.findViewById(R.id.edt_user_height);
        edt_target_weight = rootView.findViewById(R.id.edt_user_target_weight);
        edt_current_weight = rootView.findViewById(R.id.edt_current_weight);
        txt_current_weight_lbl = rootView.findViewById(R.id.txt_current_weight_lbl);
        llMale = rootView.findViewById(R.id.llMale);
        llFeMale = rootView.findViewById(R.id.llFeMale);

        txt_cm = rootView.findViewById(R.id.txt_cm);
        tv_ft = rootView.findViewById(R.id.tv_ft);

        txt_kg = rootView.findViewById(R.id.txt_kg);
        tv_lb = rootView.findViewById(R.id.tv_lb);

        txt_cm.setOnClickListener(this);
        tv_ft.setOnClickListener(this);
        txt_kg.setOnClickListener(this);
        tv_lb.setOnClickListener(this);

        llMale.setOnClickListener(this);
        llFeMale.setOnClickListener(this);
        ll_birthdate.setOnClickListener(this);
        edt_user_height.setOnClickListener(this);
        edt_target_weight.setOnClickListener(this);

        // True selects the male box: the selected box gets the primary border and the other the
        // gray one.
        isMale = ConstantData.bmiSharedPreference.getBoolean("gender");

        if (isMale) {
            llMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_primary));
            llFeMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_gray));
        } else {
            llMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_gray));
            llFeMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_primary));
        }


        //userBirthdate
        String userBirthdate = ConstantData.bmiSharedPreference.getString("birthdate");
        edt_birthdate.setText(userBirthdate);

        // An empty value skips parsing; for example "15/08/1990" gives b_Day "15", b_Month "08"
        // and b_Year "1990", which setDateTimeField later feeds to the date picker.
        if (!TextUtils.isEmpty(userBirthdate)) {
            Log.e("userBirthdate", ":::" + userBirthdate);
            String[] parts = userBirthdate.split("/");
            b_Day = parts[0];
            b_Month = parts[1];
            b_Year = parts[2];
        }


        // The stored value is in kilograms, with 60 as the fallback.
        currentWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight_kg", Double.parseDouble(String.valueOf(60)));
        // isKg still holds its field default here, so this first call shows kilograms; onResume
        // calls it again once the real unit flag is loaded.
        displayCurrentWeight();

        setHasOptionsMenu(false);
        // Depends on adRemoveFlag having been read in onCreate.
        banner_admob(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so values saved elsewhere show up when the user comes back.
        heightCm = ConstantData.bmiSharedPreference.getInt("height_cm");
        heightFeet = ConstantData.bmiSharedPreference.getInt("height_ft");
        heightInch = ConstantData.bmiSharedPreference.getInt("height_in");
        double targetWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight_kg", Double.parseDouble(String.valueOf(60)));

        isCM = ConstantData.bmiSharedPreference.getBoolean("height_cm_ft");
        if (isCM) {
            txt_cm.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tv_ft.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            edt_user_height.setVisibility(View.VISIBLE);
            edt_user_height.setText("" + heightCm);
        } else {
            txt_cm.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            tv_ft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            edt_user_height.setVisibility(View.VISIBLE);

            // This is a feet and inches pair, not a decimal: 5 feet 11 inches shows as "5.11", and
            // the feet picker's Cancel splits it back on the dot.
            edt_user_height.setText(heightFeet + "." + heightInch);
        }

        isKg = ConstantData.bmiSharedPreference.getBoolean("weight_kg_lb");

        if (isKg) {
            tv_lb.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            txt_kg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            isKg = true;
            // Locale.US keeps a dot as the decimal mark, so later Double.parseDouble calls on this
            // field can read it back.
            edt_target_weight.setText("" + String.format(Locale.US, "%.1f", targetWeight));
            weight_kilo = (int) targetWeight;
            weight_gram = ConstantData.getDecimalFromString(String.valueOf(targetWeight));
        } else {
            txt_kg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            tv_lb.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            isKg = false;
            // Only the displayed value is converted; the preference stays in kilograms.
            double targetLbs = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), targetWeight);
            edt_target_weight.setText("" + String.format(Locale.US, "%.1f", targetLbs));

            lb = (int) targetLbs;
            oz = ConstantData.getDecimalFromString(String.valueOf(targetLbs));
        }
        // Called again now that isKg holds the saved flag, so the label and number match the
        // chosen unit.
        displayCurrentWeight();
        // Captured here because the birthdate listener needs a reference time for its age
        // difference.
        todayDate = Calendar.getInstance().getTime();
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(todayDate);
        Log.e("currentDate", ":::" + currentDate);

    }

    @SuppressLint("SetTextI18n")
    private void displayCurrentWeight() {
        // Reads the kilogram value from the store each time instead of the text field, so repeated
        // unit switches never convert an already converted number.
        currentWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight_kg", Double.parseDouble(String.valueOf(60)));

        edt_current_weight.setText("" + String.format("%.1f", currentWeight));

        // For example a stored 60.0 shows as 60.0 with the kg label in kg mode, and as the
        // converter's pound value with the lb label in pound mode.
        if (isKg) {
            txt_current_weight_lbl.setText(R.string.str_kg);
        } else {
            double currentLbs = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), currentWeight);
            edt_current_weight.setText("" + String.format("%.1f", currentLbs));
            txt_current_weight_lbl.setText(R.string.str_lb);
        }
    }

    @Override
    public void onClick(View v) {

        // The switch needs constant resource ids, hence the NonConstantResourceId suppression on
        // the class.
        switch (v.getId()) {

            case R.id.ll_birthdate:
                setDateTimeField();
                break;

            case R.id.llMale:
                // Acts only when the choice changes, so tapping the box that is already selected
                // writes nothing.
                if (!isMale) {
                    isMale = true;
                    llMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_primary));
                    llFeMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_gray));
                    ConstantData.bmiSharedPreference.putBoolean("gender", isMale);
                }
                break;

            case R.id.llFeMale:
                if (isMale) {
                    isMale = false;
                    llMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_gray));
                    llFeMale.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_primary));
                    ConstantData.bmiSharedPreference.putBoolean("gender", isMale);
                }
                break;

            case R.id.edt_user_height:
                // The picker opened depends on the unit currently selected.
                if (isCM) {
                    // number picker dialog for cm
                    openNumberPickerFor_CM();
                } else {
                    // number picker dialog for feet & inches.
                    openNumberPickerFor_FT_IN();
                }
                break;

            case R.id.edt_user_target_weight:
                openNumberPickerFor_TargetWeight();
                break;


            case R.id.txt_cm:
                if (!isCM) {
                    isCM = true;

                    txt_cm.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    tv_ft.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));

                    // Converts from heightFeet and heightInch as loaded in onResume or last set by
                    // the feet picker; only height_cm is written here, the feet and inch
                    // preferences stay as they were.
                    manageFeetToCm();

                    edt_user_height.setText("" + heightCm);

                    ConstantData.bmiSharedPreference.putInt("height_cm", heightCm);
                    ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCM);
                }
                break;

            case R.id.tv_ft:
                if (isCM) {
                    isCM = false;

                    txt_cm.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
                    tv_ft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                    // Only height_ft and height_in are rewritten here; height_cm keeps its last
                    // stored value.
                    manageCmToFeet();

                    edt_user_height.setText(heightFeet + "." + heightInch);

                    ConstantData.bmiSharedPreference.putInt("height_in", heightInch);
                    ConstantData.bmiSharedPreference.putInt("height_ft", heightFeet);
                    ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCM);


                }
                break;


            case R.id.txt_kg:
                if (!isKg) {
                    isKg = true;

                    txt_kg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    tv_lb.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));

                    // The field still shows pounds at this point; manageKgFromLb reads that text
                    // and returns kilograms, which is what gets stored.
                    double targetWeight = manageKgFromLb();
                    ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight_kg", targetWeight);

                    displayCurrentWeight();
                }
                break;

            case R.id.tv_lb:
                if (isKg) {
                    isKg = false;

                    txt_kg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
                    tv_lb.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                    // The field still shows kilograms here; manageLbFromKg switches the display to
                    // pounds and returns the original kilogram value for storage.
                    double targetWeight = manageLbFromKg();
                    ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight_kg", targetWeight);

                    // Must follow the isKg change so the current weight switches to the new unit
                    // and label.
                    displayCurrentWeight();
                }
                break;

        }
    }

    double manageLbFromKg() {
        // Expects the field to hold a kilogram number with a dot decimal mark; a value that does
        // not parse throws NumberFormatException out of onClick.
        double weight = Double.parseDouble(edt_target_weight.getText().toString());
        double targetLbs = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), weight);

        // lb and oz are refreshed so the target weight picker opens at the converted pound value.
        lb = (int) targetLbs;
        oz = ConstantData.getDecimalFromString(String.valueOf(targetLbs));

        edt_target_weight.setText("" + String.format(Locale.US, "%.1f", targetLbs));
        // Returns the kilogram input, not the pound result, so the caller keeps storing kilograms.
        return weight;
    }

    double manageKgFromLb() {
        double weightLbs = Double.parseDouble(edt_target_weight.getText().toString());
        double targetKg = AppConstant.Companion.getWeightInKgFromLbRoundOff(requireContext(), weightLbs);

        // The kilogram result is shown as Java prints the double, without the one decimal format
        // used elsewhere.
        edt_target_weight.setText("" + targetKg);
        return targetKg;
    }

    void manageFeetToCm() {
        // The result replaces heightCm and is not saved here; the txt_cm case saves it.
        heightCm = AppConstant.Companion.getHeightInCmFromFt(requireContext(), heightFeet, heightInch);
    }

    void manageCmToFeet() {
        // The converter returns a Pair whose first value is feet and second is inches.
        Pair<Integer, Integer> ftInch = AppConstant.Companion.getHeightInFtFromCm(requireContext(), heightCm);
        heightFeet = ftInch.getFirst();
        heightInch = ftInch.getSecond();

        Log.e("feet inche", "= " + heightFeet);
        Log.e("inche inche", "= " + heightInch);
    }

    // open single number picker dialog for cm
    @SuppressLint("SetTextI18n")
    private void openNumberPickerFor_CM() {
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dailog_single_number_picker, null);

        TextView tvDefault = convertView.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        // The average hint is the label text followed by a fixed figure.
        tvDefault.setText(getString(R.string.str_average) + "152");

        final NumberPicker number_picker_cm = convertView.findViewById(R.id.number_picker_cm);
        Button btn_ok = convertView.findViewById(R.id.btn_ok);
        Button btn_cancel = convertView.findViewById(R.id.btn_cancel);

        number_picker_cm.setWrapSelectorWheel(true);
        // The picker covers 61 to 301 centimetres and wraps at both ends.
        number_picker_cm.setMinValue(61);
        number_picker_cm.setMaxValue(301);
        number_picker_cm.setValue(0);
        number_picker_cm.setValue(heightCm);

        number_picker_cm.setFadingEdgeEnabled(true);
        number_picker_cm.setScrollerEnabled(true);
        number_picker_cm.setOnClickListener(v -> {
            Log.d("Height", "Click on current value");
        });

        number_picker_cm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            // heightCm changes as the wheel turns, before OK is pressed.
            heightCm = picker.getValue();
        });

        btn_ok.setOnClickListener(v -> {
            edt_user_height.setText("" + heightCm);
            ConstantData.bmiSharedPreference.putInt("height_cm", heightCm);
            // OK also forces the unit flag to centimetres, matching the picker that was used.
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", true);
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view1 -> {
            // Undoes the live changes by reading back the last confirmed value from the text
            // field.
            heightCm = Integer.parseInt(edt_user_height.getText().toString());
            dialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(convertView);
        builder.setTitle(R.string.str_height);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    // open double digit number picker dialog for feet & inch
    @SuppressLint("SetTextI18n")
    private void openNumberPickerFor_FT_IN() {
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dailog_double_number_picker, null);

        TextView tvDefault = convertView.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);

        tvDefault.setText(getString(R.string.str_average) + "5.0");

        final NumberPicker number_picker_ft = convertView.findViewById(R.id.number_picker_ft);
        final NumberPicker number_picker_in = convertView.findViewById(R.id.number_picker_in);
        Button btn_ok = convertView.findViewById(R.id.btn_ok);
        Button btn_cancel = convertView.findViewById(R.id.btn_cancel);

        // Feet range over 2 to 9 and inches over 0 to 11. Both listeners write the fields
        // immediately, before OK is pressed.
        number_picker_ft.setMinValue(2);
        number_picker_ft.setMaxValue(9);
        number_picker_ft.setValue(heightFeet);
        number_picker_ft.setFadingEdgeEnabled(true);
        number_picker_ft.setScrollerEnabled(true);
        number_picker_ft.setWrapSelectorWheel(true);
        number_picker_ft.setOnClickListener(v -> {
            Log.d("Height", "Click on current value");
        });

        number_picker_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            heightFeet = picker.getValue();
        });

        number_picker_in.setMinValue(0);
        number_picker_in.setMaxValue(11);
        number_picker_in.setValue(0);
        number_picker_in.setValue(heightInch);
        number_picker_in.setFadingEdgeEnabled(true);
        number_picker_in.setScrollerEnabled(true);
        number_picker_in.setWrapSelectorWheel(true);
        number_picker_in.setOnClickListener(v -> {
            Log.d("Height", "Click on current value");
        });

        number_picker_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            heightInch = picker.getValue();
        });

        btn_ok.setOnClickListener(v -> {

            // Saves as the "feet.inches" display form, e.g. 5 and 11 become "5.11", plus the two
            // separate integers in the store.
            int inch = heightInch;
            edt_user_height.setText(heightFeet + "." + inch);
            ConstantData.bmiSharedPreference.putInt("height_in", heightInch);
            ConstantData.bmiSharedPreference.putInt("height_ft", heightFeet);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", false);
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view1 -> {
            // The dot is escaped because split takes a regex; "5.11" splits into "5" and "11".
            String[] fietInch = edt_user_height.getText().toString().split("\\.");

            heightFeet = Integer.parseInt(fietInch[0]);
            heightInch = Integer.parseInt(fietInch[1]);
            dialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(convertView);
        builder.setTitle(R.string.str_height);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    // open  number picker dialog for Target Weight
    @SuppressLint("SetTextI18n")
    private void openNumberPickerFor_TargetWeight() {

        // Read before building the dialog so both pickers open at the value on screen, in
        // whichever unit is shown.
        double weight = Double.parseDouble(edt_target_weight.getText().toString());

        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dailog_double_number_picker, null);

        TextView tvDefault = convertView.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);

        final NumberPicker number_picker_ft = convertView.findViewById(R.id.number_picker_ft);
        final NumberPicker number_picker_in = convertView.findViewById(R.id.number_picker_in);
        Button btn_ok = convertView.findViewById(R.id.btn_ok);
        Button btn_cancel = convertView.findViewById(R.id.btn_cancel);
        number_picker_in.setVisibility(View.VISIBLE);

        // For example 72.5 in kg mode gives weight_kilo 72 for the left wheel and the tenths digit
        // for the right wheel.
        if (isKg) {
            int floatingValue = ConstantData.getDecimalFromString(String.valueOf(weight));
            weight_kilo = (int) weight;
            weight_gram = floatingValue;
            // The whole-number wheel covers 10 to 316 in kilograms, against 22 to 699 in pounds
            // below.
            number_picker_ft.setMinValue(10);
            number_picker_ft.setMaxValue(316);
            number_picker_ft.setValue(weight_kilo);

            number_picker_in.setMinValue(0);
            number_picker_in.setMaxValue(9);
            number_picker_in.setValue(weight_gram);
            tvDefault.setText(getString(R.string.str_average) + "60.0");

        } else {
            int floatingValue = ConstantData.getDecimalFromString(String.valueOf(weight));
            lb = (int) weight;
            oz = floatingValue;
            number_picker_ft.setMinValue(22);
            number_picker_ft.setMaxValue(699);
            number_picker_ft.setValue(lb);

            number_picker_in.setMinValue(0);
            number_picker_in.setMaxValue(9);
            number_picker_in.setValue(oz);
            tvDefault.setText(getString(R.string.str_average) + "132.3");
        }


        number_picker_ft.setFadingEdgeEnabled(true);
        number_picker_ft.setScrollerEnabled(true);
        number_picker_ft.setWrapSelectorWheel(true);
        // One listener serves both units by checking isKg when the wheel moves.
        number_picker_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_kilo = picker.getValue();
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

        number_picker_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_gram = picker.getValue();
            } else {
                oz = picker.getValue();
            }
        });

        // Joins the two wheels into text, e.g. 72 and 5 give "72.5" kg; in pound mode 150 and 4
        // give 150.4 lb, which is converted to kilograms before it is stored.
        btn_ok.setOnClickListener(v -> {
            try {
                if (isKg) {
                    String kg = weight_kilo + "." + weight_gram;
                    double targetWeightKg = Double.parseDouble(kg);
                    edt_target_weight.setText("" + targetWeightKg);
                    Log.e("Weight_Kg_values", ":::" + targetWeightKg);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight_kg", targetWeightKg);
                } else {
                    String lbl = lb + "." + oz;
                    double targetWeightLbl = Double.parseDouble(lbl);
                    edt_target_weight.setText("" + targetWeightLbl);
                    Log.e("Weight_Lbl_values", ":::" + targetWeightLbl);
                    double targetWeightKg = AppConstant.Companion.getWeightInKgFromLbRoundOff(getContext(), targetWeightLbl);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight_kg", targetWeightKg);
                }
                // The unit flag is saved as well, so onResume restores the same display unit.
                ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }

            dialog.dismiss();
        });

        // Resets the live wheel values from the field text, which still holds the last confirmed
        // weight.
        btn_cancel.setOnClickListener(view1 -> {
            try {
                if (isKg) {
                    double weight1 = Double.parseDouble(edt_target_weight.getText().toString());
                    int floatingValue = ConstantData.getDecimalFromString(String.valueOf(weight1));
                    weight_kilo = (int) weight1;
                    weight_gram = floatingValue;
                } else {
                    double weight1 = Double.parseDouble(edt_target_weight.getText().toString());
                    int floatingValue = ConstantData.getDecimalFromString(String.valueOf(weight1));
                    lb = (int) weight1;
                    oz = floatingValue;
                }
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }

            dialog.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(convertView);
        builder.setCancelable(true);
        builder.setTitle(R.string.str_Weight);
        dialog = builder.create();
        dialog.show();
    }

    // date picker to get birthdate of user.
    @SuppressLint("SetTextI18n")
    private void setDateTimeField() {

        // Re-read so the picker opens at the most recently saved birthdate, not the one loaded
        // when the view was created.
        String userBirthdate = ConstantData.bmiSharedPreference.getString("birthdate");

        if (!TextUtils.isEmpty(userBirthdate)) {
            Log.e("userBirthdate", ":::" + userBirthdate);
            String[] parts = userBirthdate.split("/");
            b_Day = parts[0];
            b_Month = parts[1];
            b_Year = parts[2];
        }

        DatePickerDialog.OnDateSetListener dateToDateListener = (view, year, monthOfYear, dayOfMonth) -> {

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.getTime();
            birthDate = calendar.getTime();
            // Formatted with the same dd/MM/yyyy pattern that the split-on-slash parsing expects.
            dateOfBirth = dateFormatter.format(birthDate);

            Log.e("dateOfBirth", ":::" + dateOfBirth);
            edt_birthdate.setText(dateOfBirth);


            // Milliseconds are divided down step by step; years uses 365-day years, so 10,000 days
            // gives 27. These figures are only logged.
            long diff = todayDate.getTime() - birthDate.getTime();
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            int years = (int) days / 365;

            // Saved whether or not the date lies before today.
            ConstantData.bmiSharedPreference.putString("birthdate", dateOfBirth);

            if (birthDate.before(todayDate)) {
                Log.e("oldDate", "is previous date");
                Log.e("Difference: ", " seconds: " + seconds + " minutes: " + minutes + " hours: " + hours + " days: " + days + "years:" + years);
            }


            int i = (int) diff;

            Log.e("diffDate", ":::" + i);
            Log.e("diff", ":::" + diff);

            // this.year is the field; the bare year here is the lambda parameter.
            this.year = year;
            Log.e("year", ":::" + this.year);
        };
        // The maximum keeps today's month and day but uses maxYear as the year.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxYear);
        // DatePickerDialog takes a zero-based month, so a stored "08" becomes 7; a stored
        // birthdate is needed here because the start date is parsed from b_Year, b_Month and
        // b_Day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateToDateListener,
                Integer.parseInt(b_Year), (Integer.parseInt(b_Month) - 1), Integer.parseInt(b_Day));

        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }


    //----------------------admob------------------------
    private void banner_admob(View view) {
        // A failure while finding the container or loading the banner is logged and does not stop
        // view creation.
        try {
            // With ad removal set, the ad container is hidden and no banner request is made.
            if (ConstantData.adRemoveFlag) {
                LinearLayoutCompat linadview = view.findViewById(R.id.adView);
                linadview.setVisibility(View.GONE);
            } else {
                LinearLayoutCompat linadview = view.findViewById(R.id.adView);

                AppAdmob.Companion.loadBannerAds(getActivity(), linadview, "high");

                showInterstitialAd();
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }

    private void showInterstitialAd() {
    }

}
