/*
 * Builds TopicViewModel instances for Dagger from four providers. get() asks each provider for a
 * value and passes the four values, in a fixed order, to the TopicViewModel constructor. create()
 * wires a factory from providers. newInstance() builds a view model straight from values that are
 * already resolved and never touches a provider.
 */
package com.garravan.bayyinah.ui.topic;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Both dispatcher providers have the CoroutineDispatcher type, so only their position tells them
   * apart. Swapping io and main here or in a constructor call would still compile but would give
   * the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public TopicViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public TopicViewModel get() {
    // Providers are queried on every call rather than at construction, so each requested view
    // model triggers new lookups of all four dependencies.
    return newInstance(appPreferencesProvider.get(), categoryRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static TopicViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new TopicViewModel_Factory(appPreferencesProvider, categoryRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static TopicViewModel newInstance(AppPreferences appPreferences,
      CategoryRepository categoryRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new TopicViewModel(appPreferences, categoryRepository, ioDispatcher, mainDispatcher);
  }
}
