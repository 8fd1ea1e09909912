/*
 * Creates GiveGiftToDreamStudentsViewModel objects for Dagger from a stored Provider of
 * AppPreferences. create() wraps a provider in a new factory. get() reads that provider and passes
 * the result to newInstance(), which is the only place the constructor is called.
 */
package com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students;

import com.garravan.bayyinah.data.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiveGiftToDreamStudentsViewModel_Factory implements Factory<GiveGiftToDreamStudentsViewModel> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public GiveGiftToDreamStudentsViewModel_Factory(
      Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GiveGiftToDreamStudentsViewModel get() {
    // The provider is read on each call rather than at construction, so no AppPreferences is
    // obtained until a view model is requested.
    return newInstance(appPreferencesProvider.get());
  }

  public static GiveGiftToDreamStudentsViewModel_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new GiveGiftToDreamStudentsViewModel_Factory(appPreferencesProvider);
  }

  public static GiveGiftToDreamStudentsViewModel newInstance(AppPreferences appPreferences) {
    return new GiveGiftToDreamStudentsViewModel(appPreferences);
  }
}
