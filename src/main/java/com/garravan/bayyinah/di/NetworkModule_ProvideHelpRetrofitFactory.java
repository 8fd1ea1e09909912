/*
 * Supplies a Retrofit from an OkHttpClient. get() asks the provider for the client and passes it
 * to NetworkModule.INSTANCE.provideHelpRetrofit, rejecting null. Nothing is cached, so each get()
 * call reaches the module anew.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHelpRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideHelpRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHelpRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideHelpRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideHelpRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideHelpRetrofit(OkHttpClient okHttpClient) {
    // A null result from the module raises a NullPointerException instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHelpRetrofit(okHttpClient));
  }
}
