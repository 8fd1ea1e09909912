/*
 * Models token-list rows as a closed set: token rows, a header and a footer, each with a Long id.
 */
package com.garravan.bayyinah.ui.settings.tokens

import com.garravan.bayyinah.model.tokens.TokensDataResponse

sealed class TokenDataItem {
    abstract val id: Long

    data class TokenItem(val token: TokensDataResponse) : TokenDataItem() {
        override val id = token.id.toLong()
    }

    object Header : TokenDataItem() {
        /**
         * Header and Footer both use Long.MIN_VALUE as their id.
         */
        override val id = Long.MIN_VALUE
    }

    object Footer : TokenDataItem() {
        override val id = Long.MIN_VALUE
    }

}
