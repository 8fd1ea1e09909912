/*
 * Implements the playlist binding for R.layout.playlist_rv_item with a long of dirty bits guarded
 * by synchronized blocks. The constructor and setPlaylist set bits and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and writes the playlist name to
 * itemName. It also passes the notes and video count to bindPlaylistDescription for itemType. No
 * observable fields are tracked, so only explicit setter calls or invalidateAll cause a rebind.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaylistRvItemBindingImpl extends PlaylistRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because mapBindings finds all three views through their binding tags, with
        // no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlaylistRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 views, indexed 0 cardView, 1 itemName, 2 itemType,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlaylistRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings used frees them for other code; setRootTag then lets
        // a later bind on root find this binding, and invalidateAll schedules the first pass.
        this.cardView.setTag(null);
        this.itemName.setTag(null);
        this.itemType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone falls inside the 0x3 mask in executeBindings,
                // so both text views are written even if setPlaylist is never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the "playlist" variable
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
            // Bit 0x1 alone still passes the 0x3 mask; for example, setPlaylist(p) sets the flags
            // to 0x1, 0x1 & 0x3 is 1, and the next pass rewrites both views from p.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable checks before the
        // rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setPlaylist during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer playlistVideosCount = null;
        java.lang.String playlistNotes = null;
        com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse playlist = mPlaylist;
        java.lang.String playlistName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null playlist, name, notes and count all stay null and are still passed
                // to the views below.
                if (playlist != null) {
                    // read playlist.notes
                    playlistNotes = playlist.getNotes();
                    // read playlist.name
                    playlistName = playlist.getName();
                    // read playlist.videosCount
                    playlistVideosCount = playlist.getVideosCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together because the two checks share one mask, so any dirty
            // bit refreshes both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, playlistName);
            com.garravan.bayyinah.utils.BindingUtilsKt.bindPlaylistDescription(this.itemType, playlistNotes, playlistVideosCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): null
    flag mapping end*/
}
