/*
 * Builds PlayVideoViewModel instances for Dagger from eight providers: five repositories, the app
 * preferences and two coroutine dispatchers. The constructor and create() only store the providers
 * and resolve nothing. Each get() call asks every provider for a fresh value and hands all eight
 * to newInstance, which is the one place that calls the view model constructor. No result is
 * cached, so sharing across calls depends on each provider's scope.
 */
package com.garravan.bayyinah.ui.play_video;

import com.garravan.bayyinah.data.AppPreferences;
import com.garravan.bayyinah.data.repositories.bookmark.BookmarkRepository;
import com.garravan.bayyinah.data.repositories.notification.NotificationRepository;
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository;
import com.garravan.bayyinah.data.repositories.user.UserRepository;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlayVideoViewModel_Factory implements Factory<PlayVideoViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share one type, so only parameter position
   * keeps them apart. The compiler will not flag them if they are swapped in the constructor,
   * create() or newInstance.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PlayVideoViewModel_Factory(Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PlayVideoViewModel get() {
    // Arguments follow newInstance's parameter order exactly: playlist, user, notification,
    // bookmark, video, preferences, I/O dispatcher, then main dispatcher. A provider that throws
    // stops construction before the view model exists.
    return newInstance(playlistRepositoryProvider.get(), userRepositoryProvider.get(), notificationRepositoryProvider.get(), bookmarkRepositoryProvider.get(), videoRepositoryProvider.get(), appPreferencesProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static counterpart to the constructor that adds no checks. Null providers are stored as given
   * and fail only when get() calls them.
   */
  public static PlayVideoViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PlayVideoViewModel_Factory(playlistRepositoryProvider, userRepositoryProvider, notificationRepositoryProvider, bookmarkRepositoryProvider, videoRepositoryProvider, appPreferencesProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Static builder used by get(). Callers that already hold the eight dependencies can also use it
   * to build the view model directly.
   */
  public static PlayVideoViewModel newInstance(PlaylistRepository playlistRepository,
      UserRepository userRepository, NotificationRepository notificationRepository,
      BookmarkRepository bookmarkRepository, VideoRepository videoRepository,
      AppPreferences appPreferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new PlayVideoViewModel(playlistRepository, userRepository, notificationRepository, bookmarkRepository, videoRepository, appPreferences, ioDispatcher, mainDispatcher);
  }
}
