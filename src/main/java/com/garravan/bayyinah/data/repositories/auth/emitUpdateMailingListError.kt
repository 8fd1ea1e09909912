/*
 * Reports a failed mailing-list update by emitting Result.Error to a collector of
 * BaseResponseModel results holding MailingListResponseData lists.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<BaseResponseModel<List<MailingListResponseData>>>>.emitUpdateMailingListError(e: Throwable) {
    // Example: a thrown Error is not an Exception, so it is emitted as Exception(e), with the
    // original Error as the cause.
    emit(
        Result.Error(
            (e as? Exception) ?: Exception(
                e
            )
        )
    )
}
