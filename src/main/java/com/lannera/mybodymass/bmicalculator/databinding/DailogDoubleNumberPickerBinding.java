/*
 * Binds the two-picker dialog layout R.layout.dailog_double_number_picker. The layout holds two
 * NumberPicker widgets from com.shawnlin.numberpicker, OK and Cancel buttons, a comment row with
 * its AppCompatEditText, and a text view tvDefault. bind checks the seven children in a fixed
 * order and stops at the first one absent, while the constructor only stores what bind found. Both
 * inflate overloads go through bind, so every returned binding has all seven children non-null.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DailogDoubleNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatEditText edtComment;

  @NonNull
  public final LinearLayoutCompat llComment;

  /**
   * Field names follow the ids number_picker_ft and number_picker_in; no value or range is set on
   * either picker here.
   */
  @NonNull
  public final NumberPicker numberPickerFt;

  @NonNull
  public final NumberPicker numberPickerIn;

  @NonNull
  public final AppCompatTextView tvDefault;

  private DailogDoubleNumberPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull AppCompatEditText edtComment,
      @NonNull LinearLayoutCompat llComment, @NonNull NumberPicker numberPickerFt,
      @NonNull NumberPicker numberPickerIn, @NonNull AppCompatTextView tvDefault) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtComment = edtComment;
    this.llComment = llComment;
    this.numberPickerFt = numberPickerFt;
    this.numberPickerIn = numberPickerIn;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogDoubleNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogDoubleNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root; a true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.dailog_double_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogDoubleNumberPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Layout ids use underscores (btn_cancel, ll_comment, number_picker_ft) while the fields are
      // camel case, so renaming an id in the XML changes the R.id constant used here. Checks run
      // in constructor-argument order; if both btn_ok and tvDefault are missing, btn_ok is
      // reported.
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

      id = R.id.edtComment;
      AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.number_picker_ft;
      NumberPicker numberPickerFt = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerFt == null) {
        break missingId;
      }

      id = R.id.number_picker_in;
      NumberPicker numberPickerIn = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerIn == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast to LinearLayoutCompat
      // is the last step that can fail.
      return new DailogDoubleNumberPickerBinding((LinearLayoutCompat) rootView, btnCancel, btnOk,
          edtComment, llComment, numberPickerFt, numberPickerIn, tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
