/*
 * Constructs SourcePointDataSourceImpl from five dependencies: a PeriodTimer, a Logger, an
 * Environment, an SpConsentLibProvider and a SourcePointGlobalApiWrapper. The constructor only
 * stores the providers. Each get() pulls one value from every provider and passes them to
 * newInstance, which calls the constructor directly. The Singleton scope metadata records how the
 * type is meant to be held, but this factory builds a new instance on each call.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.framework.utils.PeriodTimer;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SourcePointDataSourceImpl_Factory implements Factory<SourcePointDataSourceImpl> {
  private final Provider<PeriodTimer> timerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SpConsentLibProvider> spConsentLibProvider;

  private final Provider<SourcePointGlobalApiWrapper> wrapperProvider;

  public SourcePointDataSourceImpl_Factory(Provider<PeriodTimer> timerProvider,
      Provider<Logger> loggerProvider, Provider<Environment> environmentProvider,
      Provider<SpConsentLibProvider> spConsentLibProvider,
      Provider<SourcePointGlobalApiWrapper> wrapperProvider) {
    this.timerProvider = timerProvider;
    this.loggerProvider = loggerProvider;
    this.environmentProvider = environmentProvider;
    this.spConsentLibProvider = spConsentLibProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public SourcePointDataSourceImpl get() {
    // Providers are read in the order of the constructor's parameters.
    return newInstance(timerProvider.get(), loggerProvider.get(), environmentProvider.get(), spConsentLibProvider.get(), wrapperProvider.get());
  }

  /**
   * Lets callers that already hold all five values build the data source without going through
   * providers.
   */
  public static SourcePointDataSourceImpl newInstance(PeriodTimer timer, Logger logger,
      Environment environment, SpConsentLibProvider spConsentLibProvider,
      SourcePointGlobalApiWrapper wrapper) {
    return new SourcePointDataSourceImpl(timer, logger, environment, spConsentLibProvider, wrapper);
  }
}
