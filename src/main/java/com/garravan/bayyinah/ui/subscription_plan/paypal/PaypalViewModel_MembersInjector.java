/*
 * Fills the two field-injected dependencies of PaypalViewModel. injectMembers resolves both
 * providers and delegates to the static setters. Those setters assign the fields directly, and
 * PaypalViewModel_Factory also calls them right after construction. Direct assignment requires
 * both fields to be accessible from this package.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal;

import com.garravan.bayyinah.api.services.ApiService;
import com.garravan.bayyinah.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaypalViewModel_MembersInjector implements MembersInjector<PaypalViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PaypalViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<PaypalViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new PaypalViewModel_MembersInjector(apiServiceProvider, appPreferencesProvider);
  }

  /**
   * Calls get on each provider once per injection, first ApiService and then AppPreferences.
   */
  @Override
  public void injectMembers(PaypalViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The static setters take values that are already resolved and do no null check, so a null
   * argument is stored as is.
   */
  public static void injectApiService(PaypalViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppPreferences(PaypalViewModel instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
