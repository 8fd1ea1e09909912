/*
 * Binds one timezone option row: the card shows the TimeZone text as its title and shows the check
 * image only while the option is selected. Setters store values, set dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock, then writes the title and the
 * mark's visibility when data changed or everything was invalidated. A card click goes through
 * mCallback3 to _internalCallbackOnClick, which passes the current TimeZone to the listener if one
 * is set.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTimezoneOptionsItemBindingImpl extends ViewTimezoneOptionsItemBinding implements com.garravan.bayyinah.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so all three views are found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;

    public ViewTimezoneOptionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the card, 1 the title and 2 the selected mark, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewTimezoneOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used to locate the views are cleared once each view is held in a field.
        this.imgSelected.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.garravan.bayyinah.generated.callback.OnClickListener(this, 1);
        // Placed after mCallback3 is created, because the 0x4 bit it sets makes the first pass
        // attach that listener to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone refreshes everything: it lies inside the 0x6 data mask and also
                // triggers the listener attach.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings zeroes the flags; the all-ones start value
        // makes a new binding always pending.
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
        // Maps variable id 13 to itemClick and 2 to data, and returns false for any other id; a
        // value of the wrong type fails at the cast.
        if (13 == variableId) {
            setItemClick((com.garravan.bayyinah.ui.timezone.TimeZoneOptionsItemListener) variable);
        }
        else if (2 == variableId) {
            setData((com.garravan.bayyinah.model.timezone.TimeZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.garravan.bayyinah.ui.timezone.TimeZoneOptionsItemListener ItemClick) {
        // Bit 0x1 is not tested by executeBindings, so a new listener changes no view and is read
        // only when the card is clicked.
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.garravan.bayyinah.model.timezone.TimeZone Data) {
        // Bit 0x2 is in the 0x6 mask, so new data rewrites the title and the mark's visibility on
        // the next pass.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter running during this pass
        // schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garravan.bayyinah.ui.timezone.TimeZoneOptionsItemListener itemClick = mItemClick;
        java.lang.String dataText = null;
        int itemsDataSelectedViewVISIBLEViewGONE = 0;
        com.garravan.bayyinah.model.timezone.TimeZone data = mData;
        boolean dataSelected = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // With null data, the text stays null and selected stays false, so the title gets
                // null and the mark is hidden.
                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                    // read data.selected
                    dataSelected = data.getSelected();
                }
            // Bits 0x10 and 0x8 record which visibility branch was taken and live only in this
            // local copy.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.selected ? View.VISIBLE : View.GONE
                itemsDataSelectedViewVISIBLEViewGONE = ((dataSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // After only setItemClick, dirtyFlags is 0x1, and 0x1 & 0x6 is zero, so these writes are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imgSelected.setVisibility(itemsDataSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataText);
        }
        // Only invalidateAll and the initial all-ones value carry 0x4, so the card listener is set
        // on full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.garravan.bayyinah.ui.timezone.TimeZoneOptionsItemListener itemClick = mItemClick;
        // data
        com.garravan.bayyinah.model.timezone.TimeZone data = mData;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // The listener and data are read at click time, so the newest values are used; a null
        // listener makes the click do nothing.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            // Only the TimeZone is passed, not the clicked view, and sourceId is not checked
            // because mCallback3 is the only callback.
            itemClick.onClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClick
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
