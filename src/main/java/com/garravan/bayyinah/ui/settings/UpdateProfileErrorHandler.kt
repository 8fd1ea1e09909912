package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Invoked with the failing flow's collector and cause; the collector is not used here.
 */
class UpdateProfileErrorHandler(val viewModel: SettingsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Resource<UpdateCompleteProfileResponse>>, e: Throwable) =
        withContext(viewModel.mainDispatcher) {
            // in case of any kind of exception the "loading" UI should stop
            // cancellation exception included here. makes sure loading view will stop.
            if (e is Exception) {
                // Only Exception subclasses reach errorHandle; an Error such as OutOfMemoryError
                // skips it but still ends loading below.
                viewModel.errorHandle(e)
            }
            // Runs for every throwable, cancellation included, so the loading view never stays on.
            viewModel.onLoadingFinished()
        }
}
