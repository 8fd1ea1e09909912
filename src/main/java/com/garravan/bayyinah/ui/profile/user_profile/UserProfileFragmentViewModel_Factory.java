/*
 * Builds a UserProfileFragmentViewModel from six providers: preferences, the subscription, Stripe
 * and gift repositories, and two coroutine dispatchers. The constructor and the static create()
 * both just store the providers. get() asks each provider for a value in declaration order and
 * hands the values to newInstance(), which can also be called directly with dependencies already
 * in hand.
 */
package com.garravan.bayyinah.ui.profile.user_profile;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileFragmentViewModel_Factory implements Factory<UserProfileFragmentViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<StripeRepository> stripeRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider have the same type, so the compiler cannot
   * catch them being swapped. Their order must line up with the view model's constructor
   * parameters.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public UserProfileFragmentViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Each call resolves all six providers again and builds a new view model. Java evaluates
   * arguments left to right, so if a provider throws, the build stops before later providers are
   * asked.
   */
  @Override
  public UserProfileFragmentViewModel get() {
    return newInstance(appPreferencesProvider.get(), subscriptionRepositoryProvider.get(), stripeRepositoryProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static UserProfileFragmentViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new UserProfileFragmentViewModel_Factory(appPreferencesProvider, subscriptionRepositoryProvider, stripeRepositoryProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The parameter order matches the UserProfileFragmentViewModel constructor one for one. A change
   * to that constructor's signature must also be made here, in get(), and in the constructor and
   * create() above.
   */
  public static UserProfileFragmentViewModel newInstance(AppPreferences appPreferences,
      SubscriptionRepository subscriptionRepository, StripeRepository stripeRepository,
      GiftRepository giftRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new UserProfileFragmentViewModel(appPreferences, subscriptionRepository, stripeRepository, giftRepository, ioDispatcher, mainDispatcher);
  }
}
