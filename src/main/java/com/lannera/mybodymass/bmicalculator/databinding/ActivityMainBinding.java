/*
 * Wraps the main screen layout: a ConstraintLayout root, a nested header binding and a bottom
 * navigation view. inflate creates the layout and hands the root to bind, which resolves the
 * header and then the navigation view by ID. bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding built from the header view, so the header's own children are reached through
   * it.
   */
  @NonNull
  public final NewHeaderLayoutBinding llHeader;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NewHeaderLayoutBinding llHeader,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.llHeader = llHeader;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching happens
    // after, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any
      // lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The header view reaches NewHeaderLayoutBinding.bind only after its null check, so that
      // call is never given null.
      NewHeaderLayoutBinding binding_llHeader = NewHeaderLayoutBinding.bind(llHeader);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, binding_llHeader,
          navView);
    }
    // id still holds the failed lookup's ID, for example R.id.nav_view when only the navigation
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
