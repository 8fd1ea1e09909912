/*
 * Registers TopicViewModel with Dagger in two ways. BindsModule puts the instance into a
 * string-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * strings.
 */
package com.garravan.bayyinah.ui.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopicViewModel_HiltModules {
  private TopicViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same literal that KeyModule.provide returns, so both bindings name the
     * view model identically.
     */
    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.topic.TopicViewModel")
    public abstract ViewModel binds(TopicViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.topic.TopicViewModel";
    }
  }
}
