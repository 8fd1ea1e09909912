/*
 * Binds nine nullable playback-state values (pause, live, mute, replay, orientation, dragging,
 * progress and others) onto the views of the live-stream layout. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the same lock, recomputes only the expressions whose masks touch a set bit, and
 * writes the results to the views. Bit 0x200 stands for a full refresh and is part of every input
 * mask, so the constructor's invalidateAll makes the first pass update every bound view. Null
 * inputs unbox to false or 0.
 */
package com.garravan.bayyinah.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garravan.bayyinah.R;

/**
 * Keeps the three expression-bound views that have no id as its own fields; every other view is
 * passed to the parent binding from the bindings array.
 */
public class FragmentLiveStreamBindingImpl extends FragmentLiveStreamBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 13 to 25 of the bindings array; views with no expression bound
        // are located through this table rather than by tag.
        sViewsWithIds.put(R.id.stream_live, 13);
        sViewsWithIds.put(R.id.stream_vod, 14);
        sViewsWithIds.put(R.id.stream_buffering, 15);
        sViewsWithIds.put(R.id.seek_and_pause_wrapper, 16);
        sViewsWithIds.put(R.id.backward_button, 17);
        sViewsWithIds.put(R.id.txt_player_state, 18);
        sViewsWithIds.put(R.id.iv_settings, 19);
        sViewsWithIds.put(R.id.back_to_live, 20);
        sViewsWithIds.put(R.id.vod_time, 21);
        sViewsWithIds.put(R.id.topView, 22);
        sViewsWithIds.put(R.id.stream_paused, 23);
        sViewsWithIds.put(R.id.replay_vod_error, 24);
        sViewsWithIds.put(R.id.vod_buffer, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * mboundView7 and mboundView8 are shown only while playback runs (VOD and live respectively),
     * and mboundView4 takes the play or pause icon as its background.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills a 26-slot array: views with expressions
     * are found by their binding tags, views with only an id through sViewsWithIds.
     */
    public FragmentLiveStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, covering slots 0 to 25 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the parent is the count of observed local fields, which is why onFieldChange
     * never has anything to handle.
     */
    private FragmentLiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.TextureView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.SeekBar) bindings[12]
            , (android.view.TextureView) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these expression-bound views,
        // leaving each view's tag free once binding is set up.
        this.btnFullScreen.setTag(null);
        this.btnMute.setTag(null);
        this.forwardButton.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.playPauseButton.setTag(null);
        this.replayButton.setTag(null);
        this.streamHolder.setTag(null);
        this.streamLiveContainer.setTag(null);
        this.streamSeek.setTag(null);
        this.streamVodContainer.setTag(null);
        this.vodTimeWrapper.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Schedules the first pass, which must run before any view shows bound state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 rather than OR-ing it drops any single bits already pending,
                // which loses nothing because 0x200 is in every input mask and forces every
                // expression to recompute.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsStreamPaused((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsPlayButtonVisible((Boolean) variable);
        }
        else if (7 == variableId) {
            setIsLive((Boolean) variable);
        }
        else if (8 == variableId) {
            setIsMuted((Boolean) variable);
        }
        else if (1 == variableId) {
            setCanReplay((Boolean) variable);
        }
        else if (11 == variableId) {
            setIsVodInitialized((Boolean) variable);
        }
        else if (4 == variableId) {
            setIsDragging((Boolean) variable);
        }
        else if (6 == variableId) {
            setIsLandscape((Boolean) variable);
        }
        else if (22 == variableId) {
            setVodProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStreamPaused(@Nullable Boolean IsStreamPaused) {
        this.mIsStreamPaused = IsStreamPaused;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsPlayButtonVisible(@Nullable Boolean IsPlayButtonVisible) {
        this.mIsPlayButtonVisible = IsPlayButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsLive(@Nullable Boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsMuted(@Nullable Boolean IsMuted) {
        this.mIsMuted = IsMuted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCanReplay(@Nullable Boolean CanReplay) {
        this.mCanReplay = CanReplay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsVodInitialized(@Nullable Boolean IsVodInitialized) {
        this.mIsVodInitialized = IsVodInitialized;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsDragging(@Nullable Boolean IsDragging) {
        this.mIsDragging = IsDragging;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsLandscape(@Nullable Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setVodProgress(@Nullable Integer VodProgress) {
        // A null progress is kept as null and becomes 0 when unboxed for the seek bar.
        this.mVodProgress = VodProgress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field to a local so the whole pass works from one consistent set of values.
        java.lang.Boolean isStreamPaused = mIsStreamPaused;
        java.lang.Boolean isPlayButtonVisible = mIsPlayButtonVisible;
        java.lang.Boolean isLive = mIsLive;
        java.lang.Boolean isMuted = mIsMuted;
        java.lang.Boolean canReplay = mCanReplay;
        java.lang.Boolean isVodInitialized = mIsVodInitialized;
        java.lang.Boolean isDragging = mIsDragging;
        java.lang.Boolean isLandscape = mIsLandscape;
        java.lang.Integer vodProgress = mVodProgress;

        // These defaults never reach a view: each value is computed and written under the same
        // mask.
        boolean notStreamPaused = false;
        Drawable playButtonBackground = null;
        boolean isLiveValue = false;
        boolean notLive = false;
        boolean forwardButtonEnabled = false;
        int streamLiveContainerVisibility = 0;
        Drawable muteDrawable = null;
        int replayButtonVisibility = 0;
        Drawable fullScreenDrawable = null;
        Drawable playPauseButtonBackground = null;
        Drawable replayButtonBackground = null;

        if ((dirtyFlags & 0x245L) != 0) {
            // A null pause flag counts as not paused; the 0x800000L bit set for the not-paused
            // branch is tested again further down.
            notStreamPaused = !ViewDataBinding.safeUnbox(isStreamPaused);

            if ((dirtyFlags & 0x245L) != 0) {
                if (notStreamPaused) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            boolean isPlayButtonVisibleValue = ViewDataBinding.safeUnbox(isPlayButtonVisible);
            if ((dirtyFlags & 0x202L) != 0) {
                if (isPlayButtonVisibleValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // For example, isPlayButtonVisible true gives mboundView4 the ic_play background,
            // while false or null gives ic_pause.
            playButtonBackground = isPlayButtonVisibleValue
                    ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_play)
                    : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_pause);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            // The mask 0x225 covers a change to live, pause, VOD-initialized or a full refresh,
            // each of which needs the live value for a derived result below.
            isLiveValue = ViewDataBinding.safeUnbox(isLive);

            if ((dirtyFlags & 0x204L) != 0) {
                if (isLiveValue) {
                        dirtyFlags |= 0x8000L | 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (isLiveValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {
                if (isLiveValue) {
                        // The 0x20000000000L bit marks the live case so that isVodInitialized is
                        // read further down only when the stream is live.
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

            if ((dirtyFlags & 0x204L) != 0) {
                // isLive true shows the live container and disables the forward button; false or
                // null hides the container with GONE and enables forward.
                streamLiveContainerVisibility = isLiveValue ? View.VISIBLE : View.GONE;
                forwardButtonEnabled = !isLiveValue;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                notLive = !isLiveValue;
                if ((dirtyFlags & 0x205L) != 0) {
                    dirtyFlags |= notLive ? 0x8000000L : 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            boolean isMutedValue = ViewDataBinding.safeUnbox(isMuted);

            if ((dirtyFlags & 0x208L) != 0) {
                if (isMutedValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // Muted shows ic_vol_mute and unmuted or null shows ic_vol_unmute on the mute button.
            muteDrawable = isMutedValue
                    ? AppCompatResources.getDrawable(btnMute.getContext(), R.drawable.ic_vol_mute)
                    : AppCompatResources.getDrawable(btnMute.getContext(), R.drawable.ic_vol_unmute);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            boolean canReplayValue = ViewDataBinding.safeUnbox(canReplay);

            if ((dirtyFlags & 0x210L) != 0) {
                if (canReplayValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden replay button takes no layout space.
            replayButtonVisibility = canReplayValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            boolean isLandscapeValue = ViewDataBinding.safeUnbox(isLandscape);

            if ((dirtyFlags & 0x280L) != 0) {
                if (isLandscapeValue) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }

            // Landscape gives both buttons the bg_ripple background and the fullscreen-exit icon;
            // portrait or null gives bg_play_pause and the fullscreen-enter icon.
            playPauseButtonBackground = isLandscapeValue
                    ? AppCompatResources.getDrawable(playPauseButton.getContext(), R.drawable.bg_ripple)
                    : AppCompatResources.getDrawable(playPauseButton.getContext(), R.drawable.bg_play_pause);
            replayButtonBackground = AppCompatResources.getDrawable(replayButton.getContext(),
                    isLandscapeValue ? R.drawable.bg_ripple : R.drawable.bg_play_pause);
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= isLandscapeValue ? 0x800L : 0x400L;
            }
            fullScreenDrawable = AppCompatResources.getDrawable(btnFullScreen.getContext(),
                    isLandscapeValue ? R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);
        }
        // The progress is unboxed only when vodProgress changed or on full refresh, and null
        // yields 0.
        int vodProgressValue = (dirtyFlags & 0x300L) != 0 ? ViewDataBinding.safeUnbox(vodProgress) : 0;
        // the stream is playing, so the live flag is needed as well
        if ((dirtyFlags & 0x800000L) != 0) {
            // When only isDragging changed, the 0x225 block above is skipped and isLiveValue would
            // still hold its false default, so notLive is rebuilt here for vodPlaying; if paused,
            // vodPlaying is false anyway and the live flag is not needed.
            isLiveValue = ViewDataBinding.safeUnbox(isLive);

            if ((dirtyFlags & 0x204L) != 0) {
                if (isLiveValue) {
                        dirtyFlags |= 0x8000L | 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (isLiveValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {
                if (isLiveValue) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            notLive = !isLiveValue;
            if ((dirtyFlags & 0x205L) != 0) {
                dirtyFlags |= notLive ? 0x8000000L : 0x4000000L;
            }
        }
        boolean vodPlaying = false;
        if ((dirtyFlags & 0x245L) != 0) {
            // VOD counts as playing only when neither paused nor live; for example paused=false,
            // live=false gives true, and paused=true gives false whatever the live flag holds.
            vodPlaying = notStreamPaused ? notLive : false;
            if ((dirtyFlags & 0x245L) != 0) {
                dirtyFlags |= vodPlaying ? 0x8000000000L : 0x4000000000L;
            }
        }
        int mboundView8Visibility = 0;
        int mboundView7Visibility = 0;
        if ((dirtyFlags & 0x205L) != 0) {
            // For example live=true with paused=false shows mboundView8 and hides mboundView7;
            // paused=true hides both.
            boolean livePlaying = isLiveValue ? notStreamPaused : false;
            boolean vodPlayingNow = notLive ? notStreamPaused : false;
            if ((dirtyFlags & 0x205L) != 0) {
                dirtyFlags |= livePlaying ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                dirtyFlags |= vodPlayingNow ? 0x2000000000L : 0x1000000000L;
            }
            mboundView8Visibility = livePlaying ? View.VISIBLE : View.GONE;
            mboundView7Visibility = vodPlayingNow ? View.VISIBLE : View.GONE;
        }
        boolean isVodInitializedValue = false;
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // Read only in the live case marked above, otherwise it keeps its false default.
            isVodInitializedValue = ViewDataBinding.safeUnbox(isVodInitialized);
        }
        // The 0x4000000000L bit marks that VOD is not playing, in which case the time wrapper
        // follows isDragging alone.
        boolean vodTimeVisible = (dirtyFlags & 0x4000000000L) != 0 ? ViewDataBinding.safeUnbox(isDragging) : false;
        int vodTimeWrapperVisibility = 0;
        if ((dirtyFlags & 0x245L) != 0) {
            if (vodPlaying) {
                vodTimeVisible = true;
            }
            if ((dirtyFlags & 0x245L) != 0) {
                dirtyFlags |= vodTimeVisible ? 0x2000L : 0x1000L;
            }
            // So paused VOD being scrubbed shows the time, and INVISIBLE keeps the wrapper's space
            // so the layout does not shift.
            vodTimeWrapperVisibility = vodTimeVisible ? View.VISIBLE : View.INVISIBLE;
        }
        int streamVodContainerVisibility = 0;
        if ((dirtyFlags & 0x224L) != 0) {
            // Not live forces the value false, so the VOD container stays VISIBLE; only live with
            // isVodInitialized true hides it with GONE, and live with null or false keeps it
            // VISIBLE.
            if (!isLiveValue) {
                isVodInitializedValue = false;
            }
            if ((dirtyFlags & 0x224L) != 0) {
                dirtyFlags |= isVodInitializedValue ? 0x200000000L : 0x100000000L;
            }
            streamVodContainerVisibility = isVodInitializedValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Each group of views is written only when one of its inputs or the full-refresh bit
            // changed, which skips needless drawable loads and view updates.
            ImageViewBindingAdapter.setImageDrawable(this.btnFullScreen, fullScreenDrawable);
            ViewBindingAdapter.setBackground(this.playPauseButton, playPauseButtonBackground);
            ViewBindingAdapter.setBackground(this.replayButton, replayButtonBackground);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnMute, muteDrawable);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.forwardButton.setEnabled(forwardButtonEnabled);
            this.streamLiveContainer.setVisibility(streamLiveContainerVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, playButtonBackground);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.replayButton.setVisibility(replayButtonVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            SeekBarBindingAdapter.setProgress(this.streamSeek, vodProgressValue);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.streamVodContainer.setVisibility(streamVodContainerVisibility);
        }
        if ((dirtyFlags & 0x245L) != 0) {
            this.vodTimeWrapper.setVisibility(vodTimeWrapperVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): isStreamPaused
        flag 1 (0x2L): isPlayButtonVisible
        flag 2 (0x4L): isLive
        flag 3 (0x8L): isMuted
        flag 4 (0x10L): canReplay
        flag 5 (0x20L): isVodInitialized
        flag 6 (0x40L): isDragging
        flag 7 (0x80L): isLandscape
        flag 8 (0x100L): vodProgress
        flag 9 (0x200L): null
    flag mapping end*/
}
