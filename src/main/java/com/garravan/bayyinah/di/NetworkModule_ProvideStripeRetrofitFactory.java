/*
 * Builds the Retrofit bound for Stripe calls: get() takes an OkHttpClient from its provider and
 * passes it to NetworkModule.provideStripeRetrofit.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStripeRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideStripeRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideStripeRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideStripeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideStripeRetrofitFactory(okHttpClientProvider);
  }

  /**
   * The client goes straight to the module; a null Retrofit from it throws a NullPointerException
   * instead of being injected.
   */
  public static Retrofit provideStripeRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStripeRetrofit(okHttpClient));
  }
}
