package com.garravan.bayyinah.bayyinah_livestream

import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.ivs.player.ErrorType
import com.amazonaws.ivs.player.MediaPlayer
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.garravan.bayyinah.bayyinah_livestream.models.ErrorModel
import com.garravan.bayyinah.bayyinah_livestream.models.ProgressUpdate
import com.garravan.bayyinah.bayyinah_livestream.models.SizeModel
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse
import com.garravan.bayyinah.model.livestream.StreamState
import com.garravan.bayyinah.utils.setListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Interval in milliseconds, 30000 being 30 seconds.
 */
private const val PAUSE_PLAY_INTERVAL = 30000L
private const val BUFFER_TICK_DELAY_SIZE = 700L
private const val PROGRESS_UPDATE_DELAY = 1000L

/**
 * Values of livePlayerState: the live player's own states, plus OFFLINE while the stream is not
 * available (paused by the broadcaster) and ONLINE once it is back.
 */
const val PLAYER_STATE_IDLE = "IDLE"
const val PLAYER_STATE_READY = "READY"
const val PLAYER_STATE_BUFFERING = "BUFFERING"
const val PLAYER_STATE_PLAYING = "PLAYING"
const val PLAYER_STATE_ENDED = "ENDED"
const val PLAYER_STATE_OFFLINE = "OFFLINE"
const val PLAYER_STATE_ONLINE = "ONLINE"

/**
 * Plays an IVS livestream with two players: the live one on playback_url and a VOD one on the
 * recording (recording_url), which lets the viewer go back in the stream. The seek bar runs from 0
 * to SEEKBAR_MAX_PROGRESS, its end being the live edge; only one player plays at a time.
 */
class LiveStreamViewModel : ViewModel() {

    val userId = MutableLiveData<String?>()

    var livePlayer: MediaPlayer? = null
        private set
    var vodPlayer: MediaPlayer? = null
        private set

    private var liveStreamData: LatestLivestreamDataResponse? = null
    private var surfaces = listOf<Surface>()
    private var jobs = listOf<Job>()
    private var retryJob: Job? = null
    private var isMuted = false

    private val _isLive = MutableStateFlow(true)
    private val _isStreamPaused = MutableStateFlow(false)

    private val _onLiveStreamLoading = MutableStateFlow(false)
    val onLiveStreamLoading: StateFlow<Boolean> = _onLiveStreamLoading

    private val _onLiveStreamSizeChanged = MutableStateFlow<SizeModel?>(null)
    val onLiveStreamSizeChanged: StateFlow<SizeModel?> = _onLiveStreamSizeChanged

    private val _onVodStreamSizeChanged = MutableStateFlow<SizeModel?>(null)
    val onVodStreamSizeChanged: StateFlow<SizeModel?> = _onVodStreamSizeChanged

    /** True once the recording played to its end. */
    private val _canReplay = MutableStateFlow(false)
    val canReplay: StateFlow<Boolean> = _canReplay

    private val _onError = MutableSharedFlow<ErrorModel>(extraBufferCapacity = 8)
    val onError: SharedFlow<ErrorModel> = _onError

    /** True each time the stream comes back online after being unavailable. */
    private val _onLiveStateChanged = MutableStateFlow<Boolean?>(null)
    val onLiveStateChanged: StateFlow<Boolean?> = _onLiveStateChanged

    private val _onProgressChanged = MutableStateFlow<ProgressUpdate?>(null)
    val onProgressChanged: StateFlow<ProgressUpdate?> = _onProgressChanged

    /** The recording's buffered position on the seek bar's scale. */
    private val _onBufferedPositionChanged = MutableStateFlow<Long?>(null)
    val onBufferedPositionChanged: StateFlow<Long?> = _onBufferedPositionChanged

    private val _onVodPlayerReady = MutableStateFlow<Boolean?>(null)
    val onVodPlayerReady: StateFlow<Boolean?> = _onVodPlayerReady

    private val _livePlayerState = MutableStateFlow<String?>(null)
    val livePlayerState: StateFlow<String?> = _livePlayerState

    /** The quality names of the player on screen, "Auto" first. */
    val qualities: Array<String>?
        get() = currentPlayer()?.qualities?.let { qualities ->
            (listOf("Auto") + qualities.map { it.name }.sortedDescending()).toTypedArray()
        }

    fun isLive(): Boolean = _isLive.value

    fun isStreamPaused(): StateFlow<Boolean> = _isStreamPaused

    private fun isStreamEnded(): Boolean = liveStreamData?.stream_state == StreamState.STREAM_END.value

    private fun currentPlayer(): MediaPlayer? = if (isLive()) livePlayer else vodPlayer

    /** Back to live makes sense only while watching the recording of a stream still on air. */
    fun getCanShowBackToLive(): Boolean = !isLive() && !isStreamEnded()

    /**
     * Loads the stream into fresh players drawing on the two views. An ended stream plays only
     * its recording, from the start.
     */
    fun getMetadata(liveView: TextureView, vodView: TextureView, data: LatestLivestreamDataResponse?) {
        release()
        data ?: return
        liveStreamData = data
        _isStreamPaused.value = false
        _canReplay.value = false
        _onVodPlayerReady.value = null
        val context = liveView.context.applicationContext
        val liveSurface = liveView.surfaceTexture?.let { Surface(it) }
        val vodSurface = vodView.surfaceTexture?.let { Surface(it) }
        surfaces = listOfNotNull(liveSurface, vodSurface)

        vodPlayer = MediaPlayer(context).apply {
            setSurface(vodSurface)
            isMuted = this@LiveStreamViewModel.isMuted
            setListener(
                onStateChanged = { state ->
                    if (state == Player.State.READY) _onVodPlayerReady.value = true
                    if (state == Player.State.PLAYING) _canReplay.value = false
                    if (state == Player.State.ENDED) _canReplay.value = true
                },
                onVideoSizeChanged = { width, height -> _onVodStreamSizeChanged.value = SizeModel(width, height) },
                onError = ::emitError
            )
            data.recording_url?.let { load(Uri.parse(it)) }
        }

        if (isStreamEnded()) {
            _isLive.value = false
            vodPlayer?.play()
        } else {
            livePlayer = MediaPlayer(context).apply {
                setSurface(liveSurface)
                isMuted = this@LiveStreamViewModel.isMuted
                setListener(
                    onStateChanged = ::onLiveStateChanged,
                    onVideoSizeChanged = { width, height -> _onLiveStreamSizeChanged.value = SizeModel(width, height) },
                    onError = ::onLiveError
                )
                data.playback_url?.let { load(Uri.parse(it)) }
                play()
            }
            _isLive.value = true
        }

        jobs = listOf(
            viewModelScope.launch {
                while (isActive) {
                    updateProgress()
                    delay(PROGRESS_UPDATE_DELAY)
                }
            },
            viewModelScope.launch {
                while (isActive) {
                    vodPlayer?.let { vod ->
                        if (vod.duration > 0) {
                            _onBufferedPositionChanged.value = vod.bufferedPosition * SEEKBAR_MAX_PROGRESS / vod.duration
                        }
                    }
                    delay(BUFFER_TICK_DELAY_SIZE)
                }
            }
        )
    }

    private fun onLiveStateChanged(state: Player.State) {
        _onLiveStreamLoading.value = state == Player.State.BUFFERING
        if (state == Player.State.PLAYING && _livePlayerState.value == PLAYER_STATE_OFFLINE) {
            _livePlayerState.value = PLAYER_STATE_ONLINE
            _onLiveStateChanged.value = true
            return
        }
        if (_livePlayerState.value == PLAYER_STATE_OFFLINE && (state == Player.State.READY || state == Player.State.BUFFERING)) return
        _livePlayerState.value = state.name
    }

    /**
     * A stream the broadcaster paused is not available: it shows as OFFLINE and the live URL is
     * tried again every PAUSE_PLAY_INTERVAL until it plays.
     */
    private fun onLiveError(exception: PlayerException) {
        emitError(exception)
        if (exception.errorType != ErrorType.ERROR_NOT_AVAILABLE) return
        _livePlayerState.value = PLAYER_STATE_OFFLINE
        _onLiveStateChanged.value = false
        retryJob?.cancel()
        retryJob = viewModelScope.launch {
            delay(PAUSE_PLAY_INTERVAL)
            liveStreamData?.playback_url?.let { url ->
                livePlayer?.load(Uri.parse(url))
                if (isLive() && !_isStreamPaused.value) livePlayer?.play()
            }
        }
    }

    private fun emitError(exception: PlayerException) {
        _onError.tryEmit(ErrorModel(exception.code, exception.errorMessage ?: exception.errorType.name))
    }

    private fun updateProgress() {
        val vod = vodPlayer
        if (isLive() || vod == null || vod.duration <= 0) {
            if (isLive()) _onProgressChanged.value = ProgressUpdate(SEEKBAR_MAX_PROGRESS.toInt())
            return
        }
        val progress = (vod.position * SEEKBAR_MAX_PROGRESS / vod.duration).toInt()
        _onProgressChanged.value = ProgressUpdate(progress, vod.position)
    }

    /**
     * The time shown for a seek bar position: for a stream on air how far it lies behind live
     * (negative), for an ended stream its place in the recording.
     */
    fun getTimeDiff(progress: Int): Long {
        val duration = vodPlayer?.duration?.takeIf { it > 0 } ?: return 0L
        return if (isStreamEnded()) {
            duration * progress / SEEKBAR_MAX_PROGRESS
        } else {
            -duration * (SEEKBAR_MAX_PROGRESS - progress) / SEEKBAR_MAX_PROGRESS
        }
    }

    /** Plays the live player (true) or the recording (false) and pauses the other. */
    fun switchAndPlay(live: Boolean) {
        if (live && (livePlayer == null || isStreamEnded())) return
        _isLive.value = live
        _isStreamPaused.value = false
        if (live) {
            vodPlayer?.pause()
            livePlayer?.play()
        } else {
            livePlayer?.pause()
            vodPlayer?.play()
        }
        updateProgress()
    }

    /** Seek bar position to play from; its end is the live edge. */
    fun seek(progress: Long) {
        if (progress >= SEEKBAR_MAX_PROGRESS && !isStreamEnded()) {
            switchAndPlay(true)
            return
        }
        val vod = vodPlayer ?: return
        vod.seekTo(vod.duration * progress.coerceIn(0L, SEEKBAR_MAX_PROGRESS) / SEEKBAR_MAX_PROGRESS)
        switchAndPlay(false)
    }

    /** Jumps time milliseconds (negative: back) from where the viewer is; past the end is live. */
    fun quickSeek(time: Int) {
        val vod = vodPlayer ?: return
        if (vod.duration <= 0) return
        val from = if (isLive()) vod.duration else vod.position
        val to = from + time
        if (to >= vod.duration && !isStreamEnded()) {
            switchAndPlay(true)
        } else {
            vod.seekTo(to.coerceIn(0L, vod.duration))
            switchAndPlay(false)
        }
    }

    fun playPauseButtonClicked() {
        if (_isStreamPaused.value) {
            _isStreamPaused.value = false
            currentPlayer()?.play()
        } else {
            _isStreamPaused.value = true
            currentPlayer()?.pause()
        }
    }

    fun mutePlayer(muted: Boolean) {
        isMuted = muted
        livePlayer?.isMuted = muted
        vodPlayer?.isMuted = muted
    }

    /** The screen went away: the player on screen pauses. */
    fun pause() {
        currentPlayer()?.pause()
    }

    /** The screen is back: the player on screen resumes, unless the viewer paused it. */
    fun play() {
        if (!_isStreamPaused.value) currentPlayer()?.play()
    }

    fun release() {
        jobs.forEach { it.cancel() }
        jobs = emptyList()
        retryJob?.cancel()
        livePlayer?.release()
        vodPlayer?.release()
        livePlayer = null
        vodPlayer = null
        surfaces.forEach { it.release() }
        surfaces = emptyList()
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }
}
