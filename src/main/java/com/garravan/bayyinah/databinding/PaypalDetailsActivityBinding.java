/*
 * Gives typed access to the paypal_details_activity layout: a header with a back arrow and title,
 * twelve CustomTextInputBinding sub-bindings inside a container, submit and cancel buttons, and a
 * loader. It also holds the PaypalViewModel it is bound to, which is the same type that
 * PaypalActivityBinding uses. The static factories either inflate that layout or bind to an
 * existing view. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones, which call inflateInternal or bind. Subclasses hand every
 * view and sub-binding to the constructor and implement setViewModel.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel;

public abstract class PaypalDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmitPayment;

  @NonNull
  public final ConstraintLayout clPaypalDetailsHolder;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field and the eleven that follow it are binding objects, not views. Their inner widgets
   * are reached through each sub-binding's own fields, and the view itself through getRoot().
   */
  @NonNull
  public final CustomTextInputBinding layoutAmount;

  @NonNull
  public final CustomTextInputBinding layoutCity;

  @NonNull
  public final CustomTextInputBinding layoutCountry;

  @NonNull
  public final CustomTextInputBinding layoutCountryCode;

  @NonNull
  public final CustomTextInputBinding layoutEmail;

  @NonNull
  public final CustomTextInputBinding layoutFirstName;

  @NonNull
  public final CustomTextInputBinding layoutLastName;

  @NonNull
  public final CustomTextInputBinding layoutPayerStatus;

  @NonNull
  public final CustomTextInputBinding layoutShipTo;

  @NonNull
  public final CustomTextInputBinding layoutState;

  @NonNull
  public final CustomTextInputBinding layoutStreet;

  @NonNull
  public final CustomTextInputBinding layoutZipCode;

  @NonNull
  public final LinearLayout llPaypalDetailsContainer;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvPayWithPaypal;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; it stays null until set.
   */
  @Bindable
  protected PaypalViewModel mViewModel;

  /**
   * Stores each view and sub-binding in a final field. Many parameters share a type (twelve
   * CustomTextInputBinding, two Button, two RelativeLayout), so callers must keep this exact
   * order, because a swap would still compile.
   */
  protected PaypalDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmitPayment,
      ConstraintLayout clPaypalDetailsHolder, ImageView ivBack, CustomTextInputBinding layoutAmount,
      CustomTextInputBinding layoutCity, CustomTextInputBinding layoutCountry,
      CustomTextInputBinding layoutCountryCode, CustomTextInputBinding layoutEmail,
      CustomTextInputBinding layoutFirstName, CustomTextInputBinding layoutLastName,
      CustomTextInputBinding layoutPayerStatus, CustomTextInputBinding layoutShipTo,
      CustomTextInputBinding layoutState, CustomTextInputBinding layoutStreet,
      CustomTextInputBinding layoutZipCode, LinearLayout llPaypalDetailsContainer,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader, TextView tvPayWithPaypal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmitPayment = btnSubmitPayment;
    this.clPaypalDetailsHolder = clPaypalDetailsHolder;
    this.ivBack = ivBack;
    this.layoutAmount = layoutAmount;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.layoutCountryCode = layoutCountryCode;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutPayerStatus = layoutPayerStatus;
    this.layoutShipTo = layoutShipTo;
    this.layoutState = layoutState;
    this.layoutStreet = layoutStreet;
    this.layoutZipCode = layoutZipCode;
    this.llPaypalDetailsContainer = llPaypalDetailsContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvPayWithPaypal = tvPayWithPaypal;
  }

  /**
   * Implementations decide whether setting the view model schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PaypalViewModel viewModel);

  @Nullable
  public PaypalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaypalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaypalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the returned view.
    return (PaypalDetailsActivityBinding)ViewDataBinding.<PaypalDetailsActivityBinding>inflateInternal(inflater, R.layout.paypal_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PaypalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaypalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (PaypalDetailsActivityBinding)ViewDataBinding.<PaypalDetailsActivityBinding>inflateInternal(inflater, R.layout.paypal_details_activity, null, false, component);
  }

  public static PaypalDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaypalDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from paypal_details_activity, because that layout id selects which
    // binding the base class builds for it.
    return (PaypalDetailsActivityBinding)bind(component, view, R.layout.paypal_details_activity);
  }
}
