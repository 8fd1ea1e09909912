/*
 * Registers SignUpNextPageViewModel in two Dagger multibindings keyed by its fully qualified
 * class-name string. KeyModule adds that string to a set of strings, and BindsModule maps the same
 * string to the injected view model as a ViewModel. Private constructors stop any class here from
 * being instantiated.
 */
package com.garravan.bayyinah.ui.sign_up.sign_up_next_page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpNextPageViewModel_HiltModules {
  private SignUpNextPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.sign_up.sign_up_next_page.SignUpNextPageViewModel")
    public abstract ViewModel binds(SignUpNextPageViewModel vm);
  }
}
