/*
 * Exposes the views of the pay_credit_card_activity layout: two buttons, a back image, a header
 * and a loader layout, a container, a title TextView, and four nested CustomTextInputBinding
 * objects for the card holder name, card number, CVV and expiry fields. It also holds a nullable
 * PayCreditCardViewModel slot. Static factories inflate the layout or wrap an existing view,
 * always through ViewDataBinding's inflateInternal or bind with this layout id. The concrete
 * subclass supplies every field through the protected constructor, including the nested bindings
 * it builds for the included layouts.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subscription_plan.pay_with_cc.PayCreditCardViewModel;

public abstract class PayCreditCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelPayment;

  @NonNull
  public final Button btnSubmitPayment;

  @NonNull
  public final ImageView ivBack;

  /**
   * A binding of its own rather than a plain view, so code reaches the inner field through this
   * object's members and its rebinds are driven by the outer binding.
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
  public final TextView tvPayments;

  /**
   * Only the subclass's setViewModel writes this; getViewModel returns null until a model is set.
   */
  @Bindable
  protected PayCreditCardViewModel mViewModel;

  /**
   * Eleven views follow the three base arguments, and their order must match the bindings slots
   * the subclass casts. For example, lCardHolderName receives bindings[4] while lCardNumber
   * receives bindings[3].
   */
  protected PayCreditCardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelPayment, Button btnSubmitPayment, ImageView ivBack,
      CustomTextInputBinding lCardHolderName, CustomTextInputBinding lCardNumber,
      CustomTextInputBinding lCvv, CustomTextInputBinding lExp, LinearLayout llSigninContainer,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader, TextView tvPayments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPayment = btnCancelPayment;
    this.btnSubmitPayment = btnSubmitPayment;
    this.ivBack = ivBack;
    this.lCardHolderName = lCardHolderName;
    this.lCardNumber = lCardNumber;
    this.lCvv = lCvv;
    this.lExp = lExp;
    this.llSigninContainer = llSigninContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvPayments = tvPayments;
  }

  public abstract void setViewModel(@Nullable PayCreditCardViewModel viewModel);

  @Nullable
  public PayCreditCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the tree
   * later.
   */
  @NonNull
  public static PayCreditCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component object in place of DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static PayCreditCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayCreditCardActivityBinding>inflateInternal(inflater, R.layout.pay_credit_card_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is not attached
   * anywhere yet.
   */
  @NonNull
  public static PayCreditCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayCreditCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayCreditCardActivityBinding>inflateInternal(inflater, R.layout.pay_credit_card_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from pay_credit_card_activity instead of inflating a new tree.
   */
  public static PayCreditCardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayCreditCardActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayCreditCardActivityBinding)bind(component, view, R.layout.pay_credit_card_activity);
  }
}
