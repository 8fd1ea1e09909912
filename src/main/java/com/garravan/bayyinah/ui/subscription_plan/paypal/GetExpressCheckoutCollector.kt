/*
 * Maps an express-checkout Resource stream onto the PaypalViewModel's values, switching to
 * mainDispatcher for each emission. Loading raises the loading flag. Success lowers it and copies
 * the payer and shipping fields.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.subscription_plans.paypal.getExpressCheckout.GetExpressCheckoutResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class GetExpressCheckoutCollector(private val viewModel: PaypalViewModel) :
    FlowCollector<Resource<GetExpressCheckoutResponse>> {
    override suspend fun emit(resource: Resource<GetExpressCheckoutResponse>) {
        withContext(viewModel.mainDispatcher) {
            // with(viewModel) makes the bare names below refer to the view model's members.
            with(viewModel) {
                // Any state other than Loading or Success reaches the empty else, so loading and
                // the fields stay as they were.
                when (resource) {
                    is Resource.Loading -> loading.value = true

                    is Resource.Success -> {
                        loading.value = false
                        // A null response or null inner data leaves every field unchanged, though
                        // loading is already false.
                        resource.data?.data?.let {
                            email.value = it.EMAIL
                            payerStatus.value = it.PAYERSTATUS
                            payerId.value = it.PAYERID
                            firstName.value = it.FIRSTNAME
                            lastName.value = it.LASTNAME
                            state.value = it.SHIPTOSTATE
                            country.value = it.SHIPTOCOUNTRY
                            city.value = it.SHIPTOCITY
                            zipCode.value = it.SHIPTOZIP
                            street.value = it.SHIPTOSTREET
                            shipTo.value = it.SHIPTONAME
                            countryCode.value = it.COUNTRYCODE
                            amount.value = it.AMT
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
