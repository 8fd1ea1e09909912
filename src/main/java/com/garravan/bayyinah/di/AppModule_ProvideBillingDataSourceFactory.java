/*
 * Builds a BillingDataSource on request. get() pulls an Application, an ApiService and
 * AppPreferences from the three providers handed to the constructor, passes them to
 * AppModule.INSTANCE.provideBillingDataSource, and rejects a null result. Only the providers are
 * stored, not the built object, so each get() call asks the module again. The static create method
 * makes a factory, and the static provideBillingDataSource builds one object from values the
 * caller already holds.
 */
package com.garravan.bayyinah.di;

import android.app.Application;

import com.garravan.bayyinah.BillingDataSource;
import com.garravan.bayyinah.api.services.ApiService;
import com.garravan.bayyinah.data.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBillingDataSourceFactory implements Factory<BillingDataSource> {
  private final Provider<Application> appProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AppModule_ProvideBillingDataSourceFactory(Provider<Application> appProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.appProvider = appProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public BillingDataSource get() {
    // The three providers are queried left to right, app first, so an exception from one provider
    // means the later ones are never asked.
    return provideBillingDataSource(appProvider.get(), apiServiceProvider.get(), appPreferencesProvider.get());
  }

  public static AppModule_ProvideBillingDataSourceFactory create(
      Provider<Application> appProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppModule_ProvideBillingDataSourceFactory(appProvider, apiServiceProvider, appPreferencesProvider);
  }

  public static BillingDataSource provideBillingDataSource(Application app,
      ApiService apiService, AppPreferences appPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands back null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingDataSource(app, apiService, appPreferences));
  }
}
