/*
 * Builds ShowInitialPrivacyCenterUseCase objects from four dependencies: a ConsentRepository, an
 * Environment, a SettingsRepository and a kotlinx-datetime Clock. get resolves each of the four
 * providers, and newInstance passes the results on to the constructor.
 */
package de.elletec.plus.functionality.tracking.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

import kotlinx.datetime.Clock;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowInitialPrivacyCenterUseCase_Factory implements Factory<ShowInitialPrivacyCenterUseCase> {
  private Provider<ConsentRepository> repositoryProvider;

  private Provider<Environment> environmentProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  // Supplies the Clock that the use case receives as its time source.
  private Provider<Clock> clockProvider;

  @Override
  public ShowInitialPrivacyCenterUseCase get() {
    // All four providers are queried on every call, in constructor parameter order, so each result
    // is a new use case built from the providers' current values.
    return newInstance(repositoryProvider.get(), environmentProvider.get(), settingsRepositoryProvider.get(), clockProvider.get());
  }

  public static ShowInitialPrivacyCenterUseCase newInstance(ConsentRepository repository,
      Environment environment, SettingsRepository settingsRepository, Clock clock) {
    return new ShowInitialPrivacyCenterUseCase(repository, environment, settingsRepository, clock);
  }
}
