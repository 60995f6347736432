/*
 * Creates an AppStartCountCriteria on each get() call from a SettingsRepository and an Environment
 * obtained from its providers at call time. newInstance holds the actual construction, so the
 * provider path and direct callers share one code path.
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
public final class AppStartCountCriteria_Factory implements Factory<AppStartCountCriteria> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  public AppStartCountCriteria_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Environment> environmentProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AppStartCountCriteria get() {
    // Nothing is cached here, so two get() calls yield two distinct criteria objects. Whether they
    // share the same repository depends on what that provider returns.
    return newInstance(settingsRepositoryProvider.get(), environmentProvider.get());
  }

  public static AppStartCountCriteria newInstance(SettingsRepository settingsRepository,
      Environment environment) {
    return new AppStartCountCriteria(settingsRepository, environment);
  }
}
