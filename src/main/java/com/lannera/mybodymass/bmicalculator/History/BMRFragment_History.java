/*
 * Shows one saved BMR record read-only, by filling the BMR input layout from the fragment
 * arguments rather than letting the user edit it. onCreateView copies the bundle into the views,
 * disables every input, hides the calculate button and unit rows, then calls getBMR to put the
 * stored value in the result field. Selecting the stored method on the spinner fires
 * onItemSelected, which calls getBMR again and locks the spinner. Because of this, the arguments
 * bundle must stay set for as long as the view lives.
 */
package com.lannera.mybodymass.bmicalculator.History;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.shawnlin.numberpicker.NumberPicker;

public class BMRFragment_History extends Fragment implements AdapterView.OnItemSelectedListener {

    private TextView txt_BMR_value;
    private EditText edt_BMR_kg, edt_BMR_cm;
    private Spinner spn_BMR_method;
    /**
     * True when the record was saved in centimetres. It picks the branch in getBMR, but both
     * branches apply the same test.
     */
    private boolean isCm = true;
    /**
     * Kept after onCreateView because getBMR reads the stored "bmi" string from it on every
     * spinner selection.
     */
    private Bundle args;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmr_new, container, false);
        spn_BMR_method = view.findViewById(R.id.spn_BMR_method);
        spn_BMR_method.setOnItemSelectedListener(this);
        edt_BMR_cm = view.findViewById(R.id.edt_BMR_cm);
        edt_BMR_kg = view.findViewById(R.id.edt_BMR_kg);

        NumberPicker npAgePicker = view.findViewById(R.id.number_picker);
        LinearLayout icon_male = view.findViewById(R.id.llMale);
        LinearLayout icon_female = view.findViewById(R.id.llFeMale);
        LinearLayout llHeightManage = view.findViewById(R.id.llHeightManage);
        LinearLayout llWeightManage = view.findViewById(R.id.llWeightManage);
        TextView tvCalculateBMR = view.findViewById(R.id.tvCalculateBMR);
        // The inputs are hidden or disabled so the record can only be viewed; the values set below
        // are for display only.
        tvCalculateBMR.setVisibility(View.INVISIBLE);
        llHeightManage.setVisibility(View.GONE);
        llWeightManage.setVisibility(View.GONE);
        edt_BMR_cm.setEnabled(false);
        edt_BMR_kg.setEnabled(false);
        icon_male.setClickable(false);
        icon_female.setClickable(false);
        final ImageView im_MFicon = view.findViewById(R.id.imgMFicon);
        TextView txt_cm = view.findViewById(R.id.txt_cm);
        TextView tv_ft = view.findViewById(R.id.tv_ft);
        TextView txt_kg = view.findViewById(R.id.tv_kg);
        TextView tv_lb = view.findViewById(R.id.tv_lb);
        txt_BMR_value = view.findViewById(R.id.txt_BMR_value);

        args = getArguments();
        // The "age" argument must be a numeric string. This parse runs before the try block, so a
        // missing or non-numeric value throws out of onCreateView instead of being logged.
        int iAge = Integer.parseInt(args.getString("age"));

        npAgePicker.setValue(iAge);
        npAgePicker.setEnabled(false);
        try {
            if (args.getBoolean("iscm")) {

                edt_BMR_cm.setVisibility(View.VISIBLE);
                isCm = true;
                edt_BMR_cm.setText("" + args.getString("cm"));
                txt_cm.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_ft.setTextColor(getResources().getColor(R.color.light_gray));
            } else {
                isCm = false;
                txt_cm.setTextColor(getResources().getColor(R.color.light_gray));
                tv_ft.setTextColor(getResources().getColor(R.color.colorPrimary));

                // In feet mode the height field shows feet and inches joined by an apostrophe: ft
                // "5" with in "7" gives 5'7, and a null or empty inches value gives 5'. "ft" must
                // parse as an integer, or the catch below ends the setup early.
                int ft = Integer.parseInt(args.getString("ft"));

                if (args.getString("in") != null && !args.getString("in").equalsIgnoreCase("")) {
                    int in = Integer.parseInt(args.getString("in"));

                    edt_BMR_cm.setText(ft + "'" + in);
                } else {
                    edt_BMR_cm.setText(ft + "'");
                }
            }

            if (args.getInt("ismale") == 1) {
                icon_female.setAlpha(1f);
                icon_male.setAlpha(.4f);
                im_MFicon.setImageDrawable(getResources().getDrawable(R.drawable.female_new));
            } else {
                icon_female.setAlpha(.4f);
                icon_male.setAlpha(1f);
                im_MFicon.setImageDrawable(getResources().getDrawable(R.drawable.male_new));
            }
            // Both branches fill the weight field from the "kg" key. Only the hint and the
            // highlighted unit label change with "iskg".
            if (args.getBoolean("iskg")) {
                edt_BMR_kg.setHint(getResources().getString(R.string.str_kg));
                txt_kg.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_lb.setTextColor(getResources().getColor(R.color.light_gray));
                edt_BMR_kg.setText("" + args.getString("kg"));
            } else {
                edt_BMR_kg.setHint(getResources().getString(R.string.str_lb));
                txt_kg.setTextColor(getResources().getColor(R.color.light_gray));
                tv_lb.setTextColor(getResources().getColor(R.color.colorPrimary));
                edt_BMR_kg.setText("" + args.getString("kg"));
            }
            // Method 0 selects the first spinner entry, and any other value selects the second.
            if (args.getInt("method") == 0) {
                spn_BMR_method.setSelection(0);
            } else {
                spn_BMR_method.setSelection(1);
            }
            // Shows the stored value now; the spinner's selection callback may call getBMR again.
            // Any exception in this block is logged, and the partly filled view is still returned.
            getBMR();
        } catch (Exception e) {
            AppLog.e("Exception " + e);
        }
        return view;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows "0.0" when the weight or height text is empty, and otherwise the stored "bmi" argument
     * as it is. Nothing is computed here.
     */
    private void getBMR() {
        if (isCm) {
            if (TextUtils.isEmpty(edt_BMR_kg.getText().toString()) || TextUtils.isEmpty(edt_BMR_cm.getText().toString())) {
                txt_BMR_value.setText("0.0");
            } else {
                txt_BMR_value.setText("" + args.getString("bmi"));
            }
        } else {
            if (TextUtils.isEmpty(edt_BMR_kg.getText().toString()) || TextUtils.isEmpty(edt_BMR_cm.getText().toString())) {
                txt_BMR_value.setText("0.0");
            } else {
                txt_BMR_value.setText("" + args.getString("bmi"));
            }
        }
    }

    /**
     * Reapplies the stored value and colours the selected item's text black. It then disables the
     * spinner, so the method shown cannot be changed after the first selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        getBMR();
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
        }
        spn_BMR_method.setEnabled(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
