/*
 * Exposes the KeyModule string as a Dagger Factory. create() returns a single instance from a
 * lazily loaded holder class. get() and provide() return KeyModule.provide() once
 * Preconditions.checkNotNullFromProvides has rejected a null.
 */
package com.garravan.bayyinah.ui.play_video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayVideoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
