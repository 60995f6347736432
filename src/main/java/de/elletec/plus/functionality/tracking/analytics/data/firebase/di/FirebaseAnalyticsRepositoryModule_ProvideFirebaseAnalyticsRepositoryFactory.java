/*
 * Provides the FirebaseAnalyticsRepository abstraction by passing an application Context and a
 * Logger to FirebaseAnalyticsRepositoryModule's provide method. It is built through the
 * constructor or create, and get() resolves both providers on every call. Unlike
 * FirebaseAnalyticsRepositoryImpl_Factory, it supplies no FirebaseAnalytics instance, so the
 * module method must obtain one itself from what it receives.
 */
package de.elletec.plus.functionality.tracking.analytics.data.firebase.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The qualifier metadata ties the Context to the application context. With no scope, the factory
 * keeps no instance between calls.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class FirebaseAnalyticsRepositoryModule_ProvideFirebaseAnalyticsRepositoryFactory implements Factory<FirebaseAnalyticsRepository> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  public FirebaseAnalyticsRepositoryModule_ProvideFirebaseAnalyticsRepositoryFactory(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseAnalyticsRepository get() {
    // The context provider is resolved before the logger provider because Java evaluates arguments
    // left to right.
    return provideFirebaseAnalyticsRepository(contextProvider.get(), loggerProvider.get());
  }

  public static FirebaseAnalyticsRepositoryModule_ProvideFirebaseAnalyticsRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new FirebaseAnalyticsRepositoryModule_ProvideFirebaseAnalyticsRepositoryFactory(contextProvider, loggerProvider);
  }

  public static FirebaseAnalyticsRepository provideFirebaseAnalyticsRepository(Context context,
      Logger logger) {
    // A null returned by the module becomes a NullPointerException here instead of a later failure
    // at the point of use.
    return Preconditions.checkNotNullFromProvides(FirebaseAnalyticsRepositoryModule.INSTANCE.provideFirebaseAnalyticsRepository(context, logger));
  }
}
