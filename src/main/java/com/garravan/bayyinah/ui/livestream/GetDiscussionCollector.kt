/*
 * Applies one page of a discussion fetch to the view model on the main dispatcher. The
 * beforeCommentId given at construction decides whether the page starts a new list or extends
 * discussionDataResponse. The whole accumulated list then goes through parseComments and
 * convertToUIModel to publish _getDiscussion.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.livestream.DiscussionResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetDiscussionCollector(
    private val viewModel: LivestreamViewModel,
    private val beforeCommentId: Int?
) : FlowCollector<Result<DiscussionResponse>> {

    override suspend fun emit(value: Result<DiscussionResponse>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.loading.value = false
                    // Cleared on failure as well, so a failed page does not leave the load-more
                    // flag set.
                    viewModel.isLoadingMore = false
                    viewModel.errorHandle(value.exception)
                }

                is Result.Loading -> {
                    viewModel.loading.value = true
                }

                is Result.Success -> {
                    viewModel.loading.value = false
                    // A null body, or a success flag that is not true, leaves the list, meta and
                    // isLoadingMore unchanged.
                    value.data?.let { model ->
                        if (model.success == true) {
                            viewModel.metaResponse = model.meta
                            // Older comments are prepended; otherwise the list is replaced
                            if (beforeCommentId == null) {
                                viewModel.discussionDataResponse = model.data.toMutableList()
                            } else {
                                // Example: with comments 5 and 6 held and an older page of 3 and
                                // 4, the list becomes 3, 4, 5, 6.
                                viewModel.discussionDataResponse.addAll(
                                    0,
                                    model.data.toMutableList()
                                )
                            }
                            viewModel.isLoadingMore = false
                            // Rebuilt from the full list, not only the new page.
                            viewModel._getDiscussion.value =
                                viewModel.convertToUIModel(
                                    data = viewModel.parseComments(viewModel.discussionDataResponse)
                                )
                        }
                    }
                }
            }
        }
    }
}
