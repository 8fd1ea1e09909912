/*
 * Supplies the subcategory view model's key string from KeyModule. Every create() call returns the
 * one factory instance held in InstanceHolder.
 */
package com.garravan.bayyinah.ui.subcategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubcategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubcategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if the module method ever produces null.
    return Preconditions.checkNotNullFromProvides(SubcategoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized by the JVM on first access, so the shared factory is created lazily with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final SubcategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubcategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
