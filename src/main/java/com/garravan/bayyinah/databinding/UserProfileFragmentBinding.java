/*
 * Holds typed references to the views of the user_profile_fragment layout, plus the bound
 * UserProfileFragmentViewModel, and offers static factories that build such an object. The
 * factories either inflate that layout or wrap a view already inflated from it. The inflate and
 * bind overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins, which call into ViewDataBinding with R.layout.user_profile_fragment. The class
 * is abstract and its constructor protected, so a concrete subclass resolves the views and
 * supplies them; callers then read the public final fields and may store a view model through
 * setViewModel.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel;

/**
 * The public final fields are set once in the constructor and never reassigned; each is marked
 * non-null, so code using them assumes the layout always contains these views.
 */
public abstract class UserProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelStripe;

  @NonNull
  public final Button btnCancelSubscription;

  @NonNull
  public final Button btnChangePaymentInformation;

  @NonNull
  public final Button btnChangeSubscription;

  @NonNull
  public final Button btnCustomized;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnManagePlaySubscription;

  /**
   * The l-prefixed fields are typed as plain View, so callers must cast them before using anything
   * beyond View methods.
   */
  @NonNull
  public final View lAddress;

  @NonNull
  public final View lBirthday;

  @NonNull
  public final View lCountry;

  @NonNull
  public final View lEmail;

  @NonNull
  public final View lFirstName;

  @NonNull
  public final View lLastName;

  @NonNull
  public final View lPlan;

  @NonNull
  public final View lPostcode;

  @NonNull
  public final View lState;

  @NonNull
  public final LinearLayout llUserProfileFragment;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvQueueStatusMsg;

  /**
   * This class never writes this field; the concrete setViewModel does, and getViewModel returns
   * it, null until set.
   */
  @Bindable
  protected UserProfileFragmentViewModel mViewModel;

  /**
   * The view arguments arrive in field order and are copied straight into the fields;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelStripe, Button btnCancelSubscription, Button btnChangePaymentInformation,
      Button btnChangeSubscription, Button btnCustomized, Button btnDeleteAccount,
      Button btnManagePlaySubscription, View lAddress, View lBirthday, View lCountry, View lEmail,
      View lFirstName, View lLastName, View lPlan, View lPostcode, View lState,
      LinearLayout llUserProfileFragment, RelativeLayout rlLoader, TextView tvQueueStatusMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelStripe = btnCancelStripe;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnChangePaymentInformation = btnChangePaymentInformation;
    this.btnChangeSubscription = btnChangeSubscription;
    this.btnCustomized = btnCustomized;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnManagePlaySubscription = btnManagePlaySubscription;
    this.lAddress = lAddress;
    this.lBirthday = lBirthday;
    this.lCountry = lCountry;
    this.lEmail = lEmail;
    this.lFirstName = lFirstName;
    this.lLastName = lLastName;
    this.lPlan = lPlan;
    this.lPostcode = lPostcode;
    this.lState = lState;
    this.llUserProfileFragment = llUserProfileFragment;
    this.rlLoader = rlLoader;
    this.tvQueueStatusMsg = tvQueueStatusMsg;
  }

  /**
   * Implemented by the subclass; passing null clears the stored view model.
   */
  public abstract void setViewModel(@Nullable UserProfileFragmentViewModel viewModel);

  @Nullable
  public UserProfileFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default binding component, so
    // both paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or the variant with DataBindingComponent
   * as first argument.
   */
  @NonNull
  @Deprecated
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the root only supplies layout parameters; with true the new
    // hierarchy is added to it, as with LayoutInflater.
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form but with no container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #inflate(LayoutInflater)} or the variant with DataBindingComponent as first argument.
   */
  @NonNull
  @Deprecated
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false: the returned hierarchy has no parent and no container layout
    // parameters, so the caller must attach it.
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, null, false, bindingComponent);
  }

  public static UserProfileFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from user_profile_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   *
   * Use {@link #bind(View)} or the variant with DataBindingComponent as first argument.
   */
  @Deprecated
  public static UserProfileFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library build the matching binding for the view; the cast assumes the
    // view came from user_profile_fragment.
    return (UserProfileFragmentBinding)bind(bindingComponent, view, R.layout.user_profile_fragment);
  }
}
