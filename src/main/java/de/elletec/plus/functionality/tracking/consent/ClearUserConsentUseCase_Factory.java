/*
 * Builds ClearUserConsentUseCase objects for Dagger. create stores a ConsentRepository provider
 * and a SettingsRepository provider without calling them, and each get call resolves both and
 * passes them to newInstance, which calls the use case constructor.
 */
package de.elletec.plus.functionality.tracking.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClearUserConsentUseCase_Factory implements Factory<ClearUserConsentUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  // Private, so callers must go through create; the providers are held unresolved until get runs.
  private ClearUserConsentUseCase_Factory(Provider<ConsentRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static ClearUserConsentUseCase_Factory create(
      Provider<ConsentRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ClearUserConsentUseCase_Factory(repositoryProvider, settingsRepositoryProvider);
  }

  @Override
  public ClearUserConsentUseCase get() {
    // Both providers are asked again on every call, so each result is a new use case built from
    // whatever the providers return at that moment. The repository stays first because newInstance
    // and the constructor take their arguments in that order.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static ClearUserConsentUseCase newInstance(ConsentRepository repository,
      SettingsRepository settingsRepository) {
    return new ClearUserConsentUseCase(repository, settingsRepository);
  }
}
