/*
 * Sign-in error kinds, each holding the string used as SignInException's message.
 */
package com.garravan.bayyinah.api.exceptions

enum class SignInApiErrorType(val message: String) {
    WRONG_EMAIL("wrong_email"),
    WRONG_PASSWORD("wrong_password")
}
