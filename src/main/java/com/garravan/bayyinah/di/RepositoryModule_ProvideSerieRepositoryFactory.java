/*
 * Builds a SerieRepository for Dagger from a SerieService by delegating to the RepositoryModule
 * instance's provideSerieRepository. get fetches the service from the held provider and routes it
 * through the static helper, which also enforces a non-null result.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.SerieService;
import com.garravan.bayyinah.data.repositories.serie.SerieRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSerieRepositoryFactory implements Factory<SerieRepository> {
  private final Provider<SerieService> serieServiceProvider;

  public RepositoryModule_ProvideSerieRepositoryFactory(
      Provider<SerieService> serieServiceProvider) {
    this.serieServiceProvider = serieServiceProvider;
  }

  @Override
  public SerieRepository get() {
    // A new repository is requested from the module on each call, because this factory keeps no
    // cached instance.
    return provideSerieRepository(serieServiceProvider.get());
  }

  public static RepositoryModule_ProvideSerieRepositoryFactory create(
      Provider<SerieService> serieServiceProvider) {
    return new RepositoryModule_ProvideSerieRepositoryFactory(serieServiceProvider);
  }

  public static SerieRepository provideSerieRepository(SerieService serieService) {
    // Throws rather than returning null if the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSerieRepository(serieService));
  }
}
