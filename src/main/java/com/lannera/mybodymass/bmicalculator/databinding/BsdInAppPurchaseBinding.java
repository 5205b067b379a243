/*
 * Wraps the bottom-sheet purchase layout. inflate builds the view tree from
 * R.layout.bsd_in_app_purchase. bind looks up the required children and hands them to the private
 * constructor, which only stores them. The root must be a LinearLayoutCompat, and the same object
 * is exposed both by getRoot and as llFontLanguage. The header child is wrapped in its own
 * NewHeaderLayoutBinding, and callers read the public final fields once either factory returns.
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

public final class BsdInAppPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not looked up by id: bind passes the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llFontLanguage;

  /**
   * Nested binding for the included header layout rather than a plain view, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final NewHeaderLayoutBinding llHeader;

  @NonNull
  public final LinearLayoutCompat llUpgradeOption;

  @NonNull
  public final AppCompatTextView txtLifetimePrice;

  @NonNull
  public final AppCompatTextView txtNotNow;

  @NonNull
  public final AppCompatTextView txtPurchase;

  @NonNull
  public final AppCompatTextView txtRestore;

  private BsdInAppPurchaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llFontLanguage, @NonNull NewHeaderLayoutBinding llHeader,
      @NonNull LinearLayoutCompat llUpgradeOption, @NonNull AppCompatTextView txtLifetimePrice,
      @NonNull AppCompatTextView txtNotNow, @NonNull AppCompatTextView txtPurchase,
      @NonNull AppCompatTextView txtRestore) {
    this.rootView = rootView;
    this.llFontLanguage = llFontLanguage;
    this.llHeader = llHeader;
    this.llUpgradeOption = llUpgradeOption;
    this.txtLifetimePrice = txtLifetimePrice;
    this.txtNotNow = txtNotNow;
    this.txtPurchase = txtPurchase;
    this.txtRestore = txtRestore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout's root
    // rather than parent, while parent still supplies layout parameters. Attachment is then done
    // by hand below, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bsd_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdInAppPurchaseBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view message.
    LinearLayoutCompat _rootView = (LinearLayoutCompat) rootView;
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names the first missing
      // view; with llHeader and txtNotNow both absent, the message names llHeader.
      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before any of the later views
      // are checked.
      NewHeaderLayoutBinding binding_llHeader = NewHeaderLayoutBinding.bind(llHeader);

      id = R.id.llUpgradeOption;
      LinearLayoutCompat llUpgradeOption = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeOption == null) {
        break missingId;
      }

      id = R.id.txtLifetimePrice;
      AppCompatTextView txtLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLifetimePrice == null) {
        break missingId;
      }

      id = R.id.txtNotNow;
      AppCompatTextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      AppCompatTextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      AppCompatTextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      return new BsdInAppPurchaseBinding((LinearLayoutCompat) rootView, _rootView, binding_llHeader,
          llUpgradeOption, txtLifetimePrice, txtNotNow, txtPurchase, txtRestore);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
