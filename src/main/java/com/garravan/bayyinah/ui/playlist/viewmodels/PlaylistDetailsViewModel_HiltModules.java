/*
 * Registers PlaylistDetailsViewModel through two Dagger modules. KeyModule adds its fully
 * qualified class name to a string set. BindsModule maps that same string to the view model as a
 * ViewModel. The two literals must match and should change together if the class is renamed or
 * moved.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistDetailsViewModel_HiltModules {
  private PlaylistDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistDetailsViewModel")
    public abstract ViewModel binds(PlaylistDetailsViewModel vm);
  }
}
