/*
 * Builds NavigationMenuDrawerViewModel instances for Dagger from seven providers kept from
 * construction onward. Each get call takes one value from every provider and forwards all seven to
 * newInstance, which calls the view model constructor. create just wraps the providers in a new
 * factory, and newInstance also serves callers that already hold the dependencies.
 */
package com.garravan.bayyinah.ui.navigation_menu_drawer;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NavigationMenuDrawerViewModel_Factory implements Factory<NavigationMenuDrawerViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * NotificationRepository is the one dependency here that HomeFragmentViewModel_Factory does not
   * also take.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Category comes before video in this class, the reverse of HomeFragmentViewModel_Factory, so
   * argument lists copied between the two would compile with the wrong types only where the types
   * differ.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Same type as mainDispatcherProvider, so swapping the two would pass unnoticed at compile time.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Stores the providers without calling them, so construction resolves no dependencies.
   */
  public NavigationMenuDrawerViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public NavigationMenuDrawerViewModel get() {
    // Every call re-queries all seven providers, so sharing of repositories between instances
    // depends on the providers' scoping. The order must track newInstance: preferences, auth,
    // notification, category, video, io, main.
    return newInstance(appPreferencesProvider.get(), authRepositoryProvider.get(), notificationRepositoryProvider.get(), categoryRepositoryProvider.get(), videoRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Mirrors the constructor and yields a new factory per call with no caching.
   */
  public static NavigationMenuDrawerViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new NavigationMenuDrawerViewModel_Factory(appPreferencesProvider, authRepositoryProvider, notificationRepositoryProvider, categoryRepositoryProvider, videoRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Constructs the view model directly from supplied dependencies, without going through any
   * provider.
   */
  public static NavigationMenuDrawerViewModel newInstance(AppPreferences appPreferences,
      AuthRepository authRepository, NotificationRepository notificationRepository,
      CategoryRepository categoryRepository, VideoRepository videoRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new NavigationMenuDrawerViewModel(appPreferences, authRepository, notificationRepository, categoryRepository, videoRepository, ioDispatcher, mainDispatcher);
  }
}
