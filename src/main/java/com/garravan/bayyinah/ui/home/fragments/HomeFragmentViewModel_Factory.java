/*
 * Builds HomeFragmentViewModel instances for Dagger from six providers that are held from
 * construction onward. create wraps the providers in a new factory. Each get call takes one value
 * from every provider and passes them to newInstance, which calls the view model constructor.
 * Dagger can reach the same constructor either through a factory object or through the static
 * newInstance.
 */
package com.garravan.bayyinah.ui.home.fragments;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the CoroutineDispatcher type, so the
   * compiler cannot catch it if they are swapped anywhere in this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs, so building the factory
   * has no side effects.
   */
  public HomeFragmentViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Every call asks each provider again. Whether two view models share a repository therefore
    // depends on the providers' own scoping, not on this factory. Arguments must follow the
    // constructor's order: appPreferences, auth, video, category, io, then main.
    return newInstance(appPreferencesProvider.get(), authRepositoryProvider.get(), videoRepositoryProvider.get(), categoryRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Same as the constructor, and it returns a new factory each time rather than a cached one.
   */
  public static HomeFragmentViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new HomeFragmentViewModel_Factory(appPreferencesProvider, authRepositoryProvider, videoRepositoryProvider, categoryRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Direct path for callers that already hold every dependency, bypassing the providers entirely.
   */
  public static HomeFragmentViewModel newInstance(AppPreferences appPreferences,
      AuthRepository authRepository, VideoRepository videoRepository,
      CategoryRepository categoryRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new HomeFragmentViewModel(appPreferences, authRepository, videoRepository, categoryRepository, ioDispatcher, mainDispatcher);
  }
}
