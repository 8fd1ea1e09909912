/*
 * Declares the typed view handles and the view-model slot for shared_subsc_response_activity, and
 * offers static ways to obtain a binding for it. Each inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.shared_subsc_response_activity. The overloads without a
 * component argument first fetch DataBindingUtil's default component. A subclass supplies the four
 * views through the protected constructor and implements setViewModel.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel;

/**
 * Binding for shared_subsc_response_activity: the logout icon, the accept and deny buttons
 * and the loader.
 */
public abstract class SharedSubscResponseActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout rlLoader;

  /**
   * Written by the subclass's setViewModel, and null until that has been called. getViewModel
   * returns it as is.
   */
  @Bindable
  protected SharedSubsResponseViewModel mViewModel;

  protected SharedSubscResponseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnDeny, ImageView ivLogout,
      RelativeLayout rlLoader) {
    // The local observable field count is passed up unchanged. The views are final, so they are
    // fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.ivLogout = ivLogout;
    this.rlLoader = rlLoader;
  }

  /**
   * The subclass decides what storing a model does. In SharedSubscResponseActivityBindingImpl it
   * only assigns the field.
   */
  public abstract void setViewModel(@Nullable SharedSubsResponseViewModel viewModel);

  @Nullable
  public SharedSubsResponseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SharedSubscResponseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedSubscResponseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharedSubscResponseActivityBinding>inflateInternal(inflater, R.layout.shared_subsc_response_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SharedSubscResponseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedSubscResponseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharedSubscResponseActivityBinding>inflateInternal(inflater, R.layout.shared_subsc_response_activity, null, false, component);
  }

  public static SharedSubscResponseActivityBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharedSubscResponseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a
    // SharedSubscResponseActivityBinding.
    return (SharedSubscResponseActivityBinding)bind(component, view, R.layout.shared_subsc_response_activity);
  }
}
