/*
 * Binds each repository type the app depends on to a concrete instance for Dagger dependency
 * injection. Every provider takes one dependency from the graph, either an API service or the
 * billing data source, and passes it straight to a constructor with no other setup. Because each
 * method is marked @Singleton, a component with that scope calls it at most once and hands the
 * same repository to every consumer. Those consumers therefore share the one service instance it
 * wraps. Consumers request the interface type, except for billing, whose provider returns the
 * concrete class it builds.
 */
package com.garravan.bayyinah.di

import com.garravan.bayyinah.BillingDataRepository
import com.garravan.bayyinah.BillingDataSource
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
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.auth.AuthRepositoryImp
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepositoryImp
import com.garravan.bayyinah.data.repositories.category.CategoryRepository
import com.garravan.bayyinah.data.repositories.category.CategoryRepositoryImp
import com.garravan.bayyinah.data.repositories.email.EmailRepository
import com.garravan.bayyinah.data.repositories.email.EmailRepositoryImp
import com.garravan.bayyinah.data.repositories.gift.GiftRepository
import com.garravan.bayyinah.data.repositories.gift.GiftRepositoryImp
import com.garravan.bayyinah.data.repositories.help.HelpRepository
import com.garravan.bayyinah.data.repositories.help.HelpRepositoryImp
import com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepository
import com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepositoryImp
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository
import com.garravan.bayyinah.data.repositories.notification.NotificationRepositoryImp
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepositoryImp
import com.garravan.bayyinah.data.repositories.serie.SerieRepository
import com.garravan.bayyinah.data.repositories.serie.SerieRepositoryImp
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository
import com.garravan.bayyinah.data.repositories.stripe.StripeRepositoryImp
import com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepository
import com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepositoryImpl
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepositoryImp
import com.garravan.bayyinah.data.repositories.user.UserRepository
import com.garravan.bayyinah.data.repositories.user.UserRepositoryImp
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.data.repositories.video.VideoRepositoryImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Declared as an object, so Dagger calls these providers statically without creating a module
 * instance. The module must be included in a component for its bindings to take effect.
 */
@Module
object RepositoryModule {

    @Singleton
    @Provides
    fun provideAuthRepository(authService: AuthService): AuthRepository {
        return AuthRepositoryImp(authService)
    }

    @Singleton
    @Provides
    fun provideUserRepository(userService: UserService): UserRepository {
        return UserRepositoryImp(userService)
    }

    @Singleton
    @Provides
    fun provideEmailRepository(emailService: EmailService): EmailRepository {
        return EmailRepositoryImp(emailService)
    }

    /**
     * To swap implementations, change only the constructor call returned here. Code that depends
     * on SubscriptionRepository stays untouched.
     */
    @Singleton
    @Provides
    fun provideSubscriptionRepository(subscriptionService: SubscriptionService): SubscriptionRepository {
        return SubscriptionRepositoryImp(subscriptionService)
    }

    @Singleton
    @Provides
    fun provideStripeRepository(stripeService: StripeService): StripeRepository {
        return StripeRepositoryImp(stripeService)
    }

    @Singleton
    @Provides
    fun provideGiftRepository(giftService: GiftService): GiftRepository {
        return GiftRepositoryImp(giftService)
    }

    @Singleton
    @Provides
    fun provideSerieRepository(serieService: SerieService): SerieRepository {
        return SerieRepositoryImp(serieService)
    }

    /**
     * Dagger resolves each parameter by type from the graph. If CategoryService has no binding
     * there, the component fails at compile time rather than at runtime.
     */
    @Singleton
    @Provides
    fun provideCategoryRepository(categoryService: CategoryService): CategoryRepository {
        return CategoryRepositoryImp(categoryService)
    }

    @Singleton
    @Provides
    fun provideHelpRepository(helpService: HelpService): HelpRepository {
        return HelpRepositoryImp(helpService)
    }

    @Singleton
    @Provides
    fun provideNotificationRepository(notificationService: NotificationService): NotificationRepository {
        return NotificationRepositoryImp(notificationService)
    }

    @Singleton
    @Provides
    fun provideLiveStreamRepository(liveStreamService: LiveStreamService): LiveStreamRepository {
        return LiveStreamRepositoryImp(liveStreamService)
    }

    @Singleton
    @Provides
    fun provideBookmarkRepository(bookmarkService: BookmarkService): BookmarkRepository {
        return BookmarkRepositoryImp(bookmarkService)
    }

    @Singleton
    @Provides
    fun provideVideoRepository(videoService: VideoService): VideoRepository {
        return VideoRepositoryImp(videoService)
    }

    @Singleton
    @Provides
    fun providePlaylistRepository(playlistService: PlaylistService): PlaylistRepository {
        return PlaylistRepositoryImp(playlistService)
    }

    /**
     * Unlike the other providers, this one returns the class it constructs, so injection sites
     * must ask for BillingDataRepository itself. Its dependency is BillingDataSource rather than
     * an API service.
     */
    @Singleton
    @Provides
    fun provideBillingRepository(billingDataSource: BillingDataSource): BillingDataRepository {
        return BillingDataRepository(billingDataSource)
    }

    /**
     * Dagger matches bindings by type, not parameter name. With no qualifier, only one
     * StudyMaterialsService binding may exist in the graph.
     */
    @Singleton
    @Provides
    fun provideStudyMaterialsRepository(studyMaterialsService: StudyMaterialsService): StudyMaterialsRepository {
        return StudyMaterialsRepositoryImpl(studyMaterialsService)
    }
}
