/*
 * Wraps each email call on the injected EmailService in a cold Flow, so no request is sent until a
 * collector starts it. Each of the five methods emits Resource.Loading, calls the service, and
 * then emits Resource.Success with the response body. A response that is not successful becomes an
 * exception whose message is the error body text. Every exception is printed and rethrown, so
 * collectors see a failed flow rather than an emitted error state.
 */
package com.garravan.bayyinah.data.repositories.email

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.services.EmailService
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordBody
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordResponse
import com.garravan.bayyinah.model.verify_email.VerifyEmailBody
import com.garravan.bayyinah.model.verify_email.VerifyEmailResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The "Email" qualifier picks which EmailService binding the injector supplies.
 */
class EmailRepositoryImp @Inject constructor(
    @Named("Email") private val emailService: EmailService
) : EmailRepository {
    override fun changeEmailAddress(
        token: String,
        forgotPasswordBody: ForgotPasswordBody
    ): Flow<Resource<ForgotPasswordResponse>> = flow {
        // Loading goes out before the request, so a collector can show progress even when the call
        // then fails.
        emit(Resource.Loading)
        try {
            val response = emailService.changeEmailAddress(token, forgotPasswordBody)

            if (!response.isSuccessful) {
                // When there is no error body, the exception message is null.
                throw Exception(response.errorBody()?.string())
            }

            // body() is nullable, and Success carries whatever it returns, including null.
            emit(Resource.Success(response.body()))
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing ends the flow with this exception, so callers must catch it themselves.
            throw e
        }
    }

    override fun verifyChangedEmail(
        token: String,
        verifyEmailBody: VerifyEmailBody
    ): Flow<Resource<VerifyEmailResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = emailService.verifyChangedEmail(token, verifyEmailBody)

            if (!response.isSuccessful) {
                throw Exception(response.errorBody()?.string())
            }

            emit(Resource.Success(response.body()))
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Takes only the token and reuses ForgotPasswordResponse as its result type.
     */
    override fun resendEmailVerification(token: String): Flow<Resource<ForgotPasswordResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val response = emailService.resendEmailVerification(token)

                if (!response.isSuccessful) {
                    throw Exception(response.errorBody()?.string())
                }

                emit(Resource.Success(response.body()))
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

    /**
     * Same steps as resendEmailVerification, but it calls the change-email resend endpoint.
     */
    override fun resendChangeEmailVerification(token: String): Flow<Resource<ForgotPasswordResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val response = emailService.resendChangeEmailVerification(token)

                if (!response.isSuccessful) {
                    throw Exception(response.errorBody()?.string())
                }

                emit(Resource.Success(response.body()))
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

    /**
     * Same steps as verifyChangedEmail, but it calls the service's verifyEmail endpoint.
     */
    override fun verifyEmail(
        token: String,
        verifyEmailBody: VerifyEmailBody
    ): Flow<Resource<VerifyEmailResponse>> =
        flow {
            emit(Resource.Loading)
            try {
                val response = emailService.verifyEmail(token, verifyEmailBody)

                if (!response.isSuccessful) {
                    throw Exception(response.errorBody()?.string())
                }

                emit(Resource.Success(response.body()))
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
}
