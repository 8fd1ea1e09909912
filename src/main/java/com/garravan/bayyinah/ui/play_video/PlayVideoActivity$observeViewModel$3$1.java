/*
 * Reacts to a chosen VideoDataResponse on behalf of a PlayVideoActivity. A video flagged as
 * currently playing is ignored. Otherwise the binding's view model is asked to load it by id, and
 * the activity saves progress using its offline flag, video id, completion flag and the shared
 * ExoPlayer's current position.
 */
package com.garravan.bayyinah.ui.play_video;

import com.garravan.bayyinah.model.videos.VideoDataResponse;
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlayVideoActivity$observeViewModel$3$1 extends Lambda implements Function1 {
    /**
     * Kept so the callback can reach the binding, its view model and the current video's state.
     */
    final PlayVideoActivity activity;

    PlayVideoActivity$observeViewModel$3$1(PlayVideoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((VideoDataResponse) o);
        return Unit.INSTANCE;
    }

    public final void invoke(VideoDataResponse video) {
        Intrinsics.checkNotNullParameter(video, "video");
        // Picking the video already playing changes nothing: no reload and no progress save.
        if (video.isCurrentlyPlaying()) {
            return;
        }
        // Load the selected video, then store the progress of the one that was playing
        Integer id = video.getId();
        if (id != null) {
            PlayVideoViewModel viewModel = activity.getBinding().getViewModel();
            if (viewModel != null) {
                viewModel.getVideos(id.intValue());
            }
        }
        // This runs even when the id or the view model is null, so a missing id skips only the
        // load and never the save.
        activity.saveProgress(activity.isOffline(), activity.getVideoId(), activity.isCompleted(),
                BackgroundVideoExoSoundService.Companion_2.getExoPlayer().getCurrentPosition());
    }
}
