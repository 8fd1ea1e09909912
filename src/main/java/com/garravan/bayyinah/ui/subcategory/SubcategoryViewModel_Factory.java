/*
 * Builds SubcategoryViewModel instances for Dagger. The four providers given at construction are
 * queried on each get() call, and their values are passed to newInstance, which calls the view
 * model's constructor. create() wires the providers in, and newInstance builds the view model
 * directly from resolved values.
 */
package com.garravan.bayyinah.ui.subcategory;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubcategoryViewModel_Factory implements Factory<SubcategoryViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This provider has the same CoroutineDispatcher type as the I/O one, so only the argument order
   * tells the two dispatchers apart.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SubcategoryViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SubcategoryViewModel get() {
    // A new SubcategoryViewModel is built on every call, with each dependency fetched from its
    // provider at that moment.
    return newInstance(appPreferencesProvider.get(), categoryRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static SubcategoryViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SubcategoryViewModel_Factory(appPreferencesProvider, categoryRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The parameter order must mirror the SubcategoryViewModel constructor, because a swap of the
   * two dispatchers would still compile.
   */
  public static SubcategoryViewModel newInstance(AppPreferences appPreferences,
      CategoryRepository categoryRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new SubcategoryViewModel(appPreferences, categoryRepository, ioDispatcher, mainDispatcher);
  }
}
