package com.garravan.bayyinah.ui.downloads

import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads tab: keeps the id of the download being removed (set by the fragment before the file
 * is deleted) and tells the server when a download is gone.
 */
class DownloadsFragmentViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    val appPreferences: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * deleteVideoDownload does not read this; it takes its id as a parameter.
     */
    var videoId: Int? = null

    fun deleteVideoDownload(videoId: Int) {
        // The token is read once, when the call is made, not when the request runs.
        val bearerToken = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            // Only errors are acted on. A successful result is collected and ignored.
            videoRepository.deleteVideoDownload(bearerToken, videoId).collect {
                // errorHandle runs on mainDispatcher, never on the IO dispatcher.
                if (it is Result.Error) withContext(mainDispatcher) { errorHandle(it.exception) }
            }
        }
    }
}
