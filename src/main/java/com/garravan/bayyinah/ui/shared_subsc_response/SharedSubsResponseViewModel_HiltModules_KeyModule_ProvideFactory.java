/*
 * Exposes the SharedSubsResponseViewModel key string from KeyModule.provide as a Dagger Factory,
 * and checkNotNullFromProvides makes a null result fail at once. create always returns one shared
 * instance kept in a nested holder class, which is initialized lazily and thread-safely when the
 * holder is first accessed.
 */
package com.garravan.bayyinah.ui.shared_subsc_response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedSubsResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedSubsResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedSubsResponseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SharedSubsResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSubsResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
