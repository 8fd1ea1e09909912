/*
 * Registers SplashScreenViewModel with Hilt's view model lookup. BindsModule puts it into a
 * String-keyed map of ViewModel bindings, and KeyModule adds the same class name to a set of keys.
 */
package com.garravan.bayyinah.ui.splash_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel")
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, since this set entry and that map key name
      // the same view model.
      return "com.garravan.bayyinah.ui.splash_screen.SplashScreenViewModel";
    }
  }
}
