/*
 * Provides the typed binding for the bayyinah_live_stream layout, with inflate and bind entry
 * points but no view fields, because the binding maps none of that layout's views by id. The
 * simpler overloads supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which call into ViewDataBinding with the layout id. The protected constructor only
 * forwards its arguments to the base class.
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

/**
 * Binding for bayyinah_live_stream; no code reads its views, so it exposes no fields.
 */
public abstract class BayyinahLiveStreamBinding extends ViewDataBinding {
  protected BayyinahLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BayyinahLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once; with false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BayyinahLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BayyinahLiveStreamBinding>inflateInternal(inflater, R.layout.bayyinah_live_stream, root, attachToRoot, component);
  }

  @NonNull
  public static BayyinahLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BayyinahLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BayyinahLiveStreamBinding>inflateInternal(inflater, R.layout.bayyinah_live_stream, null, false, component);
  }

  public static BayyinahLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BayyinahLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (BayyinahLiveStreamBinding)bind(component, view, R.layout.bayyinah_live_stream);
  }
}
