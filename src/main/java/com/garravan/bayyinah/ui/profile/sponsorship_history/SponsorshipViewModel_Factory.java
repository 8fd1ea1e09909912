/*
 * Builds a SponsorshipViewModel from four dependency providers. The constructor and create() only
 * store the providers. Each get() pulls one value from every provider and passes them to
 * newInstance(), which calls the view model constructor, so every get() yields a new view model.
 * Whether the dependencies themselves are shared depends on how their providers are bound.
 */
package com.garravan.bayyinah.ui.profile.sponsorship_history;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SponsorshipViewModel_Factory implements Factory<SponsorshipViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * The two dispatcher providers have the same type, so only their position tells them apart.
   * Swapping io and main here or in the calls below still compiles but gives the view model the
   * wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SponsorshipViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SponsorshipViewModel get() {
    return newInstance(appPreferencesProvider.get(), giftRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SponsorshipViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SponsorshipViewModel_Factory(appPreferencesProvider, giftRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SponsorshipViewModel newInstance(AppPreferences appPreferences,
      GiftRepository giftRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SponsorshipViewModel(appPreferences, giftRepository, ioDispatcher, mainDispatcher);
  }
}
