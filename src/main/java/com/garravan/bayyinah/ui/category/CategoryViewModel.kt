/*
 * Loads one category's data, or a list of past sessions, from the repository and publishes it as
 * LiveData for the screen to observe. Each loader builds a bearer token from the stored
 * preferences. It collects the repository's Result flow on the IO dispatcher and switches to the
 * main dispatcher before writing any LiveData. Loading and Error results toggle the loading flag,
 * and errors go to errorHandle. Success goes through onSuccess, which fills theme, media and one
 * of the two lists; concurrent calls write the same fields, so the latest emission wins.
 */
package com.garravan.bayyinah.ui.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.category.CategoryRepository
import com.garravan.bayyinah.model.category.CategoryResponse
import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val categoryRepository: CategoryRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
): BaseViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val theme: MutableLiveData<String?> = MutableLiveData()
    val imageUrl: MutableLiveData<String?> = MutableLiveData()
    /**
     * Pairs the adaptive video URL with its autoplay flag; both halves are null when the category
     * has no video.
     */
    val videoUrl: MutableLiveData<Pair<String?, Boolean?>> = MutableLiveData()
    var videoId: MutableLiveData<Int> = MutableLiveData()
    val series: MutableLiveData<List<SeriesBySubcategoryDataResponse>?> = MutableLiveData()
    val subcategories: MutableLiveData<List<SubcategoriesDataResponse>?> = MutableLiveData()

    fun getCategory(id: Int) {
        // The token is read when the call starts, so a token stored later only affects the next
        // call.
        val token = "Bearer " + appPreferences.token

        viewModelScope.launch(ioDispatcher) {
            categoryRepository.getCategory(
                token,
                id
            ).collect { result ->
                withContext(mainDispatcher) {
                    when (result) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(result.exception)
                        }
                        // Loading is matched by equality rather than by type.
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            onSuccess(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as getCategory but sends no id; its success is also handled as a
     * CategoryResponse, so it fills the same fields.
     */
    fun getPastDreamSessions() {
        val token = "Bearer " + appPreferences.token

        viewModelScope.launch(ioDispatcher) {
            categoryRepository.getPastDreamSessions(
                token
            ).collect { result ->
                withContext(mainDispatcher) {
                    when (result) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(result.exception)
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            onSuccess(result)
                        }
                    }
                }
            }
        }
    }

    fun getPastSessions() {
        val token = "Bearer " + appPreferences.token

        viewModelScope.launch(ioDispatcher) {
            categoryRepository.getPastSessions(
                token
            ).collect { result ->
                withContext(mainDispatcher) {
                    when (result) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(result.exception)
                        }
                        Result.Loading -> {
                            loading.value = true
                        }
                        is Result.Success -> {
                            onSuccess(result)
                        }
                    }
                }
            }
        }
    }

    private fun onSuccess(it: Result.Success<CategoryResponse>) {
        loading.value = false
        // If the response or its inner data is null, nothing is published, though loading has
        // already been cleared.
        it.data?.data?.let { data ->
            theme.value = data.theme
            data.video.let { video ->
                imageUrl.value = video?.image ?: data.image
                videoUrl.value = video?.adaptive_video to video?.should_autoplay
                videoId.value = video?.id
            }
            // Only an explicit false shows series, while true or null shows subcategories; the
            // list that is not chosen keeps its previous value.
            if (data.allow_subcategory == false)
                series.value = data.series
            else
                subcategories.value = data.subcategories
        }
    }
}
