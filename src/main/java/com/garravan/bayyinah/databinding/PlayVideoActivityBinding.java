/*
 * Declares the typed binding for the video playback screen, with public final references to views
 * of the play_video_activity layout and a bindable view model slot. Callers obtain instances
 * through the static inflate and bind factories, which delegate to ViewDataBinding with that
 * layout id. The concrete subclass implements setViewModel and passes the views into the protected
 * constructor. Callers then reach views through these fields instead of looking them up by id.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garravan.bayyinah.R;
import com.garravan.bayyinah.bayyinah_player.ui.BayyinahPlayerView;
import com.garravan.bayyinah.ui.play_video.PlayVideoViewModel;
import com.garravan.bayyinah.utils.views.ExoPlayerDoubleTapOverlay;
import com.garravan.bayyinah.utils.views.TimeStampTextView;

/**
 * Abstract: a concrete subclass supplies setViewModel and any change tracking, while this type
 * fixes the view fields and the factories.
 */
public abstract class PlayVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clReplyComment;

  @NonNull
  public final MaterialCardView cvReplyComment;

  @NonNull
  public final ExoPlayerDoubleTapOverlay doubleTapOverlay;

  @NonNull
  public final EditText edSend;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final Guideline glVideoContainer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgTransparency;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final LinearLayout llCastContainer;

  @NonNull
  public final LinearLayout llChapters;

  @NonNull
  public final LinearLayout llReplayTo;

  @NonNull
  public final LinearLayout llVideoTitleHolder;

  @NonNull
  public final ProgressBar pbBuffering;

  @NonNull
  public final ConstraintLayout playVideoActivity;

  @NonNull
  public final BayyinahPlayerView playerView;

  @NonNull
  public final CoordinatorLayout playlistCoordinator;

  @NonNull
  public final NestedScrollView playlistNested;

  @NonNull
  public final ConstraintLayout playlistParent;

  @NonNull
  public final RelativeLayout relDocumentsHolder;

  @NonNull
  public final RelativeLayout rlCommentsHolder;

  @NonNull
  public final RelativeLayout rlContentHolder;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final RecyclerView rvPlaylistsHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCommentIterator;

  @NonNull
  public final TextView tvTitleOffline;

  @NonNull
  public final TimeStampTextView tvVideoDesc;

  @NonNull
  public final TimeStampTextView tvVideoOfflineDesc;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtReplyComment;

  @NonNull
  public final TextView txtReplyHint;

  @NonNull
  public final TextView txtReplyTo;

  @NonNull
  public final View viewBreakLineFirst;

  @NonNull
  public final View viewBreakLineSecond;

  /**
   * Set through the subclass's setViewModel; it is null until then, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected PlayVideoViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks. The
   * views arrive already cast and are stored unchanged, so the parameter order must match the
   * order in which the subclass passes them.
   */
  protected PlayVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clReplyComment, MaterialCardView cvReplyComment,
      ExoPlayerDoubleTapOverlay doubleTapOverlay, EditText edSend, FloatingActionButton fabSend,
      Guideline glVideoContainer, ImageView imageView5, ImageView imgTransparency,
      ImageView ivBookmark, ImageView ivDownload, ImageView ivPlaylist,
      LinearLayout llCastContainer, LinearLayout llChapters, LinearLayout llReplayTo,
      LinearLayout llVideoTitleHolder, ProgressBar pbBuffering, ConstraintLayout playVideoActivity,
      BayyinahPlayerView playerView, CoordinatorLayout playlistCoordinator,
      NestedScrollView playlistNested, ConstraintLayout playlistParent,
      RelativeLayout relDocumentsHolder, RelativeLayout rlCommentsHolder,
      RelativeLayout rlContentHolder, RelativeLayout rlLoader, RecyclerView rvComments,
      RecyclerView rvDocuments, RecyclerView rvPlaylistsHolder, TextView title, TextView tvBackToHome,
      TextView tvChapter, TextView tvCommentIterator, TextView tvTitleOffline,
      TimeStampTextView tvVideoDesc, TimeStampTextView tvVideoOfflineDesc, TextView tvVideoTitle,
      TextView txtClose, TextView txtReplyComment, TextView txtReplyHint, TextView txtReplyTo,
      View viewBreakLineFirst, View viewBreakLineSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clReplyComment = clReplyComment;
    this.cvReplyComment = cvReplyComment;
    this.doubleTapOverlay = doubleTapOverlay;
    this.edSend = edSend;
    this.fabSend = fabSend;
    this.glVideoContainer = glVideoContainer;
    this.imageView5 = imageView5;
    this.imgTransparency = imgTransparency;
    this.ivBookmark = ivBookmark;
    this.ivDownload = ivDownload;
    this.ivPlaylist = ivPlaylist;
    this.llCastContainer = llCastContainer;
    this.llChapters = llChapters;
    this.llReplayTo = llReplayTo;
    this.llVideoTitleHolder = llVideoTitleHolder;
    this.pbBuffering = pbBuffering;
    this.playVideoActivity = playVideoActivity;
    this.playerView = playerView;
    this.playlistCoordinator = playlistCoordinator;
    this.playlistNested = playlistNested;
    this.playlistParent = playlistParent;
    this.relDocumentsHolder = relDocumentsHolder;
    this.rlCommentsHolder = rlCommentsHolder;
    this.rlContentHolder = rlContentHolder;
    this.rlLoader = rlLoader;
    this.rvComments = rvComments;
    this.rvDocuments = rvDocuments;
    this.rvPlaylistsHolder = rvPlaylistsHolder;
    this.title = title;
    this.tvBackToHome = tvBackToHome;
    this.tvChapter = tvChapter;
    this.tvCommentIterator = tvCommentIterator;
    this.tvTitleOffline = tvTitleOffline;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoOfflineDesc = tvVideoOfflineDesc;
    this.tvVideoTitle = tvVideoTitle;
    this.txtClose = txtClose;
    this.txtReplyComment = txtReplyComment;
    this.txtReplyHint = txtReplyHint;
    this.txtReplyTo = txtReplyTo;
    this.viewBreakLineFirst = viewBreakLineFirst;
    this.viewBreakLineSecond = viewBreakLineSecond;
  }

  /**
   * Left abstract so the concrete subclass decides how a new view model is stored and whether it
   * marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable PlayVideoViewModel viewModel);

  @Nullable
  public PlayVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates play_video_activity using the default component. With attachToRoot true the new
   * hierarchy is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static PlayVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; inflateInternal inflates the layout and returns
   * the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static PlayVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayVideoActivityBinding>inflateInternal(inflater, R.layout.play_video_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach the root view itself, for
   * example as an activity's content view.
   */
  @NonNull
  public static PlayVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; it passes a null root and false.
   */
  @NonNull
  @Deprecated
  public static PlayVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayVideoActivityBinding>inflateInternal(inflater, R.layout.play_video_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from play_video_activity, using the default component.
   */
  public static PlayVideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the layout id and casts it to this type; the view is expected to be
   * the root of play_video_activity.
   */
  @Deprecated
  public static PlayVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayVideoActivityBinding)bind(component, view, R.layout.play_video_activity);
  }
}
