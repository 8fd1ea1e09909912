package com.garravan.bayyinah.api

import java.net.HttpURLConnection

/**
 * The kinds of HTTP status the app tells apart.
 */
enum class ErrorType {
    Success,
    BadRequest,
    Unauthorized,
    Forbidden,
    NotFound,
    ServerError,
    Unknown
}

/**
 * Maps an HTTP status code (or an error body's code that repeats it) to its ErrorType; any 2xx is
 * Success.
 */
fun Int.toErrorType(): ErrorType = when (this) {
    in 200..299 -> ErrorType.Success
    // Only these four 4xx codes get their own type; any other 4xx, like any 1xx or 3xx, is
    // Unknown.
    HttpURLConnection.HTTP_BAD_REQUEST -> ErrorType.BadRequest
    HttpURLConnection.HTTP_UNAUTHORIZED -> ErrorType.Unauthorized
    HttpURLConnection.HTTP_FORBIDDEN -> ErrorType.Forbidden
    HttpURLConnection.HTTP_NOT_FOUND -> ErrorType.NotFound
    in 500..599 -> ErrorType.ServerError
    else -> ErrorType.Unknown
}
