/*
 * Dagger factory for AppPreferences. get() takes a Context from its provider and calls the static
 * provideSharedPreference, which goes through AppModule's object instance.
 * Preconditions.checkNotNullFromProvides throws if the module returns null, so get() never returns
 * null.
 */
package com.garravan.bayyinah.di;

import android.content.Context;

import com.garravan.bayyinah.data.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // The factory keeps no instance of its own; each call to get() builds a new AppPreferences
    // from a fresh provider lookup.
    return provideSharedPreference(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static AppPreferences provideSharedPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreference(context));
  }
}
