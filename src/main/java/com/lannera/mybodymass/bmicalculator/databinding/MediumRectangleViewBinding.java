/*
 * Binds the medium_rectangle_view resource with the same shape as the medium rectangle ad binding.
 * It has a LinearLayoutCompat root, kept as both rootView and llNativeAdsMain, and one inner
 * LinearLayoutCompat found by id. inflate builds the tree, and bind either builds the holder or
 * throws naming the missing view.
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

public final class MediumRectangleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNativeAdsMain;

  @NonNull
  public final LinearLayoutCompat mediumRectangleView;

  private MediumRectangleViewBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MediumRectangleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.medium_rectangle_view and the R.id.medium_rectangle_view looked up in bind are
    // separate resources that share a name: one is a layout and the other a view id.
    View root = inflater.inflate(R.layout.medium_rectangle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleViewBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of another type throws ClassCastException
    // before the child is searched for.
    LinearLayoutCompat llNativeAdsMain = (LinearLayoutCompat) rootView;

    int id;
    // With a single lookup, the exception below can only name medium_rectangle_view.
    missingId: {
      id = R.id.medium_rectangle_view;
      LinearLayoutCompat mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleView == null) {
        break missingId;
      }

      return new MediumRectangleViewBinding((LinearLayoutCompat) rootView, llNativeAdsMain,
          mediumRectangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
