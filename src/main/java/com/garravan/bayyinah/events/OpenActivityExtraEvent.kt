/*
 * Holds an extra string and a strong Activity reference, both mutable.
 */
package com.garravan.bayyinah.events

import android.app.Activity

class OpenActivityExtraEvent(var extra: String, var activity: Activity) {
}
