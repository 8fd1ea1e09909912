package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

/**
 * Binding for the playlist_rv_add_item layout: an image and a name label, both assigned once.
 */
public abstract class PlaylistRvAddItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView itemName;

  /**
   * The two view arguments fill appCompatImageView and itemName in that order.
   */
  protected PlaylistRvAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.itemName = itemName;
  }

  /**
   * root may be null only when attachToRoot is false; it is then used just for layout parameters.
   */
  @NonNull
  public static PlaylistRvAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_rv_add_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistRvAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates playlist_rv_add_item and casts the result to this binding type.
    return ViewDataBinding.<PlaylistRvAddItemBinding>inflateInternal(inflater, R.layout.playlist_rv_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistRvAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_rv_add_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistRvAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistRvAddItemBinding>inflateInternal(inflater, R.layout.playlist_rv_add_item, null, false, component);
  }

  /**
   * The view passed in must be the root of a playlist_rv_add_item layout.
   */
  public static PlaylistRvAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlaylistRvAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from another layout makes this cast fail.
    return (PlaylistRvAddItemBinding)bind(component, view, R.layout.playlist_rv_add_item);
  }
}
