/*
 * Exposes an activity's ViewModelStore as a no-argument function, fetched anew from the activity
 * on each call.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
            return activity.viewModelStore
    }
}
