/*
 * Builds SharedSubscriptionViewModel objects for Dagger using four stored providers. Each get call
 * resolves all of them and hands the results, in declaration order, to newInstance, which calls
 * the constructor directly. create wraps a given set of providers into a new factory. newInstance
 * also serves callers that already hold the four values.
 */
package com.garravan.bayyinah.ui.profile.shared_subscription;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedSubscriptionViewModel_Factory implements Factory<SharedSubscriptionViewModel> {
  /**
   * Stored unresolved; the preferences object is obtained only when get is called.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatcher providers share a type, so only position separates them. Keep io before main
   * in every argument list or the view model receives them swapped.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SharedSubscriptionViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SharedSubscriptionViewModel get() {
    // No result is cached. Two get calls fetch from every provider twice and construct two
    // distinct view models.
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SharedSubscriptionViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SharedSubscriptionViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SharedSubscriptionViewModel newInstance(AppPreferences appPreferences,
      SubscriptionRepository subscriptionRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SharedSubscriptionViewModel(appPreferences, subscriptionRepository, ioDispatcher, mainDispatcher);
  }
}
