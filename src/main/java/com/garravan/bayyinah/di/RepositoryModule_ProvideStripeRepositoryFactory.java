/*
 * Wraps RepositoryModule's provideStripeRepository as a Dagger Factory, turning a StripeService
 * into a StripeRepository. The service comes from the provider stored at construction, and the
 * static helper can also be called directly with a ready service, skipping the provider.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.StripeService;
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStripeRepositoryFactory implements Factory<StripeRepository> {
  private final Provider<StripeService> stripeServiceProvider;

  public RepositoryModule_ProvideStripeRepositoryFactory(
      Provider<StripeService> stripeServiceProvider) {
    this.stripeServiceProvider = stripeServiceProvider;
  }

  @Override
  public StripeRepository get() {
    // Reads the service and then builds the repository, with no caching between calls.
    return provideStripeRepository(stripeServiceProvider.get());
  }

  public static RepositoryModule_ProvideStripeRepositoryFactory create(
      Provider<StripeService> stripeServiceProvider) {
    return new RepositoryModule_ProvideStripeRepositoryFactory(stripeServiceProvider);
  }

  public static StripeRepository provideStripeRepository(StripeService stripeService) {
    // A null from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStripeRepository(stripeService));
  }
}
