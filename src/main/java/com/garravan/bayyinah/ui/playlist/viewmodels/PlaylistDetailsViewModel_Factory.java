/*
 * Builds PlaylistDetailsViewModel instances for Dagger from four providers: the playlist
 * repository, the app preferences and two coroutine dispatchers. The constructor and create() only
 * store them. Each get() call resolves every provider once and forwards the values to newInstance,
 * which calls the view model constructor. No instance is kept, so sharing between calls depends on
 * provider scope.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlaylistDetailsViewModel_Factory implements Factory<PlaylistDetailsViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The I/O and main dispatcher providers share a type, so only their position in each argument
   * list tells them apart. Swapping them still compiles.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PlaylistDetailsViewModel_Factory(Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PlaylistDetailsViewModel get() {
    // Providers are queried left to right in newInstance's parameter order. If one throws, no view
    // model is created.
    return newInstance(playlistRepositoryProvider.get(), appPreferencesProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PlaylistDetailsViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PlaylistDetailsViewModel_Factory(playlistRepositoryProvider, appPreferencesProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static PlaylistDetailsViewModel newInstance(PlaylistRepository playlistRepository,
      AppPreferences appPreferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new PlaylistDetailsViewModel(playlistRepository, appPreferences, ioDispatcher, mainDispatcher);
  }
}
