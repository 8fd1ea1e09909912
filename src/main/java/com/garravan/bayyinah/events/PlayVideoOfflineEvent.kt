/*
 * Carries url, title, nullable description defaulting null, and an Activity.
 */
package com.garravan.bayyinah.events

import android.app.Activity

class PlayVideoOfflineEvent(var videoUrl: String, var videoTitle: String, var videoDescription: String? = null, var activity: Activity) {
}
