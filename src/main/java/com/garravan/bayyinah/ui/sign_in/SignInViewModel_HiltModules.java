/*
 * Registers SignInViewModel in two Dagger multibindings under the same class-name string.
 * KeyModule adds that string to a set of strings, and BindsModule puts the injected
 * SignInViewModel into a map of ViewModel keyed by that string. Private constructors keep all
 * three classes from being instantiated.
 */
package com.garravan.bayyinah.ui.sign_in;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.sign_in.SignInViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.sign_in.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }
}
