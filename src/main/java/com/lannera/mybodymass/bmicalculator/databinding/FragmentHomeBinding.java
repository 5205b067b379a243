/*
 * Binds the home screen layout by looking up each of its tiles and icons by id under the root and
 * holding them in final fields. inflate builds the view tree and hands it to bind, which checks
 * every required view in a fixed order before the private constructor stores them. A binding
 * therefore exists only when all twenty-one views were found. getRoot returns the ScrollView root.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * Binding for fragment_home: the calculator tiles, the finder and news tiles and the calculator
 * icons, under a ScrollView root. bind() throws naming the first required view that is absent.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept with its ScrollView type so getRoot needs no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up first by bind, so a layout that lacks it fails on this id before any other id is
   * checked.
   */
  @NonNull
  public final ConstraintLayout clFitnessNews;

  @NonNull
  public final AppCompatImageView ivHomeBFP;

  @NonNull
  public final AppCompatImageView ivHomeBMI;

  @NonNull
  public final AppCompatImageView ivHomeBMR;

  @NonNull
  public final AppCompatImageView ivHomeEER;

  @NonNull
  public final AppCompatImageView ivHomeIBW;

  @NonNull
  public final AppCompatImageView ivHomeLBM;

  @NonNull
  public final AppCompatImageView ivHomeTDEE;

  @NonNull
  public final AppCompatImageView ivHomeWHR;

  @NonNull
  public final LinearLayoutCompat llBFP;

  @NonNull
  public final LinearLayoutCompat llBMI;

  @NonNull
  public final LinearLayoutCompat llBMR;

  @NonNull
  public final LinearLayoutCompat llCricketScore;

  @NonNull
  public final LinearLayoutCompat llEER;

  @NonNull
  public final LinearLayoutCompat llFitnessCenter;

  @NonNull
  public final LinearLayoutCompat llGym;

  @NonNull
  public final LinearLayoutCompat llIBW;

  @NonNull
  public final LinearLayoutCompat llLBM;

  @NonNull
  public final LinearLayoutCompat llTDEE;

  @NonNull
  public final LinearLayoutCompat llWHR;

  @NonNull
  public final LinearLayoutCompat llWeightLossCenter;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clFitnessNews,
      @NonNull AppCompatImageView ivHomeBFP, @NonNull AppCompatImageView ivHomeBMI,
      @NonNull AppCompatImageView ivHomeBMR, @NonNull AppCompatImageView ivHomeEER,
      @NonNull AppCompatImageView ivHomeIBW, @NonNull AppCompatImageView ivHomeLBM,
      @NonNull AppCompatImageView ivHomeTDEE, @NonNull AppCompatImageView ivHomeWHR,
      @NonNull LinearLayoutCompat llBFP, @NonNull LinearLayoutCompat llBMI,
      @NonNull LinearLayoutCompat llBMR, @NonNull LinearLayoutCompat llCricketScore,
      @NonNull LinearLayoutCompat llEER, @NonNull LinearLayoutCompat llFitnessCenter,
      @NonNull LinearLayoutCompat llGym, @NonNull LinearLayoutCompat llIBW,
      @NonNull LinearLayoutCompat llLBM, @NonNull LinearLayoutCompat llTDEE,
      @NonNull LinearLayoutCompat llWHR, @NonNull LinearLayoutCompat llWeightLossCenter) {
    this.rootView = rootView;
    this.clFitnessNews = clFitnessNews;
    this.ivHomeBFP = ivHomeBFP;
    this.ivHomeBMI = ivHomeBMI;
    this.ivHomeBMR = ivHomeBMR;
    this.ivHomeEER = ivHomeEER;
    this.ivHomeIBW = ivHomeIBW;
    this.ivHomeLBM = ivHomeLBM;
    this.ivHomeTDEE = ivHomeTDEE;
    this.ivHomeWHR = ivHomeWHR;
    this.llBFP = llBFP;
    this.llBMI = llBMI;
    this.llBMR = llBMR;
    this.llCricketScore = llCricketScore;
    this.llEER = llEER;
    this.llFitnessCenter = llFitnessCenter;
    this.llGym = llGym;
    this.llIBW = llIBW;
    this.llLBM = llLBM;
    this.llTDEE = llTDEE;
    this.llWHR = llWHR;
    this.llWeightLossCenter = llWeightLossCenter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same instance that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, because inflating with attach
    // true returns the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added by hand afterwards; this branch needs a non-null parent.
      parent.addView(root);
    }
    // A view missing from the layout makes bind throw here rather than return a partial binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a lookup fails this still names the view that
    // was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw that follows it, and only a full
    // set of views reaches the return inside.
    missingId: {
      // Lookups run in alphabetical order of field name, clFitnessNews first and
      // llWeightLossCenter last; the first missing view in that order is the one reported.
      id = R.id.clFitnessNews;
      // Searches the views below rootView, not rootView itself; null means the layout has no such
      // view.
      ConstraintLayout clFitnessNews = ViewBindings.findChildViewById(rootView, id);
      if (clFitnessNews == null) {
        break missingId;
      }

      id = R.id.ivHomeBFP;
      AppCompatImageView ivHomeBFP = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBFP == null) {
        break missingId;
      }

      id = R.id.ivHomeBMI;
      AppCompatImageView ivHomeBMI = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBMI == null) {
        break missingId;
      }

      id = R.id.ivHomeBMR;
      AppCompatImageView ivHomeBMR = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBMR == null) {
        break missingId;
      }

      id = R.id.ivHomeEER;
      AppCompatImageView ivHomeEER = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeEER == null) {
        break missingId;
      }

      id = R.id.ivHomeIBW;
      AppCompatImageView ivHomeIBW = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIBW == null) {
        break missingId;
      }

      id = R.id.ivHomeLBM;
      AppCompatImageView ivHomeLBM = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLBM == null) {
        break missingId;
      }

      id = R.id.ivHomeTDEE;
      AppCompatImageView ivHomeTDEE = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTDEE == null) {
        break missingId;
      }

      id = R.id.ivHomeWHR;
      AppCompatImageView ivHomeWHR = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWHR == null) {
        break missingId;
      }

      id = R.id.llBFP;
      // For example, if llBFP is absent, the nine lookups above pass, id is set to R.id.llBFP and
      // the break skips the rest.
      LinearLayoutCompat llBFP = ViewBindings.findChildViewById(rootView, id);
      if (llBFP == null) {
        break missingId;
      }

      id = R.id.llBMI;
      LinearLayoutCompat llBMI = ViewBindings.findChildViewById(rootView, id);
      if (llBMI == null) {
        break missingId;
      }

      id = R.id.llBMR;
      LinearLayoutCompat llBMR = ViewBindings.findChildViewById(rootView, id);
      if (llBMR == null) {
        break missingId;
      }

      id = R.id.llCricketScore;
      LinearLayoutCompat llCricketScore = ViewBindings.findChildViewById(rootView, id);
      if (llCricketScore == null) {
        break missingId;
      }

      id = R.id.llEER;
      LinearLayoutCompat llEER = ViewBindings.findChildViewById(rootView, id);
      if (llEER == null) {
        break missingId;
      }

      id = R.id.llFitnessCenter;
      LinearLayoutCompat llFitnessCenter = ViewBindings.findChildViewById(rootView, id);
      if (llFitnessCenter == null) {
        break missingId;
      }

      id = R.id.llGym;
      LinearLayoutCompat llGym = ViewBindings.findChildViewById(rootView, id);
      if (llGym == null) {
        break missingId;
      }

      id = R.id.llIBW;
      LinearLayoutCompat llIBW = ViewBindings.findChildViewById(rootView, id);
      if (llIBW == null) {
        break missingId;
      }

      id = R.id.llLBM;
      LinearLayoutCompat llLBM = ViewBindings.findChildViewById(rootView, id);
      if (llLBM == null) {
        break missingId;
      }

      id = R.id.llTDEE;
      LinearLayoutCompat llTDEE = ViewBindings.findChildViewById(rootView, id);
      if (llTDEE == null) {
        break missingId;
      }

      id = R.id.llWHR;
      LinearLayoutCompat llWHR = ViewBindings.findChildViewById(rootView, id);
      if (llWHR == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-one views exist.
      id = R.id.llWeightLossCenter;
      LinearLayoutCompat llWeightLossCenter = ViewBindings.findChildViewById(rootView, id);
      if (llWeightLossCenter == null) {
        break missingId;
      }

      // The cast assumes fragment_home's root is a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, clFitnessNews, ivHomeBFP, ivHomeBMI,
          ivHomeBMR, ivHomeEER, ivHomeIBW, ivHomeLBM, ivHomeTDEE, ivHomeWHR, llBFP, llBMI, llBMR,
          llCricketScore, llEER, llFitnessCenter, llGym, llIBW, llLBM, llTDEE, llWHR,
          llWeightLossCenter);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the view, e.g.
    // ending in "id/llGym".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the message joins the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
