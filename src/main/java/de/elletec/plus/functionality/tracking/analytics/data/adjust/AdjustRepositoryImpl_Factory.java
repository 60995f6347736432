/*
 * Builds AdjustRepositoryImpl for Dagger from three providers: a Context, a Logger and an
 * Environment.AdjustConfig. The constructor is private, so factories can only come from create().
 * get() resolves all three providers and passes the values in a fixed order to newInstance, which
 * forwards them to the repository constructor.
 */
package de.elletec.plus.functionality.tracking.analytics.data.adjust;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The qualifier metadata records that the Context dependency carries Hilt's ApplicationContext
 * qualifier, so the context supplied is the one bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdjustRepositoryImpl_Factory implements Factory<AdjustRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Environment.AdjustConfig> configProvider;

  private AdjustRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<Environment.AdjustConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  public static AdjustRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<Environment.AdjustConfig> configProvider) {
    return new AdjustRepositoryImpl_Factory(contextProvider, loggerProvider, configProvider);
  }

  @Override
  public AdjustRepositoryImpl get() {
    // Providers are read in order: context, then logger, then config. That order must match the
    // parameter order of newInstance and of the repository constructor.
    return newInstance(contextProvider.get(), loggerProvider.get(), configProvider.get());
  }

  public static AdjustRepositoryImpl newInstance(Context context, Logger logger,
      Environment.AdjustConfig config) {
    return new AdjustRepositoryImpl(context, logger, config);
  }
}
