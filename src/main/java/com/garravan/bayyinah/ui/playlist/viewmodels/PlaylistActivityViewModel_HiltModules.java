/*
 * Registers PlaylistActivityViewModel through two Dagger modules. KeyModule adds its fully
 * qualified class name to a string set. BindsModule files the view model in a ViewModel map under
 * that same string key. The two literals must be kept identical if the class is renamed or moved.
 */
package com.garravan.bayyinah.ui.playlist.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistActivityViewModel_HiltModules {
  private PlaylistActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.playlist.viewmodels.PlaylistActivityViewModel")
    public abstract ViewModel binds(PlaylistActivityViewModel vm);
  }
}
