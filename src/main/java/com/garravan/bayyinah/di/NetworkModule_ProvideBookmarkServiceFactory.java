/*
 * Supplies a BookmarkService from a Retrofit. get() takes the Retrofit from whichever provider the
 * constructor received and passes it to NetworkModule.INSTANCE.provideBookmarkService, rejecting a
 * null result. create makes a factory, and the static provideBookmarkService serves callers that
 * already hold a Retrofit.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.BookmarkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBookmarkServiceFactory implements Factory<BookmarkService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBookmarkServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookmarkService get() {
    // A Retrofit is requested from the provider on every call, before the module method runs.
    return provideBookmarkService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBookmarkServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBookmarkServiceFactory(retrofitProvider);
  }

  public static BookmarkService provideBookmarkService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBookmarkService(retrofit));
  }
}
