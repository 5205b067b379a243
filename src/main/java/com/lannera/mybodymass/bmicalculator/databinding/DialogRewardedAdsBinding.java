/*
 * Binds the rewarded-ads dialog layout to four typed text views under a LinearLayoutCompat root.
 * inflate builds the tree from the layout resource without attaching, optionally adds it to the
 * parent, then defers to bind. bind finds each child by ID and throws a NullPointerException
 * naming the first one absent. The resulting instance holds final references, so the same views
 * are used for its whole life.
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

public final class DialogRewardedAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoStarting;

  @NonNull
  public final AppCompatTextView tvWatchNow;

  /**
   * Private constructor: the only way in is bind, which has already checked every argument for
   * null.
   */
  private DialogRewardedAdsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideoStarting, @NonNull AppCompatTextView tvWatchNow) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvVideoStarting = tvVideoStarting;
    this.tvWatchNow = tvWatchNow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means root is the layout's own
    // root, which bind needs for its cast. Inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_rewarded_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedAdsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it identifies the view that could not be
    // found.
    missingId: {
      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoStarting;
      AppCompatTextView tvVideoStarting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStarting == null) {
        break missingId;
      }

      id = R.id.tvWatchNow;
      AppCompatTextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayoutCompat; any other root type
      // throws ClassCastException rather than the missing-view error.
      return new DialogRewardedAdsBinding((LinearLayoutCompat) rootView, tvClose, tvTitle,
          tvVideoStarting, tvWatchNow);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
