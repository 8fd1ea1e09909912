/*
 * Supplies BillingDataRepository by passing the BillingDataSource from its provider to
 * RepositoryModule.provideBillingRepository; unlike the other repository factories here, it
 * depends on a data source rather than a network service.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.BillingDataSource;
import com.garravan.bayyinah.BillingDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBillingRepositoryFactory implements Factory<BillingDataRepository> {
  private final Provider<BillingDataSource> billingDataSourceProvider;

  public RepositoryModule_ProvideBillingRepositoryFactory(Provider<BillingDataSource> billingDataSourceProvider) {
    this.billingDataSourceProvider = billingDataSourceProvider;
  }

  @Override
  public BillingDataRepository get() {
    // Each call reads the data source provider and calls the module again; this class keeps no
    // instance.
    return provideBillingRepository(billingDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideBillingRepositoryFactory create(
      Provider<BillingDataSource> billingDataSourceProvider) {
    return new RepositoryModule_ProvideBillingRepositoryFactory(billingDataSourceProvider);
  }

  /**
   * A null from the module throws rather than being injected.
   */
  public static BillingDataRepository provideBillingRepository(BillingDataSource billingDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBillingRepository(billingDataSource));
  }
}
