/*
 * Builds MyPaymentViewModel instances for Dagger. Four providers are stored at construction, and
 * get() asks each of them for a value and hands the values to newInstance, which calls the view
 * model's constructor. create() wires the providers in, and newInstance builds the view model from
 * already-resolved values.
 */
package com.garravan.bayyinah.ui.stripe;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.stripe.StripeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyPaymentViewModel_Factory implements Factory<MyPaymentViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<StripeRepository> stripeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This provider shares its CoroutineDispatcher type with the I/O dispatcher provider, so only
   * the parameter order keeps the two apart.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public MyPaymentViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MyPaymentViewModel get() {
    // The providers are resolved at each call, so every get() returns a new MyPaymentViewModel.
    return newInstance(appPreferencesProvider.get(), stripeRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static MyPaymentViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<StripeRepository> stripeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MyPaymentViewModel_Factory(appPreferencesProvider, stripeRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The argument order must match the MyPaymentViewModel constructor, since swapping the two
   * dispatchers would still compile.
   */
  public static MyPaymentViewModel newInstance(AppPreferences appPreferences,
      StripeRepository stripeRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new MyPaymentViewModel(appPreferences, stripeRepository, ioDispatcher, mainDispatcher);
  }
}
