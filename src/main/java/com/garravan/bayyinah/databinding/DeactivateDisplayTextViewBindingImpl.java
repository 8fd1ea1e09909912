/*
 * Shows the question of a SurveyResponse as the text of one TextView inside a LinearLayout root.
 * setData or setVariable stores the response, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and writes the text. The
 * constructor's invalidateAll makes the first pass write the view even when no data has been set.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeactivateDisplayTextViewBindingImpl extends DeactivateDisplayTextViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new data value and bit 0x2 a full invalidation; the initial -1 sets every
     * bit, so bindings count as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public DeactivateDisplayTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the LinearLayout and slot 1 the text
        // view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DeactivateDisplayTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,      // mLocalFieldObservers.length
                (android.widget.TextView) bindings[1]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.textDisplay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, leaving only bit 0x2; the 0x3 mask in executeBindings
            // still catches it.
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
            mDirtyFlags |= 0x1L;
        }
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

        // Example: a fresh binding after setData holds 0x3, and a later setData alone leaves 0x1;
        // both pass this test. Null data leaves dataQuestion null, and null is set as the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data
            if (Data != null) {
                dataQuestion = Data.getQuestion();
            }
        }

        // apply the set value(s)
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textDisplay, dataQuestion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
