/*
 * Builds the Retrofit for video requests from an OkHttpClient supplied by its provider, via
 * NetworkModule.provideVideoRetrofit.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideoRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideVideoRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Client lookup and Retrofit creation both run on each get(); this class stores only the
    // provider.
    return provideVideoRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideVideoRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideVideoRetrofitFactory(okHttpClientProvider);
  }

  /**
   * A null Retrofit from the module throws a NullPointerException.
   */
  public static Retrofit provideVideoRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideoRetrofit(okHttpClient));
  }
}
