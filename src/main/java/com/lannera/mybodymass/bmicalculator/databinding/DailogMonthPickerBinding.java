/*
 * Binds the month-picker dialog layout R.layout.dailog_month_picker. Under a LinearLayoutCompat
 * root it holds twelve AppCompatTextView cells, one per month id from jan to dec, plus OK and
 * Cancel buttons. bind checks the fourteen children one by one and throws at the first one
 * missing. The checks run in alphabetical order of their id names rather than calendar order. The
 * constructor just stores the references, and inflate always delegates to bind.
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

public final class DailogMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Month fields are declared alphabetically, so iterating them in calendar order needs an
   * explicit ordering of these fields.
   */
  @NonNull
  public final AppCompatTextView apr;

  @NonNull
  public final AppCompatTextView aug;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatTextView dec;

  @NonNull
  public final AppCompatTextView feb;

  @NonNull
  public final AppCompatTextView jan;

  @NonNull
  public final AppCompatTextView jul;

  @NonNull
  public final AppCompatTextView jun;

  @NonNull
  public final AppCompatTextView mar;

  @NonNull
  public final AppCompatTextView may;

  @NonNull
  public final AppCompatTextView nov;

  @NonNull
  public final AppCompatTextView oct;

  @NonNull
  public final AppCompatTextView sep;

  /**
   * All twelve month parameters share one type, so swapping two arguments still compiles; bind
   * passes them in exactly the parameter order.
   */
  private DailogMonthPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView apr, @NonNull AppCompatTextView aug, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull AppCompatTextView dec, @NonNull AppCompatTextView feb,
      @NonNull AppCompatTextView jan, @NonNull AppCompatTextView jul, @NonNull AppCompatTextView jun,
      @NonNull AppCompatTextView mar, @NonNull AppCompatTextView may, @NonNull AppCompatTextView nov,
      @NonNull AppCompatTextView oct, @NonNull AppCompatTextView sep) {
    this.rootView = rootView;
    this.apr = apr;
    this.aug = aug;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dec = dec;
    this.feb = feb;
    this.jan = jan;
    this.jul = jul;
    this.jun = jun;
    this.mar = mar;
    this.may = may;
    this.nov = nov;
    this.oct = oct;
    this.sep = sep;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own view; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dailog_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogMonthPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the fields, so the reported id is the
      // alphabetically first missing one. With jan and dec both absent, dec is named, because it
      // is checked fifth and jan seventh.
      id = R.id.apr;
      AppCompatTextView apr = ViewBindings.findChildViewById(rootView, id);
      if (apr == null) {
        break missingId;
      }

      id = R.id.aug;
      AppCompatTextView aug = ViewBindings.findChildViewById(rootView, id);
      if (aug == null) {
        break missingId;
      }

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

      id = R.id.dec;
      AppCompatTextView dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.feb;
      AppCompatTextView feb = ViewBindings.findChildViewById(rootView, id);
      if (feb == null) {
        break missingId;
      }

      id = R.id.jan;
      AppCompatTextView jan = ViewBindings.findChildViewById(rootView, id);
      if (jan == null) {
        break missingId;
      }

      id = R.id.jul;
      AppCompatTextView jul = ViewBindings.findChildViewById(rootView, id);
      if (jul == null) {
        break missingId;
      }

      id = R.id.jun;
      AppCompatTextView jun = ViewBindings.findChildViewById(rootView, id);
      if (jun == null) {
        break missingId;
      }

      id = R.id.mar;
      AppCompatTextView mar = ViewBindings.findChildViewById(rootView, id);
      if (mar == null) {
        break missingId;
      }

      id = R.id.may;
      AppCompatTextView may = ViewBindings.findChildViewById(rootView, id);
      if (may == null) {
        break missingId;
      }

      id = R.id.nov;
      AppCompatTextView nov = ViewBindings.findChildViewById(rootView, id);
      if (nov == null) {
        break missingId;
      }

      id = R.id.oct;
      AppCompatTextView oct = ViewBindings.findChildViewById(rootView, id);
      if (oct == null) {
        break missingId;
      }

      id = R.id.sep;
      AppCompatTextView sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      // All fourteen children were found; the root cast is the only remaining way for bind to
      // fail.
      return new DailogMonthPickerBinding((LinearLayoutCompat) rootView, apr, aug, btnCancel, btnOk,
          dec, feb, jan, jul, jun, mar, may, nov, oct, sep);
    }
    // id still holds the constant assigned just before the failed lookup, for example R.id.may
    // when only may is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
