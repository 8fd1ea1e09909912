/*
 * Registers DownloadsFragmentViewModel with Hilt. BindsModule places the instance in a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package com.garravan.bayyinah.ui.downloads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadsFragmentViewModel_HiltModules {
  private DownloadsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel")
    public abstract ViewModel binds(DownloadsFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.downloads.DownloadsFragmentViewModel";
    }
  }
}
