/*
 * Supplies a Retrofit built from an OkHttpClient. get() fetches the client from the provider given
 * to the constructor and passes it to NetworkModule.INSTANCE.provideBookmarkRetrofit, failing if
 * the result is null. Nothing is cached here, so each get() call runs the module method again.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBookmarkRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideBookmarkRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideBookmarkRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideBookmarkRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideBookmarkRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideBookmarkRetrofit(OkHttpClient okHttpClient) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBookmarkRetrofit(okHttpClient));
  }
}
