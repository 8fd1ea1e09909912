/*
 * Handles the result of a mailing-list update directly in the calling context, since this plain
 * function does not switch dispatcher.
 */
package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData

fun SettingsViewModel.updateMailingListResult(result:  Result<BaseResponseModel<List<MailingListResponseData>>>){
    when (result) {
        is Result.Loading -> onLoadingStarted()
        is Result.Error -> {
            onLoadingFinished()
            errorHandle(result.exception)
        }
        is Result.Success -> {
            onLoadingFinished()
            // Only a success flag of exactly true triggers updateMailingList. A flag of false or a
            // null response just ends loading.
            if (result.data?.success == true) {
                updateMailingList()
            }
        }
    }
}
