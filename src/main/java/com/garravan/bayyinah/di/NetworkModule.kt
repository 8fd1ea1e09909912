/*
 * Hilt module that builds the app's HTTP stack: one OkHttpClient, then Retrofit instances and the
 * service interfaces created from them. An unqualified Retrofit backs ApiService, while each other
 * service area gets its own @Named Retrofit. All of them come from buildRetrofit with the same
 * base URL, converter, call adapter and shared client. Every provider is @Singleton, so each
 * Retrofit and each service is created once per component. Injection sites must match a provider's
 * qualifier: most services are bound under their name, but VideoService, StudyMaterialsService and
 * UserService are bound without one.
 */
package com.garravan.bayyinah.di

import android.app.Application

import com.garravan.bayyinah.BuildConfig
import com.garravan.bayyinah.api.interceptors.UserAgentInterceptor
import com.garravan.bayyinah.api.services.ApiService
import com.garravan.bayyinah.api.services.AuthService
import com.garravan.bayyinah.api.services.BookmarkService
import com.garravan.bayyinah.api.services.CategoryService
import com.garravan.bayyinah.api.services.EmailService
import com.garravan.bayyinah.api.services.GiftService
import com.garravan.bayyinah.api.services.HelpService
import com.garravan.bayyinah.api.services.LiveStreamService
import com.garravan.bayyinah.api.services.NotificationService
import com.garravan.bayyinah.api.services.PlaylistService
import com.garravan.bayyinah.api.services.SerieService
import com.garravan.bayyinah.api.services.StripeService
import com.garravan.bayyinah.api.services.StudyMaterialsService
import com.garravan.bayyinah.api.services.SubscriptionService
import com.garravan.bayyinah.api.services.UserService
import com.garravan.bayyinah.api.services.VideoService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Declared as an object, so the factories reach every provider through NetworkModule.INSTANCE.
 */
@Module
object NetworkModule {

    /**
     * The one client every Retrofit below is built on; it adds the app's User-Agent header.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(application: Application): OkHttpClient {
        // Apart from the added interceptor, the builder keeps OkHttp's defaults for timeouts and
        // the connection pool.
        return OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(application))
            .build()
    }

    /**
     * Gson reads the models; the RxJava2 adapter serves the services that return Observable
     * (ApiService, PlaylistService.sortPlaylistVideos), the others use suspend functions.
     */
    private fun buildRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Every Retrofit built here uses the same BuildConfig.BASE_URL, so all services resolve
        // their relative paths against one host, and Gson is the only converter, so every request
        // and response body goes through Gson.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofitInterface(okHttpClient: OkHttpClient): Retrofit {
        // Unqualified, so any Retrofit injected without @Named, such as the one providePostApi
        // takes, is this instance.
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    fun providePostApi(retrofit: Retrofit): ApiService {
        // Retrofit checks a service method's annotations when that method is first called, so a
        // malformed method fails on use, not here.
        return retrofit.create(ApiService::class.java)
    }

    @Singleton
    @Provides
    @Named("Gift")
    fun provideGiftRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // A Retrofit object separate from the unqualified one, configured the same way and sharing
        // the same OkHttpClient and its connection pool.
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Gift")
    fun provideGiftService(@Named("Gift") retrofit: Retrofit): GiftService {
        // Takes the Gift-qualified Retrofit; consumers must also inject GiftService with
        // @Named("Gift"), because no unqualified GiftService is bound.
        return retrofit.create(GiftService::class.java)
    }

    @Singleton
    @Provides
    @Named("Bookmark")
    fun provideBookmarkRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Bookmark")
    fun provideBookmarkService(@Named("Bookmark") retrofit: Retrofit): BookmarkService {
        // Bound under the same qualifier as its Retrofit, so it is injected as @Named("Bookmark")
        // BookmarkService.
        return retrofit.create(BookmarkService::class.java)
    }

    @Singleton
    @Provides
    @Named("Category")
    fun provideCategoryRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Category")
    fun provideCategoryService(@Named("Category") retrofit: Retrofit): CategoryService {
        // Follows the same pattern: the qualifier appears on both the Retrofit parameter and the
        // service binding.
        return retrofit.create(CategoryService::class.java)
    }

    @Singleton
    @Provides
    @Named("Subscription")
    fun provideSubscriptionRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Subscription")
    fun provideSubscriptionService(@Named("Subscription") retrofit: Retrofit): SubscriptionService {
        return retrofit.create(SubscriptionService::class.java)
    }

    @Singleton
    @Provides
    @Named("Auth")
    fun provideAuthRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Auth")
    fun provideAuthService(@Named("Auth") retrofit: Retrofit): AuthService {
        // Consumers inject AuthService with @Named("Auth"); its Retrofit is also reachable through
        // NetworkModule_ProvideAuthRetrofitFactory.
        return retrofit.create(AuthService::class.java)
    }

    @Singleton
    @Provides
    @Named("Video")
    fun provideVideoRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    fun provideVideoService(@Named("Video") retrofit: Retrofit): VideoService {
        return retrofit.create(VideoService::class.java)
    }

    @Singleton
    @Provides
    @Named("Email")
    fun provideEmailRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Email")
    fun provideEmailService(@Named("Email") retrofit: Retrofit): EmailService {
        return retrofit.create(EmailService::class.java)
    }

    @Singleton
    @Provides
    @Named("Help")
    fun provideHelpRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Help")
    fun provideHelpService(@Named("Help") retrofit: Retrofit): HelpService {
        return retrofit.create(HelpService::class.java)
    }

    @Singleton
    @Provides
    @Named("LiveStream")
    fun provideLiveStreamRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("LiveStream")
    fun provideLiveStreamService(@Named("LiveStream") retrofit: Retrofit): LiveStreamService {
        // Consumers must inject LiveStreamService with @Named("LiveStream").
        return retrofit.create(LiveStreamService::class.java)
    }

    @Singleton
    @Provides
    @Named("StudyMaterials")
    fun provideStudyMaterialsRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    fun provideStudyMaterialsService(@Named("StudyMaterials") retrofit: Retrofit): StudyMaterialsService {
        return retrofit.create(StudyMaterialsService::class.java)
    }

    @Singleton
    @Provides
    @Named("Stripe")
    fun provideStripeRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Stripe")
    fun provideStripeService(@Named("Stripe") retrofit: Retrofit): StripeService {
        // Requests go to BuildConfig.BASE_URL like every other service here, because buildRetrofit
        // takes no URL of its own.
        return retrofit.create(StripeService::class.java)
    }

    @Singleton
    @Provides
    @Named("Notification")
    fun provideNotificationRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Notification")
    fun provideNotificationService(@Named("Notification") retrofit: Retrofit): NotificationService {
        return retrofit.create(NotificationService::class.java)
    }

    @Singleton
    @Provides
    @Named("Playlist")
    fun providePlaylistRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Playlist")
    fun providePlaylistService(@Named("Playlist") retrofit: Retrofit): PlaylistService {
        // Built with the shared builder, so it can mix suspend methods with Observable-returning
        // ones through the RxJava2 adapter.
        return retrofit.create(PlaylistService::class.java)
    }

    @Singleton
    @Provides
    @Named("User")
    fun provideUserRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    fun provideUserService(@Named("User") retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @Singleton
    @Provides
    @Named("Serie")
    fun provideSerieRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return buildRetrofit(okHttpClient)
    }

    @Singleton
    @Provides
    @Named("Serie")
    fun provideSerieService(@Named("Serie") retrofit: Retrofit): SerieService {
        // Like Gift, the service carries the same qualifier as its Retrofit, so consumers use
        // @Named("Serie").
        return retrofit.create(SerieService::class.java)
    }
}
