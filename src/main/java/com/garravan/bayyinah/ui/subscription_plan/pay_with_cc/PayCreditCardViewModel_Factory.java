/*
 * Builds PayCreditCardViewModel instances for Dagger from five providers stored at construction.
 * get pulls one value from each provider per call and hands them, in constructor order, to
 * newInstance. newInstance is the single call site of the ViewModel constructor, so any change to
 * that constructor's parameters has to be repeated in the fields, constructor, create and get.
 * Scoping of each dependency is decided by its provider, not here.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PayCreditCardViewModel_Factory implements Factory<PayCreditCardViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * Both dispatcher providers have the same type; their position alone decides which becomes the
   * IO dispatcher and which the main one, so swapped arguments compile but misroute work.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PayCreditCardViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PayCreditCardViewModel get() {
    // Providers are queried afresh on every call, so repeated gets may yield ViewModels with
    // distinct or shared dependencies depending on provider scoping.
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PayCreditCardViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PayCreditCardViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Allows building the ViewModel straight from concrete dependencies without providers.
   */
  public static PayCreditCardViewModel newInstance(AppPreferences appPreferences,
      SubscriptionRepository subscriptionRepository, GiftRepository giftRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new PayCreditCardViewModel(appPreferences, subscriptionRepository, giftRepository, ioDispatcher, mainDispatcher);
  }
}
