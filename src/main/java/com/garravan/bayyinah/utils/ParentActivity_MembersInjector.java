package com.garravan.bayyinah.utils;

import com.garravan.bayyinah.data.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ParentActivity's one injected field. Every activity component calls the static helper,
 * so every activity below ParentActivity gets the shared AppPreferences.
 */
public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ParentActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ParentActivity> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new ParentActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(ParentActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
