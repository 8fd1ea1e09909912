/*
 * Implements the custom text input binding. A static table assigns slots 1 to 3 of a 4-entry array
 * to the container, the AutoFitEditText and the hint label. The constructor passes them, with the
 * root RelativeLayout from slot 0, to the superclass in its own parameter order. With no variables
 * to bind, the dirty flag only records whether a rebind is pending.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.autofit.et.lib.AutoFitEditText;
import com.garravan.bayyinah.R;

public class CustomTextInputBindingImpl extends CustomTextInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor casts.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.et_text_input, 2);
        sViewsWithIds.put(R.id.tv_hint_label, 3);
    }

    private long mDirtyFlags = -1L;

    public CustomTextInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at slot 0 plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, so slot 1 comes before slot 2 and the
        // root's slot 0 comes third. For example, bindings[0] becomes rlMainContainer.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (AutoFitEditText) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the root's marker tag, then stores this binding on the root.
        this.rlMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every ID and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view is written.
            mDirtyFlags = 0;
        }
    }
}
