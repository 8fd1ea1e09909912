/*
 * Hilt wiring for SponsorshipViewModel: BindsModule maps the instance under its class-name string,
 * and KeyModule adds that same string to a key set.
 */
package com.garravan.bayyinah.ui.profile.sponsorship_history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SponsorshipViewModel_HiltModules {
  private SponsorshipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide() must both equal the class's
     * fully qualified name. If the class is renamed or moved without updating both, the set entry
     * and the map entry no longer name the same key.
     */
    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel")
    public abstract ViewModel binds(SponsorshipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.profile.sponsorship_history.SponsorshipViewModel";
    }
  }
}
