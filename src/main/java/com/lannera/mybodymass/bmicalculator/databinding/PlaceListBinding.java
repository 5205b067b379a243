/*
 * Declares the data-binding holder for the place_list layout: a linear layout, a RecyclerView and
 * two text views, held in final fields. The class is abstract, so instances come from
 * ViewDataBinding.inflateInternal and bind, which pick the implementation registered for
 * R.layout.place_list. Each non-deprecated factory forwards to a deprecated overload with
 * DataBindingUtil's default component, so both reach the same internal call.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;

public abstract class PlaceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat RootView;

  @NonNull
  public final RecyclerView lstMosque;

  @NonNull
  public final AppCompatTextView txtLoadMoreData;

  @NonNull
  public final AppCompatTextView txtNoData;

  /**
   * Protected, and reached through the binding machinery. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and the four views are stored as given.
   */
  protected PlaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat RootView, RecyclerView lstMosque, AppCompatTextView txtLoadMoreData,
      AppCompatTextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RootView = RootView;
    this.lstMosque = lstMosque;
    this.txtLoadMoreData = txtLoadMoreData;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through, so inflateInternal does any attaching, and the
    // method returns the binding, not the view.
    return ViewDataBinding.<PlaceListBinding>inflateInternal(inflater, R.layout.place_list, parent, attachToParent, component);
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument form, with no parent and no attaching.
    return ViewDataBinding.<PlaceListBinding>inflateInternal(inflater, R.layout.place_list, null, false, component);
  }

  public static PlaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static PlaceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view matching place_list, since bind(Object, View, int) looks up the
    // binding for that layout ID.
    return (PlaceListBinding)bind(component, view, R.layout.place_list);
  }
}
