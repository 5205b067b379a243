/*
 * Binds the main_food_category_layout resource to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up a ProgressBar and a RecyclerView under that
 * root and keeps all three in final fields. Callers read progressBar and recyclerViewFc directly
 * and add getRoot() to the screen. A layout whose root is not a FrameLayout, or that lacks either
 * id, fails inside bind.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class MainFoodCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewFc;

  private MainFoodCategoryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewFc) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewFc = recyclerViewFc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFoodCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFoodCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and it
    // makes inflate return the inflated root, which bind needs. Attaching is done by hand below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_food_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFoodCategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_fc;
      RecyclerView recyclerViewFc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFc == null) {
        break missingId;
      }

      return new MainFoodCategoryLayoutBinding((FrameLayout) rootView, progressBar,
          recyclerViewFc);
    }
    // Example: if progressBar is found but recyclerView_fc is not, id holds R.id.recyclerView_fc
    // here, so the message names that view and not the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
