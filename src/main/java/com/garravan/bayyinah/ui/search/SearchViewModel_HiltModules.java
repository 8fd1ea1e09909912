/*
 * Hilt wiring for SearchViewModel: BindsModule maps the instance under its class-name string, and
 * KeyModule adds the same string to a key set.
 */
package com.garravan.bayyinah.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same class-name string used as the map key above. Both must stay equal to
     * SearchViewModel's fully qualified name, or the set entry and the map entry stop naming the
     * same key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.search.SearchViewModel";
    }
  }
}
