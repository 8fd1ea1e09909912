/*
 * Holds a ProgressBar and a WebView from the open_livestream_url_activity layout, and provides
 * static factories that inflate or bind that layout. Unlike the other bindings here it declares no
 * view-model variable, so a binding only carries view references.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

public abstract class OpenLivestreamUrlActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoaderWeb;

  @NonNull
  public final WebView webViewLoadUrl;

  /**
   * Both view fields are final and set once here by whichever subclass builds the binding.
   */
  protected OpenLivestreamUrlActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbLoaderWeb, WebView webViewLoadUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoaderWeb = pbLoaderWeb;
    this.webViewLoadUrl = webViewLoadUrl;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static OpenLivestreamUrlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component object instead of the default one from DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static OpenLivestreamUrlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpenLivestreamUrlActivityBinding>inflateInternal(inflater, R.layout.open_livestream_url_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static OpenLivestreamUrlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenLivestreamUrlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpenLivestreamUrlActivityBinding>inflateInternal(inflater, R.layout.open_livestream_url_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from open_livestream_url_activity instead of inflating again.
   */
  public static OpenLivestreamUrlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenLivestreamUrlActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OpenLivestreamUrlActivityBinding)bind(component, view, R.layout.open_livestream_url_activity);
  }
}
