package com.garravan.bayyinah.utilities

/**
 * Why a request failed: the server answered with an error (ServerError), the API reported a
 * problem in its reply (ApiError), the resource has expired (ApiExpiredError), or the login token
 * is no longer valid (TokenExpiredError).
 */
sealed class Failure {
    data class ServerError(val message: String) : Failure()
    data class ApiError(val message: String) : Failure()
    data class ApiExpiredError(val message: String) : Failure()
    /**
     * Carries no message, so one shared instance stands for every token-expiry failure.
     */
    object TokenExpiredError : Failure()
}
