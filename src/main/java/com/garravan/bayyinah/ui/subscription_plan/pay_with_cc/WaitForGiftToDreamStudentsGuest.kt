/*
 * Suspends the calling coroutine for 4000 milliseconds without blocking its thread.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc

import kotlinx.coroutines.delay

suspend fun waitForGiftToDreamStudentsGuest() {
    delay(4000)
}
