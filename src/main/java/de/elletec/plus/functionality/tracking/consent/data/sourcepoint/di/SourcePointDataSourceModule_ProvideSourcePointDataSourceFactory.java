/*
 * Provides the SourcePointDataSource abstraction by calling the module's provider method with a
 * timer, a logger, an environment and an SpConsentLibProvider. The factory that constructs
 * SourcePointDataSourceImpl directly also takes a SourcePointGlobalApiWrapper. This path passes no
 * wrapper, so whatever the module builds receives only these four values. Each get() reads every
 * provider once and null-checks the result before returning it.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.framework.utils.PeriodTimer;
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSource;
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SpConsentLibProvider;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SourcePointDataSourceModule_ProvideSourcePointDataSourceFactory implements Factory<SourcePointDataSource> {
  private final Provider<PeriodTimer> timerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SpConsentLibProvider> spConsentLibProvider;

  public SourcePointDataSourceModule_ProvideSourcePointDataSourceFactory(
      Provider<PeriodTimer> timerProvider, Provider<Logger> loggerProvider,
      Provider<Environment> environmentProvider,
      Provider<SpConsentLibProvider> spConsentLibProvider) {
    this.timerProvider = timerProvider;
    this.loggerProvider = loggerProvider;
    this.environmentProvider = environmentProvider;
    this.spConsentLibProvider = spConsentLibProvider;
  }

  @Override
  public SourcePointDataSource get() {
    // Values are fetched fresh from each provider on every call, in the order the module method
    // declares its parameters.
    return provideSourcePointDataSource(timerProvider.get(), loggerProvider.get(), environmentProvider.get(), spConsentLibProvider.get());
  }

  public static SourcePointDataSource provideSourcePointDataSource(PeriodTimer timer, Logger logger,
      Environment environment, SpConsentLibProvider spConsentLibProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of this method never receive a null data source.
    return Preconditions.checkNotNullFromProvides(SourcePointDataSourceModule.INSTANCE.provideSourcePointDataSource(timer, logger, environment, spConsentLibProvider));
  }
}
