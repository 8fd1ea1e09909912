/*
 * Supplies a Retrofit from an OkHttpClient. get() pulls the client from the provider set in the
 * constructor and hands it to NetworkModule.INSTANCE.provideSerieRetrofit, failing if the result
 * is null. No built instance is kept between calls.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSerieRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSerieRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSerieRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSerieRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSerieRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideSerieRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so
    // callers always get a Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSerieRetrofit(okHttpClient));
  }
}
