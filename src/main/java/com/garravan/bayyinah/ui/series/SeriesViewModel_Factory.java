/*
 * Builds SeriesViewModel instances for Dagger from five providers, which the constructor or create
 * stores and never changes. Each get call reads one value from every provider and passes them to
 * newInstance, which calls the SeriesViewModel constructor. newInstance can also be called
 * directly with ready values, skipping the providers. The factory holds no state but the
 * providers, so whether instances or repositories are shared depends on the bindings behind those
 * providers, not on this class.
 */
package com.garravan.bayyinah.ui.series;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.serie.SerieRepository;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SerieRepository> serieRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * The io and main dispatchers share the CoroutineDispatcher type, so in this class only their
   * argument position tells them apart; swapping them in any call here would still compile but
   * give the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SeriesViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<SerieRepository> serieRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.serieRepositoryProvider = serieRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SeriesViewModel get() {
    // Providers are read in constructor order on every call, and the argument order must match the
    // newInstance parameter list.
    return newInstance(appPreferencesProvider.get(), serieRepositoryProvider.get(), videoRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SeriesViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SerieRepository> serieRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SeriesViewModel_Factory(appPreferencesProvider, serieRepositoryProvider, videoRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static SeriesViewModel newInstance(AppPreferences appPreferences,
      SerieRepository serieRepository, VideoRepository videoRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SeriesViewModel(appPreferences, serieRepository, videoRepository, ioDispatcher, mainDispatcher);
  }
}
