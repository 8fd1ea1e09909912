/*
 * Declares the email verification and email change operations. Each takes a token and returns a
 * Flow that emits a Resource-wrapped response. Both verify calls take a VerifyEmailBody and yield
 * a VerifyEmailResponse. The resend and change calls instead reuse the forgot-password body and
 * response models.
 */
package com.garravan.bayyinah.data.repositories.email

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordBody
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordResponse
import com.garravan.bayyinah.model.verify_email.VerifyEmailBody
import com.garravan.bayyinah.model.verify_email.VerifyEmailResponse
import kotlinx.coroutines.flow.Flow

interface EmailRepository {
    fun verifyEmail(
        token: String,
        verifyEmailBody: VerifyEmailBody
    ): Flow<Resource<VerifyEmailResponse>>

    /**
     * Takes no body, so the token is the only input this request carries.
     */
    fun resendEmailVerification(
        token: String
    ): Flow<Resource<ForgotPasswordResponse>>

    fun changeEmailAddress(
        token: String,
        forgotPasswordBody: ForgotPasswordBody
    ): Flow<Resource<ForgotPasswordResponse>>

    fun verifyChangedEmail(
        token: String,
        verifyEmailBody: VerifyEmailBody
    ): Flow<Resource<VerifyEmailResponse>>

    /**
     * Has the same shape as resendEmailVerification: only a token goes in, and a
     * ForgotPasswordResponse comes back.
     */
    fun resendChangeEmailVerification(
        token: String
    ): Flow<Resource<ForgotPasswordResponse>>
}
