/*
 * Adds succeeded, which is true only for Resource.Success. JvmName sets the class name Java
 * callers see.
 */
@file:JvmName("ResourceKt")

package com.garravan.bayyinah.api

val Resource<*>.succeeded
    get() = this is Resource.Success
