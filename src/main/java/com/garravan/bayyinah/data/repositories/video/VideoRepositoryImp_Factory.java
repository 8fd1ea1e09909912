/*
 * Builds VideoRepositoryImp objects for dependency injection: the factory keeps a Provider of
 * VideoService, and each get() asks that provider for a service and passes it to newInstance, so
 * every repository is built with whatever instance the provider returns at that moment.
 */
package com.garravan.bayyinah.data.repositories.video;

import com.garravan.bayyinah.api.services.VideoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepositoryImp_Factory implements Factory<VideoRepositoryImp> {
  private final Provider<VideoService> videoServiceProvider;

  public VideoRepositoryImp_Factory(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public VideoRepositoryImp get() {
    return newInstance(videoServiceProvider.get());
  }

  public static VideoRepositoryImp_Factory create(Provider<VideoService> videoServiceProvider) {
    return new VideoRepositoryImp_Factory(videoServiceProvider);
  }

  public static VideoRepositoryImp newInstance(VideoService videoService) {
    return new VideoRepositoryImp(videoService);
  }
}
