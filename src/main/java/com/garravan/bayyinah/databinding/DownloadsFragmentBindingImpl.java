/*
 * Binds the downloads screen layout. At construction it resolves the layout's views into a
 * seven-slot array, passes the six views that carry ids to the parent class, and marks itself
 * dirty so a rebind is requested. The view model can be set directly or through setVariable, but
 * it is only stored. executeBindings just clears the dirty flags and writes nothing to any view,
 * and since no fields are observed, onFieldChange always returns false.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;

public class DownloadsFragmentBindingImpl extends DownloadsFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for
        // the root, so the id slots run from 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_downloads_header, 1);
        sViewsWithIds.put(R.id.rv_downloads_list, 2);
        sViewsWithIds.put(R.id.rl_downloads_list_blank, 3);
        sViewsWithIds.put(R.id.rl_errors, 4);
        sViewsWithIds.put(R.id.txt_errors, 5);
        sViewsWithIds.put(R.id.rl_permissions_not_granted, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public DownloadsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DownloadsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked. Each cast must match
        // its slot number in sViewsWithIds; for example, the RecyclerView sits in slot 2.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root has no entry in sViewsWithIds; its existing tag is cleared before setRootTag
        // below attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag set here, and any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and its value is cast, so an object of another type
        // throws ClassCastException; every other id returns false.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, which ends the pending state that
            // invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
