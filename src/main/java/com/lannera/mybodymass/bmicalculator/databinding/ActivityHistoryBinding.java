/*
 * Ties the activity_history layout to typed fields: a FrameLayout called container and a header
 * wrapped in NewHeaderLayoutBinding. inflate builds the view tree and bind looks up both views.
 * Both are required, so a missing one makes bind throw NullPointerException with its resource
 * name. The root must be a LinearLayoutCompat because bind casts it.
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

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NewHeaderLayoutBinding llHeaderView;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ActivityHistoryBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root is returned
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in order, container and then llHeaderView, so if both are missing the message
    // names container.
    missingId: {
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
      // The header child is wrapped in its own binding object before this binding is built.
      NewHeaderLayoutBinding binding_llHeaderView = NewHeaderLayoutBinding.bind(llHeaderView);

      return new ActivityHistoryBinding((LinearLayoutCompat) rootView, container,
          binding_llHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
