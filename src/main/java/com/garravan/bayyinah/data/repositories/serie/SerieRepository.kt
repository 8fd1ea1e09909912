/*
 * Declares how one series is fetched by token and id, delivered as a Flow of Result.
 */
package com.garravan.bayyinah.data.repositories.serie

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.series.SeriesResponse
import kotlinx.coroutines.flow.Flow

interface SerieRepository {
    fun getSerie(token: String, id: Int): Flow<Result<SeriesResponse>>
}
