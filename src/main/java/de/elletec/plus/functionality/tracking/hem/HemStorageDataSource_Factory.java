/*
 * Builds HemStorageDataSource from a SettingsRepository, an Environment and a kotlinx-datetime
 * Clock. Each get() pulls all three from their providers and passes them to the constructor in
 * that order. Because the Clock comes in as a dependency, the time source HemStorageDataSource
 * sees is the one bound in the graph.
 */
package de.elletec.plus.functionality.tracking.hem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;

import kotlinx.datetime.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HemStorageDataSource_Factory implements Factory<HemStorageDataSource> {
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Supplies the Clock handed to HemStorageDataSource's constructor.
   */
  private final Provider<Clock> clockProvider;

  public HemStorageDataSource_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<Environment> environmentProvider, Provider<Clock> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.environmentProvider = environmentProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public HemStorageDataSource get() {
    return newInstance(repositoryProvider.get(), environmentProvider.get(), clockProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the repository, the environment and the
   * clock.
   */
  public static HemStorageDataSource newInstance(SettingsRepository repository,
      Environment environment, Clock clock) {
    return new HemStorageDataSource(repository, environment, clock);
  }
}
