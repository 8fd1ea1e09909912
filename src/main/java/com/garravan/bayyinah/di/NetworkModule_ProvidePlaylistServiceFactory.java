/*
 * Supplies a PlaylistService. get() takes a Retrofit from the provider given to the constructor
 * and passes it to NetworkModule.INSTANCE.providePlaylistService, refusing null. create makes a
 * factory, while the static providePlaylistService works from a Retrofit the caller already holds.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.PlaylistService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlaylistServiceFactory implements Factory<PlaylistService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePlaylistServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaylistService get() {
    // The provider is consulted on every call; this class keeps no Retrofit of its own.
    return providePlaylistService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePlaylistServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlaylistServiceFactory(retrofitProvider);
  }

  public static PlaylistService providePlaylistService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlaylistService(retrofit));
  }
}
