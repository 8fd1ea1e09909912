/*
 * Models a load that is either still running or finished with data. toString names the state and,
 * for Success, prints its data.
 */
package com.garravan.bayyinah.api

sealed class Resource<out T> {

    class Success<out T>(val data: T): Resource<T>()

    object Loading : Resource<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            Loading -> "Loading"
        }
    }
}
