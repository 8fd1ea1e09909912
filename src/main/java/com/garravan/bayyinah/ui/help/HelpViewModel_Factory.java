/*
 * Creates HelpViewModel objects for Dagger from four stored providers: app preferences, the help
 * repository and two coroutine dispatchers. create() wraps the providers in a new factory. get()
 * reads each provider once per call and passes the results, in constructor order, to
 * newInstance(), which is the only place the constructor runs.
 */
package com.garravan.bayyinah.ui.help;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.help.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<HelpRepository> helpRepositoryProvider;

  /**
   * The IO and main dispatchers share the type CoroutineDispatcher, so only parameter position
   * tells them apart. Swapping them in the constructor, create(), get() or newInstance() would
   * still compile but give the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public HelpViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<HelpRepository> helpRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.helpRepositoryProvider = helpRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public HelpViewModel get() {
    // Providers are read here, on each request, not at construction, so nothing is obtained until
    // a HelpViewModel is needed.
    return newInstance(appPreferencesProvider.get(), helpRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<HelpRepository> helpRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new HelpViewModel_Factory(appPreferencesProvider, helpRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static HelpViewModel newInstance(AppPreferences appPreferences,
      HelpRepository helpRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new HelpViewModel(appPreferences, helpRepository, ioDispatcher, mainDispatcher);
  }
}
