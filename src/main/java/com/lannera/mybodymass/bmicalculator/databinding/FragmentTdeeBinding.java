/*
 * Holds typed references to the 42 identified views of the fragment_tdee layout, so a screen can
 * reach its inputs, picker, spinners and text views without looking them up by id. Instances come
 * only from the static inflate and bind methods. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to an overload that passes
 * R.layout.fragment_tdee to ViewDataBinding. FragmentTdeeBindingImpl fills the constructor, so the
 * public final fields are set once and never change. No bindable variables or observed fields are
 * declared here; the class only wires views.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Abstract because the view lookup lives in FragmentTdeeBindingImpl; the factories below return
 * that subclass typed as this class.
 */
public abstract class FragmentTdeeBinding extends ViewDataBinding {
  /**
   * The age control is the com.shawnlin NumberPicker rather than an AppCompat widget, so its value
   * and range methods come from that library.
   */
  @NonNull
  public final NumberPicker agePicker;

  @NonNull
  public final AppCompatButton btnCalculate;

  /**
   * btnWGain and btnWLoss are plain android.widget.Button while btnCalculate is an
   * AppCompatButton; the casts in FragmentTdeeBindingImpl must use these exact types.
   */
  @NonNull
  public final Button btnWGain;

  @NonNull
  public final Button btnWLoss;

  @NonNull
  public final AppCompatEditText etCm;

  @NonNull
  public final AppCompatEditText etKg;

  @NonNull
  public final AppCompatImageView imgMFicon;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llActivityLevel;

  @NonNull
  public final LinearLayoutCompat llAgePicker;

  @NonNull
  public final LinearLayoutCompat llFeMale;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llHeightManage;

  @NonNull
  public final LinearLayoutCompat llHeightMinus;

  @NonNull
  public final LinearLayoutCompat llHeightPlus;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final LinearLayoutCompat llMesurements;

  @NonNull
  public final LinearLayoutCompat llMethod;

  @NonNull
  public final LinearLayoutCompat llMinusWeight;

  @NonNull
  public final LinearLayoutCompat llPlusWeight;

  @NonNull
  public final LinearLayoutCompat llResult;

  @NonNull
  public final LinearLayoutCompat llResultCat;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final LinearLayoutCompat llWeightManage;

  @NonNull
  public final LinearLayoutCompat llWeightOptions;

  @NonNull
  public final AppCompatSpinner spnActivityLevel;

  @NonNull
  public final AppCompatSpinner spnCalcType;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvCm;

  @NonNull
  public final AppCompatTextView tvExtremeWeightLoss;

  @NonNull
  public final AppCompatTextView tvExtremeWeightTitle;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvKg;

  @NonNull
  public final AppCompatTextView tvLb;

  @NonNull
  public final AppCompatTextView tvMaintainWeight;

  @NonNull
  public final AppCompatTextView tvMildWeightLoss;

  @NonNull
  public final AppCompatTextView tvMildWeightTitle;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvWeightLoss;

  @NonNull
  public final AppCompatTextView tvWeightTitle;

  /**
   * Copies each view reference into its field by position. Many parameters share a type: seventeen
   * are LinearLayoutCompat and thirteen are AppCompatTextView. A caller that swaps two of the same
   * type, for example llHeightPlus and llHeightMinus, still compiles but wires the wrong views.
   * _localFieldCount is the number of observed fields, which the concrete binding passes as 0.
   */
  protected FragmentTdeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker agePicker, AppCompatButton btnCalculate, Button btnWGain, Button btnWLoss,
      AppCompatEditText etCm, AppCompatEditText etKg, AppCompatImageView imgMFicon,
      AppCompatImageView imvFemale, AppCompatImageView imvInfo, AppCompatImageView imvMale,
      LinearLayoutCompat llActivityLevel, LinearLayoutCompat llAgePicker,
      LinearLayoutCompat llFeMale, LinearLayoutCompat llGender, LinearLayoutCompat llHeightManage,
      LinearLayoutCompat llHeightMinus, LinearLayoutCompat llHeightPlus,
      LinearLayoutCompat llMale, LinearLayoutCompat llMesurements, LinearLayoutCompat llMethod,
      LinearLayoutCompat llMinusWeight, LinearLayoutCompat llPlusWeight,
      LinearLayoutCompat llResult, LinearLayoutCompat llResultCat, LinearLayoutCompat llTitle,
      LinearLayoutCompat llWeightManage, LinearLayoutCompat llWeightOptions,
      AppCompatSpinner spnActivityLevel, AppCompatSpinner spnCalcType, AppCompatTextView tvAge,
      AppCompatTextView tvCm, AppCompatTextView tvExtremeWeightLoss,
      AppCompatTextView tvExtremeWeightTitle, AppCompatTextView tvFt, AppCompatTextView tvKg,
      AppCompatTextView tvLb, AppCompatTextView tvMaintainWeight,
      AppCompatTextView tvMildWeightLoss, AppCompatTextView tvMildWeightTitle,
      AppCompatTextView tvResult, AppCompatTextView tvWeightLoss,
      AppCompatTextView tvWeightTitle) {
    // The superclass is set up first; it keeps the root view that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.agePicker = agePicker;
    this.btnCalculate = btnCalculate;
    this.btnWGain = btnWGain;
    this.btnWLoss = btnWLoss;
    this.etCm = etCm;
    this.etKg = etKg;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llActivityLevel = llActivityLevel;
    this.llAgePicker = llAgePicker;
    this.llFeMale = llFeMale;
    this.llGender = llGender;
    this.llHeightManage = llHeightManage;
    this.llHeightMinus = llHeightMinus;
    this.llHeightPlus = llHeightPlus;
    this.llMale = llMale;
    this.llMesurements = llMesurements;
    this.llMethod = llMethod;
    this.llMinusWeight = llMinusWeight;
    this.llPlusWeight = llPlusWeight;
    this.llResult = llResult;
    this.llResultCat = llResultCat;
    this.llTitle = llTitle;
    this.llWeightManage = llWeightManage;
    this.llWeightOptions = llWeightOptions;
    this.spnActivityLevel = spnActivityLevel;
    this.spnCalcType = spnCalcType;
    this.tvAge = tvAge;
    this.tvCm = tvCm;
    this.tvExtremeWeightLoss = tvExtremeWeightLoss;
    this.tvExtremeWeightTitle = tvExtremeWeightTitle;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.tvMaintainWeight = tvMaintainWeight;
    this.tvMildWeightLoss = tvMildWeightLoss;
    this.tvMildWeightTitle = tvMildWeightTitle;
    this.tvResult = tvResult;
    this.tvWeightLoss = tvWeightLoss;
    this.tvWeightTitle = tvWeightTitle;
  }

  /**
   * Inflates fragment_tdee with the default component. parent supplies layout params for the root
   * even when attachToParent is false, which is the usual call inside a fragment's onCreateView.
   */
  @NonNull
  public static FragmentTdeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object here and may be null; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTdeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the given layout id through the data-binding library and returns
    // the binding created for its root. The id must be the same one bind uses, so both paths yield
    // this binding type.
    return ViewDataBinding.<FragmentTdeeBinding>inflateInternal(inflater, R.layout.fragment_tdee, parent, attachToParent, component);
  }

  /**
   * With no parent, the root is not attached and gets no parent layout params until the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentTdeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTdeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTdeeBinding>inflateInternal(inflater, R.layout.fragment_tdee, null, false, component);
  }

  /**
   * Wraps a fragment_tdee root that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static FragmentTdeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTdeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed by R.layout.fragment_tdee and returns a ViewDataBinding, so the
    // cast narrows it to this type.
    return (FragmentTdeeBinding)bind(component, view, R.layout.fragment_tdee);
  }
}
