/*
 * Supplies a LiveStreamService. get() obtains a Retrofit from the stored provider and forwards it
 * to NetworkModule.INSTANCE.provideLiveStreamService, throwing on null. The static create and
 * provideLiveStreamService give one path for a provider-fed factory and one for a Retrofit already
 * in hand.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.LiveStreamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLiveStreamServiceFactory implements Factory<LiveStreamService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLiveStreamServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveStreamService get() {
    // A Retrofit is fetched from the provider on each call, so this class never keeps one between
    // calls.
    return provideLiveStreamService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLiveStreamServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLiveStreamServiceFactory(retrofitProvider);
  }

  public static LiveStreamService provideLiveStreamService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLiveStreamService(retrofit));
  }
}
