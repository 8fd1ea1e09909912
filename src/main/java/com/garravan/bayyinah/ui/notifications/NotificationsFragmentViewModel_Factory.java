/*
 * Builds NotificationsFragmentViewModel instances for Dagger from four providers: the app
 * preferences, the notification repository and two coroutine dispatchers. The constructor and
 * create() only store the providers. Each get() call asks every provider for a value and passes
 * all four to newInstance, which calls the view model constructor. Nothing is cached here, so
 * whether repeated get() calls share dependencies depends on how each provider is scoped.
 */
package com.garravan.bayyinah.ui.notifications;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsFragmentViewModel_Factory implements Factory<NotificationsFragmentViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider have the same type, so only argument position
   * decides which dispatcher is which. If the two are swapped in any argument list, the code still
   * compiles and nothing reports the mistake.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public NotificationsFragmentViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public NotificationsFragmentViewModel get() {
    // Providers are read left to right in newInstance's parameter order. If any provider throws,
    // the exception propagates and no view model is built.
    return newInstance(appPreferencesProvider.get(), notificationRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static NotificationsFragmentViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new NotificationsFragmentViewModel_Factory(appPreferencesProvider, notificationRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static NotificationsFragmentViewModel newInstance(AppPreferences appPreferences,
      NotificationRepository notificationRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new NotificationsFragmentViewModel(appPreferences, notificationRepository, ioDispatcher, mainDispatcher);
  }
}
