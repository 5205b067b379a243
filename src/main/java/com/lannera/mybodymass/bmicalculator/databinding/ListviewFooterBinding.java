/*
 * Binds the listview_footer layout, giving direct access to its image view and its text view under
 * a LinearLayoutCompat root. inflate builds the tree and hands it to bind, which finds both
 * children by ID and fails on the first that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * <p>Binding class for the listview_footer layout.
 * <p>Holds the root view and the views that have an ID.
 */
public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView poweredByGoogle;

  @NonNull
  public final AppCompatTextView txtLoadMoreData;

  private ListviewFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView poweredByGoogle, @NonNull AppCompatTextView txtLoadMoreData) {
    this.rootView = rootView;
    this.poweredByGoogle = poweredByGoogle;
    this.txtLoadMoreData = txtLoadMoreData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout attributes and returns a
    // detached view for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    // The inflater was told not to attach, so attachment happens here and needs a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the failing one; for example, if
    // powered_by_google is found but txtLoadMoreData is not, the message names txtLoadMoreData.
    missingId: {
      id = R.id.powered_by_google;
      AppCompatImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.txtLoadMoreData;
      AppCompatTextView txtLoadMoreData = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreData == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of any type other than LinearLayoutCompat
      // throws ClassCastException here.
      return new ListviewFooterBinding((LinearLayoutCompat) rootView, poweredByGoogle,
          txtLoadMoreData);
    }
    // getResourceName turns the numeric ID into its resource name, so the thrown
    // NullPointerException names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
