/*
 * Wraps one inflated sorted-row layout and keeps direct references to its seven text views and its
 * root, so a caller can fill a row without repeated view lookups. Instances come only from bind,
 * since the constructor is private. The two inflate overloads inflate
 * R.layout.sorted_rowlayout_for_sub_item and hand the view to bind. bind looks up each child by id
 * in a fixed order and throws on the first one that is absent. A layout that drops an id therefore
 * fails at bind time instead of leaving a null field.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class SortedRowlayoutForSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView CalciumTv;

  @NonNull
  public final AppCompatTextView CalciumTvVal;

  @NonNull
  public final AppCompatTextView CaloriesTv;

  @NonNull
  public final AppCompatTextView CaloriesTvVal;

  @NonNull
  public final AppCompatTextView ProtienTv;

  @NonNull
  public final AppCompatTextView ProtienTvVal;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayoutCompat rowLayout;

  private SortedRowlayoutForSubItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView CalciumTv, @NonNull AppCompatTextView CalciumTvVal,
      @NonNull AppCompatTextView CaloriesTv, @NonNull AppCompatTextView CaloriesTvVal,
      @NonNull AppCompatTextView ProtienTv, @NonNull AppCompatTextView ProtienTvVal,
      @NonNull AppCompatTextView name, @NonNull LinearLayoutCompat rowLayout) {
    this.rootView = rootView;
    this.CalciumTv = CalciumTv;
    this.CalciumTvVal = CalciumTvVal;
    this.CaloriesTv = CaloriesTv;
    this.CaloriesTvVal = CaloriesTvVal;
    this.ProtienTv = ProtienTv;
    this.ProtienTvVal = ProtienTvVal;
    this.name = name;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SortedRowlayoutForSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied, and the view
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortedRowlayoutForSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and that root is what bind needs. The parent only supplies layout params, and
    // the addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sorted_rowlayout_for_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortedRowlayoutForSubItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.Calcium_tv;
      AppCompatTextView CalciumTv = ViewBindings.findChildViewById(rootView, id);
      if (CalciumTv == null) {
        break missingId;
      }

      id = R.id.Calcium_tv_val;
      AppCompatTextView CalciumTvVal = ViewBindings.findChildViewById(rootView, id);
      if (CalciumTvVal == null) {
        break missingId;
      }

      id = R.id.Calories_tv;
      AppCompatTextView CaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (CaloriesTv == null) {
        break missingId;
      }

      id = R.id.Calories_tv_val;
      AppCompatTextView CaloriesTvVal = ViewBindings.findChildViewById(rootView, id);
      if (CaloriesTvVal == null) {
        break missingId;
      }

      id = R.id.Protien_tv;
      AppCompatTextView ProtienTv = ViewBindings.findChildViewById(rootView, id);
      if (ProtienTv == null) {
        break missingId;
      }

      id = R.id.Protien_tv_val;
      AppCompatTextView ProtienTvVal = ViewBindings.findChildViewById(rootView, id);
      if (ProtienTvVal == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The row layout is the root view itself, so this cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat rowLayout = (LinearLayoutCompat) rootView;

      return new SortedRowlayoutForSubItemBinding((LinearLayoutCompat) rootView, CalciumTv,
          CalciumTvVal, CaloriesTv, CaloriesTvVal, ProtienTv, ProtienTvVal, name, rowLayout);
    }
    // getResourceName turns the failed id into a package:type/entry name for the message; for
    // example, an absent Protien_tv gives a message ending in id/Protien_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
