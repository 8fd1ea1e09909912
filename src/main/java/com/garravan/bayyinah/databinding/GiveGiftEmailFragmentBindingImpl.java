/*
 * Connects the give_gift_email_fragment view tree to its abstract binding. A static table places
 * the included custom_text_input binding in slot 1 and the send button in slot 2, and the
 * constructor casts those slots into the superclass fields. Refresh state is a long of dirty bits.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also reach the
 * included binding, so the email field refreshes together with this layout. Setting the view model
 * schedules no rebind.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.BR;
import com.garravan.bayyinah.R;

/**
 * Binding for give_gift_email_fragment. The custom_text_input include sits directly under
 * the root (slot 1); the view model is only stored.
 */
public class GiveGiftEmailFragmentBindingImpl extends GiveGiftEmailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots hold the root (0), the include (1) and the button (2). The first argument,
        // 0, makes the root view the include's parent.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"custom_text_input"},
            new int[] {1},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input});
        // Views that have an id but no expression; the button takes slot 2, after the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_send_gift_email, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GiveGiftEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the highest slot index plus one; a smaller size would leave the
        // button out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GiveGiftEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[1]
            );
        // Registers this binding as the include's container, so a rebind the include requests goes
        // through this binding.
        setContainedBinding(this.layoutEmail);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding on the root, so a later
        // bind() on the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only bit 2. hasPendingBindings then
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // Marks the include dirty as well; without this the email field would keep stale values
        // after a full invalidate.
        layoutEmail.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in the include counts as pending here, even when this layout's own
        // flags are zero.
        if (layoutEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted and cast to GiveGiftViewModel; a value of another type throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so its own observations follow this binding's
        // lifecycle.
        layoutEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the include; any other slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmail((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmail(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutEmail, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other property
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during binding sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; this layout has no expressions of its own to apply.
        executeBindingsOn(layoutEmail);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
