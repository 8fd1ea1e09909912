/*
 * Applies a discussion fetch to the view model on the main dispatcher. The loading flag follows
 * the result. A successful response is stored as discussionDataResponse and rebuilt for display
 * through parseComments and convertToUIModel, and the current comments state decides which items
 * reach _getDiscussion.
 */
package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.livestream.DiscussionResponse

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GetDiscussionCollector(private val viewModel: PlayVideoViewModel) : FlowCollector<Result<DiscussionResponse>?> {
    override suspend fun emit(value: Result<DiscussionResponse>?) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                null -> {}
                is Result.Error -> {
                    viewModel.loading.value = false
                    viewModel.errorHandle(value.exception)
                }
                is Result.Loading -> {
                    viewModel.loading.value = true
                }
                is Result.Success -> {
                    viewModel.loading.value = false
                    // A Success whose body is null, or whose success field is not true, updates
                    // only the loading flag, so _getDiscussion keeps its previous value.
                    if (value.data?.success == true) {
                        // The full list is stored whatever the state, and pinned filtering only
                        // narrows what is published.
                        viewModel.discussionDataResponse = value.data.data.toMutableList()
                        when (viewModel.commentsState.value) {
                            CommentsState.ALL_COMMENTS -> {
                                viewModel._getDiscussion.value = viewModel.convertToUIModel(
                                    viewModel.parseComments(viewModel.discussionDataResponse)
                                )
                            }
                            CommentsState.PINNED_COMMENTS -> {
                                // For example, with five stored items of which two have pinned
                                // set, only those two are parsed and published.
                                val pinnedComments = viewModel.discussionDataResponse.filter { it.pinned }
                                viewModel._getDiscussion.value = viewModel.convertToUIModel(
                                    viewModel.parseComments(pinnedComments)
                                )
                            }
                            else -> {
                                // Any other state value, including null, publishes every stored
                                // item, the same as ALL_COMMENTS.
                                viewModel._getDiscussion.value = viewModel.convertToUIModel(
                                    viewModel.parseComments(viewModel.discussionDataResponse)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
