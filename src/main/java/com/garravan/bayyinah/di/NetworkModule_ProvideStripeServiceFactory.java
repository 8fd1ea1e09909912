/*
 * Supplies StripeService by handing the Retrofit from its provider to
 * NetworkModule.provideStripeService; which Retrofit arrives is fixed by whoever calls create.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.StripeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStripeServiceFactory implements Factory<StripeService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStripeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StripeService get() {
    return provideStripeService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideStripeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStripeServiceFactory(retrofitProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null, so injection sites never see a
   * null service.
   */
  public static StripeService provideStripeService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStripeService(retrofit));
  }
}
