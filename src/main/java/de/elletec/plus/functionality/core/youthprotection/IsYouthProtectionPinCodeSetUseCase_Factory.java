/*
 * Builds IsYouthProtectionPinCodeSetUseCase for Dagger from a ParentalControlRepository and a
 * SettingsRepository. get() resolves both providers and forwards the results to newInstance(), the
 * only place the constructor is called, so each call yields a new use case.
 */
package de.elletec.plus.functionality.core.youthprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsYouthProtectionPinCodeSetUseCase_Factory implements Factory<IsYouthProtectionPinCodeSetUseCase> {
  private Provider<ParentalControlRepository> repositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  @Override
  public IsYouthProtectionPinCodeSetUseCase get() {
    // Arguments are evaluated left to right, so the parental-control repository is fetched before
    // the settings repository.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * The parameter order mirrors the constructor. Swapping the two repositories would not compile,
   * since their types differ.
   */
  public static IsYouthProtectionPinCodeSetUseCase newInstance(
      ParentalControlRepository repository, SettingsRepository settingsRepository) {
    return new IsYouthProtectionPinCodeSetUseCase(repository, settingsRepository);
  }
}
