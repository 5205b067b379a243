/*
 * Binds one backup list row: a CardView root with a gender image, two LinearLayoutCompat
 * containers and four text views. inflate builds the row and hands its root to bind. bind casts
 * the root, then looks up seven children by ID in a fixed order. It returns a filled holder, or
 * throws a NullPointerException naming the first missing ID, so a returned row has every view set.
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

public final class BackupListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CardView activityMain;

  @NonNull
  public final AppCompatImageView imgMaleFemale;

  @NonNull
  public final LinearLayoutCompat llCircle;

  @NonNull
  public final LinearLayoutCompat llRow;

  @NonNull
  public final AppCompatTextView txtFtData;

  @NonNull
  public final AppCompatTextView txtRowBmi;

  @NonNull
  public final AppCompatTextView txtTimestamp;

  @NonNull
  public final AppCompatTextView txtYears;

  /**
   * Private, so a row binding comes only from bind once every lookup has passed its null check.
   */
  private BackupListRowBinding(@NonNull CardView rootView, @NonNull CardView activityMain,
      @NonNull AppCompatImageView imgMaleFemale, @NonNull LinearLayoutCompat llCircle,
      @NonNull LinearLayoutCompat llRow, @NonNull AppCompatTextView txtFtData,
      @NonNull AppCompatTextView txtRowBmi, @NonNull AppCompatTextView txtTimestamp,
      @NonNull AppCompatTextView txtYears) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.imgMaleFemale = imgMaleFemale;
    this.llCircle = llCircle;
    this.llRow = llRow;
    this.txtFtData = txtFtData;
    this.txtRowBmi = txtRowBmi;
    this.txtTimestamp = txtTimestamp;
    this.txtYears = txtYears;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, while attachToRoot
    // false makes the call return the row root itself.
    View root = inflater.inflate(R.layout.backup_list_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attaching is left to the caller's flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupListRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the missing view for the message below.
    int id;
    // Seven lookups, from img_male_female to txt_years; any null one breaks out, so the return is
    // reached only when all are found.
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any lookup.
      CardView activityMain = (CardView) rootView;

      id = R.id.img_male_female;
      AppCompatImageView imgMaleFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgMaleFemale == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayoutCompat llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayoutCompat llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.txt_ft_data;
      AppCompatTextView txtFtData = ViewBindings.findChildViewById(rootView, id);
      if (txtFtData == null) {
        break missingId;
      }

      id = R.id.txt_row_bmi;
      AppCompatTextView txtRowBmi = ViewBindings.findChildViewById(rootView, id);
      if (txtRowBmi == null) {
        break missingId;
      }

      id = R.id.txt_timestamp;
      AppCompatTextView txtTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtTimestamp == null) {
        break missingId;
      }

      id = R.id.txt_years;
      AppCompatTextView txtYears = ViewBindings.findChildViewById(rootView, id);
      if (txtYears == null) {
        break missingId;
      }

      return new BackupListRowBinding((CardView) rootView, activityMain, imgMaleFemale, llCircle,
          llRow, txtFtData, txtRowBmi, txtTimestamp, txtYears);
    }
    // For example, a row layout without txt_years yields "Missing required view with ID:
    // com.lannera.mybodymass.bmicalculator:id/txt_years".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, not returning null, means callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
