/*
 * Builds the Retrofit for user requests: get() takes an OkHttpClient from its provider and passes
 * it to NetworkModule.provideUserRetrofit.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideUserRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideUserRetrofit(okHttpClientProvider.get());
  }

  /**
   * Only wraps the provider; the client is first requested when get() runs, not here.
   */
  public static NetworkModule_ProvideUserRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideUserRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static Retrofit provideUserRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserRetrofit(okHttpClient));
  }
}
