package com.garravan.bayyinah.ui.settings

import com.garravan.bayyinah.api.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * MailingListCollector
 *
 * This file contains a small Flow collector class that listens for mailing list update
 * results and logs them into Timber.
 *
 * What is a Flow collector:
 * - When you call a function that returns a Flow, the Flow emits values asynchronously.
 * - A collector is a small object that receives those emitted values step by step.
 */
class MailingListCollector(val viewModel: SettingsViewModel) : FlowCollector<Result<*>> {

    /**
     * What is emit():
     * - emit() is the function inside FlowCollector that receives each emitted value one by one.
     * - This is a suspend function, meaning it runs in a coroutine and can call other suspend code.
     * - In our case, it will receive values of type Result.
     */
    override suspend fun emit(value: Result<*>) {
        // withContext means "switch to another dispatcher for this block" and then come back.
        // main / ui dispatchers MUST be used for operations about views and liveData observers.
        withContext(viewModel.mainDispatcher) {
            // when is a Kotlin keyword used for branching based on a value.
            // Think of it as a more powerful switch statement.
            when (value) {
                // When value is Result.Success, we extract the response data and log it.
                is Result.Success -> {
                    // The whole response is only logged at debug level; nothing here updates the
                    // view model or stops a loading state on success.
                    Timber.d("${value.data.toString()}")
                }
                // When value is Result.Loading, nothing is done.
                is Result.Loading -> {
                }
                // When value is Result.Error, we extract the exception and handle it through viewModel.
                is Result.Error -> {
                    // Errors go to the view model's shared handler on the main dispatcher, so it
                    // may touch views or LiveData directly.
                    viewModel.errorHandle(value.exception)
                }
            }
        }
    }
}
