/*
 * Supplies ChangePaymentInformationWithCCViewModel objects to Dagger from four providers: app
 * preferences, a subscription repository, and two coroutine dispatchers. get resolves every
 * provider on each call and forwards the values, in that order, to newInstance, which just calls
 * the constructor. create is the static entry that wraps a set of providers into a factory. Code
 * holding ready values can call newInstance directly and bypass providers.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChangePaymentInformationWithCCViewModel_Factory implements Factory<ChangePaymentInformationWithCCViewModel> {
  /**
   * Each provider field is final and set once in the constructor; resolution happens later in get.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Shares its type with ioDispatcherProvider, so the two are told apart only by position.
   * Reordering constructor or newInstance arguments would silently exchange the io and main
   * dispatchers.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ChangePaymentInformationWithCCViewModel_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ChangePaymentInformationWithCCViewModel get() {
    // A fresh fetch from all four providers happens on every call. Whether the objects are new or
    // shared is up to each provider's binding, not this factory.
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ChangePaymentInformationWithCCViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ChangePaymentInformationWithCCViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static ChangePaymentInformationWithCCViewModel newInstance(
      AppPreferences appPreferences, SubscriptionRepository subscriptionRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new ChangePaymentInformationWithCCViewModel(appPreferences, subscriptionRepository, ioDispatcher, mainDispatcher);
  }
}
