/*
 * Exposes KeyModule's key string as a Dagger Factory. create returns a single shared factory, and
 * each get or provide call reads the string from KeyModule and checks it for null.
 */
package com.garravan.bayyinah.ui.apply_for_gift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyForGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplyForGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is first loaded on this access, so the shared instance is created lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(ApplyForGiftViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplyForGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyForGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
