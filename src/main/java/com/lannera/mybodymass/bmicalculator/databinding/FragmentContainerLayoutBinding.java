/*
 * Binds the fragment_container_layout tree, exposing a progress bar, a Material TabLayout and an
 * androidx ViewPager beneath a LinearLayoutCompat root. inflate builds the tree unattached,
 * optionally adds it to a parent, and delegates to bind. bind looks up the three ids in order and
 * throws, naming the first one it cannot find.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannera.mybodymass.bmicalculator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2. No adapter is set here, so the holder of the
   * binding supplies one.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentContainerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly
    // after unattached inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break lands on the throw. For example, if progressBar is found but tabs is not, id holds
    // R.id.tabs and viewpager is never looked up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast fails with ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new FragmentContainerLayoutBinding((LinearLayoutCompat) rootView, progressBar, tabs,
          viewpager);
    }
    // The int id is turned into its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
