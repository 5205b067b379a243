/*
 * Exposes fourteen views of the layout_intro_two tree as non-null fields, under a
 * LinearLayoutCompat root: a FlexibleCalendarView, four LinearLayoutCompat containers, five image
 * views and four text views. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also wrap a tree the caller already holds. bind looks the IDs up in a fixed
 * order and throws on the first absent one, so no binding exists with a null field.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;
import com.p_v.flexiblecalendar.FlexibleCalendarView;

/**
 * <p>Binding class for the layout_intro_two layout.
 * <p>Holds the root view and the views that have an ID.
 */
public final class LayoutIntroTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the calendar library's own view class, so bind's assignment throws ClassCastException
   * if the calendar_view ID sits on any other widget.
   */
  @NonNull
  public final FlexibleCalendarView calendarView;

  @NonNull
  public final LinearLayoutCompat calenderLayout;

  @NonNull
  public final AppCompatImageView imvFemale;

  @NonNull
  public final AppCompatImageView imvMale;

  @NonNull
  public final AppCompatImageView imvYear;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final LinearLayoutCompat llFemale;

  @NonNull
  public final LinearLayoutCompat llMale;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final LinearLayoutCompat topHeader;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView yearTextView;

  /**
   * The constructor is private, so every instance comes through bind, which has checked all
   * fourteen child references before calling it.
   */
  private LayoutIntroTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexibleCalendarView calendarView, @NonNull LinearLayoutCompat calenderLayout,
      @NonNull AppCompatImageView imvFemale, @NonNull AppCompatImageView imvMale,
      @NonNull AppCompatImageView imvYear, @NonNull AppCompatImageView leftArrow,
      @NonNull LinearLayoutCompat llFemale, @NonNull LinearLayoutCompat llMale,
      @NonNull AppCompatTextView monthTextView, @NonNull AppCompatImageView rightArrow,
      @NonNull LinearLayoutCompat topHeader, @NonNull AppCompatTextView tvFemale,
      @NonNull AppCompatTextView tvMale, @NonNull AppCompatTextView yearTextView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calenderLayout = calenderLayout;
    this.imvFemale = imvFemale;
    this.imvMale = imvMale;
    this.imvYear = imvYear;
    this.leftArrow = leftArrow;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.monthTextView = monthTextView;
    this.rightArrow = rightArrow;
    this.topHeader = topHeader;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout attributes, and the
    // returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; when attachToParent is true the
    // addView below does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_intro_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroTwoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the failure; for
    // example, if calendar_view is found but calender_layout is not, the second break fires, id
    // stays R.id.calender_layout, and the twelve later IDs are never looked up.
    missingId: {
      id = R.id.calendar_view;
      // ViewBindings.findChildViewById searches the root's child views and returns null when no
      // view carries the ID.
      FlexibleCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calender_layout;
      LinearLayoutCompat calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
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

      id = R.id.imvYear;
      AppCompatImageView imvYear = ViewBindings.findChildViewById(rootView, id);
      if (imvYear == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      AppCompatImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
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

      id = R.id.month_text_view;
      AppCompatTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.top_header;
      LinearLayoutCompat topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tv_female;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.year_text_view;
      AppCompatTextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; a root that is not a
      // LinearLayoutCompat still throws ClassCastException at this cast.
      return new LayoutIntroTwoBinding((LinearLayoutCompat) rootView, calendarView, calenderLayout,
          imvFemale, imvMale, imvYear, leftArrow, llFemale, llMale, monthTextView, rightArrow,
          topHeader, tvFemale, tvMale, yearTextView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view; only the first missing one is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
