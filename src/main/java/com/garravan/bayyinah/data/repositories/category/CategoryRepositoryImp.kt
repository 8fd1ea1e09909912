/*
 * Wraps each category-service request in a cold Flow that first emits Loading and then emits one
 * Success or Error. All five methods follow the same path: call the injected service with the
 * token (and the id where one is given), check isSuccessful, then map the outcome. Nothing is
 * shared between calls, so each collection of a returned flow sends a fresh request. Exceptions
 * from the request are printed and emitted as Error instead of being thrown to the collector.
 */
package com.garravan.bayyinah.data.repositories.category

import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.services.CategoryService
import com.garravan.bayyinah.model.category.CategoryResponse
import com.garravan.bayyinah.model.home.HomeChildChooseTopicsResponse
import com.garravan.bayyinah.model.topic.TopicResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The "Category" qualifier picks which CategoryService binding the injector supplies.
 */
class CategoryRepositoryImp @Inject constructor(
    @Named("Category")
    private val categoryService: CategoryService
) : CategoryRepository {

    override fun getCategory(token: String, id: Int): Flow<Result<CategoryResponse>> {
        return flow {
            // Loading comes first so a collector can show progress before the request completes.
            emit(Result.Loading)
            try {
                val response = categoryService.getCategory(token, id)
                if (response.isSuccessful) {
                    // Retrofit's body() can be null on a successful response with no content, and
                    // that value goes into Success as is.
                    emit(Result.Success(response.body()))
                } else {
                    // The error body's text becomes the exception message, and the message is null
                    // when the response has no error body.
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    /**
     * Same Loading, Success or Error sequence as getCategory, but the request is made with only
     * the token.
     */
    override fun getPastDreamSessions(token: String): Flow<Result<CategoryResponse>> {
        return flow {
            emit(Result.Loading)
            try {
                val response = categoryService.getPastDreamSessions(token)
                if (response.isSuccessful) {
                    emit(Result.Success(response.body()))
                } else {
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    override fun getPastSessions(token: String): Flow<Result<CategoryResponse>> {
        return flow {
            emit(Result.Loading)
            try {
                val response = categoryService.getPastSessions(token)
                if (response.isSuccessful) {
                    emit(Result.Success(response.body()))
                } else {
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    /**
     * Same pattern as getCategory, but the body is typed as TopicResponse.
     */
    override fun getTopic(token: String, id: Int): Flow<Result<TopicResponse>> {
        return flow {
            emit(Result.Loading)
            try {
                val response = categoryService.getTopic(token, id)
                if (response.isSuccessful) {
                    emit(Result.Success(response.body()))
                } else {
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }

    /**
     * Same pattern with only the token, and the body is typed as HomeChildChooseTopicsResponse.
     */
    override fun getTopicsBySite(token: String): Flow<Result<HomeChildChooseTopicsResponse>> {
        return flow {
            emit(Result.Loading)
            try {
                val response = categoryService.getTopicsBySite(token)
                if (response.isSuccessful) {
                    emit(Result.Success(response.body()))
                } else {
                    emit(Result.Error(Exception(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(e))
            }
        }
    }
}
