/*
 * Wraps the layout_bfp_category view tree in an object whose fields point straight at its root row
 * and its two text views, so callers avoid repeated lookups. Callers either use inflate, which
 * builds the tree and passes it to bind, or call bind on a tree they already hold. bind checks
 * each required child in turn and fails on the first absent one, so a finished binding has every
 * field set.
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

/**
 * <p>Binding class for the layout_bfp_category layout.
 * <p>Holds the root view and the views that have an ID.
 */
public final class LayoutBfpCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * llCategory is the root itself: bind casts rootView and stores it here as well, so this field
   * and getRoot return the same object.
   */
  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private LayoutBfpCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCategory, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBfpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBfpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while leaving
    // attachment to the explicit addView below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_bfp_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBfpCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this labelled block
    // leaves it naming the first missing view for the error message below.
    missingId: {
      // A root that is not a LinearLayoutCompat throws ClassCastException here, before any child
      // lookup runs.
      LinearLayoutCompat llCategory = (LinearLayoutCompat) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutBfpCategoryBinding((LinearLayoutCompat) rootView, llCategory, tvName,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
