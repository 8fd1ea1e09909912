/*
 * Fetches a live stream's study materials through the injected service as a cold flow. The flow
 * emits a loading marker first, then a success or an error result.
 */
package com.garravan.bayyinah.data.repositories.study_materials

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.StudyMaterialsService
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.study_materials.StudyMaterials
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StudyMaterialsRepositoryImpl @Inject constructor(private val studyMaterialsService: StudyMaterialsService) :
        StudyMaterialsRepository {

    override fun getStudyMaterials(token: String, liveStreamId: Int) = flow {
        emit(Result.Loading)
        try {
            val response = studyMaterialsService.getStudyMaterials(token, liveStreamId)
            // A non-2xx reply becomes an error whose message is the raw error body text, or null
            // when no error body exists.
            if (response.isSuccessful) emit(Result.Success(response.body()))
            else emit(Result.Error(Exception(response.errorBody()?.string())))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }
}
