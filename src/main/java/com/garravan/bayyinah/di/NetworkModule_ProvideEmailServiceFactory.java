/*
 * Supplies an EmailService. get() takes a Retrofit from the constructor's provider and hands it to
 * NetworkModule.INSTANCE.provideEmailService, rejecting null. create makes a factory, while the
 * static provideEmailService works directly from a Retrofit the caller already has.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.EmailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEmailServiceFactory implements Factory<EmailService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEmailServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmailService get() {
    // The provider is consulted on each call, so its own behaviour decides whether the same
    // Retrofit comes back.
    return provideEmailService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEmailServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEmailServiceFactory(retrofitProvider);
  }

  public static EmailService provideEmailService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEmailService(retrofit));
  }
}
