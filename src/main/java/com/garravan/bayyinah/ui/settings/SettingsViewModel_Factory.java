/*
 * Creates SettingsViewModel objects for Dagger: the five providers are fixed at construction, get
 * pulls a value from each of them on every call, and newInstance hands those values to the
 * SettingsViewModel constructor. Callers that already hold the dependencies can use newInstance
 * alone. Nothing is cached here, so each get yields a new view model, while sharing of the
 * preferences, repositories and dispatchers is decided by whatever bindings back the providers.
 */
package com.garravan.bayyinah.ui.settings;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * These two fields have the same CoroutineDispatcher type, so inside this class they are
   * distinguished only by position; the io dispatcher must stay fourth and the main dispatcher
   * fifth in every call.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SettingsViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments follow the newInstance parameter order, so reordering either list without the
    // other mixes up dependencies.
    return newInstance(appPreferencesProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SettingsViewModel_Factory(appPreferencesProvider, userRepositoryProvider, authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SettingsViewModel newInstance(AppPreferences appPreferences,
      UserRepository userRepository, AuthRepository authRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SettingsViewModel(appPreferences, userRepository, authRepository, ioDispatcher, mainDispatcher);
  }
}
