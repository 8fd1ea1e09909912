/*
 * Wraps one callback that receives a series video item, its position and an ItemState from the
 * series package.
 */
package com.garravan.bayyinah.adapters.series

import com.garravan.bayyinah.model.series.SerieVideosDataResponse

class SeriesItemListener(val clickListener: (SerieVideosDataResponse, Int, ItemState) -> Unit) {
    fun onClick(item: SerieVideosDataResponse,position :Int,state: ItemState) = clickListener(item,position,state)
}
