/*
 * Supplies a Retrofit from an OkHttpClient. get() pulls the client from the provider and passes it
 * to NetworkModule.INSTANCE.provideEmailRetrofit, refusing a null result. No result is kept, so
 * each get() call asks the module again.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEmailRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideEmailRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideEmailRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideEmailRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideEmailRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideEmailRetrofit(OkHttpClient okHttpClient) {
    // A null return from the module becomes a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEmailRetrofit(okHttpClient));
  }
}
