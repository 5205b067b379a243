/*
 * Gives callers typed, non-null references to the widgets of the fragment_line_chart_ layout, so
 * they do not have to look each view up themselves. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each child by id in a fixed order and hands them all to
 * the private constructor, and it can also be called directly on a tree inflated elsewhere. Fields
 * are final and set once, so an instance stays tied to the tree it came from, and getRoot returns
 * the LinearLayoutCompat the whole layout hangs from. If any expected view is absent, no instance
 * is built and bind throws instead.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentLineChartBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the public widget fields below.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LinearLayoutCompat llChangeWeight;

  @NonNull
  public final LinearLayoutCompat llCurrentWeight;

  @NonNull
  public final LinearLayoutCompat llDailyWeightPicker;

  @NonNull
  public final LinearLayoutCompat llInitialWeight;

  @NonNull
  public final LinearLayoutCompat llRemainingWeight;

  @NonNull
  public final LinearLayoutCompat llTargetWeight;

  @NonNull
  public final AppCompatTextView txtChangeWeight;

  @NonNull
  public final AppCompatTextView txtChangeWeightLbl;

  @NonNull
  public final AppCompatTextView txtCurrentWeight;

  @NonNull
  public final AppCompatTextView txtCurrentWeightLbl;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtIntialWeight;

  @NonNull
  public final AppCompatTextView txtIntialWeightLbl;

  @NonNull
  public final AppCompatTextView txtMonth;

  @NonNull
  public final AppCompatTextView txtRemainingWeight;

  @NonNull
  public final AppCompatTextView txtRemainingWeightLbl;

  @NonNull
  public final AppCompatTextView txtTargetWeight;

  @NonNull
  public final AppCompatTextView txtTargetWeightLbl;

  @NonNull
  public final AppCompatTextView txtWeek;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor itself only stores them.
   */
  private FragmentLineChartBinding(@NonNull LinearLayoutCompat rootView, @NonNull LineChart chart1,
      @NonNull LinearLayoutCompat llChangeWeight, @NonNull LinearLayoutCompat llCurrentWeight,
      @NonNull LinearLayoutCompat llDailyWeightPicker,
      @NonNull LinearLayoutCompat llInitialWeight,
      @NonNull LinearLayoutCompat llRemainingWeight,
      @NonNull LinearLayoutCompat llTargetWeight, @NonNull AppCompatTextView txtChangeWeight,
      @NonNull AppCompatTextView txtChangeWeightLbl,
      @NonNull AppCompatTextView txtCurrentWeight,
      @NonNull AppCompatTextView txtCurrentWeightLbl, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtIntialWeight,
      @NonNull AppCompatTextView txtIntialWeightLbl, @NonNull AppCompatTextView txtMonth,
      @NonNull AppCompatTextView txtRemainingWeight,
      @NonNull AppCompatTextView txtRemainingWeightLbl,
      @NonNull AppCompatTextView txtTargetWeight,
      @NonNull AppCompatTextView txtTargetWeightLbl, @NonNull AppCompatTextView txtWeek) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.llChangeWeight = llChangeWeight;
    this.llCurrentWeight = llCurrentWeight;
    this.llDailyWeightPicker = llDailyWeightPicker;
    this.llInitialWeight = llInitialWeight;
    this.llRemainingWeight = llRemainingWeight;
    this.llTargetWeight = llTargetWeight;
    this.txtChangeWeight = txtChangeWeight;
    this.txtChangeWeightLbl = txtChangeWeightLbl;
    this.txtCurrentWeight = txtCurrentWeight;
    this.txtCurrentWeightLbl = txtCurrentWeightLbl;
    this.txtDate = txtDate;
    this.txtIntialWeight = txtIntialWeight;
    this.txtIntialWeightLbl = txtIntialWeightLbl;
    this.txtMonth = txtMonth;
    this.txtRemainingWeight = txtRemainingWeight;
    this.txtRemainingWeightLbl = txtRemainingWeightLbl;
    this.txtTargetWeight = txtTargetWeight;
    this.txtTargetWeightLbl = txtTargetWeightLbl;
    this.txtWeek = txtWeek;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers can use the root as
   * that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given LayoutParams built from a parent,
    // so its layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is still passed
    // so the inflater can build matching LayoutParams for the root. Attaching is done by hand
    // below, because attaching inflate would return the parent rather than the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_line_chart_, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineChartBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below the block knows
    // which view was not found.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw. Only a pass in which every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.chart1;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. The result is assigned straight to the declared widget type, so a view of another
      // class carrying this id fails with a ClassCastException.
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        // Lookups stop at the first absent view, so only that one is named even if several are
        // absent. For example, if both chart1 and ll_change_weight are absent, id stays
        // R.id.chart1.
        break missingId;
      }

      id = R.id.ll_change_weight;
      LinearLayoutCompat llChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (llChangeWeight == null) {
        break missingId;
      }

      id = R.id.ll_current_weight;
      LinearLayoutCompat llCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentWeight == null) {
        break missingId;
      }

      id = R.id.ll_daily_weight_picker;
      LinearLayoutCompat llDailyWeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (llDailyWeightPicker == null) {
        break missingId;
      }

      id = R.id.ll_initial_weight;
      LinearLayoutCompat llInitialWeight = ViewBindings.findChildViewById(rootView, id);
      if (llInitialWeight == null) {
        break missingId;
      }

      id = R.id.ll_remaining_weight;
      LinearLayoutCompat llRemainingWeight = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingWeight == null) {
        break missingId;
      }

      id = R.id.ll_target_weight;
      LinearLayoutCompat llTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (llTargetWeight == null) {
        break missingId;
      }

      id = R.id.txt_change_weight;
      AppCompatTextView txtChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeWeight == null) {
        break missingId;
      }

      id = R.id.txt_change_weight_lbl;
      AppCompatTextView txtChangeWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeWeightLbl == null) {
        break missingId;
      }

      id = R.id.txt_current_weight;
      AppCompatTextView txtCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeight == null) {
        break missingId;
      }

      id = R.id.txt_current_weight_lbl;
      AppCompatTextView txtCurrentWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeightLbl == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_intial_weight;
      AppCompatTextView txtIntialWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtIntialWeight == null) {
        break missingId;
      }

      id = R.id.txt_intial_weight_lbl;
      AppCompatTextView txtIntialWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtIntialWeightLbl == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      AppCompatTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_remaining_weight;
      AppCompatTextView txtRemainingWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingWeight == null) {
        break missingId;
      }

      id = R.id.txt_remaining_weight_lbl;
      AppCompatTextView txtRemainingWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingWeightLbl == null) {
        break missingId;
      }

      id = R.id.txt_target_weight;
      AppCompatTextView txtTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetWeight == null) {
        break missingId;
      }

      id = R.id.txt_target_weight_lbl;
      AppCompatTextView txtTargetWeightLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetWeightLbl == null) {
        break missingId;
      }

      id = R.id.txtWeek;
      AppCompatTextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; a root of another type
      // throws ClassCastException here.
      return new FragmentLineChartBinding((LinearLayoutCompat) rootView, chart1, llChangeWeight,
          llCurrentWeight, llDailyWeightPicker, llInitialWeight, llRemainingWeight, llTargetWeight,
          txtChangeWeight, txtChangeWeightLbl, txtCurrentWeight, txtCurrentWeightLbl, txtDate,
          txtIntialWeight, txtIntialWeightLbl, txtMonth, txtRemainingWeight, txtRemainingWeightLbl,
          txtTargetWeight, txtTargetWeightLbl, txtWeek);
    }
    // getResourceName turns the int id into its full package:type/entry name. If txtWeek was the
    // first view not found, for example, the message ends in id/txtWeek.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result and every @NonNull field
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
