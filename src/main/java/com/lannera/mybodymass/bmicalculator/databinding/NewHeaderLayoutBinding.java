/*
 * Binds the new_header_layout tree: four image views and a text view, held in final fields set
 * once by the private constructor. inflate produces the tree and bind fills the fields. bind takes
 * the root itself as header and finds the five children by ID in order. The first child not found
 * ends bind with a NullPointerException naming its resource.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class NewHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHistory;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView ivChangeOrientation;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat header, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHistory, @NonNull AppCompatImageView imgInfo,
      @NonNull AppCompatImageView ivChangeOrientation, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.imgInfo = imgInfo;
    this.ivChangeOrientation = ivChangeOrientation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, reaches bind. Attaching happens
    // below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHeaderLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException even when every child exists.
      LinearLayoutCompat header = (LinearLayoutCompat) rootView;

      id = R.id.imgBack;
      // Only views under the root are searched. The result is cast to AppCompatImageView, so a
      // different view class under imgBack throws ClassCastException.
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      AppCompatImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.ivChangeOrientation;
      AppCompatImageView ivChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrientation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewHeaderLayoutBinding((LinearLayoutCompat) rootView, header, imgBack, imgHistory,
          imgInfo, ivChangeOrientation, tvTitle);
    }
    // id holds the ID of the lookup that failed. For example, if only ivChangeOrientation is
    // absent, imgBack, imgHistory and imgInfo pass and the message names ivChangeOrientation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
