/*
 * Binds the medium_rectangle_ad_nutrition resource. Its LinearLayoutCompat root, also exposed as
 * llNativeAdsMain, holds a ShadowView crdItem and an inner medium_rectangle_view container.
 * inflate builds the tree, and bind resolves the two children in order before building the holder.
 * A new required view needs its own lookup and break inside the labeled block, ahead of the
 * constructor call, or it is never checked.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.loopeer.shadow.ShadowView;

public final class MediumRectangleAdNutritionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowView crdItem;

  @NonNull
  public final LinearLayoutCompat llNativeAdsMain;

  @NonNull
  public final LinearLayoutCompat mediumRectangleView;

  private MediumRectangleAdNutritionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShadowView crdItem, @NonNull LinearLayoutCompat llNativeAdsMain,
      @NonNull LinearLayoutCompat mediumRectangleView) {
    this.rootView = rootView;
    this.crdItem = crdItem;
    this.llNativeAdsMain = llNativeAdsMain;
    this.mediumRectangleView = mediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleAdNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleAdNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than attached by the inflater. addView attaches it only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.medium_rectangle_ad_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleAdNutritionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.crd_item;
      // Unlike in the row bindings, crdItem here is a descendant found by id and not the root. It
      // can therefore be missing, and it is checked first.
      ShadowView crdItem = ViewBindings.findChildViewById(rootView, id);
      if (crdItem == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A missing crd_item is reported before a wrong
      // root type is noticed, but a wrong root type throws ClassCastException before
      // medium_rectangle_view is searched.
      LinearLayoutCompat llNativeAdsMain = (LinearLayoutCompat) rootView;

      id = R.id.medium_rectangle_view;
      LinearLayoutCompat mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleView == null) {
        break missingId;
      }

      return new MediumRectangleAdNutritionBinding((LinearLayoutCompat) rootView, crdItem,
          llNativeAdsMain, mediumRectangleView);
    }
    // Example: if only medium_rectangle_view is missing, id here is R.id.medium_rectangle_view. If
    // crd_item were missing as well, only crd_item would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
