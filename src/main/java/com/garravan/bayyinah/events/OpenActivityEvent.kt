package com.garravan.bayyinah.events

import android.app.Activity

/**
 * Holds an Activity instance; subscribers only use its class to build the Intent.
 */
class OpenActivityEvent(val activity: Activity)
