/*
 * Binds the countdown layout's views to the fields of CountdownLayoutBinding. A static table
 * assigns each view ID a slot in a 13-entry array. The constructor reads that array and passes
 * each slot, cast to its widget type, to the superclass. The remaining methods only track whether
 * a rebind is pending, because the layout declares no variables and binding writes nothing to the
 * views.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public class CountdownLayoutBindingImpl extends CountdownLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 must match the indexes the private constructor casts. Slot 0 is not mapped
        // here and is read as the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_days, 1);
        sViewsWithIds.put(R.id.tv_days, 2);
        sViewsWithIds.put(R.id.tv_days_label, 3);
        sViewsWithIds.put(R.id.ll_hours, 4);
        sViewsWithIds.put(R.id.tv_hours, 5);
        sViewsWithIds.put(R.id.tv_hours_label, 6);
        sViewsWithIds.put(R.id.ll_minutes, 7);
        sViewsWithIds.put(R.id.tv_minutes, 8);
        sViewsWithIds.put(R.id.tv_minutes_label, 9);
        sViewsWithIds.put(R.id.ll_secondos, 10);
        sViewsWithIds.put(R.id.tv_seconds, 11);
        sViewsWithIds.put(R.id.tv_seconds_label, 12);
    }

    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll or executeBindings runs. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CountdownLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 must cover the highest mapped slot, 12, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CountdownLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. The 0 is the
        // count of observed fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Clears the marker tag on the root, then stores this binding on the root view.
        this.rlHolderCount.setTag(null);
        setRootTag(root);
        // Sets the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write visible to hasPendingBindings and executeBindings, which may
        // run on a later pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
