/*
 * Registers HelpViewModel in Hilt's view model multibindings through two Dagger modules.
 * BindsModule adds it to a ViewModel map keyed by its fully qualified class name, and KeyModule
 * adds that same name to a string set.
 */
package com.garravan.bayyinah.ui.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.help.HelpViewModel")
    public abstract ViewModel binds(HelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.help.HelpViewModel";
    }
  }
}
