/*
 * Exposes the KeyModule string as a Dagger Factory. create() returns a single shared instance from
 * a lazily loaded holder class. get() and provide() return KeyModule.provide() once
 * Preconditions.checkNotNullFromProvides has ruled out null.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaylistDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlaylistDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlaylistDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
