/*
 * Gives typed access to the nine views in topics_activity that have ids, plus a bindable
 * TopicViewModel slot and the static ways to create or attach the binding. The views are passed
 * once into the protected constructor and kept in final fields. The model lives in mViewModel and
 * is written only through the abstract setViewModel. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.topics_activity, bind overloads wrap an inflated
 * root, and overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.topic.TopicViewModel;

/**
 * Binding for topics_activity: header (back, title, search), the intro image or the intro
 * player in its card with the buffering overlay, the category list and the loader.
 */
public abstract class TopicsActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopic;

  /**
   * An ExoPlayer PlayerView; this binding only holds it, so attaching a player is left to the
   * caller.
   */
  @NonNull
  public final PlayerView playerViewIntro;

  @NonNull
  public final RelativeLayout rlBufferHolder;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvTopicTitle;

  @Bindable
  protected TopicViewModel mViewModel;

  /**
   * The argument order is fixed and must match the subclass call, which passes each view by its
   * slot number.
   */
  protected TopicsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImageHolder, ImageView ivBack, ImageView ivSearch, ImageView ivTopic,
      PlayerView playerViewIntro, RelativeLayout rlBufferHolder, RelativeLayout rlLoader,
      RecyclerView rvTopic, TextView tvTopicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageHolder = cvImageHolder;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTopic = ivTopic;
    this.playerViewIntro = playerViewIntro;
    this.rlBufferHolder = rlBufferHolder;
    this.rlLoader = rlLoader;
    this.rvTopic = rvTopic;
    this.tvTopicTitle = tvTopicTitle;
  }

  /**
   * Abstract so the subclass for this layout decides what setting the model triggers.
   */
  public abstract void setViewModel(@Nullable TopicViewModel viewModel);

  @Nullable
  public TopicViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static TopicsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; the returned binding is the same
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicsActivityBinding>inflateInternal(inflater, R.layout.topics_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TopicsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is not attached and no parent layout params are
    // applied.
    return ViewDataBinding.<TopicsActivityBinding>inflateInternal(inflater, R.layout.topics_activity, null, false, component);
  }

  public static TopicsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated topics_activity layout.
    return (TopicsActivityBinding)bind(component, view, R.layout.topics_activity);
  }
}
