/*
 * Ties the activity_all_cals_history layout to typed fields: inflate builds the view tree and bind
 * finds each child by id. Every child here is required, so bind either returns a complete binding
 * or throws NullPointerException naming the first id it could not find. The banner and header
 * children are wrapped in their own BannerAdBinding and NewHeaderLayoutBinding objects. The root
 * view must be a LinearLayoutCompat because bind casts it.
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

public final class ActivityAllCalsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included banner, built from the child whose id is bannerAd.
   */
  @NonNull
  public final BannerAdBinding bannerAd;

  @NonNull
  public final AppCompatImageView imgNoResultFound;

  /**
   * Nested binding for the header, built from the child whose id is llHeaderView.
   */
  @NonNull
  public final NewHeaderLayoutBinding llHeaderView;

  @NonNull
  public final LinearLayoutCompat llNoRecordFound;

  @NonNull
  public final RecyclerView rvAllCalsHistoryList;

  @NonNull
  public final AppCompatTextView txtNoRecordTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAllCalsHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerAdBinding bannerAd, @NonNull AppCompatImageView imgNoResultFound,
      @NonNull NewHeaderLayoutBinding llHeaderView, @NonNull LinearLayoutCompat llNoRecordFound,
      @NonNull RecyclerView rvAllCalsHistoryList, @NonNull AppCompatTextView txtNoRecordTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.imgNoResultFound = imgNoResultFound;
    this.llHeaderView = llHeaderView;
    this.llNoRecordFound = llNoRecordFound;
    this.rvAllCalsHistoryList = rvAllCalsHistoryList;
    this.txtNoRecordTitle = txtNoRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCalsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCalsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the method returns
    // the layout's own root rather than the parent. When attachToParent is true, parent must not
    // be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_cals_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCalsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recent id looked up, so after any break the message below names the
    // view that was missing. For example, a layout without img_no_result_found fails with that
    // resource name.
    missingId: {
      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      BannerAdBinding binding_bannerAd = BannerAdBinding.bind(bannerAd);

      id = R.id.img_no_result_found;
      AppCompatImageView imgNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNoResultFound == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      View llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }
      NewHeaderLayoutBinding binding_llHeaderView = NewHeaderLayoutBinding.bind(llHeaderView);

      id = R.id.llNoRecordFound;
      LinearLayoutCompat llNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordFound == null) {
        break missingId;
      }

      id = R.id.rvAllCalsHistoryList;
      RecyclerView rvAllCalsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCalsHistoryList == null) {
        break missingId;
      }

      id = R.id.txt_no_record_title;
      AppCompatTextView txtNoRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecordTitle == null) {
        break missingId;
      }

      return new ActivityAllCalsHistoryBinding((LinearLayoutCompat) rootView, binding_bannerAd,
          imgNoResultFound, binding_llHeaderView, llNoRecordFound, rvAllCalsHistoryList,
          txtNoRecordTitle);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
