package com.garravan.bayyinah.bayyinah_livestream

import com.amazonaws.ivs.player.MediaPlayer
import com.pusher.client.channel.PusherEvent
import com.garravan.bayyinah.common.launchUI

// The helpers LiveStreamFragment calls by these names, joined to the classes that do the work.

/** The delegate of areTexturesInitialized: metadata loads each time it turns true. */
internal fun areTexturesInitializedObservable(initialValue: Boolean, fragment: LiveStreamFragment) =
    TexturesInitializedObserver(initialValue, fragment)

/** A stream-state event from Pusher. */
internal fun pusherEventHandler(event: PusherEvent, fragment: LiveStreamFragment) =
    LiveStreamPusherEventHandler(event, fragment).handle()

/** The click listener of the settings sheet rows, for the player on screen. */
internal fun playerSettingsCallback(player: MediaPlayer?, fragment: LiveStreamFragment): (Int) -> Unit =
    VideoQualityPositionListener(player, fragment)

/** After a full-screen switch the seek bar has a new width: its parameters are read again. */
internal fun fullScreenUpdate(fragment: LiveStreamFragment) {
    // The update is posted to the main thread after the switching code returns. It is dropped if
    // the fragment is destroyed first.
    fragment.launchUI { SeekBarParamsUpdater(fragment).update() }
}
