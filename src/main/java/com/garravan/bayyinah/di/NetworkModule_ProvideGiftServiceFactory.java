/*
 * Supplies a GiftService. get() pulls a Retrofit from the provider given at construction and
 * forwards it to NetworkModule.INSTANCE.provideGiftService, throwing if the result is null. The
 * static methods let a caller either build a factory or make one service from an existing
 * Retrofit.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.GiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGiftServiceFactory implements Factory<GiftService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGiftServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftService get() {
    // A Retrofit is requested from the provider each time, before the module method is called.
    return provideGiftService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGiftServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGiftServiceFactory(retrofitProvider);
  }

  public static GiftService provideGiftService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiftService(retrofit));
  }
}
