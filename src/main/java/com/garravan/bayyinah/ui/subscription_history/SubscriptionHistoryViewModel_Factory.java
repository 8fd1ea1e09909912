/*
 * Builds SubscriptionHistoryViewModel instances for Dagger from five providers captured when the
 * factory is made. Each call to get pulls one value from every provider and passes them, in
 * constructor order, to newInstance. Whether a dependency is shared or new on each call depends on
 * how its provider is scoped, not on this class. create and the public constructor build the same
 * factory, and newInstance is the only place the ViewModel constructor is called, so a change to
 * that constructor's parameters must be mirrored in the fields, both constructors and get.
 */
package com.garravan.bayyinah.ui.subscription_history;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubscriptionHistoryViewModel_Factory implements Factory<SubscriptionHistoryViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<StripeRepository> stripeRepositoryProvider;

  /**
   * The two dispatcher providers share one type, so only argument position tells them apart;
   * swapping them in the constructor, create or get would still compile but would hand the IO
   * dispatcher to the main slot and the reverse.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SubscriptionHistoryViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SubscriptionHistoryViewModel get() {
    // Providers are asked again on every call rather than cached, so two ViewModels built by one
    // factory get whatever their providers return at each call.
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), stripeRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SubscriptionHistoryViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SubscriptionHistoryViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, stripeRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Static so callers holding ready instances can build the ViewModel without wrapping them in
   * providers.
   */
  public static SubscriptionHistoryViewModel newInstance(AppPreferences appPreferences,
      SubscriptionRepository subscriptionRepository, StripeRepository stripeRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SubscriptionHistoryViewModel(appPreferences, subscriptionRepository, stripeRepository, ioDispatcher, mainDispatcher);
  }
}
