/*
 * Builds a new Pusher client on cluster "us3" each time invoke is called, so separate calls share
 * no instance.
 */
package com.garravan.bayyinah.ui.livestream

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions

internal object PusherProvider : () -> Pusher {
    override fun invoke(): Pusher {

        val options = PusherOptions()
        options.setCluster("us3")

        return Pusher("YOUR_PUSHER_APP_KEY", options)
    }
}
