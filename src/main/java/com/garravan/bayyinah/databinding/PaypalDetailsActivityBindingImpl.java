/*
 * Binds the PayPal details layout. Its root is a scroll view holding a linear container and three
 * inner linear layouts, which together carry twelve included custom_text_input child bindings,
 * plus fixed views such as the header, image and buttons. The static tables tell mapBindings which
 * array slot each include and each id'd view fills, and the private constructor passes those slots
 * to the superclass and links the children. State is one bit mask, mDirtyFlags, guarded by
 * synchronizing on this. Child change callbacks set its bits, invalidateAll sets a full-rebind
 * bit, and executeBindings clears the mask and forwards to every child.
 */
package com.garravan.bayyinah.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garravan.bayyinah.BR;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel;

public class PaypalDetailsActivityBindingImpl extends PaypalDetailsActivityBinding {

    /**
     * Sized to 24 slots, matching the count passed to mapBindings. Each setIncludes call names a
     * parent slot and the slots its included layouts fill. Parent 1 gets slots 5–8 and 13–14, and
     * parents 2, 3 and 4 get two each (9–10, 11–12, 15–16). That makes twelve includes, all of
     * custom_text_input.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by resource id to slots 17–23. With slot 0 (the root), slots 1–4 (the
     * containers) and the include slots 5–16, this fills all 24 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input", "custom_text_input", "custom_text_input", "custom_text_input", "custom_text_input", "custom_text_input"},
            new int[] {5, 6, 7, 8, 13, 14},
            new int[] {R.layout.custom_text_input, R.layout.custom_text_input, R.layout.custom_text_input, R.layout.custom_text_input, R.layout.custom_text_input, R.layout.custom_text_input});
        sIncludes.setIncludes(2, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {9, 10},
            new int[] {R.layout.custom_text_input, R.layout.custom_text_input});
        sIncludes.setIncludes(3, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {11, 12},
            new int[] {R.layout.custom_text_input, R.layout.custom_text_input});
        sIncludes.setIncludes(4, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {15, 16},
            new int[] {R.layout.custom_text_input, R.layout.custom_text_input});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_paypal_details_holder, 17);
        sViewsWithIds.put(R.id.rl_header_container, 18);
        sViewsWithIds.put(R.id.image_view, 19);
        sViewsWithIds.put(R.id.tv_pay_with_paypal, 20);
        sViewsWithIds.put(R.id.btn_submit_payment, 21);
        sViewsWithIds.put(R.id.btn_cancel, 22);
        sViewsWithIds.put(R.id.view_break_txt_line, 23);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * Inner containers from slots 2–4 that hold the paired inputs; they are kept only so their
     * tags can be cleared in the constructor.
     */
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;

    /**
     * Used with an already inflated root. mapBindings walks the view tree once and fills a 24-slot
     * array from the view tags and the two static tables, and the private constructor unpacks that
     * array.
     */
    public PaypalDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PaypalDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of locally observed fields, one per included input binding. It
        // matches cases 0–11 of onFieldChange and the twelve low bits of mDirtyFlags. The
        // arguments must follow the superclass constructor's parameter order, and each slot cast
        // must match the view type the layout puts in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[16]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[11]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[10]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[15]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[5]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[7]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[8]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[6]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[14]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[9]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[13]
            , (com.garravan.bayyinah.databinding.CustomTextInputBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            );
        // Links each included binding to this one so that rebind requests from a child go through
        // this binding.
        setContainedBinding(this.layoutAmount);
        setContainedBinding(this.layoutCity);
        setContainedBinding(this.layoutCountry);
        setContainedBinding(this.layoutCountryCode);
        setContainedBinding(this.layoutEmail);
        setContainedBinding(this.layoutFirstName);
        setContainedBinding(this.layoutLastName);
        setContainedBinding(this.layoutPayerStatus);
        setContainedBinding(this.layoutShipTo);
        setContainedBinding(this.layoutState);
        setContainedBinding(this.layoutStreet);
        setContainedBinding(this.layoutZipCode);
        // Clears the tags that mapBindings read from these views. The root view's tag is handled
        // separately by setRootTag below, which records this binding on the root.
        this.llPaypalDetailsContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The mask field starts as all ones; this call narrows it to 0x2000 and schedules the
        // first pass, so every child's bindings run once before the screen is drawn.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 13 (0x2000), which lies above the twelve child bits in the flag
     * mapping, so it stands for a full rebind rather than a change in one input. Each child is
     * then invalidated as well, and requestRebind schedules a single pass for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        layoutEmail.invalidateAll();
        layoutPayerStatus.invalidateAll();
        layoutFirstName.invalidateAll();
        layoutLastName.invalidateAll();
        layoutState.invalidateAll();
        layoutCountry.invalidateAll();
        layoutCity.invalidateAll();
        layoutZipCode.invalidateAll();
        layoutStreet.invalidateAll();
        layoutShipTo.invalidateAll();
        layoutCountryCode.invalidateAll();
        layoutAmount.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own mask is nonzero or any child reports pending
     * work. The lock covers only the read of mDirtyFlags, so the child checks run outside it. With
     * a zero mask and all twelve children clean it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmail.hasPendingBindings()) {
            return true;
        }
        if (layoutPayerStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutFirstName.hasPendingBindings()) {
            return true;
        }
        if (layoutLastName.hasPendingBindings()) {
            return true;
        }
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        if (layoutCountry.hasPendingBindings()) {
            return true;
        }
        if (layoutCity.hasPendingBindings()) {
            return true;
        }
        if (layoutZipCode.hasPendingBindings()) {
            return true;
        }
        if (layoutStreet.hasPendingBindings()) {
            return true;
        }
        if (layoutShipTo.hasPendingBindings()) {
            return true;
        }
        if (layoutCountryCode.hasPendingBindings()) {
            return true;
        }
        if (layoutAmount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 21 and routes it to setViewModel. Any other id returns false,
     * telling the caller this layout has no such variable. A non-null value of the wrong type for
     * id 21 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference, and null is allowed. No dirty bit is set and executeBindings
     * never reads mViewModel, so assigning it does not start a rebind.
     */
    @Override
    public void setViewModel(@Nullable PaypalViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Applies the owner to this binding first, then to each of the twelve included inputs, so
     * every child uses the same owner as the parent; a null owner is passed down unchanged.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmail.setLifecycleOwner(lifecycleOwner);
        layoutPayerStatus.setLifecycleOwner(lifecycleOwner);
        layoutFirstName.setLifecycleOwner(lifecycleOwner);
        layoutLastName.setLifecycleOwner(lifecycleOwner);
        layoutState.setLifecycleOwner(lifecycleOwner);
        layoutCountry.setLifecycleOwner(lifecycleOwner);
        layoutCity.setLifecycleOwner(lifecycleOwner);
        layoutZipCode.setLifecycleOwner(lifecycleOwner);
        layoutStreet.setLifecycleOwner(lifecycleOwner);
        layoutShipTo.setLifecycleOwner(lifecycleOwner);
        layoutCountryCode.setLifecycleOwner(lifecycleOwner);
        layoutAmount.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0–11 identifies which child reported a change. The case order follows the flag
     * mapping at the end of the class, not the order used in invalidateAll or executeBindings. Any
     * other id returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutZipCode((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 1 :
                return onChangeLayoutStreet((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 2 :
                return onChangeLayoutShipTo((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCountry((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 4 :
                return onChangeLayoutFirstName((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 5 :
                return onChangeLayoutCity((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 6 :
                return onChangeLayoutState((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 7 :
                return onChangeLayoutAmount((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 8 :
                return onChangeLayoutCountryCode((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 9 :
                return onChangeLayoutLastName((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 10 :
                return onChangeLayoutEmail((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
            case 11 :
                return onChangeLayoutPayerStatus((com.garravan.bayyinah.databinding.CustomTextInputBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) on the child sets its bit, here bit 0 (0x1) for the zip
     * code input; any specific property id returns false. The eleven handlers below follow the
     * same pattern with bits 1 through 11, for example street 0x2 and payer status 0x800.
     */
    private boolean onChangeLayoutZipCode(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutZipCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutStreet(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutStreet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutShipTo(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutShipTo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutCountry(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutCountry, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFirstName(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutFirstName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutCity(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutCity, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutState(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutAmount(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutAmount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutCountryCode(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutCountryCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutLastName(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutLastName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutEmail(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutEmail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutPayerStatus(com.garravan.bayyinah.databinding.CustomTextInputBinding LayoutPayerStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the whole mask first, under the lock, so a change that arrives while the children are
     * executing sets a fresh bit and is seen on the next pass. This binding evaluates no
     * expressions of its own, so its only work is running each child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmail);
        executeBindingsOn(layoutPayerStatus);
        executeBindingsOn(layoutFirstName);
        executeBindingsOn(layoutLastName);
        executeBindingsOn(layoutState);
        executeBindingsOn(layoutCountry);
        executeBindingsOn(layoutCity);
        executeBindingsOn(layoutZipCode);
        executeBindingsOn(layoutStreet);
        executeBindingsOn(layoutShipTo);
        executeBindingsOn(layoutCountryCode);
        executeBindingsOn(layoutAmount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutZipCode
        flag 1 (0x2L): layoutStreet
        flag 2 (0x4L): layoutShipTo
        flag 3 (0x8L): layoutCountry
        flag 4 (0x10L): layoutFirstName
        flag 5 (0x20L): layoutCity
        flag 6 (0x40L): layoutState
        flag 7 (0x80L): layoutAmount
        flag 8 (0x100L): layoutCountryCode
        flag 9 (0x200L): layoutLastName
        flag 10 (0x400L): layoutEmail
        flag 11 (0x800L): layoutPayerStatus
    flag mapping end*/
}
