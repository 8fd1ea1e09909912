/*
 * Holds typed references to the views of the history_activity layout and its HistoryViewModel.
 * Those views include the list, the loader and the empty-state containers. It also offers static
 * factories to inflate that layout or wrap an existing view. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the history_activity layout id.
 * Their result is the concrete subclass, which fills the final fields and implements setViewModel.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.history.HistoryViewModel;

@SuppressWarnings("unused")
public abstract class HistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlNoWatchHistoryYet;

  /**
   * The list view; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistory;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * Stores each view as given; this layout has no nested bindings, and the subclass passes 0 local
   * fields.
   */
  protected HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFilter, ProgressBar pbLoader,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader, RelativeLayout rlNoWatchHistoryYet,
      RecyclerView rvHistory, TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.pbLoader = pbLoader;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rlNoWatchHistoryYet = rlNoWatchHistoryYet;
    this.rvHistory = rvHistory;
    this.tvHistory = tvHistory;
  }

  /**
   * Implemented by the subclass, which only writes mViewModel.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(), which is null
   * when no default was set.
   */
  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; passes the layout id and the component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is not attached.
   */
  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, null, false, component);
  }

  /**
   * Expects the root of an inflated history_activity view.
   */
  @NonNull
  public static HistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (HistoryActivityBinding)bind(component, view, R.layout.history_activity);
  }
}
