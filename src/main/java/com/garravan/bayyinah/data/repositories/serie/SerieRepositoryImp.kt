/*
 * Fetches one series through the injected SerieService as a cold Flow of Result. It emits Loading
 * first, then either Success with the body, or Error for a failed reply or a thrown exception.
 */
package com.garravan.bayyinah.data.repositories.serie

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.SerieService
import com.garravan.bayyinah.model.series.SeriesResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SerieRepositoryImp @Inject constructor(@Named("Serie") private val serieService: SerieService):
   SerieRepository {
    override fun getSerie(token: String, id: Int) : Flow<Result<SeriesResponse>> = flow {
        emit(Result.Loading)
        try {
            val response = serieService.getSerie(token, id)
            if(response.isSuccessful) {
                emit(Result.Success(response.body()))
            }
            else {
                // A non-2xx reply becomes an Error whose message is the error body text, or null
                // when there is no error body.
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(e))
        }
    }

}
