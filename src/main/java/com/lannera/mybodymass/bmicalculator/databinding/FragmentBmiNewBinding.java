/*
 * Binds the views of the fragment_bmi_new layout to typed fields for androidx view binding. Both
 * inflate overloads inflate that layout and then call bind. bind looks up 19 required descendant
 * views by id, one after another, and stops at the first one that is absent. When all are present,
 * it builds an instance whose fields all point into that single inflated tree, with the root cast
 * to LinearLayoutCompat. Compared with fragment_bmi, the picker here is looked up as agePicker,
 * and the two edit texts are named for height and weight.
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
 * Only bind creates instances, so every field is non-null once an object exists.
 */
public final class FragmentBmiNewBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts its argument to this type, so the layout's root must be
   * a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.agePicker, a picker from the com.shawnlin.numberpicker library; this layout
   * has no number_picker id.
   */
  @NonNull
  public final NumberPicker agePicker;

  /**
   * Found under R.id.edtBMIHeight; this id and edtBMIWeight keep their camel case, while ids such
   * as ll_plus_weight are camel-cased into llPlusWeight.
   */
  @NonNull
  public final AppCompatEditText edtBMIHeight;

  @NonNull
  public final AppCompatEditText edtBMIWeight;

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
   * A ScrollView under R.id.scrl_ui inside the LinearLayoutCompat root, not the root itself.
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
   * Only stores the arguments; bind has already checked that each one exists.
   */
  private FragmentBmiNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NumberPicker agePicker, @NonNull AppCompatEditText edtBMIHeight,
      @NonNull AppCompatEditText edtBMIWeight, @NonNull AppCompatImageView imvFemale,
      @NonNull AppCompatImageView imvInfo, @NonNull AppCompatImageView imvMale,
      @NonNull LinearLayoutCompat llFemale, @NonNull LinearLayoutCompat llMale,
      @NonNull LinearLayoutCompat llMinus, @NonNull LinearLayoutCompat llMinusWeight,
      @NonNull LinearLayoutCompat llPlus, @NonNull LinearLayoutCompat llPlusWeight,
      @NonNull LinearLayoutCompat llTitle, @NonNull ScrollView scrlUi,
      @NonNull AppCompatTextView tvCalculateBMI, @NonNull AppCompatTextView tvFt,
      @NonNull AppCompatTextView tvKg, @NonNull AppCompatTextView tvLb,
      @NonNull AppCompatTextView txtCm) {
    this.rootView = rootView;
    this.agePicker = agePicker;
    this.edtBMIHeight = edtBMIHeight;
    this.edtBMIWeight = edtBMIWeight;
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
    this.scrlUi = scrlUi;
    this.tvCalculateBMI = tvCalculateBMI;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.txtCm = txtCm;
  }

  /**
   * Returns the view that bind was given, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent.
    // That root is what bind needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_bmi_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order; even with all 19 found, a root that is not a LinearLayoutCompat
   * makes the cast in the return throw ClassCastException.
   */
  @NonNull
  public static FragmentBmiNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The return inside this block is the only exit when all views are found, so any break leads
    // straight to the throw with id set to the failing lookup.
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view just searched for;
      // with agePicker missing, the throw reports R.id.agePicker.
      id = R.id.agePicker;
      NumberPicker agePicker = ViewBindings.findChildViewById(rootView, id);
      if (agePicker == null) {
        break missingId;
      }

      id = R.id.edtBMIHeight;
      AppCompatEditText edtBMIHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtBMIHeight == null) {
        break missingId;
      }

      id = R.id.edtBMIWeight;
      AppCompatEditText edtBMIWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtBMIWeight == null) {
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

      // Reached only after every lookup returned a view; arguments follow the constructor's
      // parameter order.
      return new FragmentBmiNewBinding((LinearLayoutCompat) rootView, agePicker, edtBMIHeight,
          edtBMIWeight, imvFemale, imvInfo, imvMale, llFemale, llMale, llMinus, llMinusWeight,
          llPlus, llPlusWeight, llTitle, scrlUi, tvCalculateBMI, tvFt, tvKg, tvLb, txtCm);
    }
    // getResourceName converts the int id into a name of the form package:id/entry, for example
    // one ending in id/edtBMIWeight.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name, so a layout missing a required view fails inside
    // bind instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
