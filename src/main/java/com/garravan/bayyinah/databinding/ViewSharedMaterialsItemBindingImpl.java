/*
 * Binds one study-materials list row: a card holding a file-type icon, a title and a subtitle, fed
 * by a StudyMaterials value and a click listener. Each setter stores its value, sets a dirty bit
 * and requests a rebind. Later, executeBindings takes and clears the bits under the lock and
 * writes only the views whose inputs changed. The icon is ic_files when the mime type equals
 * "application/pdf" and ic_image otherwise. A card click goes through mCallback1 to
 * _internalCallbackOnClick, which hands the current data to the listener if one is set.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSharedMaterialsItemBindingImpl extends ViewSharedMaterialsItemBinding implements com.garravan.bayyinah.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings fills the view array only from the views the layout
     * marks for binding, with no included layouts and no id-only views.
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
    private final View.OnClickListener mCallback1;

    public ViewSharedMaterialsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 views, as the private constructor reads them: 0 is the card, 1 the
        // title, 2 the subtitle and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSharedMaterialsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that let mapBindings find these views are cleared once each view is held in a
        // field.
        this.imgFileType.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view can return
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garravan.bayyinah.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, because the 0x4 bit it sets makes the first
        // executeBindings attach that listener to the card.
        invalidateAll();
    }

    /**
     * Setting 0x4 alone is enough to redo everything: 0x4 & 0x6 is nonzero, so the icon and texts
     * refresh, and the 0x4 test also reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings clears the bits;
     * mDirtyFlags starts as all ones, so a new binding always reports pending work.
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

    /**
     * Maps variable id 13 to itemClick and 2 to data, and returns false for any other id. A value
     * of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setItemClick((com.garravan.bayyinah.ui.study_materials.StudyMaterialsItemListener) variable);
        }
        else if (2 == variableId) {
            setData((com.garravan.bayyinah.model.study_materials.StudyMaterials) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no test in executeBindings reads, so a new listener changes no view; the
     * click handler picks up mItemClick at click time.
     */
    @Override
    public void setItemClick(@Nullable com.garravan.bayyinah.ui.study_materials.StudyMaterialsItemListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so new data refreshes the icon and both texts on the next
     * pass.
     */
    @Override
    public void setData(@Nullable com.garravan.bayyinah.model.study_materials.StudyMaterials Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered (local field count 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garravan.bayyinah.ui.study_materials.StudyMaterialsItemListener itemClick = mItemClick;
        int itemsDataCreatedAtInt0 = 0;
        com.garravan.bayyinah.model.study_materials.StudyMaterials data = mData;
        java.lang.String dataMimeType = null;
        java.lang.String dataCreatedAt = null;
        boolean dataMimeTypeEqualsApplicationPdf = false;
        android.graphics.drawable.Drawable txtSubTitleAndroidDrawableForecastDrawableImgFileTypeAndroidDrawableForecastDrawableImgFileTypeAndroidDrawableIcFilesImgFileTypeAndroidDrawableIcImage = null;
        java.lang.String dataName = null;

        // For example, after only setData, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so the views
        // refresh, while 0x2 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data the mime type, name and created_at all stay null. The pdf test is
                // then false, so the icon falls to ic_image and both texts receive null.
                if (data != null) {
                    // read data.mime_type
                    dataMimeType = data.getMime_type();
                    // read data.name
                    dataName = data.getName();
                    // read data.created_at
                    dataCreatedAt = data.getCreated_at();
                }


                // read data.mime_type.equals("application/pdf")
                dataMimeTypeEqualsApplicationPdf = safeUnbox((dataMimeType) != null ? dataMimeType.equals("application/pdf") : false);
            // Bits 0x10 and 0x8 record which icon branch was taken; they are set only in the local
            // copy, not in mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataMimeTypeEqualsApplicationPdf) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.mime_type.equals("application/pdf") ? @drawable/ic_files : @drawable/ic_image
                itemsDataCreatedAtInt0 = ((safeUnbox(dataMimeTypeEqualsApplicationPdf)) ? (com.garravan.bayyinah.R.drawable.ic_files) : (com.garravan.bayyinah.R.drawable.ic_image));
                // read AppCompatResources.getDrawable(imgFileType.getContext(), data.mime_type.equals("application/pdf") ? @drawable/ic_files : @drawable/ic_image)
                txtSubTitleAndroidDrawableForecastDrawableImgFileTypeAndroidDrawableForecastDrawableImgFileTypeAndroidDrawableIcFilesImgFileTypeAndroidDrawableIcImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgFileType.getContext(), itemsDataCreatedAtInt0);
        }
        // The same 0x6 mask guards the writes, so the icon and texts are set only when data
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFileType, txtSubTitleAndroidDrawableForecastDrawableImgFileTypeAndroidDrawableForecastDrawableImgFileTypeAndroidDrawableIcFilesImgFileTypeAndroidDrawableIcImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, dataCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataName);
        }
        // Only invalidateAll and the initial all-ones value carry 0x4, so the card listener is
        // attached on full invalidations and not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.garravan.bayyinah.ui.study_materials.StudyMaterialsItemListener itemClick = mItemClick;
        // data
        com.garravan.bayyinah.model.study_materials.StudyMaterials data = mData;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // mItemClick and mData are read at click time, so the latest values set are used; with no
        // listener set, the click does nothing.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            // sourceId is not checked because mCallback1, with id 1, is the only callback this
            // binding creates.
            itemClick.onClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClick
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.mime_type.equals("application/pdf") ? @drawable/ic_files : @drawable/ic_image
        flag 4 (0x10L): data.mime_type.equals("application/pdf") ? @drawable/ic_files : @drawable/ic_image
    flag mapping end*/
}
