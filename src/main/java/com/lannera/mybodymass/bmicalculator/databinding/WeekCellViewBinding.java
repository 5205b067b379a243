/*
 * Binds R.layout.week_cell_view, whose root is a SquareCellView from the flexiblecalendar library.
 * The layout exposes no child views, so the binding carries only the root. inflate creates the
 * cell and passes it to bind, which null-checks and casts it.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannera.mybodymass.bmicalculator.R;
import com.p_v.flexiblecalendar.view.SquareCellView;

public final class WeekCellViewBinding implements ViewBinding {
  @NonNull
  private final SquareCellView rootView;

  private WeekCellViewBinding(@NonNull SquareCellView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCellViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null would succeed and leave rootView null
    // despite its @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new WeekCellViewBinding((SquareCellView) rootView);
  }
}
