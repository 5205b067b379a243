/*
 * Builds the data-binding object for each of the app's layouts, chosen by the root view's tag. The
 * androidx mapper of the same name adds this one, and data binding then asks it for a binding or a
 * layout id. Both switches hold the same six tags, so a layout added to one must be added to the
 * other. collectDependencies chains in the library's base adapters mapper.
 */
package com.lannera.mybodymass.bmicalculator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.databinding.FragmentBfpBindingImpl;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentEerBindingImpl;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentIbwBindingImpl;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentLbmBindingImpl;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentTdeeBindingImpl;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentWhrBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps the app's data-binding layouts, found by their root tag "layout/<name>_0", to the hand-kept
 * binding classes in the databinding package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read from the root view; layoutId plays no part in which binding is built.
        Object tag = view.getTag();
        if (tag == null) {
            // Only a root that carries a data-binding tag can be bound, so an untagged view stops
            // here.
            throw new RuntimeException("view must have a tag");
        }
        switch (tag.toString()) {
            case "layout/fragment_bfp_0":
                return new FragmentBfpBindingImpl(component, view);
            case "layout/fragment_eer_0":
                return new FragmentEerBindingImpl(component, view);
            case "layout/fragment_ibw_0":
                return new FragmentIbwBindingImpl(component, view);
            case "layout/fragment_lbm_0":
                return new FragmentLbmBindingImpl(component, view);
            case "layout/fragment_tdee_0":
                return new FragmentTdeeBindingImpl(component, view);
            case "layout/fragment_whr_0":
                return new FragmentWhrBindingImpl(component, view);
            default:
                // Any other tag, such as one from a layout outside this list, is rejected.
                throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the six layouts is handled here, so a binding over several root views comes back
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, like an unknown one, maps to 0, which no resource uses as a layout id.
        if (tag == null) {
            return 0;
        }
        // The match is on the exact string: "layout/fragment_whr_0" gives R.layout.fragment_whr,
        // while "layout/fragment_whr_1" gives 0.
        switch (tag) {
            case "layout/fragment_bfp_0":
                return R.layout.fragment_bfp;
            case "layout/fragment_eer_0":
                return R.layout.fragment_eer;
            case "layout/fragment_ibw_0":
                return R.layout.fragment_ibw;
            case "layout/fragment_lbm_0":
                return R.layout.fragment_lbm;
            case "layout/fragment_tdee_0":
                return R.layout.fragment_tdee;
            case "layout/fragment_whr_0":
                return R.layout.fragment_whr;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR holds only _all, so id 0 is the one name this mapper knows; every other id gives
        // null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
