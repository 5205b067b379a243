/*
 * Binds the news details layout: a LinearLayoutCompat root, an ad container, a progress bar and a
 * WebView. inflate builds the layout and passes its root to bind. bind casts the root, then finds
 * the three children by ID in turn. If any is missing it throws a NullPointerException whose
 * message names the first absent ID.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat activityNewsDetails;

  @NonNull
  public final LinearLayoutCompat llShowAd;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebView webview;

  private ActivityNewsDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityNewsDetails, @NonNull LinearLayoutCompat llShowAd,
      @NonNull ProgressBar progressBar1, @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityNewsDetails = activityNewsDetails;
    this.llShowAd = llShowAd;
    this.progressBar1 = progressBar1;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; the
    // parent only supplies layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before any child
      // lookup.
      LinearLayoutCompat activityNewsDetails = (LinearLayoutCompat) rootView;

      // Lookups run ll_show_ad, progressBar1, webview; the first null one ends the block, and its
      // ID is the one reported.
      id = R.id.ll_show_ad;
      LinearLayoutCompat llShowAd = ViewBindings.findChildViewById(rootView, id);
      if (llShowAd == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityNewsDetailsBinding((LinearLayoutCompat) rootView, activityNewsDetails,
          llShowAd, progressBar1, webview);
    }
    // Turns the int ID into its package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
