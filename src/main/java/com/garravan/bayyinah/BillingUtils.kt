package com.garravan.bayyinah

/**
 * Billing constants: subscription skus and the Play Store subscriptions page.
 */
object BillingUtils {
    const val SKU_SUBSCRIPTION_MONTHLY = "com.bayyinahapp.btvmonthly"
    const val SKU_SUBSCRIPTION_YEARLY = "com.bayyinahapp.btvyearly"

    /**
     * Array order is monthly first, then yearly.
     */
    val SUBSCRIPTION_SKUS = arrayOf(SKU_SUBSCRIPTION_MONTHLY, SKU_SUBSCRIPTION_YEARLY)

    const val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"

}
