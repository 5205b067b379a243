/*
 * Binds the views of the fragment_bmr_new layout to public final fields. inflate builds
 * R.layout.fragment_bmr_new without attaching it, adds it to a parent only when asked, and passes
 * the root to bind. bind checks twenty-four child ids in a fixed order. It builds the binding
 * through the private constructor only once all of them resolve; the first lookup that returns
 * null aborts with an exception naming that id. The root must be a LinearLayoutCompat, which
 * getRoot returns without a cast.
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

public final class FragmentBmrNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view handed to bind, so its type is
   * fixed by the cast made there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up as R.id.edt_BMR_cm, and the kg field that follows as R.id.edt_BMR_kg. Field names
   * drop the underscores, so search the layout by id.
   */
  @NonNull
  public final AppCompatEditText edtBMRCm;

  @NonNull
  public final AppCompatEditText edtBMRKg;

  @NonNull
  public final AppCompatImageView imgMFicon;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvInfo;

  @NonNull
  public final AppCompatImageView imvMale;

  /**
   * Keeps the id's mixed case, R.id.llFeMale, so its spelling does not match the image field
   * imvFemale, which comes from R.id.imv_female.
   */
  @NonNull
  public final LinearLayoutCompat llFeMale;

  @NonNull
  public final LinearLayoutCompat llHeightManage;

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

  @NonNull
  public final LinearLayoutCompat llWeightManage;

  /**
   * Looked up as R.id.number_picker. The type is the com.shawnlin.numberpicker widget, not the
   * platform NumberPicker, so its setters follow that library.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ScrollView scrlUi;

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
   * Looked up as R.id.txt_BMR_value, the underscored id, even though the field name matches the
   * camel-case form.
   */
  @NonNull
  public final AppCompatTextView txtBMRValue;

  @NonNull
  public final AppCompatTextView txtCm;

  private FragmentBmrNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtBMRCm, @NonNull AppCompatEditText edtBMRKg,
      @NonNull AppCompatImageView imgMFicon, @NonNull AppCompatImageView imvFemale,
      @NonNull AppCompatImageView imvInfo, @NonNull AppCompatImageView imvMale,
      @NonNull LinearLayoutCompat llFeMale, @NonNull LinearLayoutCompat llHeightManage,
      @NonNull LinearLayoutCompat llMale, @NonNull LinearLayoutCompat llMinus,
      @NonNull LinearLayoutCompat llMinusWeight, @NonNull LinearLayoutCompat llPlus,
      @NonNull LinearLayoutCompat llPlusWeight, @NonNull LinearLayoutCompat llTitle,
      @NonNull LinearLayoutCompat llWeightManage, @NonNull NumberPicker numberPicker,
      @NonNull ScrollView scrlUi, @NonNull Spinner spnBMRMethod,
      @NonNull AppCompatTextView tvCalculateBMR, @NonNull AppCompatTextView tvFt,
      @NonNull AppCompatTextView tvKg, @NonNull AppCompatTextView tvLb,
      @NonNull AppCompatTextView txtBMRValue, @NonNull AppCompatTextView txtCm) {
    this.rootView = rootView;
    this.edtBMRCm = edtBMRCm;
    this.edtBMRKg = edtBMRKg;
    this.imgMFicon = imgMFicon;
    this.imvFemale = imvFemale;
    this.imvInfo = imvInfo;
    this.imvMale = imvMale;
    this.llFeMale = llFeMale;
    this.llHeightManage = llHeightManage;
    this.llMale = llMale;
    this.llMinus = llMinus;
    this.llMinusWeight = llMinusWeight;
    this.llPlus = llPlus;
    this.llPlusWeight = llPlusWeight;
    this.llTitle = llTitle;
    this.llWeightManage = llWeightManage;
    this.numberPicker = numberPicker;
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
   * Returns the same root instance bind received, typed as LinearLayoutCompat rather than plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so no parent-generated layout params are set on
   * the root.
   */
  @NonNull
  public static FragmentBmrNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmrNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When a parent is given, it is used only to generate layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_bmr_new, parent, false);
    // Attaching is done here with addView, which needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree inflated from this layout. Each call searches beneath rootView again
   * through ViewBindings.findChildViewById, which returns null for an absent id.
   */
  @NonNull
  public static FragmentBmrNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break anywhere inside jumps past the return to the throw, leaving id set to the lookup
    // that failed.
    missingId: {
      // Checked first, so if edt_BMR_cm is absent, the message names R.id.edt_BMR_cm and no later
      // id is looked up, even if several are absent too.
      id = R.id.edt_BMR_cm;
      AppCompatEditText edtBMRCm = ViewBindings.findChildViewById(rootView, id);
      if (edtBMRCm == null) {
        break missingId;
      }

      id = R.id.edt_BMR_kg;
      AppCompatEditText edtBMRKg = ViewBindings.findChildViewById(rootView, id);
      if (edtBMRKg == null) {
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

      id = R.id.llFeMale;
      LinearLayoutCompat llFeMale = ViewBindings.findChildViewById(rootView, id);
      if (llFeMale == null) {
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

      id = R.id.txt_BMR_value;
      AppCompatTextView txtBMRValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBMRValue == null) {
        break missingId;
      }

      id = R.id.txt_cm;
      AppCompatTextView txtCm = ViewBindings.findChildViewById(rootView, id);
      if (txtCm == null) {
        break missingId;
      }

      // Runs only after all twenty-four views resolved. The cast raises ClassCastException when
      // rootView is not a LinearLayoutCompat.
      return new FragmentBmrNewBinding((LinearLayoutCompat) rootView, edtBMRCm, edtBMRKg, imgMFicon,
          imvFemale, imvInfo, imvMale, llFeMale, llHeightManage, llMale, llMinus, llMinusWeight,
          llPlus, llPlusWeight, llTitle, llWeightManage, numberPicker, scrlUi, spnBMRMethod,
          tvCalculateBMR, tvFt, tvKg, tvLb, txtBMRValue, txtCm);
    }
    // Converts the failing int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind stops a layout without a required id from producing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
