/*
 * Builds a Retrofit for study-material requests: get() asks the provider for an OkHttpClient, then
 * NetworkModule.provideStudyMaterialsRetrofit makes the Retrofit from it.
 */
package com.garravan.bayyinah.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStudyMaterialsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideStudyMaterialsRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both the client lookup and the module call happen on every get(); this class holds no cache.
    return provideStudyMaterialsRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideStudyMaterialsRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideStudyMaterialsRetrofitFactory(okHttpClientProvider);
  }

  /**
   * A null return from the module throws here.
   */
  public static Retrofit provideStudyMaterialsRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStudyMaterialsRetrofit(okHttpClient));
  }
}
