/*
 * Wraps the layout_intro_one tree, which exposes no child views by ID, so the binding carries only
 * its LinearLayoutCompat root. inflate creates the tree and passes it to bind, which just checks
 * and casts the root.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * <p>Binding class for the layout_intro_one layout.
 * <p>Holds the root view.
 */
public final class LayoutIntroOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutIntroOneBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_intro_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroOneBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what stops a null root, so a binding
    // never exists whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntroOneBinding((LinearLayoutCompat) rootView);
  }
}
