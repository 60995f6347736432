/*
 * Builds a fresh AppRatedCriteria each time get() runs. It resolves a SettingsRepository and then
 * an Environment from the injected providers and passes both to the constructor through
 * newInstance.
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
public final class AppRatedCriteria_Factory implements Factory<AppRatedCriteria> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * The constructor only stores the providers and requests no dependency until get() is called, so
   * creating this factory resolves nothing.
   */
  public AppRatedCriteria_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Environment> environmentProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AppRatedCriteria get() {
    return newInstance(settingsRepositoryProvider.get(), environmentProvider.get());
  }

  public static AppRatedCriteria newInstance(SettingsRepository settingsRepository,
      Environment environment) {
    return new AppRatedCriteria(settingsRepository, environment);
  }
}
