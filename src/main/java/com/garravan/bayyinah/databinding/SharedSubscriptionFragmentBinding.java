/*
 * Declares the typed handles for shared_subscription_fragment and its shared-subscription
 * view-model slot, and provides inflate and bind entry points for that layout. The protected
 * constructor receives the seven views from the concrete subclass and keeps them as final fields.
 * The inflate overloads without a component argument delegate to the deprecated ones with
 * DataBindingUtil's default component, and those deprecated overloads call
 * ViewDataBinding.inflateInternal with R.layout.shared_subscription_fragment.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel;

/**
 * Binding for shared_subscription_fragment: the list of shared members, the add row (email
 * field with add and delete icons), the add icon and the loader.
 */
public abstract class SharedSubscriptionFragmentBinding extends ViewDataBinding {
  /**
   * The seven view fields are set once by the constructor and are annotated non-null. Each one is
   * the view the subclass found for the matching id in the layout.
   */
  @NonNull
  public final EditText etAddEmail;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddSharedSubscription;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlAddSharedSubscription;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvSharedSubscription;

  /**
   * Null until setViewModel is called on the subclass. It is exposed through getViewModel.
   */
  @Bindable
  protected SharedSubscriptionViewModel mViewModel;

  protected SharedSubscriptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAddEmail, ImageView ivAdd, ImageView ivAddSharedSubscription,
      ImageView ivDelete, RelativeLayout rlAddSharedSubscription, RelativeLayout rlLoader,
      RecyclerView rvSharedSubscription) {
    // _localFieldCount goes to ViewDataBinding unchanged. SharedSubscriptionFragmentBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddEmail = etAddEmail;
    this.ivAdd = ivAdd;
    this.ivAddSharedSubscription = ivAddSharedSubscription;
    this.ivDelete = ivDelete;
    this.rlAddSharedSubscription = rlAddSharedSubscription;
    this.rlLoader = rlLoader;
    this.rvSharedSubscription = rvSharedSubscription;
  }

  /**
   * Implemented by the subclass. In SharedSubscriptionFragmentBindingImpl it only stores the
   * reference.
   */
  public abstract void setViewModel(@Nullable SharedSubscriptionViewModel viewModel);

  @Nullable
  public SharedSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SharedSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here or at the parentless variant below, using the
    // same layout id.
    return ViewDataBinding.<SharedSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.shared_subscription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SharedSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharedSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.shared_subscription_fragment, null, false, component);
  }

  public static SharedSubscriptionFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from shared_subscription_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharedSubscriptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to SharedSubscriptionFragmentBinding depends on the layout id matching this
    // binding.
    return (SharedSubscriptionFragmentBinding)bind(component, view, R.layout.shared_subscription_fragment);
  }
}
