/*
 * Builds TrackFavoredUseCase around a TrackAnalyticsEventUseCase. get() resolves that use case
 * from its provider, and newInstance passes it to the constructor.
 */
package de.elletec.plus.functionality.music.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackFavoredUseCase_Factory implements Factory<TrackFavoredUseCase> {
  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public TrackFavoredUseCase_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public TrackFavoredUseCase get() {
    // The analytics use case is requested at call time, not when the factory is created. The
    // factory keeps no reference to the result, so every get() yields a new object.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static TrackFavoredUseCase newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new TrackFavoredUseCase(trackAnalyticsEventUseCase);
  }
}
