/*
 * Builds SaveAppCrashUseCase objects for Dagger from a SettingsRepository and an Environment.
 * get() pulls one value from each stored provider and passes them to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.core.app.crash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveAppCrashUseCase_Factory implements Factory<SaveAppCrashUseCase> {
  private Provider<SettingsRepository> repositoryProvider;

  private Provider<Environment> environmentProvider;

  @Override
  public SaveAppCrashUseCase get() {
    // The repository is passed first, then the environment, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), environmentProvider.get());
  }

  /**
   * Usable directly when both dependencies are already at hand, without going through the
   * providers.
   */
  public static SaveAppCrashUseCase newInstance(SettingsRepository repository,
      Environment environment) {
    return new SaveAppCrashUseCase(repository, environment);
  }
}
