/*
 * Supplies ForgotPasswordViewModel objects to Dagger from five providers: preferences,
 * authentication and email repositories, and two coroutine dispatchers. The constructor just keeps
 * the providers. get() resolves all five afresh on every call, in declaration order, and passes
 * them to newInstance, which invokes the view model constructor. create is a static equivalent of
 * the constructor. Because no result is kept, each get() yields a new view model, and any sharing
 * of dependencies comes from the providers themselves.
 */
package com.garravan.bayyinah.ui.forgot_password;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.email.EmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This provider and ioDispatcherProvider have the same type, so the compiler cannot catch them
   * being passed in the wrong order. Only their position in the constructor and in create keeps
   * them apart.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ForgotPasswordViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The order of the get() calls here must match the parameter order of newInstance. Above all
    // the two dispatchers, which type checking alone would not keep apart.
    return newInstance(appPreferencesProvider.get(), authRepositoryProvider.get(), emailRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ForgotPasswordViewModel_Factory(appPreferencesProvider, authRepositoryProvider, emailRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without going through
   * providers. It also does no null checking of its own.
   */
  public static ForgotPasswordViewModel newInstance(AppPreferences appPreferences,
      AuthRepository authRepository, EmailRepository emailRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new ForgotPasswordViewModel(appPreferences, authRepository, emailRepository, ioDispatcher, mainDispatcher);
  }
}
