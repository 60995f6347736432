/*
 * Builds MPTeaserTrackInfoSender objects for Dagger by pulling an MPTrackableTeaserBuilder and a
 * TrackAnalyticsEventUseCase from two providers and passing both to the sender's constructor. The
 * static create and newInstance methods let a component build the factory, or the sender itself,
 * without going through get.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MPTeaserTrackInfoSender_Factory implements Factory<MPTeaserTrackInfoSender> {
  /**
   * The constructor sets both providers once, and get dereferences them on every call, so both
   * must be non-null.
   */
  private Provider<MPTrackableTeaserBuilder> builderProvider;

  private Provider<TrackAnalyticsEventUseCase> useCaseProvider;

  public MPTeaserTrackInfoSender_Factory(Provider<MPTrackableTeaserBuilder> builderProvider,
      Provider<TrackAnalyticsEventUseCase> useCaseProvider) {
    this.builderProvider = builderProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MPTeaserTrackInfoSender_Factory create(
      Provider<MPTrackableTeaserBuilder> builderProvider,
      Provider<TrackAnalyticsEventUseCase> useCaseProvider) {
    return new MPTeaserTrackInfoSender_Factory(builderProvider, useCaseProvider);
  }

  @Override
  public MPTeaserTrackInfoSender get() {
    // Constructs a new sender on every call because the factory caches nothing. The builder is
    // fetched before the use case because Java evaluates arguments left to right.
    return newInstance(builderProvider.get(), useCaseProvider.get());
  }

  public static MPTeaserTrackInfoSender newInstance(MPTrackableTeaserBuilder builder,
      TrackAnalyticsEventUseCase useCase) {
    return new MPTeaserTrackInfoSender(builder, useCase);
  }
}
