/*
 * Builds PaymentsViewModel instances for Dagger. The constructor, or the static create, stores
 * seven providers. Each get call asks every provider for a value, in constructor order, and passes
 * the values to newInstance, which calls the view model constructor directly. The class keeps no
 * state beyond the providers, so whether the repositories are shared between view models depends
 * on how each provider is scoped, not on this class.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments;

import com.garravan.bayyinah.BillingDataRepository;
import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<StripeRepository> stripeRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * The two dispatcher providers share one type and are told apart only by position. Swapping them
   * anywhere along the chain still compiles but gives the view model the IO and main dispatchers
   * the wrong way round.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PaymentsViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Every call resolves all seven providers again and constructs a new view model. The
    // dependencies it receives may still be shared instances if their providers are scoped.
    return newInstance(appPreferencesProvider.get(), billingDataRepositoryProvider.get(), subscriptionRepositoryProvider.get(), stripeRepositoryProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its argument order must match the field order, because
   * the two dispatcher parameters cannot be caught by type if they are swapped.
   */
  public static PaymentsViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PaymentsViewModel_Factory(appPreferencesProvider, billingDataRepositoryProvider, subscriptionRepositoryProvider, stripeRepositoryProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them unchanged, in the same order,
   * to the PaymentsViewModel constructor. No null check is done here.
   */
  public static PaymentsViewModel newInstance(AppPreferences appPreferences,
      BillingDataRepository billingDataRepository, SubscriptionRepository subscriptionRepository,
      StripeRepository stripeRepository, GiftRepository giftRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new PaymentsViewModel(appPreferences, billingDataRepository, subscriptionRepository, stripeRepository, giftRepository, ioDispatcher, mainDispatcher);
  }
}
