/*
 * Declares the suspend Retrofit calls for sign-up, sign-in, password and e-mail handling, session
 * tokens, profile, mailing lists and survey-based deactivation or cancellation. Register, sign-in,
 * forgot-password and e-mail validation take a caller-supplied Content-Type header. The rest take
 * the Authorization value as a plain string, which is sent unchanged. Each call returns a
 * retrofit2 Response, so an HTTP error status arrives as a Response whose isSuccessful is false.
 * Network and conversion failures still throw from the suspending call.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.change_password.ChangePasswordBody
import com.garravan.bayyinah.model.change_password.ChangePasswordResponse
import com.garravan.bayyinah.model.current_user.GetProfileResponse
import com.garravan.bayyinah.model.deactivate.SurveyBody
import com.garravan.bayyinah.model.deactivate.SurveyResponse
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordBody
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordResponse
import com.garravan.bayyinah.model.logout.LogoutResponse
import com.garravan.bayyinah.model.mailing_list.MailingListResponseData
import com.garravan.bayyinah.model.mailing_list.MailingListUpdateBody
import com.garravan.bayyinah.model.sign_in.SignInBody
import com.garravan.bayyinah.model.sign_in.SignInResponse
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaBody
import com.garravan.bayyinah.model.sign_in_with_social_media.SignInWithSocialMediaResponse
import com.garravan.bayyinah.model.sign_up.SignUpBody
import com.garravan.bayyinah.model.sign_up.SignUpResponse
import com.garravan.bayyinah.model.tokens.DeleteTokenResponse
import com.garravan.bayyinah.model.tokens.TokensResponse
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileBody
import com.garravan.bayyinah.model.updateCompleteProfile.UpdateCompleteProfileResponse
import com.garravan.bayyinah.model.upload_profile_image.UpdateProfileImageResponse
import com.garravan.bayyinah.model.validate_email.ValidateEmailBody
import com.garravan.bayyinah.model.validate_email.ValidateEmailResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService{

    /**
     * Retrofit treats a Content-Type header specially: it uses the value as the body's media type
     * in place of the converter's. A value it cannot parse as a media type makes the call fail
     * with IllegalArgumentException before anything is sent.
     */
    @POST("auth/register")
    suspend fun registerUser(
        @Header("Content-Type") contentType: String,
        @Body signUpBody: SignUpBody
    ): Response<SignUpResponse>

    @POST("auth/login")
    suspend fun signIn(
        @Header("Content-Type") contentType: String,
        @Body signInBody: SignInBody
    ): Response<SignInResponse>

    @POST("auth/login/facebook")
    suspend fun signInWithFacebook(
        @Header("Content-Type") contentType: String,
        @Body signInWithFacebookBody: SignInWithSocialMediaBody
    ): Response<SignInWithSocialMediaResponse>

    /**
     * Apple and Google sign-in reuse the Facebook body type and parameter name, so the three calls
     * differ only in the path they post to.
     */
    @POST("auth/login/apple")
    suspend fun signInWithApple(
        @Header("Content-Type") contentType: String,
        @Body signInWithFacebookBody: SignInWithSocialMediaBody
    ): Response<SignInWithSocialMediaResponse>

    @POST("auth/login/google")
    suspend fun signInWithGoogle(
        @Header("Content-Type") contentType: String,
        @Body signInWithFacebookBody: SignInWithSocialMediaBody
    ): Response<SignInWithSocialMediaResponse>

    @POST("auth/password/email")
    suspend fun forgotPassword(
        @Header("Content-Type") contentType: String,
        @Body forgotPasswordBody: ForgotPasswordBody
    ): Response<ForgotPasswordResponse>

    /**
     * The three query parameters default to null, and Retrofit leaves out a null query value
     * entirely, so a plain call sends only the Authorization header to auth/me.
     */
    @GET("auth/me")
    suspend fun getCurrentUser(
        @Header("Authorization") token: String,
        @Query("app_id") app_id: String? = null,
        @Query("platform") platform: String? = null,
        @Query("language") language: String? = null
    ): Response<GetProfileResponse>

    @POST("auth/email/validate")
    suspend fun validateEmail(
        @Header("Content-Type") contentType: String,
        @Body validateEmailBody: ValidateEmailBody
    ): Response<ValidateEmailResponse>


    /**
     * From here on no call carries an explicit Content-Type header, so each body keeps the media
     * type Retrofit builds for it.
     */
    @PUT("auth/password/update")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Body changePasswordBody: ChangePasswordBody
    ): Response<ChangePasswordResponse>

    @GET("auth/token")
    suspend fun getTokens(
        @Header("Authorization") token: String,
    ): Response<TokensResponse>

    /**
     * tokenId fills the same path position that deleteAllTokens fills with the literal segment
     * all. The server is left to tell the two apart.
     */
    @DELETE("auth/token/{tokenId}")
    suspend fun deleteTokenById(
        @Header("Authorization") token: String,
        @Path("tokenId") tokenId: Int
    ): Response<DeleteTokenResponse>


    @DELETE("auth/token/all")
    suspend fun deleteAllTokens(
        @Header("Authorization") token: String
    ): Response<DeleteTokenResponse>

    @GET("auth/logout")
    suspend fun logout(
        @Header("Authorization") token: String
    ): Response<LogoutResponse>

    @PUT("auth/profile")
    suspend fun updateCompleteProfile(
        @Header("Authorization") token: String,
        @Body updateCompleteProfile: UpdateCompleteProfileBody
    ): Response<UpdateCompleteProfileResponse>

    /**
     * Reading and updating mailing lists share one response shape: a BaseResponseModel wrapping a
     * list of MailingListResponseData.
     */
    @GET("auth/profile/mailing-lists")
    suspend fun getMailingList(
        @Header("Authorization") token: String
    ): Response<BaseResponseModel<List<MailingListResponseData>>>

    @POST("auth/profile/mailing-lists")
    suspend fun updateMailingList(
        @Header("Authorization") token: String,
        @Body mailingListUpdateBody: MailingListUpdateBody
    ): Response<BaseResponseModel<List<MailingListResponseData>>>



    @Multipart
    @POST("auth/profile/avatar")
    suspend fun updateProfileImage(
        @Header("Authorization") token: String,
        @Part image: MultipartBody.Part
    ): Response<UpdateProfileImageResponse>


    /**
     * Deactivation questions and cancellation-survey questions take the same platform query and
     * return the same SurveyResponse list, differing only in path.
     */
    @GET("auth/deactivate/question")
    suspend fun getDeactivateQuestions(
        @Header("Authorization") token: String,
        @Query("platform") platform: String
    ): Response<BaseResponseModel<List<SurveyResponse>>>

    @GET("cancel-subscription-survey/questions")
    suspend fun getSubscriptionsQuestions(
        @Header("Authorization") token: String,
        @Query("platform") platform: String
    ): Response<BaseResponseModel<List<SurveyResponse>>>

    /**
     * Both survey submissions post a SurveyBody and type the returned data as List<Any>, so its
     * elements are untyped and any use of them needs a cast or check.
     */
    @POST("auth/me/deactivate")
    suspend fun deactivateAccount(
        @Header("Authorization") token: String,
        @Body surveyBody: SurveyBody
    ): Response<BaseResponseModel<List<Any>>>

    @POST("cancel-subscription-survey")
    suspend fun cancelSubscriptions(
        @Header("Authorization") token: String,
        @Body surveyBody: SurveyBody
    ): Response<BaseResponseModel<List<Any>>>

}
