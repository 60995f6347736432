/*
 * Creates OnboardingDataSourceImpl objects from a SettingsRepository provider. get() fetches the
 * repository and passes it to newInstance, which invokes the constructor.
 */
package de.elletec.plus.functionality.music.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingDataSourceImpl_Factory implements Factory<OnboardingDataSourceImpl> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public OnboardingDataSourceImpl_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public OnboardingDataSourceImpl get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  /**
   * Lets callers build the data source directly from a SettingsRepository they already hold,
   * without going through a provider. Each call returns a new object.
   */
  public static OnboardingDataSourceImpl newInstance(SettingsRepository settingsRepository) {
    return new OnboardingDataSourceImpl(settingsRepository);
  }
}
