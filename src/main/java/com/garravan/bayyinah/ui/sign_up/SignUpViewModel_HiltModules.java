/*
 * Registers SignUpViewModel in two Dagger multibindings under one class-name string. KeyModule
 * contributes that string to a set of strings, and BindsModule binds the injected SignUpViewModel
 * into a map of ViewModel keyed by that same string. Private constructors prevent instantiation.
 */
package com.garravan.bayyinah.ui.sign_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.sign_up.SignUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.sign_up.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }
}
