/*
 * Gives typed access to the paypal_activity layout, which holds a progress bar and a WebView,
 * together with the PaypalViewModel it is bound to. The static factories either inflate that
 * layout or bind to an existing view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Subclasses pass the
 * two views through the constructor and implement setViewModel.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel;

public abstract class PaypalActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoaderWeb;

  @NonNull
  public final WebView wvPaypal;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until set.
   */
  @Bindable
  protected PaypalViewModel mViewModel;

  protected PaypalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoaderWeb, WebView wvPaypal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoaderWeb = pbLoaderWeb;
    this.wvPaypal = wvPaypal;
  }

  public abstract void setViewModel(@Nullable PaypalViewModel viewModel);

  @Nullable
  public PaypalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaypalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaypalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return (PaypalActivityBinding)ViewDataBinding.<PaypalActivityBinding>inflateInternal(inflater, R.layout.paypal_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PaypalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaypalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (PaypalActivityBinding)ViewDataBinding.<PaypalActivityBinding>inflateInternal(inflater, R.layout.paypal_activity, null, false, component);
  }

  public static PaypalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaypalActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from paypal_activity, because that layout id selects the
    // binding built for it.
    return (PaypalActivityBinding)bind(component, view, R.layout.paypal_activity);
  }
}
