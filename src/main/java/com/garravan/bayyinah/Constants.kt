/*
 * Fixed Google Pay settings: accepted card networks and authentication methods, US country and USD
 * currency, and the wallet's test environment.
 */
package com.garravan.bayyinah

import com.google.android.gms.wallet.WalletConstants

object Constants {
    val SUPPORTED_NETWORKS: List<String> = listOf(
        "AMEX",
        "DISCOVER",
        "MASTERCARD",
        "VISA"
    )

    const val COUNTRY_CODE = "US"
    const val CURRENCY_CODE = "USD"

    val SUPPORTED_METHODS: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
    const val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST
}
