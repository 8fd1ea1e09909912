/*
 * Holds a fixed default title and a nullable, reassignable list of token responses.
 */
package com.garravan.bayyinah.ui.settings.tokens

import com.garravan.bayyinah.model.tokens.TokensDataResponse

data class TokenState (
    val title: String = "Where You're Logged In",
    var devices: List<TokensDataResponse>?
)
