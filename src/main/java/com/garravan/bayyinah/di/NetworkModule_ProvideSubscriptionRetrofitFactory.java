/*
 * Builds the Retrofit used for subscription requests by passing an OkHttpClient from its provider
 * to NetworkModule.provideSubscriptionRetrofit.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSubscriptionRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSubscriptionRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Every get() fetches the client again and calls the module again, so any reuse depends on the
    // provider given to create.
    return provideSubscriptionRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSubscriptionRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSubscriptionRetrofitFactory(okHttpClientProvider);
  }

  /**
   * A null Retrofit from the module throws rather than being injected.
   */
  public static Retrofit provideSubscriptionRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSubscriptionRetrofit(okHttpClient));
  }
}
