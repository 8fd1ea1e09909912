/*
 * Builds SignUpNextPageViewModel instances from five providers held in final fields, including an
 * ApiService besides the repository and preferences. The constructor and the static create only
 * store the providers. Each get call resolves every provider and passes the values to newInstance,
 * which calls the view model constructor, so each call produces a new view model. The argument
 * order here differs from the sign-in factory: ApiService comes first, then preferences, then the
 * repository, then the two dispatchers. Because both dispatchers share one type, only their
 * position separates io from main.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page;

import com.garravan.bayyinah.api.services.ApiService;
import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignUpNextPageViewModel_Factory implements Factory<SignUpNextPageViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SignUpNextPageViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SignUpNextPageViewModel get() {
    // Values are taken from the providers in exactly the order newInstance expects. Reordering
    // them could mismatch the two same-typed dispatchers without any compile error.
    return newInstance(apiServiceProvider.get(), appPreferencesProvider.get(), authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SignUpNextPageViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SignUpNextPageViewModel_Factory(apiServiceProvider, appPreferencesProvider, authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies.
   */
  public static SignUpNextPageViewModel newInstance(ApiService apiService,
      AppPreferences appPreferences, AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SignUpNextPageViewModel(apiService, appPreferences, authRepository, ioDispatcher, mainDispatcher);
  }
}
