/*
 * Makes KeyModule's class-name string available as a Dagger Factory. create returns one shared
 * instance, and get defers to provide, which throws if the module ever returns null.
 */
package com.garravan.bayyinah.ui.give_gift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiveGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiveGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiveGiftViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create first loads this holder. JVM class initialization
   * guarantees that happens exactly once.
   */
  private static final class InstanceHolder {
    private static final GiveGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiveGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
