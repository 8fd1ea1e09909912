/*
 * Binds the sign-in layout, whose root is a RelativeLayout, to fields and keeps two included
 * custom_text_input bindings, emailHolder and passwordViewholder, in step with it. The public
 * constructor has mapBindings fill an 18-slot array from the view tree. The private constructor
 * then hands those slots to the abstract parent and attaches both includes as children. A long of
 * dirty bits, guarded by synchronizing on this, records which include changed: onFieldChange sets
 * bits, hasPendingBindings reads them, and executeBindings clears them before running each
 * include. The view model is stored, but nothing here reads it.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

public class SignInActivityBindingImpl extends SignInActivityBinding {

    /**
     * Slot 1, the LinearLayout passed on as llSigninContainer, holds two custom_text_input layouts
     * whose bindings land in slots 2 and 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id take slots 4 to 17, after the root (0), the container (1) and the two
     * includes (2, 3).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {2, 3},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input,
                com.garravan.bayyinah.R.layout.custom_text_input});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_signin_container, 4);
        sViewsWithIds.put(R.id.iv_app_icon_small, 5);
        sViewsWithIds.put(R.id.iv_give_gift_outside, 6);
        sViewsWithIds.put(R.id.tv_signin, 7);
        sViewsWithIds.put(R.id.tv_forgot_password, 8);
        sViewsWithIds.put(R.id.ll_signin_with_facebook, 9);
        sViewsWithIds.put(R.id.ll_signin_with_google, 10);
        sViewsWithIds.put(R.id.ll_signin_with_apple, 11);
        sViewsWithIds.put(R.id.btn_sign_in, 12);
        sViewsWithIds.put(R.id.tv_create_new_account, 13);
        sViewsWithIds.put(R.id.tv_privacy_policy, 14);
        sViewsWithIds.put(R.id.ll_give_gift_outside, 15);
        sViewsWithIds.put(R.id.tv_give_a_gift, 16);
        sViewsWithIds.put(R.id.rl_loader, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SignInActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses the same 18 as IncludedLayouts, so every slot index from 0 to 17 fits
        // the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SignInActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two includes numbered 0 and 1 in
        // onFieldChange. Arguments follow the parent's parameter order, not slot order; for
        // example, bindings[12] is the btn_sign_in view from sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Makes emailHolder a child of this binding, so a rebind it requests is routed through
        // this one.
        setContainedBinding(this.emailHolder);
        // Clears the tag mapBindings used to locate the container, so it does not stay on the
        // view.
        this.llSigninContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.passwordViewholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; any nonzero value keeps hasPendingBindings true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x8L;
        }
        emailHolder.invalidateAll();
        passwordViewholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailHolder.hasPendingBindings()) {
            return true;
        }
        if (passwordViewholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the generated id of the viewModel variable
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.sign_in.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.sign_in.SignInViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set, and executeBindings reads nothing from
        // mViewModel, so a new value changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailHolder.setLifecycleOwner(lifecycleOwner);
        passwordViewholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping at the end of the class: 0 is passwordViewholder
        // and 1 is emailHolder; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordViewholder((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 1 :
                return onChangeEmailHolder((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordViewholder(com.garravan.bayyinah.databinding.CustomTextInputBinding PasswordViewholder, int fieldId) {
        // Only fieldId 0 dirties this binding. Trace: passwordViewholder reports fieldId 0,
        // onFieldChange receives localFieldId 0, and 0x1 is ORed in, leaving the emailHolder bit
        // as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailHolder(com.garravan.bayyinah.databinding.CustomTextInputBinding EmailHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change reported while an include runs sets its bit again and
            // stays pending, instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emailHolder);
        executeBindingsOn(passwordViewholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordViewholder
        flag 1 (0x2L): emailHolder
    flag mapping end*/
}
