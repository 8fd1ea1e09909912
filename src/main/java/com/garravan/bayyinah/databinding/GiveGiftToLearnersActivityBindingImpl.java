/*
 * Implements the give-gift screen binding by mapping the inflated view tree into a fixed slot
 * array and assigning each slot to a typed field. A dirty-flag word drives rebinding. The
 * constructor maps the views, registers the included name-input binding as contained, clears the
 * mapping tags, and then calls invalidateAll, which marks this binding dirty and schedules a
 * rebind. executeBindings then clears the flags and runs the nested binding's pending work, since
 * no expression here reads the view model. The flag word is read and written only while holding
 * this binding's own lock.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garravan.bayyinah.R;

@SuppressWarnings("unused")
public class GiveGiftToLearnersActivityBindingImpl extends GiveGiftToLearnersActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots: 0 is the root ScrollView, 1 and 2 are tagged containers, and 3 and 5
        // to 16 come from sViewsWithIds. Slot 4 receives the custom_text_input binding included
        // inside the view at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"custom_text_input"},
            new int[] {4},
            new int[] {R.layout.custom_text_input});
        // Views found by id rather than by tag; each value is the slot that mapBindings fills and
        // the constructor below reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_quantity, 3);
        sViewsWithIds.put(R.id.cl_help_parent_container, 5);
        sViewsWithIds.put(R.id.ll_header_container, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_support_learners, 8);
        sViewsWithIds.put(R.id.tv_number_of_learners, 9);
        sViewsWithIds.put(R.id.ll_send_msg_to_learners, 10);
        sViewsWithIds.put(R.id.iv_send_msg, 11);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 12);
        sViewsWithIds.put(R.id.et_enter_prayer, 13);
        sViewsWithIds.put(R.id.tv_hint_label, 14);
        sViewsWithIds.put(R.id.btn_send, 15);
        sViewsWithIds.put(R.id.rl_loader, 16);
    }
    /**
     * Root of the layout, kept so its tag can be cleared.
     */
    @NonNull
    private final ScrollView mboundView0;

    public GiveGiftToLearnersActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled slot array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GiveGiftToLearnersActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the nested binding handled in onFieldChange.
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Links the nested binding to this one, so rebind requests from it are routed through this
        // binding.
        setContainedBinding(this.layoutNameOfLovedOne);
        // Slots 0 to 2 are not in sViewsWithIds and were located through their binding tags, so
        // those tags are set back to null once mapped.
        this.llGiveGiftContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSendMsgHolder.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root can find it.
        setRootTag(root);
        // Must run after the fields above are set, because invalidateAll touches
        // layoutNameOfLovedOne.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word rather than OR-ing into it, so the 0x1 bit from
                // onChangeLayoutNameOfLovedOne is dropped; any nonzero value still counts as
                // pending.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so the next pass rebinds both.
        layoutNameOfLovedOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the nested binding's state is read without
        // holding this binding's monitor.
        if (layoutNameOfLovedOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and it is routed to setViewModel; any other id leaves
        // state unchanged and returns false.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel ViewModel) {
        // Only stores the reference; it neither sets a dirty bit nor requests a rebind, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same lifecycle owner as this one.
        layoutNameOfLovedOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is handled; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNameOfLovedOne((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNameOfLovedOne(CustomTextInputBinding LayoutNameOfLovedOne, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; for example, fieldId 3 returns false and
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so a change flagged during that pass leaves this
            // binding pending again.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings within this same pass.
        executeBindingsOn(layoutNameOfLovedOne);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
