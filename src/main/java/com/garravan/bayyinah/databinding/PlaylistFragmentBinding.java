/*
 * Gives typed access to the views of R.layout.playlist_fragment and creates the binding in two
 * ways: by inflating the layout or by attaching to a view that already exists. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. The bind overloads wrap a view that was
 * inflated earlier. No layout variable is declared, so setting data and rebinding play no part
 * here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garravan.bayyinah.R;

public abstract class PlaylistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvPlaylistItemHolder;

  @NonNull
  public final TextView tvPlaylist;

  /**
   * The six views are stored in final fields and never reassigned, so they stay the same objects
   * for the life of the binding; a subclass calling this must pass them in parameter order.
   */
  protected PlaylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glHeaderContainer, ImageView ivBack, RelativeLayout rlHeaderContainer,
      RelativeLayout rlLoader, RecyclerView rvPlaylistItemHolder, TextView tvPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glHeaderContainer = glHeaderContainer;
    this.ivBack = ivBack;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.rvPlaylistItemHolder = rvPlaylistItemHolder;
    this.tvPlaylist = tvPlaylist;
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view comes back detached;
    // with true it is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistFragmentBinding>inflateInternal(inflater, R.layout.playlist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that passes a null parent and false, so the new root view gets no
    // container layout params and is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistFragmentBinding>inflateInternal(inflater, R.layout.playlist_fragment, null, false, component);
  }

  public static PlaylistFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlaylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.playlist_fragment; component is null
    // whenever no default component has been set.
    return (PlaylistFragmentBinding)bind(component, view, R.layout.playlist_fragment);
  }
}
