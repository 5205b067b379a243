/*
 * Holds the views of the body-fat form layout for androidx data binding, without binding any
 * expressions to them. A static table maps 28 view ids to slots 1 to 28 of the array that
 * mapBindings fills from the inflated tree. Slot 0 is the root ScrollView. The constructor passes
 * those slots to the superclass in its parameter order. After that, the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings clears that flag without touching any
 * view.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannera.mybodymass.bmicalculator.R;

/**
 * Callers use the public constructor with the already-inflated root; the private one expects the
 * array that mapBindings builds.
 */
public class FragmentBfpBindingImpl extends FragmentBfpBinding  {

    /**
     * Stays null because there are no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are array slots, so a slot changed here must also be
        // changed in the matching bindings[n] cast in the constructor. For example, R.id.agePicker
        // maps to slot 23, which is cast to NumberPicker and passed first to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_kg, 15);
        sViewsWithIds.put(R.id.tv_lb, 16);
        sViewsWithIds.put(R.id.etKg, 17);
        sViewsWithIds.put(R.id.llWeightManage, 18);
        sViewsWithIds.put(R.id.ll_plus_weight, 19);
        sViewsWithIds.put(R.id.ll_minus_weight, 20);
        sViewsWithIds.put(R.id.llAgePicker, 21);
        sViewsWithIds.put(R.id.tvAge, 22);
        sViewsWithIds.put(R.id.agePicker, 23);
        sViewsWithIds.put(R.id.btnCalculate, 24);
        sViewsWithIds.put(R.id.llResult, 25);
        sViewsWithIds.put(R.id.tvResult, 26);
        sViewsWithIds.put(R.id.imgMFicon, 27);
        sViewsWithIds.put(R.id.llCategory, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBfpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 29: the 28 mapped ids plus the root in slot 0. It must grow whenever
        // the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentBfpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; none are watched, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.shawnlin.numberpicker.NumberPicker) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Slot 0 holds the root view itself, which has no entry in the id table.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variables exist that would need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has not run
            // since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work done here, so hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
