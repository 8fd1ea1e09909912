/*
 * Concrete binding for pay_credit_card_activity that nests four custom_text_input bindings inside
 * two containers. mapBindings fills a 13-slot array: the root, the two containers, the four
 * included bindings and six id-tagged views. The outer binding passes these up and registers each
 * included binding as contained. Invalidation, pending checks, lifecycle owner and rebinds are all
 * forwarded to the four children, while a dirty mask under the object lock records which child
 * reported a change.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

public class PayCreditCardActivityBindingImpl extends PayCreditCardActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all. Slot 1 (llSigninContainer) includes custom_text_input at slots 3
        // and 4, and slot 2 (mboundView2) includes it at slots 5 and 6, so each included layout
        // becomes a nested binding object in the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {3, 4},
            new int[] {R.layout.custom_text_input, R.layout.custom_text_input});
        sIncludes.setIncludes(2, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {5, 6},
            new int[] {R.layout.custom_text_input, R.layout.custom_text_input});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain id-tagged views take slots 7 to 12 and follow the included slots, so the two
        // ranges never overlap.
        sViewsWithIds.put(R.id.rl_header_container, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_payments, 9);
        sViewsWithIds.put(R.id.btn_cancel_payment, 10);
        sViewsWithIds.put(R.id.btn_submit_payment, 11);
        sViewsWithIds.put(R.id.rl_loader, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public PayCreditCardActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must equal the IncludedLayouts size; a smaller array would have no room for
        // slots 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PayCreditCardActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields the base class tracks; it matches the four cases
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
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
        // Each nested binding is marked as contained in this one, so it is treated as part of this
        // binding rather than rebinding on its own.
        setContainedBinding(this.lCardHolderName);
        setContainedBinding(this.lCardNumber);
        setContainedBinding(this.lCvv);
        setContainedBinding(this.lExp);
        // The container, root and second container have their tags cleared after mapping;
        // setRootTag then stores this binding on the root.
        this.llSigninContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called only after super has set the four nested bindings, since invalidateAll calls into
        // each of them. The mask's all-ones initializer ran when super returned and is replaced
        // here by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each nested binding is invalidated too, so every included field is rebound along with
        // the outer layout.
        lCardNumber.invalidateAll();
        lCardHolderName.invalidateAll();
        lCvv.invalidateAll();
        lExp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending for the whole screen, even when
        // this mask is 0. The children are checked in a fixed order, and the method returns at the
        // first one that has work.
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
        // Only id 21 is handled, cast to PayCreditCardViewModel. A wrong type throws
        // ClassCastException and other ids return false.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to all four nested bindings, so observers inside the included
        // layouts follow the same lifecycle as the outer screen.
        super.setLifecycleOwner(lifecycleOwner);
        lCardNumber.setLifecycleOwner(lifecycleOwner);
        lCardHolderName.setLifecycleOwner(lifecycleOwner);
        lCvv.setLifecycleOwner(lifecycleOwner);
        lExp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to lCvv, lCardNumber, lCardHolderName and lExp in that order;
        // any other id is ignored and reports no change.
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
        // Only field id 0 marks a change, setting bit 0x1; any other field id leaves the mask
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLCardNumber(com.garravan.bayyinah.databinding.CustomTextInputBinding LCardNumber, int fieldId) {
        // Field id 0 sets bit 0x2 for the card-number binding; the bits stay distinct per child,
        // and a change in all four ORs the mask up to 0xF.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLCardHolderName(com.garravan.bayyinah.databinding.CustomTextInputBinding LCardHolderName, int fieldId) {
        // Field id 0 sets bit 0x4; the result is returned so the base class knows whether a rebind
        // is worth requesting.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLExp(com.garravan.bayyinah.databinding.CustomTextInputBinding LExp, int fieldId) {
        // Field id 0 sets bit 0x8, the highest of the four child bits; invalidateAll uses 0x20
        // separately.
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
            // The mask is cleared under the lock before the children run, so a change reported
            // during their rebind sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work in the same pass, in
        // card-number, holder, CVV, expiry order.
        executeBindingsOn(lCardNumber);
        executeBindingsOn(lCardHolderName);
        executeBindingsOn(lCvv);
        executeBindingsOn(lExp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
