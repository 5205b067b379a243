/*
 * Binds R.layout.weight_tracker_history, a LinearLayoutCompat holding the daily weight
 * RecyclerView and a no-data text view, so a screen can switch between the list and the empty
 * message through one object. The inflate overloads produce the view and call bind. bind finds the
 * list first and the text view second, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class WeightTrackerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView dailyWeightList;

  @NonNull
  public final AppCompatTextView txtNoData;

  private WeightTrackerHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView dailyWeightList, @NonNull AppCompatTextView txtNoData) {
    this.rootView = rootView;
    this.dailyWeightList = dailyWeightList;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root itself reaches bind; attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_tracker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightTrackerHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.dailyWeightList;
      RecyclerView dailyWeightList = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeightList == null) {
        break missingId;
      }

      // Looked up only after dailyWeightList is found, so a layout missing both views reports
      // dailyWeightList.
      id = R.id.txt_no_Data;
      AppCompatTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new WeightTrackerHistoryBinding((LinearLayoutCompat) rootView, dailyWeightList,
          txtNoData);
    }
    // The message uses the failed id's resource name; for example, an absent txt_no_Data gives a
    // message ending in id/txt_no_Data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
