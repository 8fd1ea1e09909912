/*
 * Supplies a CategoryService. get() obtains a Retrofit from the provider passed to the constructor
 * and forwards it to NetworkModule.INSTANCE.provideCategoryService, throwing if that yields null.
 * The static create and provideCategoryService give two entry points: one for a lazily fed
 * factory, and one for a Retrofit already in hand.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCategoryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryService get() {
    // The Retrofit is fetched fresh from the provider on each call; this class holds no copy of
    // it.
    return provideCategoryService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCategoryServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCategoryServiceFactory(retrofitProvider);
  }

  public static CategoryService provideCategoryService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCategoryService(retrofit));
  }
}
