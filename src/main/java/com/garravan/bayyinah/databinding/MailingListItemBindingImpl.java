/*
 * Binds one MailingListResponseData to a CheckBox that is the layout's root view: enabled becomes
 * the checked state and display_name the label. setItem stores the item, sets bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags and, if bit 0x1 or the invalidate-all bit
 * 0x2 is set, reads both properties and writes them to the box.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MailingListItemBindingImpl extends MailingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MailingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, the CheckBox root, and no id table since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MailingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        this.itemName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes both values even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the item id is accepted. Other ids return false, and a non-null object of another
        // type throws ClassCastException.
        if (12 == variableId) {
            setItem((com.garravan.bayyinah.model.mailing_list.MailingListResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garravan.bayyinah.model.mailing_list.MailingListResponseData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when item is null: no text and unchecked.
        java.lang.String trueDisplay_name = null;
        com.garravan.bayyinah.model.mailing_list.MailingListResponseData item = mItem;
        boolean trueEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item skips both getters, so setItem(null) unchecks the box and passes null as
            // its text.
            if (item != null) {
                // read item.display_name
                trueDisplay_name = item.getDisplay_name();
                // read item.enabled
                trueEnabled = item.getEnabled();
            }
        }
        // 0x3 is the item bit 0x1 plus 0x2. After setItem the flags are 0x1, and 0x1 & 0x3 is 1,
        // so both adapters run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemName, trueEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, trueDisplay_name);
        }
    }
    // dirty flag: one bit per changed variable, all bits set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
