/*
 * Declares suspend Retrofit reads for categories, past sessions and topics. Every call sends the
 * caller's Authorization string unchanged and returns a retrofit2 Response.
 */
package com.garravan.bayyinah.api.services

import com.garravan.bayyinah.model.category.CategoryResponse
import com.garravan.bayyinah.model.home.HomeChildChooseTopicsResponse
import com.garravan.bayyinah.model.topic.TopicResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CategoryService {

    @GET("category/{id}")
    suspend fun getCategory(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<CategoryResponse>

    @GET("category/past-sessions")
    suspend fun getPastSessions(
        @Header("Authorization") token: String
    ): Response<CategoryResponse>

    @GET("category/past-dream-sessions")
    suspend fun getPastDreamSessions(
        @Header("Authorization") token: String
    ): Response<CategoryResponse>

    /**
     * The path built is topic/{id}/category, so this id names a topic, not a category as it does
     * in getCategory.
     */
    @GET("topic/{id}/category")
    suspend fun getTopic(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Response<TopicResponse>

    /**
     * The site segment is fixed in the path, so this call takes no id.
     */
    @GET("site/1/topic")
    suspend fun getTopicsBySite(
        @Header("Authorization") token: String
    ): Response<HomeChildChooseTopicsResponse>
}
