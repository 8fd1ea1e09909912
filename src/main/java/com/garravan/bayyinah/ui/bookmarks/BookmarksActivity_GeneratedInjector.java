/*
 * Declares the hook Dagger calls to inject dependencies into BookmarksActivity.
 */
package com.garravan.bayyinah.ui.bookmarks;

public interface BookmarksActivity_GeneratedInjector {
  void injectBookmarksActivity(BookmarksActivity bookmarksActivity);
}
