/*
 * Binds the campaign_activity layout, which holds a WebView and a loading ProgressBar, to two
 * typed view fields; it declares no data variables. The inflate and bind methods pass that layout
 * id to ViewDataBinding, with either the default or a given binding component.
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

@SuppressWarnings("unused")
public abstract class CampaignActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoaderWeb;

  @NonNull
  public final WebView wvCampaign;

  /**
   * Both views are kept in final fields, so they stay fixed for the binding's lifetime.
   */
  protected CampaignActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoaderWeb, WebView wvCampaign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoaderWeb = pbLoaderWeb;
    this.wvCampaign = wvCampaign;
  }

  /**
   * attachToRoot true adds the inflated view to root at once; false uses root only for layout
   * params.
   */
  @NonNull
  public static CampaignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampaignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampaignActivityBinding>inflateInternal(inflater, R.layout.campaign_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CampaignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampaignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CampaignActivityBinding>inflateInternal(inflater, R.layout.campaign_activity, null, false, component);
  }

  /**
   * The view must have been inflated from campaign_activity, since the lookup is keyed by that
   * layout id.
   */
  public static CampaignActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CampaignActivityBinding)bind(component, view, R.layout.campaign_activity);
  }
}
