/*
 * Registers SubcategoryViewModel with Hilt's view model lookup. BindsModule puts it into a
 * String-keyed ViewModel map, and KeyModule contributes the same class name to a set of keys.
 */
package com.garravan.bayyinah.ui.subcategory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubcategoryViewModel_HiltModules {
  private SubcategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel")
    public abstract ViewModel binds(SubcategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, since both name the same view model.
      return "com.garravan.bayyinah.ui.subcategory.SubcategoryViewModel";
    }
  }
}
