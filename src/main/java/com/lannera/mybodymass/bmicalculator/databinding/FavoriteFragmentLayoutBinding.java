/*
 * Binds the favorite fragment layout to a description text view and a RecyclerView under a
 * LinearLayoutCompat root. inflate creates the view tree and passes it to bind. bind finds both
 * children by ID, in that order, and either returns a binding holding them or throws a
 * NullPointerException with the name of the missing one.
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

public final class FavoriteFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView favDiscriptin;

  @NonNull
  public final RecyclerView recyclerViewFavoriteList;

  private FavoriteFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView favDiscriptin,
      @NonNull RecyclerView recyclerViewFavoriteList) {
    this.rootView = rootView;
    this.favDiscriptin = favDiscriptin;
    this.recyclerViewFavoriteList = recyclerViewFavoriteList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root of the layout resource are not applied; the
   * three-argument form takes a parent for that.
   */
  @NonNull
  public static FavoriteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes root the layout's own root rather than the parent, so bind can
    // cast it. attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.favorite_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID of the first view not found, which the lines after the block
    // turn into the exception message.
    missingId: {
      id = R.id.fav_discriptin;
      AppCompatTextView favDiscriptin = ViewBindings.findChildViewById(rootView, id);
      if (favDiscriptin == null) {
        break missingId;
      }

      id = R.id.recyclerView_favorite_list;
      RecyclerView recyclerViewFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavoriteList == null) {
        break missingId;
      }

      // Returns only after both lookups succeed; the cast requires a LinearLayoutCompat root.
      return new FavoriteFragmentLayoutBinding((LinearLayoutCompat) rootView, favDiscriptin,
          recyclerViewFavoriteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
