/*
 * Concrete binding for user_profile_fragment. At construction it maps the inflated view tree into
 * a 20-slot array, hands the slots to the parent constructor as typed views, and registers itself
 * on the root. It has no binding expressions, so its dirty-flag bookkeeping only tracks whether a
 * rebind is pending. invalidateAll marks it dirty and schedules a rebind, executeBindings clears
 * the flags, and hasPendingBindings reports whether they are non-zero.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserProfileFragmentBindingImpl extends UserProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this layout, so no include table is built.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the
        // LinearLayout, have no entry here and are filled by mapBindings by other means.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_plan, 2);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_first_name, 3);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_last_name, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_email, 5);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_birthday, 6);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_address, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_country, 8);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_state, 9);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.l_postcode, 10);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_queue_status_msg, 11);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnChangePaymentInformation, 12);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnChangeSubscription, 13);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnCancelSubscription, 14);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnCustomized, 15);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnCancelStripe, 16);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnManagePlaySubscription, 17);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btnDeleteAccount, 18);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rlLoader, 19);
    }
    /**
     * Root RelativeLayout from slot 0; it is used only in the constructor to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public UserProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array size, one more than the highest slot, 19, used by rlLoader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields; each cast takes the slot listed in sViewsWithIds,
        // e.g. btnCancelStripe reads slot 16 because R.id.btnCancelStripe was put at 16.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags of the two views mapped without an id entry once mapping has used them.
        this.llUserProfileFragment.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced by 0x2 during
                // construction.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen.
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
        // Only id 21 is accepted; a non-null value of another type throws ClassCastException at
        // the cast, and any other id returns false without touching the binding.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because there are no observed local fields; every change report returns false and
        // causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view here has a bound value;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
