/*
 * Binds a screen made of a LinearLayoutCompat root, a FrameLayout container and a nested header
 * binding. inflate creates the layout and passes its root to bind. bind finds the container and
 * then the header view by ID, and wraps the header in NewHeaderLayoutBinding. The first missing ID
 * ends binding with a NullPointerException that names it.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class ActivityOpenAnyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by ID as a child view, so it is a separate object from the root.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding over the header view; the header's children are read through it.
   */
  @NonNull
  public final NewHeaderLayoutBinding llHeaderView;

  private ActivityOpenAnyFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull NewHeaderLayoutBinding llHeaderView) {
    this.rootView = rootView;
    this.container = container;
    this.llHeaderView = llHeaderView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAnyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAnyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the new root and not the parent; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_any_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAnyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order, container then llHeaderView; the first one missing is named in the
      // exception.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      View llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      NewHeaderLayoutBinding binding_llHeaderView = NewHeaderLayoutBinding.bind(llHeaderView);

      // The root cast happens last, so a wrongly typed root fails only after both children were
      // found.
      return new ActivityOpenAnyFragmentBinding((LinearLayoutCompat) rootView, container,
          binding_llHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
