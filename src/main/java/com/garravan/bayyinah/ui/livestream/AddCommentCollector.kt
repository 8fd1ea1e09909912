/*
 * Mirrors an add-comment request on the view model's main dispatcher. Loading turns the loading
 * flag on. Error turns it off and passes the exception to errorHandle. Success turns it off and
 * reads the raw body as JSON, clearing _commentsState to null only when its "success" field is
 * true.
 */
package com.garravan.bayyinah.ui.livestream

import com.garravan.bayyinah.api.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class AddCommentCollector(private val viewModel: LivestreamViewModel) :
    FlowCollector<Result<ResponseBody>> {

    override suspend fun emit(value: Result<ResponseBody>) {
        withContext(viewModel.mainDispatcher) {
            when (value) {
                is Result.Error -> {
                    viewModel.loading.value = false
                    viewModel.errorHandle(value.exception)
                }
                is Result.Loading -> {
                    viewModel.loading.value = true
                }
                is Result.Success -> {
                    viewModel.loading.value = false
                    // A null body skips parsing. Otherwise string() reads the whole response body
                    // once.
                    value.data?.let {
                        // A body that is not a JSON object, or has no boolean "success", makes
                        // JSONObject or getBoolean throw here.
                        val jsonObject = JSONObject(it.string())
                        if (jsonObject.getBoolean("success")) {
                            viewModel._commentsState.value = null
                        }
                    }
                }
            }
        }
    }
}
