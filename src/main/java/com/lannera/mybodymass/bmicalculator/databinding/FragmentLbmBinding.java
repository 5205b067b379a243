/*
 * Declares the abstract data-binding type for R.layout.fragment_lbm. It holds final references to
 * 24 views and offers static factories. The overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts. Those counterparts give the layout id to the
 * ViewDataBinding helpers and return the binding the library creates for it. Subclasses supply the
 * views through the protected constructor.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

public abstract class FragmentLbmBinding extends ViewDataBinding {


  public final AppCompatButton btnCalculate;

  public final AppCompatEditText etCm;

  public final AppCompatEditText etKg;

  public final AppCompatImageView imgMFicon;

  public final AppCompatImageView imvFemale;

  public final AppCompatImageView imvInfo;

  public final AppCompatImageView imvMale;

  public final LinearLayoutCompat llFeMale;

  public final LinearLayoutCompat llGender;

  public final LinearLayoutCompat llHeightManage;

  public final LinearLayoutCompat llHeightMinus;

  public final LinearLayoutCompat llHeightPlus;

  public final LinearLayoutCompat llMale;

  public final LinearLayoutCompat llMesurements;

  public final LinearLayoutCompat llMinusWeight;

  public final LinearLayoutCompat llPlusWeight;

  public final LinearLayoutCompat llResult;

  public final LinearLayoutCompat llTitle;

  public final LinearLayoutCompat llWeightManage;

  public final AppCompatTextView tvCm;

  public final AppCompatTextView tvFt;

  public final AppCompatTextView tvKg;

  public final AppCompatTextView tvLb;

  public final AppCompatTextView tvResult;

  /**
   * The views arrive in the same order as the fields, alphabetical by name. A subclass must keep
   * that order, because many parameters share a type and a swap would still compile.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentLbmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCalculate, AppCompatEditText etCm, AppCompatEditText etKg,
      AppCompatImageView imgMFicon, AppCompatImageView imvFemale, AppCompatImageView imvInfo,
      AppCompatImageView imvMale, LinearLayoutCompat llFeMale, LinearLayoutCompat llGender,
      LinearLayoutCompat llHeightManage, LinearLayoutCompat llHeightMinus,
      LinearLayoutCompat llHeightPlus, LinearLayoutCompat llMale,
      LinearLayoutCompat llMesurements, LinearLayoutCompat llMinusWeight,
      LinearLayoutCompat llPlusWeight, LinearLayoutCompat llResult, LinearLayoutCompat llTitle,
      LinearLayoutCompat llWeightManage, AppCompatTextView tvCm, AppCompatTextView tvFt,
      AppCompatTextView tvKg, AppCompatTextView tvLb, AppCompatTextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalculate = btnCalculate;
    this.etCm = etCm;
    this.etKg = etKg;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llFeMale = llFeMale;
    this.llGender = llGender;
    this.llHeightManage = llHeightManage;
    this.llHeightMinus = llHeightMinus;
    this.llHeightPlus = llHeightPlus;
    this.llMale = llMale;
    this.llMesurements = llMesurements;
    this.llMinusWeight = llMinusWeight;
    this.llPlusWeight = llPlusWeight;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.llWeightManage = llWeightManage;
    this.tvCm = tvCm;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.tvResult = tvResult;
  }


  
  public static FragmentLbmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLbmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding made for it. The type argument fixes the result type.
    return ViewDataBinding.<FragmentLbmBinding>inflateInternal(inflater, R.layout.fragment_lbm, root, attachToRoot, component);
  }

  
  public static FragmentLbmBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLbmBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root and no attachment, the view stays detached, so the caller must add
    // getRoot() to a view hierarchy.
    return ViewDataBinding.<FragmentLbmBinding>inflateInternal(inflater, R.layout.fragment_lbm, null, false, component);
  }


  public static FragmentLbmBinding bind(View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLbmBinding bind(View view, Object component) {
    // The cast assumes the library's binding for R.layout.fragment_lbm is a FragmentLbmBinding.
    return (FragmentLbmBinding)bind(component, view, R.layout.fragment_lbm);
  }
}
