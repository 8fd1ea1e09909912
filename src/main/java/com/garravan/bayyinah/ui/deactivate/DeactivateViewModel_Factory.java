/*
 * Builds DeactivateViewModel objects for Dagger from five providers: app preferences, the
 * subscription and auth repositories, and two coroutine dispatchers. The factory is made through
 * create() or the constructor and keeps the providers. Each get() asks every provider for a value
 * and passes the five values to newInstance(), which calls the view model constructor.
 * newInstance() can also be called directly with ready objects, skipping the providers.
 */
package com.garravan.bayyinah.ui.deactivate;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeactivateViewModel_Factory implements Factory<DeactivateViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The I/O and main dispatchers have the same type, so only argument position tells them apart;
   * swapping them anywhere in this class still compiles but hands the view model the wrong
   * dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DeactivateViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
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
  public DeactivateViewModel get() {
    // Every provider is queried again on each call, in constructor order. Whether the view model
    // gets fresh or shared repositories and preferences depends on each provider's scope.
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), authRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DeactivateViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DeactivateViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, authRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The parameter order here must match the DeactivateViewModel constructor. The two repositories
   * have different types, so a swap there fails to compile, but a dispatcher swap does not.
   */
  public static DeactivateViewModel newInstance(AppPreferences appPreferences,
      SubscriptionRepository subscriptionRepository, AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new DeactivateViewModel(appPreferences, subscriptionRepository, authRepository, ioDispatcher, mainDispatcher);
  }
}
