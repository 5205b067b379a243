/*
 * Holds typed references to the intro screen's views: a FrameLayout root, three indicator image
 * views, a next-screen image view and a ViewPager. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and builds the holder
 * through the private constructor. It fails fast with a NullPointerException naming the first ID
 * it cannot find, so a returned binding holds no null view.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannera.mybodymass.bmicalculator.R;

public final class ActivityIntroductionScreenBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imvIndicator1;

  @NonNull
  public final AppCompatImageView imvIndicator2;

  @NonNull
  public final AppCompatImageView imvIndicator3;

  @NonNull
  public final AppCompatImageView imvNextScreen;

  @NonNull
  public final ViewPager vpgr;

  /**
   * Private, so instances come only from bind, after every child view has passed its null check.
   */
  private ActivityIntroductionScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imvIndicator1, @NonNull AppCompatImageView imvIndicator2,
      @NonNull AppCompatImageView imvIndicator3, @NonNull AppCompatImageView imvNextScreen,
      @NonNull ViewPager vpgr) {
    this.rootView = rootView;
    this.imvIndicator1 = imvIndicator1;
    this.imvIndicator2 = imvIndicator2;
    this.imvIndicator3 = imvIndicator3;
    this.imvNextScreen = imvNextScreen;
    this.vpgr = vpgr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no parent to resolve its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the new root; attaching by hand below keeps bind working on the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_introduction_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, so the return inside runs only when
    // all five views are found; lookups run in the order written, so the first missing one is
    // reported.
    missingId: {
      id = R.id.imv_indicator_1;
      AppCompatImageView imvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator1 == null) {
        break missingId;
      }

      id = R.id.imv_indicator_2;
      AppCompatImageView imvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator2 == null) {
        break missingId;
      }

      id = R.id.imv_indicator_3;
      AppCompatImageView imvIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator3 == null) {
        break missingId;
      }

      id = R.id.imv_next_screen;
      AppCompatImageView imvNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (imvNextScreen == null) {
        break missingId;
      }

      id = R.id.vpgr;
      ViewPager vpgr = ViewBindings.findChildViewById(rootView, id);
      if (vpgr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new ActivityIntroductionScreenBinding((FrameLayout) rootView, imvIndicator1,
          imvIndicator2, imvIndicator3, imvNextScreen, vpgr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.lannera.mybodymass.bmicalculator:id/vpgr".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
