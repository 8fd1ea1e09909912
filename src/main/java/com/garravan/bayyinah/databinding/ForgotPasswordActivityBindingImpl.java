/*
 * Binds the forgot-password layout and forwards work to the nested text-input binding included
 * inside it. The constructor maps views into an eight-slot array, registers the included binding
 * as a child, and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to that child as well as handling this object's own state.
 * Changes reported by the child arrive in onFieldChange as local field 0 and set bit 0x1. The view
 * model is only stored, and no view of this layout is written during a rebind.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garravan.bayyinah.R;

public class ForgotPasswordActivityBindingImpl extends ForgotPasswordActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // Slot 1, the LinearLayout, holds an include of custom_text_input whose binding is placed
        // in slot 2, which is why emailViewholder is read from bindings[2] below.
        sIncludes.setIncludes(1
                , new String[]{"custom_text_input"}
                , new int[]{2}
                , new int[]{R.layout.custom_text_input});
        // Slots 3 to 7 are the views with ids, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header_container, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_forgot_password_title, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.rl_loader, 7);
    }

    public ForgotPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (CustomTextInputBinding) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[5]
        );
        this.clSigninContainer.setTag(null);
        this.llSigninContainer.setTag(null);
        // Registers the included binding as a child so that its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.emailViewholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the text input.
        emailViewholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports pending work if the child
        // has bindings not yet executed.
        if (emailViewholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding on the same lifecycle owner as this one.
        emailViewholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailViewholder((CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailViewholder(CustomTextInputBinding EmailViewholder, int fieldId) {
        // Only field id 0 marks this binding dirty: for fieldId 0 the code ORs 0x1 into the flags
        // and returns true, while any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run after this object's flags have been cleared.
        executeBindingsOn(emailViewholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
