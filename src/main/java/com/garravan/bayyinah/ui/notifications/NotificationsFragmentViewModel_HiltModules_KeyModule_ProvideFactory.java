/*
 * Supplies the KeyModule string to Dagger as a Factory. create() returns one shared instance held
 * in a lazily loaded holder class. get() and provide() both return KeyModule.provide() after
 * Preconditions.checkNotNullFromProvides confirms the value is not null.
 */
package com.garravan.bayyinah.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
