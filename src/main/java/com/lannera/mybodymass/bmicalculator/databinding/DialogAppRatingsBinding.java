/*
 * Binds the rating dialog layout to typed fields. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up the rating bar and the two text views by ID and
 * wraps them together with the root. Callers either inflate a fresh tree or bind one that already
 * exists; on both routes the root must be a LinearLayoutCompat, because bind casts it.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class DialogAppRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRatingBar ratingBarValue;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvmaybeLater;

  private DialogAppRatingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRatingBar ratingBarValue, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvmaybeLater) {
    this.rootView = rootView;
    this.ratingBarValue = ratingBarValue;
    this.tvSubmit = tvSubmit;
    this.tvmaybeLater = tvmaybeLater;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent is passed only so the root's layout params
    // apply. Attaching is done afterwards by hand, so attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_app_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRatingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the first missing view, and that view decides the error message
    // when several are absent.
    missingId: {
      id = R.id.ratingBarValue;
      AppCompatRatingBar ratingBarValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarValue == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvmaybeLater;
      AppCompatTextView tvmaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvmaybeLater == null) {
        break missingId;
      }

      return new DialogAppRatingsBinding((LinearLayoutCompat) rootView, ratingBarValue, tvSubmit,
          tvmaybeLater);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the exception
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
