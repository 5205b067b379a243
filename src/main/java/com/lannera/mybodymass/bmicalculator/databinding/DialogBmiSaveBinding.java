/*
 * Binds the BMI save dialog layout, whose root is a FrameLayout, to fifteen typed child views.
 * These are text views, a cancel image and eight LinearLayoutCompat containers that come in pairs,
 * each name with and without a Range suffix. inflate creates the tree from the layout resource and
 * passes it to bind. bind searches each ID in turn and builds an instance only when every one is
 * found, otherwise it throws a NullPointerException naming the first absent view. The public
 * fields are final, so one binding refers to the same views for its whole lifetime.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class DialogBmiSaveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the more specific FrameLayout
   * type rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView bmiRange;

  @NonNull
  public final AppCompatImageView imvCancel;

  @NonNull
  public final LinearLayoutCompat llNormalweight;

  @NonNull
  public final LinearLayoutCompat llNormalweightRange;

  @NonNull
  public final LinearLayoutCompat llObesityweight;

  @NonNull
  public final LinearLayoutCompat llObesityweightRange;

  @NonNull
  public final LinearLayoutCompat llOverweight;

  @NonNull
  public final LinearLayoutCompat llOverweightRange;

  @NonNull
  public final LinearLayoutCompat llUnderweight;

  @NonNull
  public final LinearLayoutCompat llUnderweightRange;

  @NonNull
  public final AppCompatTextView tvBmiName;

  @NonNull
  public final AppCompatTextView tvBmiVal;

  @NonNull
  public final AppCompatTextView tvBmiValDecimal;

  @NonNull
  public final AppCompatTextView tvNormalWeight;

  @NonNull
  public final AppCompatTextView tvSaveBMI;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogBmiSaveBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView bmiRange,
      @NonNull AppCompatImageView imvCancel, @NonNull LinearLayoutCompat llNormalweight,
      @NonNull LinearLayoutCompat llNormalweightRange,
      @NonNull LinearLayoutCompat llObesityweight,
      @NonNull LinearLayoutCompat llObesityweightRange, @NonNull LinearLayoutCompat llOverweight,
      @NonNull LinearLayoutCompat llOverweightRange, @NonNull LinearLayoutCompat llUnderweight,
      @NonNull LinearLayoutCompat llUnderweightRange, @NonNull AppCompatTextView tvBmiName,
      @NonNull AppCompatTextView tvBmiVal, @NonNull AppCompatTextView tvBmiValDecimal,
      @NonNull AppCompatTextView tvNormalWeight, @NonNull AppCompatTextView tvSaveBMI) {
    this.rootView = rootView;
    this.bmiRange = bmiRange;
    this.imvCancel = imvCancel;
    this.llNormalweight = llNormalweight;
    this.llNormalweightRange = llNormalweightRange;
    this.llObesityweight = llObesityweight;
    this.llObesityweightRange = llObesityweightRange;
    this.llOverweight = llOverweight;
    this.llOverweightRange = llOverweightRange;
    this.llUnderweight = llUnderweight;
    this.llUnderweightRange = llUnderweightRange;
    this.tvBmiName = tvBmiName;
    this.tvBmiVal = tvBmiVal;
    this.tvBmiValDecimal = tvBmiValDecimal;
    this.tvNormalWeight = tvNormalWeight;
    this.tvSaveBMI = tvSaveBMI;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBmiSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so layout params declared on the root of the
    // layout resource are not applied. Use the three-argument form when a container's params
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBmiSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching is false here. Adding to parent
    // afterwards keeps root equal to the layout's own root; inflating with attach set to true
    // would return the parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.dialog_bmi_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBmiSaveBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out with id still holding the ID being searched,
    // so the code after the block names exactly the first missing view. A full success returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bmi_range;
      AppCompatTextView bmiRange = ViewBindings.findChildViewById(rootView, id);
      if (bmiRange == null) {
        break missingId;
      }

      id = R.id.imv_cancel;
      AppCompatImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      // The eight containers are checked in alphabetical order of their IDs. With several missing,
      // the error reports the earliest in this sequence, so llNormalweight is reported ahead of
      // llUnderweight.
      id = R.id.llNormalweight;
      LinearLayoutCompat llNormalweight = ViewBindings.findChildViewById(rootView, id);
      if (llNormalweight == null) {
        break missingId;
      }

      id = R.id.llNormalweightRange;
      LinearLayoutCompat llNormalweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llNormalweightRange == null) {
        break missingId;
      }

      id = R.id.llObesityweight;
      LinearLayoutCompat llObesityweight = ViewBindings.findChildViewById(rootView, id);
      if (llObesityweight == null) {
        break missingId;
      }

      id = R.id.llObesityweightRange;
      LinearLayoutCompat llObesityweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llObesityweightRange == null) {
        break missingId;
      }

      id = R.id.llOverweight;
      LinearLayoutCompat llOverweight = ViewBindings.findChildViewById(rootView, id);
      if (llOverweight == null) {
        break missingId;
      }

      id = R.id.llOverweightRange;
      LinearLayoutCompat llOverweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llOverweightRange == null) {
        break missingId;
      }

      id = R.id.llUnderweight;
      LinearLayoutCompat llUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (llUnderweight == null) {
        break missingId;
      }

      id = R.id.llUnderweightRange;
      LinearLayoutCompat llUnderweightRange = ViewBindings.findChildViewById(rootView, id);
      if (llUnderweightRange == null) {
        break missingId;
      }

      id = R.id.tv_bmi_name;
      AppCompatTextView tvBmiName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiName == null) {
        break missingId;
      }

      id = R.id.tv_bmi_val;
      AppCompatTextView tvBmiVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiVal == null) {
        break missingId;
      }

      id = R.id.tv_bmi_val_decimal;
      AppCompatTextView tvBmiValDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValDecimal == null) {
        break missingId;
      }

      id = R.id.tvNormalWeight;
      AppCompatTextView tvNormalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalWeight == null) {
        break missingId;
      }

      id = R.id.tvSaveBMI;
      AppCompatTextView tvSaveBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBMI == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Binding a view of another type throws
      // ClassCastException here, and only after all fifteen lookups have succeeded.
      return new DialogBmiSaveBinding((FrameLayout) rootView, bmiRange, imvCancel, llNormalweight,
          llNormalweightRange, llObesityweight, llObesityweightRange, llOverweight,
          llOverweightRange, llUnderweight, llUnderweightRange, tvBmiName, tvBmiVal,
          tvBmiValDecimal, tvNormalWeight, tvSaveBMI);
    }
    // Reached only when a lookup broke out. It resolves id to its resource name, so the message
    // reads like "Missing required view with ID: <package>:id/tv_bmi_val".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
