/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of String. create always returns one
 * shared instance from a holder class, which the JVM builds lazily on first use. provide passes
 * the module's result through Preconditions.checkNotNullFromProvides, which rejects a null return.
 */
package com.garravan.bayyinah.ui.subscription_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
