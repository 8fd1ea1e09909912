/*
 * Declares a repository contract that streams the fetch of one live stream's study materials as
 * wrapped status updates.
 */
package com.garravan.bayyinah.data.repositories.study_materials

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.study_materials.StudyMaterials
import kotlinx.coroutines.flow.Flow

interface StudyMaterialsRepository {
    fun getStudyMaterials(token: String, liveStreamId: Int): Flow<Result<BaseResponseModel<List<StudyMaterials>>>>
}
