/*
 * Registers ApplyForGiftViewModel with Dagger multibindings under one string key. KeyModule adds
 * the class name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * under that same string, so the two must stay equal.
 */
package com.garravan.bayyinah.ui.apply_for_gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplyForGiftViewModel_HiltModules {
  private ApplyForGiftViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds below, or the set entry and the map entry will not line
      // up.
      return "com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Exposes the view model as a ViewModel entry in the string-keyed map, with no separate
     * provider method.
     */
    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.apply_for_gift.ApplyForGiftViewModel")
    public abstract ViewModel binds(ApplyForGiftViewModel vm);
  }
}
