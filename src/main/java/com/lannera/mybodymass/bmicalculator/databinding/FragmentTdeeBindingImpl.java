/*
 * Concrete binding for fragment_tdee: it finds the layout's views once by mapping each view id to
 * a fixed slot of an array, then hands the slots to the superclass constructor as typed fields.
 * The static table sViewsWithIds drives mapBindings, which fills a 43-slot array. Slot 0 holds the
 * root ScrollView and slots 1 to 42 hold the views that have ids. The rebinding hooks manage a
 * single dirty flag and nothing else, because the binding has no variables or observable fields to
 * apply. The constructor ends with invalidateAll, so a rebind is requested as soon as the binding
 * exists.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannera.mybodymass.bmicalculator.R;

public class FragmentTdeeBindingImpl extends FragmentTdeeBinding  {

    /**
     * Null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array, and the slots must match the indices the
     * private constructor reads. For example, R.id.tvAge maps to 22, and bindings[22] becomes the
     * tvAge argument. Some ids are snake_case (R.id.imv_male at 5, R.id.tv_ft at 10,
     * R.id.ll_plus_weight at 19) while the fields are camelCase, so match a view to its field by
     * slot number.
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
        sViewsWithIds.put(R.id.tvCm, 9);
        sViewsWithIds.put(R.id.tv_ft, 10);
        sViewsWithIds.put(R.id.etCm, 11);
        sViewsWithIds.put(R.id.llHeightManage, 12);
        sViewsWithIds.put(R.id.llHeightPlus, 13);
        sViewsWithIds.put(R.id.llHeightMinus, 14);
        sViewsWithIds.put(R.id.tv_kg, 15);
        sViewsWithIds.put(R.id.tv_lb, 16);
        sViewsWithIds.put(R.id.etKg, 17);
        sViewsWithIds.put(R.id.llWeightManage, 18);
        sViewsWithIds.put(R.id.ll_plus_weight, 19);
        sViewsWithIds.put(R.id.ll_minus_weight, 20);
        sViewsWithIds.put(R.id.llAgePicker, 21);
        sViewsWithIds.put(R.id.tvAge, 22);
        sViewsWithIds.put(R.id.agePicker, 23);
        sViewsWithIds.put(R.id.llActivityLevel, 24);
        sViewsWithIds.put(R.id.spnActivityLevel, 25);
        sViewsWithIds.put(R.id.llMethod, 26);
        sViewsWithIds.put(R.id.spnCalcType, 27);
        sViewsWithIds.put(R.id.llWeightOptions, 28);
        sViewsWithIds.put(R.id.btnWLoss, 29);
        sViewsWithIds.put(R.id.btnWGain, 30);
        sViewsWithIds.put(R.id.btnCalculate, 31);
        sViewsWithIds.put(R.id.llResult, 32);
        sViewsWithIds.put(R.id.tvResult, 33);
        sViewsWithIds.put(R.id.imgMFicon, 34);
        sViewsWithIds.put(R.id.llResultCat, 35);
        sViewsWithIds.put(R.id.tvMaintainWeight, 36);
        sViewsWithIds.put(R.id.tvMildWeightTitle, 37);
        sViewsWithIds.put(R.id.tvMildWeightLoss, 38);
        sViewsWithIds.put(R.id.tvWeightTitle, 39);
        sViewsWithIds.put(R.id.tvWeightLoss, 40);
        sViewsWithIds.put(R.id.tvExtremeWeightTitle, 41);
        sViewsWithIds.put(R.id.tvExtremeWeightLoss, 42);
    }
    /**
     * The root ScrollView from slot 0; it is not in sViewsWithIds and is kept here rather than as
     * a public field.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Walks the root's view tree once through mapBindings with 43 slots, one more than the highest
     * index in sViewsWithIds, and then delegates with the filled array.
     */
    public FragmentTdeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the matching parameter type in the order the FragmentTdeeBinding
     * constructor declares. If a view's real class differs from its cast, construction fails with
     * a ClassCastException. The 0 means no observable fields are tracked.
     */
    private FragmentTdeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.shawnlin.numberpicker.NumberPicker) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Sets the root's tag to null once mapBindings has used it, leaving getTag() free for app
        // code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. Since executeBindings only clears the
        // flag, the only effect is that hasPendingBindings becomes false after the first pass.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit 0x1 under the lock on this, replacing any other bits. It then
     * asks the base class to schedule executeBindings, outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has cleared the flag; the flag
     * is read under the same lock as the writes.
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
     * Accepts any variableId and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there are no observed fields, so no change ever calls for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to apply, so a rebind only resets mDirtyFlags to 0 under the lock, and
     * hasPendingBindings then returns false.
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
