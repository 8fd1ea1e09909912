/*
 * Hilt wiring for UserProfileFragmentViewModel: BindsModule maps the instance under its class-name
 * string, and KeyModule contributes that same string to a key set.
 */
package com.garravan.bayyinah.ui.profile.user_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileFragmentViewModel_HiltModules {
  private UserProfileFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide() must both equal the class's fully
     * qualified name. If the class is renamed or moved without updating both, the two entries stop
     * referring to the same key.
     */
    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel")
    public abstract ViewModel binds(UserProfileFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.profile.user_profile.UserProfileFragmentViewModel";
    }
  }
}
