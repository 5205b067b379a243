/*
 * Connects the views of an inflated layout to the data-binding library when the layout has no
 * variables or expressions. The static table gives each view that has an id a slot number. The
 * constructor has mapBindings fill a 21-slot array from the view tree and passes the typed views
 * to the superclass. After that, the dirty-flag methods only track whether a rebind is pending,
 * because executeBindings has nothing to write into the views.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

public class FragmentIbwBindingImpl extends FragmentIbwBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root
        // ScrollView, so slots run from 1 to 20 and the array needs 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.imvInfo, 2);
        sViewsWithIds.put(R.id.llGender, 3);
        sViewsWithIds.put(R.id.llMale, 4);
        sViewsWithIds.put(R.id.imv_male, 5);
        sViewsWithIds.put(R.id.llFeMale, 6);
        sViewsWithIds.put(R.id.imv_female, 7);
        sViewsWithIds.put(R.id.llMesurements, 8);
        sViewsWithIds.put(R.id.tvCm, 9);
        sViewsWithIds.put(R.id.tv_ft, 10);
        sViewsWithIds.put(R.id.etCm, 11);
        sViewsWithIds.put(R.id.llHeightManage, 12);
        sViewsWithIds.put(R.id.ll_plus, 13);
        sViewsWithIds.put(R.id.ll_minus, 14);
        sViewsWithIds.put(R.id.llMethods, 15);
        sViewsWithIds.put(R.id.spnMethods, 16);
        sViewsWithIds.put(R.id.btnCalculate, 17);
        sViewsWithIds.put(R.id.llResult, 18);
        sViewsWithIds.put(R.id.tvResult, 19);
        sViewsWithIds.put(R.id.imgMFicon, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
     * Afterwards the only bit ever set is 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentIbwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must be the highest slot in sViewsWithIds plus one, or mapBindings has no
        // place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentIbwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has no cases. The
        // casts follow the superclass's parameter order, not slot order. For example, R.id.etCm is
        // slot 11, so bindings[11] is the second view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // mapBindings has already read the root's tag to place it in slot 0, so the tag is cleared
        // here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which ends in executeBindings clearing
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps changes to mDirtyFlags consistent with hasPendingBindings and
        // executeBindings on other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and ignores the value. Nothing in this class reads a variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
