/*
 * Backs the livestream screen. It loads the latest stream through LatestLivestreamCollector, loads
 * study materials, and pages the discussion. It also sends comment writes: post, pin, unpin, edit,
 * delete and allow-to-comment. discussionDataResponse holds the working comment tree. Pages and
 * edits pass through parseComments or the parse* helpers, then convertToUIModel, before being
 * posted to _getDiscussion. commentsState drives both the menu entries and whether the discussion
 * request asks for pinned comments only. The Pusher client is built lazily, connected by
 * getDiscussionByItem and disconnected in onCleared.
 */
package com.garravan.bayyinah.ui.livestream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.pusher.client.Pusher
import com.pusher.client.channel.Channel
import com.garravan.bayyinah.api.ErrorType
import com.garravan.bayyinah.api.handleResult
import com.garravan.bayyinah.api.toErrorType
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepository
import com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepository
import com.garravan.bayyinah.model.livestream.DiscussionDataResponse
import com.garravan.bayyinah.model.livestream.DiscussionMetaResponse
import com.garravan.bayyinah.model.livestream.DiscussionUIModel
import com.garravan.bayyinah.model.livestream.EditComment
import com.garravan.bayyinah.model.livestream.LatestLivestreamDataResponse
import com.garravan.bayyinah.model.livestream.PostAllowToComment
import com.garravan.bayyinah.model.livestream.PostDiscussion
import com.garravan.bayyinah.model.study_materials.StudyMaterials
import com.garravan.bayyinah.utils.BaseViewModel
import com.garravan.bayyinah.utils.SingleLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

class LivestreamViewModel @Inject constructor(
        val appPreferences: AppPreferences,
        private val liveStreamRepository: LiveStreamRepository,
        private val studyMaterialsRepository: StudyMaterialsRepository,
        private val ioDispatcher: CoroutineDispatcher,
        val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    data class LiveStreamMenu(
            val groupId: Int,
            val itemId: Int,
            val order: Int,
            val title: String
    )

    /**
     * Only two values exist, so a non-null state other than SHOW_ALL can only be SHOW_PINNED,
     * which getDiscussion relies on when deriving isPin.
     */
    enum class CommentsState {
        SHOW_ALL,
        SHOW_PINNED
    }

    val _onSubscribedToChannel = SingleLiveData<Boolean>()
    val _onLiveStreamUpdated = SingleLiveData<LatestLivestreamDataResponse>()
    val _onLiveStreamDeleted = SingleLiveData<Boolean>()
    val _studyMaterials = MutableLiveData<List<StudyMaterials>>()
    /**
     * Starts as null rather than SHOW_ALL, so until changeStateOfComments is called, the menu
     * takes the else branch and getDiscussion sends a null pin flag.
     */
    val _commentsState = MutableLiveData<CommentsState>().apply { value = null }
    /**
     * itemId 1 is in both lists, while itemId 2 and 3 swap. For example, SHOW_PINNED yields items
     * 1 and 2, while SHOW_ALL or null yields items 1 and 3.
     */
    val liveStreamMenuItems: LiveData<List<LiveStreamMenu>> = _commentsState.map { commentsState ->
        commentsState.let {
            when (it) {
                CommentsState.SHOW_PINNED -> listOf(
                        LiveStreamMenu(1, 1, 0, "Study Materials"),
                        LiveStreamMenu(1, 2, 1, "All Comments")
                )
                else -> listOf(
                        LiveStreamMenu(1, 1, 0, "Study Materials"),
                        LiveStreamMenu(1, 3, 1, "Pinned Comments")
                )
            }
        }

    }

    /**
     * Overwritten by every successful discussion page, whether first or older, so it reflects the
     * last page that arrived.
     */
    var metaResponse: DiscussionMetaResponse? = null

    /**
     * Created on first access only, through PusherProvider.
     */
    val pusher: Pusher by lazy {
        PusherProvider()
    }

    var channel: Channel? = null
    /**
     * Only set to false here, when the first page (null beforeCommentId) finishes, whether or not
     * it succeeded.
     */
    var loading = MutableLiveData<Boolean>()
    /**
     * These point at the same objects as the underscored fields, so a value posted to either is
     * seen by observers of both.
     */
    val onSubscribedToChannel: SingleLiveData<Boolean> = _onSubscribedToChannel
    val onLiveStreamUpdated: SingleLiveData<LatestLivestreamDataResponse> = _onLiveStreamUpdated
    val onLiveStreamDeleted: SingleLiveData<Boolean> = _onLiveStreamDeleted
    val livestreamData = SingleLiveData<LatestLivestreamDataResponse>()
    /**
     * Kept in list order before reversal. The loader, editCommend and each parse* helper replace
     * this reference rather than editing it, but nested replies lists inside it are changed in
     * place.
     */
    var discussionDataResponse: MutableList<DiscussionDataResponse> = mutableListOf()
    val _getDiscussion = MutableLiveData<List<DiscussionUIModel>>()
    val getDiscussion: LiveData<List<DiscussionUIModel>> = _getDiscussion
    /**
     * Stays -1 until assigned. Study materials, discussion and comment requests all read whatever
     * value it holds when they are called.
     */
    var livestreamId: Int = -1
    val studyMaterials: LiveData<List<StudyMaterials>> = _studyMaterials
    val commentsState: LiveData<CommentsState> = _commentsState

    fun changeStateOfComments(state: CommentsState) {
        _commentsState.value = state
    }

    fun getLatestLivestream() {
        // With a null token, string interpolation yields "Bearer null". This method,
        // fetchStudyMaterials and getDiscussion send it anyway, while the write methods below
        // return early instead.
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            // The collector also subscribes to the stream's Pusher channel, which the IVS player needs.
            liveStreamRepository.latestLivestream(token).collect(LatestLivestreamCollector(this@LivestreamViewModel))
        }
    }

     /**
      * Paging bookkeeping. Of these fields, only isLoadingMore is written here, by the older-page
      * branches of getDiscussion.
      */
     var totalItemCount : Int = 0
     var lastVisibleItem : Int = 0
     val visibleThreshold = 2
    var isLoadingMore = false

    fun fetchStudyMaterials() {
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            studyMaterialsRepository.getStudyMaterials(token, livestreamId)
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                    when (this.code().toErrorType()) {
                                        ErrorType.Success -> {
                                            // Only a Success code updates the list. A missing body
                                            // or data gives an empty list, and any other code
                                            // keeps the previous value.
                                            _studyMaterials.value = body()?.data.orEmpty()
                                        }
                                        else -> {
                                        }
                                    }
                                }
                        )
                    }
        }
    }

    fun getDiscussionByItem() {
        // Connects Pusher before loading the first page. Pin, unpin and allow-to-comment successes
        // come back through here, so each of them also connects again and reloads the first page.
        pusher.connect()
        getDiscussionByItemLiveStream()
    }

    fun getDiscussionByItemLiveStream(beforeCommentId: Int? = null) {
        getDiscussion(livestreamId.toString(), "livestream", beforeCommentId)
    }

    private fun getDiscussion(lessonId: String, type: String, beforeCommentId: Int? = null) {
        // Example: SHOW_PINNED gives true, while SHOW_ALL or null gives null. The flag is never
        // false.
        val isPin = if (commentsState.value != null && commentsState.value != CommentsState.SHOW_ALL) true else null
        val token = "Bearer ${appPreferences.token}"
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.getDiscussionLiveStream(token, lessonId, beforeCommentId, isPin)
                    .collect {
                        it.handleResult(
                            ioDispatcher,
                            mainDispatcher,
                            onSuccess = {
                                metaResponse = body()?.meta!!
                                if(beforeCommentId == null){
                                    // The first page replaces the whole tree, dropping older pages
                                    // and pushed comments held before.
                                    discussionDataResponse = parseComments(body()?.data.orEmpty()).toMutableList()
                                    _getDiscussion.postValue(convertToUIModel(discussionDataResponse))
                                    loading.postValue(false)
                                }else{
                                    // A page loaded with beforeCommentId goes through
                                    // parseComments and is placed before the comments already
                                    // held in discussionDataResponse. The first page, loaded with
                                    // a null id, replaces them, so pushed comments join it.
                                    discussionDataResponse = (parseComments(body()?.data!!) + discussionDataResponse).toMutableList()
                                    _getDiscussion.postValue(convertToUIModel(discussionDataResponse))
                                    isLoadingMore = false
                                }
                            },
                            onError = {
                                if(beforeCommentId == null){
                                    loading.postValue(false)
                                }else{
                                    isLoadingMore = true
                                }
                            }
                        )
                    }
        }
    }

    /**
     * Recurses into replies, so each nesting level is reversed on its own. Top-level [A, B, C]
     * becomes [C, B, A], and a reply list [x, y] becomes [y, x]. Null input or null replies stay
     * null.
     */
    fun convertToUIModel(data: List<DiscussionDataResponse>? = null): List<DiscussionUIModel.DiscussionItem>? {
        return data?.map {
            DiscussionUIModel.DiscussionItem(
                    it.id,
                    "",
                    it.message,
                    it.level,
                    it.user,
                    convertToUIModel(it.replies),
                    it.approval_state,
                    it.created_at,
                    it.pinned,
                    it.edited,
            )
        }?.reversed()

    }

    fun addComment(commentId: String? = null, message: String) {
        val token = "Bearer ${appPreferences.token}"

        // The token string above is built first, but a null or empty stored token returns here
        // before any request is launched.
        if (appPreferences.token.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.addDiscussionLiveStreamComment(
                    token, livestreamId.toString(),
                    PostDiscussion(
                            comment_id = commentId,
                            message = message
                    )
            )
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                }
                        )
                    }
        }
    }

    fun pinCommend(commentId: Int) {
        val token = "Bearer ${appPreferences.token}"

        if (appPreferences.token.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.discussionLiveStreamPinComment(
                    token, commentId
            )
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                    getDiscussionByItem()
                                }
                        )
                    }
        }
    }

    fun deleteCommend(commentId: Int) {
        val token = "Bearer ${appPreferences.token}"

        if (appPreferences.token.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.discussionLiveStreamDeleteComment(
                    token, commentId
            )
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                }
                        )
                    }
        }
    }

    fun editCommend(commentId: Int, editComment: EditComment) {
        val token = "Bearer ${appPreferences.token}"

        if (appPreferences.token.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.discussionLiveStreamEditComment(
                    token, commentId, editComment
            )
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                    (this.body()?.data as? DiscussionDataResponse)?.let { updatedComment ->
                                        val updatedComments = parseUpdateComments(discussionDataResponse, updatedComment)
                                        _getDiscussion.value = convertToUIModel(updatedComments)
                                        discussionDataResponse = updatedComments.toMutableList()
                                    }
                                }
                        )
                    }
        }
    }

    fun unPinCommend(commentId: Int) {
        val token = "Bearer ${appPreferences.token}"

        if (appPreferences.token.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.discussionLiveStreamUnPinComment(
                    token, commentId
            )
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                    getDiscussionByItem()
                                }
                        )
                    }
        }
    }

    fun allowToComment(userId: Int, state: String, postAllowToComment: PostAllowToComment? = null) {
        val token = "Bearer ${appPreferences.token}"

        if (appPreferences.token.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            liveStreamRepository.allowToComment( token, userId, state,
                    postAllowToComment ?: PostAllowToComment()
            )
                    .collect {
                        it.handleResult(
                                ioDispatcher,
                                mainDispatcher,
                                onSuccess = {
                                    getDiscussionByItem()
                                }
                        )
                    }
        }
    }

    /**
     * Removes comments with a matching id at every depth. Example: [1(replies 2, 3), 4] with id 3
     * gives [1(replies 2), 4]. Replies of kept comments are replaced in place.
     */
    fun parseDeleteComments(data: List<DiscussionDataResponse>?, id: Int): List<DiscussionDataResponse> {
        if (data == null) return listOf()
        val filteredComments = data.filterNot { it.id == id }
        filteredComments.forEach { comment ->
            if (comment.replies != null) {
                comment.replies = parseDeleteComments(comment.replies, id)
            }
        }
        // Recursive calls also write this field with a replies list, but the outermost call writes
        // last, so it ends holding the top-level list.
        discussionDataResponse = filteredComments.toMutableList()
        return discussionDataResponse
    }

    fun parseUpdateComments(data: List<DiscussionDataResponse>?, updatedComment: DiscussionDataResponse): List<DiscussionDataResponse> {
        // A reply is placed by its parent_id, while a comment with no parent_id is matched only
        // among the top level.
        updatedComment.parent_id?.let {
            data?.forEach { comment ->
                if (comment.id != it) {
                    // The returned list is ignored. The change happens by replacing the matching
                    // parent's replies field, which the caller's tree shares.
                    parseUpdateComments(comment.replies, updatedComment)
                } else {
                    // Only the direct replies of the parent are searched. Example: parent 5 with
                    // replies [7, 8], updated comment 8, gives replies [7, 8'].
                    comment.replies = comment.replies?.map {
                        if (it.id == updatedComment.id) {
                            updatedComment
                        } else {
                            it
                        }
                    }
                }
            }
            /*We need to find the object with id: parent_id and look into replies, then find the object to update.*/
            discussionDataResponse = data?.toMutableList() ?: mutableListOf()
            return discussionDataResponse
        } ?: run {
            /*The update object is parent comment that we simply replace with updatedComment*/
            val updatedComments = data?.map { comment ->
                if (comment.id == updatedComment.id) {
                    updatedComment
                } else {
                    comment
                }
            }
            discussionDataResponse = updatedComments?.toMutableList() ?: mutableListOf()
            return discussionDataResponse
        }
    }

    fun parsePushComments(data: List<DiscussionDataResponse>?, comment: DiscussionDataResponse): List<DiscussionDataResponse> {
        // A new comment goes under its parent_id at any depth reached by recursion. Without one,
        // it is appended to the top level.
        comment.parent_id?.let {
            data?.forEach { response ->
                if (response.id != it) {
                    // As in parseUpdateComments, the recursive result is discarded and the
                    // parent's replies field carries the change.
                    parsePushComments(response.replies, comment)
                } else {
                    // A parent whose replies is null gets a new list holding the comment.
                    response.replies = (response.replies?.toMutableList() ?: mutableListOf()).apply { add(comment) }
                }
            }
            /*We need to find the object with id: parent_id and look into replies, then add with its replies*/
            discussionDataResponse = data?.toMutableList() ?: mutableListOf()
            return discussionDataResponse
        } ?: run {
            /*The update object is parent comment that we simply push comment*/
            discussionDataResponse = data?.toMutableList()?.apply { add(comment) } ?: mutableListOf()
            return discussionDataResponse
        }

    }

    /**
     * Flattens all descendants depth-first into one list and numbers them. Example: B has reply C
     * and C has reply D, so collectReplies(B, 2) returns [C level 2, D level 3]. C keeps its own
     * replies field.
     */
    private fun collectReplies(mainResponse: DiscussionDataResponse, level: Int): List<DiscussionDataResponse> {
        val replies = mutableListOf<DiscussionDataResponse>()
        mainResponse.replies?.forEach { ob ->
            ob.apply { this.level = level }.let {
                replies.add(it)
                val repliesReplies = collectReplies(it, level + 1)
                if (repliesReplies.isNotEmpty()) replies.addAll(repliesReplies)
            }
        }
        return replies

    }

    /**
     * Keeps direct replies as they are, at the given level. Each reply's replies field is replaced
     * by its flattened descendants, so the result is at most two lists deep below a top comment.
     */
    private fun updateLevelsReplies(mainResponse: DiscussionDataResponse, level: Int): List<DiscussionDataResponse> {
        val replies = mutableListOf<DiscussionDataResponse>()
        mainResponse.replies?.forEach { ob ->
            ob.apply {
                this.level = level
                // collectReplies reads this.replies before the assignment replaces it, so the
                // order within this apply block matters.
                this.replies = collectReplies(this, level + 1)
            }.let {
                replies.add(it)
            }
        }

        return replies
    }

    /**
     * Mutates and returns the same objects. Top comments get level 0, direct replies level 1, and
     * deeper ones follow the numbering from collectReplies.
     */
    fun parseComments(comments: List<DiscussionDataResponse>): List<DiscussionDataResponse> {
        return comments.map { comment ->
            comment.apply {
                this.level = 0
                this.replies = updateLevelsReplies(this, 1)
                this.apply {
                    // The filter applies only to direct replies. Descendants flattened under them
                    // are not filtered.
                    this.replies = this.replies?.filter {
                        when {
                            it.approval_state == null -> true
                            appPreferences.roles != "User" -> true
                            // When the reply has an approval state and the role is exactly "User",
                            // status 0 or 2 is kept only for the reply's own author. Any other
                            // status is kept.
                            it.approval_state.status == 0 || it.approval_state.status == 2 -> appPreferences.userId == it.user.id
                            else -> true
                        }
                    }
                }

            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Because pusher is lazy, this access creates the client if nothing touched it before.
        pusher.disconnect()
    }

}
