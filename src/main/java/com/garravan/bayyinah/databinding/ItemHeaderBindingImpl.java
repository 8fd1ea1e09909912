/*
 * Binds a header item's expanded flag and title onto a card, an expand icon and a title TextView.
 * setIsExpanded and setTitle each store a value, OR a dirty bit (0x1 or 0x4) under the lock and
 * request a rebind. executeBindings clears the bits, passes the expanded state to
 * BindingUtilsKt.isExpanded on the card, and passes the title to the TextView.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icExpand is the only view looked up by id, into slot 2. Slots 0 and 1 are filled by
        // mapBindings without this table.
        sViewsWithIds.put(R.id.icExpand, 2);
    }

    public ItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the second parameter because the parent constructor takes the card, then
        // icExpand, then itemTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the two views that are not in the id table.
        this.cardView.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false; a non-null value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (15 == variableId) {
            setRotation((Float) variable);
        }
        else if (17 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRotation(@Nullable Float Rotation) {
        // This setter sets no dirty bit and calls no notifyPropertyChanged, so a new rotation
        // alone triggers no rebind.
        this.mRotation = Rotation;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
        java.lang.Boolean isExpanded = mIsExpanded;
        java.lang.String title = mTitle;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsExpanded = false;

        // 0x9 is the isExpanded bit 0x1 plus 0x8. safeUnbox maps a null isExpanded to false.
        if ((dirtyFlags & 0x9L) != 0) {
            // read isExpanded
            androidXDatabindingViewDataBindingSafeUnboxIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(isExpanded);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.garravan.bayyinah.utils.BindingUtilsKt.isExpanded(this.cardView, androidXDatabindingViewDataBindingSafeUnboxIsExpanded);
        }
        // 0xc is the title bit 0x4 plus 0x8. After only setIsExpanded the flags are 0x1, and 0x1 &
        // 0xc is 0, so setText is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, title);
        }
    }
    // dirty flag: one bit per changed variable, all bits set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
