/*
 * Concrete deactivate-screen binding that turns the type string into screen state. setType stores
 * the string, sets dirty bit 0x1, notifies observers and requests a rebind; executeBindings later
 * works from a snapshot of the flags. A type of "delete_account" shows the account_deletion string
 * on the delete button and the heading and hides the skip button. Any other value, null included,
 * shows cancel_subscription and keeps skip visible.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garravan.bayyinah.R;

public class ActivityDeactivateBindingImpl extends ActivityDeactivateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. The header, back icon, guideline, question list and loader get
        // fixed slots 4 to 8, and slots 0 to 3 hold the root and the three views whose content is
        // bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_header_container, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_back, 5);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.gl_header_container, 6);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_deactivate_questions, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeactivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeactivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields, since nothing observable is tracked; each slot index must
        // match the mapping above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.btnDeleteAccount.setTag(null);
        this.btnSkip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountDeletion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. executeBindings tests the mask 0x5, so this bit
                // alone recomputes all three views.
                mDirtyFlags = 0x4L;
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
        // Id 19 goes to setType and id 21 to setViewModel; any other id returns false and nothing
        // is stored.
        if (19 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.deactivate.DeactivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        // Flag updates share this lock with the read-and-clear in executeBindings, so no bit is
        // lost between the two.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.deactivate.DeactivateViewModel ViewModel) {
        // Stores the model only, with no dirty bit and no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; a setType that arrives afterwards
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = mType;
        int btnSkipVisibility = 0;
        java.lang.String btnDeleteAccountText = null;
        java.lang.String tvAccountDeletionText = null;
        boolean typeEqualsDeleteAccount = false;

        // The mask 0x5 joins the type bit 0x1 and the full bit 0x4. For example,
        // setType("delete_account") leaves the flags at 0x1, so this test passes.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null type leaves typeEqualsDeleteAccount false, which selects the
                // cancel_subscription branch.
                if (type != null) {
                    // read type.equals("delete_account")
                    typeEqualsDeleteAccount = type.equals("delete_account");
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(typeEqualsDeleteAccount) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read type.equals("delete_account") ? @string/account_deletion : @string/cancel_subscription
                btnDeleteAccountText = ((typeEqualsDeleteAccount) ? (btnDeleteAccount.getResources().getString(R.string.account_deletion)) : (btnDeleteAccount.getResources().getString(R.string.cancel_subscription)));
                // read type.equals("delete_account") ? @string/account_deletion : @string/cancel_subscription
                tvAccountDeletionText = ((typeEqualsDeleteAccount) ? (tvAccountDeletion.getResources().getString(R.string.account_deletion)) : (tvAccountDeletion.getResources().getString(R.string.cancel_subscription)));
                // read type.equals("delete_account") ? View.GONE : View.VISIBLE
                btnSkipVisibility = ((typeEqualsDeleteAccount) ? (View.GONE) : (View.VISIBLE));
        }
        // The views are written only when the type bit or the full bit is dirty.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.btnDeleteAccount, btnDeleteAccountText);
            this.btnSkip.setVisibility(btnSkipVisibility);
            TextViewBindingAdapter.setText(this.tvAccountDeletion, tvAccountDeletionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
