/*
 * Ties the settings_activity views to typed fields and holds the settings view model so it can be
 * read back. Seven id'd views plus the CoordinatorLayout root fill an 8-slot array, which the
 * private constructor casts into the parent in its parameter order before marking the binding
 * dirty. Dirty state is a 64-bit word: bit 0x1 stands for the view model and bit 0x2 for a full
 * invalidation. executeBindings zeroes the word because no expressions read the model.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

/**
 * Binding for settings_activity. The root is a CoordinatorLayout because the activity drives
 * its time-zone sheet with a BottomSheetBehavior; the view model is only stored.
 */
public class SettingsActivityBindingImpl extends SettingsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow registration order. For example, iv_back lands in slot 3, and the
        // constructor casts it to ImageView.
        sViewsWithIds.put(R.id.gl_header_container, 1);
        sViewsWithIds.put(R.id.rl_header_container, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_settings, 4);
        sViewsWithIds.put(R.id.rv_settings_item_holder, 5);
        sViewsWithIds.put(R.id.rl_loader, 6);
        sViewsWithIds.put(R.id.imgTransparency, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] (imgTransparency) is passed before bindings[3] (iv_back) because the
        // argument order follows the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets 0x2, the invalidate-all bit, and leaves the view-model bit 0x1 clear. The result is
     * still nonzero, so a binding pass is pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use, so a concurrent invalidateAll
        // or executeBindings is seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and the value is cast to SettingsViewModel. A value of
        // another type under that id throws ClassCastException. Any other id returns false and
        // leaves the stored model unchanged.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind. A null argument
     * replaces any earlier model with null.
     */
    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both bits are cleared in one step. With no bound expressions, nothing else happens in
        // the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
