/*
 * Reacts to a bookmark deletion result on the main dispatcher; only a success changes state,
 * clearing the view model's bookmark id and then requesting the discussion again.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DeleteBookmarkCollector(private val viewModel: PlayVideoViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> "Failed"
                Result.Loading -> "Loading"
                is Result.Success -> {
                    viewModel._bookmarkId.postValue(null)
                    viewModel.getDiscussion()
                }
            }
        }
    }
}
