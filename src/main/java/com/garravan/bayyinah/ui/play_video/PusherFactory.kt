/*
 * Builds a Pusher client for a fixed cluster and app key, callable as a no-argument function.
 */
package com.garravan.bayyinah.ui.play_video

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions

internal object PusherFactory : Function0<Pusher> {
    override fun invoke(): Pusher {
        val options = PusherOptions().apply {
            setCluster("us3")
        }

        return Pusher("YOUR_PUSHER_APP_KEY", options)
    }

}
