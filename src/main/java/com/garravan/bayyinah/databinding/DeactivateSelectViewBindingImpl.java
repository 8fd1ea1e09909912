/*
 * Shows the question of a SurveyResponse in a TextView, adding " *" when the response is required;
 * the RadioGroup is only located, never written. setData marks bit 0x1 and invalidateAll marks bit
 * 0x2. executeBindings takes the bits and reads the required flag, then records which branch
 * applies in bit 0x8 or 0x4 of its local copy. It reads the question only under those branch bits
 * before choosing the text.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeactivateSelectViewBindingImpl extends DeactivateSelectViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RadioGroup has an id but no binding expression, so it is listed here to be placed in
        // slot 2 of the mapped array.
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rg_answers, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeactivateSelectViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the question text at 1 and the RadioGroup at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeactivateSelectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,      // mLocalFieldObservers.length
                (android.widget.RadioGroup) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.textQuestion.setTag(null);
        setRootTag(root);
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
            // The branch bits 0x4 and 0x8 are added only to this local copy, never to mDirtyFlags.
            mDirtyFlags = 0;
        }
        boolean dataRequired0 = false;
        java.lang.String dataRequiredDataQuestionDataQuestion = null;
        java.lang.String dataQuestion = null;
        java.lang.String dataQuestionRequiredMark = null;
        com.garravan.bayyinah.model.deactivate.SurveyResponse Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // read data
            if (Data != null) {
                dataRequired0 = Data.getRequired();
            }
            // 0x8: required branch, 0x4: optional branch
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRequired0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Mask 0xc is 0x4|0x8, so the question is read only in a pass where a branch bit was just
        // set.
        if ((dirtyFlags & 0xcL) != 0) {
            if (Data != null) {
                dataQuestion = Data.getQuestion();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // Example: required true and question "Why leave?" give "Why leave? *".
                dataQuestionRequiredMark = dataQuestion + " *";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Required false, including the null-data case, picks the plain question, which is
            // null when data is null.
            dataRequiredDataQuestionDataQuestion = dataRequired0 ? dataQuestionRequiredMark : dataQuestion;
        }

        // apply the set value(s)
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setData with a non-required response whose question is "Reason" sets flag
            // 0x1, adds 0x4, and the view shows "Reason".
            TextViewBindingAdapter.setText(this.textQuestion, dataRequiredDataQuestionDataQuestion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
