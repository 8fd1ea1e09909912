/*
 * Serves KeyModule's class-name string as a Dagger Factory of String. Both get and the static
 * provide return it after a null check, and create reuses one factory instance.
 */
package com.garravan.bayyinah.ui.profile.shared_subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception instead of returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SharedSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created lazily, the first time create is called.
   */
  private static final class InstanceHolder {
    private static final SharedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
