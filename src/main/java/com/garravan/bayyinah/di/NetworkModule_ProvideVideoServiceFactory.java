/*
 * Supplies VideoService: get() reads a Retrofit from its provider, and
 * NetworkModule.provideVideoService turns it into the service, which must not be null.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVideoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    return provideVideoService(retrofitProvider.get());
  }

  /**
   * Stores the provider only; no Retrofit is requested until get() is called.
   */
  public static NetworkModule_ProvideVideoServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVideoServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module throws here.
   */
  public static VideoService provideVideoService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideoService(retrofit));
  }
}
