/*
 * Supplies a Retrofit from an OkHttpClient. get() pulls the client from the constructor's provider
 * and passes it to NetworkModule.INSTANCE.provideNotificationRetrofit, rejecting a null result. No
 * built Retrofit is stored here, so each get() call goes back to the module.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNotificationRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNotificationRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNotificationRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNotificationRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNotificationRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideNotificationRetrofit(OkHttpClient okHttpClient) {
    // If the module returns null, a NullPointerException is thrown here rather than letting null
    // reach callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationRetrofit(okHttpClient));
  }
}
