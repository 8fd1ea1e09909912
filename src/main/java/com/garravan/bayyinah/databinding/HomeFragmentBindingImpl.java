/*
 * Implements the home_fragment binding. A static table maps layout ids to fixed slots, mapBindings
 * fills an Object array from the root view, and the private constructor casts each slot into the
 * matching superclass field. Rebinding is driven by mDirtyFlags, which is guarded by this object's
 * lock. The only work executeBindings does is clearing the flags and running pending bindings in
 * the included countdown binding. Invalidation, pending checks and lifecycle owner changes are
 * forwarded to that child as well, and an all-fields change reported by the child sets flag 0x1.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garravan.bayyinah.BR;

@SuppressWarnings("unchecked")
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Describes which slot holds an included layout, so mapBindings can create the child binding
     * instead of storing a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 39 slots, matching the 39 that mapBindings is asked for below: slot 0 is the
        // root, slots 1 and 2 are the include holder and the include, and slots 3 to 38 hold
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The view in slot 1 contains the countdown_layout include. Its binding is placed in slot
        // 2, which the constructor casts to CountdownLayoutBinding and the superclass stores as
        // layoutCountdown. The slot 1 view itself becomes rlDonateHolder.
        sIncludes.setIncludes(1, 
            new String[] {"countdown_layout"},
            new int[] {2},
            new int[] {com.garravan.bayyinah.R.layout.countdown_layout});
        // Maps each resource id to its slot. mapBindings uses this to place views found by id into
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped slots start at 3 because slots 0 to 2 are already taken by the root, the
        // include holder and the include.
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_remaining_time, 3);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_enroll_info, 4);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_enroll, 5);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.cv_intro_video_home_holder, 6);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.player_view_intro, 7);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_video_title_here, 8);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_author, 9);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_buffer_holder, 10);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.pb_buffering, 11);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_campaign_title, 12);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_donate, 13);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_choose_topics_holder, 14);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_choose_topics, 15);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_horizontal_choose_topics, 16);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader_choose_topics, 17);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_most_recently_viewed_videos_holder, 18);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.v_break, 19);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_video_series, 20);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_section_description, 21);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_see_all, 22);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_recyclerview_holder, 23);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_most_recently_viewed, 24);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_info_message, 25);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_message, 26);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader_most_recently_viewed, 27);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_newest_releases_holder, 28);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.v_break_releases, 29);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_video_series_releases, 30);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_section_description_releases, 31);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_recyclerview_holder_releases, 32);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rv_newest_releases, 33);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_info_message_releases, 34);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_message_releases, 35);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader_newest_releases, 36);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader, 37);
        // The final slot, 38, is the highest index, which is why 39 slots are requested.
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ivAdaChatBot, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view using the include table and id table and returns an array of
     * 39 slots, which the private constructor then unpacks.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observed child, the countdown binding at
        // local field id 0, is tracked. The casts follow the alphabetical parameter order of the
        // superclass constructor, not slot order; for example, btnDonate comes first but is read
        // from slot 13.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[38]
            , (com.garravan.bayyinah.databinding.CountdownLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            );
        // Registers the included binding as a child so that its changes reach onFieldChange with
        // local field id 0 and it shares this binding's lifecycle.
        setContainedBinding(this.layoutCountdown);
        // Slot 0 is the root RelativeLayout. It is kept privately because the superclass has no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only slots 0 and 1 are located by tag rather than by id, since the id table starts at 3
        // and slot 2 is a binding. So only these two views have their tags cleared.
        this.mboundView0.setTag(null);
        this.rlDonateHolder.setTag(null);
        // Attaches this binding to the root view, which is how the static bind methods later
        // recover it.
        setRootTag(root);
        // Schedules the first binding pass. This replaces the all-ones initial value of
        // mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag listed as null in the mapping below. Any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind also refreshes the countdown views.
        layoutCountdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the child guards its own state.
        if (layoutCountdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.home.fragments.HomeFragmentViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit, sends no notification and requests no
        // rebind, so assigning a view model does not by itself trigger executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call handles this binding. The child needs its own call so that its observers
        // follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCountdown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCountdown((com.garravan.bayyinah.databinding.CountdownLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCountdown(com.garravan.bayyinah.databinding.CountdownLayoutBinding LayoutCountdown, int fieldId) {
        switch (fieldId) {
            // Only an all-fields change from the child sets flag 0x1 and returns true to request a
            // rebind. A change to a single field returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, because there are no expressions on this
            // layout whose updates depend on which bit was set.
            mDirtyFlags = 0;
        }
        // Runs the child's own pending bindings, which is how flag 0x1 and invalidateAll end up
        // refreshing the countdown views.
        executeBindingsOn(layoutCountdown);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCountdown
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
