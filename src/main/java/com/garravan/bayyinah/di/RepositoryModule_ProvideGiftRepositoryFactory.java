/*
 * Supplies GiftRepository by passing the GiftService from its provider to
 * RepositoryModule.provideGiftRepository.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.GiftService;
import com.garravan.bayyinah.data.repositories.gift.GiftRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGiftRepositoryFactory implements Factory<GiftRepository> {
  private final Provider<GiftService> giftServiceProvider;

  public RepositoryModule_ProvideGiftRepositoryFactory(Provider<GiftService> giftServiceProvider) {
    this.giftServiceProvider = giftServiceProvider;
  }

  @Override
  public GiftRepository get() {
    // A new lookup and module call happen on each get(); this class holds only the provider.
    return provideGiftRepository(giftServiceProvider.get());
  }

  public static RepositoryModule_ProvideGiftRepositoryFactory create(
      Provider<GiftService> giftServiceProvider) {
    return new RepositoryModule_ProvideGiftRepositoryFactory(giftServiceProvider);
  }

  /**
   * Usable directly with a GiftService; a null repository from the module throws a
   * NullPointerException.
   */
  public static GiftRepository provideGiftRepository(GiftService giftService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGiftRepository(giftService));
  }
}
