/*
 * Binds a layout that exposes only its LinearLayoutCompat root, with no child lookups. inflate
 * creates the layout and passes its root to bind. bind rejects a null root with a
 * NullPointerException, then casts the root into the holder.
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

public final class BsdHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Private, so a binding is built only through bind.
   */
  private BsdHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root itself rather than the parent; attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bsd_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here and named "rootView" in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat fails with ClassCastException.
    return new BsdHeaderBinding((LinearLayoutCompat) rootView);
  }
}
