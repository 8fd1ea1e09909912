/*
 * Provides the KeyModule string as a Dagger Factory. create() hands back one shared instance from
 * a lazily loaded holder class. get() and provide() return KeyModule.provide() after
 * Preconditions.checkNotNullFromProvides confirms it is not null.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaylistActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlaylistActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlaylistActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
