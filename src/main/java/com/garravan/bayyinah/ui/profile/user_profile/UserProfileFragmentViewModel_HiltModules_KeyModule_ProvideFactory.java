/*
 * Supplies the UserProfileFragmentViewModel key string through one shared, stateless factory
 * instance, and null-checks the module's return value.
 */
package com.garravan.bayyinah.ui.profile.user_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserProfileFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first touches this holder class, and JVM class
   * initialization runs that step only once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final UserProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
