/*
 * Fills one playlist row from a video: the title, a description with a fixed fallback text, the
 * video image, and a highlight for the video marked as currently playing. setVideo stores the
 * object, sets bit 0x1 and schedules a rebind, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock. When either bit is set, it derives every view
 * value from the video and then applies them all.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

public class PlaylistDetailsItemBindingImpl extends PlaylistDetailsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only progressItemType and guideline2 get id entries. Slots 0 to 3 (the card, an image
        // view, the title and the description) are filled by mapBindings without one.
        sViewsWithIds.put(com.garravan.bayyinah.R.id.progressItemType, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.guideline2, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public PlaylistDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlaylistDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Clears the tags of the four slots without an id entry.
        this.cardView.setTag(null);
        this.itemName.setTag(null);
        this.itemType.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial pass runs with bit 0x2, so before setVideo a row already shows "No
        // Description", stroke 0 and the colorWhite title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing; 0x2 alone still satisfies the 0x3 mask.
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
            // 20 is the same id that setVideo passes to notifyPropertyChanged. Any other id
            // returns false.
            if (20 == variableId) {
                setVideo((com.garravan.bayyinah.model.videos.VideoDataResponse) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.garravan.bayyinah.model.videos.VideoDataResponse Video) {
        this.mVideo = Video;
        synchronized(this) {
            // ORing keeps a pending 0x2, so setVideo after invalidateAll leaves 0x3 and still
            // leads to one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Snapshotting and then zeroing means a setVideo during this pass schedules its own
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoItemType = null;
        boolean videoIsCurrentlyPlaying = false;
        com.garravan.bayyinah.model.videos.VideoDataResponse video = mVideo;
        java.lang.String videoItemName = null;
        int cvViewS = 0;
        int itemNameTextColor = 0;
        java.lang.String videoItemLink = null;
        boolean videoItemTypeIsNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // For a null video every value keeps its default: not playing, with null title,
                // image and description.
                if (video != null) {
                    // read video.isCurrentlyPlaying
                    videoIsCurrentlyPlaying = video.isCurrentlyPlaying();
                    // read video.description
                    videoItemType = video.getDescription();
                    // read video.title
                    videoItemName = video.getTitle();
                    // read video.image
                    videoItemLink = video.getImage();
                }


                // read (video.description) != (null)
                videoItemTypeIsNotEmpty = (videoItemType) != (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(videoIsCurrentlyPlaying) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(videoItemTypeIsNotEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // the playing item gets a stroke and the accent text colour
                cvViewS = videoIsCurrentlyPlaying ? 2 : 0;
                // Both colours are resolved from resources through itemName, so they come from
                // that view's context.
                itemNameTextColor = videoIsCurrentlyPlaying ? getColorFromResource(itemName, R.color.colorAccent) : getColorFromResource(itemName, R.color.colorWhite);
                // Only null triggers the fallback, so an empty description is kept and shows as
                // blank text. For example, a video that is not playing with a null description
                // gets stroke 0, colorWhite and "No Description".
                videoItemType = videoItemTypeIsNotEmpty ? videoItemType : "No Description";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every value is written on every pass, so a row bound earlier to a playing video
            // loses its stroke and accent colour when rebound to one that is not playing.
            this.cardView.setStrokeWidth(cvViewS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, videoItemName);
            this.itemName.setTextColor(itemNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemType, videoItemType);
            // bindVideoImage receives the image link, which is null when the video or its image is
            // null.
            com.garravan.bayyinah.utils.BindingUtilsKt.bindVideoImage(this.mboundView1, videoItemLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
