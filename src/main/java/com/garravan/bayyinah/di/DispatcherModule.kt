/*
 * Hilt module that returns Dispatchers.IO and Dispatchers.Main; neither provider is scoped, and
 * each call hands back the library's shared dispatcher object.
 */
package com.garravan.bayyinah.di

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
