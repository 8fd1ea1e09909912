/*
 * Exposes the KeyModule's class-name string as a stateless Dagger Factory. get() and the static
 * provide() both return KeyModule.provide() passed through checkNotNullFromProvides, which throws
 * if that method returned null.
 */
package com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiveGiftToDreamStudentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiveGiftToDreamStudentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiveGiftToDreamStudentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared instance, built through class initialization the first time create()
   * runs; since the factory keeps no state, one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final GiveGiftToDreamStudentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiveGiftToDreamStudentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
