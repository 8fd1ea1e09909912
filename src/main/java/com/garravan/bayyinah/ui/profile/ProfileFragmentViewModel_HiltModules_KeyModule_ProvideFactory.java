/*
 * Wraps KeyModule's class-name string as a Dagger Factory of String. Both get and the static
 * provide return it after a null check.
 */
package com.garravan.bayyinah.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ProfileFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating the single shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
