/*
 * Builds a SearchViewModel from providers of app preferences, the video repository and two
 * coroutine dispatchers. create() and the constructor only store the providers. get() resolves
 * each one and passes the values to newInstance(), which calls the view model constructor
 * directly, so every get() returns a new SearchViewModel.
 */
package com.garravan.bayyinah.ui.search;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the CoroutineDispatcher type, so the
   * compiler cannot flag them being swapped. Their order in get() and newInstance() must match the
   * SearchViewModel constructor.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SearchViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Providers are asked left to right. If one throws, no view model is built and the later
   * providers are not called.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(appPreferencesProvider.get(), videoRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SearchViewModel_Factory(appPreferencesProvider, videoRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SearchViewModel newInstance(AppPreferences appPreferences,
      VideoRepository videoRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SearchViewModel(appPreferences, videoRepository, ioDispatcher, mainDispatcher);
  }
}
