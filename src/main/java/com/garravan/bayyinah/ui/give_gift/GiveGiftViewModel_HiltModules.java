/*
 * Registers GiveGiftViewModel with Hilt. BindsModule maps its fully qualified class name to the
 * instance as a ViewModel, and KeyModule puts that same name into a set of strings.
 */
package com.garravan.bayyinah.ui.give_gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GiveGiftViewModel_HiltModules {
  private GiveGiftViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel")
    public abstract ViewModel binds(GiveGiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.give_gift.GiveGiftViewModel";
    }
  }
}
