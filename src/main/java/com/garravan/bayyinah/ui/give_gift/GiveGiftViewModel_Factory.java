/*
 * Produces GiveGiftViewModel objects for Dagger from an API service, preferences, a gift
 * repository and two coroutine dispatchers. The constructor records the five providers without
 * calling them. Each get() then resolves every provider again, in field order, and forwards the
 * results to newInstance, which calls the view model constructor. create offers the same
 * construction as a static call, and nothing here caches a view model between requests.
 */
package com.garravan.bayyinah.ui.give_gift;

import com.garravan.bayyinah.api.services.ApiService;
import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GiveGiftViewModel_Factory implements Factory<GiveGiftViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * This provider and mainDispatcherProvider are both CoroutineDispatcher providers. Exchanging
   * them would type-check, so their order must be kept in the constructor, create and get.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public GiveGiftViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public GiveGiftViewModel get() {
    // Every dependency is looked up at request time. A provider that fails therefore fails this
    // call, not the factory's construction.
    return newInstance(apiServiceProvider.get(), appPreferencesProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static GiveGiftViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new GiveGiftViewModel_Factory(apiServiceProvider, appPreferencesProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model directly.
   */
  public static GiveGiftViewModel newInstance(ApiService apiService,
      AppPreferences appPreferences, GiftRepository giftRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new GiveGiftViewModel(apiService, appPreferences, giftRepository, ioDispatcher, mainDispatcher);
  }
}
