/*
 * Implements the subscription-history row binding. Views are found partly by binding tag (card and
 * imgMore) and partly by id through sViewsWithIds (container, title and subtitle). Its only
 * behavior is the more-icon click: executeBindings attaches mCallback2 to imgMore on a full
 * invalidation, and a click passes the current data and the clicked view to the listener. setData
 * and setItemClick set dirty bits that executeBindings never tests, so this binding does not fill
 * the title or subtitle.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSubscriptionHistoryItemBindingImpl extends ViewSubscriptionHistoryItemBinding implements com.garravan.bayyinah.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id map gives the views that carry no binding expression their array slots:
        // sub_container 2, txtTitle 3, txtSubTitle 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.sub_container, 2);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.txtTitle, 3);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.txtSubTitle, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    public ViewSubscriptionHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: 0 the card and 1 imgMore, both found by tag, then 2 to 4 from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSubscriptionHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order, so changing the id map needs matching changes here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-found views (imgMore and the card) have their tags cleared; the id-found
        // views keep theirs untouched.
        this.imgMore.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.garravan.bayyinah.generated.callback.OnClickListener(this, 1);
        // Must follow the mCallback2 assignment, since the 0x4 bit it sets makes the first pass
        // attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, so this call alone reattaches the
                // imgMore click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from a setter or invalidateAll until the next executeBindings clears the flags.
     */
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
        // Maps variable id 13 to itemClick and 2 to data; any other id returns false. A value of
        // the wrong type fails at the cast.
        if (13 == variableId) {
            setItemClick((com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryItemListener) variable);
        }
        else if (2 == variableId) {
            setData((com.garravan.bayyinah.model.subscription_history.SubscriptionHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryItemListener ItemClick) {
        // Bit 0x1 is never tested in executeBindings, so this only schedules a pass that changes
        // no view; clicks read mItemClick when they happen.
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.garravan.bayyinah.model.subscription_history.SubscriptionHistory Data) {
        // Bit 0x2 is also never tested, so new data updates no view here; the click handler picks
        // up the latest mData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock; itemClick and data are read into locals but
     * not used by any view write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryItemListener itemClick = mItemClick;
        com.garravan.bayyinah.model.subscription_history.SubscriptionHistory data = mData;

        // For example, after only setData, dirtyFlags is 0x2 and 0x2 & 0x4 is zero, so nothing is
        // written.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgMore.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.garravan.bayyinah.ui.subscription_history.SubscriptionHistoryItemListener itemClick = mItemClick;
        // data
        com.garravan.bayyinah.model.subscription_history.SubscriptionHistory data = mData;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // With no listener set, a tap on imgMore is ignored.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            // callbackArg_0 is the tapped imgMore view, passed along with the data it belongs to.
            itemClick.onClick(data, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClick
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
