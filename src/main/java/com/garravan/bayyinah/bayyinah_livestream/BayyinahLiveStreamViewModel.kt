/*
 * Plays a live stream through an IVS MediaPlayer and exposes player and stream status to the UI as
 * LiveData. Callers first call initPlayer(context, url), which creates the player, attaches a
 * listener and stores the URL, and then call playerStart(surface), which binds the surface, loads
 * the URL and starts playback. The listener turns player callbacks into label, buffering and
 * video-size values. Separately, Pusher channel events are parsed with Gson and published as
 * stream state on the main thread, and release() disposes of the player.
 */
package com.garravan.bayyinah.bayyinah_livestream

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.ErrorType
import com.amazonaws.ivs.player.MediaPlayer
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.google.gson.Gson
import com.pusher.client.channel.Channel
import com.garravan.bayyinah.R
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.events.ShowSnackEvent
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse
import com.garravan.bayyinah.model.livestream.StreamState
import com.garravan.bayyinah.utils.SingleLiveData
import com.garravan.bayyinah.utils.launchIO
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class BayyinahLiveStreamViewModel : ViewModel() {
    companion object {
        private const val TAG = "BayyinahLiveStreamVM"
    }

    private var playerListener: Player.Listener? = null
    /**
     * Null before initPlayer and after release; every control method goes through a safe call, so
     * they do nothing then.
     */
    var player: MediaPlayer? = null

    private val _playBackUrl = MutableLiveData<String?>()
    val playBackUrl: LiveData<String?>
        get() = _playBackUrl

    /**
     * Set from onVideoSizeChanged as (width, height).
     */
    val playerParamsChanged = MutableLiveData<Pair<Int, Int>>()

    /**
     * Holds PLAYING or ENDED from state changes; any player error resets it to null.
     */
    private val _showLabel = MutableLiveData<Player.State?>()
    val showLabel: LiveData<Player.State?>
        get() = _showLabel

    private val _buffering = MutableLiveData<Boolean>()
    val buffering: LiveData<Boolean>
        get() = _buffering

    /**
     * Starts as false because toggleMute reads it with a non-null assertion.
     */
    private val _isMuted = MutableLiveData<Boolean?>(false)
    val isMuted: LiveData<Boolean?>
        get() = _isMuted

    private val _isFullScreen = MutableLiveData<Boolean?>(false)
    val isFullScreen: LiveData<Boolean?>
        get() = _isFullScreen

    private fun initPlayer(context: Context) {
        player = MediaPlayer(context)
        val listener = object : Player.Listener() {
            override fun onAnalyticsEvent(key: String, value: String) {

            }

            override fun onCue(cue: Cue) {

            }

            override fun onDurationChanged(duration: Long) {
            }

            override fun onError(exception: PlayerException) {
                when (exception.errorType) {
                    ErrorType.ERROR_NOT_AVAILABLE -> {
                        _showLabel.value = null
                    }
                    else -> {
                        _showLabel.value = null
                    }
                }
            }

            override fun onMetadata(data: String, buffer: ByteBuffer) {
            }

            override fun onQualityChanged(quality: Quality) {
            }

            override fun onRebuffering() {
            }

            override fun onSeekCompleted(value: Long) {
            }

            override fun onStateChanged(state: Player.State) {
                // True only while buffering, so a move from BUFFERING to PLAYING, or to any other
                // state, sets it back to false.
                _buffering.value = state == Player.State.BUFFERING
                when (state) {
                    Player.State.PLAYING -> {
                        _showLabel.value = Player.State.PLAYING
                    }
                    // Besides the label, an ended stream posts a snackbar event on the default
                    // EventBus with the ended message.
                    Player.State.ENDED -> {
                        _showLabel.value = Player.State.ENDED
                        EventBus.getDefault()
                            .post(ShowSnackEvent(App.instance.getString(R.string.live_stream_ended_message)))
                    }
                    else -> {
                    }
                }
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                playerParamsChanged.value = Pair(width, height)
            }

        }
        player?.addListener(listener)

    }


    fun updateSurface(surface: Surface?) {
        player?.setSurface(surface)
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }


    fun release() {
        // Detaches the listener if one is held, then releases the player and drops it, so later
        // calls become no-ops.
        playerListener?.let {
            player?.removeListener(it)
        }
        player?.release()
        player = null
    }


    fun playerStart(surface: Surface) {
        updateSurface(surface)
        // Needs the URL stored by initPlayer(context, url) beforehand; a null URL throws here.
        val uri = Uri.parse(playBackUrl.value!!)
        playerLoadStream(uri)
        play()

    }

    private fun playerLoadStream(uri: Uri) {
        player?.load(uri)
        player?.play()
    }


    /**
     * Must run before playerStart: it creates the player first, then publishes the URL that
     * playerStart reads.
     */
    fun initPlayer(context: Context, playbackUrl: String?) {
        initPlayer(context)
        _playBackUrl.value = playbackUrl

    }

    fun toggleMute() {
        // Asks the player for the flipped flag, then reads back its actual mute state; with no
        // player the setter is skipped and the stored value stays the same.
        player?.setMuted(!_isMuted.value!!)
        _isMuted.value = player?.isMuted ?: _isMuted.value

    }

    fun toggleFullScreen() {
        // A null value is left as is; otherwise it flips, for example false becomes true.
        _isFullScreen.value?.let {
            _isFullScreen.value = !it
        }
    }

    // Quality names, highest first, with "Auto" as the first option
    fun getQualities(): Array<String>? {
        // Null without a player; otherwise the names are sorted descending as strings and "Auto"
        // is put at index 0, so three qualities yield four entries.
        return player?.qualities?.let { quality ->
            val items =
                quality.map { info -> info.name }.sortedDescending().toMutableList()
            items.add(0, "Auto")
            items.toTypedArray()
        }
    }

    private val _streamState: SingleLiveData<StreamState> = SingleLiveData()
    val streamState: SingleLiveData<StreamState>
        get() = _streamState

    /**
     * A null channel binds nothing.
     */
    fun listenForLiveStreamState(channel: Channel?, eventName: String) {
        channel?.let { ch ->
            try {
                // Each event with this name is parsed from JSON into a
                // LatestLivestreamDataResponse, and its stream state is set on the main
                // dispatcher.
                ch.bind(eventName) { event ->
                    launchIO {
                        val res =
                            Gson().fromJson(event.data, LatestLivestreamDataResponse::class.java)
                        withContext(Dispatchers.Main) {
                            _streamState.value = res.streamState
                        }
                    }
                }
            } catch (e: Exception) {
                // Only errors raised while binding reach here; parsing happens later inside the
                // handler.
                Log.e("BayyinahLiveStreamVM", e.localizedMessage)
            }
        }
    }


}
