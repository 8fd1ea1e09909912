/*
 * Collects each Resource from a gift express-checkout request and applies it to the
 * PaypalViewModel on mainDispatcher. Loading sets loading to true. Success sets it to false and
 * copies the payer and shipping fields of the response into the view model's values.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout.GetExpressCheckoutResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same field mapping as GetExpressCheckoutCollector, used for the gift flow; states other than
 * Loading and Success are ignored.
 */
class ExpressCheckoutGiftCollector(private val viewModel: PaypalViewModel) :
    FlowCollector<Resource<GetExpressCheckoutResponse>> {
    override suspend fun emit(resource: Resource<GetExpressCheckoutResponse>) {
        // Every view-model write goes through mainDispatcher, whatever context the flow emits
        // from.
        withContext(viewModel.mainDispatcher) {
            if (resource is Resource.Loading) {
                viewModel.loading.value = true
            } else if (resource is Resource.Success) {
                viewModel.loading.value = false
                // If the response or its inner data is null, loading still goes false but every
                // field keeps its earlier value.
                resource.data?.data?.let {
                    viewModel.email.value = it.EMAIL
                    viewModel.payerStatus.value = it.PAYERSTATUS
                    viewModel.payerId.value = it.PAYERID
                    viewModel.firstName.value = it.FIRSTNAME
                    viewModel.lastName.value = it.LASTNAME
                    // The SHIPTO fields fill the address values; COUNTRYCODE goes to a separate
                    // value from SHIPTOCOUNTRY.
                    viewModel.state.value = it.SHIPTOSTATE
                    viewModel.country.value = it.SHIPTOCOUNTRY
                    viewModel.city.value = it.SHIPTOCITY
                    viewModel.zipCode.value = it.SHIPTOZIP
                    viewModel.street.value = it.SHIPTOSTREET
                    viewModel.shipTo.value = it.SHIPTONAME
                    viewModel.countryCode.value = it.COUNTRYCODE
                    viewModel.amount.value = it.AMT
                }
            }
        }
    }
}
