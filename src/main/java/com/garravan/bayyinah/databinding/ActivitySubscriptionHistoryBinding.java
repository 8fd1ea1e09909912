/*
 * Abstract base binding for the subscription history layout that keeps three views found at
 * inflation as public final fields for the screen to use directly. The generated subclass finds
 * those views and passes them to the constructor. The static inflate and bind overloads all end in
 * ViewDataBinding calls keyed by the activity_subscription_history resource id, using
 * DataBindingUtil's default component when none is given. No bindable variable is declared, so the
 * binding itself puts no data into these views.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garravan.bayyinah.R;

/**
 * Binding for activity_subscription_history: back arrow, pull-to-refresh container and the
 * history list.
 */
public abstract class ActivitySubscriptionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvSubscriptionHistory;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Argument order is ivBack, rcvSubscriptionHistory, swipeContainer; a subclass must pass the
   * views in this order.
   */
  protected ActivitySubscriptionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rcvSubscriptionHistory,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcvSubscriptionHistory = rcvSubscriptionHistory;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionHistoryBinding>inflateInternal(inflater, R.layout.activity_subscription_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivitySubscriptionHistoryBinding>inflateInternal(inflater, R.layout.activity_subscription_history, null, false, component);
  }

  public static ActivitySubscriptionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the base bind returns for this layout id.
    return (ActivitySubscriptionHistoryBinding)bind(component, view, R.layout.activity_subscription_history);
  }
}
