/*
 * Builds the give_gift_activity binding. mapBindings walks the view tree into an eleven-slot
 * array: slot 0 holds the root, and slots 1 to 10 hold the header, back arrow, title, both choice
 * holders, the country and email texts with view_country and view_email, and the fragment holder.
 * The private constructor casts these slots and passes them on. The view model comes in through
 * setViewModel, or through setVariable when the id is 21. The dirty flags start fully set,
 * invalidateAll in the constructor narrows them to one bit, and executeBindings clears them.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

/**
 * Binding for give_gift_activity. The view model is only stored: no expression reads it, so
 * setting it marks nothing dirty.
 */
public class GiveGiftActivityBindingImpl extends GiveGiftActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_header_container, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_give_gift, 3);
        sViewsWithIds.put(R.id.rl_choice_holder, 4);
        sViewsWithIds.put(R.id.ll_choice_holder, 5);
        sViewsWithIds.put(R.id.tv_give_gift_country, 6);
        sViewsWithIds.put(R.id.view_country, 7);
        sViewsWithIds.put(R.id.tv_give_gift_email, 8);
        sViewsWithIds.put(R.id.view_email, 9);
        sViewsWithIds.put(R.id.rl_fragment_holder_give_gift, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GiveGiftActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root plus the ten ids put in sViewsWithIds; each number there is an index
        // into this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GiveGiftActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor rather than slot order: for example, iv_back at
        // slot 2 is cast and passed first, and the header container at slot 1 is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only bit 1, not the view model's bit 0; any nonzero value still makes
                // hasPendingBindings true and lets requestRebind schedule executeBindings.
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
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel) variable);
        }
        else {
            // Unknown ids report false, so the caller knows the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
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
