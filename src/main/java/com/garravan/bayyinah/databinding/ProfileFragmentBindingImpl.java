/*
 * Connects the inflated profile fragment layout to ProfileFragmentBinding. A static table maps
 * fourteen view ids to slots in a fifteen-slot array. The constructor has mapBindings fill that
 * array and passes each slot, cast to its widget type, to the superclass fields. One dirty-flag
 * word, guarded by synchronizing on this, records whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no included-layout table.
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is not in the table and holds the
        // root layout, passed on as rlProfileFragment, so the numbers run from 1 to 14 and fit the
        // array size of 15 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_profile_header, 1);
        sViewsWithIds.put(R.id.civ_user_profile_image, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.pb_image_loader, 4);
        sViewsWithIds.put(R.id.ll_options_holder, 5);
        sViewsWithIds.put(R.id.tv_user_profile, 6);
        sViewsWithIds.put(R.id.tv_shared_subscription, 7);
        sViewsWithIds.put(R.id.tv_sponsorship_history, 8);
        sViewsWithIds.put(R.id.v_underline, 9);
        sViewsWithIds.put(R.id.v_user_profile, 10);
        sViewsWithIds.put(R.id.v_shared_subscription, 11);
        sViewsWithIds.put(R.id.v_sponsorship_history, 12);
        sViewsWithIds.put(R.id.rl_profile_fragment_holder, 13);
        sViewsWithIds.put(R.id.rl_loader, 14);
    }

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size and must be larger than the highest slot in sViewsWithIds, or slot
        // 14 would have no place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which is why onFieldChange
        // returns false. The casts follow the superclass parameter order, not slot order:
        // tv_user_name maps to slot 3, and bindings[3] is passed as the first TextView. A slot
        // whose view differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding marker tag that mapBindings read on the root; setRootTag then stores
        // this binding on the root view.
        this.rlProfileFragment.setTag(null);
        setRootTag(root);
        // Puts the binding in the pending state, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // the word to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag word decides, since no contained binding exists to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        // Returns true only for id 21. Any other id leaves the view model untouched and returns
        // false, so callers can tell the variable does not belong to this layout. A value of
        // another type throws ClassCastException, while null is accepted and clears the view
        // model.
        boolean variableSet = true;
        // 21 is the generated id of the "viewModel" variable
        if (21 == variable) {
            setViewModel((com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel ViewModel) {
        // Stores the reference that getViewModel returns; nothing else changes here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false after this pass; no
            // view is written in it.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields the library has no observed field to report, so every call
        // returns false.
        return false;
    }

    /**
     * All bits are set so the binding counts as pending until its first pass; the constructor's
     * invalidateAll then narrows the word to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
