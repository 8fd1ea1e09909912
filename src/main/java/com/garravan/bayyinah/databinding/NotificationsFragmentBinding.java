/*
 * Exposes two RelativeLayouts, a RecyclerView and a TextView from the notifications_fragment
 * layout, along with a nullable NotificationsFragmentViewModel slot. It offers static factories
 * that either inflate the layout or wrap a view already built from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The final view fields are filled
 * once by the concrete subclass through the protected constructor, whose parameter order must
 * match the slots the subclass reads.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlNotificationsYet;

  @NonNull
  public final RecyclerView rvNotificationsList;

  @NonNull
  public final TextView tvNotificationsHeader;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, or null before any
   * model has been set.
   */
  @Bindable
  protected NotificationsFragmentViewModel mViewModel;

  /**
   * The subclass passes bindings[3] and bindings[4] for the two RelativeLayouts, bindings[2] for
   * the list and bindings[1] for the TextView, so swapping these parameters would wire the wrong
   * views.
   */
  protected NotificationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLoader, RelativeLayout rlNotificationsYet, RecyclerView rvNotificationsList,
      TextView tvNotificationsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLoader = rlLoader;
    this.rlNotificationsYet = rlNotificationsYet;
    this.rvNotificationsList = rvNotificationsList;
    this.tvNotificationsHeader = tvNotificationsHeader;
  }

  public abstract void setViewModel(@Nullable NotificationsFragmentViewModel viewModel);

  @Nullable
  public NotificationsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the new tree is not added to root; root then only supplies layout
   * parameters for the root view.
   */
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component object in place of the default one that the non-deprecated
   * overloads fetch from DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, R.layout.notifications_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the resulting root view
   * somewhere itself.
   */
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, R.layout.notifications_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from notifications_fragment rather than creating a new
   * one.
   */
  public static NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationsFragmentBinding)bind(component, view, R.layout.notifications_fragment);
  }
}
