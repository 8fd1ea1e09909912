/*
 * Supplies a Retrofit from an OkHttpClient. get() fetches the client from the provider passed to
 * the constructor and hands it to NetworkModule.INSTANCE.provideLiveStreamRetrofit, failing if the
 * result is null. The factory keeps no result, so repeated get() calls each run the module method.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLiveStreamRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLiveStreamRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideLiveStreamRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideLiveStreamRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLiveStreamRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideLiveStreamRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so callers
    // always receive a non-null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLiveStreamRetrofit(okHttpClient));
  }
}
