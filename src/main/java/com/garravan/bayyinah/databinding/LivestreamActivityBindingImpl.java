/*
 * Maps the livestream layout's twenty-three views into the fields declared by
 * LivestreamActivityBinding and keeps the dirty-flag protocol, but binds no data. setViewModel
 * only stores the model, and executeBindings only clears the flags. The static table gives each
 * view with an id its slot in the array mapBindings builds. The constructor hands those slots to
 * the parent in its parameter order and keeps the root CoordinatorLayout in its own field.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public class LivestreamActivityBindingImpl extends LivestreamActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives one id's view its slot in the mapBindings array, slots 1 to 22. Slot 0,
        // the root, is not in the table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header_container, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.imgMore, 4);
        sViewsWithIds.put(R.id.gl_header_container, 5);
        sViewsWithIds.put(R.id.youtube_fragment, 6);
        sViewsWithIds.put(R.id.youTubePlayerView, 7);
        sViewsWithIds.put(R.id.labelBarrier, 8);
        sViewsWithIds.put(R.id.rcvComments, 9);
        sViewsWithIds.put(R.id.clReplyComment, 10);
        sViewsWithIds.put(R.id.llReplayTo, 11);
        sViewsWithIds.put(R.id.txtReplyHint, 12);
        sViewsWithIds.put(R.id.txtReplyTo, 13);
        sViewsWithIds.put(R.id.txtReplyComment, 14);
        sViewsWithIds.put(R.id.txtClose, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.cvReplyComment, 17);
        sViewsWithIds.put(R.id.edSend, 18);
        sViewsWithIds.put(R.id.fabSend, 19);
        sViewsWithIds.put(R.id.tv_livesession_ended_msg, 20);
        sViewsWithIds.put(R.id.rl_loader, 21);
        sViewsWithIds.put(R.id.imgTransparency, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LivestreamActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root plus the 22 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LivestreamActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[16] is barrier,
        // bindings[10] is clReplyComment, and so on. Each cast must match its parameter's type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The root layout is kept in a private field because the parent declares none for it. Its
        // tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind. executeBindings only zeroes them, so
        // hasPendingBindings turns false after that pass.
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
        // Only the view-model id is accepted; any other id returns false.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.livestream.LivestreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.livestream.LivestreamViewModel ViewModel) {
        // Stores the model only, with no dirty bit, notifyPropertyChanged or rebind, so no view
        // reacts to a new model here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable fields are registered, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads mViewModel, so a pass only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: all bits set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
