/*
 * Binds the banner ad layout: a LinearLayoutCompat root and one child container found by ID.
 * inflate creates the layout and passes its root to bind. bind looks up the ad container, then
 * reuses the root as llBannerMain. If the container is absent it throws a NullPointerException
 * naming its ID.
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

public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child found by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayoutCompat adView;

  /**
   * Same object as rootView, taken by cast rather than lookup.
   */
  @NonNull
  public final LinearLayoutCompat llBannerMain;

  private BannerAdBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat adView,
      @NonNull LinearLayoutCompat llBannerMain) {
    this.rootView = rootView;
    this.adView = adView;
    this.llBannerMain = llBannerMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root itself; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reported by this bind names this ID.
      id = R.id.adView;
      LinearLayoutCompat adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing adView is reported before a wrongly typed root throws
      // ClassCastException.
      LinearLayoutCompat llBannerMain = (LinearLayoutCompat) rootView;

      return new BannerAdBinding((LinearLayoutCompat) rootView, adView, llBannerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
