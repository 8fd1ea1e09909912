/*
 * Supplies NotificationRepository: get() reads a NotificationService from its provider and passes
 * it to RepositoryModule.provideNotificationRepository.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.NotificationService;
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The NotificationService needed here is the type NetworkModule_ProvideNotificationServiceFactory
 * supplies, so the two factories can be chained through a provider.
 */
public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<NotificationService> notificationServiceProvider;

  public RepositoryModule_ProvideNotificationRepositoryFactory(Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    // Service lookup and module call both repeat on each get(); this class keeps no result.
    return provideNotificationRepository(notificationServiceProvider.get());
  }

  public static RepositoryModule_ProvideNotificationRepositoryFactory create(
      Provider<NotificationService> notificationServiceProvider) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(notificationServiceProvider);
  }

  /**
   * A null repository from the module throws instead of being injected.
   */
  public static NotificationRepository provideNotificationRepository(NotificationService notificationService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationRepository(notificationService));
  }
}
