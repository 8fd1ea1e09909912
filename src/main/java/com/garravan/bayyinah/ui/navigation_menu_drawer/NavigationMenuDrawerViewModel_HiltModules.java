/*
 * Registers NavigationMenuDrawerViewModel with Dagger multibindings. BindsModule maps the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule contributes the
 * same name to a String set. Renaming or moving the class requires both literals to change
 * together.
 */
package com.garravan.bayyinah.ui.navigation_menu_drawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NavigationMenuDrawerViewModel_HiltModules {
  /**
   * Private constructors here and in each nested module keep these holders from being
   * instantiated; Dagger reads only their annotations and static members.
   */
  private NavigationMenuDrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel")
    public abstract ViewModel binds(NavigationMenuDrawerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.navigation_menu_drawer.NavigationMenuDrawerViewModel";
    }
  }
}
