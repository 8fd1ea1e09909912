/*
 * Supplies a Retrofit from an OkHttpClient. get() fetches the client from the stored provider and
 * passes it to NetworkModule.INSTANCE.provideGiftRetrofit, failing on a null result. The factory
 * keeps no built instance between calls.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGiftRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideGiftRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideGiftRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideGiftRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideGiftRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideGiftRetrofit(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null Retrofit leaves this method.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiftRetrofit(okHttpClient));
  }
}
