/*
 * Binds a SurveyResponse to a question label and an answer field. The label gets the question,
 * with " *" appended when the response is required, and the EditText hint gets the plain question.
 * The dirty-flag cycle matches the other bindings here: bit 0x1 comes from setData, bit 0x2 from
 * invalidateAll, and executeBindings picks local branch bit 0x8 or 0x4 from the required flag.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeactivateTextAreaViewBindingImpl extends DeactivateTextAreaViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeactivateTextAreaViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the question text at 1 and the answer field at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeactivateTextAreaViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,      // mLocalFieldObservers.length
                (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        // The EditText is bound, since its hint is set in executeBindings, so its tag is cleared
        // like the others.
        this.editAnswer.setTag(null);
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
            // Reading and clearing in one locked block lets a setData during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataRequired0 = false;
        java.lang.String dataRequiredDataQuestionDataQuestion = null;
        java.lang.String dataQuestion = null;
        com.garravan.bayyinah.model.deactivate.SurveyResponse Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // read data
            if (Data != null) {
                dataRequired0 = Data.getRequired();
                // Both values are read together here, so the question is available to the plain
                // and the marked branch alike.
                dataQuestion = Data.getQuestion();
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
        // Only the required branch (0x8) builds the marked text; otherwise this is null and goes
        // unused.
        java.lang.String dataQuestionRequiredMark = ((dirtyFlags & 0x8L) != 0) ? dataQuestion + " *" : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: required true and question "Why?" give the label "Why? *"; with null data
            // both the label and the hint become null.
            dataRequiredDataQuestionDataQuestion = dataRequired0 ? dataQuestionRequiredMark : dataQuestion;
        }

        // apply the set value(s)
        if ((dirtyFlags & 0x3L) != 0) {
            // The hint never carries the mark, even for required responses.
            this.editAnswer.setHint(dataQuestion);
            TextViewBindingAdapter.setText(this.textQuestion, dataRequiredDataQuestionDataQuestion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }
}
