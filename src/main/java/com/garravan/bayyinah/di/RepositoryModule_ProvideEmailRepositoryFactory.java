/*
 * Supplies EmailRepository: the EmailService from the held provider goes to
 * RepositoryModule.provideEmailRepository, and the result is checked for null.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.EmailService;
import com.garravan.bayyinah.data.repositories.email.EmailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEmailRepositoryFactory implements Factory<EmailRepository> {
  private final Provider<EmailService> emailServiceProvider;

  public RepositoryModule_ProvideEmailRepositoryFactory(Provider<EmailService> emailServiceProvider) {
    this.emailServiceProvider = emailServiceProvider;
  }

  @Override
  public EmailRepository get() {
    // Both the service lookup and the module call run on every get().
    return provideEmailRepository(emailServiceProvider.get());
  }

  public static RepositoryModule_ProvideEmailRepositoryFactory create(
      Provider<EmailService> emailServiceProvider) {
    return new RepositoryModule_ProvideEmailRepositoryFactory(emailServiceProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so no null repository is injected.
   */
  public static EmailRepository provideEmailRepository(EmailService emailService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEmailRepository(emailService));
  }
}
