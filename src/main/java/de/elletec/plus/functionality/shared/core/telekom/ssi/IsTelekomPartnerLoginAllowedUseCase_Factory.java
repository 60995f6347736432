/*
 * Dagger factory that creates IsTelekomPartnerLoginAllowedUseCase from a TelekomSsiRepository.
 * Each get() resolves the repository from the provider and builds a new use case through
 * newInstance. The factory holds no result between calls.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsTelekomPartnerLoginAllowedUseCase_Factory implements Factory<IsTelekomPartnerLoginAllowedUseCase> {
  /**
   * The repository is resolved inside get(), not in the constructor, so each request looks it up
   * again.
   */
  private final Provider<TelekomSsiRepository> telekomSsiRepositoryProvider;

  public IsTelekomPartnerLoginAllowedUseCase_Factory(
      Provider<TelekomSsiRepository> telekomSsiRepositoryProvider) {
    this.telekomSsiRepositoryProvider = telekomSsiRepositoryProvider;
  }

  @Override
  public IsTelekomPartnerLoginAllowedUseCase get() {
    return newInstance(telekomSsiRepositoryProvider.get());
  }

  /**
   * Direct construction from a repository the caller supplies.
   */
  public static IsTelekomPartnerLoginAllowedUseCase newInstance(
      TelekomSsiRepository telekomSsiRepository) {
    return new IsTelekomPartnerLoginAllowedUseCase(telekomSsiRepository);
  }
}
