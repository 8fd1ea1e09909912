/*
 * Declares the splash screen layout's binding: two public view fields, a bindable view model slot,
 * and static factories that either inflate R.layout.splash_screen_activity or bind a view that is
 * already inflated. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins hand the work to ViewDataBinding, which picks
 * the concrete binding for the layout.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel;

public abstract class SplashScreenActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplashScreen;

  @NonNull
  public final ProgressBar pbSplashScreen;

  /**
   * Written only through the abstract setViewModel, which the subclass implements.
   */
  @Bindable
  protected SplashScreenViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed fields.
   */
  protected SplashScreenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplashScreen, ProgressBar pbSplashScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplashScreen = ivSplashScreen;
    this.pbSplashScreen = pbSplashScreen;
  }

  public abstract void setViewModel(@Nullable SplashScreenViewModel viewModel);

  @Nullable
  public SplashScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is true the new layout is added to root,
   * and when it is false root only supplies layout parameters.
   */
  @NonNull
  public static SplashScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashScreenActivityBinding>inflateInternal(inflater, R.layout.splash_screen_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is left unattached.
   */
  @NonNull
  public static SplashScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashScreenActivityBinding>inflateInternal(inflater, R.layout.splash_screen_activity, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout; the result is cast to this type.
   */
  public static SplashScreenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashScreenActivityBinding)bind(component, view, R.layout.splash_screen_activity);
  }
}
