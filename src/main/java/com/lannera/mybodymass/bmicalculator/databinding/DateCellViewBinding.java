/*
 * Binds R.layout.date_cell_view, whose root is the app's CellView and which exposes no child
 * views. bind does no id lookup; it only rejects null and casts the root, so any view of type
 * CellView is accepted.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.components.CellView;

public final class DateCellViewBinding implements ViewBinding {
  @NonNull
  private final CellView rootView;

  private DateCellViewBinding(@NonNull CellView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCellViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, so a null root
    // fails here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new DateCellViewBinding((CellView) rootView);
  }
}
