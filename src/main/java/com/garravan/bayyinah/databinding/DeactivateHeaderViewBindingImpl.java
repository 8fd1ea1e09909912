/*
 * Shows the question of a SurveyResponse in the header TextView of a LinearLayout root. It uses
 * the same dirty-flag cycle as the other bindings here: setData marks bit 0x1 and requests a
 * rebind, invalidateAll sets bit 0x2, and executeBindings consumes both.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeactivateHeaderViewBindingImpl extends DeactivateHeaderViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeactivateHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the header text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DeactivateHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,      // mLocalFieldObservers.length
                (android.widget.TextView) bindings[1]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Tags are cleared once mapBindings has used them to find the views.
        this.textHeader.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; a value of another type under that id fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setData((com.garravan.bayyinah.model.deactivate.SurveyResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.garravan.bayyinah.model.deactivate.SurveyResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set while a pass
            // runs survives into the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 2 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataQuestion = null;
        com.garravan.bayyinah.model.deactivate.SurveyResponse Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // read data
            if (Data != null) {
                dataQuestion = Data.getQuestion();
            }
        }

        // apply the set value(s)
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textHeader, dataQuestion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so field changes never call for a rebind.
        return false;
    }
}
