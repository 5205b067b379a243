/*
 * Binds R.layout.splash__screen, whose root LinearLayoutCompat is also exposed as llspashscreen,
 * so both fields refer to one view. inflate builds the view and hands it to bind. bind only
 * null-checks and casts, with no child lookups that could fail.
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

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llspashscreen;

  private SplashScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llspashscreen) {
    this.rootView = rootView;
    this.llspashscreen = llspashscreen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash__screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java and would otherwise set
    // both @NonNull fields to null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
    LinearLayoutCompat llspashscreen = (LinearLayoutCompat) rootView;

    return new SplashScreenBinding((LinearLayoutCompat) rootView, llspashscreen);
  }
}
