/*
 * Declares the typed handle for the playlist details layout. It holds nine public view fields set
 * once by the constructor, one bindable playlist slot whose setter a subclass supplies, and static
 * inflate and bind entry points. Each overload without a component argument forwards to a
 * deprecated twin with DataBindingUtil's default component. Those twins hand
 * R.layout.playlist_details_fragment to ViewDataBinding, which builds the concrete binding
 * registered for that layout.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.playlist.PlaylistResponse;

public abstract class PlaylistDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnSort;

  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout playlistDetailsFragment;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RecyclerView rvPlaylistItemHolder;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvPlaylist;

  /**
   * Written by the subclass's setPlaylist and returned unchanged by getPlaylist, so it is null
   * until a playlist is set.
   */
  @Bindable
  protected PlaylistResponse.PlaylistDataResponse mPlaylist;

  /**
   * Callers pass views already located in the inflated tree. _localFieldCount tells the base class
   * how many observable fields to track. The fields are final, so the set of views cannot change
   * after construction.
   */
  protected PlaylistDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnSort, Guideline glHeaderContainer, TextView itemType, ImageView ivBack,
      ConstraintLayout playlistDetailsFragment, RelativeLayout rlHeaderContainer,
      RecyclerView rvPlaylistItemHolder, ShimmerFrameLayout shimmerLayout, TextView tvPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.glHeaderContainer = glHeaderContainer;
    this.itemType = itemType;
    this.ivBack = ivBack;
    this.playlistDetailsFragment = playlistDetailsFragment;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rvPlaylistItemHolder = rvPlaylistItemHolder;
    this.shimmerLayout = shimmerLayout;
    this.tvPlaylist = tvPlaylist;
  }

  /**
   * The concrete binding stores the value, sets a dirty bit, notifies listeners and schedules a
   * rebind.
   */
  public abstract void setPlaylist(@Nullable PlaylistResponse.PlaylistDataResponse Playlist);

  @Nullable
  public PlaylistResponse.PlaylistDataResponse getPlaylist() {
    return mPlaylist;
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached, and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<PlaylistDetailsFragmentBinding>inflateInternal(inflater, R.layout.playlist_details_fragment, null, false, component);
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistDetailsFragmentBinding>inflateInternal(inflater, R.layout.playlist_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding bind(@NonNull View view) {
    // Intended for a view that was already inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the layout id decides which binding is built.
    return (PlaylistDetailsFragmentBinding)bind(component, view, R.layout.playlist_details_fragment);
  }
}
