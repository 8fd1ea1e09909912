/*
 * Declares the binding for the sponsorship history layout. It exposes five views (the options
 * holder, loader, history list and two text views) and a bindable view model slot. Its static
 * factories either inflate R.layout.sponsorship_fragment or bind a view that is already inflated.
 * Each factory without a component argument forwards to its deprecated twin using
 * DataBindingUtil's default component, and those twins pass the layout id to ViewDataBinding to
 * build the binding.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel;

public abstract class SponsorshipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOptionsHolder;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvSponsorshipHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvReceived;

  /**
   * Written only through the abstract setViewModel, which the subclass implements.
   */
  @Bindable
  protected SponsorshipViewModel mViewModel;

  /**
   * Assigns each final view field once; _localFieldCount goes straight to ViewDataBinding and
   * sizes its table of observed fields.
   */
  protected SponsorshipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOptionsHolder, RelativeLayout rlLoader, RecyclerView rvSponsorshipHistory,
      TextView tvHistory, TextView tvReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOptionsHolder = llOptionsHolder;
    this.rlLoader = rlLoader;
    this.rvSponsorshipHistory = rvSponsorshipHistory;
    this.tvHistory = tvHistory;
    this.tvReceived = tvReceived;
  }

  public abstract void setViewModel(@Nullable SponsorshipViewModel viewModel);

  @Nullable
  public SponsorshipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is true the view is added to root, and when
   * it is false root only supplies layout parameters.
   */
  @NonNull
  public static SponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorshipFragmentBinding>inflateInternal(inflater, R.layout.sponsorship_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is left unattached.
   */
  @NonNull
  public static SponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorshipFragmentBinding>inflateInternal(inflater, R.layout.sponsorship_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout; the result is cast to this type.
   */
  public static SponsorshipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorshipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SponsorshipFragmentBinding)bind(component, view, R.layout.sponsorship_fragment);
  }
}
