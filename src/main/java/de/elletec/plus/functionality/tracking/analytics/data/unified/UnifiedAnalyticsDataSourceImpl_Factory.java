/*
 * Constructs UnifiedAnalyticsDataSourceImpl, which brings together the other tracking back ends
 * and the app state they depend on. The back ends are the GTM, Tracktor and Nielsen data sources
 * and the Adjust and Firebase repositories. The app state covers consent, authentication, profile,
 * feature toggles, connectivity and the environment. get() resolves all sixteen providers and
 * passes them to newInstance, which forwards them to the constructor in the same order. Because
 * the result is marked Singleton, the component is expected to share one instance across all
 * callers.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;
import de.elletec.plus.functionality.core.auth.entities.JWTReader;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetExperimentTogglesUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository;
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton appears here as metadata. Object reuse is handled outside the factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UnifiedAnalyticsDataSourceImpl_Factory implements Factory<UnifiedAnalyticsDataSourceImpl> {
  /**
   * This Context carries no qualifier metadata, unlike the Context taken by the Adjust and
   * Firebase module factories.
   */
  private Provider<Context> contextProvider;

  private Provider<Environment> environmentProvider;

  /**
   * The three data source providers are typed by interface. Their values come from the module
   * factories that pass each Impl through a bind method.
   */
  private Provider<GTMTrackingDataSource> gtmTrackingDataSourceProvider;

  private Provider<TracktorDataSource> tracktorDataSourceProvider;

  private Provider<NielsenDataSource> nielsenDataSourceProvider;

  /**
   * The Adjust and Firebase repositories arrive through module factories that reject null results.
   */
  private Provider<AdjustRepository> adjustRepositoryProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<ConsentRepository> consentRepositoryProvider;

  private Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private Provider<LocalProfileDataSource> localProfileDataSourceProvider;

  /**
   * The JWT reader and the authentication repository together give the data source access to the
   * signed-in user's token.
   */
  private Provider<JWTReader> jwtReaderProvider;

  private Provider<Logger> loggerProvider;

  private Provider<GetExperimentTogglesUseCase> getExperimentTogglesUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  /**
   * The dispatcher is injected rather than fixed, so the thread used for the data source's
   * coroutine work can be replaced.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public UnifiedAnalyticsDataSourceImpl get() {
    // All sixteen dependencies are resolved eagerly on each call, in declaration order, before
    // construction begins.
    return newInstance(contextProvider.get(), environmentProvider.get(), gtmTrackingDataSourceProvider.get(), tracktorDataSourceProvider.get(), nielsenDataSourceProvider.get(), adjustRepositoryProvider.get(), authenticationRepositoryProvider.get(), consentRepositoryProvider.get(), firebaseAnalyticsRepositoryProvider.get(), localProfileDataSourceProvider.get(), jwtReaderProvider.get(), loggerProvider.get(), getExperimentTogglesUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), featureTogglesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UnifiedAnalyticsDataSourceImpl newInstance(Context context, Environment environment,
      GTMTrackingDataSource gtmTrackingDataSource, TracktorDataSource tracktorDataSource,
      NielsenDataSource nielsenDataSource, AdjustRepository adjustRepository,
      AuthenticationRepository authRepository, ConsentRepository consentRepository,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository,
      LocalProfileDataSource localProfileDataSource, JWTReader jwtReader, Logger logger,
      GetExperimentTogglesUseCase getExperimentTogglesUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      FeatureTogglesRepository featureTogglesRepository, CoroutineDispatcher dispatcher) {
    // The parameter list mirrors the constructor. Adding a dependency means changing the fields,
    // get(), this signature and the constructor together.
    return new UnifiedAnalyticsDataSourceImpl(context, environment, gtmTrackingDataSource, tracktorDataSource, nielsenDataSource, adjustRepository, authRepository, consentRepository, firebaseAnalyticsRepository, localProfileDataSource, jwtReader, logger, getExperimentTogglesUseCase, getConnectivityStateUseCase, featureTogglesRepository, dispatcher);
  }
}
