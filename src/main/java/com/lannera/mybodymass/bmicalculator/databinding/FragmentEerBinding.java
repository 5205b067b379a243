/*
 * Holds typed, public, final references to the 35 views of the fragment_eer layout, plus the
 * static entry points that produce a binding for it. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.fragment_eer, and each bind overload into
 * ViewDataBinding.bind with the same layout id. When no component is passed, both use
 * DataBindingUtil's default component. A concrete subclass chosen by the library maps the inflated
 * views to this class's constructor, which only stores them; callers read the fields after inflate
 * or bind returns.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * Abstract, so instances come only from a subclass constructor, reached through the static inflate
 * and bind methods below.
 */
public abstract class FragmentEerBinding extends ViewDataBinding {
    @NonNull
    public final com.shawnlin.numberpicker.NumberPicker agePicker;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCalculate;
    @NonNull
    public final android.widget.CheckBox cb;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etKg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMFicon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvFemale;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvMale;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llActivityLevel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llAgePicker;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFeMale;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFemaleConceive;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llGender;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llHeightManage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llIsConceive;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMale;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMesurements;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMinus;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMinusWeight;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llPlus;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llPlusWeight;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llResult;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llSpnConceive;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llTitle;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llWeightManage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spnActivityLevel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spnConceive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAge;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvKg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLb;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvResult;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTrimester1;
  /**
   * Hands the binding component, the root and the count of observable local fields to
   * ViewDataBinding, then stores each view. The subclass must pass arguments in exactly this
   * order. Many neighbours share a type, so swapping two LinearLayoutCompat or AppCompatTextView
   * arguments still compiles but leaves the fields pointing at the wrong views.
   */
  protected FragmentEerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.shawnlin.numberpicker.NumberPicker agePicker, androidx.appcompat.widget.AppCompatButton btnCalculate,
      android.widget.CheckBox cb, androidx.appcompat.widget.AppCompatEditText etCm,
      androidx.appcompat.widget.AppCompatEditText etKg, androidx.appcompat.widget.AppCompatImageView imgMFicon,
      androidx.appcompat.widget.AppCompatImageView imvFemale, androidx.appcompat.widget.AppCompatImageView imvInfo,
      androidx.appcompat.widget.AppCompatImageView imvMale,
      androidx.appcompat.widget.LinearLayoutCompat llActivityLevel,
      androidx.appcompat.widget.LinearLayoutCompat llAgePicker, androidx.appcompat.widget.LinearLayoutCompat llFeMale,
      androidx.appcompat.widget.LinearLayoutCompat llFemaleConceive,
      androidx.appcompat.widget.LinearLayoutCompat llGender,
      androidx.appcompat.widget.LinearLayoutCompat llHeightManage,
      androidx.appcompat.widget.LinearLayoutCompat llIsConceive, androidx.appcompat.widget.LinearLayoutCompat llMale,
      androidx.appcompat.widget.LinearLayoutCompat llMesurements,
      androidx.appcompat.widget.LinearLayoutCompat llMinus,
      androidx.appcompat.widget.LinearLayoutCompat llMinusWeight, androidx.appcompat.widget.LinearLayoutCompat llPlus,
      androidx.appcompat.widget.LinearLayoutCompat llPlusWeight,
      androidx.appcompat.widget.LinearLayoutCompat llResult,
      androidx.appcompat.widget.LinearLayoutCompat llSpnConceive,
      androidx.appcompat.widget.LinearLayoutCompat llTitle,
      androidx.appcompat.widget.LinearLayoutCompat llWeightManage,
      androidx.appcompat.widget.AppCompatSpinner spnActivityLevel,
      androidx.appcompat.widget.AppCompatSpinner spnConceive, androidx.appcompat.widget.AppCompatTextView tvAge,
      androidx.appcompat.widget.AppCompatTextView tvCm, androidx.appcompat.widget.AppCompatTextView tvFt,
      androidx.appcompat.widget.AppCompatTextView tvKg, androidx.appcompat.widget.AppCompatTextView tvLb,
      androidx.appcompat.widget.AppCompatTextView tvResult,
      androidx.appcompat.widget.AppCompatTextView tvTrimester1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agePicker = agePicker;
    this.btnCalculate = btnCalculate;
    this.cb = cb;
    this.etCm = etCm;
    this.etKg = etKg;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llActivityLevel = llActivityLevel;
    this.llAgePicker = llAgePicker;
    this.llFeMale = llFeMale;
    this.llFemaleConceive = llFemaleConceive;
    this.llGender = llGender;
    this.llHeightManage = llHeightManage;
    this.llIsConceive = llIsConceive;
    this.llMale = llMale;
    this.llMesurements = llMesurements;
    this.llMinus = llMinus;
    this.llMinusWeight = llMinusWeight;
    this.llPlus = llPlus;
    this.llPlusWeight = llPlusWeight;
    this.llResult = llResult;
    this.llSpnConceive = llSpnConceive;
    this.llTitle = llTitle;
    this.llWeightManage = llWeightManage;
    this.spnActivityLevel = spnActivityLevel;
    this.spnConceive = spnConceive;
    this.tvAge = tvAge;
    this.tvCm = tvCm;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.tvResult = tvResult;
    this.tvTrimester1 = tvTrimester1;
  }

  @NonNull
  public static FragmentEerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, giving a binding whose root is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the one-argument form, but the caller may supply a parent for layout params and choose
    // whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_eer and binds the result through the library,
    // which returns the concrete subclass registered for that layout id.
    return ViewDataBinding.<FragmentEerBinding>inflateInternal(inflater, R.layout.fragment_eer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the inflated root gets no parent layout params, and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<FragmentEerBinding>inflateInternal(inflater, R.layout.fragment_eer, null, false, component);
  }

  public static FragmentEerBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for R.layout.fragment_eer; the cast relies on
    // that binding being a FragmentEerBinding.
    return (FragmentEerBinding)bind(component, view, R.layout.fragment_eer);
  }
}
