/*
 * Builds PlaylistActivityViewModel instances for Dagger from four providers: the playlist
 * repository, the app preferences and two coroutine dispatchers. The constructor and create() just
 * keep the providers. Each get() call pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor. Nothing is cached, so reuse across calls
 * depends on each provider's scope.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlaylistActivityViewModel_Factory implements Factory<PlaylistActivityViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatcher providers have type CoroutineDispatcher, so argument position alone separates
   * I/O from main. A swap anywhere in the argument lists would compile without complaint.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PlaylistActivityViewModel_Factory(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PlaylistActivityViewModel get() {
    // Values are fetched left to right in newInstance's parameter order. An exception from any
    // provider ends the call with no view model.
    return newInstance(playlistRepositoryProvider.get(), appPreferencesProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PlaylistActivityViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PlaylistActivityViewModel_Factory(playlistRepositoryProvider, appPreferencesProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static PlaylistActivityViewModel newInstance(PlaylistRepository playlistRepository,
      AppPreferences appPreferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new PlaylistActivityViewModel(playlistRepository, appPreferences, ioDispatcher, mainDispatcher);
  }
}
