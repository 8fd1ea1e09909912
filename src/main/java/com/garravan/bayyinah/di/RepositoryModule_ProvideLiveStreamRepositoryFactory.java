/*
 * Supplies LiveStreamRepository by handing the LiveStreamService from its provider to
 * RepositoryModule.provideLiveStreamRepository, then rejecting a null result.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.LiveStreamService;
import com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLiveStreamRepositoryFactory implements Factory<LiveStreamRepository> {
  private final Provider<LiveStreamService> liveStreamServiceProvider;

  public RepositoryModule_ProvideLiveStreamRepositoryFactory(Provider<LiveStreamService> liveStreamServiceProvider) {
    this.liveStreamServiceProvider = liveStreamServiceProvider;
  }

  @Override
  public LiveStreamRepository get() {
    // The provider is asked on every call; any reuse of the service or repository comes from
    // elsewhere, since this class stores nothing but the provider.
    return provideLiveStreamRepository(liveStreamServiceProvider.get());
  }

  public static RepositoryModule_ProvideLiveStreamRepositoryFactory create(
      Provider<LiveStreamService> liveStreamServiceProvider) {
    return new RepositoryModule_ProvideLiveStreamRepositoryFactory(liveStreamServiceProvider);
  }

  /**
   * Static form for callers that already hold the service; a null from the module throws a
   * NullPointerException.
   */
  public static LiveStreamRepository provideLiveStreamRepository(LiveStreamService liveStreamService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLiveStreamRepository(liveStreamService));
  }
}
