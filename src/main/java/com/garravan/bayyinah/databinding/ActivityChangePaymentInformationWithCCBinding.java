/*
 * Declares the typed binding for the change-payment-information-with-card layout. Public final
 * fields hold the views and four included text-input bindings, and a nullable view model field
 * backs getViewModel. setViewModel is abstract, so storing the model and any rebinding are left to
 * a subclass. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_change_payment_information_with_c_c, and the short forms supply
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel;

public abstract class ActivityChangePaymentInformationWithCCBinding extends ViewDataBinding {
  /**
  * UI
  */
  @NonNull
  public final Button btnSubmitPayment;

  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the binding of an included custom_text_input layout, not a plain view; the card
   * number, CVV and expiry fields follow the same pattern.
   */
  @NonNull
  public final CustomTextInputBinding lCardHolderName;

  @NonNull
  public final CustomTextInputBinding lCardNumber;

  @NonNull
  public final CustomTextInputBinding lCvv;

  @NonNull
  public final CustomTextInputBinding lExp;

  @NonNull
  public final LinearLayout llSigninContainer;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvApplyForGift;

  /**
   * getViewModel returns this as is, so it stays null until a subclass stores a model.
   */
  @Bindable
  protected ChangePaymentInformationWithCCViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * The other arguments are assigned to the fields in order, so callers must pass them in exactly
   * this sequence.
   */
  protected ActivityChangePaymentInformationWithCCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmitPayment, Guideline glHeaderContainer, ImageView ivBack,
      CustomTextInputBinding lCardHolderName, CustomTextInputBinding lCardNumber,
      CustomTextInputBinding lCvv, CustomTextInputBinding lExp, LinearLayout llSigninContainer,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader, TextView tvApplyForGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitPayment = btnSubmitPayment;
    this.glHeaderContainer = glHeaderContainer;
    this.ivBack = ivBack;
    this.lCardHolderName = lCardHolderName;
    this.lCardNumber = lCardNumber;
    this.lCvv = lCvv;
    this.lExp = lExp;
    this.llSigninContainer = llSigninContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvApplyForGift = tvApplyForGift;
  }

  public abstract void setViewModel(
      @Nullable ChangePaymentInformationWithCCViewModel viewModel);

  @Nullable
  public ChangePaymentInformationWithCCViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityChangePaymentInformationWithCCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePaymentInformationWithCCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePaymentInformationWithCCBinding>inflateInternal(inflater, R.layout.activity_change_payment_information_with_c_c, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing null and false to the longer overload.
   */
  @NonNull
  public static ActivityChangePaymentInformationWithCCBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePaymentInformationWithCCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePaymentInformationWithCCBinding>inflateInternal(inflater, R.layout.activity_change_payment_information_with_c_c, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. It passes this layout's id to ViewDataBinding.bind and
   * casts the result to this type.
   */
  public static ActivityChangePaymentInformationWithCCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePaymentInformationWithCCBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangePaymentInformationWithCCBinding)bind(component, view, R.layout.activity_change_payment_information_with_c_c);
  }
}
