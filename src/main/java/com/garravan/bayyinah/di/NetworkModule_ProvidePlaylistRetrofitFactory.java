/*
 * Supplies a Retrofit from an OkHttpClient. get() fetches the client from the provider and hands
 * it to NetworkModule.INSTANCE.providePlaylistRetrofit, throwing if the result is null. The
 * factory caches nothing, so each get() call runs the module method again.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlaylistRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePlaylistRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePlaylistRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePlaylistRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePlaylistRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit providePlaylistRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlaylistRetrofit(okHttpClient));
  }
}
