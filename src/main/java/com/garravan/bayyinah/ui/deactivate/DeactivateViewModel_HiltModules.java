/*
 * Registers DeactivateViewModel with Hilt's view model lookup. BindsModule puts it into a
 * ViewModel map under its class-name string, and KeyModule adds that same string to a set of keys.
 * The two strings must stay identical for the key to find the map entry.
 */
package com.garravan.bayyinah.ui.deactivate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeactivateViewModel_HiltModules {
  private DeactivateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.deactivate.DeactivateViewModel")
    public abstract ViewModel binds(DeactivateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.deactivate.DeactivateViewModel";
    }
  }
}
