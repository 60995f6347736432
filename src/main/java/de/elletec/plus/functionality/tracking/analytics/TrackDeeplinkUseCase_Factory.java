/*
 * Creates TrackDeeplinkUseCase objects for Dagger from an AnalyticsRepository provider. Both
 * create() and the public constructor give a factory that holds that provider. get() resolves the
 * repository and forwards it to newInstance, the one place here that calls the use case
 * constructor.
 */
package de.elletec.plus.functionality.tracking.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackDeeplinkUseCase_Factory implements Factory<TrackDeeplinkUseCase> {
  // Final, so the provider fixed at construction serves every later get().
  private final Provider<AnalyticsRepository> repositoryProvider;

  public TrackDeeplinkUseCase_Factory(Provider<AnalyticsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Static entry point that does the same thing as calling the constructor directly.
  public static TrackDeeplinkUseCase_Factory create(
      Provider<AnalyticsRepository> repositoryProvider) {
    return new TrackDeeplinkUseCase_Factory(repositoryProvider);
  }

  @Override
  public TrackDeeplinkUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TrackDeeplinkUseCase newInstance(AnalyticsRepository repository) {
    return new TrackDeeplinkUseCase(repository);
  }
}
