/*
 * Holds typed references to the 25 identified views of the fragment_whr layout: EditTexts, image
 * views, layout containers, text views and one button, all reachable without lookups by id.
 * Instances come only from the static inflate and bind methods. Those methods fill in
 * DataBindingUtil's default component where none is given and pass R.layout.fragment_whr to
 * ViewDataBinding. FragmentWhrBindingImpl supplies the constructor arguments, so the public final
 * fields are set once and never change.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * Abstract because FragmentWhrBindingImpl does the view lookup; every factory below returns that
 * subclass typed as this class.
 */
public abstract class FragmentWhrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCalculate;

  @NonNull
  public final AppCompatEditText etHip;

  @NonNull
  public final AppCompatEditText etWaist;

  @NonNull
  public final AppCompatImageView imgMFicon;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final LinearLayoutCompat llFeMale;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llHeightManage;

  @NonNull
  public final LinearLayoutCompat llHeightManage2;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final LinearLayoutCompat llMesurements;

  @NonNull
  public final LinearLayoutCompat llMinusHip;

  @NonNull
  public final LinearLayoutCompat llMinusWaist;

  @NonNull
  public final LinearLayoutCompat llPlusHip;

  @NonNull
  public final LinearLayoutCompat llPlusWaist;

  @NonNull
  public final LinearLayoutCompat llResult;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final AppCompatTextView tvHipCm;

  @NonNull
  public final AppCompatTextView tvHipInch;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvWaistCm;

  @NonNull
  public final AppCompatTextView tvWaistInch;

  /**
   * Assigns each view by position. Thirteen parameters are LinearLayoutCompat, five are
   * AppCompatTextView and two are AppCompatEditText, so swapping two of the same type compiles but
   * wires the wrong views. For example, swapping etHip and etWaist makes each field point at the
   * other input. _localFieldCount comes in as 0 from the concrete binding.
   */
  protected FragmentWhrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCalculate, AppCompatEditText etHip, AppCompatEditText etWaist,
      AppCompatImageView imgMFicon, AppCompatImageView imvFemale, AppCompatImageView imvInfo,
      AppCompatImageView imvMale, LinearLayoutCompat llCategory, LinearLayoutCompat llFeMale,
      LinearLayoutCompat llGender, LinearLayoutCompat llHeightManage,
      LinearLayoutCompat llHeightManage2, LinearLayoutCompat llMale,
      LinearLayoutCompat llMesurements, LinearLayoutCompat llMinusHip,
      LinearLayoutCompat llMinusWaist, LinearLayoutCompat llPlusHip,
      LinearLayoutCompat llPlusWaist, LinearLayoutCompat llResult, LinearLayoutCompat llTitle,
      AppCompatTextView tvHipCm, AppCompatTextView tvHipInch, AppCompatTextView tvResult,
      AppCompatTextView tvWaistCm, AppCompatTextView tvWaistInch) {
    // The superclass is initialised first and keeps the root view that getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalculate = btnCalculate;
    this.etHip = etHip;
    this.etWaist = etWaist;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llCategory = llCategory;
    this.llFeMale = llFeMale;
    this.llGender = llGender;
    this.llHeightManage = llHeightManage;
    this.llHeightManage2 = llHeightManage2;
    this.llMale = llMale;
    this.llMesurements = llMesurements;
    this.llMinusHip = llMinusHip;
    this.llMinusWaist = llMinusWaist;
    this.llPlusHip = llPlusHip;
    this.llPlusWaist = llPlusWaist;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.tvHipCm = tvHipCm;
    this.tvHipInch = tvHipInch;
    this.tvResult = tvResult;
    this.tvWaistCm = tvWaistCm;
    this.tvWaistInch = tvWaistInch;
  }

  /**
   * Inflates fragment_whr with the default component. parent supplies layout params for the root
   * even when attachToParent is false, as in a fragment's onCreateView.
   */
  @NonNull
  public static FragmentWhrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and may be null; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static FragmentWhrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data-binding library and returns the
    // binding made for its root. The id matches the one bind uses, so both paths produce this
    // type.
    return ViewDataBinding.<FragmentWhrBinding>inflateInternal(inflater, R.layout.fragment_whr, parent, attachToParent, component);
  }

  /**
   * With no parent, the root stays detached and has no parent layout params until the caller adds
   * it to a container.
   */
  @NonNull
  public static FragmentWhrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhrBinding>inflateInternal(inflater, R.layout.fragment_whr, null, false, component);
  }

  /**
   * Wraps a fragment_whr root that is already inflated instead of inflating again.
   */
  @NonNull
  public static FragmentWhrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhrBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed by R.layout.fragment_whr and returns a ViewDataBinding, hence
    // the cast to this type.
    return (FragmentWhrBinding)bind(component, view, R.layout.fragment_whr);
  }
}
