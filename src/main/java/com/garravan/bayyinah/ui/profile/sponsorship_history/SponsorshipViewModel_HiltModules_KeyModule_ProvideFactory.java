/*
 * Supplies the SponsorshipViewModel key string through one shared, stateless factory instance, and
 * checks the module's return value for null.
 */
package com.garravan.bayyinah.ui.profile.sponsorship_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SponsorshipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SponsorshipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SponsorshipViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first touches this holder class, and JVM class
   * initialization runs that step only once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final SponsorshipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SponsorshipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
