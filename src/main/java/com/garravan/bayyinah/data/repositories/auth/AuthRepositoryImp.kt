/*
 * Wraps each AuthService call in a cold Kotlin Flow that first emits a loading state and then
 * either a success holding the response body or a failure. Two error styles coexist: the
 * Resource-returning methods (sign-in, social sign-in, email validation, password change,
 * registration, profile completion) rethrow failures to the collector, while the Result-returning
 * methods turn HTTP errors and thrown exceptions into Result.Error emissions. Nothing runs until a
 * flow is collected, and every collection makes a new network call. The injected service is the
 * repository's only state.
 */
package com.garravan.bayyinah.data.repositories.auth

import com.google.gson.Gson
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.exceptions.EmailValidationException
import com.garravan.bayyinah.api.exceptions.SignInApiErrorType
import com.garravan.bayyinah.api.exceptions.SignInException
import com.garravan.bayyinah.api.services.AuthService
import com.garravan.bayyinah.model.BaseResponseModel
import com.garravan.bayyinah.model.change_password.ChangePasswordBody
import com.garravan.bayyinah.model.change_password.ChangePasswordResponse
import com.garravan.bayyinah.model.current_user.GetProfileResponse
import com.garravan.bayyinah.model.deactivate.SurveyBody
import com.garravan.bayyinah.model.deactivate.SurveyResponse
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordBody
import com.garravan.bayyinah.model.forgot_password.ForgotPasswordResponse
import com.garravan.bayyinah.model.handle_errors.ErrorHandle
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

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody

/**
 * The service arrives through the named qualifier and is exposed as a public property; no method
 * stores anything between calls, so each flow depends only on its arguments and the server's
 * reply.
 */
class AuthRepositoryImp @Inject constructor(@Named("Auth") val authService: AuthService) :AuthRepository {
    /**
     * Collectors see Loading first, then Success with the body or an exception. The body from a
     * successful response can be null and is passed on as is. On an HTTP error the JSON error body
     * is read as ErrorHandle: code 1003 becomes a wrong-email SignInException, 1004 a
     * wrong-password one, and any other code a plain Exception whose message is the raw error
     * text. For example, a 4xx reply with code 1004 ends collection with
     * SignInException(WRONG_PASSWORD) after Loading was emitted.
     */
    override fun signIn(contentType: String,signInBody: SignInBody): Flow<Resource<SignInResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = authService.signIn(contentType, signInBody)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))
            }else{
                // The OkHttp error body can be consumed only once, so its text is kept here for
                // both parsing and the fallback message.
                val errorBody = response.errorBody()?.string()
                val error=Gson().fromJson(errorBody,ErrorHandle::class.java)
                when(error.code){
                    1003->{
                        throw SignInException(SignInApiErrorType.WRONG_EMAIL)
                    }
                    1004->{
                        throw SignInException(SignInApiErrorType.WRONG_PASSWORD)
                    }
                    else->{
                        throw Exception(errorBody)
                    }
                }
            }
        }catch (e:Exception){
            // The stack trace is only logged; the same exception is rethrown, so sign-in errors,
            // including the typed ones above, reach the collector as flow failures rather than
            // emitted values.
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Has the same shape as signIn but does no error-code mapping: any non-successful response
     * becomes a plain Exception carrying the raw error body text.
     */
    override fun signInWithFacebook(
        contentType: String,
        signInWithFacebookBody: SignInWithSocialMediaBody,
    ): Flow<Resource<SignInWithSocialMediaResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = authService.signInWithFacebook(contentType, signInWithFacebookBody)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))
            }else{
                throw Exception(response.errorBody()?.string())
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Shares the social sign-in body type and the throw-on-failure behaviour of the Facebook
     * variant, and differs only in the service endpoint it calls.
     */
    override fun signInWithGoogle(
        contentType: String,
        signInWithFacebookBody: SignInWithSocialMediaBody,
    ): Flow<Resource<SignInWithSocialMediaResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = authService.signInWithGoogle(contentType, signInWithFacebookBody)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))
            }else{
                throw Exception(response.errorBody()?.string())
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Apple sign-in follows the same Loading, Success or thrown Exception sequence as the other
     * social sign-in methods.
     */
    override fun signInWithApple(
        contentType: String,
        signInWithFacebookBody: SignInWithSocialMediaBody,
    ): Flow<Resource<SignInWithSocialMediaResponse>> =flow {
        emit(Resource.Loading)
        try {
            val response = authService.signInWithApple(contentType, signInWithFacebookBody)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))
            }else{
                throw Exception(response.errorBody()?.string())
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Failed responses are parsed into ErrorHandle, and only the message is used, not the code.
     */
    override fun validateEmail(
        contentType: String,
        validateEmailBody: ValidateEmailBody,
    ): Flow<Resource<ValidateEmailResponse>> = flow {
            emit(Resource.Loading)
            try {
                val response=authService.validateEmail(contentType,validateEmailBody)
                if(response.isSuccessful){
                    emit(Resource.Success(response.body()))
                }else{
                    val errorResponse= Gson().fromJson(response.errorBody()?.string(),ErrorHandle::class.java)
                    // Only this exact message text yields EmailValidationException; any other
                    // message, including a slight wording change from the server, falls through to
                    // a plain Exception.
                    if(errorResponse.message.equals("The given data was invalid.")){
                        throw EmailValidationException(errorResponse.message)
                    }else{
                        throw Exception(errorResponse.message)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                throw e
            }
    }

    /**
     * Errors are thrown to the collector with the raw error body as the message, so a caller must
     * catch on the flow to react to a rejected password change.
     */
    override fun changePassword(
        token: String,
        changePasswordBody: ChangePasswordBody,
    ): Flow<Resource<ChangePasswordResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = authService.changePassword(token, changePasswordBody)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))
            }else{
                throw Exception(response.errorBody()?.string())
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Registration uses the same throw-on-failure pattern; a successful response may still carry a
     * null body.
     */
    override fun registerUser(
        contentType: String, signUpBody: SignUpBody,
    ): Flow<Resource<SignUpResponse>> =flow {
        emit(Resource.Loading)
        try {
            val response = authService.registerUser(contentType, signUpBody)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))

            }else{
                throw Exception(response.errorBody()?.string())
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The profile update is sent with the caller's token unchanged; failures propagate as
     * exceptions after Loading has been emitted.
     */
    override fun updateCompleteProfile(
        token: String, updateCompleteProfile: UpdateCompleteProfileBody,
    ): Flow<Resource<UpdateCompleteProfileResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = authService.updateCompleteProfile(token, updateCompleteProfile)
            if(response.isSuccessful){
                emit(Resource.Success(response.body()))
            }else{
                throw Exception(response.errorBody()?.string())
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Unlike the Resource methods, this flow never fails for its collector. HTTP errors are
     * emitted as Result.Error, and exceptions thrown upstream, such as network failures, are
     * caught by the catch operator below and emitted as Result.Error wrapping the original as its
     * cause. A collector sees Loading and then exactly one Success or Error before completion.
     */
    override fun getCurrentUser(
        token: String,
    ): Flow<Result<GetProfileResponse>> = flow<Result<GetProfileResponse>> {
        emit(Result.Loading)
        try {
            // The package name, platform "ANDROID" and locale "en-US" are fixed and sent on every
            // call, whatever the device settings.
            val response = authService.getCurrentUser(token,"com.garravan.bayyinah","ANDROID","en-US")
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            // Rethrowing without change leaves the conversion to the catch operator, which only
            // handles exceptions from upstream, not from the collector's own code.
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * Logout reports a server rejection as Result.Error and does not clear any local state itself.
     */
    override fun logout(
        token: String,
    ): Flow<Result<LogoutResponse>> = flow<Result<LogoutResponse>> {
        emit(Result.Loading)
        try {
            val response = authService.logout(token)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * Fetches the token list with the same Loading, then Success or Error sequence; an exception
     * never reaches the collector.
     */
    override fun getTokens(
        token: String,
    ): Flow<Result<TokensResponse>> = flow<Result<TokensResponse>> {
        emit(Result.Loading)
        try {
            val response = authService.getTokens(token)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * The mailing list arrives inside BaseResponseModel; the list itself is not unwrapped here.
     */
    override fun getMailingList(
        token: String,
    ): Flow<Result<BaseResponseModel<List<MailingListResponseData>>>> = flow<Result<BaseResponseModel<List<MailingListResponseData>>>> {
        emit(Result.Loading)
        try {
            val response = authService.getMailingList(token)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * The tokenId is sent as given, without any range check; whether an id is valid is decided
     * only by the server's response.
     */
    override fun deleteTokenById(
        token: String,
        tokenId:Int,
    ): Flow<Result<DeleteTokenResponse>> = flow<Result<DeleteTokenResponse>> {
        emit(Result.Loading)
        try {
            val response = authService.deleteTokenById(token,tokenId)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * Uses the same response type as single-token deletion, so collectors can handle both results
     * the same way.
     */
    override fun deleteAllTokens(
        token: String,
    ): Flow<Result<DeleteTokenResponse>> = flow<Result<DeleteTokenResponse>> {
        emit(Result.Loading)
        try {
            val response = authService.deleteAllTokens(token)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * Takes a content type instead of an auth token, as the user is not signed in at this point;
     * errors are emitted, not thrown.
     */
    override fun forgotPassword(
        contentType: String, forgotPasswordBody: ForgotPasswordBody,
    ): Flow<Result<ForgotPasswordResponse>> = flow<Result<ForgotPasswordResponse>> {
        emit(Result.Loading)
        try {
            val response = authService.forgotPassword(contentType,forgotPasswordBody)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * The update returns the same wrapped list type as getMailingList, so the caller can show the
     * server's updated state directly.
     */
    override fun updateMailingList(
        token: String, mailingListUpdateBody: MailingListUpdateBody,
    ): Flow<Result<BaseResponseModel<List<MailingListResponseData>>>> = flow<Result<BaseResponseModel<List<MailingListResponseData>>>> {
        emit(Result.Loading)
        try {
            val response = authService.updateMailingList(token,mailingListUpdateBody)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * The type picks the endpoint: "delete_account" deactivates the account, any other value
     * cancels the subscription.
     */
    override fun submitSurveyBody(
        token: String,
        surveyBody:SurveyBody,
        type:String
    ): Flow<Result<BaseResponseModel<List<Any>>>> = flow<Result<BaseResponseModel<List<Any>>>> {
        // A failure on either endpoint is reported the same way, so the caller cannot tell from
        // the Result which branch produced it.
        emit(Result.Loading)
        try {
            // Only the exact type "delete_account" deactivates; any other type cancels subscriptions.
            val response = if (type == "delete_account") authService.deactivateAccount(token, surveyBody) else authService.cancelSubscriptions(token, surveyBody)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * The platform argument is fixed to "ANDROID" for both question sets.
     */
    override fun getSurveyQuestions(
        token: String,
        type:String
    ): Flow<Result<BaseResponseModel<List<SurveyResponse>>>> = flow<Result<BaseResponseModel<List<SurveyResponse>>>> {
        emit(Result.Loading)
        try {
            // The type selects which question set is returned, the same value used when submitting.
            val response = if (type == "delete_account") authService.getDeactivateQuestions(token, "ANDROID") else authService.getSubscriptionsQuestions(token, "ANDROID")
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }

    /**
     * The multipart part goes to the service exactly as the caller built it; its field name and
     * media type are set before this call.
     */
    override fun updateProfileImage(
        token: String, image: MultipartBody.Part,
    ): Flow<Result<UpdateProfileImageResponse>> =flow<Result<UpdateProfileImageResponse>> {
        emit(Result.Loading)
        try {
            val response = authService.updateProfileImage(token,image)
            if(response.isSuccessful){
                emit(Result.Success(response.body()))
            }else{
                emit(Result.Error(Exception(response.errorBody()?.string())))
            }
        }catch (e:Exception){
            throw e
        }
    }.catch { emit(Result.Error(Exception(it))) }
}
