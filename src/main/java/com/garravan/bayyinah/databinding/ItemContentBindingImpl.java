/*
 * Binds a token and a show-option flag onto the item_content views. Each setter stores its value,
 * sets its own dirty bit, notifies listeners and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose inputs changed. The token's name
 * and created_at feed the two text views, and the negated flag is passed to setInvisibility for
 * the option button.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.model.tokens.TokensDataResponse;

@SuppressWarnings("unchecked")
public class ItemContentBindingImpl extends ItemContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table, so mapBindings finds all four views by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Asks for 4 slots: the card as root in slot 0, then the two text views and the option button
     * in slots 1 to 3.
     */
    public ItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no child objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // All four views were found by tag, so each one has its tag cleared after lookup.
        this.cardView.setTag(null);
        this.itemName.setTag(null);
        this.itemType.setTag(null);
        this.optionMenu.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first pass binds both inputs, even if neither setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation reruns every binding block.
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
        if (16 == variableId) {
            setShowOption((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setToken((com.garravan.bayyinah.model.tokens.TokensDataResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOption(@Nullable Boolean ShowOption) {
        this.mShowOption = ShowOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Requests a rebind. The work happens later, in executeBindings, not inside this call.
        super.requestRebind();
    }
    @Override
    public void setToken(@Nullable TokensDataResponse Token) {
        this.mToken = Token;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A setter called after this point
        // sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showOption = mShowOption;
        java.lang.String createdAtTokensDataResponseTokenCreated_at = null;
        com.garravan.bayyinah.model.tokens.TokensDataResponse token = mToken;
        java.lang.String nameTokensDataResponseTokenName = null;
        boolean showOptionBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOption = false;

        // Mask 0x5 covers showOption (0x1) and full invalidation (0x4). safeUnbox turns a null
        // Boolean into false, so a null flag results in true being passed below.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(showOption)
                androidxDatabindingViewDataBindingSafeUnboxShowOption = androidx.databinding.ViewDataBinding.safeUnbox(showOption);


                // read !ViewDataBinding.safeUnbox(showOption)
                showOptionBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxShowOption;
        }
        // Mask 0x6 covers token (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // When the token is null, both locals stay null and both text views are bound to
                // null.
                if (token != null) {
                    // read token.created_at
                    createdAtTokensDataResponseTokenCreated_at = token.getCreated_at();
                    // read token.name
                    nameTokensDataResponseTokenName = token.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name goes to itemName. created_at, not a type field, goes to itemType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, nameTokensDataResponseTokenName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemType, createdAtTokensDataResponseTokenCreated_at);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the negated flag. For example, showOption true passes false, while false or
            // null passes true.
            com.garravan.bayyinah.utils.BindingUtilsKt.setInvisibility(this.optionMenu, showOptionBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showOption
        flag 1 (0x2L): token
        flag 2 (0x4L): null
    flag mapping end*/
}
