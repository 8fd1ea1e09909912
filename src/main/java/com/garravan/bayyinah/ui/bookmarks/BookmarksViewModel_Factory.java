/*
 * Builds BookmarksViewModel objects for Dagger from four providers: app preferences, the bookmark
 * repository and two coroutine dispatchers. The factory is made through create() or the
 * constructor and keeps the providers. Each get() asks every provider for a value and passes the
 * four values to newInstance(), which calls the view model constructor. newInstance() can also be
 * called directly with ready objects, skipping the providers.
 */
package com.garravan.bayyinah.ui.bookmarks;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksViewModel_Factory implements Factory<BookmarksViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * The I/O and main dispatchers have the same type, so only argument position tells them apart;
   * swapping them anywhere in this class still compiles but hands the view model the wrong
   * dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public BookmarksViewModel_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public BookmarksViewModel get() {
    // Every provider is queried again on each call. Whether the view model gets fresh or shared
    // dependencies depends on each provider's scope.
    return newInstance(appPreferencesProvider.get(), bookmarkRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static BookmarksViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new BookmarksViewModel_Factory(appPreferencesProvider, bookmarkRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static BookmarksViewModel newInstance(AppPreferences appPreferences,
      BookmarkRepository bookmarkRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new BookmarksViewModel(appPreferences, bookmarkRepository, ioDispatcher, mainDispatcher);
  }
}
