/*
 * Declares the typed binding for the live-stream player layout, keeping final references to 23
 * views and nine bindable state values. The views include two TextureViews, one for live and one
 * for on-demand playback, each with its own container. Each state value is a boxed Boolean or
 * Integer with a getter here and an abstract setter for a subclass, so every getter returns null
 * until its setter has been called. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view; the forms without a component
 * argument use DataBindingUtil's default component.
 */
package com.garravan.bayyinah.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garravan.bayyinah.R;

public abstract class FragmentLiveStreamBinding extends ViewDataBinding {
  /**
   * Every view field is marked non-null and assigned once in the constructor, so callers can use
   * them without checks once the binding exists.
   */
  @NonNull
  public final TextView backToLive;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final AppCompatImageButton btnFullScreen;

  @NonNull
  public final AppCompatImageButton btnMute;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final AppCompatImageButton ivSettings;

  @NonNull
  public final FrameLayout playPauseButton;

  @NonNull
  public final FrameLayout replayButton;

  @NonNull
  public final TextView replayVodError;

  @NonNull
  public final LinearLayout seekAndPauseWrapper;

  /**
   * A material LinearProgressIndicator, which is a different type from the plain ProgressBar in
   * vodBuffer.
   */
  @NonNull
  public final LinearProgressIndicator streamBuffering;

  @NonNull
  public final FrameLayout streamHolder;

  /**
   * The live and on-demand streams each render into their own TextureView, each of which has a
   * separate FrameLayout container field.
   */
  @NonNull
  public final TextureView streamLive;

  @NonNull
  public final FrameLayout streamLiveContainer;

  @NonNull
  public final TextView streamPaused;

  @NonNull
  public final SeekBar streamSeek;

  @NonNull
  public final TextureView streamVod;

  @NonNull
  public final FrameLayout streamVodContainer;

  /**
   * Typed only as View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView txtPlayerState;

  @NonNull
  public final ProgressBar vodBuffer;

  @NonNull
  public final TextView vodTime;

  @NonNull
  public final FrameLayout vodTimeWrapper;

  /**
   * The eight Boolean state fields are boxed, so each can be null as well as true or false, and
   * unboxing a null one throws NullPointerException.
   */
  @Bindable
  protected Boolean mCanReplay;

  @Bindable
  protected Boolean mIsDragging;

  @Bindable
  protected Boolean mIsLandscape;

  @Bindable
  protected Boolean mIsLive;

  @Bindable
  protected Boolean mIsMuted;

  @Bindable
  protected Boolean mIsPlayButtonVisible;

  @Bindable
  protected Boolean mIsStreamPaused;

  @Bindable
  protected Boolean mIsVodInitialized;

  /**
   * The only state that is not a Boolean: an Integer that stays null until setVodProgress is
   * called.
   */
  @Bindable
  protected Integer mVodProgress;

  /**
   * Takes the 23 resolved views in the same order as the fields are declared and stores each one
   * exactly once.
   */
  protected FragmentLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToLive, ImageView backwardButton, AppCompatImageButton btnFullScreen,
      AppCompatImageButton btnMute, ImageView forwardButton, AppCompatImageButton ivSettings,
      FrameLayout playPauseButton, FrameLayout replayButton, TextView replayVodError,
      LinearLayout seekAndPauseWrapper, LinearProgressIndicator streamBuffering,
      FrameLayout streamHolder, TextureView streamLive, FrameLayout streamLiveContainer,
      TextView streamPaused, SeekBar streamSeek, TextureView streamVod,
      FrameLayout streamVodContainer, View topView, TextView txtPlayerState, ProgressBar vodBuffer,
      TextView vodTime, FrameLayout vodTimeWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLive = backToLive;
    this.backwardButton = backwardButton;
    this.btnFullScreen = btnFullScreen;
    this.btnMute = btnMute;
    this.forwardButton = forwardButton;
    this.ivSettings = ivSettings;
    this.playPauseButton = playPauseButton;
    this.replayButton = replayButton;
    this.replayVodError = replayVodError;
    this.seekAndPauseWrapper = seekAndPauseWrapper;
    this.streamBuffering = streamBuffering;
    this.streamHolder = streamHolder;
    this.streamLive = streamLive;
    this.streamLiveContainer = streamLiveContainer;
    this.streamPaused = streamPaused;
    this.streamSeek = streamSeek;
    this.streamVod = streamVod;
    this.streamVodContainer = streamVodContainer;
    this.topView = topView;
    this.txtPlayerState = txtPlayerState;
    this.vodBuffer = vodBuffer;
    this.vodTime = vodTime;
    this.vodTimeWrapper = vodTimeWrapper;
  }

  /**
   * Each setter is abstract, so the subclass decides whether storing a value also schedules a
   * rebind.
   */
  public abstract void setCanReplay(@Nullable Boolean canReplay);

  /**
   * Returns the stored value as is, or null if it was never set.
   */
  @Nullable
  public Boolean getCanReplay() {
    return mCanReplay;
  }

  public abstract void setIsDragging(@Nullable Boolean isDragging);

  @Nullable
  public Boolean getIsDragging() {
    return mIsDragging;
  }

  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return mIsLive;
  }

  public abstract void setIsMuted(@Nullable Boolean isMuted);

  @Nullable
  public Boolean getIsMuted() {
    return mIsMuted;
  }

  public abstract void setIsPlayButtonVisible(@Nullable Boolean isPlayButtonVisible);

  @Nullable
  public Boolean getIsPlayButtonVisible() {
    return mIsPlayButtonVisible;
  }

  public abstract void setIsStreamPaused(@Nullable Boolean isStreamPaused);

  @Nullable
  public Boolean getIsStreamPaused() {
    return mIsStreamPaused;
  }

  public abstract void setIsVodInitialized(@Nullable Boolean isVodInitialized);

  @Nullable
  public Boolean getIsVodInitialized() {
    return mIsVodInitialized;
  }

  /**
   * Takes an Integer rather than an int, so null is an accepted value.
   */
  public abstract void setVodProgress(@Nullable Integer vodProgress);

  @Nullable
  public Integer getVodProgress() {
    return mVodProgress;
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root comes back unattached for the caller to
    // place.
    return ViewDataBinding.<FragmentLiveStreamBinding>inflateInternal(inflater, R.layout.fragment_live_stream, null, false, component);
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to inflateInternal along with the fragment_live_stream
    // layout id.
    return ViewDataBinding.<FragmentLiveStreamBinding>inflateInternal(inflater, R.layout.fragment_live_stream, root, attachToRoot, component);
  }

  public static FragmentLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against the fragment_live_stream layout id and casts the result to this
    // type.
    return (FragmentLiveStreamBinding)bind(component, view, R.layout.fragment_live_stream);
  }
}
