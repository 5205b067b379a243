/*
 * Wraps one card of the main_food_category_row_layout resource. inflate builds the card, and bind
 * collects its icon image and name text into final fields for a caller to fill in. The card is
 * both the root and crdItem, so only the two child lookups can report a missing view.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class MainFoodCategoryRowLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdItem;

  @NonNull
  public final AppCompatImageView foodIcImage;

  @NonNull
  public final AppCompatTextView foodName;

  private MainFoodCategoryRowLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView crdItem, @NonNull AppCompatImageView foodIcImage,
      @NonNull AppCompatTextView foodName) {
    this.rootView = rootView;
    this.crdItem = crdItem;
    this.foodIcImage = foodIcImage;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFoodCategoryRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFoodCategoryRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the card itself comes back and goes to bind. addView attaches
    // it only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.main_food_category_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFoodCategoryRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // crdItem is the root cast to CardView, not a child lookup, so crdItem and getRoot() are the
      // same object. A root of another type throws ClassCastException here, before any id is
      // checked.
      CardView crdItem = (CardView) rootView;

      id = R.id.food_ic_image;
      AppCompatImageView foodIcImage = ViewBindings.findChildViewById(rootView, id);
      if (foodIcImage == null) {
        break missingId;
      }

      id = R.id.food_name;
      AppCompatTextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      return new MainFoodCategoryRowLayoutBinding((CardView) rootView, crdItem, foodIcImage,
          foodName);
    }
    // Example: a row that has food_ic_image but no food_name reaches this point with id equal to
    // R.id.food_name. getResourceName turns that id into its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
