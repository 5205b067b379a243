/*
 * Declares the typed view fields for the fragment_bfp layout on top of the data binding library
 * rather than plain view binding. The class is abstract, and its inflate and bind methods go
 * through ViewDataBinding, which resolves the layout ID to a concrete binding and returns it cast
 * to this type. Every entry point without a component argument forwards to a deprecated overload,
 * passing DataBindingUtil.getDefaultComponent(), so each operation has one path. The view fields
 * are final, set once in the constructor.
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
import com.shawnlin.numberpicker.NumberPicker;

public abstract class FragmentBfpBinding extends ViewDataBinding {
  /**
   * NumberPicker from the com.shawnlin.numberpicker library, not the framework's
   * android.widget.NumberPicker, so its methods and attributes are that library's.
   */
  @NonNull
  public final NumberPicker agePicker;

  @NonNull
  public final AppCompatButton btnCalculate;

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
  public final LinearLayoutCompat llAgePicker;

  @NonNull
  public final LinearLayoutCompat llCategory;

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
  public final LinearLayoutCompat llMinus;

  @NonNull
  public final LinearLayoutCompat llMinusWeight;

  @NonNull
  public final LinearLayoutCompat llPlus;

  @NonNull
  public final LinearLayoutCompat llPlusWeight;

  @NonNull
  public final LinearLayoutCompat llResult;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final LinearLayoutCompat llWeightManage;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvCm;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvKg;

  @NonNull
  public final AppCompatTextView tvLb;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Protected, so it is reached only through a subclass constructor. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged, and the view arguments are stored as given
   * with no null check here.
   */
  protected FragmentBfpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker agePicker, AppCompatButton btnCalculate, AppCompatEditText etCm,
      AppCompatEditText etKg, AppCompatImageView imgMFicon, AppCompatImageView imvFemale,
      AppCompatImageView imvInfo, AppCompatImageView imvMale, LinearLayoutCompat llAgePicker,
      LinearLayoutCompat llCategory, LinearLayoutCompat llFeMale, LinearLayoutCompat llGender,
      LinearLayoutCompat llHeightManage, LinearLayoutCompat llMale,
      LinearLayoutCompat llMesurements, LinearLayoutCompat llMinus,
      LinearLayoutCompat llMinusWeight, LinearLayoutCompat llPlus,
      LinearLayoutCompat llPlusWeight, LinearLayoutCompat llResult,
      LinearLayoutCompat llTitle, LinearLayoutCompat llWeightManage, AppCompatTextView tvAge,
      AppCompatTextView tvCm, AppCompatTextView tvFt, AppCompatTextView tvKg,
      AppCompatTextView tvLb, AppCompatTextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agePicker = agePicker;
    this.btnCalculate = btnCalculate;
    this.etCm = etCm;
    this.etKg = etKg;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llAgePicker = llAgePicker;
    this.llCategory = llCategory;
    this.llFeMale = llFeMale;
    this.llGender = llGender;
    this.llHeightManage = llHeightManage;
    this.llMale = llMale;
    this.llMesurements = llMesurements;
    this.llMinus = llMinus;
    this.llMinusWeight = llMinusWeight;
    this.llPlus = llPlus;
    this.llPlusWeight = llPlusWeight;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.llWeightManage = llWeightManage;
    this.tvAge = tvAge;
    this.tvCm = tvCm;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.tvResult = tvResult;
  }

  @NonNull
  public static FragmentBfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil.setDefaultComponent,
    // which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bfp into root, attaching it when attachToRoot is
    // true, and then resolves the binding for that layout. Unlike the view binding classes above,
    // attaching is left to the library.
    return ViewDataBinding.<FragmentBfpBinding>inflateInternal(inflater, R.layout.fragment_bfp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBfpBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the same as the four-argument form with a null root and attachToRoot
    // false, as the overload below spells out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBfpBinding>inflateInternal(inflater, R.layout.fragment_bfp, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_bfp, using the same default component as
   * inflate.
   */
  public static FragmentBfpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBfpBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the expected layout ID so ViewDataBinding can pick the binding for fragment_bfp; the
    // cast assumes the binding found is of this type.
    return (FragmentBfpBinding)bind(component, view, R.layout.fragment_bfp);
  }
}
