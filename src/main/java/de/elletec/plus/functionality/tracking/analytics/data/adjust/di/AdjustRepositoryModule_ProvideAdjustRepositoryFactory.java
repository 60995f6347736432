/*
 * Builds the AdjustRepository abstraction. It takes a Context, a Logger and an Environment from
 * their providers and passes them to AdjustRepositoryModule's provide method. Callers build the
 * factory through the constructor or the static create method and then call get(). The static
 * provideAdjustRepository can also be called directly with values that are already resolved.
 */
package de.elletec.plus.functionality.tracking.analytics.data.adjust.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The qualifier metadata marks the Context dependency as the application context. The empty scope
 * metadata means this factory caches nothing.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AdjustRepositoryModule_ProvideAdjustRepositoryFactory implements Factory<AdjustRepository> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Environment> environmentProvider;

  public AdjustRepositoryModule_ProvideAdjustRepositoryFactory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.environmentProvider = environmentProvider;
  }

  public static AdjustRepositoryModule_ProvideAdjustRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<Environment> environmentProvider) {
    return new AdjustRepositoryModule_ProvideAdjustRepositoryFactory(contextProvider, loggerProvider, environmentProvider);
  }

  @Override
  public AdjustRepository get() {
    // Each call resolves the three providers left to right and calls the module again, so repeated
    // calls may return different repository objects.
    return provideAdjustRepository(contextProvider.get(), loggerProvider.get(), environmentProvider.get());
  }

  public static AdjustRepository provideAdjustRepository(Context context, Logger logger,
      Environment environment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AdjustRepositoryModule.INSTANCE.provideAdjustRepository(context, logger, environment));
  }
}
