/*
 * Builds FirebaseAnalyticsRepositoryImpl through its constructor from a Context, a Logger and a
 * FirebaseAnalytics instance, each taken from a provider. get() resolves the providers, and the
 * static newInstance performs the construction. A component can therefore call either one,
 * depending on whether it holds providers or plain values.
 */
package de.elletec.plus.functionality.tracking.analytics.data.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseAnalyticsRepositoryImpl_Factory implements Factory<FirebaseAnalyticsRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  public FirebaseAnalyticsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<FirebaseAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FirebaseAnalyticsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<FirebaseAnalytics> analyticsProvider) {
    return new FirebaseAnalyticsRepositoryImpl_Factory(contextProvider, loggerProvider, analyticsProvider);
  }

  @Override
  public FirebaseAnalyticsRepositoryImpl get() {
    // The FirebaseAnalytics handle is injected rather than looked up inside the repository, so
    // tests or other bindings can supply it. Each call creates a new repository object.
    return newInstance(contextProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  public static FirebaseAnalyticsRepositoryImpl newInstance(Context context, Logger logger,
      FirebaseAnalytics analytics) {
    // No null check is applied here, because a constructor cannot return null.
    return new FirebaseAnalyticsRepositoryImpl(context, logger, analytics);
  }
}
