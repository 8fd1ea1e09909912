/*
 * Registers VerifyEmailViewModel with Dagger in two ways. BindsModule places the instance in a
 * string-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * strings.
 */
package com.garravan.bayyinah.ui.verify_email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyEmailViewModel_HiltModules {
  private VerifyEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key matches the literal returned by KeyModule.provide, so both bindings name the
     * view model identically.
     */
    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel")
    public abstract ViewModel binds(VerifyEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.verify_email.VerifyEmailViewModel";
    }
  }
}
