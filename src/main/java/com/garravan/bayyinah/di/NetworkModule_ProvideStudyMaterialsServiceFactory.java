/*
 * Supplies StudyMaterialsService: get() reads the Retrofit provider and asks
 * NetworkModule.provideStudyMaterialsService to turn that Retrofit into the service.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.StudyMaterialsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStudyMaterialsServiceFactory implements Factory<StudyMaterialsService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStudyMaterialsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudyMaterialsService get() {
    return provideStudyMaterialsService(retrofitProvider.get());
  }

  /**
   * create only stores the provider; nothing is built until get() runs, so a failing provider
   * shows up at the first injection.
   */
  public static NetworkModule_ProvideStudyMaterialsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStudyMaterialsServiceFactory(retrofitProvider);
  }

  /**
   * A null from the module throws a NullPointerException.
   */
  public static StudyMaterialsService provideStudyMaterialsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStudyMaterialsService(retrofit));
  }
}
