/*
 * Builds DownloadsFragmentViewModel objects for Dagger. The constructor only stores four
 * providers. Each get() call then pulls one value from every provider in parameter order and hands
 * them to newInstance, which runs the view model constructor. Nothing is cached here, so whether
 * two view models share a repository or dispatcher depends only on what the supplied providers
 * return.
 */
package com.garravan.bayyinah.ui.downloads;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DownloadsFragmentViewModel_Factory implements Factory<DownloadsFragmentViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The IO and main dispatchers share the CoroutineDispatcher type, so only argument position
   * tells them apart, and swapping them at any call site would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DownloadsFragmentViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DownloadsFragmentViewModel get() {
    // Providers are read on each call rather than in the constructor, so a dependency is not
    // resolved until a view model is actually requested.
    return newInstance(videoRepositoryProvider.get(), appPreferencesProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DownloadsFragmentViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DownloadsFragmentViewModel_Factory(videoRepositoryProvider, appPreferencesProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model directly, skipping
   * the providers.
   */
  public static DownloadsFragmentViewModel newInstance(VideoRepository videoRepository,
      AppPreferences appPreferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new DownloadsFragmentViewModel(videoRepository, appPreferences, ioDispatcher, mainDispatcher);
  }
}
