/*
 * Binds the fragment_profile layout and exposes its height and target-weight edit fields, the
 * birthdate and current-weight text views, the male and female image views with their containers,
 * and the unit labels. Control runs from inflate to bind to the private constructor. bind checks
 * every id in turn and builds an instance only when all of them are found under the
 * LinearLayoutCompat root; otherwise it throws, naming the first id not found. Fields are final
 * and set once, so an instance stays tied to the tree it was built from.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView despite the edt prefix, so it has no edit-text API;
   * edtCurrentWeight is the same.
   */
  @NonNull
  public final AppCompatTextView edtBirthdate;

  @NonNull
  public final AppCompatTextView edtCurrentWeight;

  /**
   * AppCompatEditText, unlike the edt fields above, so user input in height and target weight is
   * read from these two views.
   */
  @NonNull
  public final AppCompatEditText edtUserHeight;

  @NonNull
  public final AppCompatEditText edtUserTargetWeight;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final LinearLayoutCompat llBirthdate;

  @NonNull
  public final LinearLayoutCompat llFeMale;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvLb;

  @NonNull
  public final AppCompatTextView txtCm;

  @NonNull
  public final AppCompatTextView txtCurrentWeightLbl;

  @NonNull
  public final AppCompatTextView txtKg;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView edtBirthdate, @NonNull AppCompatTextView edtCurrentWeight,
      @NonNull AppCompatEditText edtUserHeight, @NonNull AppCompatEditText edtUserTargetWeight,
      @NonNull AppCompatImageView imvFemale, @NonNull AppCompatImageView imvMale,
      @NonNull LinearLayoutCompat llBirthdate, @NonNull LinearLayoutCompat llFeMale,
      @NonNull LinearLayoutCompat llMale, @NonNull AppCompatTextView tvFt,
      @NonNull AppCompatTextView tvLb, @NonNull AppCompatTextView txtCm,
      @NonNull AppCompatTextView txtCurrentWeightLbl, @NonNull AppCompatTextView txtKg) {
    this.rootView = rootView;
    this.edtBirthdate = edtBirthdate;
    this.edtCurrentWeight = edtCurrentWeight;
    this.edtUserHeight = edtUserHeight;
    this.edtUserTargetWeight = edtUserTargetWeight;
    this.imvFemale = imvFemale;
    this.imvMale = imvMale;
    this.llBirthdate = llBirthdate;
    this.llFeMale = llFeMale;
    this.llMale = llMale;
    this.tvFt = tvFt;
    this.tvLb = tvLb;
    this.txtCm = txtCm;
    this.txtCurrentWeightLbl = txtCurrentWeightLbl;
    this.txtKg = txtKg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching LayoutParams. attachToRoot stays
    // false so that the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a full pass returns a
    // binding.
    missingId: {
      id = R.id.edt_birthdate;
      // The generic lookup result is cast to the declared type, so a view of another class with
      // this id throws ClassCastException rather than being bound.
      AppCompatTextView edtBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthdate == null) {
        break missingId;
      }

      id = R.id.edt_current_weight;
      AppCompatTextView edtCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentWeight == null) {
        break missingId;
      }

      id = R.id.edt_user_height;
      AppCompatEditText edtUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtUserHeight == null) {
        break missingId;
      }

      id = R.id.edt_user_target_weight;
      AppCompatEditText edtUserTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtUserTargetWeight == null) {
        break missingId;
      }

      id = R.id.imv_female;
      AppCompatImageView imvFemale = ViewBindings.findChildViewById(rootView, id);
      if (imvFemale == null) {
        break missingId;
      }

      id = R.id.imv_male;
      AppCompatImageView imvMale = ViewBindings.findChildViewById(rootView, id);
      if (imvMale == null) {
        break missingId;
      }

      id = R.id.ll_birthdate;
      LinearLayoutCompat llBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdate == null) {
        break missingId;
      }

      // This id is written llFeMale, in mixed case without underscores, and the R.id name must
      // match the layout's id exactly as written.
      id = R.id.llFeMale;
      LinearLayoutCompat llFeMale = ViewBindings.findChildViewById(rootView, id);
      if (llFeMale == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayoutCompat llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tv_ft;
      AppCompatTextView tvFt = ViewBindings.findChildViewById(rootView, id);
      if (tvFt == null) {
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

      // The same id name appears in the line chart layout; lookup is confined to this rootView, so
      // only this layout's view is found.
      id = R.id.txt_current_weight_lbl;
      AppCompatTextView txtCurrentWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeightLbl == null) {
        break missingId;
      }

      id = R.id.txt_kg;
      AppCompatTextView txtKg = ViewBindings.findChildViewById(rootView, id);
      if (txtKg == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayoutCompat; a root of another type throws
      // ClassCastException.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, edtBirthdate,
          edtCurrentWeight, edtUserHeight, edtUserTargetWeight, imvFemale, imvMale, llBirthdate,
          llFeMale, llMale, tvFt, tvLb, txtCm, txtCurrentWeightLbl, txtKg);
    }
    // Only the first id not found is reported. For example, if edt_birthdate and txt_kg are both
    // absent, the message names edt_birthdate, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
