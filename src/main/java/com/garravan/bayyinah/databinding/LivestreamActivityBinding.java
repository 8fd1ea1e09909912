/*
 * Declares the livestream screen's binding: twenty-two public final view references, from
 * constraint helpers and list and input widgets to a YouTubePlayerView, plus one @Bindable
 * LivestreamViewModel. The constructor stores each view once, and getViewModel reads the field
 * that the implementation's setViewModel writes. The static inflate and bind factories all go
 * through ViewDataBinding with the livestream_activity layout id, taking the default component
 * unless one is given.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.ui.livestream.LivestreamViewModel;

public abstract class LivestreamActivityBinding extends ViewDataBinding {
  /**
   * The Barrier and Guideline fields hold ConstraintLayout helper views that position other views
   * and draw nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clReplyComment;

  @NonNull
  public final MaterialCardView cvReplyComment;

  @NonNull
  public final EditText edSend;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final Guideline glHeaderContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTransparency;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final LinearLayout llReplayTo;

  @NonNull
  public final RecyclerView rcvComments;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvLivesessionEndedMsg;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtReplyComment;

  @NonNull
  public final TextView txtReplyHint;

  @NonNull
  public final TextView txtReplyTo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  @NonNull
  public final FrameLayout youtubeFragment;

  @Bindable
  protected LivestreamViewModel mViewModel;

  /**
   * Parameters follow alphabetical field-name order, not layout order, and the implementation
   * passes mapBindings slots to match (barrier from slot 16, clReplyComment from slot 10). The
   * parameter list and the arguments the implementation passes must therefore stay in step.
   */
  protected LivestreamActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clReplyComment, MaterialCardView cvReplyComment,
      EditText edSend, FloatingActionButton fabSend, Guideline glHeaderContainer, ImageView imgBack,
      ImageView imgMore, ImageView imgTransparency, Barrier labelBarrier, LinearLayout llReplayTo,
      RecyclerView rcvComments, RelativeLayout rlHeaderContainer, RelativeLayout rlLoader,
      TextView tvLivesessionEndedMsg, TextView txtClose, TextView txtReplyComment,
      TextView txtReplyHint, TextView txtReplyTo, TextView txtTitle,
      YouTubePlayerView youTubePlayerView, FrameLayout youtubeFragment) {
    // _localFieldCount goes straight to ViewDataBinding. The implementation passes 0, and its
    // onFieldChange returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clReplyComment = clReplyComment;
    this.cvReplyComment = cvReplyComment;
    this.edSend = edSend;
    this.fabSend = fabSend;
    this.glHeaderContainer = glHeaderContainer;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgTransparency = imgTransparency;
    this.labelBarrier = labelBarrier;
    this.llReplayTo = llReplayTo;
    this.rcvComments = rcvComments;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlLoader = rlLoader;
    this.tvLivesessionEndedMsg = tvLivesessionEndedMsg;
    this.txtClose = txtClose;
    this.txtReplyComment = txtReplyComment;
    this.txtReplyHint = txtReplyHint;
    this.txtReplyTo = txtReplyTo;
    this.txtTitle = txtTitle;
    this.youTubePlayerView = youTubePlayerView;
    this.youtubeFragment = youtubeFragment;
  }

  public abstract void setViewModel(@Nullable LivestreamViewModel viewModel);

  @Nullable
  public LivestreamViewModel getViewModel() {
    // Returns null until setViewModel is called with a model.
    return mViewModel;
  }

  /**
   * Both overloads that take a root inflate against it; with attachToRoot true, the inflated
   * hierarchy is added to root.
   */
  @NonNull
  public static LivestreamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivestreamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivestreamActivityBinding>inflateInternal(inflater, R.layout.livestream_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller places the root view itself.
   */
  @NonNull
  public static LivestreamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivestreamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivestreamActivityBinding>inflateInternal(inflater, R.layout.livestream_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view, casting what ViewDataBinding.bind returns for the
   * livestream_activity layout id.
   */
  @NonNull
  public static LivestreamActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component in place of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static LivestreamActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivestreamActivityBinding)bind(component, view, R.layout.livestream_activity);
  }
}
