/*
 * Builds TracktorDataSourceImpl from a Context and a Logger. The factory comes from the
 * constructor or from create; get() resolves the two providers and hands them to newInstance.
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
 * The Singleton scope metadata does not make this factory cache anything. The component must wrap
 * it for the instance to be shared.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TracktorDataSourceImpl_Factory implements Factory<TracktorDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  public TracktorDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TracktorDataSourceImpl get() {
    // Each invocation resolves the context first, then the logger, and returns a new object.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  /**
   * create holds no logic beyond the constructor.
   */
  public static TracktorDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new TracktorDataSourceImpl_Factory(contextProvider, loggerProvider);
  }

  public static TracktorDataSourceImpl newInstance(Context context, Logger logger) {
    return new TracktorDataSourceImpl(context, logger);
  }
}
