package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garravan.bayyinah.R;

/**
 * Binding for the playlist_rv_empty_item layout, which exposes a single text view.
 */
public abstract class PlaylistRvEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  /**
   * itemName is the only view field; it is assigned once and never reassigned.
   */
  protected PlaylistRvEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static PlaylistRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_rv_empty_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory produces nothing but playlist_rv_empty_item
    // bindings.
    return ViewDataBinding.<PlaylistRvEmptyItemBinding>inflateInternal(inflater, R.layout.playlist_rv_empty_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_rv_empty_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistRvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistRvEmptyItemBinding>inflateInternal(inflater, R.layout.playlist_rv_empty_item, null, false, component);
  }

  /**
   * Requires the root view of an inflated playlist_rv_empty_item layout.
   */
  public static PlaylistRvEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlaylistRvEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout matches playlist_rv_empty_item.
    return (PlaylistRvEmptyItemBinding)bind(component, view, R.layout.playlist_rv_empty_item);
  }
}
