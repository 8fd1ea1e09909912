/*
 * Builds SubscriptionPlanViewModel instances for Dagger from six providers captured when the
 * factory is made. get resolves every provider once per call and forwards the values, in
 * constructor order, to newInstance. That is the only call to the ViewModel constructor, so adding
 * or reordering a constructor parameter means updating the fields, both constructors, get and
 * newInstance together. BillingDataRepository comes from the app's root package rather than
 * data.repositories like the others, so moving it changes only the import, not the wiring.
 */
package com.garravan.bayyinah.ui.subscription_plan;

import com.garravan.bayyinah.BillingDataRepository;
import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubscriptionPlanViewModel_Factory implements Factory<SubscriptionPlanViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  /**
   * The IO and main dispatchers share the CoroutineDispatcher type, so only their position
   * distinguishes them; a swap in any argument list would compile and silently run work on the
   * wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SubscriptionPlanViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SubscriptionPlanViewModel get() {
    // A fresh lookup happens on each call, so each ViewModel reflects what its providers return at
    // that moment; nothing is memoized here.
    return newInstance(appPreferencesProvider.get(), authRepositoryProvider.get(), subscriptionRepositoryProvider.get(), billingDataRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SubscriptionPlanViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SubscriptionPlanViewModel_Factory(appPreferencesProvider, authRepositoryProvider, subscriptionRepositoryProvider, billingDataRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the ViewModel directly, bypassing
   * providers.
   */
  public static SubscriptionPlanViewModel newInstance(AppPreferences appPreferences,
      AuthRepository authRepository, SubscriptionRepository subscriptionRepository,
      BillingDataRepository billingDataRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SubscriptionPlanViewModel(appPreferences, authRepository, subscriptionRepository, billingDataRepository, ioDispatcher, mainDispatcher);
  }
}
