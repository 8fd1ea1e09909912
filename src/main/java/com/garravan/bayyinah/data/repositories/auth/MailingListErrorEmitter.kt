/*
 * Emits a mailing-list failure as a Result.Error on a collector whose success type is a wrapped
 * list of mailing-list data.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<BaseResponseModel<List<MailingListResponseData>>>>.emitMailingListError(
    throwable: Throwable
) {
    // Wraps non-Exception Throwables so an Exception is always emitted.
    val exception = throwable as? Exception ?: Exception(throwable)
    emit(Result.Error(exception))
}
