/*
 * Supplies a Retrofit from an OkHttpClient. get() asks the stored provider for the client and
 * passes it to NetworkModule.INSTANCE.provideRetrofitInterface, rejecting a null result. Nothing
 * is cached, so each get() call reaches the module anew.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInterfaceFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitInterfaceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitInterface(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInterfaceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitInterfaceFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInterface(OkHttpClient okHttpClient) {
    // A null result from the module raises a NullPointerException here, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitInterface(okHttpClient));
  }
}
