/*
 * Holds the three views of the my_payment_activity layout and a slot for a MyPaymentViewModel, and
 * gives callers static ways to get such a binding. Each factory either inflates a new view tree or
 * wraps an existing one, and all of them end in ViewDataBinding's inflateInternal or bind with
 * this layout id. The concrete subclass fills the final view fields through the protected
 * constructor, so callers only use the factories and the public fields.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardInputWidget;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.stripe.MyPaymentViewModel;

public abstract class MyPaymentActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final RelativeLayout rlLoader;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected MyPaymentViewModel mViewModel;

  /**
   * Takes the views in the order the subclass casts them from its bindings array: the button, then
   * the card widget, then the loader layout.
   */
  protected MyPaymentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, CardInputWidget cardInputWidget, RelativeLayout rlLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cardInputWidget = cardInputWidget;
    this.rlLoader = rlLoader;
  }

  public abstract void setViewModel(@Nullable MyPaymentViewModel viewModel);

  @Nullable
  public MyPaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static MyPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPaymentActivityBinding>inflateInternal(inflater, R.layout.my_payment_activity, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout is inflated detached and its root layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static MyPaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPaymentActivityBinding>inflateInternal(inflater, R.layout.my_payment_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from my_payment_activity instead of inflating a new
   * one.
   */
  public static MyPaymentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPaymentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPaymentActivityBinding)bind(component, view, R.layout.my_payment_activity);
  }
}
