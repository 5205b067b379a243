/*
 * Binds one R.layout.tdee_cal_list_row card and gives direct access to its gender image, row
 * container and four text views, so a list row can be filled in one pass. The card root also
 * serves as activityMain. bind casts the root first, then looks up the six children in order and
 * stops at the first one that is absent. It reports that child's resource name in a
 * NullPointerException, and the inflate overloads only produce the view and delegate to bind.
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

public final class TdeeCalListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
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
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTDEEResult;

  private TdeeCalListRowBinding(@NonNull CardView rootView, @NonNull CardView activityMain,
      @NonNull AppCompatImageView ivGender, @NonNull LinearLayoutCompat llRow,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvData,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTDEEResult) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivGender = ivGender;
    this.llRow = llRow;
    this.tvAge = tvAge;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvTDEEResult = tvTDEEResult;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TdeeCalListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdeeCalListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned for bind. The parent only supplies
    // layout params until addView below attaches the card, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tdee_cal_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdeeCalListRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a CardView fails with ClassCastException
      // before any missing child can be reported.
      CardView activityMain = (CardView) rootView;

      // The lookups run in this order, so the exception names the first absent id. For example,
      // with ivGender present and ll_row absent, the message ends in id/ll_row even if later ids
      // are missing too.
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

      id = R.id.tvTDEEResult;
      AppCompatTextView tvTDEEResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTDEEResult == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, which keeps every @NonNull field
      // non-null.
      return new TdeeCalListRowBinding((CardView) rootView, activityMain, ivGender, llRow, tvAge,
          tvData, tvDate, tvTDEEResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
