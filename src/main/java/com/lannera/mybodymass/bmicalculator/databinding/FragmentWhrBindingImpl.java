/*
 * Concrete binding for fragment_whr: it locates the layout's views once and passes them to the
 * superclass as typed fields. sViewsWithIds assigns each view id a slot, mapBindings fills a
 * 26-slot array from the root's view tree, and the private constructor casts each slot by index.
 * Slot 0 is the root ScrollView. Beyond construction, only a single dirty flag is managed, since
 * the binding declares no variables or observable fields.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

public class FragmentWhrBindingImpl extends FragmentWhrBinding  {

    /**
     * Null, so mapBindings builds no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that must agree with the indices the private constructor reads. For
     * example, R.id.etHip maps to 17 and bindings[17] becomes the etHip argument. R.id.imv_male
     * and R.id.imv_female are snake_case, while their fields imvMale and imvFemale, at slots 5 and
     * 7, are camelCase.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.imvInfo, 2);
        sViewsWithIds.put(R.id.llGender, 3);
        sViewsWithIds.put(R.id.llMale, 4);
        sViewsWithIds.put(R.id.imv_male, 5);
        sViewsWithIds.put(R.id.llFeMale, 6);
        sViewsWithIds.put(R.id.imv_female, 7);
        sViewsWithIds.put(R.id.llMesurements, 8);
        sViewsWithIds.put(R.id.tvWaistCm, 9);
        sViewsWithIds.put(R.id.tvWaistInch, 10);
        sViewsWithIds.put(R.id.etWaist, 11);
        sViewsWithIds.put(R.id.llHeightManage, 12);
        sViewsWithIds.put(R.id.llPlusWaist, 13);
        sViewsWithIds.put(R.id.llMinusWaist, 14);
        sViewsWithIds.put(R.id.tvHipCm, 15);
        sViewsWithIds.put(R.id.tvHipInch, 16);
        sViewsWithIds.put(R.id.etHip, 17);
        sViewsWithIds.put(R.id.llHeightManage2, 18);
        sViewsWithIds.put(R.id.llPlusHip, 19);
        sViewsWithIds.put(R.id.llMinusHip, 20);
        sViewsWithIds.put(R.id.btnCalculate, 21);
        sViewsWithIds.put(R.id.llResult, 22);
        sViewsWithIds.put(R.id.tvResult, 23);
        sViewsWithIds.put(R.id.imgMFicon, 24);
        sViewsWithIds.put(R.id.llCategory, 25);
    }
    /**
     * The root ScrollView from slot 0; it has no entry in sViewsWithIds and no public field.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentWhrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once with 26 slots, one more than the highest index (25) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentWhrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the FragmentWhrBinding constructor. A view whose real class
        // differs from its cast fails with a ClassCastException here. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Sets the root's tag to null once mapBindings has used it, leaving getTag() free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it from that view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Requests the first rebind. Because executeBindings only clears the flag, the visible
        // result is hasPendingBindings turning false.
        invalidateAll();
    }

    /**
     * Writes the dirty bit 0x1 under the lock on this, dropping any other bits, then schedules
     * executeBindings outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, that is from construction or invalidateAll until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes any variableId and value, keeps nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist with a local field count of 0, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind, so this only resets mDirtyFlags to 0 under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
