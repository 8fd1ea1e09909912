/*
 * Exposes KeyModule.provide as a Factory<String>. Both get and the static provide return the
 * PaymentsViewModel key after a not-null check, and create always hands out one shared instance.
 */
package com.garravan.bayyinah.ui.subscription_plan.payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom defers creating that instance until create is first called, and relies on
   * class initialization to build it once.
   */
  private static final class InstanceHolder {
    private static final PaymentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
