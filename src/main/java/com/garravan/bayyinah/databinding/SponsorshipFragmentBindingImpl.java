/*
 * Concrete binding for the sponsorship history layout. It maps six views, with the root
 * RelativeLayout in slot 0 and the five public views in slots 1 to 5, and observes no fields. The
 * dirty flags only mark that a pass is due; executeBindings clears them without writing any view,
 * and the view model is stored without being read.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SponsorshipFragmentBindingImpl extends SponsorshipFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Each view id maps to its slot, and these indices must match the
        // ones the constructor reads.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_options_holder, 1);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_history, 2);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_received, 3);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_sponsorship_history, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings fills an array of 6 entries, one for each of slots 0 to 5.
     */
    public SponsorshipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SponsorshipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered. The arguments follow the parent constructor's order,
        // not slot order: slot 1, then 5, 4, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x2 so hasPendingBindings reports true, then schedules a pass.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 21 is the only accepted variable, cast to the sponsorship view model; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (21 == variableId) {
                setViewModel((com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
