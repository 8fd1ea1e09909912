/*
 * Registers SharedSubscriptionViewModel for Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its full class name, and KeyModule adds the same name to a string set.
 */
package com.garravan.bayyinah.ui.profile.shared_subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedSubscriptionViewModel_HiltModules {
  private SharedSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel")
    public abstract ViewModel binds(SharedSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly for the two entries to describe one view
      // model.
      return "com.garravan.bayyinah.ui.profile.shared_subscription.SharedSubscriptionViewModel";
    }
  }
}
