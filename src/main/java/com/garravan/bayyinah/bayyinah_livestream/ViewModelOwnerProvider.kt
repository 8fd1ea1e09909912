/*
 * Zero-argument function object that returns the fragment given to its constructor on every call.
 */
package com.garravan.bayyinah.bayyinah_livestream

import androidx.fragment.app.Fragment

class ViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
