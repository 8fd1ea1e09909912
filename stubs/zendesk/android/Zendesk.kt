// Stand-in for the Zendesk SDK (zendesk.android.Zendesk), served only by Zendesk's own repository.
package zendesk.android

import zendesk.android.messaging.Messaging

class Zendesk private constructor() {
    val messaging = Messaging()

    companion object {
        val instance = Zendesk()
    }
}
