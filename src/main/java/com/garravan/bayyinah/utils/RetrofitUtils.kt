/*
 * Decodes a Retrofit error response body into ErrorHandle with the Retrofit instance's own
 * converter.
 */
package com.garravan.bayyinah.utils

import com.garravan.bayyinah.model.handle_errors.ErrorHandle

import java.io.IOException

import retrofit2.Response
import retrofit2.Retrofit

object RetrofitUtils {


    fun Response<*>.parseApiError(retrofit: Retrofit): ErrorHandle? {

        val converter = retrofit.responseBodyConverter<ErrorHandle>(
            ErrorHandle::class.java,
            arrayOfNulls<Annotation>(0)
        )
        return try {
            converter.convert(errorBody())
        } catch (e: IOException) {
            // Unreadable bodies yield an empty ErrorHandle instead of throwing.
            return ErrorHandle()
        }

    }

}
