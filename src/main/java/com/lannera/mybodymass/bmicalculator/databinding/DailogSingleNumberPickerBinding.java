/*
 * Binds the single-picker dialog layout R.layout.dailog_single_number_picker. Under a
 * LinearLayoutCompat root it holds one NumberPicker from com.shawnlin.numberpicker, OK and Cancel
 * buttons and a tvDefault text view. It uses the same ids btn_cancel, btn_ok and tvDefault as the
 * two-picker binding but has its own picker id, number_picker_cm. bind checks the four children in
 * order and throws at the first gap.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DailogSingleNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final NumberPicker numberPickerCm;

  @NonNull
  public final AppCompatTextView tvDefault;

  private DailogSingleNumberPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull NumberPicker numberPickerCm,
      @NonNull AppCompatTextView tvDefault) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.numberPickerCm = numberPickerCm;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogSingleNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogSingleNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.dailog_single_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogSingleNumberPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if btn_ok and number_picker_cm are both
      // missing, btn_ok is named.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.number_picker_cm;
      NumberPicker numberPickerCm = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCm == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; a root that is not a LinearLayoutCompat then
      // throws ClassCastException.
      return new DailogSingleNumberPickerBinding((LinearLayoutCompat) rootView, btnCancel, btnOk,
          numberPickerCm, tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
