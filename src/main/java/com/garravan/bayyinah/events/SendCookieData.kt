/*
 * Bundles GetCookieData and a video Uri into one mutable object.
 */
package com.garravan.bayyinah.events

import android.net.Uri
import com.garravan.bayyinah.model.get_cookie.GetCookieData

class SendCookieData(
    var cookieData: GetCookieData,
    var videoUri: Uri
)
