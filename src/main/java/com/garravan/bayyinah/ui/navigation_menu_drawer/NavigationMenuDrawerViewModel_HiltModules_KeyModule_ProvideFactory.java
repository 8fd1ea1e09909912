/*
 * Supplies the navigation drawer view model's key string to Dagger as a Factory. create hands out
 * one shared instance from InstanceHolder, which the JVM builds lazily on first access. provide
 * passes KeyModule.provide's result through a null check, so a null key fails at once with an
 * exception instead of entering the set.
 */
package com.garravan.bayyinah.ui.navigation_menu_drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NavigationMenuDrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NavigationMenuDrawerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NavigationMenuDrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigationMenuDrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
