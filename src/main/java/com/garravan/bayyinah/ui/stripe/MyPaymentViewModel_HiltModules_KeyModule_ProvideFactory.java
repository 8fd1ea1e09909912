/*
 * Supplies the payment view model's key string from KeyModule. create() always returns the single
 * factory kept in InstanceHolder.
 */
package com.garravan.bayyinah.ui.stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(MyPaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on first use, which gives lazy creation of the singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MyPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
