/*
 * Copies a successful express-checkout response's payer, shipping and amount fields into the view
 * model's observable values and keeps the loading flag in step.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout.GetExpressCheckoutResponse

internal fun PaypalViewModel.updateGiftGuestState(resource: Resource<GetExpressCheckoutResponse>) {
    // Any other resource kind goes to the empty else branch and leaves even the loading flag as it
    // was.
    when (resource) {
        // Loading only raises the flag, so fields from an earlier response stay visible.
        Resource.Loading -> loading.value = true
        is Resource.Success -> {
            loading.value = false
            // If the outer or inner data is null, loading is still cleared but no field changes.
            val expressCheckout = resource.data?.data
            if (expressCheckout != null) {
                email.value = expressCheckout.EMAIL
                payerStatus.value = expressCheckout.PAYERSTATUS
                payerId.value = expressCheckout.PAYERID
                firstName.value = expressCheckout.FIRSTNAME
                lastName.value = expressCheckout.LASTNAME
                state.value = expressCheckout.SHIPTOSTATE
                country.value = expressCheckout.SHIPTOCOUNTRY
                city.value = expressCheckout.SHIPTOCITY
                zipCode.value = expressCheckout.SHIPTOZIP
                street.value = expressCheckout.SHIPTOSTREET
                shipTo.value = expressCheckout.SHIPTONAME
                countryCode.value = expressCheckout.COUNTRYCODE
                amount.value = expressCheckout.AMT
            }
        }
        else -> {}
    }
}
