/*
 * Registers LivestreamViewModel with Dagger multibindings. BindsModule puts it into a ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds that same string to a String
 * set. The two literals must match exactly for the entries to correspond.
 */
package com.garravan.bayyinah.ui.livestream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LivestreamViewModel_HiltModules {
  /**
   * Private constructors here and in the nested modules prevent instantiation; only annotations
   * and static methods are used.
   */
  private LivestreamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.livestream.LivestreamViewModel")
    public abstract ViewModel binds(LivestreamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.livestream.LivestreamViewModel";
    }
  }
}
