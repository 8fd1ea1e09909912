package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each result of a mailing list update to updateMailingListResult on the main dispatcher.
 */
class UpdateMailingListCollector(private val viewModel: SettingsViewModel) : FlowCollector<Result<BaseResponseModel<List<MailingListResponseData>>>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<MailingListResponseData>>>) {
        // updateMailingListResult always runs on mainDispatcher, whatever dispatcher the flow
        // emits on. emit suspends until it returns, so the next value waits.
        withContext(viewModel.mainDispatcher) {
            viewModel.updateMailingListResult(value)
        }
    }
}
