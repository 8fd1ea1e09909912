/*
 * Wraps one callback that receives a search item, its position and an ItemState from the search
 * package.
 */
package com.garravan.bayyinah.adapters.search

import com.garravan.bayyinah.model.search.SearchDataResponse

class SearchItemListener(val clickListener: (SearchDataResponse,Int,ItemState) -> Unit) {
    fun onClick(item: SearchDataResponse,position :Int,state: ItemState) = clickListener(item,position,state)
}
