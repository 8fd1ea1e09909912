/*
 * Declares the settings screen's view references and the @Bindable view model, and provides static
 * factories that inflate or bind the settings_activity layout. Unlike the search and series
 * bindings, it holds no included binding, only plain views and one ConstraintLayout Guideline. A
 * subclass fills the final fields through the protected constructor and supplies setViewModel.
 * Factories without a component pass DataBindingUtil.getDefaultComponent and reach the library
 * with the settings_activity layout id.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.settings.SettingsViewModel;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  /**
   * Guideline is a ConstraintLayout positioning helper; it takes part in layout constraints rather
   * than showing content.
   */
  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final ImageView imgTransparency;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvSettingsItemHolder;

  @NonNull
  public final TextView tvSettings;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel reads it.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observable slots; the fields are stored in the order
   * the subclass passes them.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glHeaderContainer, ImageView imgTransparency, ImageView ivBack,
      RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      RecyclerView rvSettingsItemHolder, TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glHeaderContainer = glHeaderContainer;
    this.imgTransparency = imgTransparency;
    this.ivBack = ivBack;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rvSettingsItemHolder = rvSettingsItemHolder;
    this.tvSettings = tvSettings;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates settings_activity and builds its binding, passing component to the
    // binding that gets created.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the root gets parent layout parameters only once
    // it is added.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from settings_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a SettingsActivityBinding for this layout id; a
    // view from another layout does not produce one.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
