/*
 * Typed handle for one row of the playlist details list. It holds five public view fields fixed at
 * construction, a bindable video slot whose setter the subclass supplies, and inflate and bind
 * helpers. Each helper without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. The twins pass R.layout.playlist_details_item to
 * ViewDataBinding to build the concrete binding.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.model.videos.VideoDataResponse;

public abstract class PlaylistDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Null until setVideo runs, and getVideo returns it as stored.
   */
  @Bindable
  protected VideoDataResponse mVideo;

  /**
   * Views arrive already located in the inflated row. The concrete binding sets no values on
   * guideline2 or videoProgress, so any changes to those views come from code that holds this
   * binding.
   */
  protected PlaylistDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, Guideline guideline2, TextView itemName, TextView itemType,
      ProgressBar videoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline2 = guideline2;
    this.itemName = itemName;
    this.itemType = itemType;
    this.videoProgress = videoProgress;
  }

  public abstract void setVideo(@Nullable VideoDataResponse Video);

  @Nullable
  public VideoDataResponse getVideo() {
    return mVideo;
  }

  @NonNull
  public static PlaylistDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached row with no layout params taken from a
    // parent.
    return ViewDataBinding.<PlaylistDetailsItemBinding>inflateInternal(inflater, R.layout.playlist_details_item, null, false, component);
  }

  @NonNull
  public static PlaylistDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the row. This
    // is how a RecyclerView adapter needs rows created.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistDetailsItemBinding>inflateInternal(inflater, R.layout.playlist_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the view is expected to come from
    // R.layout.playlist_details_item.
    return (PlaylistDetailsItemBinding)bind(component, view, R.layout.playlist_details_item);
  }
}
