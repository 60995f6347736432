/*
 * Builds a new AppNeverCrashedCriteria on every get() call, taking a SettingsRepository and an
 * Environment from the two stored providers at that moment. The static newInstance lets callers
 * build the criteria directly from dependencies they already have, without any provider.
 */
package de.elletec.plus.functionality.core.inappreview.logic;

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
public final class AppNeverCrashedCriteria_Factory implements Factory<AppNeverCrashedCriteria> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  public AppNeverCrashedCriteria_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Environment> environmentProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AppNeverCrashedCriteria get() {
    // Java evaluates arguments left to right, so the settings repository is resolved before the
    // environment.
    return newInstance(settingsRepositoryProvider.get(), environmentProvider.get());
  }

  public static AppNeverCrashedCriteria newInstance(SettingsRepository settingsRepository,
      Environment environment) {
    return new AppNeverCrashedCriteria(settingsRepository, environment);
  }
}
