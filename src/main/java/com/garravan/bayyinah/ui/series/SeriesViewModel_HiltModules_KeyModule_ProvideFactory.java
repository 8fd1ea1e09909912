/*
 * Supplies the SeriesViewModel key string from KeyModule.provide as a Dagger Factory, failing
 * through checkNotNullFromProvides if that method ever returns null. create always returns the one
 * shared instance held in a nested holder class, which the JVM builds lazily and thread-safely on
 * first access.
 */
package com.garravan.bayyinah.ui.series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SeriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
