/*
 * Builds ProfileFragmentViewModel objects for Dagger. The factory holds four providers and, on
 * each get call, asks each one for a value and passes the results in order to the view model's
 * constructor. The static create method wraps providers into a factory. The static newInstance
 * method takes ready values instead, and get ends in the same constructor call through it.
 */
package com.garravan.bayyinah.ui.profile;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileFragmentViewModel_Factory implements Factory<ProfileFragmentViewModel> {
  /**
   * Providers are stored, not resolved, so nothing is fetched until get runs.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This has the same type as the io provider, so only argument position separates them. Swapping
   * the two in a call would compile and quietly swap the dispatchers.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ProfileFragmentViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ProfileFragmentViewModel get() {
    // Nothing is cached here, so each call fetches all four dependencies again in field order:
    // preferences, repository, io dispatcher, then main dispatcher.
    return newInstance(appPreferencesProvider.get(), authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ProfileFragmentViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ProfileFragmentViewModel_Factory(appPreferencesProvider, authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static ProfileFragmentViewModel newInstance(AppPreferences appPreferences,
      AuthRepository authRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ProfileFragmentViewModel(appPreferences, authRepository, ioDispatcher, mainDispatcher);
  }
}
