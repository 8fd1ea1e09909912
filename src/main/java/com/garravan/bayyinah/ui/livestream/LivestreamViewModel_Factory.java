/*
 * Builds LivestreamViewModel instances for Dagger from five providers captured at construction.
 * Each get call asks every provider for a value and forwards the values, in constructor order, to
 * newInstance, which calls the view model constructor. create only wraps the providers in a new
 * factory.
 */
package com.garravan.bayyinah.ui.livestream;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.livestream.LiveStreamRepository;
import com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LivestreamViewModel_Factory implements Factory<LivestreamViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<StudyMaterialsRepository> studyMaterialsRepositoryProvider;

  /**
   * Shares the CoroutineDispatcher type with mainDispatcherProvider, so a swap between the two
   * would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Keeps the providers only; nothing is resolved until get runs.
   */
  public LivestreamViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<StudyMaterialsRepository> studyMaterialsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.studyMaterialsRepositoryProvider = studyMaterialsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LivestreamViewModel get() {
    // Each call resolves all five providers afresh. The positional order must match newInstance:
    // preferences, live stream repository, study materials repository, io dispatcher, main
    // dispatcher.
    return newInstance(appPreferencesProvider.get(), liveStreamRepositoryProvider.get(), studyMaterialsRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factory, which keeps one shared instance.
   */
  public static LivestreamViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<StudyMaterialsRepository> studyMaterialsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LivestreamViewModel_Factory(appPreferencesProvider, liveStreamRepositoryProvider, studyMaterialsRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, skipping the
   * providers.
   */
  public static LivestreamViewModel newInstance(AppPreferences appPreferences,
      LiveStreamRepository liveStreamRepository,
      StudyMaterialsRepository studyMaterialsRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new LivestreamViewModel(appPreferences, liveStreamRepository, studyMaterialsRepository, ioDispatcher, mainDispatcher);
  }
}
