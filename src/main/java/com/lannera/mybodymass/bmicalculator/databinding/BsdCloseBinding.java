/*
 * Binds a layout whose only exposed view is its LinearLayoutCompat root. inflate creates the
 * layout and passes its root to bind. bind looks up no children, so it fails only on a null root
 * or on one that is not a LinearLayoutCompat.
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

public final class BsdCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Private, so instances come only from bind.
   */
  private BsdCloseBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.bsd_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdCloseBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at run time; a null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new BsdCloseBinding((LinearLayoutCompat) rootView);
  }
}
