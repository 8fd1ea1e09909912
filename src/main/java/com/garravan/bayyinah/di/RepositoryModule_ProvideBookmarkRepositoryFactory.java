/*
 * Supplies BookmarkRepository: get() takes a BookmarkService from its provider and hands it to
 * RepositoryModule.provideBookmarkRepository, which builds the repository.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.BookmarkService;
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final Provider<BookmarkService> bookmarkServiceProvider;

  public RepositoryModule_ProvideBookmarkRepositoryFactory(Provider<BookmarkService> bookmarkServiceProvider) {
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  @Override
  public BookmarkRepository get() {
    // Runs the module method on every call; this class caches nothing.
    return provideBookmarkRepository(bookmarkServiceProvider.get());
  }

  /**
   * create only stores the provider, so the service is not requested until get().
   */
  public static RepositoryModule_ProvideBookmarkRepositoryFactory create(
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new RepositoryModule_ProvideBookmarkRepositoryFactory(bookmarkServiceProvider);
  }

  /**
   * A null result from the module throws a NullPointerException.
   */
  public static BookmarkRepository provideBookmarkRepository(BookmarkService bookmarkService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBookmarkRepository(bookmarkService));
  }
}
