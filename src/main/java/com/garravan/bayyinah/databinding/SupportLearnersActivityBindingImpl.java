/*
 * Concrete binding for support_learners_activity whose only job is to drive the included countdown
 * binding. The static tables tell mapBindings that slot 0 is the root and slot 1 is the
 * countdown_layout include. The constructor stores both slots, registers the include as a
 * contained binding and marks everything dirty. Invalidation, pending checks, the lifecycle owner
 * and execution are each passed on to the countdown binding after this binding's own dirty flags
 * are handled.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.BR;
import com.garravan.bayyinah.R;

/**
 * Binding for support_learners_activity. The countdown_layout include sits directly under
 * the root (slot 1) and is executed with this binding.
 */
public class SupportLearnersActivityBindingImpl extends SupportLearnersActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the two slots mapBindings fills: index 0 for the root and index 1 for the
        // include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include belongs to the view in slot 0, the root; the countdown_layout tag goes to
        // slot 1 and is bound with R.layout.countdown_layout.
        sIncludes.setIncludes(0, 
            new String[] {"countdown_layout"},
            new int[] {1},
            new int[] {com.garravan.bayyinah.R.layout.countdown_layout});
        // No view carries an id entry, so only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SupportLearnersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 2 must equal the size used for sIncludes, or index 1 would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SupportLearnersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the countdown binding itself is observed as field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (com.garravan.bayyinah.databinding.CountdownLayoutBinding) bindings[1]
            );
        // Registering the include routes its changes to onFieldChange as field 0.
        setContainedBinding(this.layoutCountdownSupport);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that let mapBindings find the root is cleared once the root is mapped;
        // setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which the flag map below names null, so the binding counts as
                // dirty even though no bound value changed.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        layoutCountdownSupport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding is dirty; otherwise the countdown binding's pending state
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCountdownSupport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCountdownSupport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the countdown binding registered in the constructor.
                return onChangeLayoutCountdownSupport((com.garravan.bayyinah.databinding.CountdownLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCountdownSupport(com.garravan.bayyinah.databinding.CountdownLayoutBinding LayoutCountdownSupport, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and asks for a rebind; any other
        // field id returns false.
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
            // Flags are cleared under the lock before the include runs, so a change that arrives
            // during execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the countdown binding's pending work; this layout has no
        // expressions of its own.
        executeBindingsOn(layoutCountdownSupport);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCountdownSupport
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
