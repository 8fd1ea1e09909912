/*
 * Supplies AuthRepository by asking the held provider for an AuthService and handing it to
 * RepositoryModule.provideAuthRepository.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.AuthService;
import com.garravan.bayyinah.data.repositories.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthService> authServiceProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // The service is fetched and the module method runs on each get(), so callers get a fresh
    // result each time unless they keep it.
    return provideAuthRepository(authServiceProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<AuthService> authServiceProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(authServiceProvider);
  }

  /**
   * A null repository from the module throws a NullPointerException.
   */
  public static AuthRepository provideAuthRepository(AuthService authService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(authService));
  }
}
