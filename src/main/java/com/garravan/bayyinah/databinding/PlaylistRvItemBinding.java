/*
 * Types the views of R.layout.playlist_rv_item and declares one bindable layout variable,
 * playlist, that a concrete binding turns into view text. Callers inflate or bind with the static
 * factories, then call setPlaylist. The subclass stores the value in mPlaylist and schedules a
 * rebind, and getPlaylist reads the same field back. The factories route through ViewDataBinding
 * the same way for every overload, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.playlist.PlaylistResponse;

public abstract class PlaylistRvItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemType;

  @Bindable
  protected PlaylistResponse.PlaylistDataResponse mPlaylist;

  protected PlaylistRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView itemName, TextView itemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemName = itemName;
    this.itemType = itemType;
  }

  /**
   * PlaylistRvItemBindingImpl implements this by storing the value, marking the binding dirty and
   * requesting a rebind; null is accepted.
   */
  public abstract void setPlaylist(
      @Nullable PlaylistResponse.PlaylistDataResponse playlist);

  @Nullable
  public PlaylistResponse.PlaylistDataResponse getPlaylist() {
    // Returns whatever setPlaylist last stored, or null if it has never been called.
    return mPlaylist;
  }

  @NonNull
  public static PlaylistRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned detached, which is the usual case when a
    // RecyclerView adapter creates item views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_rv_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistRvItemBinding>inflateInternal(inflater, R.layout.playlist_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.playlist_rv_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlaylistRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistRvItemBinding>inflateInternal(inflater, R.layout.playlist_rv_item, null, false, component);
  }

  public static PlaylistRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlaylistRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.playlist_rv_item.
    return (PlaylistRvItemBinding)bind(component, view, R.layout.playlist_rv_item);
  }
}
