/*
 * Exposes KeyModule's class-name string as a Dagger Factory of String. get and the static provide
 * both return that string after a null check, and create always returns one shared factory.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePaymentInformationWithCCViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePaymentInformationWithCCViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(ChangePaymentInformationWithCCViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class-initialization holder: INSTANCE is built only on first access to create, once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final ChangePaymentInformationWithCCViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePaymentInformationWithCCViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
