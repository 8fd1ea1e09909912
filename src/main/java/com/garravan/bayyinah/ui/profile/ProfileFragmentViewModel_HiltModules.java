/*
 * Registers ProfileFragmentViewModel with Hilt's view model lookup. BindsModule puts it into a
 * ViewModel map keyed by its full class name, and KeyModule adds that same name to a string set.
 */
package com.garravan.bayyinah.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileFragmentViewModel_HiltModules {
  private ProfileFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel")
    public abstract ViewModel binds(ProfileFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey above so the set entry names the map entry.
      return "com.garravan.bayyinah.ui.profile.ProfileFragmentViewModel";
    }
  }
}
