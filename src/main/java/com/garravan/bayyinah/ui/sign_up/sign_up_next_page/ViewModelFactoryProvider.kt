/*
 * Exposes an activity's default ViewModel factory as a no-argument function, read from the
 * activity on each call.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
