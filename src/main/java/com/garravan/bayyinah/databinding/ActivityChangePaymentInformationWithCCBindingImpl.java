/*
 * Concrete binding for the payment form. A static table tells mapBindings which layouts are
 * included and which view ids fill which slot of a 13-entry array, and the constructor passes
 * those slots to the parent. A dirty-flag bitmask is set whole by invalidateAll, or bit by bit
 * when an included input reports a change. executeBindings then clears the mask and runs the
 * pending bindings of the four included inputs.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChangePaymentInformationWithCCBindingImpl extends ActivityChangePaymentInformationWithCCBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the containers. Each one hosts two custom_text_input includes, at
        // slots 3 and 4 and at slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {3, 4},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input, com.garravan.bayyinah.R.layout.custom_text_input});
        sIncludes.setIncludes(2, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {5, 6},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input, com.garravan.bayyinah.R.layout.custom_text_input});
        // Views that have ids but no bound expressions get fixed slots 7 to 12, so the constructor
        // can pick them out of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_header_container, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_back, 8);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_apply_for_gift, 9);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.gl_header_container, 10);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_submit_payment, 11);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityChangePaymentInformationWithCCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the array that mapBindings fills, covering slot indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChangePaymentInformationWithCCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the four included bindings, numbered 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[4]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[3]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[5]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Registers each included binding with this one as its container.
        setContainedBinding(this.lCardHolderName);
        setContainedBinding(this.lCardNumber);
        setContainedBinding(this.lCvv);
        setContainedBinding(this.lExp);
        // Once the slots are taken, the marker tags used during mapping are cleared from the views
        // this binding manages directly.
        this.llSigninContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending per-field bits, because a full rebind covers
                // them all.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so it also rebinds in full; after that, this binding
        // schedules its own rebind.
        lCardNumber.invalidateAll();
        lCardHolderName.invalidateAll();
        lCvv.invalidateAll();
        lExp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding has any dirty bit or any include still has work; the
            // checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lCardNumber.hasPendingBindings()) {
            return true;
        }
        if (lCardHolderName.hasPendingBindings()) {
            return true;
        }
        if (lCvv.hasPendingBindings()) {
            return true;
        }
        if (lExp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and it goes to setViewModel; any other id returns false
        // and nothing is stored.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so no view is
        // refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each included input, so all of them share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        lCardNumber.setLifecycleOwner(lifecycleOwner);
        lCardHolderName.setLifecycleOwner(lifecycleOwner);
        lCvv.setLifecycleOwner(lifecycleOwner);
        lExp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which include changed: 0 is CVV, 1 card number, 2 holder name and 3
        // expiry. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLCvv((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 1 :
                return onChangeLCardNumber((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 2 :
                return onChangeLCardHolderName((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 3 :
                return onChangeLExp((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLCvv(com.garravan.bayyinah.databinding.CustomTextInputBinding LCvv, int fieldId) {
        // Only fieldId 0 sets a bit: 0x1 here, and 0x2, 0x4 and 0x8 in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLCardNumber(com.garravan.bayyinah.databinding.CustomTextInputBinding LCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLCardHolderName(com.garravan.bayyinah.databinding.CustomTextInputBinding LCardHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLExp(com.garravan.bayyinah.databinding.CustomTextInputBinding LExp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the includes then run their own pending
            // bindings in turn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lCardNumber);
        executeBindingsOn(lCardHolderName);
        executeBindingsOn(lCvv);
        executeBindingsOn(lExp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lCvv
        flag 1 (0x2L): lCardNumber
        flag 2 (0x4L): lCardHolderName
        flag 3 (0x8L): lExp
        flag 5 (0x20L): null
    flag mapping end*/
}
