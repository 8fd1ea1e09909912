/*
 * Handles two event-bus events for the video screen and shares state between them through the
 * fields below. On SendVideoDataEvent it copies the incoming data into fields and views, builds a
 * signed-cookie header, starts adaptive playback through a new BackgroundVideoExoSoundService,
 * resolves the previous and next ids (from the view model in playlist mode, otherwise from meta),
 * updates the notification and then calls onClicks. ShowDialogEvent reads totalWatchedVideos,
 * isCompleted and totalVideos, which only the first handler sets, so it does nothing useful until
 * video data has arrived. Both handlers use static members of BackgroundVideoExoSoundService, such
 * as dialogOneOption and exoPlayer.
 */
package com.garravan.bayyinah.ui.play_video

import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import com.google.android.exoplayer2.PlaybackParameters
import com.garravan.bayyinah.R
import com.garravan.bayyinah.events.PlayVideoEvent
import com.garravan.bayyinah.events.SendVideoDataEvent
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.model.get_cookie.GetSignedCookie
import com.garravan.bayyinah.model.videos.DocumentData
import com.garravan.bayyinah.utils.DownloadReceiver
import com.garravan.bayyinah.utils.background_audio.Playable
import com.garravan.bayyinah.utils.background_audio.Track
import com.garravan.bayyinah.utils.background_audio.services.BackgroundVideoExoSoundService
import com.garravan.bayyinah.utils.dialogs.BayyinahDialogOneOption
import com.garravan.bayyinah.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpCookie
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

// This file shows part 7 of 8 of the PlayVideoActivity class. This part handles the
// send-video-data event, which fills the screen and playback state from the data, and the
// show-dialog event, which shows the video-ended dialog or sends a play event.
// Members used here, declared in other parts:
//   val binding: PlayVideoActivityBinding
//   val documentsAdapter: DocumentsAdapter
//   fun onClicks()
@AndroidEntryPoint
class PlayVideoActivity : Hilt_PlayVideoActivity(), EasyPermissions.PermissionCallbacks, Playable,
    DownloadReceiver.DownloadListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Id of the current video, 0 until data supplies one. It is passed to the playlist prev/next
     * lookups and to the player.
     */
    private var videoId = 0
    private var videoFileTitle: String? = null;
    private var videoPosition: Int? = null;
    private var totalVideos: Int? = null;
    /**
     * Time value from the data, handed to playVideo as the starting progress.
     */
    private var timeProgress = 0
    /**
     * Loaded from the data and set to true after the end dialog handler runs. It decides whether
     * the watched count shown in the dialog is increased.
     */
    private var isCompleted = false;
    private var isVideoBookmarked = false;
    private var prevVideoId: Int? = null
    private var nextVideoId: Int? = null

    private var signedCookie: GetSignedCookie? = null;

    private var videoPathSeries: String? = null;

    /**
     * The only path this part plays. It is reset to null whenever the data lacks it, so a path
     * from an earlier video is not played again.
     */
    private var videoAdaptivePathSeries: String? = null;

    private var audioPathSerie: String? = null;

    /**
     * Compared with "home_screen" to skip the end dialog, and passed on to playVideo.
     */
    private var openFrom: String? = null;

    /**
     * Watched count from meta. While it is null, ShowDialogEvent shows no dialog and posts no
     * event.
     */
    private var totalWatchedVideos : Int? = null;

    /**
     * Must be initialised before the first SendVideoDataEvent. Each event appends the documents
     * that pass the filter.
     */
    private lateinit var documentsArrList: ArrayList<DocumentData>;

    /**
     * Header value with the key pair id, policy and signature joined by ";".
     */
    private var cookieValue: String? = null;

    private var cookieCheck: HttpCookie? = null;


    /**
     * Fields left null or absent in the data mostly keep their previous values. Only the adaptive
     * path and the prev/next ids are always reassigned.
     */
    @Subscribe
    fun event(event: SendVideoDataEvent) {
        // Watched count handed to the player; stays 0 when the data has none
        var totalWatchedPerSerie = 0

        // The comment views are only made visible. A false or null flag leaves them as they are.
        if (event.data.enable_comments != null) {
            if (event.data.enable_comments == true) {
                binding.tvCommentIterator.visibility = View.VISIBLE
                binding.clReplyComment.visibility = View.VISIBLE
                binding.rlCommentsHolder.visibility = View.VISIBLE
            }
        }
        // The bookmark icon is shown at full opacity when bookmarked and at half opacity
        // otherwise. A null flag keeps the previous state.
        if (event.data.bookmarked != null) {
            if (event.data.bookmarked!!) {
                binding.ivBookmark.alpha = 1f
                isVideoBookmarked = true;
            } else {
                binding.ivBookmark.alpha = .5f
                isVideoBookmarked = false;
            }
        }

        if (event.data.completed != null) {
            isCompleted = event.data.completed!!;
        }

        // Documents with a null file, or a file name containing ".zip" or ".vtt", are skipped. For
        // example, files a.pdf, b.zip and c.vtt leave only a.pdf in the list.
        if (event.data.documents != null) {
            if (event.data.documents!!.size > 0) {
                if (event.data.documents!!.isNotEmpty()) {
                    for (i in 0 until event.data.documents!!.size) {
                        if (event.data.documents!!.get(i).file != null) {
                            if (!event.data.documents!!.get(i).file!!.contains(".zip")) {
                                if (!event.data.documents!!.get(i).file!!.contains(".vtt")) {
                                    documentsArrList.add(event.data.documents!!.get(i))
                                }
                            }
                        }
                    }
                    // The holder is shown only if some document passed the filter. Otherwise its
                    // visibility is left unchanged.
                    if(documentsArrList.size > 0){
                        binding.relDocumentsHolder.visibility = View.VISIBLE
                        documentsAdapter.setData(documentsArrList)
                    }
                } else {
                    binding.relDocumentsHolder.visibility = View.GONE
                }

            }
        }

        // The id must be set before the prev/next lookups further down, because they use it.
        if (event.data.id != null) {
            videoId = event.data.id!!
            if (binding.viewModel?.isPlaylist()?.value == true) {
                binding.viewModel?.checkSelectedPlaylistVideo(videoId)
            }
        }
        if (event.data.time != null) {
            timeProgress = event.data.time!!
        }
        // A non-empty description is rendered with timestamp handling, and an empty one clears the
        // text.
        if(event.data.description != null){
            if(event.data.description!!.isNotEmpty()){
                binding.tvVideoDesc.setTextWithTimeStamps(event.data.description!!);

            } else{
                binding.tvVideoDesc.text = ""
            }
        }

        // Empty strings are ignored here and for audio, so the earlier path stays.
        if (event.data.video != null) {
            if (event.data.video!!.isNotEmpty()) {
                videoPathSeries = event.data.video;
            }
        }


        if (event.data.audio != null) {
            if (event.data.audio!!.isNotEmpty()) {
                audioPathSerie = event.data.audio;
            }
        }
        // Kept both in a local, which goes to playVideo, and in the field that ShowDialogEvent
        // reads later.
        if (event.data.meta != null) {
            if (event.data.meta!!.total_watched_per_serie != null){
                totalWatchedPerSerie = event.data.meta!!.total_watched_per_serie!!
                totalWatchedVideos = totalWatchedPerSerie;
            }
        }

        if(event.data.adaptive_video_v2 != null){
            videoAdaptivePathSeries = event.data.adaptive_video_v2;
        } else {
            videoAdaptivePathSeries = null;
        }


        if(event.data.meta?.position != null){
            videoPosition = event.data.meta!!.position;
        }
        if(event.data.meta?.total != null){
            totalVideos = event.data.meta!!.total;
        }

        if(event.data.title != null){
           binding.tvVideoTitle.text = event.data.title;
           videoFileTitle = event.data.title;
        }

             // In playlist mode the view model always supplies the id, whether or not
             // meta.previous is present. Outside playlist mode it is meta.previous, or null.
             prevVideoId = when {
                 event.data.meta?.previous != null -> {
                     if (binding.viewModel?.isPlaylist()?.value == true) {
                         binding.viewModel?.getPrevPlaylistVideoId(videoId)
                     } else event.data.meta!!.previous
                 }
                 else -> {
                     if (binding.viewModel?.isPlaylist()?.value == true) {
                         binding.viewModel?.getPrevPlaylistVideoId(videoId)
                     }
                     else null
                 }
             }
        // The chapter label needs both position and total, and is not set in playlist mode.
        if (videoPosition != null && totalVideos != null) {
            if (binding.viewModel?.isPlaylist()?.value != true) {
                binding.tvChapter.text = getString(
                    R.string.chapters,"Video :   ", videoPosition.toString(),"/",totalVideos.toString())
            }
        }

        // An empty string is used when no mute mode is stored.
        val muteModeValue = appPreferences.getMuteMode() ?: ""

        // Any end-of-video dialog still showing is closed before the next video starts.
        if(BackgroundVideoExoSoundService.dialogOneOption != null){
            if(BackgroundVideoExoSoundService.dialogOneOption!!.isShowing){
                BackgroundVideoExoSoundService.dialogOneOption!!.dismiss()
            }
        }


        // The cookie is built only when the key pair id, policy, signature and expiry are all
        // present. Otherwise cookieValue and cookieCheck keep their old values.
        if (event.data.video_cookies != null) {
            signedCookie = event.data.video_cookies!!.signedCookie
            if (signedCookie != null) {
                val policy = signedCookie!!.cloudFront_Policy;
                val signature = signedCookie!!.cloudFront_Signature;
                val keypair = signedCookie!!.cloudFront_Key_Pair_Id;
                var expires = event.data.video_cookies!!.expires;
                if (keypair != null && policy != null && signature != null && expires != null) {
                    cookieValue = "CloudFront-Key-Pair-Id=" + keypair + ";CloudFront-Policy=" + policy + ";CloudFront-Signature=" + signature
                    // Current epoch time in seconds.
                    val expire = System.currentTimeMillis() / 1000
                    cookieCheck = HttpCookie("Cookie", cookieValue);
                    // maxAge is the expiry minus the current time. For example, expires 1000100
                    // and a current time of 1000000 give a maxAge of 100 seconds.
                    cookieCheck!!.maxAge = expires!! - expire
                    println("epoooch1 "+ (expires!! - expire))
                }
            }
        }


        // Playback starts only from the adaptive path. Without it, the user gets a toast and no
        // new player is started.
        if (videoAdaptivePathSeries != null) {
            if (videoAdaptivePathSeries != null) {
                val videoPlayerService = BackgroundVideoExoSoundService()
                videoPlayerService.playVideo(
                    this,
                    null,
                    videoAdaptivePathSeries!!,
                    binding.playerView,
                    muteModeValue,
                    timeProgress,
                    isCompleted,
                    binding.pbBuffering,
                    openFrom,
                    totalVideos,
                    totalWatchedPerSerie,
                    "online",
                    false, -1,
                    binding.viewModel?.videoSubtitles?.value, videoFileTitle, event.data.description, videoId
                )
            }
        } else {
            showToast(this,getString(R.string.quality_not_available_text))
        }
        // Static flags on the service are cleared for the new video.
        BackgroundVideoExoSoundService.notificationDeleted=false;
        BackgroundVideoExoSoundService.stateEndedCalledOfExo = false;

        // Playback speed is reset to normal (1x) for each new video.
        val playbackParameters = PlaybackParameters(1f)
        BackgroundVideoExoSoundService.exoPlayer.playbackParameters = playbackParameters
        // Resolved in the same way as prevVideoId: the view model in playlist mode, otherwise
        // meta.next or null.
        nextVideoId =
            when {
                event.data?.meta?.next != null -> {
                    if (binding.viewModel?.isPlaylist()?.value == true) {
                        binding.viewModel?.getNextPlaylistVideoId(videoId)
                    } else event.data.meta!!.next
                }
                else -> {
                    if (binding.viewModel?.isPlaylist()?.value == true) {
                        binding.viewModel?.getNextPlaylistVideoId(videoId)
                    }
                    else null
                }
            }

        // The next button is only updated when the data names a next video
        if (event.data.meta?.next != null) {
            // A null id, such as the view model finding no next playlist entry, dims the button to
            // 0.55. A non-null id sets it to full opacity.
            if(nextVideoId == null){
                BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button).alpha = 0.55f
            }else{
                BackgroundVideoExoSoundService.exoPlayerViewStatic.findViewById<ImageButton>(R.id.ib_next_button).alpha=1f
            }
        }
        // A notification is created only when both position and total are known.
        if (videoPosition != null && totalVideos != null) {
            val track = Track(videoFileTitle, "", R.mipmap.app_icon)
            BackgroundVideoExoSoundService().createNotification(
                this,
                track,
                R.drawable.exo_icon_pausee,
                videoPosition!!,
                totalVideos!!,
                "playVideoActivity"
            )
        }

        // Runs last, after the ids, paths and cookie above have been set.
        onClicks();
    }

    /**
     * Does nothing when the screen was opened from "home_screen". Otherwise it always marks the
     * video as completed at the end.
     */
    @Subscribe
    fun event(event: ShowDialogEvent) {
        if(openFrom != "home_screen"){
            if (!isFinishing) {
                if (totalWatchedVideos != null) {
                    // For example, with 3 watched, an unfinished video shows 4 and an already
                    // completed one shows 3.
                    var totalWatched = totalWatchedVideos?.plus(1)
                    if (isCompleted) {
                        totalWatched = totalWatchedVideos
                    }

                    // With the popup preference "ON" the dialog is shown. Any other value posts
                    // PlayVideoEvent straight away.
                    if (appPreferences.getAllowVideoPopup() == "ON"){
                        println("totttal watched " + totalWatched+ "  total watched videos "+totalWatchedVideos)
                        // Stored in the static field so the next SendVideoDataEvent can dismiss
                        // it.
                        BackgroundVideoExoSoundService.dialogOneOption = BayyinahDialogOneOption(this,
                            getString(
                                R.string.video_ended_message,
                                totalWatched.toString(),
                                totalVideos.toString()
                            ) ,"OK","video_end")
                        if(BackgroundVideoExoSoundService.dialogOneOption != null && !BackgroundVideoExoSoundService.dialogOneOption!!.isShowing){
                            BackgroundVideoExoSoundService.dialogOneOption!!.show()
                        }

                    }else{
                        EventBus.getDefault().post(
                            PlayVideoEvent()
                        );
                    }
                }

            }
            // Set even when the activity is finishing or the count is null, so a repeated event
            // for the same video does not increase the count again.
            isCompleted = true;
        }

    }

}
