/*
 * Creates HistoryViewModel objects for Dagger from four stored providers: app preferences, the
 * video repository and two coroutine dispatchers. create() wraps the providers in a new factory.
 * get() reads each provider once per call and hands the results, in constructor order, to
 * newInstance(), which is the only place the constructor runs.
 */
package com.garravan.bayyinah.ui.history;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * The IO and main dispatchers have the same type, CoroutineDispatcher, so only argument position
   * separates them. Swapping them anywhere in this class would still compile but give the view
   * model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public HistoryViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Each provider is read here per request rather than at construction, so nothing is obtained
    // until a HistoryViewModel is needed.
    return newInstance(appPreferencesProvider.get(), videoRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new HistoryViewModel_Factory(appPreferencesProvider, videoRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static HistoryViewModel newInstance(AppPreferences appPreferences,
      VideoRepository videoRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new HistoryViewModel(appPreferences, videoRepository, ioDispatcher, mainDispatcher);
  }
}
