package com.garravan.bayyinah.ui.sign_in

import com.garravan.bayyinah.api.exceptions.SignInException
import com.garravan.bayyinah.events.ShowDialogEvent
import com.garravan.bayyinah.utils.FirebaseEventsHelper
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The email is kept only to log failed email sign-ins against it.
 */
class SignInErrorHandler(private val model: SignInViewModel, private val email:String){
    suspend fun handle(e: Throwable) {
        withContext(model.mainDispatcher){
            model.loading.value = false
            if (e is Exception) {
                e.run {
                    // Sign-in rejections show the server message in a dialog, or post nothing when it
                    // has none; other exceptions go to the general handler.
                    if (this is SignInException)
                    {
                        FirebaseEventsHelper.logUserLoginFailure(email,"email")
                        message?.let { EventBus.getDefault().post(ShowDialogEvent(it)) }
                    }
                    else model.errorHandle(this)

                }
            }
        }
    }
}
