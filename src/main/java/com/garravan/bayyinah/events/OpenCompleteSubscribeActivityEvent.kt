package com.garravan.bayyinah.events

import android.app.Activity

/**
 * Names the screen (complete profile or subscription plans) the server error code asks for.
 */
class OpenCompleteSubscribeActivityEvent(val activity: Activity)
