/*
 * Makes a VideoRepository for Dagger from a VideoService, delegating to provideVideoRepository on
 * the shared RepositoryModule instance. get reads the service from the stored provider, and the
 * static helper builds the repository and rejects null.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.VideoService;
import com.garravan.bayyinah.data.repositories.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideVideoRepositoryFactory implements Factory<VideoRepository> {
  private final Provider<VideoService> videoServiceProvider;

  public RepositoryModule_ProvideVideoRepositoryFactory(
      Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public VideoRepository get() {
    // The service lookup runs before the module call on every invocation.
    return provideVideoRepository(videoServiceProvider.get());
  }

  public static RepositoryModule_ProvideVideoRepositoryFactory create(
      Provider<VideoService> videoServiceProvider) {
    return new RepositoryModule_ProvideVideoRepositoryFactory(videoServiceProvider);
  }

  public static VideoRepository provideVideoRepository(VideoService videoService) {
    // If the module method returns null, an exception is thrown here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideVideoRepository(videoService));
  }
}
