/*
 * Binds the second sign-up screen's layout. It maps the inflated view tree into a 26-slot array,
 * hands the named views and nine included sub-bindings to the parent class, and relays state
 * between this binding and those sub-bindings. Each included binding is a local field numbered 0
 * to 8. A whole-object change reported for one of them sets that field's own bit in mDirtyFlags,
 * and executeBindings clears the flags and then runs each child's pending bindings in turn.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to the
 * same nine children, so an include added to the layout has to be added to all four.
 */
package com.garravan.bayyinah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * The abstract parent holds the public view fields and mViewModel; this class fills those fields
 * from the mapped slots and drives rebinding of itself and its children.
 */
public class SignUpNextPageActivityBindingImpl extends SignUpNextPageActivityBinding  {

    /**
     * Says which slots in the bindings array hold included layouts. Each setIncludes call gives
     * the slot of the containing view, then the include tags, their target slots and their layout
     * resources, all in matching order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the total slot count, the same size passed to mapBindings, covering slots 0
        // through 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The view in slot 1 contains three includes, placed in slots 6, 7 and 14. The three
        // arrays are read position by position, so their lengths and order must agree.
        sIncludes.setIncludes(1, 
            new String[] {"custom_text_input", "custom_text_input", "custom_text_input_with_icon"},
            new int[] {6, 7, 14},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input, com.garravan.bayyinah.R.layout.custom_text_input, com.garravan.bayyinah.R.layout.custom_text_input_with_icon});
        sIncludes.setIncludes(2, 
            new String[] {"custom_text_input"},
            new int[] {8},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input});
        // Slot 3 holds two text-input includes (slots 9 and 10), and slot 4 below holds the two
        // spinners (slots 11 and 12). These are the slots the constructor casts to the included
        // binding types.
        sIncludes.setIncludes(3, 
            new String[] {"custom_text_input", "custom_text_input"},
            new int[] {9, 10},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input, com.garravan.bayyinah.R.layout.custom_text_input});
        sIncludes.setIncludes(4, 
            new String[] {"custom_spinner", "custom_spinner_state"},
            new int[] {11, 12},
            new int[] {com.garravan.bayyinah.R.layout.custom_spinner, com.garravan.bayyinah.R.layout.custom_spinner_state});
        sIncludes.setIncludes(5, 
            new String[] {"custom_text_input"},
            new int[] {13},
            new int[] {com.garravan.bayyinah.R.layout.custom_text_input});
        // Views that have an id but are not includes are found by id. Their slots, 15 to 25,
        // follow the include slots, and each must match the index the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garravan.bayyinah.R.id.cl_signup_holder, 15);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_header_container, 16);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_back, 17);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_signup, 18);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_logout, 19);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_fill_in_missing_infos, 20);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.ll_terms_conditions_holder, 21);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.iv_checkbox_terms_conditions, 22);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.tv_terms_and_conditions, 23);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.btn_sign_up, 24);
        sViewsWithIds.put(com.garravan.bayyinah.R.id.rl_loader, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 3 and 4 are the containers of includes; they are held here because the parent
     * constructor takes no argument for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks the root view tree once and fills an array of 26 views or included
     * bindings, which the private constructor then unpacks.
     */
    public SignUpNextPageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SignUpNextPageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, one per included binding, matching cases 0 to
        // 8 in onFieldChange. The arguments follow the parent constructor's parameter order, not
        // slot order; for example, the first argument comes from slot 24 and the second from slot
        // 15.
        super(bindingComponent, root, 9
            , (Button) bindings[24]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (ImageView) bindings[19]
            , (CustomTextInputBinding) bindings[9]
            , (CustomTextInputWithIconBinding) bindings[14]
            , (CustomSpinnerBinding) bindings[11]
            , (CustomTextInputBinding) bindings[8]
            , (CustomTextInputBinding) bindings[6]
            , (CustomTextInputBinding) bindings[7]
            , (CustomTextInputBinding) bindings[10]
            , (CustomTextInputBinding) bindings[13]
            , (CustomSpinnerStateBinding) bindings[12]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            );
        // Registers this binding as the container of each included binding, so rebind requests
        // from a child are passed up to this one.
        setContainedBinding(this.lAddress);
        setContainedBinding(this.lBirthday);
        setContainedBinding(this.lCountrySpinner);
        setContainedBinding(this.lEmail);
        setContainedBinding(this.lFirstName);
        setContainedBinding(this.lLastName);
        setContainedBinding(this.lPostcode);
        setContainedBinding(this.lSocialEmail);
        setContainedBinding(this.lStateSpinner);
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.llEmail.setTag(null);
        this.llSigninContainer.setTag(null);
        this.llSocialEmailHolder.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view;
        // invalidateAll then marks everything dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true if this binding has a dirty bit set or any of the nine children reports pending
     * work, stopping at the first true. The read of its own flags is locked because the change
     * handlers write them under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lFirstName.hasPendingBindings()) {
            return true;
        }
        if (lLastName.hasPendingBindings()) {
            return true;
        }
        if (lEmail.hasPendingBindings()) {
            return true;
        }
        if (lAddress.hasPendingBindings()) {
            return true;
        }
        if (lPostcode.hasPendingBindings()) {
            return true;
        }
        if (lCountrySpinner.hasPendingBindings()) {
            return true;
        }
        if (lStateSpinner.hasPendingBindings()) {
            return true;
        }
        if (lSocialEmail.hasPendingBindings()) {
            return true;
        }
        if (lBirthday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 1024 (0x400) is one bit above the nine per-child flags, so it marks the whole binding dirty
     * without naming a child. Each child is invalidated too, and one rebind is requested at the
     * end.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        lFirstName.invalidateAll();
        lLastName.invalidateAll();
        lEmail.invalidateAll();
        lAddress.invalidateAll();
        lPostcode.invalidateAll();
        lCountrySpinner.invalidateAll();
        lStateSpinner.invalidateAll();
        lSocialEmail.invalidateAll();
        lBirthday.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 21 is accepted, and its value is cast to the sign-up view model, so another
     * type passed under that id throws ClassCastException. Any other id returns false to tell the
     * caller this layout does not take that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (21 == variableId) {
                setViewModel((com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The parent is updated first, then each child, so the included layouts observe with the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lFirstName.setLifecycleOwner(lifecycleOwner);
        lLastName.setLifecycleOwner(lifecycleOwner);
        lEmail.setLifecycleOwner(lifecycleOwner);
        lAddress.setLifecycleOwner(lifecycleOwner);
        lPostcode.setLifecycleOwner(lifecycleOwner);
        lCountrySpinner.setLifecycleOwner(lifecycleOwner);
        lStateSpinner.setLifecycleOwner(lifecycleOwner);
        lSocialEmail.setLifecycleOwner(lifecycleOwner);
        lBirthday.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field id 0 means the whole included binding changed. That case sets flag 4 (0x10) and
     * returns true so a rebind follows; any other field id is ignored and returns false.
     */
    private boolean onChangeLFirstName(CustomTextInputBinding LFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLLastName(CustomTextInputBinding LLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLEmail(CustomTextInputBinding LEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLAddress(CustomTextInputBinding LAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLPostcode(CustomTextInputBinding LPostcode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the text-input handlers, using bit 7 (0x80) for the country spinner include.
     */
    private boolean onChangeLCountrySpinner(CustomSpinnerBinding LCountrySpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLStateSpinner(CustomSpinnerStateBinding LStateSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLSocialEmail(CustomTextInputBinding LSocialEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The birthday include uses the highest per-child bit, 0x100, still below the 0x400 bit used
     * by invalidateAll.
     */
    private boolean onChangeLBirthday(CustomTextInputWithIconBinding LBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by local field id, which follows the flag mapping below. For example, id 4 casts
     * the object to a text-input binding and calls onChangeLFirstName, which sets 0x10 when
     * fieldId is 0. Ids outside 0 to 8 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLAddress((CustomTextInputBinding) object, fieldId);
            case 1 :
                return onChangeLEmail((CustomTextInputBinding) object, fieldId);
            case 2 :
                return onChangeLLastName((CustomTextInputBinding) object, fieldId);
            case 3 :
                return onChangeLPostcode((CustomTextInputBinding) object, fieldId);
            case 4 :
                return onChangeLFirstName((CustomTextInputBinding) object, fieldId);
            case 5 :
                return onChangeLStateSpinner((CustomSpinnerStateBinding) object, fieldId);
            case 6 :
                return onChangeLSocialEmail((CustomTextInputBinding) object, fieldId);
            case 7 :
                return onChangeLCountrySpinner((CustomSpinnerBinding) object, fieldId);
            case 8 :
                return onChangeLBirthday((CustomTextInputWithIconBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the children run, so a change reported during
     * this pass sets a fresh bit and is not lost. The children then run in a fixed order, and
     * mViewModel is not read here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lFirstName);
        executeBindingsOn(lLastName);
        executeBindingsOn(lEmail);
        executeBindingsOn(lAddress);
        executeBindingsOn(lPostcode);
        executeBindingsOn(lCountrySpinner);
        executeBindingsOn(lStateSpinner);
        executeBindingsOn(lSocialEmail);
        executeBindingsOn(lBirthday);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lAddress
        flag 1 (0x2L): lEmail
        flag 2 (0x4L): lLastName
        flag 3 (0x8L): lPostcode
        flag 4 (0x10L): lFirstName
        flag 5 (0x20L): lStateSpinner
        flag 6 (0x40L): lSocialEmail
        flag 7 (0x80L): lCountrySpinner
        flag 8 (0x100L): lBirthday
    flag mapping end*/
}
