/*
 * Adds succeeded, which is true only for Result.Success, under the class name ResultKt for Java
 * callers.
 */
@file:JvmName("ResultKt")

package com.garravan.bayyinah.api

val Result<*>.succeeded
    get() = this is Result.Success
