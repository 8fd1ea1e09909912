package com.garravan.bayyinah.api

/**
 * Error keeps only the exception. Its toString shows the message, which prints "null" when the
 * exception has none.
 */
sealed class Result<out T> {

    class Success<out T>(val data: T): Result<T>()

    class Error(val exception: Exception): Result<Nothing>()

    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=${exception.message}]"
            Loading -> "Loading"
        }
    }
}
