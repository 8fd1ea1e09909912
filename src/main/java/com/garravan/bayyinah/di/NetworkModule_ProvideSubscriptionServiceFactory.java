/*
 * Supplies SubscriptionService: the Retrofit from the held provider goes to
 * NetworkModule.provideSubscriptionService, and the result is checked for null before it is
 * returned.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSubscriptionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    return provideSubscriptionService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSubscriptionServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSubscriptionServiceFactory(retrofitProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit; the same null check applies, throwing a
   * NullPointerException on a null result.
   */
  public static SubscriptionService provideSubscriptionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSubscriptionService(retrofit));
  }
}
