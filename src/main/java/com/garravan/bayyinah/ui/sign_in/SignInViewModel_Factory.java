/*
 * Builds SignInViewModel instances from five providers held in final fields. The constructor and
 * the static create only store the providers, so nothing is resolved until get runs. Each get call
 * asks every provider for a value, in constructor-argument order, and passes the values to
 * newInstance, which calls the view model constructor. Each call therefore yields a new view
 * model. The two CoroutineDispatcher providers share one type and are told apart only by position,
 * so swapping them would still compile but would give the view model the wrong dispatcher.
 */
package com.garravan.bayyinah.ui.sign_in;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SignInViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SignInViewModel get() {
    // Providers are read again on every call, so whether the repositories, dispatchers and
    // preferences are shared between view models depends on how each Provider was bound.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), appPreferencesProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SignInViewModel_Factory(authRepositoryProvider, userRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, appPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model directly, without going
   * through providers.
   */
  public static SignInViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, AppPreferences appPreferences) {
    return new SignInViewModel(authRepository, userRepository, ioDispatcher, mainDispatcher, appPreferences);
  }
}
