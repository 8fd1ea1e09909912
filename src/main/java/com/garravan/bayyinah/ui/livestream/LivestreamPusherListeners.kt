package com.garravan.bayyinah.ui.livestream

import com.pusher.client.channel.PusherEvent

// The names LatestLivestreamCollector binds on the livestream channel, joined to the listeners
// that handle each event.

/** livestream.updated: the new livestream data is published as it arrives. */
typealias LivestreamUpdatedListener = ForwardingEventListener

/** livestream.deleted */
typealias LivestreamDeletedListener = LiveStreamDeletedListener

/** livestreamComment.created */
typealias LivestreamCommentCreatedListener = CommentAddedListener

/** livestreamComment.updated */
typealias LivestreamCommentUpdatedListener = CommentUpdatedListener

/** livestreamComment.deleted */
typealias LivestreamCommentDeletedListener = CommentDeletedListener

/** livestream.studyMaterial.created: the study materials are loaded again. */
typealias StudyMaterialCreatedListener = StudyMaterialsListener

/** livestream.studyMaterial.deleted: the study materials are loaded again. */
typealias StudyMaterialDeletedListener = StudyMaterialsRefreshListener

/** Hands a livestream.updated event to LatestLivestreamHandler; runs on the main thread. */
internal fun forwardEvent(event: PusherEvent, viewModel: LivestreamViewModel) {
    // Each event gets a new handler instance, so nothing is kept from one livestream.updated event
    // to the next.
    LatestLivestreamHandler(event, viewModel).update()
}
