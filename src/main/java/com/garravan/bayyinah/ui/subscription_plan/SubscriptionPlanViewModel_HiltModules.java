/*
 * Adds SubscriptionPlanViewModel to ViewModel multibindings twice over. BindsModule maps the
 * class's fully qualified name to the instance, and KeyModule contributes the same name to a set
 * of keys.
 */
package com.garravan.bayyinah.ui.subscription_plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionPlanViewModel_HiltModules {
  private SubscriptionPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel")
    public abstract ViewModel binds(SubscriptionPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds so that both entries refer to the same
      // class.
      return "com.garravan.bayyinah.ui.subscription_plan.SubscriptionPlanViewModel";
    }
  }
}
