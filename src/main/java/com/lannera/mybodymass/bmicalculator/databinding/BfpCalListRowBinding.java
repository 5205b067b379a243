/*
 * Binds one body-fat list row: a CardView root with a gender image, a row container and four text
 * views for age, result, data and date. inflate builds the row and passes its root to bind. bind
 * casts the root, then finds six children by ID in a fixed order. It returns a full holder, or
 * throws a NullPointerException naming the first ID it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class BfpCalListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final CardView activityMain;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final LinearLayoutCompat llRow;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvBFPResult;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Private, so instances come only from bind, after all six lookups succeed.
   */
  private BfpCalListRowBinding(@NonNull CardView rootView, @NonNull CardView activityMain,
      @NonNull AppCompatImageView ivGender, @NonNull LinearLayoutCompat llRow,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvBFPResult,
      @NonNull AppCompatTextView tvData, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivGender = ivGender;
    this.llRow = llRow;
    this.tvAge = tvAge;
    this.tvBFPResult = tvBFPResult;
    this.tvData = tvData;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BfpCalListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfpCalListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the row root for bind.
    View root = inflater.inflate(R.layout.bfp_cal_list_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfpCalListRowBinding bind(@NonNull View rootView) {
    // Holds the ID currently looked up; after a break it is the ID of the missing view.
    int id;
    // Lookups go ivGender, ll_row, tvAge, tvBFPResult, tvData, tvDate; the first null one breaks
    // out and is the one reported.
    missingId: {
      // A root of another type fails here with ClassCastException before any lookup.
      CardView activityMain = (CardView) rootView;

      id = R.id.ivGender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayoutCompat llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBFPResult;
      AppCompatTextView tvBFPResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBFPResult == null) {
        break missingId;
      }

      id = R.id.tvData;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all six views are non-null.
      return new BfpCalListRowBinding((CardView) rootView, activityMain, ivGender, llRow, tvAge,
          tvBFPResult, tvData, tvDate);
    }
    // For example, "Missing required view with ID: com.lannera.mybodymass.bmicalculator:id/tvDate"
    // when only tvDate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never gets a row binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
