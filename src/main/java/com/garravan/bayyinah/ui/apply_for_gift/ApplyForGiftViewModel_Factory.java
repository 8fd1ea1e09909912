/*
 * Builds ApplyForGiftViewModel instances for Dagger from four providers: app preferences, the gift
 * repository and two coroutine dispatchers. get resolves all four in a fixed order and passes them
 * to newInstance, which calls the view model constructor directly.
 */
package com.garravan.bayyinah.ui.apply_for_gift;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplyForGiftViewModel_Factory implements Factory<ApplyForGiftViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * Has the same type as mainDispatcherProvider, so only constructor argument order tells them
   * apart, and swapping them would go unnoticed by the compiler.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Always passed as the fourth and last constructor argument.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ApplyForGiftViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ApplyForGiftViewModel get() {
    // Each call resolves all four providers and builds a fresh view model, with no caching.
    return newInstance(appPreferencesProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Parameter order must match the constructor, because the two dispatcher providers share a type.
   */
  public static ApplyForGiftViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ApplyForGiftViewModel_Factory(appPreferencesProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Callers can build a view model from ready values, bypassing providers entirely.
   */
  public static ApplyForGiftViewModel newInstance(AppPreferences appPreferences,
      GiftRepository giftRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ApplyForGiftViewModel(appPreferences, giftRepository, ioDispatcher, mainDispatcher);
  }
}
