/*
 * Supplies a HelpService. get() takes a Retrofit from the provider stored by the constructor and
 * passes it to NetworkModule.INSTANCE.provideHelpService, refusing a null result. create makes a
 * factory, and the static provideHelpService builds from a Retrofit already held.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.HelpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHelpServiceFactory implements Factory<HelpService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHelpServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HelpService get() {
    // The provider is queried on every call; this class stores no Retrofit of its own.
    return provideHelpService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideHelpServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHelpServiceFactory(retrofitProvider);
  }

  public static HelpService provideHelpService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHelpService(retrofit));
  }
}
