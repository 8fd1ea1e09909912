/*
 * Builds SplashScreenViewModel instances for Dagger. The constructor stores five providers, and
 * each get() call asks every provider for a value and passes the values to newInstance, which
 * calls the view model's constructor. create() is the static entry point that wires the providers
 * in. newInstance lets a caller build the view model from values it has already resolved.
 */
package com.garravan.bayyinah.ui.splash_screen;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatcher providers share the CoroutineDispatcher type, so only the parameter order in
   * the constructor, create and newInstance keeps the I/O and main dispatchers from being swapped.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SplashScreenViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    return newInstance(appPreferencesProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SplashScreenViewModel_Factory(appPreferencesProvider, authRepositoryProvider, userRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The argument order must match the SplashScreenViewModel constructor, because a swap of the two
   * dispatcher parameters would still compile.
   */
  public static SplashScreenViewModel newInstance(AppPreferences appPreferences,
      AuthRepository authRepository, UserRepository userRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SplashScreenViewModel(appPreferences, authRepository, userRepository, ioDispatcher, mainDispatcher);
  }
}
