/*
 * Ties the activity_back_up_list_ layout to typed fields: inflate builds the view tree and bind
 * finds each child by id. Only recycler_view is required. The other views, and the nested
 * BannerAdBinding, are left null when absent, so callers must check them before use. The root must
 * be a LinearLayoutCompat because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class ActivityBackUpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Null when the inflated layout has no bannerAd child, in which case no nested binding is built.
   */
  @Nullable
  public final BannerAdBinding bannerAd;

  @Nullable
  public final AppCompatImageView imgNoResultFound;

  @Nullable
  public final LinearLayoutCompat llNoRecordFound;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final AppCompatTextView txtNoData;

  @Nullable
  public final AppCompatTextView txtNoRecordTitle;

  private ActivityBackUpListBinding(@NonNull LinearLayoutCompat rootView,
      @Nullable BannerAdBinding bannerAd, @Nullable AppCompatImageView imgNoResultFound,
      @Nullable LinearLayoutCompat llNoRecordFound, @NonNull RecyclerView recyclerView,
      @Nullable AppCompatTextView txtNoData, @Nullable AppCompatTextView txtNoRecordTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.imgNoResultFound = imgNoResultFound;
    this.llNoRecordFound = llNoRecordFound;
    this.recyclerView = recyclerView;
    this.txtNoData = txtNoData;
    this.txtNoRecordTitle = txtNoRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root is returned
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_back_up_list_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      BannerAdBinding binding_bannerAd;
      // A missing banner does not end the block; it only leaves the nested binding null.
      if (bannerAd == null) {
        binding_bannerAd = null;
      } else {
        binding_bannerAd = BannerAdBinding.bind(bannerAd);
      }

      // Lookups for optional views never break out of the block. A missing view just leaves null
      // in its field.
      id = R.id.img_no_result_found;
      AppCompatImageView imgNoResultFound = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llNoRecordFound;
      LinearLayoutCompat llNoRecordFound = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // This is the only check that can leave the block, so the thrown message always names
      // recycler_view.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_no_Data;
      AppCompatTextView txtNoData = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txt_no_record_title;
      AppCompatTextView txtNoRecordTitle = ViewBindings.findChildViewById(rootView, id);

      return new ActivityBackUpListBinding((LinearLayoutCompat) rootView, binding_bannerAd,
          imgNoResultFound, llNoRecordFound, recyclerView, txtNoData, txtNoRecordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
