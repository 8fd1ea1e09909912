/*
 * Exception type for email validation failures, carrying only a message.
 */
package com.garravan.bayyinah.api.exceptions

class EmailValidationException(message: String?) : Exception(message)
