/*
 * Builds SignUpViewModel instances from four providers held in final fields. The constructor and
 * create only store the providers. Each get call pulls a value from every provider, in
 * constructor-argument order, and hands them to newInstance, which calls the view model
 * constructor. Unlike the sign-in factory, there is no UserRepository.
 */
package com.garravan.bayyinah.ui.sign_up;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SignUpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every call resolves all four providers afresh, so each call yields a new SignUpViewModel.
    // The io dispatcher must stay before the main dispatcher here, because both have the same type
    // and only their order distinguishes them.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), appPreferencesProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, appPreferencesProvider);
  }

  /**
   * Allows direct construction when the caller already holds the dependencies.
   */
  public static SignUpViewModel newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      AppPreferences appPreferences) {
    return new SignUpViewModel(authRepository, ioDispatcher, mainDispatcher, appPreferences);
  }
}
