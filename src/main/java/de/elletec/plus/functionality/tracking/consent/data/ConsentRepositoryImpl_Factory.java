/*
 * Builds ConsentRepositoryImpl from eight dependencies: a coroutine dispatcher, a Context, the
 * SourcePoint data source, stored user consent, the active-activity provider, Firebase Analytics,
 * the consent display state and feature toggles. Outside code gets a factory only through create,
 * because the constructor is private. create stores the eight Providers. Each get call resolves
 * all eight and passes them to newInstance in constructor order. The qualifier metadata names
 * Hilt's application-context qualifier among the bindings this factory reads.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSource;
import de.elletec.plus.framework.utils.ActiveActivityProvider;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository;
import de.elletec.plus.functionality.tracking.consent.ConsentDisplayState;
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConsentRepositoryImpl_Factory implements Factory<ConsentRepositoryImpl> {
  // Each field pairs with one constructor parameter of the repository, and the field order matches
  // the order in which newInstance and the constructor take them.
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Context> contextProvider;

  private Provider<SourcePointDataSource> sourcePointDataSourceProvider;

  private Provider<UserConsentStorageDataSource> userConsentStorageDataSourceProvider;

  private Provider<ActiveActivityProvider> activeActivityProviderProvider;

  private Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private Provider<ConsentDisplayState> consentDisplayStateProvider;

  private Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider;

  // Private, so outside callers go through create. It only stores the Providers and resolves none,
  // so building the factory never asks for a dependency value.
  private ConsentRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<SourcePointDataSource> sourcePointDataSourceProvider,
      Provider<UserConsentStorageDataSource> userConsentStorageDataSourceProvider,
      Provider<ActiveActivityProvider> activeActivityProviderProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ConsentDisplayState> consentDisplayStateProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.sourcePointDataSourceProvider = sourcePointDataSourceProvider;
    this.userConsentStorageDataSourceProvider = userConsentStorageDataSourceProvider;
    this.activeActivityProviderProvider = activeActivityProviderProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.consentDisplayStateProvider = consentDisplayStateProvider;
    this.featureTogglesRepositoryProvider = featureTogglesRepositoryProvider;
  }

  public static ConsentRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<SourcePointDataSource> sourcePointDataSourceProvider,
      Provider<UserConsentStorageDataSource> userConsentStorageDataSourceProvider,
      Provider<ActiveActivityProvider> activeActivityProviderProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ConsentDisplayState> consentDisplayStateProvider,
      Provider<FeatureTogglesRepository> featureTogglesRepositoryProvider) {
    return new ConsentRepositoryImpl_Factory(dispatcherProvider, contextProvider, sourcePointDataSourceProvider, userConsentStorageDataSourceProvider, activeActivityProviderProvider, firebaseAnalyticsRepositoryProvider, consentDisplayStateProvider, featureTogglesRepositoryProvider);
  }

  @Override
  public ConsentRepositoryImpl get() {
    // Resolves all eight Providers left to right before constructing, and every call builds a new
    // repository object. If one Provider throws, the later Providers are never asked and no
    // repository is made.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), sourcePointDataSourceProvider.get(), userConsentStorageDataSourceProvider.get(), activeActivityProviderProvider.get(), firebaseAnalyticsRepositoryProvider.get(), consentDisplayStateProvider.get(), featureTogglesRepositoryProvider.get());
  }

  // Arguments are positional, from the dispatcher first to feature toggles last. The eight
  // parameter types all differ, which makes an accidental swap of two arguments easy to spot.
  public static ConsentRepositoryImpl newInstance(CoroutineDispatcher dispatcher, Context context,
      SourcePointDataSource sourcePointDataSource,
      UserConsentStorageDataSource userConsentStorageDataSource,
      ActiveActivityProvider activeActivityProvider,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository,
      ConsentDisplayState consentDisplayState,
      FeatureTogglesRepository featureTogglesRepository) {
    return new ConsentRepositoryImpl(dispatcher, context, sourcePointDataSource, userConsentStorageDataSource, activeActivityProvider, firebaseAnalyticsRepository, consentDisplayState, featureTogglesRepository);
  }
}
