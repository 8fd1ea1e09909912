/*
 * Applies study-material results to the view model on mainDispatcher. Loading is set true while in
 * progress and cleared on error or success. Errors go to errorHandle, and a successful non-null
 * list replaces _studyMaterials.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.study_materials.StudyMaterials
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StudyMaterialsCollector(private val viewModel: LivestreamViewModel) :
    FlowCollector<Result<BaseResponseModel<List<StudyMaterials>?>?>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<StudyMaterials>?>?>) {
        withContext(
            viewModel.mainDispatcher,
        ) {
            if (value is Result.Error) {
                viewModel.loading.value = false
                viewModel.errorHandle(value.exception)
            } else if (value is Result.Loading) {
                viewModel.loading.value = true
            } else if (value is Result.Success) {
                viewModel.loading.value = false
                // A null body or null list keeps the previous materials, while an empty list
                // replaces them with nothing.
                value.data?.data?.let {
                    viewModel._studyMaterials.value = it
                }
            }
        }
    }
}
