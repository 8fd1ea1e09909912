/*
 * Turns a SubscriptionService into a SubscriptionRepository for Dagger via the RepositoryModule
 * instance's provideSubscriptionRepository. The provider given to the constructor or to create is
 * read on each get call. The static helper performs the module call and null check, so it can also
 * be used without a provider.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.SubscriptionService;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public RepositoryModule_ProvideSubscriptionRepositoryFactory(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call resolves the service again and then asks the module for a repository.
    return provideSubscriptionRepository(subscriptionServiceProvider.get());
  }

  public static RepositoryModule_ProvideSubscriptionRepositoryFactory create(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new RepositoryModule_ProvideSubscriptionRepositoryFactory(subscriptionServiceProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(
      SubscriptionService subscriptionService) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSubscriptionRepository(subscriptionService));
  }
}
