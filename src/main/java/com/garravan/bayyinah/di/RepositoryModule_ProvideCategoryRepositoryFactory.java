/*
 * Supplies CategoryRepository by handing the CategoryService from its provider to
 * RepositoryModule.provideCategoryRepository.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.CategoryService;
import com.garravan.bayyinah.data.repositories.category.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<CategoryService> categoryServiceProvider;

  public RepositoryModule_ProvideCategoryRepositoryFactory(Provider<CategoryService> categoryServiceProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public CategoryRepository get() {
    // The service provider is asked on every get(), and the module builds the repository from
    // whatever it returns.
    return provideCategoryRepository(categoryServiceProvider.get());
  }

  /**
   * Only stores the provider; nothing is built here.
   */
  public static RepositoryModule_ProvideCategoryRepositoryFactory create(
      Provider<CategoryService> categoryServiceProvider) {
    return new RepositoryModule_ProvideCategoryRepositoryFactory(categoryServiceProvider);
  }

  /**
   * Static path for callers that already hold a CategoryService; a null return from the module
   * throws instead of being injected.
   */
  public static CategoryRepository provideCategoryRepository(CategoryService categoryService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCategoryRepository(categoryService));
  }
}
