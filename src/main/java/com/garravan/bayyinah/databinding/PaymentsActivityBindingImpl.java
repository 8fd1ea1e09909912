/*
 * Concrete binding for payments_activity. It walks the inflated view tree once and collects views
 * into an 18-slot array, handing them to the parent constructor in the order that constructor
 * declares. Pending work is tracked in a 64-bit dirty mask guarded by the instance lock.
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings clears the mask; when that
 * bit was set, it writes the total_amount string into tvTitle and tvTotal. The view model is
 * stored but never read here, so setting it schedules no update.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subscription_plan.payments.PaymentsViewModel;

public class PaymentsActivityBindingImpl extends PaymentsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 17 are looked up by view id. Slots 0 to 3 (the root, tvTitle, tvTotal and
        // gPayBtnHolder) are found by tag instead, which is why only those four have their tags
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g_pay_btn, 4);
        sViewsWithIds.put(R.id.rl_header_container, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_payments, 7);
        sViewsWithIds.put(R.id.ll_details_holder, 8);
        sViewsWithIds.put(R.id.tv_title_desc, 9);
        sViewsWithIds.put(R.id.tv_payment_desc, 10);
        sViewsWithIds.put(R.id.ll_total_holder, 11);
        sViewsWithIds.put(R.id.tv_bulk_countries, 12);
        sViewsWithIds.put(R.id.btn_paypal, 13);
        sViewsWithIds.put(R.id.btn_credit_card, 14);
        sViewsWithIds.put(R.id.btn_stripe, 15);
        sViewsWithIds.put(R.id.btn_play_store, 16);
        sViewsWithIds.put(R.id.rl_loader, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 must be one more than the highest slot index used, which is 17 for
        // rl_loader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PaymentsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given in sViewsWithIds. For example, btn_credit_card maps
        // to 14, so bindings[14] becomes btnCreditCard.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the tag-located views once mapping is done.
        this.gPayBtnHolder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotal.setTag(null);
        // Records this binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first pass, which fills tvTitle and tvTotal.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, replacing the initial all-ones value; 0x2 is
                // the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones initial value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the generated id of the viewModel variable
        if (21 == variableId) {
            // A variable of the wrong type throws ClassCastException here; null is accepted.
            setViewModel((PaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentsViewModel ViewModel) {
        // Only stores the reference and sets no dirty bit, so no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (the local field count is 0), so no change ever marks it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock. An invalidation that
            // arrives while the views are being updated then sets a fresh bit and leads to another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both views receive the same text, formatted with the argument " 0"; the view model
            // is not consulted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitle.getResources().getString(R.string.total_amount, " 0"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, tvTotal.getResources().getString(R.string.total_amount, " 0"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
