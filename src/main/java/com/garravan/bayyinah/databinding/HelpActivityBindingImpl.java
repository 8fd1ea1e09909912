/*
 * Implements the help screen binding by mapping the inflated tree into an 11-slot array, assigning
 * typed fields from it and tracking a dirty-flag word. Construction maps the views, marks the
 * included category spinner as contained, clears the mapping tags and stores this binding on the
 * root. It then calls invalidateAll to schedule the first rebind. executeBindings clears the flags
 * and runs the spinner binding's pending work; no expression here reads the view model. The flag
 * word is accessed under this binding's own lock.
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
public class HelpActivityBindingImpl extends HelpActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the root ScrollView, 1 is the tagged container, 2 receives the
        // custom_spinner binding included inside slot 1, and 3 to 10 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"custom_spinner"},
            new int[] {2},
            new int[] {R.layout.custom_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_help_parent_container, 3);
        sViewsWithIds.put(R.id.ll_header_container, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_help, 6);
        sViewsWithIds.put(R.id.et_write_note, 7);
        sViewsWithIds.put(R.id.tv_hint_label, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
        sViewsWithIds.put(R.id.rl_loader, 10);
    }
    @NonNull
    private final ScrollView mboundView0;

    public HelpActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once; the private constructor only reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HelpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for lCategory, matching the case in onFieldChange; a view
        // of another type at any slot makes its cast throw.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.garravan.bayyinah.databinding.CustomSpinnerBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Routes rebind requests from the spinner binding through this binding.
        setContainedBinding(this.lCategory);
        // Slots 0 and 1 were found by tag, so their tags are reset to null.
        this.llHelpContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, because invalidateAll needs lCategory already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4L; any nonzero word makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x4L;
        }
        lCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending spinner binding also counts, so the result is true if either binding has work.
        if (lCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 goes to setViewModel and returns true; every other id returns false
        // without any change.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.help.HelpViewModel ViewModel) {
        // Stores the model only, without marking anything dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the spinner binding on the same lifecycle owner.
        lCategory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLCategory((com.garravan.bayyinah.databinding.CustomSpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLCategory(CustomSpinnerBinding LCategory, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change.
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
            // Cleared first, so changes raised while the spinner binds set bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lCategory);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
