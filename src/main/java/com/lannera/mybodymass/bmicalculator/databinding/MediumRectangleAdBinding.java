/*
 * Holds the two linear containers of the medium_rectangle_ad resource. The first is the root,
 * exposed both through getRoot() and as llNativeAdsMain. The second is an inner container found by
 * the id medium_rectangle_view. inflate builds the tree, and bind checks that the inner container
 * exists before building the holder.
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

public final class MediumRectangleAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNativeAdsMain;

  @NonNull
  public final LinearLayoutCompat mediumRectangleView;

  private MediumRectangleAdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNativeAdsMain,
      @NonNull LinearLayoutCompat mediumRectangleView) {
    this.rootView = rootView;
    this.llNativeAdsMain = llNativeAdsMain;
    this.mediumRectangleView = mediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not the parent, so bind gets the right view.
    // addView attaches the root only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.medium_rectangle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleAdBinding bind(@NonNull View rootView) {
    // The root is cast outside the labeled block, so a layout whose root is not a
    // LinearLayoutCompat throws ClassCastException before the child lookup runs.
    LinearLayoutCompat llNativeAdsMain = (LinearLayoutCompat) rootView;

    int id;
    // Only one id is checked, so leaving the block always leaves id as R.id.medium_rectangle_view,
    // and the exception names that view.
    missingId: {
      id = R.id.medium_rectangle_view;
      LinearLayoutCompat mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleView == null) {
        break missingId;
      }

      return new MediumRectangleAdBinding((LinearLayoutCompat) rootView, llNativeAdsMain,
          mediumRectangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
