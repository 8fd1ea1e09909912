/*
 * Wires the give_gift_map_fragment view tree to its abstract binding by id alone. A static table
 * assigns the seven child views to slots 1 through 7, mapBindings fills an eight-entry array with
 * the root at index 0, and the constructor hands the slots to the superclass in the order that the
 * superclass declares. Nothing is observed and no expression exists, so the dirty bits only record
 * the first invalidate, and executeBindings merely clears them.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

/**
 * Binding for give_gift_map_fragment: no view is bound by an expression; the view model is only stored.
 */
public class GiveGiftMapFragmentBindingImpl extends GiveGiftMapFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include, so mapBindings receives null here.
        sIncludes = null;
        // Each slot number must match the index the constructor reads; for example the spinner is
        // slot 3 and arrives as bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_applicants_number, 1);
        sViewsWithIds.put(R.id.tv_gifted_applicants_number, 2);
        sViewsWithIds.put(R.id.sp_countries, 3);
        sViewsWithIds.put(R.id.btn_add_country, 4);
        sViewsWithIds.put(R.id.rv_bulk_gifts, 5);
        sViewsWithIds.put(R.id.btn_send_gift_country, 6);
        sViewsWithIds.put(R.id.rl_loader, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GiveGiftMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the root plus seven id slots; a smaller size would drop the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GiveGiftMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnAddCountry is slot 4
        // and btnSendGiftCountry slot 6. Swapping two views of the same type would still compile
        // and fill the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag lets setRootTag store this binding on the root for a later bind().
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0, listed for viewModel, is never set because setViewModel
                // leaves the flags alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 21 is accepted; a value that is not a GiveGiftViewModel throws
        // ClassCastException, and other ids return false.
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
        // Stores the reference without requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view takes a bound value.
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
