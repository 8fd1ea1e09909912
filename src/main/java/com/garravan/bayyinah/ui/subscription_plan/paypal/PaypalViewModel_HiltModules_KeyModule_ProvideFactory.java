/*
 * Exposes KeyModule.provide as a Factory<String>. Both get and the static provide return the
 * PaypalViewModel key after a not-null check, and create always returns one shared instance.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaypalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaypalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaypalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom delays building that instance until create first runs, and relies on class
   * initialization to create it once.
   */
  private static final class InstanceHolder {
    private static final PaypalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaypalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
