/*
 * Supplies the ApiService binding: get() takes a Retrofit from its provider and calls
 * NetworkModule.providePostApi, rejecting a null result.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePostApiFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePostApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return providePostApi(retrofitProvider.get());
  }

  /**
   * Callers build the factory through create, which only wraps the given provider and calls
   * nothing until get() runs.
   */
  public static NetworkModule_ProvidePostApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePostApiFactory(retrofitProvider);
  }

  public static ApiService providePostApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePostApi(retrofit));
  }
}
