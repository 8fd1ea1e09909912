/*
 * Builds CategoryViewModel objects for Dagger from four providers: app preferences, the category
 * repository and two coroutine dispatchers. The factory is made through create() or the
 * constructor and keeps the providers. Each get() asks every provider for a value and passes the
 * four values to newInstance(), which calls the view model constructor. newInstance() can also be
 * called directly with ready objects, skipping the providers.
 */
package com.garravan.bayyinah.ui.category;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * The I/O and main dispatchers have the same type, so only argument position tells them apart;
   * swapping them anywhere in this class still compiles but hands the view model the wrong
   * dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CategoryViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Every provider is queried again on each call. Whether the view model gets fresh or shared
    // dependencies depends on each provider's scope.
    return newInstance(appPreferencesProvider.get(), categoryRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CategoryViewModel_Factory(appPreferencesProvider, categoryRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static CategoryViewModel newInstance(AppPreferences appPreferences,
      CategoryRepository categoryRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new CategoryViewModel(appPreferences, categoryRepository, ioDispatcher, mainDispatcher);
  }
}
