/*
 * Declares suspend Retrofit calls for verifying and re-sending e-mail confirmation, both for the
 * account's current address and for a pending address change. The change-address calls mirror the
 * plain ones under an email/change prefix and reuse the same body and response types.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.forgot_password.ForgotPasswordBody
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordResponse
import com.garravan.bayyinah.model.verify_email.VerifyEmailBody
import com.garravan.bayyinah.model.verify_email.VerifyEmailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface EmailService {

    @PUT("email/verify")
    suspend fun verifyEmail(
        @Header("Authorization") token: String,
        @Body verifyEmailBody: VerifyEmailBody
    ): Response<VerifyEmailResponse>

    /**
     * The resend calls are GETs with no body, and they reuse ForgotPasswordResponse as their
     * result type.
     */
    @GET("email/resend")
    suspend fun resendEmailVerification(
        @Header("Authorization") token: String
    ): Response<ForgotPasswordResponse>

    @PUT("email/change/verify")
    suspend fun verifyChangedEmail(
        @Header("Authorization") token: String,
        @Body verifyEmailBody: VerifyEmailBody
    ): Response<VerifyEmailResponse>

    @GET("email/change/resend")
    suspend fun resendChangeEmailVerification(
        @Header("Authorization") token: String
    ): Response<ForgotPasswordResponse>

    /**
     * The new address travels in a ForgotPasswordBody, the same type that the forgot-password call
     * in AuthService posts.
     */
    @PUT("email/change")
    suspend fun changeEmailAddress(
        @Header("Authorization") token: String,
        @Body forgotPasswordBody: ForgotPasswordBody
    ): Response<ForgotPasswordResponse>
}
