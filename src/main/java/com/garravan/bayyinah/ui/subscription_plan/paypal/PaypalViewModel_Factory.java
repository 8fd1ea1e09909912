/*
 * Builds PaypalViewModel instances in two steps. First, get constructs the view model from four
 * constructor dependencies through newInstance. Then it assigns the ApiService and AppPreferences
 * fields through PaypalViewModel_MembersInjector before returning. Because of this order, this
 * factory has not yet set those two fields while the PaypalViewModel constructor and initializers
 * run.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal;

import com.garravan.bayyinah.api.services.ApiService;
import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PaypalViewModel_Factory implements Factory<PaypalViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PaypalViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public PaypalViewModel get() {
    // Positional order matters here: the IO dispatcher goes before the main dispatcher, and both
    // share one type, so a swap would still compile.
    PaypalViewModel instance = newInstance(subscriptionRepositoryProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
    // Field injection must follow construction. It must also finish before the instance is
    // returned, so callers of get never see the two fields unset by this factory.
    PaypalViewModel_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    PaypalViewModel_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. Its argument order must match the field order.
   */
  public static PaypalViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new PaypalViewModel_Factory(subscriptionRepositoryProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, apiServiceProvider, appPreferencesProvider);
  }

  /**
   * Covers only the constructor arguments. A caller using newInstance directly gets a view model
   * whose apiService and appPreferences are not set here, and must assign them itself, for example
   * through the PaypalViewModel_MembersInjector static setters.
   */
  public static PaypalViewModel newInstance(SubscriptionRepository subscriptionRepository,
      GiftRepository giftRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new PaypalViewModel(subscriptionRepository, giftRepository, ioDispatcher, mainDispatcher);
  }
}
