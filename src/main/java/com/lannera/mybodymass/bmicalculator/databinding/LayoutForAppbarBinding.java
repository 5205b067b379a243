/*
 * Gives typed access to the title text view and the image view of the layout_for_appbar tree, both
 * found by ID under a LinearLayoutCompat root. inflate builds the tree from the layout resource
 * and hands it to bind, and bind can also wrap a tree the caller already has. Lookups run in a
 * fixed order, and the first absent view aborts binding with an exception naming its ID.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * <p>Binding class for the layout_for_appbar layout.
 * <p>Holds the root view and the views that have an ID.
 */
public final class LayoutForAppbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView activityTitle;

  @NonNull
  public final AppCompatImageView bacKey;

  private LayoutForAppbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView activityTitle, @NonNull AppCompatImageView bacKey) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.bacKey = bacKey;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout attributes, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_appbar, parent, false);
    // Attachment is done here rather than by the inflater, so a true attachToParent with a null
    // parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw; for example, if activity_title is found but
    // bac_key is not, id still holds R.id.bac_key and the message names that resource.
    missingId: {
      id = R.id.activity_title;
      AppCompatTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.bac_key;
      AppCompatImageView bacKey = ViewBindings.findChildViewById(rootView, id);
      if (bacKey == null) {
        break missingId;
      }

      // Reached only after both children were found; a root of any other type than
      // LinearLayoutCompat still throws ClassCastException at this cast.
      return new LayoutForAppbarBinding((LinearLayoutCompat) rootView, activityTitle, bacKey);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
