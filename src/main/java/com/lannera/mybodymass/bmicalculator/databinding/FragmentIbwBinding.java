/*
 * Holds the fragment_ibw views for a data binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_ibw, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Both go through DataBindingUtil's mapper, which picks
 * FragmentIbwBindingImpl by the root tag "layout/fragment_ibw_0". That class's constructor fills
 * these fields through the protected one here. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * Base for fragment_ibw bindings; FragmentIbwBindingImpl builds the view list and passes it to the
 * constructor, which only stores each view.
 */
public abstract class FragmentIbwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCalculate;

  @NonNull
  public final AppCompatEditText etCm;

  @NonNull
  public final AppCompatImageView imgMFicon;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llFeMale;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llHeightManage;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final LinearLayoutCompat llMesurements;

  @NonNull
  public final LinearLayoutCompat llMethods;

  @NonNull
  public final LinearLayoutCompat llMinus;

  @NonNull
  public final LinearLayoutCompat llPlus;

  @NonNull
  public final LinearLayoutCompat llResult;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final AppCompatSpinner spnMethods;

  @NonNull
  public final AppCompatTextView tvCm;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, where it sets how many observed fields the
   * binding tracks.
   */
  protected FragmentIbwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCalculate, AppCompatEditText etCm, AppCompatImageView imgMFicon,
      AppCompatImageView imvFemale, AppCompatImageView imvInfo, AppCompatImageView imvMale,
      LinearLayoutCompat llFeMale, LinearLayoutCompat llGender, LinearLayoutCompat llHeightManage,
      LinearLayoutCompat llMale, LinearLayoutCompat llMesurements, LinearLayoutCompat llMethods,
      LinearLayoutCompat llMinus, LinearLayoutCompat llPlus, LinearLayoutCompat llResult,
      LinearLayoutCompat llTitle, AppCompatSpinner spnMethods, AppCompatTextView tvCm,
      AppCompatTextView tvFt, AppCompatTextView tvResult) {
    // Java runs super first: the base class gets the component and the root, while the views go
    // only into the fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalculate = btnCalculate;
    this.etCm = etCm;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llFeMale = llFeMale;
    this.llGender = llGender;
    this.llHeightManage = llHeightManage;
    this.llMale = llMale;
    this.llMesurements = llMesurements;
    this.llMethods = llMethods;
    this.llMinus = llMinus;
    this.llPlus = llPlus;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.spnMethods = spnMethods;
    this.tvCm = tvCm;
    this.tvFt = tvFt;
    this.tvResult = tvResult;
  }

  @NonNull
  public static FragmentIbwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The public forms pass the default component so callers need not name one; the deprecated
    // forms take it as an Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIbwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding cast to FragmentIbwBinding; the
    // mapper decides the concrete class.
    return ViewDataBinding.<FragmentIbwBinding>inflateInternal(inflater, R.layout.fragment_ibw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIbwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIbwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attaching.
    return ViewDataBinding.<FragmentIbwBinding>inflateInternal(inflater, R.layout.fragment_ibw, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_ibw layout.
   */
  public static FragmentIbwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIbwBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to the mapper, but the app's mapper picks the binding from the view's
    // tag, so a view without the "layout/fragment_ibw_0" tag throws there.
    return (FragmentIbwBinding)bind(component, view, R.layout.fragment_ibw);
  }
}
