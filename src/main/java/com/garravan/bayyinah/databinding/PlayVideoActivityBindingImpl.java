/*
 * Binds the video playback screen's layout to a typed object. A static table pairs 43 view ids
 * with slots in a bindings array, and the constructor has mapBindings fill that array from the
 * inflated tree. It then passes each slot, cast to its view type, to the PlayVideoActivityBinding
 * constructor. The binding keeps a view model reference but binds no expressions, so a rebind pass
 * only clears the dirty flags. mDirtyFlags is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it under the instance lock.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayVideoActivityBindingImpl extends PlayVideoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the array that mapBindings fills, and the
        // super call reads those indices back. For example, slot 29 becomes the player view and
        // slot 2 the Guideline. Index 0 has no entry and is read by the constructor as a
        // CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.play_video_activity, 1);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.gl_video_container, 2);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.playlist_coordinator, 3);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.playlist_parent, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.imageView5, 5);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.playlist_nested, 6);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.title, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_playlists_holder, 8);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_content_holder, 9);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_video_title_holder, 10);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_video_title, 11);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_playlist, 12);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_bookmark, 13);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_download, 14);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_cast_container, 15);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_chapters, 16);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_chapter, 17);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_back_to_home, 18);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.view_break_line_first, 19);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_video_desc, 20);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rel_documents_holder, 21);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_documents, 22);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.view_break_line_second, 23);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_comment_iterator, 24);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_comments_holder, 25);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_comments, 26);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_title_offline, 27);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_video_offline_desc, 28);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.player_view, 29);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.double_tap_overlay, 30);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.pb_buffering, 31);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.pb_loading, 32);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.clReplyComment, 33);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.llReplayTo, 34);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.txtReplyHint, 35);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.txtReplyTo, 36);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.txtReplyComment, 37);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.txtClose, 38);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.barrier, 39);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.cvReplyComment, 40);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.edSend, 41);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.fabSend, 42);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.imgClose, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 44 is the array size, one slot for each index from 0 to 43. A view added to the table with
     * index 44 would need this count raised, or the array has no slot for it.
     */
    public PlayVideoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the super constructor's parameter order exactly, because each slot
     * is cast to the type the base class declares for that position. A mismatch throws
     * ClassCastException at inflation, or silently binds the wrong view when both types agree. The
     * leading 0 means no observable fields are tracked.
     */
    private PlayVideoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[40]
            , (com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay) bindings[30]
            , (android.widget.EditText) bindings[41]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garravan.bayyinah.bayyinah_player.ui.BayyinahPlayerView) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (com.garravan.bayyinah.utils.views.TimeStampTextView) bindings[20]
            , (com.garravan.bayyinah.utils.views.TimeStampTextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops any tag left on this view after mapping. setRootTag then records this binding on
        // the root view so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though nothing is bound, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, overwriting every other bit. Any non-zero value is
                // enough for hasPendingBindings, and executeBindings clears it regardless.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 21 is handled, and it is routed through setViewModel. Any other id returns
            // false, so a caller setting variables generically learns this layout lacks it. A
            // value of the wrong type throws ClassCastException at the cast.
            if (21 == variableId) {
                setViewModel((com.garravan.bayyinah.ui.play_video.PlayVideoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.play_video.PlayVideoViewModel ViewModel) {
        // Only the reference is stored. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it, so the views do not change when it is set.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero observable fields, so there is
        // never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
