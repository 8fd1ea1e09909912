/*
 * Hilt module that supplies AppPreferences and BillingDataSource, each created once per singleton
 * component. Because both are singletons, BillingDataSource receives the same AppPreferences
 * instance as every other place that injects it.
 */
package com.garravan.bayyinah.di

import android.app.Application
import android.content.Context

import com.garravan.bayyinah.BillingDataSource
import com.garravan.bayyinah.api.services.ApiService
import com.garravan.bayyinah.data.AppPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object AppModule {

    @Singleton
    @Provides
    fun provideSharedPreference(@ApplicationContext context: Context): AppPreferences {
        // Built from the application context rather than an activity's, so it does not hold a
        // reference to any single screen.
        return AppPreferences(context)
    }

    @Singleton
    @Provides
    fun provideBillingDataSource(
        app: Application,
        apiService: ApiService,
        appPreferences: AppPreferences
    ): BillingDataSource {
        return BillingDataSource(app, apiService, appPreferences)
    }
}
