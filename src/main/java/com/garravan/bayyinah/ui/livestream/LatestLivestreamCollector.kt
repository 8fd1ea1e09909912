/*
 * Handles each result from the latest-livestream flow by updating the view model, and on success
 * subscribes to that livestream's realtime channel. The collector keeps no state of its own. It
 * writes straight into the view model's loading flag, livestreamId, channel, livestreamData and
 * _onSubscribedToChannel, then calls fetchStudyMaterials. A channel is subscribed only while
 * viewModel.channel is null, so later successes reuse the existing one.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.livestream.LatestLivestreamResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LatestLivestreamCollector(private val viewModel: LivestreamViewModel) :
    FlowCollector<Result<LatestLivestreamResponse?>> {
    override suspend fun emit(value: Result<LatestLivestreamResponse?>) {
        // Every write to the view model's observable values runs on mainDispatcher, whatever
        // context the upstream flow emits from.
        withContext(viewModel.mainDispatcher) {
            if (value is Result.Error) {
                viewModel.loading.value = false
                viewModel.errorHandle(value.exception)
            } else if (value is Result.Loading) {
                viewModel.loading.value = true
            } else if (value is Result.Success) {
                viewModel.loading.value = false
                // If the response or its inner data is null, loading is cleared but nothing else
                // changes.
                value.data?.data?.let {
                    viewModel.livestreamId = it.id
                    // This is captured before channel is assigned below, because the bind check
                    // later needs the value from before the subscribe.
                    val isNewChannel = viewModel.channel == null
                    if (isNewChannel) {
                        // The channel name is "livestream." followed by the id, so an id of 42
                        // gives "livestream.42".
                        viewModel.channel = viewModel.pusher.subscribe(
                            "livestream.${viewModel.livestreamId.toString()}",
                        )
                    }

                    viewModel.livestreamData.value = it
                    // This is true whenever any channel exists, including one subscribed on an
                    // earlier success.
                    viewModel._onSubscribedToChannel.value = viewModel.channel != null

                    viewModel.fetchStudyMaterials()
                    // Binds run only when the channel was just subscribed, so each listener is
                    // attached to the channel once.
                    if (!isNewChannel) return@let
                    viewModel.channel?.bind(
                        "livestream.updated",
                        LivestreamUpdatedListener(viewModel),
                    )
                    viewModel.channel?.bind(
                        "livestream.deleted",
                        LivestreamDeletedListener(viewModel),
                    )
                    viewModel.channel?.bind(
                        "livestreamComment.created",
                        LivestreamCommentCreatedListener(viewModel),
                    )
                    viewModel.channel?.bind(
                        "livestreamComment.updated",
                        LivestreamCommentUpdatedListener(viewModel),
                    )
                    viewModel.channel?.bind(
                        "livestreamComment.deleted",
                        LivestreamCommentDeletedListener(viewModel),
                    )
                    viewModel.channel?.bind(
                        "livestream.studyMaterial.created",
                        StudyMaterialCreatedListener(viewModel),
                    )
                    viewModel.channel?.bind(
                        "livestream.studyMaterial.deleted",
                        StudyMaterialDeletedListener(viewModel),
                    )
                }
            }
        }
    }
}
