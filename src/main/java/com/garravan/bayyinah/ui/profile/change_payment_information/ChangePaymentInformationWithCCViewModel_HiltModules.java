/*
 * Hooks ChangePaymentInformationWithCCViewModel into Hilt's view model lookup. BindsModule maps
 * the full class name to the instance in a ViewModel map, and KeyModule contributes that name to a
 * set of strings.
 */
package com.garravan.bayyinah.ui.profile.change_payment_information;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePaymentInformationWithCCViewModel_HiltModules {
  private ChangePaymentInformationWithCCViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel")
    public abstract ViewModel binds(ChangePaymentInformationWithCCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept character-for-character equal to the StringKey in BindsModule, so the set and map
      // refer to one view model.
      return "com.garravan.bayyinah.ui.profile.change_payment_information.ChangePaymentInformationWithCCViewModel";
    }
  }
}
