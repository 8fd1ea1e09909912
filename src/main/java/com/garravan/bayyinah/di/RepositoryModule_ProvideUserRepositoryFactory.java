/*
 * Supplies a UserRepository to Dagger by passing a UserService, taken from the stored provider, to
 * RepositoryModule's provideUserRepository. A static helper performs the module call and refuses a
 * null result.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.UserService;
import com.garravan.bayyinah.data.repositories.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserService> userServiceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is cached, so each call reaches the provider and the module.
    return provideUserRepository(userServiceProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<UserService> userServiceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(userServiceProvider);
  }

  public static UserRepository provideUserRepository(UserService userService) {
    // Throws instead of returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(userService));
  }
}
