/*
 * Declares the typed binding for the dua web view layout, whose one exposed view is a DuaWebView.
 * It has no bindable variables, so it carries only that view reference and the static inflate and
 * bind entry points. All of these delegate to ViewDataBinding with R.layout.activity_dua_web_view,
 * and the short forms pass DataBindingUtil's default component.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.dua_webview.DuaWebView;

public abstract class ActivityDuaWebViewBinding extends ViewDataBinding {
  @NonNull
  public final DuaWebView duaWebView;

  /**
   * Passes the local field count through to ViewDataBinding and keeps the web view reference for
   * callers.
   */
  protected ActivityDuaWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DuaWebView duaWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duaWebView = duaWebView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityDuaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuaWebViewBinding>inflateInternal(inflater, R.layout.activity_dua_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing null and false.
   */
  @NonNull
  public static ActivityDuaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDuaWebViewBinding>inflateInternal(inflater, R.layout.activity_dua_web_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts the result to this type.
   */
  public static ActivityDuaWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuaWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDuaWebViewBinding)bind(component, view, R.layout.activity_dua_web_view);
  }
}
