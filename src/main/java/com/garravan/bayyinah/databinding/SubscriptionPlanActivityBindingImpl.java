/*
 * Ties the thirteen id'd views of subscription_plan_activity to typed fields and stores the plan
 * view model. A static table maps each id to a slot, and mapBindings fills a 14-slot array with
 * the root in slot 0. The private constructor casts each slot into the parent in its parameter
 * order and then marks the binding dirty with the invalidate-all bit. The flag word is read and
 * written under the binding's lock. setViewModel never sets it, and executeBindings only clears
 * it.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.R;

/**
 * Binding for subscription_plan_activity. The view model is only stored; the pager and
 * buttons are driven by the activity.
 */
public class SubscriptionPlanActivityBindingImpl extends SubscriptionPlanActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 follow registration order, from the container in slot 1 to the loader in
        // slot 13. Adding the root gives 14 entries.
        sViewsWithIds.put(R.id.cl_subscription_plan_container, 1);
        sViewsWithIds.put(R.id.gl_header_container, 2);
        sViewsWithIds.put(R.id.gl_header_container_two, 3);
        sViewsWithIds.put(R.id.rl_header_container, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_payments, 6);
        sViewsWithIds.put(R.id.iv_menu_subsc, 7);
        sViewsWithIds.put(R.id.ll_signin_container, 8);
        sViewsWithIds.put(R.id.vp_container, 9);
        sViewsWithIds.put(R.id.ll_counter, 10);
        sViewsWithIds.put(R.id.btn_continue, 11);
        sViewsWithIds.put(R.id.btn_apply_for_gift_subsc, 12);
        sViewsWithIds.put(R.id.rl_loader, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SubscriptionPlanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SubscriptionPlanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the sequence. For example, bindings[12]
        // (btn_apply_for_gift_subsc) comes before bindings[11] (btn_continue), and bindings[9],
        // the ViewPager, comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the full-invalidation bit, and leaves 0x1 for the view model clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending. Right after construction the value is 0x2, so this
        // returns true.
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
        // Only id 21 is handled, and its value is cast to SubscriptionPlanViewModel. A value of
        // another type throws ClassCastException. Unknown ids return false and change nothing.
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel ViewModel) {
        // Stores the reference only. No bit is set, so a new model alone triggers no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit at once. With no expressions bound, the views are left untouched.
        synchronized(this) {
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
