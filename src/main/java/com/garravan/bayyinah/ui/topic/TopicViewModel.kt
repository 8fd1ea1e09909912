/*
 * Loads one topic by id through the category repository, using the stored token, and publishes its
 * title, image, video and categories as LiveData. getCategoriesByTopic collects the repository
 * flow on the IO dispatcher and switches to the main dispatcher for each emission, because
 * MutableLiveData.value may only be set on the main thread. loading turns true on Loading and
 * false on Error or Success, and errors go to errorHandle.
 */
package com.garravan.bayyinah.ui.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.category.CategoryRepository
import com.garravan.bayyinah.model.topic.TopicDataCategoryResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val categoryRepository: CategoryRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    /**
     * This is a plain String, so changing it notifies no one. It is set before the LiveData values
     * in the success branch, so their observers can read it.
     */
    var topicTitle =  ""
    /**
     * first is the adaptive video URL, second is whether it should autoplay.
     */
    var videoUrl = MutableLiveData<Pair<String, Boolean>>()
    var videoId = MutableLiveData<Int>()

    var imageUrl = MutableLiveData<String>()

    val categoryByTopic = MutableLiveData<List<TopicDataCategoryResponse>>()

    fun getCategoriesByTopic(id: Int){
        var categoryByTopicList = emptyList<TopicDataCategoryResponse>()
        val bearerToken = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            categoryRepository.getTopic(bearerToken,id).collect {
                withContext(mainDispatcher){
                when (it) {
                    Result.Loading -> {
                        loading.value = true
                    }
                    is Result.Error -> {
                        loading.value = false
                        errorHandle(it.exception)
                    }
                    is Result.Success -> {
                        loading.value = false
                        // If the response body or its data is null, only loading changes.
                        val result = it.data?.data
                        result?.let {
                            this@TopicViewModel.topicTitle = it.name!!
                            // Uses the video's image when there is one, else the topic's own
                            // image.
                            this@TopicViewModel.imageUrl.value = it.video?.image ?: it.image
                            it.video?.let {video->
                                this@TopicViewModel.videoUrl.value = video.adaptive_video to video.should_autoplay
                                this@TopicViewModel.videoId.value = video.id!!
                            }

                            // Each category is published on its own as a single-item list
                            for(i in 0 until result.categories!!.size) {
                                // setValue notifies active observers at once, so three categories
                                // give three one-item lists in order, and the last one stays as
                                // the value. An empty list publishes nothing.
                                categoryByTopicList = listOf(result.categories!![i])
                                this@TopicViewModel.categoryByTopic.value = categoryByTopicList
                            }
                        }
                    }
                    else -> {}
                }
                }
            }
        }


    }

}
