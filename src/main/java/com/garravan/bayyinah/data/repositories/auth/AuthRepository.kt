/*
 * Declares the account and authentication operations, each returning a Flow that wraps its
 * response in either Resource or Result. Calls made before a session exists take a contentType
 * string, while the rest take a token string as their first argument. Those calls are sign-in,
 * sign-up, email validation, password reset and the three social sign-ins. The wrapper is fixed
 * per method: most pre-login calls, plus changePassword and updateCompleteProfile, use Resource,
 * while forgotPassword and all later account calls use Result.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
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

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

interface AuthRepository {

    fun signIn(
        contentType: String,
        signInBody: SignInBody
    ): Flow<Resource<SignInResponse>>

    fun forgotPassword(
        contentType: String,
        forgotPasswordBody: ForgotPasswordBody
    ): Flow<Result<ForgotPasswordResponse>>

    fun registerUser(
        contentType: String,
        signUpBody: SignUpBody
    ): Flow<Resource<SignUpResponse>>

    fun validateEmail(
        contentType: String,
        validateEmailBody: ValidateEmailBody
    ): Flow<Resource<ValidateEmailResponse>>

    /**
     * Takes a token, unlike registerUser and validateEmail, so it can only be called once one is
     * held.
     */
    fun updateCompleteProfile(
        token: String,
        updateCompleteProfile: UpdateCompleteProfileBody
    ): Flow<Resource<UpdateCompleteProfileResponse>>

    /**
     * Google, Facebook and Apple sign-in share one body type and one response type, and the
     * parameter keeps the name signInWithFacebookBody in all three.
     */
    fun signInWithGoogle(
        contentType: String,
        signInWithFacebookBody: SignInWithSocialMediaBody
    ): Flow<Resource<SignInWithSocialMediaResponse>>

    fun signInWithFacebook(
        contentType: String,
        signInWithFacebookBody: SignInWithSocialMediaBody
    ): Flow<Resource<SignInWithSocialMediaResponse>>

    fun signInWithApple(
        contentType: String,
        signInWithFacebookBody: SignInWithSocialMediaBody
    ): Flow<Resource<SignInWithSocialMediaResponse>>

    fun changePassword(
        token: String,
        changePasswordBody: ChangePasswordBody
    ): Flow<Resource<ChangePasswordResponse>>

    fun getCurrentUser(
        token: String
    ): Flow<Result<GetProfileResponse>>

    /**
     * Sends the image as a single multipart part, which the caller builds, including its form-data
     * name.
     */
    fun updateProfileImage(
        token: String,
        image: MultipartBody.Part
    ): Flow<Result<UpdateProfileImageResponse>>

    fun getMailingList(
        token: String
    ): Flow<Result<BaseResponseModel<List<MailingListResponseData>>>>

    /**
     * Returns the same list-wrapping type as getMailingList, so callers can handle both results
     * alike.
     */
    fun updateMailingList(
        token: String,
        mailingListUpdateBody: MailingListUpdateBody
    ): Flow<Result<BaseResponseModel<List<MailingListResponseData>>>>

    /**
     * The same kind of type string is passed again to submitSurveyBody along with the answers.
     */
    fun getSurveyQuestions(
        token: String,
        type: String
    ): Flow<Result<BaseResponseModel<List<SurveyResponse>>>>

    /**
     * Its payload is a List<Any>, so the caller must cast any element it reads.
     */
    fun submitSurveyBody(
        token: String,
        surveyBody: SurveyBody,
        type: String
    ): Flow<Result<BaseResponseModel<List<Any>>>>

    fun logout(
        token: String
    ): Flow<Result<LogoutResponse>>

        fun getTokens(
        token: String
    ): Flow<Result<TokensResponse>>

    /**
     * Takes an integer id in addition to the session token, and shares DeleteTokenResponse with
     * deleteAllTokens.
     */
    fun deleteTokenById(
        token: String,
        tokenId: Int
    ): Flow<Result<DeleteTokenResponse>>

    fun deleteAllTokens(
        token: String
    ): Flow<Result<DeleteTokenResponse>>
}
