/*
 * Supplies SerieService: the Retrofit provider is read on each get(), and the instance comes from
 * NetworkModule.provideSerieService.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.SerieService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSerieServiceFactory implements Factory<SerieService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSerieServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SerieService get() {
    return provideSerieService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSerieServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSerieServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a provider when a Retrofit is at hand; Preconditions.checkNotNullFromProvides
   * throws if the module returns null, so a null never gets injected.
   */
  public static SerieService provideSerieService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSerieService(retrofit));
  }
}
