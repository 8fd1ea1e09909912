/*
 * Abstract base binding for activity_playlist that declares no view fields or variables. Each
 * inflate overload without a component hands DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart calls inflateInternal with the activity_playlist resource id. bind
 * follows the same pattern for an existing view, and the parentless inflate overloads pass a null
 * root without attaching.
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
 * Binding for activity_playlist, the host of the playlist fragments; it exposes no fields.
 */
public abstract class ActivityPlaylistBinding extends ViewDataBinding {
  /**
   * Passes only the root and field count up, as there are no views to store.
   */
  protected ActivityPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaylistBinding>inflateInternal(inflater, R.layout.activity_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the returned root is not added to any hierarchy.
    return ViewDataBinding.<ActivityPlaylistBinding>inflateInternal(inflater, R.layout.activity_playlist, null, false, component);
  }

  public static ActivityPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for the activity_playlist layout id.
    return (ActivityPlaylistBinding)bind(component, view, R.layout.activity_playlist);
  }
}
