/*
 * Fetches one category by id and spreads the response over LiveData fields that
 * SubcategoryActivity observes. getSubcategory builds a Bearer header from the stored token and
 * collects the repository flow on ioDispatcher. Each result is applied inside
 * withContext(mainDispatcher), since LiveData.value must be set on the main thread.
 */
package com.garravan.bayyinah.ui.subcategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.category.CategoryRepository
import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one subcategory (a category by id): its intro image or video, and either its series or,
 * when it allows them, its own subcategories.
 */
class SubcategoryViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    private val categoryRepository: CategoryRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val imageUrl: MutableLiveData<String?> = MutableLiveData()
    val videoUrl: MutableLiveData<Pair<String?, Boolean?>> = MutableLiveData()
    var videoId: MutableLiveData<Int> = MutableLiveData()
    val series: MutableLiveData<List<SeriesBySubcategoryDataResponse>?> = MutableLiveData()
    val subcategories: MutableLiveData<List<SubcategoriesDataResponse>?> = MutableLiveData()

    fun getSubcategory(id: Int) {
        val token = "Bearer " + appPreferences.token
        viewModelScope.launch(ioDispatcher) {
            categoryRepository.getCategory(token, id).collect { result ->
                withContext(mainDispatcher) {
                    // Error and Success both clear loading before anything else; Loading only sets
                    // it.
                    when (result) {
                        is Result.Error -> {
                            loading.value = false
                            errorHandle(result.exception)
                        }
                        Result.Loading -> loading.value = true
                        is Result.Success -> {
                            loading.value = false
                            result.data?.data?.let { data ->
                                imageUrl.value = data.video?.image ?: data.image
                                // Either half may be null; the activity plays only a non-empty URL
                                // whose flag is true.
                                videoUrl.value = data.video?.adaptive_video to data.video?.should_autoplay
                                videoId.value = data.video?.id
                                // Only an explicit false publishes series; true or null publishes
                                // subcategories, so each success updates exactly one of the two
                                // lists.
                                if (data.allow_subcategory == false)
                                    series.value = data.series
                                else
                                    subcategories.value = data.subcategories
                            }
                        }
                    }
                }
            }
        }
    }
}
