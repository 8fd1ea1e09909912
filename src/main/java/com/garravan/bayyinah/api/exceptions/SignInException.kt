/*
 * Wraps a sign-in error kind. A null type gives an exception with a null message.
 */
package com.garravan.bayyinah.api.exceptions

class SignInException(type: SignInApiErrorType?): Exception(type?.message)
