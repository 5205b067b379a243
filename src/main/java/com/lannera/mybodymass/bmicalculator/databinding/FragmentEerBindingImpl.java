/*
 * Builds the concrete binding for fragment_eer. At construction it walks the inflated tree once,
 * collects 36 views (the root plus 35 ids) into an array by slot number, and passes them to the
 * parent constructor. The layout declares no variables or expressions, so the dirty-flag logic
 * only records that a rebind was requested and then clears it; executeBindings changes no view.
 * mDirtyFlags is the one piece of mutable state, and it is read and written under this object's
 * lock.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannera.mybodymass.bmicalculator.R;

public class FragmentEerBindingImpl extends FragmentEerBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 through 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.imvInfo, 2);
        sViewsWithIds.put(R.id.llGender, 3);
        sViewsWithIds.put(R.id.llMale, 4);
        sViewsWithIds.put(R.id.imv_male, 5);
        sViewsWithIds.put(R.id.llFeMale, 6);
        sViewsWithIds.put(R.id.imv_female, 7);
        sViewsWithIds.put(R.id.llAgePicker, 8);
        sViewsWithIds.put(R.id.tvAge, 9);
        sViewsWithIds.put(R.id.agePicker, 10);
        sViewsWithIds.put(R.id.llIsConceive, 11);
        sViewsWithIds.put(R.id.cb, 12);
        sViewsWithIds.put(R.id.llSpnConceive, 13);
        sViewsWithIds.put(R.id.spnConceive, 14);
        sViewsWithIds.put(R.id.llMesurements, 15);
        sViewsWithIds.put(R.id.tvCm, 16);
        sViewsWithIds.put(R.id.tv_ft, 17);
        sViewsWithIds.put(R.id.etCm, 18);
        sViewsWithIds.put(R.id.llHeightManage, 19);
        sViewsWithIds.put(R.id.ll_plus, 20);
        sViewsWithIds.put(R.id.ll_minus, 21);
        sViewsWithIds.put(R.id.tv_kg, 22);
        sViewsWithIds.put(R.id.tv_lb, 23);
        sViewsWithIds.put(R.id.etKg, 24);
        sViewsWithIds.put(R.id.llWeightManage, 25);
        sViewsWithIds.put(R.id.ll_plus_weight, 26);
        sViewsWithIds.put(R.id.ll_minus_weight, 27);
        sViewsWithIds.put(R.id.llActivityLevel, 28);
        sViewsWithIds.put(R.id.spnActivityLevel, 29);
        sViewsWithIds.put(R.id.btnCalculate, 30);
        sViewsWithIds.put(R.id.llResult, 31);
        sViewsWithIds.put(R.id.tvResult, 32);
        sViewsWithIds.put(R.id.imgMFicon, 33);
        sViewsWithIds.put(R.id.llFemaleConceive, 34);
        sViewsWithIds.put(R.id.tvTrimester1, 35);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings fills a 36-element array, one slot per entry in sViewsWithIds plus the root, and
     * the private constructor unpacks it.
     */
    public FragmentEerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentEerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not in slot order. For example,
        // agePicker comes from slot 10 because R.id.agePicker was put at 10 above, and
        // btnCalculate comes from slot 30. The 0 tells the parent there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (com.shawnlin.numberpicker.NumberPicker) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            );
        // Slot 0 is the root, and the cast assumes the layout's root element is a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so that
        // later lookups from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps executeBindings, which may run later from the scheduled rebind, from
        // clearing the flag in the middle of this update.
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, and it stands for "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, the value is ignored and the result
        // is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
