/*
 * Concrete binding for topics_activity with no binding expressions: it maps views and keeps the
 * view model but never writes to a view. The static id table gives each view with an id a slot
 * from 1 to 9. mapBindings fills an array of 10 with the root at index 0, and the constructor
 * hands the slots to the parent in its parameter order. Apart from the stored model, the only
 * state that changes after construction is the dirty flags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

/**
 * Binding for topics_activity; the view model is only stored.
 */
public class TopicsActivityBindingImpl extends TopicsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into bindings; for example, R.id.cv_image_holder maps to 5, and
        // the constructor casts bindings[5] to CardView for cvImageHolder.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_topic_title, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.iv_topic, 4);
        sViewsWithIds.put(R.id.cv_image_holder, 5);
        sViewsWithIds.put(R.id.player_view_intro, 6);
        sViewsWithIds.put(R.id.rl_buffer_holder, 7);
        sViewsWithIds.put(R.id.rv_topic, 8);
        sViewsWithIds.put(R.id.rl_loader, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TopicsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the largest slot in sViewsWithIds, which leaves index 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TopicsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange returns false whatever it
        // receives.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the null flag in the map below; setting it makes hasPendingBindings
                // return true until executeBindings runs.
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
        // Only variable id 21 is accepted, and its value must be a TopicViewModel or null, or the
        // cast throws ClassCastException; any other id returns false.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.topic.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.topic.TopicViewModel ViewModel) {
        // Leaves the dirty flags alone and requests no rebind, so no view is refreshed by this
        // call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work done here, because no view value depends on the
            // model.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
