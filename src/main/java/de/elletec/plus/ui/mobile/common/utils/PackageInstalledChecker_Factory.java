/*
 * Creates PackageInstalledChecker objects for Dagger, giving each one a Logger and an Android
 * Context read from two providers on every get call.
 */
package de.elletec.plus.ui.mobile.common.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * Records Hilt's ApplicationContext qualifier, which marks the Context dependency as the one bound
 * under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PackageInstalledChecker_Factory implements Factory<PackageInstalledChecker> {
  private Provider<Logger> loggerProvider;

  private Provider<Context> contextProvider;

  public PackageInstalledChecker_Factory(Provider<Logger> loggerProvider,
      Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInstalledChecker get() {
    return newInstance(loggerProvider.get(), contextProvider.get());
  }

  public static PackageInstalledChecker newInstance(Logger logger, Context context) {
    return new PackageInstalledChecker(logger, context);
  }
}
