/*
 * Binds a playlist's name, and a description made from its notes and video count, onto the details
 * header. setPlaylist stores the object, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings runs its reads when either bit is set, takes three
 * values from the playlist, and pushes them into tvPlaylist and itemType. Slots 0 to 3 of the
 * bindings array have no entry in the id table, and the constructor clears their tags after
 * mapping.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaylistDetailsFragmentBindingImpl extends PlaylistDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bound values are listed here. Slots 0 to 3 hold the ConstraintLayout,
        // tvPlaylist, itemType and a LinearLayout, which mapBindings fills without an entry.
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_header_container, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_back, 5);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_sort, 6);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.gl_header_container, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.shimmerLayout, 8);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_playlist_item_holder, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public PlaylistDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlaylistDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the four views in slots 0 to 3, the ones without an id entry.
        this.itemType.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.playlistDetailsFragment.setTag(null);
        this.tvPlaylist.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, so the text views are filled with null values even if
        // setPlaylist is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setPlaylist is replaced. 0x2
                // alone still passes the 0x3 mask in executeBindings, so the playlist is still
                // read.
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
            // 14 is the same id that setPlaylist passes to notifyPropertyChanged.
            if (14 == variableId) {
                setPlaylist((com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, invalidateAll followed by setPlaylist leaves
            // 0x3, which still produces a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified immediately, while requestRebind only schedules the view
        // update.
        notifyPropertyChanged(14);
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
            // Copying and zeroing under the lock means a setPlaylist that lands during this pass
            // sets a fresh bit and gets its own later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playlistNotes = null;
        com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse playlist = mPlaylist;
        java.lang.String playlistName = null;
        java.lang.Integer playlistVideoCount = null;

        // The mask 0x3 covers both the setter bit and the invalidate bit, so either one triggers a
        // full read. With a null playlist, all three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (playlist != null) {
                    // read playlist.notes
                    playlistNotes = playlist.getNotes();
                    // read playlist.name
                    playlistName = playlist.getName();
                    // read playlist.videosCount
                    playlistVideoCount = playlist.getVideosCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The notes and the boxed video count may each be null. tvPlaylist receives the name,
            // which is null whenever the playlist is null.
            com.garravan.bayyinah.utils.BindingUtilsKt.bindPlaylistDescription(this.itemType, playlistNotes, playlistVideoCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaylist, playlistName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
