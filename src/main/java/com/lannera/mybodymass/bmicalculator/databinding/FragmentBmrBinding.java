/*
 * Gives typed, null-checked access to the views of the fragment_bmr layout through public final
 * fields. Both inflate overloads build the view tree without attaching it, add it to a parent only
 * on request, and then pass the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up twenty-five child ids in a fixed order. Only when all of them are found
 * does it hand them, with the root, to the private constructor; otherwise it throws on the first
 * missing id. Fields are set once, so a binding always reflects the tree it was built from.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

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

public final class FragmentBmrBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot. It is the same
   * view bind received, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The type comes from the com.shawnlin.numberpicker library rather than
   * android.widget.NumberPicker, so its range and listener methods are that library's API.
   */
  @NonNull
  public final NumberPicker agePicker;

  @NonNull
  public final AppCompatEditText edtBMIHeight;

  @NonNull
  public final AppCompatEditText edtBMIWeight;

  @NonNull
  public final AppCompatImageView imgMFicon;

  /**
   * Field names are camel-cased from the XML ids. This one is looked up as R.id.imv_female, so
   * search the layout for the underscored id, not the field name.
   */
  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llBMRResult;

  @NonNull
  public final LinearLayoutCompat llFemale;

  @NonNull
  public final LinearLayoutCompat llHeightManage;

  @NonNull
  public final LinearLayoutCompat llMale;

  /**
   * Bound to R.id.ll_minus. The views behind ll_minus_weight, ll_plus and ll_plus_weight are
   * separate fields, each with its own lookup in bind.
   */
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

  @NonNull
  public final LinearLayoutCompat llWeightManage;

  @NonNull
  public final ScrollView scrlUi;

  /**
   * Looked up as R.id.spn_BMR_method. Nothing in this class sets its entries or listener, so
   * whoever holds the binding has to configure it.
   */
  @NonNull
  public final Spinner spnBMRMethod;

  @NonNull
  public final AppCompatTextView tvCalculateBMR;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvKg;

  @NonNull
  public final AppCompatTextView tvLb;

  /**
   * Looked up as R.id.txtBMRValue, which the layout writes in camel case, unlike the underscored
   * txt_cm that follows.
   */
  @NonNull
  public final AppCompatTextView txtBMRValue;

  @NonNull
  public final AppCompatTextView txtCm;

  private FragmentBmrBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NumberPicker agePicker, @NonNull AppCompatEditText edtBMIHeight,
      @NonNull AppCompatEditText edtBMIWeight, @NonNull AppCompatImageView imgMFicon,
      @NonNull AppCompatImageView imvFemale, @NonNull AppCompatImageView imvInfo,
      @NonNull AppCompatImageView imvMale, @NonNull LinearLayoutCompat llBMRResult,
      @NonNull LinearLayoutCompat llFemale, @NonNull LinearLayoutCompat llHeightManage,
      @NonNull LinearLayoutCompat llMale, @NonNull LinearLayoutCompat llMinus,
      @NonNull LinearLayoutCompat llMinusWeight, @NonNull LinearLayoutCompat llPlus,
      @NonNull LinearLayoutCompat llPlusWeight, @NonNull LinearLayoutCompat llTitle,
      @NonNull LinearLayoutCompat llWeightManage, @NonNull ScrollView scrlUi,
      @NonNull Spinner spnBMRMethod, @NonNull AppCompatTextView tvCalculateBMR,
      @NonNull AppCompatTextView tvFt, @NonNull AppCompatTextView tvKg,
      @NonNull AppCompatTextView tvLb, @NonNull AppCompatTextView txtBMRValue,
      @NonNull AppCompatTextView txtCm) {
    this.rootView = rootView;
    this.agePicker = agePicker;
    this.edtBMIHeight = edtBMIHeight;
    this.edtBMIWeight = edtBMIWeight;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llBMRResult = llBMRResult;
    this.llFemale = llFemale;
    this.llHeightManage = llHeightManage;
    this.llMale = llMale;
    this.llMinus = llMinus;
    this.llMinusWeight = llMinusWeight;
    this.llPlus = llPlus;
    this.llPlusWeight = llPlusWeight;
    this.llTitle = llTitle;
    this.llWeightManage = llWeightManage;
    this.scrlUi = scrlUi;
    this.spnBMRMethod = spnBMRMethod;
    this.tvCalculateBMR = tvCalculateBMR;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvLb = tvLb;
    this.txtBMRValue = txtBMRValue;
    this.txtCm = txtCm;
  }

  /**
   * Returns the exact view passed to bind. Narrowing ViewBinding's View return type to
   * LinearLayoutCompat lets callers use layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout params for the root from its layout_
   * attributes. This suits callers that attach the view themselves.
   */
  @NonNull
  public static FragmentBmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_bmr, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. In
    // both cases the same root then goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches beneath rootView and yields
   * null for an id it does not find. Nothing is cached between calls, so binding the same tree
   * twice repeats every lookup.
   */
  @NonNull
  public static FragmentBmrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A labeled block replaces nested ifs. Any break skips the return and falls through to the
    // throw, with id still holding the view that was not found.
    missingId: {
      // Order matters only for the error. If agePicker and edtBMIHeight resolve but edtBMIWeight
      // does not, id holds R.id.edtBMIWeight at the break, and the twenty-two ids after it are
      // never checked.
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

      id = R.id.imgMFicon;
      AppCompatImageView imgMFicon = ViewBindings.findChildViewById(rootView, id);
      if (imgMFicon == null) {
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

      id = R.id.llBMRResult;
      LinearLayoutCompat llBMRResult = ViewBindings.findChildViewById(rootView, id);
      if (llBMRResult == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayoutCompat llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llHeightManage;
      LinearLayoutCompat llHeightManage = ViewBindings.findChildViewById(rootView, id);
      if (llHeightManage == null) {
        break missingId;
      }

      id = R.id.llMale;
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

      id = R.id.llWeightManage;
      LinearLayoutCompat llWeightManage = ViewBindings.findChildViewById(rootView, id);
      if (llWeightManage == null) {
        break missingId;
      }

      id = R.id.scrl_ui;
      ScrollView scrlUi = ViewBindings.findChildViewById(rootView, id);
      if (scrlUi == null) {
        break missingId;
      }

      id = R.id.spn_BMR_method;
      Spinner spnBMRMethod = ViewBindings.findChildViewById(rootView, id);
      if (spnBMRMethod == null) {
        break missingId;
      }

      id = R.id.tvCalculateBMR;
      AppCompatTextView tvCalculateBMR = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateBMR == null) {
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

      id = R.id.txtBMRValue;
      AppCompatTextView txtBMRValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBMRValue == null) {
        break missingId;
      }

      id = R.id.txt_cm;
      AppCompatTextView txtCm = ViewBindings.findChildViewById(rootView, id);
      if (txtCm == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The cast throws
      // ClassCastException if the supplied root is not a LinearLayoutCompat.
      return new FragmentBmrBinding((LinearLayoutCompat) rootView, agePicker, edtBMIHeight,
          edtBMIWeight, imgMFicon, imvFemale, imvInfo, imvMale, llBMRResult, llFemale,
          llHeightManage, llMale, llMinus, llMinusWeight, llPlus, llPlusWeight, llTitle,
          llWeightManage, scrlUi, spnBMRMethod, tvCalculateBMR, tvFt, tvKg, tvLb, txtBMRValue,
          txtCm);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required id stops at bind time and never leaves a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
