/*
 * Supplies HelpRepository: get() takes a HelpService from its provider, and
 * RepositoryModule.provideHelpRepository builds the repository from it.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.HelpService;
import com.garravan.bayyinah.data.repositories.help.HelpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHelpRepositoryFactory implements Factory<HelpRepository> {
  private final Provider<HelpService> helpServiceProvider;

  public RepositoryModule_ProvideHelpRepositoryFactory(Provider<HelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public HelpRepository get() {
    return provideHelpRepository(helpServiceProvider.get());
  }

  /**
   * create wraps the provider only; the service is first requested when get() runs.
   */
  public static RepositoryModule_ProvideHelpRepositoryFactory create(
      Provider<HelpService> helpServiceProvider) {
    return new RepositoryModule_ProvideHelpRepositoryFactory(helpServiceProvider);
  }

  /**
   * The null check here throws if the module returns null, so injection sites never receive one.
   */
  public static HelpRepository provideHelpRepository(HelpService helpService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHelpRepository(helpService));
  }
}
