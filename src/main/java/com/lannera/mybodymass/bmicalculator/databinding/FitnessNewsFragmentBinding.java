/*
 * Binds the fitness news fragment layout to a RecyclerView, two text views and a public field for
 * the root. inflate feeds bind a freshly built tree. bind takes the root directly, finds the three
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class FitnessNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the private rootView: bind casts the root and passes it for both, so this field
   * and getRoot return one view.
   */
  @NonNull
  public final LinearLayoutCompat RootView;

  @NonNull
  public final RecyclerView lstNews;

  @NonNull
  public final AppCompatTextView txtLoadMoreData;

  @NonNull
  public final AppCompatTextView txtNoData;

  private FitnessNewsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat RootView, @NonNull RecyclerView lstNews,
      @NonNull AppCompatTextView txtLoadMoreData, @NonNull AppCompatTextView txtNoData) {
    this.rootView = rootView;
    this.RootView = RootView;
    this.lstNews = lstNews;
    this.txtLoadMoreData = txtLoadMoreData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FitnessNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitnessNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the layout's own root, which bind casts and stores in both root
    // fields.
    View root = inflater.inflate(R.layout.fitness_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitnessNewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup is done for the root; a root that is not a LinearLayoutCompat throws
      // ClassCastException here instead of the missing-view error.
      LinearLayoutCompat RootView = (LinearLayoutCompat) rootView;

      // Each lookup sets id first, so a break leaves it naming the view just searched for the
      // throw below.
      id = R.id.lst_news;
      RecyclerView lstNews = ViewBindings.findChildViewById(rootView, id);
      if (lstNews == null) {
        break missingId;
      }

      id = R.id.txtLoadMoreData;
      AppCompatTextView txtLoadMoreData = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreData == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      AppCompatTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held in RootView.
      return new FitnessNewsFragmentBinding((LinearLayoutCompat) rootView, RootView, lstNews,
          txtLoadMoreData, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
