/*
 * Exposes the SignUpNextPageViewModel key string through a Factory<String>: get and the static
 * provide both return KeyModule.provide() after a non-null check.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpNextPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpNextPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignUpNextPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create call, which gives one shared instance
   * without locking.
   */
  private static final class InstanceHolder {
    private static final SignUpNextPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpNextPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
