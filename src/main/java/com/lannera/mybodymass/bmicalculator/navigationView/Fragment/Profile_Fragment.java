/*
 * Shows and edits a user profile (birthdate, gender, height in centimetres or feet and inches, and
 * target weight in kilograms or pounds), and writes every change to the BMI_SharedPreference
 * object kept in ConstantData. onCreate builds that preference object, and onCreateView reads the
 * stored values into fields and views. onClick then sends each tap to a unit switch or to a picker
 * dialog. Picker wheels write into fields as they scroll; OK stores those fields and Cancel
 * reloads them from the shown text. Weight changes are also posted as sticky Pusher events on
 * EventBus, and this fragment subscribes to them while registered between onStart/onResume and
 * onPause.
 */
package com.lannera.mybodymass.bmicalculator.navigationView.Fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.Pusher;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ALL")
public class Profile_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the picker dialog most recently built; the OK and Cancel lambdas dismiss it through
     * this field, which is assigned by create() before show() makes the buttons reachable.
     */
    private AlertDialog dialog;
    /**
     * Set by the date listener each time a date is picked; the age arithmetic and the stored
     * "dd/MM/yyyy" string are both derived from it.
     */
    private Date birthDate;
    /**
     * b_Day, b_Month and b_Year are the three parts of the stored birthdate split in onCreateView;
     * they stay null when none is stored, and setDateTimeField checks b_Year to choose the
     * dialog's start date.
     */
    private String dateOfBirth, b_Day, b_Month, b_Year;
    /**
     * Only isKg has an initialiser; onCreateView overwrites all three flags from preferences
     * before any click can read them.
     */
    private boolean isMale, isCM, isKg = true;
    /**
     * feet and inche hold the feet-and-inches height and centimeters the metric one; pickers
     * change them live, OK stores them, Cancel restores them from edt_user_height. year is only
     * written by the date listener.
     */
    private int year, feet, inche, centimeters;
    /**
     * Target weight in whichever unit isKg selects; it is stored under "target_weight" in that
     * same unit.
     */
    private double userTargetWeight;

    /**
     * Shared across date picks, so when no birthdate was stored at view creation the dialog
     * reopens at the last picked date.
     */
    private Calendar calendar = Calendar.getInstance();
    private Date todayDate;
    /**
     * The pattern must match the split in onCreateView: day at index 0, month at 1, year at 2.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
    private LinearLayout llMale, llFeMale, ll_BMI_ft_cm;
    private EditText edt_user_weight, edt_birthdate, edt_user_height;
    private TextView txt_cm, tv_ft, txt_kg, tv_lb;
    /**
     * Whole part and single decimal digit of a kilogram weight; OK joins them as text, and 00 is
     * simply the int 0.
     */
    private int weight_kilo = 60, weight_gram = 00;
    /**
     * Pound counterpart of the kilogram pair: lb is the whole part and oz the digit joined after
     * the point, so lb 150 and oz 5 give 150.5.
     */
    private int lb = 132, oz = 00;
    /**
     * Assigned in onAttach and passed to the interstitial ad timer.
     */
    private Navigation_Activity navigation_activity;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after
     * process or configuration restarts.
     */
    public Profile_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new preference wrapper is stored in the static ConstantData field on each onCreate,
        // and every other method here reads and writes through it; the ad flag read next decides
        // in banner_admob whether ads load.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.register throws if this subscriber is already registered, so it is checked
        // first. Registration lasts until onPause and is renewed in onResume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Finds the views, sends all their clicks to onClick, then restores gender, height unit and
     * value, weight unit and value, and birthdate parts from preferences so fields and display
     * agree before the first click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        edt_birthdate = view.findViewById(R.id.edt_birthdate);
        edt_user_height = view.findViewById(R.id.edt_user_height);
        edt_user_weight = view.findViewById(R.id.edt_user_weight);

        // These two fields only open the feet-and-inches picker when tapped.
        EditText edt_BMI_in = view.findViewById(R.id.edt_BMI_in);
        EditText edt_BMI_ft = view.findViewById(R.id.edt_BMI_ft);

        ImageView img_BMI_male_female_age = view.findViewById(R.id.img_BMI_male_female_age);
        ImageView img_BMI_male_female_height = view.findViewById(R.id.img_BMI_male_female_height);
        ImageView img_BMI_kg_lb = view.findViewById(R.id.img_BMI_kg_lb);

        ll_BMI_ft_cm = view.findViewById(R.id.ll_BMI_ft_cm);

        LinearLayout ll_Bdate = view.findViewById(R.id.ll_bdate);
        llMale = view.findViewById(R.id.llMale);
        llFeMale = view.findViewById(R.id.llFeMale);

        txt_cm = view.findViewById(R.id.txt_cm);
        tv_ft = view.findViewById(R.id.tv_ft);

        txt_kg = view.findViewById(R.id.txt_kg);
        tv_lb = view.findViewById(R.id.tv_lb);

        txt_cm.setOnClickListener(this);
        tv_ft.setOnClickListener(this);
        txt_kg.setOnClickListener(this);
        tv_lb.setOnClickListener(this);
        llMale.setOnClickListener(this);
        llFeMale.setOnClickListener(this);
        ll_Bdate.setOnClickListener(this);
        edt_birthdate.setOnClickListener(this);
        img_BMI_male_female_age.setOnClickListener(this);
        img_BMI_male_female_height.setOnClickListener(this);
        img_BMI_kg_lb.setOnClickListener(this);
        edt_user_height.setOnClickListener(this);
        edt_user_weight.setOnClickListener(this);
        edt_BMI_ft.setOnClickListener(this);
        edt_BMI_in.setOnClickListener(this);

        // userFeet receives the value stored under "height_cm" and is used only in the centimetre
        // branch below.
        final String userBirthdate = ConstantData.bmiSharedPreference.getString("birthdate");
        final int userFeet = ConstantData.bmiSharedPreference.getInt("height_cm");
        final int userHeightFt = ConstantData.bmiSharedPreference.getInt("height_ft");
        final int userHeightIn = ConstantData.bmiSharedPreference.getInt("height_in");
        // The default 0 is returned when no target weight was stored.
        userTargetWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight", 00);

        edt_birthdate.setText(userBirthdate);

        if (!TextUtils.isEmpty(userBirthdate)) {
            Log.e("userBirthdate", ":::" + userBirthdate);
            // Relies on the "dd/MM/yyyy" form written by the date listener: "07/03/1990" gives
            // b_Day "07", b_Month "03" and b_Year "1990"; text with fewer than three parts would
            // throw ArrayIndexOutOfBoundsException.
            String[] separated = userBirthdate.split("/");

            b_Day = separated[0];
            b_Month = separated[1];
            b_Year = separated[2];
        }

        // true means male; the selected option is drawn at alpha 1.0 and the other dimmed to 0.4,
        // the same convention onClick uses.
        isMale = ConstantData.bmiSharedPreference.getBoolean("gender");
        if (isMale) {
            llMale.setAlpha((float) 1.0);
            llFeMale.setAlpha((float) 0.4);
        } else {
            llMale.setAlpha((float) 0.4);
            llFeMale.setAlpha((float) 1.0);
        }

        // Both branches show the single height field and hide the split row; a feet-and-inches
        // height is written as feet, a point, then inches, so 5 ft 11 in shows as "5.11".
        isCM = ConstantData.bmiSharedPreference.getBoolean("height_cm_ft");
        if (isCM) {
            txt_cm.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_ft.setTextColor(getResources().getColor(R.color.light_gray));

            edt_user_height.setVisibility(View.VISIBLE);
            ll_BMI_ft_cm.setVisibility(View.GONE);
            centimeters = userFeet;

            edt_user_height.setText("" + userFeet);
        } else {
            txt_cm.setTextColor(getResources().getColor(R.color.light_gray));
            tv_ft.setTextColor(getResources().getColor(R.color.colorPrimary));
            edt_user_height.setVisibility(View.VISIBLE);
            ll_BMI_ft_cm.setVisibility(View.GONE);
            feet = userHeightFt;
            inche = userHeightIn;

            edt_user_height.setText("" + feet + "." + inche);
        }

        // The text is the same for both units; the branch only decides which whole/fraction pair
        // the weight picker starts from.
        isKg = ConstantData.bmiSharedPreference.getBoolean("weight_kg_lb");
        if (isKg) {
            tv_lb.setTextColor(getResources().getColor(R.color.light_gray));
            txt_kg.setTextColor(getResources().getColor(R.color.colorPrimary));

            isKg = true;
            // String.format without a locale uses the device locale, so the separator may be a
            // comma, which is why the kg/lb toggle replaces commas before parsing.
            edt_user_weight.setText("" + String.format("%.2f", userTargetWeight));
            weight_kilo = (int) userTargetWeight;
            // The decimal digit is derived from the number's text by
            // ConstantData.getDecimalFromString and seeds the picker's fraction wheel.
            weight_gram = ConstantData.getDecimalFromString(String.valueOf(userTargetWeight));
        } else {
            txt_kg.setTextColor(getResources().getColor(R.color.light_gray));
            tv_lb.setTextColor(getResources().getColor(R.color.colorPrimary));

            isKg = false;
            edt_user_weight.setText("" + String.format("%.2f", userTargetWeight));
            lb = (int) userTargetWeight;
            oz = ConstantData.getDecimalFromString(String.valueOf(userTargetWeight));
        }

        Calendar c = Calendar.getInstance();
        // Captured once per view creation; the date listener measures the age against this instant
        // rather than the moment of picking.
        todayDate = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = dateFormat.format(todayDate);
        Log.e("currentDate", ":::" + currentDate);


        setHasOptionsMenu(false);

        // Besides the banner this may also start the interstitial check.
        banner_admob(view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is another activity, so this fragment
        // only works inside Navigation_Activity.
        navigation_activity = (Navigation_Activity) context;
    }

    public ActionBar getActionBar() {
        // The cast assumes an AppCompatActivity host; getSupportActionBar returns null when the
        // theme has no action bar.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title lives in a static view on the activity, so each resume resets it for this
        // screen.
        Navigation_Activity.tvTitle.setText(getString(R.string.user_profile_title));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch updates the flag, the views and the preferences together so that stored
        // state matches what is shown.
        switch (view.getId()) {
            case R.id.ll_bdate:
                setDateTimeField();
                break;
            case R.id.edt_birthdate:
                setDateTimeField();
                break;
            case R.id.llMale:
                // Tapping the gender already selected changes and stores nothing.
                if (!isMale) {
                    isMale = true;
                    llMale.setAlpha((float) 1.0);
                    llFeMale.setAlpha((float) 0.4);
                    ConstantData.bmiSharedPreference.putBoolean("gender", isMale);
                }
                break;
            case R.id.llFeMale:
                if (isMale) {
                    isMale = false;
                    llFeMale.setAlpha((float) 1.0);
                    llMale.setAlpha((float) 0.4);
                    ConstantData.bmiSharedPreference.putBoolean("gender", isMale);
                }
                break;
            // The image flips gender whichever one is selected and always stores the result.
            case R.id.img_BMI_male_female_age:
                if (isMale) {
                    isMale = false;
                    llMale.setAlpha((float) 0.4);
                    llFeMale.setAlpha((float) 1.0);
                } else {
                    llMale.setAlpha((float) 1.0);
                    llFeMale.setAlpha((float) 0.4);
                    isMale = true;
                }
                ConstantData.bmiSharedPreference.putBoolean("gender", isMale);
                break;
            // Flips isCM, swaps the single height field for the split row or back, and sets
            // ISCHANGE; the "height_cm_ft" key and the stored heights are left as they are.
            case R.id.img_BMI_male_female_height:
                if (isCM) {
                    edt_user_height.setVisibility(View.GONE);
                    ll_BMI_ft_cm.setVisibility(View.VISIBLE);
                    isCM = false;

                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                } else {
                    edt_user_height.setVisibility(View.VISIBLE);
                    ll_BMI_ft_cm.setVisibility(View.GONE);
                    isCM = true;

                    ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                }
                break;

            // Converts the shown weight with 2.2046226218 pounds per kilogram, rounds it to two
            // decimals, and applies the same conversion to the stored "weight" and
            // "current_weight" values, so every stored weight ends up in the new unit.
            case R.id.img_BMI_kg_lb:
                DecimalFormat df;
                double value;

                // isKg false means the shown value is in pounds. Example: 150 / 2.2046226218 =
                // 68.0389..., formatted "68.04", giving weight_kilo 68.
                if (!isKg) {
                    isKg = true;
                    String edtWeight = edt_user_weight.getText().toString();
                    // Double.parseDouble rejects commas, so a comma separator becomes a point
                    // first. Empty text still makes parseDouble throw NumberFormatException.
                    if (edtWeight.contains(",")) {
                        edtWeight = edtWeight.replace(",", ".");
                    }

                    double weightValues = Double.parseDouble(edtWeight);
                    Log.e("edt_user_weight", "::" + edt_user_weight.getText().toString());

                    // Locale.US symbols force a point separator so the formatted text parses back
                    // with Double.parseDouble; "##.##" keeps at most two fraction digits, rounded
                    // HALF_EVEN by DecimalFormat's default.
                    df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    weightValues = weightValues / 2.2046226218;
                    value = Double.parseDouble(df.format(weightValues));
                    edt_user_weight.setText("" + value);
                    userTargetWeight = value;
                    weight_kilo = (int) value;
                    weight_gram = ConstantData.getDecimalFromString(String.valueOf(value));
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", value);

                    // Missing values come back as the default 0, and 0 converts to 0.
                    double currentWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("weight", 00);
                    double user_current_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight", 00);

                    double currentWeightInKg = currentWeight / 2.2046226218;
                    double user_current_weight_inKg = user_current_weight / 2.2046226218;

                    DecimalFormat dfWeight = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    double finalCurrentWeightInKg = Double.parseDouble(dfWeight.format(currentWeightInKg));
                    double finalUserCurrentWeightInKg = Double.parseDouble(dfWeight.format(user_current_weight_inKg));

                    ConstantData.bmiSharedPreference.putDouble_to_Long("weight", finalCurrentWeightInKg);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight", finalUserCurrentWeightInKg);

                } else {
                    // Kilograms to pounds: 60 * 2.2046226218 = 132.277..., formatted "132.28" and
                    // stored as the new target.
                    isKg = false;
                    Log.e("edt_user_weight", "::" + edt_user_weight.getText().toString());

                    String edtWeightKg = edt_user_weight.getText().toString();
                    if (edtWeightKg.contains(",")) {
                        edtWeightKg = edtWeightKg.replace(",", ".");
                    }
                    double WeightKgValues = Double.parseDouble(edtWeightKg);
                    df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    value = Double.parseDouble(df.format(WeightKgValues * 2.2046226218));
                    edt_user_weight.setText("" + value);
                    userTargetWeight = value;
                    lb = (int) value;
                    oz = ConstantData.getDecimalFromString(String.valueOf(value));
                    Log.e("Weight_Lbl_values", ":::" + String.valueOf(WeightKgValues * 2.2046226218));
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", value);

                    double currentWeightKg = ConstantData.bmiSharedPreference.getDouble_to_Long("weight", 00);
                    double user_current_weight_Kg = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight", 00);
                    DecimalFormat dfWeight = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    double finalCurrentWeightLb = Double.parseDouble(dfWeight.format(currentWeightKg * 2.2046226218));
                    ConstantData.bmiSharedPreference.putDouble_to_Long("weight", finalCurrentWeightLb);

                    double user_current_weight_inLb = Double.parseDouble(dfWeight.format(user_current_weight_Kg * 2.2046226218));
                    ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight", user_current_weight_inLb);

                }

                // Runs after either direction; the new unit is written under
                // ConstantData.KG_LB_BMI, while the "weight_kg_lb" key and the kg/lb label colours
                // are not changed in this branch.
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.ISCHANGE, true);
                ConstantData.bmiSharedPreference.putBoolean(ConstantData.KG_LB_BMI, isKg);
                break;

            case R.id.edt_user_height:
                // The picker matches the current unit flag.
                if (isCM) {
                    openNumberPickerFor_CM();
                } else {
                    openNumberPickerFor_FT_IN();
                }
                break;
            case R.id.edt_BMI_ft:
                openNumberPickerFor_FT_IN();
                break;
            case R.id.edt_BMI_in:
                openNumberPickerFor_FT_IN();
                break;
            case R.id.edt_user_weight:
                openNumberPickerFor_KG();
                break;
            // Switching to centimetres sets the fixed value from manageFeetToCm (152) instead of
            // converting, then shows and stores it with the unit flag.
            case R.id.txt_cm:
                if (!isCM) {
                    txt_cm.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_ft.setTextColor(getResources().getColor(R.color.light_gray));

                    manageFeetToCm();
                    isCM = true;
                    edt_user_height.setText("" + centimeters);

                    ConstantData.bmiSharedPreference.putInt("height_cm", centimeters);
                    ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCM);
                }
                break;
            // Switching to feet sets 5 ft 0 in through manageCmToFeet, shows "5.0" and stores both
            // parts and the unit flag.
            case R.id.tv_ft:
                if (isCM) {
                    txt_cm.setTextColor(getResources().getColor(R.color.light_gray));
                    tv_ft.setTextColor(getResources().getColor(R.color.colorPrimary));

                    manageCmToFeet();
                    isCM = false;
                    edt_user_height.setText("" + feet + "." + inche);

                    ConstantData.bmiSharedPreference.putInt("height_in", inche);
                    ConstantData.bmiSharedPreference.putInt("height_ft", feet);
                    ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", isCM);
                }
                break;
            // Switching to kilograms resets the target to 60.0 through manageLbToKg, stores it,
            // and posts a sticky Pusher; EventBus keeps the last sticky event so subscribers
            // registered later with sticky=true also receive it, and this fragment's own
            // subscriber receives it now if registered.
            case R.id.txt_kg:
                if (!isKg) {
                    txt_kg.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_lb.setTextColor(getResources().getColor(R.color.light_gray));

                    isKg = true;
                    manageLbToKg();

                    ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
                    edt_user_weight.setText("" + userTargetWeight);

                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", userTargetWeight);

                    Pusher pusher = new Pusher();
                    pusher.setWeight(userTargetWeight);
                    EventBus.getDefault().postSticky(pusher);
                }
                break;

            // Switching to pounds resets the target to 132.0, shown through "%.2f" as "132.00"
            // with the locale's separator, then stored and posted like the kilogram branch.
            case R.id.tv_lb:
                if (isKg) {
                    txt_kg.setTextColor(getResources().getColor(R.color.light_gray));
                    tv_lb.setTextColor(getResources().getColor(R.color.colorPrimary));
                    manageKgToLb();

                    isKg = false;

                    ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);
                    edt_user_weight.setText("" + String.format("%.2f", userTargetWeight));

                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", userTargetWeight);


                    Pusher pusher = new Pusher();
                    pusher.setWeight(userTargetWeight);
                    EventBus.getDefault().postSticky(pusher);
                }
                break;
        }
    }

    /**
     * Sets the pound defaults; the int 00 joins as "0", so the text is "132.0" and parses to
     * 132.0.
     */
    void manageKgToLb() {
        lb = 132;
        oz = 00;
        userTargetWeight = Double.parseDouble(lb + "." + oz);
    }

    /**
     * Same text joining as manageKgToLb: "60.0" becomes 60.0.
     */
    void manageLbToKg() {
        weight_kilo = 60;
        weight_gram = 00;
        userTargetWeight = Double.parseDouble(weight_kilo + "." + weight_gram);
    }

    void manageFeetToCm() {
        centimeters = 152;
    }

    void manageCmToFeet() {
        feet = 5;
        inche = 00;

        Log.e("feet inche", "= " + feet);
        Log.e("inche inche", "= " + inche);
    }

    /**
     * Single-wheel picker from 30 to 300 centimetres, started at the current centimeters value;
     * scrolling writes centimeters live, so Cancel must reload it to drop the change.
     */
    private void openNumberPickerFor_CM() {
        final View dialogOpenNumberpicker = getLayoutInflater().inflate(R.layout.dailog_single_number_picker, null);
        final TextView tvDefault = dialogOpenNumberpicker.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getString(R.string.str_average) + "152");

        final NumberPicker np = dialogOpenNumberpicker.findViewById(R.id.number_picker_cm);
        Button btn_ok = dialogOpenNumberpicker.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogOpenNumberpicker.findViewById(R.id.btn_cancel);

        np.setWrapSelectorWheel(true);
        np.setMinValue(30);
        np.setMaxValue(300);

        np.setValue(0);
        np.setValue(centimeters);

        np.setFadingEdgeEnabled(true);
        np.setScrollerEnabled(true);

        np.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        np.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));

            centimeters = picker.getValue();
        });

        // OK shows, stores, and marks the height unit as centimetres from the live field.
        btn_ok.setOnClickListener(v -> {
            edt_user_height.setText("" + centimeters);
            ConstantData.bmiSharedPreference.putInt("height_cm", centimeters);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", true);
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(v -> {
            // Reloads the value from the shown text; Integer.parseInt throws NumberFormatException
            // if that text is not a plain integer such as "152".
            centimeters = Integer.parseInt(edt_user_height.getText().toString());
            dialog.dismiss();
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogOpenNumberpicker);
        dialogBuilder.setTitle(R.string.str_height);
        dialogBuilder.setCancelable(true);

        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Two-wheel picker with feet 1 to 10 and inches 0 to 11; both wheels write their fields live,
     * OK stores them, Cancel reloads them from the shown text.
     */
    private void openNumberPickerFor_FT_IN() {
        final View dialogOpenNumberpicker = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);
        final TextView tvDefault = dialogOpenNumberpicker.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getString(R.string.str_average) + "5.0");


        final NumberPicker np_ft = dialogOpenNumberpicker.findViewById(R.id.number_picker_ft);
        final NumberPicker np_in = dialogOpenNumberpicker.findViewById(R.id.number_picker_in);

        Button btn_ok = dialogOpenNumberpicker.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogOpenNumberpicker.findViewById(R.id.btn_cancel);

        np_ft.setMinValue(1);
        np_ft.setMaxValue(10);

        np_ft.setValue(feet);
        np_ft.setFadingEdgeEnabled(true);
        np_ft.setScrollerEnabled(true);

        np_ft.setWrapSelectorWheel(true);

        np_ft.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        np_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            feet = picker.getValue();
        });

        np_in.setMinValue(00);
        np_in.setMaxValue(11);

        np_in.setValue(0);
        np_in.setValue(inche);
        np_in.setFadingEdgeEnabled(true);
        np_in.setScrollerEnabled(true);

        np_in.setWrapSelectorWheel(true);

        np_in.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        np_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            inche = picker.getValue();
        });

        btn_ok.setOnClickListener(v -> {
            // For example feet 5 and inches 11 show as "5.11"; both parts are stored and the unit
            // flag is set to feet.
            edt_user_height.setText("" + feet + "." + inche);

            ConstantData.bmiSharedPreference.putInt("height_in", inche);
            ConstantData.bmiSharedPreference.putInt("height_ft", feet);
            ConstantData.bmiSharedPreference.putBoolean("height_cm_ft", false);
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(v -> {
            // The inches are read as the digits after the point rather than from the double, so
            // "5.11" gives feet 5 and inches 11, "5.1" gives inches 1, and text without a point
            // gives inches 0.
            String heightText = edt_user_height.getText().toString();
            double weight = Double.parseDouble(heightText);
            int values = heightText.contains(".") ? Integer.parseInt(heightText.substring(heightText.indexOf('.') + 1)) : 0;
            feet = (int) weight;
            inche = values;
            dialog.dismiss();
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogOpenNumberpicker);
        dialogBuilder.setTitle(R.string.str_height);
        dialogBuilder.setCancelable(true);

        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Reuses the two-wheel layout: the left wheel holds whole kilograms or pounds and the right
     * wheel one decimal digit from 0 to 9, with ranges of 10 to 300 kg or 22 to 660 lb.
     */
    private void openNumberPickerFor_KG() {

        final View dialogOpenNumberpicker = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);
        final TextView tvDefault = dialogOpenNumberpicker.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);

        final NumberPicker np_kg = dialogOpenNumberpicker.findViewById(R.id.number_picker_ft);
        final NumberPicker np_gram = dialogOpenNumberpicker.findViewById(R.id.number_picker_in);

        Button btn_ok = dialogOpenNumberpicker.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogOpenNumberpicker.findViewById(R.id.btn_cancel);

        np_gram.setVisibility(View.VISIBLE);

        int decimal_values = ConstantData.getDecimalFromString(String.valueOf(userTargetWeight));

        if (isKg) {
            np_kg.setMinValue(10);
            np_kg.setMaxValue(300);
            // The wheel starts at the whole part of the current target, truncated, e.g. 68.04
            // starts at 68.
            np_kg.setValue((int) userTargetWeight);

            np_gram.setMinValue(0);
            np_gram.setMaxValue(9);
            np_gram.setValue(decimal_values);
            tvDefault.setText(getString(R.string.str_average) + "60.0");
        } else {
            np_kg.setMinValue(22);
            np_kg.setMaxValue(660);
            np_kg.setValue((int) userTargetWeight);

            np_gram.setMinValue(0);
            np_gram.setMaxValue(9);
            np_gram.setValue(decimal_values);
            tvDefault.setText(getString(R.string.str_average) + "132.0");
        }

        np_kg.setFadingEdgeEnabled(true);
        np_kg.setScrollerEnabled(true);
        np_kg.setWrapSelectorWheel(true);

        // isKg is read at each scroll, so values go into the kilogram or pound pair that matches
        // the unit in force at that moment.
        np_kg.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            if (isKg) {
                weight_kilo = picker.getValue();
            } else {
                lb = picker.getValue();
            }

        });

        np_gram.setFadingEdgeEnabled(true);
        np_gram.setScrollerEnabled(true);
        np_gram.setWrapSelectorWheel(true);
        np_gram.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        np_gram.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));

            if (isKg) {
                weight_gram = picker.getValue();
            } else {
                oz = picker.getValue();
            }
        });

        btn_ok.setOnClickListener(v -> {
            try {
                if (isKg) {
                    // The two parts are joined as text: weight_kilo 70 and weight_gram 5 give
                    // "70.5", which parses to 70.5.
                    userTargetWeight = Double.parseDouble(weight_kilo + "." + weight_gram);
                    edt_user_weight.setText("" + userTargetWeight);
                    Log.e("Weight_Kg_values", ":::" + userTargetWeight);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", userTargetWeight);

                    Pusher pusher = new Pusher();
                    pusher.setWeight(userTargetWeight);
                    EventBus.getDefault().postSticky(pusher);
                } else {
                    userTargetWeight = Double.parseDouble(lb + "." + oz);
                    edt_user_weight.setText("" + userTargetWeight);
                    Log.e("Weight_Lbl_values", ":::" + userTargetWeight);
                    ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", userTargetWeight);

                    Pusher pusher = new Pusher();
                    pusher.setWeight(userTargetWeight);
                    EventBus.getDefault().postSticky(pusher);
                }

                // Stores the unit with the weight so that readers of "target_weight" know its
                // unit.
                ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);

            } catch (Exception e) {
                // Any exception is only logged; the dialog is still dismissed below.
                AppLog.e(" openNumberPickerFor_KG " + e);
            }

            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(v -> {

            try {
                if (isKg) {
                    // Reloads the pair from the shown text to drop scrolled values; if parsing
                    // fails, for example on a comma separator, the exception is logged and the
                    // pair keeps its scrolled values.
                    double weightKgValues = Double.parseDouble(edt_user_weight.getText().toString());
                    int values = ConstantData.getDecimalFromString(String.valueOf(weightKgValues));
                    weight_kilo = (int) weightKgValues;
                    weight_gram = values;
                } else {
                    double weightLbValues = Double.parseDouble(edt_user_weight.getText().toString());
                    int values = ConstantData.getDecimalFromString(String.valueOf(weightLbValues));
                    lb = (int) weightLbValues;
                    oz = values;
                }
            } catch (Exception e) {
                AppLog.e(" openNumberPickerFor_KG " + e);
            }

            dialog.dismiss();
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogOpenNumberpicker);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(R.string.str_Weight);

        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Opens the date picker at the stored birthdate and, on selection, stores the new date as
     * "dd/MM/yyyy". Without a stored birthdate it opens at the date held by the shared
     * calendar.
     */
    private void setDateTimeField() {

        // Turns the picked date into birthDate, shows it and stores it as "dd/MM/yyyy"; the age
        // and differences computed next are only logged.
        final DatePickerDialog.OnDateSetListener datePicker = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day);
            calendar.getTime();
            birthDate = calendar.getTime();

            dateOfBirth = dateFormatter.format(birthDate);
            Log.e("dateOfBirth", ":::" + dateOfBirth);
            edt_birthdate.setText(dateOfBirth);

            // Milliseconds are divided down to whole days and the days by 365, ignoring leap days:
            // 10,000 days gives age 27.
            long diff = todayDate.getTime() - birthDate.getTime();
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            int dayCount = (int) days;
            int age = dayCount / 365;

            ConstantData.bmiSharedPreference.putString("birthdate", dateOfBirth);

            if (birthDate.before(todayDate)) {
                Log.e("oldDate", "is previous date");
                Log.e("Difference: ", " seconds: " + seconds + " minutes: " + minutes + " hours: " + hours + " days: " + days + "years:" + age);
            }
            Log.e("diffDate", ":::" + (int) diff);
            Log.e("diff", ":::" + diff);
            // The lambda's year parameter shadows the field, so this.year is needed to store it.
            this.year = year;
            Log.e("year", ":::" + this.year);
        };
        // Months in the stored text are 1-based and DatePickerDialog wants 0-based, hence the -1:
        // "07/03/1990" opens at 1990, month index 2, day 7; the b_ parts are set only in
        // onCreateView, so within one view the stored start date is reused.
        DatePickerDialog pickerDialog = TextUtils.isEmpty(b_Year)
                ? new DatePickerDialog(getActivity(), datePicker, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                : new DatePickerDialog(getActivity(), datePicker, Integer.parseInt(b_Year), (Integer.parseInt(b_Month) - 1), Integer.parseInt(b_Day));

        pickerDialog.show();
    }

    //..........Admob banner Ads......
    private void banner_admob(View view) {

        // Ad failures are caught and logged so view creation still returns the view.
        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayout adView = view.findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
            } else {
                LinearLayout adView = view.findViewById(R.id.adView);
                AppAdmob.Companion_2.loadBannerAds(getActivity(), adView);

                // The interstitial check runs only when ads have not been removed.
                showInterstitialAd();
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }

    }

    private void showInterstitialAd() {
        // Passes both the current activity and the attached Navigation_Activity to the ad timer in
        // AppAdmob.
        AppAdmob.Companion_2.checkInterstitialAdTimer(getActivity(), navigation_activity);
    }

    /**
     * Declared with the default thread mode, so it runs on the posting thread; posts from this
     * fragment come from click handlers on the main thread. It stores the weight and the
     * fragment's current unit, then reads the weight back into userTargetWeight through the
     * preference's long-based storage.
     */
    @Subscribe
    public void onEventMainThread(Pusher pusher) {
        double weight = pusher.getWeight();

        ConstantData.bmiSharedPreference.putDouble_to_Long("target_weight", weight);
        ConstantData.bmiSharedPreference.putBoolean("weight_kg_lb", isKg);

        userTargetWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight", 00);
    }

    @Override
    public void onDestroy() {
        // Also unregisters at destruction, although onPause normally unregisters first.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Unregistering here pairs with the registration in onResume, so events posted while the
     * fragment is paused are not delivered to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
