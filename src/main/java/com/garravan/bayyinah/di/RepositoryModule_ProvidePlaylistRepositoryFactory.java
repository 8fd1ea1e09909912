/*
 * Supplies a PlaylistRepository to Dagger by calling providePlaylistRepository on the shared
 * RepositoryModule instance. Each get call first pulls a PlaylistService from the stored provider
 * and passes it to the static helper, which rejects a null result.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.PlaylistService;
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePlaylistRepositoryFactory implements Factory<PlaylistRepository> {
  /**
   * Queried on every get call, so whether the service is shared or fresh depends on the provider
   * passed in.
   */
  private final Provider<PlaylistService> playlistServiceProvider;

  public RepositoryModule_ProvidePlaylistRepositoryFactory(
      Provider<PlaylistService> playlistServiceProvider) {
    this.playlistServiceProvider = playlistServiceProvider;
  }

  @Override
  public PlaylistRepository get() {
    return providePlaylistRepository(playlistServiceProvider.get());
  }

  public static RepositoryModule_ProvidePlaylistRepositoryFactory create(
      Provider<PlaylistService> playlistServiceProvider) {
    return new RepositoryModule_ProvidePlaylistRepositoryFactory(playlistServiceProvider);
  }

  public static PlaylistRepository providePlaylistRepository(PlaylistService playlistService) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaylistRepository(playlistService));
  }
}
