/*
 * Concrete binding for verify_email_activity, whose LinearLayout includes a custom_text_input
 * layout. It maps the inflated tree into an 11-slot array and passes the slots to the parent as
 * typed views and the nested binding. It then registers that nested binding as contained, so its
 * invalidation, pending state, lifecycle owner and rebinds all follow this one. Changes reported
 * by the nested binding arrive in onFieldChange as local field 0 and set dirty bit 0x1.
 * executeBindings clears this binding's flags and then runs the nested binding's pending bindings.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VerifyEmailActivityBindingImpl extends VerifyEmailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the LinearLayout, contains one include of custom_text_input whose binding goes
        // into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input"},
            new int[] {2},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input});
        // Id-to-slot map for slots 3 to 10; slots 0 to 2 are the root, the include container and
        // the include itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_header_container, 3);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ivBack, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_verify_email_title, 5);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_logout, 6);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_verification_msg, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_verify, 8);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_resend, 9);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rlLoader, 10);
    }

    public VerifyEmailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10, the highest being rlLoader at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VerifyEmailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding at local id 0;
        // clVerifyEmailHolder is slot 0, the root itself.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.clVerifyEmailHolder.setTag(null);
        // Ties the included binding to this one so its changes are reported to onFieldChange with
        // local id 0.
        setContainedBinding(this.layoutConfirmationCode);
        this.llVerifyEmailHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 replaces any earlier flags, including the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both are rebound on the next pass.
        layoutConfirmationCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (layoutConfirmationCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted; a non-null value of another type throws ClassCastException at
        // the cast.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle as this
        // one.
        layoutConfirmationCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id falls through and returns false.
            case 0 :
                return onChangeLayoutConfirmationCode((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConfirmationCode(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutConfirmationCode, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the change in bit 0x1; returning true asks the library to schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change reported during that
            // run leaves a new pending flag instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(layoutConfirmationCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
