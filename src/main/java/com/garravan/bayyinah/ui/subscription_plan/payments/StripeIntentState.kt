/*
 * Marks which setup intent is pending: a Stripe or Google Pay flow carrying its secret, or NONE.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments

sealed class StripeIntentState {
    data class Stripe(val setupIntentSecret: String) : StripeIntentState()
    data class GooglePay(val setupIntentSecret: String) : StripeIntentState()
    object NONE : StripeIntentState()
}
