/*
 * Gives typed access to the views of the place_detail layout: image views, nested linear layouts,
 * text views, a ListView and two views typed only as View. inflate creates the tree and passes its
 * root to bind. bind treats the root itself as RootView, then looks up twenty-four children by ID
 * in a fixed order and stores them through the private constructor into final fields. Every lookup
 * is required: the first one that finds nothing ends bind with a NullPointerException naming that
 * ID, so adding or removing a view in the layout needs a matching change here.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class PlaceDetailBinding implements ViewBinding {
  /**
   * Same object as RootView: bind stores the root it receives in both fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat RootView;

  @NonNull
  public final AppCompatImageView btnDirection;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnawake;

  @NonNull
  public final AppCompatImageView detailCompass;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgMosque;

  @NonNull
  public final AppCompatImageView imgNumber;

  @NonNull
  public final LinearLayoutCompat linearSeperator1;

  @NonNull
  public final LinearLayoutCompat linearSeperator2;

  @NonNull
  public final LinearLayoutCompat llContactdetailcall;

  @NonNull
  public final LinearLayoutCompat llContactdetailmap;

  @NonNull
  public final LinearLayoutCompat llContactdetailweb;

  @NonNull
  public final LinearLayoutCompat llMapfrgment;

  @NonNull
  public final LinearLayoutCompat llimages;

  @NonNull
  public final AppCompatTextView llphotoname;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; only its
   * presence is checked. The same holds for llsap2.
   */
  @NonNull
  public final View llsap1;

  @NonNull
  public final View llsap2;

  /**
   * The view with this ID must be a ListView or a subclass, or bind throws ClassCastException when
   * it assigns the lookup result.
   */
  @NonNull
  public final ListView lstDetail;

  @NonNull
  public final AppCompatTextView txtAddressdetail;

  @NonNull
  public final AppCompatTextView txtContactdetailcall;

  @NonNull
  public final AppCompatTextView txtContactdetailmap;

  @NonNull
  public final AppCompatTextView txtContactdetailweb;

  @NonNull
  public final AppCompatTextView txtdiatancedetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many neighbouring parameters share a type, so a reordering here or in bind's call would still
   * compile but put views in the wrong fields.
   */
  private PlaceDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat RootView, @NonNull AppCompatImageView btnDirection,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView btnawake,
      @NonNull AppCompatImageView detailCompass, @NonNull AppCompatImageView imgCall,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgMosque,
      @NonNull AppCompatImageView imgNumber, @NonNull LinearLayoutCompat linearSeperator1,
      @NonNull LinearLayoutCompat linearSeperator2,
      @NonNull LinearLayoutCompat llContactdetailcall,
      @NonNull LinearLayoutCompat llContactdetailmap,
      @NonNull LinearLayoutCompat llContactdetailweb, @NonNull LinearLayoutCompat llMapfrgment,
      @NonNull LinearLayoutCompat llimages, @NonNull AppCompatTextView llphotoname,
      @NonNull View llsap1, @NonNull View llsap2, @NonNull ListView lstDetail,
      @NonNull AppCompatTextView txtAddressdetail, @NonNull AppCompatTextView txtContactdetailcall,
      @NonNull AppCompatTextView txtContactdetailmap, @NonNull AppCompatTextView txtContactdetailweb,
      @NonNull AppCompatTextView txtdiatancedetail) {
    this.rootView = rootView;
    this.RootView = RootView;
    this.btnDirection = btnDirection;
    this.btnShare = btnShare;
    this.btnawake = btnawake;
    this.detailCompass = detailCompass;
    this.imgCall = imgCall;
    this.imgLocation = imgLocation;
    this.imgMosque = imgMosque;
    this.imgNumber = imgNumber;
    this.linearSeperator1 = linearSeperator1;
    this.linearSeperator2 = linearSeperator2;
    this.llContactdetailcall = llContactdetailcall;
    this.llContactdetailmap = llContactdetailmap;
    this.llContactdetailweb = llContactdetailweb;
    this.llMapfrgment = llMapfrgment;
    this.llimages = llimages;
    this.llphotoname = llphotoname;
    this.llsap1 = llsap1;
    this.llsap2 = llsap2;
    this.lstDetail = lstDetail;
    this.txtAddressdetail = txtAddressdetail;
    this.txtContactdetailcall = txtContactdetailcall;
    this.txtContactdetailmap = txtContactdetailmap;
    this.txtContactdetailweb = txtContactdetailweb;
    this.txtdiatancedetail = txtdiatancedetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root passed to bind. For a tree from inflate, that is the inflated layout root,
    // whether or not it was added to parent.
    return rootView;
  }

  @NonNull
  public static PlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no parent-built LayoutParams and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return
    // parent instead of the layout root, and bind would search the wrong view. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.place_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run in the order written and stop at the first null. Example: if the layout lacks
    // both img_call and llsap2, the four lookups from btnDirection to detail_compass pass,
    // img_call fails, and the message names img_call; llsap2 is never checked.
    missingId: {
      // Casting before the lookups means a root of the wrong type fails with ClassCastException
      // before any missing child is reported.
      LinearLayoutCompat RootView = (LinearLayoutCompat) rootView;

      id = R.id.btnDirection;
      // findChildViewById looks only below rootView, so a root carrying this ID is not matched.
      // Its generic result is cast to the local's type, so a view of the wrong class throws
      // ClassCastException rather than breaking out.
      AppCompatImageView btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnawake;
      AppCompatImageView btnawake = ViewBindings.findChildViewById(rootView, id);
      if (btnawake == null) {
        break missingId;
      }

      // From here the resource IDs and field names can be spelled differently, for example
      // detail_compass and detailCompass, or img_call and imgCall. Search the layout by the ID.
      id = R.id.detail_compass;
      AppCompatImageView detailCompass = ViewBindings.findChildViewById(rootView, id);
      if (detailCompass == null) {
        break missingId;
      }

      id = R.id.img_call;
      AppCompatImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgMosque;
      AppCompatImageView imgMosque = ViewBindings.findChildViewById(rootView, id);
      if (imgMosque == null) {
        break missingId;
      }

      id = R.id.img_number;
      AppCompatImageView imgNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNumber == null) {
        break missingId;
      }

      id = R.id.linearSeperator1;
      LinearLayoutCompat linearSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (linearSeperator1 == null) {
        break missingId;
      }

      id = R.id.linearSeperator2;
      LinearLayoutCompat linearSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSeperator2 == null) {
        break missingId;
      }

      id = R.id.llContactdetailcall;
      LinearLayoutCompat llContactdetailcall = ViewBindings.findChildViewById(rootView, id);
      if (llContactdetailcall == null) {
        break missingId;
      }

      id = R.id.llContactdetailmap;
      LinearLayoutCompat llContactdetailmap = ViewBindings.findChildViewById(rootView, id);
      if (llContactdetailmap == null) {
        break missingId;
      }

      id = R.id.llContactdetailweb;
      LinearLayoutCompat llContactdetailweb = ViewBindings.findChildViewById(rootView, id);
      if (llContactdetailweb == null) {
        break missingId;
      }

      id = R.id.ll_mapfrgment;
      LinearLayoutCompat llMapfrgment = ViewBindings.findChildViewById(rootView, id);
      if (llMapfrgment == null) {
        break missingId;
      }

      id = R.id.llimages;
      LinearLayoutCompat llimages = ViewBindings.findChildViewById(rootView, id);
      if (llimages == null) {
        break missingId;
      }

      id = R.id.llphotoname;
      AppCompatTextView llphotoname = ViewBindings.findChildViewById(rootView, id);
      if (llphotoname == null) {
        break missingId;
      }

      id = R.id.llsap1;
      // Because this is typed as View, the step checks only that the view is present, not its
      // class.
      View llsap1 = ViewBindings.findChildViewById(rootView, id);
      if (llsap1 == null) {
        break missingId;
      }

      id = R.id.llsap2;
      View llsap2 = ViewBindings.findChildViewById(rootView, id);
      if (llsap2 == null) {
        break missingId;
      }

      id = R.id.lstDetail;
      ListView lstDetail = ViewBindings.findChildViewById(rootView, id);
      if (lstDetail == null) {
        break missingId;
      }

      id = R.id.txtAddressdetail;
      AppCompatTextView txtAddressdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressdetail == null) {
        break missingId;
      }

      id = R.id.txtContactdetailcall;
      AppCompatTextView txtContactdetailcall = ViewBindings.findChildViewById(rootView, id);
      if (txtContactdetailcall == null) {
        break missingId;
      }

      id = R.id.txtContactdetailmap;
      AppCompatTextView txtContactdetailmap = ViewBindings.findChildViewById(rootView, id);
      if (txtContactdetailmap == null) {
        break missingId;
      }

      id = R.id.txtContactdetailweb;
      AppCompatTextView txtContactdetailweb = ViewBindings.findChildViewById(rootView, id);
      if (txtContactdetailweb == null) {
        break missingId;
      }

      id = R.id.txtdiatancedetail;
      AppCompatTextView txtdiatancedetail = ViewBindings.findChildViewById(rootView, id);
      if (txtdiatancedetail == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as RootView, which keeps getRoot() and
      // RootView identical.
      return new PlaceDetailBinding((LinearLayoutCompat) rootView, RootView, btnDirection, btnShare,
          btnawake, detailCompass, imgCall, imgLocation, imgMosque, imgNumber, linearSeperator1,
          linearSeperator2, llContactdetailcall, llContactdetailmap, llContactdetailweb,
          llMapfrgment, llimages, llphotoname, llsap1, llsap2, lstDetail, txtAddressdetail,
          txtContactdetailcall, txtContactdetailmap, txtContactdetailweb, txtdiatancedetail);
    }
    // Reached only through a break, so id names the one lookup that returned null. getResourceName
    // gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
