/*
 * Shows one saved BMR record read-only, disabling, hiding or locking every input of the form.
 * onCreateView fills the age picker, height, weight, gender and method spinner from the fragment
 * arguments. getBMR then writes the stored result string into the value view rather than computing
 * it. The setSelection call later triggers onItemSelected, which repeats getBMR, recolours the
 * shown spinner text and disables the spinner so the record cannot be changed.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.shawnlin.numberpicker.NumberPicker;

public class BMRHistoryDetail extends Fragment implements AdapterView.OnItemSelectedListener {

    private Spinner spn_BMR_method;
    private EditText edt_BMR_cm, edt_BMR_kg;
    private TextView txt_BMR_value;
    private boolean isCm = true;
    private Bundle arguments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmr_new, container, false);
        spn_BMR_method = view.findViewById(R.id.spn_BMR_method);
        spn_BMR_method.setOnItemSelectedListener(this);
        edt_BMR_cm = view.findViewById(R.id.edt_BMR_cm);
        edt_BMR_kg = view.findViewById(R.id.edt_BMR_kg);
        final NumberPicker np = view.findViewById(R.id.number_picker);
        LinearLayoutCompat llMale = view.findViewById(R.id.llMale);
        LinearLayoutCompat llFeMale = view.findViewById(R.id.llFeMale);
        LinearLayoutCompat llHeightManage = view.findViewById(R.id.llHeightManage);
        LinearLayoutCompat llWeightManage = view.findViewById(R.id.llWeightManage);
        TextView tvCalculateBMR = view.findViewById(R.id.tvCalculateBMR);
        // Hiding the calculate button and the adjustment panels, disabling both fields and making
        // the gender options unclickable turns the form into a display of stored values.
        tvCalculateBMR.setVisibility(View.INVISIBLE);
        llHeightManage.setVisibility(View.GONE);
        llWeightManage.setVisibility(View.GONE);
        edt_BMR_cm.setEnabled(false);
        edt_BMR_kg.setEnabled(false);
        llMale.setClickable(false);
        llFeMale.setClickable(false);
        ImageView imgMFicon = view.findViewById(R.id.imgMFicon);
        TextView cm = view.findViewById(R.id.txt_cm);
        TextView ft = view.findViewById(R.id.tv_ft);
        TextView kg = view.findViewById(R.id.tv_kg);
        TextView lb = view.findViewById(R.id.tv_lb);
        txt_BMR_value = view.findViewById(R.id.txt_BMR_value);

        arguments = this.getArguments();
        // Runs before the try below, so the arguments must be present with a numeric age string;
        // otherwise the exception escapes onCreateView.
        np.setValue(Integer.parseInt(arguments.getString("age")));
        np.setEnabled(false);
        try {
            if (arguments.getBoolean("iscm")) {
                edt_BMR_cm.setVisibility(View.VISIBLE);
                isCm = true;
                //setcm
                edt_BMR_cm.setText(""+arguments.getString("cm"));
                cm.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ft.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            } else {
                isCm = false;
                cm.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
                ft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                // Imperial height is written as feet, an apostrophe and inches: ft 5 with in 7
                // gives 5'7, and a missing or empty in gives 5'. A missing or non-numeric ft jumps
                // to the catch below and skips the rest of the setup, including getBMR.
                int setFt = Integer.parseInt(arguments.getString("ft"));
                if (arguments.getString("in") == null || arguments.getString("in").equalsIgnoreCase("")){
                    edt_BMR_cm.setText(setFt + "'");
                }
                else
                {
                    int setInch = Integer.parseInt(arguments.getString("in"));
                    edt_BMR_cm.setText(setFt + "'" + setInch);
                }

            }

            // A stored value of 1 highlights the female option and shows the female icon; any
            // other value, including 0 for an absent key, highlights male.
            if (arguments.getInt("ismale") == 1) {
                llFeMale.setAlpha(1f);
                llMale.setAlpha(0.4f);
                imgMFicon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.female_new));
            } else {
                llFeMale.setAlpha(0.4f);
                llMale.setAlpha(1f);
                imgMFicon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.male_new));
            }

            // The kg argument is shown unchanged in both branches; only the hint and the
            // highlighted unit label follow iskg.
            if (arguments.getBoolean("iskg")) {
                edt_BMR_kg.setHint(getResources().getString(R.string.str_kg));
                kg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                lb.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));

                edt_BMR_kg.setText("" + arguments.getString("kg"));
            } else {
                edt_BMR_kg.setHint(getResources().getString(R.string.str_lb));
                kg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
                lb.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                edt_BMR_kg.setText("" + arguments.getString("kg"));
            }

            // Any method value other than 0 selects spinner position 1.
            if (arguments.getInt("method") == 0) {
                spn_BMR_method.setSelection(0);
            } else {
                spn_BMR_method.setSelection(1);
            }


///show bmi
           getBMR();

        } catch (Exception e) {
            // A failure part way through keeps the fields already set and still returns the view,
            // so a bad record is shown partly filled instead of crashing.
            AppLog.e("Exception " + e);

        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the result stored under the bmi argument when both the weight and height fields hold
     * text, and 0.0 otherwise. Both isCm branches apply the same test, so the unit mode does not
     * change the outcome.
     */
    private void getBMR() {
        //static value getter
        if (isCm) {
            if (!TextUtils.isEmpty(edt_BMR_kg.getText().toString()) && !TextUtils.isEmpty(edt_BMR_cm.getText().toString())) {
                txt_BMR_value.setText(""+arguments.getString("bmi"));
            } else {
                txt_BMR_value.setText("0.0");
            }
        } else {
            if (!TextUtils.isEmpty(edt_BMR_kg.getText().toString()) && !TextUtils.isEmpty(edt_BMR_cm.getText().toString())) {
                txt_BMR_value.setText(""+arguments.getString("bmi"));
            } else {
                txt_BMR_value.setText("0.0");
            }
        }
    }

    /**
     * Called for the initial setSelection as well as for user choices. Child 0 of the spinner is
     * the view showing the current choice and is recoloured black. Disabling the spinner
     * afterwards blocks any further change.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        getBMR();
        TextView selected = (TextView) adapterView.getChildAt(0);
        if (selected != null) {
            selected.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        spn_BMR_method.setEnabled(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
