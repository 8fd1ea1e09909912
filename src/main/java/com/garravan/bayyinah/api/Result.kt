/*
 * Models a call as Loading, Success with data, or Error with an exception. status, data and
 * message give other views of the same state. data is non-null only through Success, and message
 * comes only from an Error whose exception has one.
 */
package com.garravan.bayyinah.api

sealed class Result<out T> {

    class Success<out T>(override val data: T): Result<T>()

    class Error(val exception: Exception): Result<Nothing>()

    object Loading : Result<Nothing>()

    // The status-style view of the same states. Error carries no expiry, so EXPIRED never comes out.
    enum class Status { SUCCESS, ERROR, LOADING, EXPIRED }

    val status: Status
        get() = when (this) {
            is Success -> Status.SUCCESS
            is Error -> Status.ERROR
            Loading -> Status.LOADING
        }

    open val data: T? get() = null

    val message: String? get() = (this as? Error)?.exception?.message

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=${exception.message}]"
            Loading -> "Loading"
        }
    }
}
