/*
 * Binds the views of the fragment_bmi layout to typed fields for androidx view binding. Both
 * inflate overloads inflate the layout and then call bind. bind looks up each of 19 required
 * descendant views by id and throws on the first one that is absent. Otherwise it builds an
 * instance around the root, which must be a LinearLayoutCompat. Once built, every field refers to
 * a view in that one inflated tree, and getRoot returns the tree's top view.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Instances come only from bind, so every field is non-null for the life of the object.
 */
public final class FragmentBmiBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.edt_BMI_cm. Field names are the ids with underscores removed and camel-cased;
   * for example, imv_female becomes imvFemale.
   */
  @NonNull
  public final AppCompatEditText edtBMICm;

  @NonNull
  public final AppCompatEditText edtBMIKg;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llFemale;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final LinearLayoutCompat llMinus;

  @NonNull
  public final LinearLayoutCompat llMinusWeight;

  @NonNull
  public final LinearLayoutCompat llPlus;

  @NonNull
  public final LinearLayoutCompat llPlusWeight;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * Found under R.id.number_picker; it is a picker view from the com.shawnlin.numberpicker
   * library.
   */
  @NonNull
  public final NumberPicker numberPicker;

  /**
   * A ScrollView under R.id.scrl_ui that sits inside the LinearLayoutCompat root and is not the
   * root itself.
   */
  @NonNull
  public final ScrollView scrlUi;

  @NonNull
  public final AppCompatTextView tvCalculateBMI;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvKg;

  @NonNull
  public final AppCompatTextView tvLb;

  @NonNull
  public final AppCompatTextView txtCm;

  /**
   * Only assigns fields; every lookup and check has already happened in bind.
   */
  private FragmentBmiBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtBMICm, @NonNull AppCompatEditText edtBMIKg,
      @NonNull AppCompatImageView imvFemale, @NonNull AppCompatImageView imvInfo,
      @NonNull AppCompatImageView imvMale, @NonNull LinearLayoutCompat llFemale,
      @NonNull LinearLayoutCompat llMale, @NonNull LinearLayoutCompat llMinus,
      @NonNull LinearLayoutCompat llMinusWeight, @NonNull LinearLayoutCompat llPlus,
      @NonNull LinearLayoutCompat llPlusWeight, @NonNull LinearLayoutCompat llTitle,
      @NonNull NumberPicker numberPicker, @NonNull ScrollView scrlUi,
      @NonNull AppCompatTextView tvCalculateBMI, @NonNull AppCompatTextView tvFt,
      @NonNull AppCompatTextView tvKg, @NonNull AppCompatTextView tvLb,
      @NonNull AppCompatTextView txtCm) {
    this.rootView = rootView;
    this.edtBMICm = edtBMICm;
    this.edtBMIKg = edtBMIKg;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llMinus = llMinus;
    this.llMinusWeight = llMinusWeight;
    this.llPlus = llPlus;
    this.llPlusWeight = llPlusWeight;
    this.llTitle = llTitle;
    this.numberPicker = numberPicker;
    this.scrlUi = scrlUi;
    this.tvCalculateBMI = tvCalculateBMI;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.txtCm = txtCm;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params.
    // Attaching is then done by hand below, so bind always receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_bmi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order. If the root is not a LinearLayoutCompat, the cast in the return
   * throws ClassCastException even when all 19 views are found.
   */
  @NonNull
  public static FragmentBmiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every path where all views are found ends at the return inside the block. Leaving the block
    // by break is therefore the only way to reach the throw below, and id still holds the id just
    // looked up.
    missingId: {
      // Assigning id before each lookup is what lets the throw name the missing view. For example,
      // if edt_BMI_kg is absent, id equals R.id.edt_BMI_kg when the block is left.
      id = R.id.edt_BMI_cm;
      AppCompatEditText edtBMICm = ViewBindings.findChildViewById(rootView, id);
      if (edtBMICm == null) {
        break missingId;
      }

      id = R.id.edt_BMI_kg;
      AppCompatEditText edtBMIKg = ViewBindings.findChildViewById(rootView, id);
      if (edtBMIKg == null) {
        break missingId;
      }

      id = R.id.imv_female;
      AppCompatImageView imvFemale = ViewBindings.findChildViewById(rootView, id);
      if (imvFemale == null) {
        break missingId;
      }

      id = R.id.imvInfo;
      AppCompatImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvInfo == null) {
        break missingId;
      }

      id = R.id.imv_male;
      AppCompatImageView imvMale = ViewBindings.findChildViewById(rootView, id);
      if (imvMale == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayoutCompat llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayoutCompat llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_minus;
      LinearLayoutCompat llMinus = ViewBindings.findChildViewById(rootView, id);
      if (llMinus == null) {
        break missingId;
      }

      id = R.id.ll_minus_weight;
      LinearLayoutCompat llMinusWeight = ViewBindings.findChildViewById(rootView, id);
      if (llMinusWeight == null) {
        break missingId;
      }

      id = R.id.ll_plus;
      LinearLayoutCompat llPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.ll_plus_weight;
      LinearLayoutCompat llPlusWeight = ViewBindings.findChildViewById(rootView, id);
      if (llPlusWeight == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.scrl_ui;
      ScrollView scrlUi = ViewBindings.findChildViewById(rootView, id);
      if (scrlUi == null) {
        break missingId;
      }

      id = R.id.tvCalculateBMI;
      AppCompatTextView tvCalculateBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateBMI == null) {
        break missingId;
      }

      id = R.id.tv_ft;
      AppCompatTextView tvFt = ViewBindings.findChildViewById(rootView, id);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      AppCompatTextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      AppCompatTextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.txt_cm;
      AppCompatTextView txtCm = ViewBindings.findChildViewById(rootView, id);
      if (txtCm == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new FragmentBmiBinding((LinearLayoutCompat) rootView, edtBMICm, edtBMIKg, imvFemale,
          imvInfo, imvMale, llFemale, llMale, llMinus, llMinusWeight, llPlus, llPlusWeight, llTitle,
          numberPicker, scrlUi, tvCalculateBMI, tvFt, tvKg, tvLb, txtCm);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/edt_BMI_cm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying that name, so a layout lacking a required view fails at
    // bind rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
