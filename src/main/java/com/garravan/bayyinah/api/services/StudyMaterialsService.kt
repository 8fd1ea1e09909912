/*
 * Declares one Retrofit call that lists a livestream's study materials inside BaseResponseModel;
 * for example liveStreamId 12 requests livestream/12/study-material.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.study_materials.StudyMaterials
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface StudyMaterialsService {
    @GET("livestream/{liveStreamId}/study-material")
    suspend fun getStudyMaterials(
        @Header("Authorization") token: String,
        @Path("liveStreamId") liveStreamId: Int
    ): Response<BaseResponseModel<List<StudyMaterials>>>
}
