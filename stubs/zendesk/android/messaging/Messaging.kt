// Stand-in for the Zendesk SDK (zendesk.android.messaging.Messaging), served only by Zendesk's own repository.
package zendesk.android.messaging

import android.content.Context
import android.widget.Toast

/** No support-chat service is reachable here: opening the chat only tells the user so. */
class Messaging internal constructor() {
    fun showMessaging(context: Context) {
        Toast.makeText(context, "Support chat is not available", Toast.LENGTH_SHORT).show()
    }
}
