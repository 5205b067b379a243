/*
 * Gives typed, non-null access to eighteen child views of the layout_intro_three tree: three
 * editable text fields, six LinearLayoutCompat containers and nine text views, all under a
 * LinearLayoutCompat root. inflate builds the tree from the layout resource and passes it to bind,
 * and bind may also wrap an existing tree. bind resolves the IDs one by one in a fixed order and
 * throws on the first one it cannot find, so a binding is only ever created with every field set.
 * All fields are final and are never reassigned after construction.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * <p>Binding class for the layout_intro_three layout.
 * <p>Holds the root view and the views that have an ID.
 */
public final class LayoutIntroThreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each field's type is fixed by the local variable it is assigned from in bind, so an ID placed
   * on a different widget class throws ClassCastException at that assignment rather than returning
   * a wrong view.
   */
  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etKgVal;

  @NonNull
  public final AppCompatEditText etKgValTarget;

  @NonNull
  public final LinearLayoutCompat llMinus;

  @NonNull
  public final LinearLayoutCompat llMinusWeight;

  @NonNull
  public final LinearLayoutCompat llMinusWeightTarget;

  @NonNull
  public final LinearLayoutCompat llPlus;

  @NonNull
  public final LinearLayoutCompat llPlusWeight;

  @NonNull
  public final LinearLayoutCompat llPlusWeightTarget;

  @NonNull
  public final AppCompatTextView tvCmValue;

  @NonNull
  public final AppCompatTextView tvFt;

  @NonNull
  public final AppCompatTextView tvKg;

  @NonNull
  public final AppCompatTextView tvKgTarget;

  @NonNull
  public final AppCompatTextView tvKgValue;

  @NonNull
  public final AppCompatTextView tvLb;

  @NonNull
  public final AppCompatTextView tvLbTarget;

  @NonNull
  public final AppCompatTextView tvLbValueTarget;

  @NonNull
  public final AppCompatTextView txtCm;

  /**
   * The constructor is private, so instances come only from bind, which passes it nineteen
   * references it has already checked for null.
   */
  private LayoutIntroThreeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etKgVal,
      @NonNull AppCompatEditText etKgValTarget, @NonNull LinearLayoutCompat llMinus,
      @NonNull LinearLayoutCompat llMinusWeight, @NonNull LinearLayoutCompat llMinusWeightTarget,
      @NonNull LinearLayoutCompat llPlus, @NonNull LinearLayoutCompat llPlusWeight,
      @NonNull LinearLayoutCompat llPlusWeightTarget, @NonNull AppCompatTextView tvCmValue,
      @NonNull AppCompatTextView tvFt, @NonNull AppCompatTextView tvKg,
      @NonNull AppCompatTextView tvKgTarget, @NonNull AppCompatTextView tvKgValue,
      @NonNull AppCompatTextView tvLb, @NonNull AppCompatTextView tvLbTarget,
      @NonNull AppCompatTextView tvLbValueTarget, @NonNull AppCompatTextView txtCm) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etKgVal = etKgVal;
    this.etKgValTarget = etKgValTarget;
    this.llMinus = llMinus;
    this.llMinusWeight = llMinusWeight;
    this.llMinusWeightTarget = llMinusWeightTarget;
    this.llPlus = llPlus;
    this.llPlusWeight = llPlusWeight;
    this.llPlusWeightTarget = llPlusWeightTarget;
    this.tvCmValue = tvCmValue;
    this.tvFt = tvFt;
    this.tvKg = tvKg;
    this.tvKgTarget = tvKgTarget;
    this.tvKgValue = tvKgValue;
    this.tvLb = tvLb;
    this.tvLbTarget = tvLbTarget;
    this.tvLbValueTarget = tvLbValueTarget;
    this.txtCm = txtCm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout attributes and returns a
    // detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; attachment, if asked for, happens
    // through addView below.
    View root = inflater.inflate(R.layout.layout_intro_three, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw, with id left at the failing lookup; for
    // example, if the first eight lookups succeed and ll_plus_weight_target is absent, id was last
    // set to R.id.ll_plus_weight_target, the exception names that resource, and the nine later IDs
    // are never checked.
    missingId: {
      // Lookups run in alphabetical ID order, which decides which view is reported when several
      // are absent: only the first missing one appears in the message.
      id = R.id.et_height;
      // ViewBindings.findChildViewById searches the root's child views for the ID and yields null
      // when nothing matches, which the check below turns into a break.
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_kg_val;
      AppCompatEditText etKgVal = ViewBindings.findChildViewById(rootView, id);
      if (etKgVal == null) {
        break missingId;
      }

      id = R.id.et_kg_val_target;
      AppCompatEditText etKgValTarget = ViewBindings.findChildViewById(rootView, id);
      if (etKgValTarget == null) {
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

      id = R.id.ll_minus_weight_target;
      LinearLayoutCompat llMinusWeightTarget = ViewBindings.findChildViewById(rootView, id);
      if (llMinusWeightTarget == null) {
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

      id = R.id.ll_plus_weight_target;
      LinearLayoutCompat llPlusWeightTarget = ViewBindings.findChildViewById(rootView, id);
      if (llPlusWeightTarget == null) {
        break missingId;
      }

      id = R.id.tv_cm_value;
      AppCompatTextView tvCmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCmValue == null) {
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

      id = R.id.tv_kg_target;
      AppCompatTextView tvKgTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvKgTarget == null) {
        break missingId;
      }

      id = R.id.tv_kg_value;
      AppCompatTextView tvKgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKgValue == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      AppCompatTextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.tv_lb_target;
      AppCompatTextView tvLbTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvLbTarget == null) {
        break missingId;
      }

      id = R.id.tv_lb_value_target;
      AppCompatTextView tvLbValueTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvLbValueTarget == null) {
        break missingId;
      }

      id = R.id.txt_cm;
      AppCompatTextView txtCm = ViewBindings.findChildViewById(rootView, id);
      if (txtCm == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root cast can still throw
      // ClassCastException if the tree's top view is not a LinearLayoutCompat.
      return new LayoutIntroThreeBinding((LinearLayoutCompat) rootView, etHeight, etKgVal,
          etKgValTarget, llMinus, llMinusWeight, llMinusWeightTarget, llPlus, llPlusWeight,
          llPlusWeightTarget, tvCmValue, tvFt, tvKg, tvKgTarget, tvKgValue, tvLb, tvLbTarget,
          tvLbValueTarget, txtCm);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching that type also catch a
    // missing view here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
