/*
 * Loads the mailing list into the view model, handling each result on its mainDispatcher. Loading
 * starts the indicator. Errors are reported and leave the list untouched. Success stores the list
 * in _mailingList and copies it into mailingListSyncingItems.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GetMailingListCollector(private val viewModel: SettingsViewModel) : FlowCollector<Result<BaseResponseModel<List<MailingListResponseData>>>> {
    override suspend fun emit(value: Result<BaseResponseModel<List<MailingListResponseData>>>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Loading -> viewModel.onLoadingStarted()
                is Result.Error -> {
                    viewModel.errorHandle(value.exception)
                    viewModel.onLoadingFinished()
                }
                is Result.Success -> {
                    viewModel.onLoadingFinished()
                    viewModel._mailingList.value = value.data?.data
                    // toMutableList builds a separate list, so edits to mailingListSyncingItems do
                    // not change the list held in _mailingList. A response or data of null leaves
                    // both null.
                    viewModel.mailingListSyncingItems = viewModel._mailingList.value?.toMutableList()
                }
            }
        }
    }
}
