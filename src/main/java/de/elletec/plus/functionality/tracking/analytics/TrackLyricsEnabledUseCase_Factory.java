/*
 * Produces TrackLyricsEnabledUseCase objects on Dagger's behalf. The stored AnalyticsRepository
 * provider is read inside get(), and the result goes to newInstance. newInstance makes the
 * constructor call and can also be used without any provider.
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
public final class TrackLyricsEnabledUseCase_Factory implements Factory<TrackLyricsEnabledUseCase> {
  private Provider<AnalyticsRepository> repositoryProvider;

  public TrackLyricsEnabledUseCase_Factory(Provider<AnalyticsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrackLyricsEnabledUseCase get() {
    // The constructor only stores the provider, so the repository lookup waits until a use case is
    // actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static TrackLyricsEnabledUseCase newInstance(AnalyticsRepository repository) {
    return new TrackLyricsEnabledUseCase(repository);
  }
}
