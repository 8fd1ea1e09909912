/*
 * Connects ForgotPasswordViewModel to Hilt. BindsModule adds the instance to a ViewModel map under
 * its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.garravan.bayyinah.ui.forgot_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // It must equal the StringKey on the binding in BindsModule character for character, so that
      // both registrations name one view model.
      return "com.garravan.bayyinah.ui.forgot_password.ForgotPasswordViewModel";
    }
  }
}
