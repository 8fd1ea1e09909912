/*
 * Builds VerifyEmailViewModel instances for Dagger from five providers. get() asks each provider
 * for a value and hands the five values, in a fixed order, to the VerifyEmailViewModel
 * constructor. create() wires a factory from providers. newInstance() builds a view model straight
 * from values that are already resolved, without touching any provider.
 */
package com.garravan.bayyinah.ui.verify_email;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.email.EmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * EmailRepository and AuthRepository come from separate providers, and get() resolves email
   * before auth to match the constructor's parameter order.
   */
  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Both dispatcher providers have the CoroutineDispatcher type, so only position tells them
   * apart. Swapping io and main here or in a constructor call would compile yet give the view
   * model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public VerifyEmailViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Nothing is resolved at construction. Every call queries all five providers and newInstance
    // runs a constructor, so each request builds a new view model.
    return newInstance(appPreferencesProvider.get(), emailRepositoryProvider.get(), authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new VerifyEmailViewModel_Factory(appPreferencesProvider, emailRepositoryProvider, authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static VerifyEmailViewModel newInstance(AppPreferences appPreferences,
      EmailRepository emailRepository, AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new VerifyEmailViewModel(appPreferences, emailRepository, authRepository, ioDispatcher, mainDispatcher);
  }
}
