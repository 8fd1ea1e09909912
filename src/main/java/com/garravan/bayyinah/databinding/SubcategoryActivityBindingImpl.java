/*
 * Concrete binding for the subcategory screen: it maps sixteen view slots into the superclass
 * fields, wires the included text-input layout in as a child binding, and keeps a dirty-flag word
 * for rebinding. Slot 0 is the root, slot 1 the title LinearLayout whose include fills slot 2, and
 * slots 3 to 15 the id'd views. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all pass through to the child binding, so its state follows this one. The view
 * model is only stored and never read in executeBindings, so setting it changes no views here.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.BR;
import com.garravan.bayyinah.R;

public class SubcategoryActivityBindingImpl extends SubcategoryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 slots; setIncludes records that the view in slot 1 holds one include
        // tagged custom_text_input_simple, whose binding is placed in slot 2 and built from that
        // layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"custom_text_input_simple"}
            , new int[] {2}
            , new int[] {R.layout.custom_text_input_simple});
        // Maps the remaining ids to slots 3 to 15; views without an entry here or in sIncludes are
        // not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_header_container, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_subcategory_header_title, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.cv_image_holder, 7);
        sViewsWithIds.put(R.id.player_view_intro, 8);
        sViewsWithIds.put(R.id.rl_buffer_holder, 9);
        sViewsWithIds.put(R.id.pb_buffering, 10);
        sViewsWithIds.put(R.id.rl_subcategory, 11);
        sViewsWithIds.put(R.id.iv_subcategory, 12);
        sViewsWithIds.put(R.id.v_rectangle, 13);
        sViewsWithIds.put(R.id.rv_subcategory, 14);
        sViewsWithIds.put(R.id.rl_loader, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SubcategoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 16 slots, building the child binding for slot 2 from sIncludes as
        // it goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SubcategoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            );
        // Marks the child as contained in this binding, so rebind requests from the child are
        // passed up to this one.
        setContainedBinding(this.layoutSubcategoriesTitle);
        // Like the root below, this view's tag was used only to locate it during mapping, so it is
        // cleared.
        this.llSubcategoryTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that both this binding and the child are marked dirty only after every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which is separate from the child-change bit 0x1 listed in the flag
                // mapping below; any nonzero value counts as pending.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so its own values are reapplied in the next pass.
        layoutSubcategoriesTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the included layout still counts.
        if (layoutSubcategoriesTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted. For example, setVariable(21, vm) stores vm and returns
        // true, while setVariable(5, x) ignores x and returns false; a non-null value of another
        // type fails the cast.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the child so that both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSubcategoriesTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSubcategoriesTitle((com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSubcategoriesTitle(com.garravan.bayyinah.databinding.CustomTextInputSimpleBinding LayoutSubcategoriesTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, sets flag 0x1 and returns true to signal a
            // rebind; other field ids from the child return false.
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
            // Clears every flag first, then runs the child's pending bindings, since this layout
            // has no expressions of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSubcategoriesTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSubcategoriesTitle
    flag mapping end*/
}
