/*
 * Binds the sign-up layout, whose root is a ScrollView, and drives four included custom_text_input
 * bindings: lEmail, lOldPassword, lPassword and lConfirmPassword. mapBindings fills a 14-slot
 * array. The private constructor passes the slots to the abstract parent, attaches the four
 * includes as children and clears the mapping tags. Each include is an observed local field with
 * its own dirty bit, listed in the flag mapping at the end. onFieldChange sets those bits,
 * hasPendingBindings also asks each include, and executeBindings clears the bits and then runs the
 * includes in turn.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

public class SignUpActivityBindingImpl extends SignUpActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three containers hold the includes. Slot 1 (llSigninContainer) holds slots 6 and 7,
        // lPassword and lConfirmPassword. Slot 3 (llOldPassword) holds slot 5, and slot 2
        // (llEmail) holds slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {6, 7},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input,
                com.garravan.bayyinah.R.layout.custom_text_input});
        sIncludes.setIncludes(3, 
            new String[] {"custom_text_input"},
            new int[] {5},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input});
        sIncludes.setIncludes(2, 
            new String[] {"custom_text_input"},
            new int[] {4},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input});
        // Views found by id take slots 8 to 13; slot 0 is the root, and slots 1 to 7 are the
        // containers and includes above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_signup_holder, 8);
        sViewsWithIds.put(R.id.rl_header_container, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_signin, 11);
        sViewsWithIds.put(R.id.btn_continue, 12);
        sViewsWithIds.put(R.id.rl_loader, 13);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SignUpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignUpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four cases of onFieldChange. Arguments follow the parent's parameter
        // order, not slot order; for example, lConfirmPassword comes from slot 7 and lEmail from
        // slot 4.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[7]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[4]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[5]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Each include becomes a child of this binding, so a rebind it requests goes through this
        // one.
        setContainedBinding(this.lConfirmPassword);
        setContainedBinding(this.lEmail);
        setContainedBinding(this.lOldPassword);
        setContainedBinding(this.lPassword);
        // Clears the container tags left for mapBindings; the root's tag is cleared below and then
        // replaced by setRootTag.
        this.llEmail.setTag(null);
        this.llOldPassword.setTag(null);
        this.llSigninContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, once every field is assigned, because invalidateAll calls into all four
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x20, a bit above the four mapped ones; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x20L;
        }
        lEmail.invalidateAll();
        lOldPassword.invalidateAll();
        lPassword.invalidateAll();
        lConfirmPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are asked one by one outside the lock, and the first with pending work makes
        // this return true.
        if (lEmail.hasPendingBindings()) {
            return true;
        }
        if (lOldPassword.hasPendingBindings()) {
            return true;
        }
        if (lPassword.hasPendingBindings()) {
            return true;
        }
        if (lConfirmPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the generated id of the viewModel variable
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.sign_up.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.sign_up.SignUpViewModel ViewModel) {
        // Stores the reference only: no bit is set, and executeBindings reads nothing from
        // mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every include, so all five bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lEmail.setLifecycleOwner(lifecycleOwner);
        lOldPassword.setLifecycleOwner(lifecycleOwner);
        lPassword.setLifecycleOwner(lifecycleOwner);
        lConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the flag mapping: 0 lEmail, 1 lPassword, 2 lConfirmPassword, 3
        // lOldPassword; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLEmail((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 1 :
                return onChangeLPassword((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 2 :
                return onChangeLConfirmPassword((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 3 :
                return onChangeLOldPassword((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLEmail(com.garravan.bayyinah.databinding.CustomTextInputBinding LEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLPassword(com.garravan.bayyinah.databinding.CustomTextInputBinding LPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLConfirmPassword(com.garravan.bayyinah.databinding.CustomTextInputBinding LConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLOldPassword(com.garravan.bayyinah.databinding.CustomTextInputBinding LOldPassword, int fieldId) {
        if (fieldId == 0) {
            // Trace: lOldPassword reports fieldId 0, onFieldChange gets localFieldId 3, and 0x8 is
            // ORed in, leaving the other three bits untouched. Any other fieldId returns false and
            // sets nothing.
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
            // Cleared before the includes run, so a change reported meanwhile sets its bit again
            // and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lEmail);
        executeBindingsOn(lOldPassword);
        executeBindingsOn(lPassword);
        executeBindingsOn(lConfirmPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lEmail
        flag 1 (0x2L): lPassword
        flag 2 (0x4L): lConfirmPassword
        flag 3 (0x8L): lOldPassword
    flag mapping end*/
}
