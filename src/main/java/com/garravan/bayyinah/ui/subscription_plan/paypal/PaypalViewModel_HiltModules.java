/*
 * Registers PaypalViewModel with Hilt through two Dagger modules. BindsModule puts the instance
 * into a String-keyed ViewModel map, and KeyModule adds the same key to a String set. Both use the
 * fully qualified class name, so renaming or moving the class means updating both strings.
 */
package com.garravan.bayyinah.ui.subscription_plan.paypal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaypalViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested modules.
   */
  private PaypalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel")
    public abstract ViewModel binds(PaypalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.subscription_plan.paypal.PaypalViewModel";
    }
  }
}
