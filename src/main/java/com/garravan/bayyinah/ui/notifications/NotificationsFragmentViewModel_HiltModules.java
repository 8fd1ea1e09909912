/*
 * Registers NotificationsFragmentViewModel through two Dagger modules. KeyModule adds the class's
 * fully qualified name to a string set. BindsModule puts the view model into a ViewModel map under
 * that same string key. The two strings are identical and must be kept in step if the class is
 * renamed or moved.
 */
package com.garravan.bayyinah.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsFragmentViewModel_HiltModules {
  private NotificationsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.notifications.NotificationsFragmentViewModel")
    public abstract ViewModel binds(NotificationsFragmentViewModel vm);
  }
}
