/*
 * Registers SharedSubsResponseViewModel with Dagger multibindings in two parts. BindsModule adds
 * the view model to a map of ViewModel entries keyed by its fully qualified class name, and
 * KeyModule adds that exact same name to a set of strings.
 */
package com.garravan.bayyinah.ui.shared_subsc_response;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedSubsResponseViewModel_HiltModules {
  private SharedSubsResponseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel")
    public abstract ViewModel binds(SharedSubsResponseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.shared_subsc_response.SharedSubsResponseViewModel";
    }
  }
}
