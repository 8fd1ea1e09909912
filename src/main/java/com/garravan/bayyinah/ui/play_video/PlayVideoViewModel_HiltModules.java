/*
 * Registers PlayVideoViewModel through two Dagger modules. KeyModule contributes its fully
 * qualified class name to a string set. BindsModule maps that same string to the view model as a
 * ViewModel. Both literals must stay identical when the class moves.
 */
package com.garravan.bayyinah.ui.play_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayVideoViewModel_HiltModules {
  private PlayVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.play_video.PlayVideoViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.play_video.PlayVideoViewModel")
    public abstract ViewModel binds(PlayVideoViewModel vm);
  }
}
