/*
 * Has the same row shape as the card row binding, but the root is a ShadowView. inflate builds
 * main_food_category_row_layout_horizontal, and bind pulls out its icon and name views by the ids
 * food_ic_image and food_name. Both bindings expose foodIcImage and foodName with the same names
 * and view types. They differ only in the type of the root and of crdItem.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.loopeer.shadow.ShadowView;

public final class MainFoodCategoryRowLayoutHorizontalBinding implements ViewBinding {
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final ShadowView crdItem;

  @NonNull
  public final AppCompatImageView foodIcImage;

  @NonNull
  public final AppCompatTextView foodName;

  private MainFoodCategoryRowLayoutHorizontalBinding(@NonNull ShadowView rootView,
      @NonNull ShadowView crdItem, @NonNull AppCompatImageView foodIcImage,
      @NonNull AppCompatTextView foodName) {
    this.rootView = rootView;
    this.crdItem = crdItem;
    this.foodIcImage = foodIcImage;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFoodCategoryRowLayoutHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFoodCategoryRowLayoutHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params. The explicit addView below attaches
    // the root when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_food_category_row_layout_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFoodCategoryRowLayoutHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root also serves as crdItem. If the layout's root is not a ShadowView, this cast
      // throws ClassCastException instead of the missing-view NullPointerException below.
      ShadowView crdItem = (ShadowView) rootView;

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

      return new MainFoodCategoryRowLayoutHorizontalBinding((ShadowView) rootView, crdItem,
          foodIcImage, foodName);
    }
    // Example: with food_ic_image absent, the first break fires and id stays R.id.food_ic_image,
    // so food_name is never looked up or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
