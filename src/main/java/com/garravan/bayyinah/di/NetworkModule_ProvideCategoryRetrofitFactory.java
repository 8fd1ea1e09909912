/*
 * Supplies a Retrofit from an OkHttpClient. get() asks the stored provider for the client and
 * hands it to NetworkModule.INSTANCE.provideCategoryRetrofit, and a null result is rejected. The
 * factory keeps no built instance, so repeated get() calls each reach the module.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCategoryRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCategoryRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideCategoryRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideCategoryRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCategoryRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideCategoryRetrofit(OkHttpClient okHttpClient) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers can rely on a non-null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCategoryRetrofit(okHttpClient));
  }
}
