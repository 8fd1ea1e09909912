/*
 * Declares how session lists, topics and categories are fetched. Every call takes a token and
 * returns a Flow that emits a Result-wrapped response, so callers collect it asynchronously and
 * read success or failure from the wrapper.
 */
package com.garravan.bayyinah.data.repositories.category

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.model.category.CategoryResponse
import com.garravan.bayyinah.model.home.HomeChildChooseTopicsResponse
import com.garravan.bayyinah.model.topic.TopicResponse
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getPastSessions(token: String): Flow<Result<CategoryResponse>>
    fun getTopicsBySite(token: String): Flow<Result<HomeChildChooseTopicsResponse>>
    fun getPastDreamSessions(token: String): Flow<Result<CategoryResponse>>
    /**
     * Unlike the list calls above, these two also take an id to pick a single category or topic.
     */
    fun getCategory(token: String, id: Int): Flow<Result<CategoryResponse>>
    fun getTopic(token: String, id: Int): Flow<Result<TopicResponse>>
}
