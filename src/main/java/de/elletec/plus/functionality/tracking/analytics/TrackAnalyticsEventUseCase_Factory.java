/*
 * Supplies TrackAnalyticsEventUseCase objects to Dagger. get() takes an AnalyticsRepository from
 * the stored provider and hands it to newInstance, which wraps the constructor call. The factory
 * keeps no state beyond that provider, so every get() builds a fresh use case.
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
public final class TrackAnalyticsEventUseCase_Factory implements Factory<TrackAnalyticsEventUseCase> {
  private Provider<AnalyticsRepository> repositoryProvider;

  public TrackAnalyticsEventUseCase_Factory(Provider<AnalyticsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrackAnalyticsEventUseCase get() {
    // Whether successive use cases share one repository depends on how the provider is bound, not
    // on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static TrackAnalyticsEventUseCase newInstance(AnalyticsRepository repository) {
    return new TrackAnalyticsEventUseCase(repository);
  }
}
