/*
 * Exposes the deactivate view model key string from KeyModule as a Dagger Factory, with a non-null
 * check on the value.
 */
package com.garravan.bayyinah.ui.deactivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeactivateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeactivateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance. The holder class is loaded and its field set on first
    // use, which the JVM does only once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so the string set
    // never receives a null key.
    return Preconditions.checkNotNullFromProvides(DeactivateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeactivateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeactivateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
