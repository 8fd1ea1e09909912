/*
 * Supplies an OkHttpClient built from the Application. get() takes the Application from the stored
 * provider and passes it to NetworkModule.INSTANCE.provideOkHttpClient, rejecting a null result.
 * The Retrofit factories here take a Provider of OkHttpClient, which this type can fill.
 */
package com.garravan.bayyinah.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Application is requested from the provider on each call, and the module builds the
    // client from it.
    return provideOkHttpClient(applicationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(Application application) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(application));
  }
}
