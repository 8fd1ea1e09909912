/*
 * Produces SharedSubsResponseViewModel objects for Dagger using five stored providers:
 * preferences, the subscription and auth repositories, and two coroutine dispatchers. get reads
 * each provider once per call and forwards the values, in constructor order, to newInstance, which
 * invokes the view model constructor. create and the public constructor are equivalent ways to
 * build the factory. The factory keeps only the providers, so a new view model comes from each
 * get, and any sharing of dependencies is up to the bindings supplying the providers.
 */
package com.garravan.bayyinah.ui.shared_subsc_response;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedSubsResponseViewModel_Factory implements Factory<SharedSubsResponseViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Both dispatcher providers are typed CoroutineDispatcher, so this class keeps them apart only
   * by position; exchanging them would compile but swap the io and main dispatchers given to the
   * view model.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SharedSubsResponseViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SharedSubsResponseViewModel get() {
    // Argument order matches newInstance: preferences, subscription repository, auth repository,
    // io dispatcher, main dispatcher.
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SharedSubsResponseViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SharedSubsResponseViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Usable without any providers, for example when a caller already holds all five dependencies.
   */
  public static SharedSubsResponseViewModel newInstance(AppPreferences appPreferences,
      SubscriptionRepository subscriptionRepository, AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SharedSubsResponseViewModel(appPreferences, subscriptionRepository, authRepository, ioDispatcher, mainDispatcher);
  }
}
