/*
 * Presents KeyModule.provide as a stateless Dagger Factory of String. create hands back one shared
 * instance held in a nested class, which the JVM creates lazily on first use. provide routes the
 * module's value through Preconditions.checkNotNullFromProvides so that a null is rejected.
 */
package com.garravan.bayyinah.ui.subscription_plan.pay_with_cc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayCreditCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayCreditCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayCreditCardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayCreditCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayCreditCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
