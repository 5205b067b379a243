/*
 * Holds typed references to the views of the fragment_bmi_history layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each of the 56 required child views by id in a fixed order. Only when every lookup
 * succeeds does it call the private constructor, which stores the views in public final fields. If
 * any view is absent, no binding is created and a NullPointerException names the first missing id.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Once built, none of the fields change, so one binding stays tied to the single view
 * tree it was built from.
 */
public final class FragmentBmiHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It comes from the cast in bind, which
   * runs only after all 56 lookups pass, so a root of another type still fails before any binding
   * exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field below, this is set exactly once in the constructor and is never null
   * when a caller sees it, because bind refuses to construct the binding when a lookup returns
   * null.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The two edit texts are only held here; this class reads no text from them, so no parsing or
   * validation of their contents takes place in it.
   */
  @NonNull
  public final AppCompatEditText edtBMICm;

  @NonNull
  public final AppCompatEditText edtBMIKg;

  @NonNull
  public final AppCompatImageView imgBMIMaleFemaleIcon;

  @NonNull
  public final AppCompatImageView imgBMIMaleFemaleValue;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llBMICalculate;

  @NonNull
  public final LinearLayoutCompat llBMINormalHealthy;

  @NonNull
  public final LinearLayoutCompat llBMIObeseClass1;

  @NonNull
  public final LinearLayoutCompat llBMIObeseClass2;

  @NonNull
  public final LinearLayoutCompat llBMIObeseClass3;

  @NonNull
  public final LinearLayoutCompat llBMIOverweight;

  @NonNull
  public final LinearLayoutCompat llBMISeverelyUnderweight;

  @NonNull
  public final LinearLayoutCompat llBMIUnderweight;

  @NonNull
  public final LinearLayoutCompat llBMIVerySeverelyUnderweight;

  @NonNull
  public final LinearLayoutCompat llFeMale;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final LinearLayoutCompat llNormalweight;

  @NonNull
  public final LinearLayoutCompat llNormalweightRange;

  @NonNull
  public final LinearLayoutCompat llObesityweight;

  @NonNull
  public final LinearLayoutCompat llObesityweightRange;

  @NonNull
  public final LinearLayoutCompat llOverweight;

  @NonNull
  public final LinearLayoutCompat llOverweightRange;

  @NonNull
  public final LinearLayoutCompat llUnderweight;

  @NonNull
  public final LinearLayoutCompat llUnderweightRange;

  @NonNull
  public final LinearLayoutCompat llViewAboveSave;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ScrollView scrlUi;

  @NonNull
  public final AppCompatTextView tvBmiName;

  @NonNull
  public final AppCompatTextView tvBmiVal;

  @NonNull
  public final AppCompatTextView tvCalculateBMI;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvKg;

  @NonNull
  public final AppCompatTextView tvLb;

  /**
   * txt1 through txt8 are bound in numeric order and passed to the constructor in that same order.
   * Since all eight share one type, swapping two of them in the constructor call would compile and
   * silently cross the references.
   */
  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txt4;

  @NonNull
  public final AppCompatTextView txt5;

  @NonNull
  public final AppCompatTextView txt6;

  @NonNull
  public final AppCompatTextView txt7;

  @NonNull
  public final AppCompatTextView txt8;

  @NonNull
  public final AppCompatTextView txtBMIRange;

  @NonNull
  public final AppCompatTextView txtBMIResult;

  /**
   * Bound from txt_BMI_result_value, a different id from txtBMIValue's txt_BMI_value, so the two
   * fields refer to separate views even though their names are close.
   */
  @NonNull
  public final AppCompatTextView txtBMIResultValue;

  @NonNull
  public final AppCompatTextView txtBMIValue;

  @NonNull
  public final AppCompatTextView txtCm;

  @NonNull
  public final AppCompatTextView txtNormal;

  @NonNull
  public final AppCompatTextView txtObeseClass1;

  @NonNull
  public final AppCompatTextView txtObeseClass2;

  @NonNull
  public final AppCompatTextView txtObeseClass3;

  @NonNull
  public final AppCompatTextView txtOverweight;

  @NonNull
  public final AppCompatTextView txtSeverlyUnderweight;

  @NonNull
  public final AppCompatTextView txtUnderweight;

  @NonNull
  public final AppCompatTextView txtVerySeverlyUnderweight;

  private FragmentBmiHistoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnSave,
      @NonNull AppCompatEditText edtBMICm, @NonNull AppCompatEditText edtBMIKg,
      @NonNull AppCompatImageView imgBMIMaleFemaleIcon,
      @NonNull AppCompatImageView imgBMIMaleFemaleValue, @NonNull AppCompatImageView imvFemale,
      @NonNull AppCompatImageView imvMale, @NonNull LinearLayoutCompat llBMICalculate,
      @NonNull LinearLayoutCompat llBMINormalHealthy, @NonNull LinearLayoutCompat llBMIObeseClass1,
      @NonNull LinearLayoutCompat llBMIObeseClass2, @NonNull LinearLayoutCompat llBMIObeseClass3,
      @NonNull LinearLayoutCompat llBMIOverweight,
      @NonNull LinearLayoutCompat llBMISeverelyUnderweight,
      @NonNull LinearLayoutCompat llBMIUnderweight,
      @NonNull LinearLayoutCompat llBMIVerySeverelyUnderweight, @NonNull LinearLayoutCompat llFeMale,
      @NonNull LinearLayoutCompat llMale, @NonNull LinearLayoutCompat llNormalweight,
      @NonNull LinearLayoutCompat llNormalweightRange, @NonNull LinearLayoutCompat llObesityweight,
      @NonNull LinearLayoutCompat llObesityweightRange, @NonNull LinearLayoutCompat llOverweight,
      @NonNull LinearLayoutCompat llOverweightRange, @NonNull LinearLayoutCompat llUnderweight,
      @NonNull LinearLayoutCompat llUnderweightRange,
      @NonNull LinearLayoutCompat llViewAboveSave, @NonNull NumberPicker numberPicker,
      @NonNull ScrollView scrlUi, @NonNull AppCompatTextView tvBmiName,
      @NonNull AppCompatTextView tvBmiVal, @NonNull AppCompatTextView tvCalculateBMI,
      @NonNull AppCompatTextView tvFt, @NonNull AppCompatTextView tvKg,
      @NonNull AppCompatTextView tvLb, @NonNull AppCompatTextView txt1,
      @NonNull AppCompatTextView txt2, @NonNull AppCompatTextView txt3,
      @NonNull AppCompatTextView txt4, @NonNull AppCompatTextView txt5,
      @NonNull AppCompatTextView txt6, @NonNull AppCompatTextView txt7,
      @NonNull AppCompatTextView txt8, @NonNull AppCompatTextView txtBMIRange,
      @NonNull AppCompatTextView txtBMIResult, @NonNull AppCompatTextView txtBMIResultValue,
      @NonNull AppCompatTextView txtBMIValue, @NonNull AppCompatTextView txtCm,
      @NonNull AppCompatTextView txtNormal, @NonNull AppCompatTextView txtObeseClass1,
      @NonNull AppCompatTextView txtObeseClass2, @NonNull AppCompatTextView txtObeseClass3,
      @NonNull AppCompatTextView txtOverweight, @NonNull AppCompatTextView txtSeverlyUnderweight,
      @NonNull AppCompatTextView txtUnderweight,
      @NonNull AppCompatTextView txtVerySeverlyUnderweight) {
    // Assignment order has no effect. What matters is that each parameter lands in the field of
    // the same name, which the compiler cannot verify when two same-typed arguments are swapped at
    // the call site in bind.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtBMICm = edtBMICm;
    this.edtBMIKg = edtBMIKg;
    this.imgBMIMaleFemaleIcon = imgBMIMaleFemaleIcon;
    this.imgBMIMaleFemaleValue = imgBMIMaleFemaleValue;
    this.imvFemale = imvFemale;
    this.imvMale = imvMale;
    this.llBMICalculate = llBMICalculate;
    this.llBMINormalHealthy = llBMINormalHealthy;
    this.llBMIObeseClass1 = llBMIObeseClass1;
    this.llBMIObeseClass2 = llBMIObeseClass2;
    this.llBMIObeseClass3 = llBMIObeseClass3;
    this.llBMIOverweight = llBMIOverweight;
    this.llBMISeverelyUnderweight = llBMISeverelyUnderweight;
    this.llBMIUnderweight = llBMIUnderweight;
    this.llBMIVerySeverelyUnderweight = llBMIVerySeverelyUnderweight;
    this.llFeMale = llFeMale;
    this.llMale = llMale;
    this.llNormalweight = llNormalweight;
    this.llNormalweightRange = llNormalweightRange;
    this.llObesityweight = llObesityweight;
    this.llObesityweightRange = llObesityweightRange;
    this.llOverweight = llOverweight;
    this.llOverweightRange = llOverweightRange;
    this.llUnderweight = llUnderweight;
    this.llUnderweightRange = llUnderweightRange;
    this.llViewAboveSave = llViewAboveSave;
    this.numberPicker = numberPicker;
    this.scrlUi = scrlUi;
    this.tvBmiName = tvBmiName;
    this.tvBmiVal = tvBmiVal;
    this.tvCalculateBMI = tvCalculateBMI;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txtBMIRange = txtBMIRange;
    this.txtBMIResult = txtBMIResult;
    this.txtBMIResultValue = txtBMIResultValue;
    this.txtBMIValue = txtBMIValue;
    this.txtCm = txtCm;
    this.txtNormal = txtNormal;
    this.txtObeseClass1 = txtObeseClass1;
    this.txtObeseClass2 = txtObeseClass2;
    this.txtObeseClass3 = txtObeseClass3;
    this.txtOverweight = txtOverweight;
    this.txtSeverlyUnderweight = txtSeverlyUnderweight;
    this.txtUnderweight = txtUnderweight;
    this.txtVerySeverlyUnderweight = txtVerySeverlyUnderweight;
  }

  /**
   * Returns the exact view passed to bind, with the return type narrowed to LinearLayoutCompat
   * from the View required by ViewBinding. For inflate callers this is the freshly inflated
   * layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so layout_
   * attributes on the layout's root element are not applied here. Delegation passes attachToParent
   * false, so the addView branch is never reached from this overload.
   */
  @NonNull
  public static FragmentBmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentBmiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the layout's
    // own root. Passing parent still lets the inflater create layout params of the parent's type
    // for the root.
    View root = inflater.inflate(R.layout.fragment_bmi_history, parent, false);
    if (attachToParent) {
      // Adding the view manually gives the same end state as attaching during inflation, while
      // root keeps pointing at the inflated view. The view is added before bind runs, so if bind
      // throws, the root stays attached to parent.
      parent.addView(root);
    }
    // Any missing required id makes this call throw instead of returning; the exception propagates
    // unchanged to the inflate caller.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries the required ids, not only one produced by inflate. The
   * method either returns a complete binding or throws; callers never get a partially filled one.
   */
  @NonNull
  public static FragmentBmiHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block is the single failure exit. Every null check breaks out of it, so
    // execution reaches the code after the block only through a break, while the success path
    // returns from inside.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it still holds the id
      // whose lookup just returned null. Example: if edt_BMI_kg is absent, btn_save and edt_BMI_cm
      // are found, id becomes R.id.edt_BMI_kg, that lookup returns null, the block exits, and the
      // 53 later lookups never run.
      id = R.id.btn_save;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id. A root that is not a ViewGroup therefore fails at this first
      // lookup.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_BMI_cm;
      AppCompatEditText edtBMICm = ViewBindings.findChildViewById(rootView, id);
      if (edtBMICm == null) {
        break missingId;
      }

      id = R.id.edt_BMI_kg;
      AppCompatEditText edtBMIKg = ViewBindings.findChildViewById(rootView, id);
      if (edtBMIKg == null) {
        break missingId;
      }

      id = R.id.img_BMI_male_female_icon;
      AppCompatImageView imgBMIMaleFemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBMIMaleFemaleIcon == null) {
        break missingId;
      }

      id = R.id.img_BMI_male_female_value;
      AppCompatImageView imgBMIMaleFemaleValue = ViewBindings.findChildViewById(rootView, id);
      if (imgBMIMaleFemaleValue == null) {
        break missingId;
      }

      id = R.id.imv_female;
      AppCompatImageView imvFemale = ViewBindings.findChildViewById(rootView, id);
      if (imvFemale == null) {
        break missingId;
      }

      id = R.id.imv_male;
      AppCompatImageView imvMale = ViewBindings.findChildViewById(rootView, id);
      if (imvMale == null) {
        break missingId;
      }

      id = R.id.ll_BMI_calculate;
      LinearLayoutCompat llBMICalculate = ViewBindings.findChildViewById(rootView, id);
      if (llBMICalculate == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Normal_healthy;
      LinearLayoutCompat llBMINormalHealthy = ViewBindings.findChildViewById(rootView, id);
      if (llBMINormalHealthy == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Obese_Class_1;
      LinearLayoutCompat llBMIObeseClass1 = ViewBindings.findChildViewById(rootView, id);
      if (llBMIObeseClass1 == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Obese_Class_2;
      LinearLayoutCompat llBMIObeseClass2 = ViewBindings.findChildViewById(rootView, id);
      if (llBMIObeseClass2 == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Obese_Class_3;
      LinearLayoutCompat llBMIObeseClass3 = ViewBindings.findChildViewById(rootView, id);
      if (llBMIObeseClass3 == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Overweight;
      LinearLayoutCompat llBMIOverweight = ViewBindings.findChildViewById(rootView, id);
      if (llBMIOverweight == null) {
        break missingId;
      }

      id = R.id.ll_BMI_severely_underweight;
      LinearLayoutCompat llBMISeverelyUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (llBMISeverelyUnderweight == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Underweight;
      LinearLayoutCompat llBMIUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (llBMIUnderweight == null) {
        break missingId;
      }

      id = R.id.ll_BMI_Very_severely_underweight;
      LinearLayoutCompat llBMIVerySeverelyUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (llBMIVerySeverelyUnderweight == null) {
        break missingId;
      }

      id = R.id.llFeMale;
      LinearLayoutCompat llFeMale = ViewBindings.findChildViewById(rootView, id);
      if (llFeMale == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayoutCompat llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.llNormalweight;
      LinearLayoutCompat llNormalweight = ViewBindings.findChildViewById(rootView, id);
      if (llNormalweight == null) {
        break missingId;
      }

      id = R.id.llNormalweightRange;
      LinearLayoutCompat llNormalweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llNormalweightRange == null) {
        break missingId;
      }

      id = R.id.llObesityweight;
      LinearLayoutCompat llObesityweight = ViewBindings.findChildViewById(rootView, id);
      if (llObesityweight == null) {
        break missingId;
      }

      id = R.id.llObesityweightRange;
      LinearLayoutCompat llObesityweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llObesityweightRange == null) {
        break missingId;
      }

      id = R.id.llOverweight;
      LinearLayoutCompat llOverweight = ViewBindings.findChildViewById(rootView, id);
      if (llOverweight == null) {
        break missingId;
      }

      id = R.id.llOverweightRange;
      LinearLayoutCompat llOverweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llOverweightRange == null) {
        break missingId;
      }

      id = R.id.llUnderweight;
      LinearLayoutCompat llUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (llUnderweight == null) {
        break missingId;
      }

      id = R.id.llUnderweightRange;
      LinearLayoutCompat llUnderweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llUnderweightRange == null) {
        break missingId;
      }

      id = R.id.ll_view_above_save;
      LinearLayoutCompat llViewAboveSave = ViewBindings.findChildViewById(rootView, id);
      if (llViewAboveSave == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // The generic return type turns this assignment into an implicit cast to the imported
      // NumberPicker. A view with this id but of another class throws ClassCastException here
      // rather than producing the missing-view error.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.scrl_ui;
      // Found like the other views. Because the search starts below the root, the ScrollView must
      // sit inside the root layout and cannot be the root itself.
      ScrollView scrlUi = ViewBindings.findChildViewById(rootView, id);
      if (scrlUi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_name;
      AppCompatTextView tvBmiName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiName == null) {
        break missingId;
      }

      id = R.id.tv_bmi_val;
      AppCompatTextView tvBmiVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiVal == null) {
        break missingId;
      }

      id = R.id.tvCalculateBMI;
      AppCompatTextView tvCalculateBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateBMI == null) {
        break missingId;
      }

      id = R.id.tv_ft;
      AppCompatTextView tvFt = ViewBindings.findChildViewById(rootView, id);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      AppCompatTextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      AppCompatTextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.txt_1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      AppCompatTextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      AppCompatTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      AppCompatTextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      AppCompatTextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      AppCompatTextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txtBMIRange;
      AppCompatTextView txtBMIRange = ViewBindings.findChildViewById(rootView, id);
      if (txtBMIRange == null) {
        break missingId;
      }

      id = R.id.txt_BMI_result;
      AppCompatTextView txtBMIResult = ViewBindings.findChildViewById(rootView, id);
      if (txtBMIResult == null) {
        break missingId;
      }

      id = R.id.txt_BMI_result_value;
      AppCompatTextView txtBMIResultValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBMIResultValue == null) {
        break missingId;
      }

      id = R.id.txt_BMI_value;
      AppCompatTextView txtBMIValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBMIValue == null) {
        break missingId;
      }

      id = R.id.txt_cm;
      AppCompatTextView txtCm = ViewBindings.findChildViewById(rootView, id);
      if (txtCm == null) {
        break missingId;
      }

      id = R.id.txt_normal;
      AppCompatTextView txtNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtNormal == null) {
        break missingId;
      }

      id = R.id.txt_obese_class_1;
      AppCompatTextView txtObeseClass1 = ViewBindings.findChildViewById(rootView, id);
      if (txtObeseClass1 == null) {
        break missingId;
      }

      id = R.id.txt_obese_class_2;
      AppCompatTextView txtObeseClass2 = ViewBindings.findChildViewById(rootView, id);
      if (txtObeseClass2 == null) {
        break missingId;
      }

      id = R.id.txt_obese_class_3;
      AppCompatTextView txtObeseClass3 = ViewBindings.findChildViewById(rootView, id);
      if (txtObeseClass3 == null) {
        break missingId;
      }

      id = R.id.txt_Overweight;
      AppCompatTextView txtOverweight = ViewBindings.findChildViewById(rootView, id);
      if (txtOverweight == null) {
        break missingId;
      }

      id = R.id.txt_severly_underweight;
      AppCompatTextView txtSeverlyUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (txtSeverlyUnderweight == null) {
        break missingId;
      }

      id = R.id.txt_underweight;
      AppCompatTextView txtUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (txtUnderweight == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, all 56 local references are known to be
      // non-null.
      id = R.id.txt_very_severly_underweight;
      AppCompatTextView txtVerySeverlyUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (txtVerySeverlyUnderweight == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only here, so a root of another type that carries
      // all 56 ids fails with ClassCastException, not a NullPointerException. Arguments are
      // positional and must follow the constructor's parameter order exactly.
      return new FragmentBmiHistoryBinding((LinearLayoutCompat) rootView, btnSave, edtBMICm,
          edtBMIKg, imgBMIMaleFemaleIcon, imgBMIMaleFemaleValue, imvFemale, imvMale,
          llBMICalculate, llBMINormalHealthy, llBMIObeseClass1, llBMIObeseClass2, llBMIObeseClass3,
          llBMIOverweight, llBMISeverelyUnderweight, llBMIUnderweight, llBMIVerySeverelyUnderweight,
          llFeMale, llMale, llNormalweight, llNormalweightRange, llObesityweight,
          llObesityweightRange, llOverweight, llOverweightRange, llUnderweight, llUnderweightRange,
          llViewAboveSave, numberPicker, scrlUi, tvBmiName, tvBmiVal, tvCalculateBMI, tvFt, tvKg,
          tvLb, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txtBMIRange, txtBMIResult,
          txtBMIResultValue, txtBMIValue, txtCm, txtNormal, txtObeseClass1, txtObeseClass2,
          txtObeseClass3, txtOverweight, txtSeverlyUnderweight, txtUnderweight,
          txtVerySeverlyUnderweight);
    }
    // id always holds a valid layout id at this point, since each value assigned to it comes from
    // R.id. getResourceName turns it into a full name of the form package:id/entry, for example
    // ending in id/edt_BMI_kg, which is easier to match to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need not declare or catch it. The
    // message carries only the first missing id, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
