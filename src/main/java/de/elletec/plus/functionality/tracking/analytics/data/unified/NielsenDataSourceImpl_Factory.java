/*
 * Builds NielsenDataSourceImpl from a Context and a Logger. get() resolves both providers and
 * passes them to newInstance, which calls the constructor directly.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * Singleton scope is recorded as metadata only. Caching happens in the component, not in this
 * factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NielsenDataSourceImpl_Factory implements Factory<NielsenDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  public NielsenDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NielsenDataSourceImpl get() {
    // Each call constructs a new NielsenDataSourceImpl from freshly resolved dependencies.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static NielsenDataSourceImpl newInstance(Context context, Logger logger) {
    return new NielsenDataSourceImpl(context, logger);
  }
}
