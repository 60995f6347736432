/*
 * Creates TrackableTeaserEventListenerImpl objects backed by a TrackAnalyticsEventUseCase. The
 * constructor is private, so code outside the class obtains a factory only through create, which
 * wraps the given provider. get() then resolves the use case and hands it to newInstance.
 */
package de.elletec.plus.ui.common.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackableTeaserEventListenerImpl_Factory implements Factory<TrackableTeaserEventListenerImpl> {
  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  // Private, so create is the only way to build this factory from outside the class.
  private TrackableTeaserEventListenerImpl_Factory(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  public static TrackableTeaserEventListenerImpl_Factory create(
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new TrackableTeaserEventListenerImpl_Factory(trackAnalyticsEventUseCaseProvider);
  }

  @Override
  public TrackableTeaserEventListenerImpl get() {
    // The analytics use case is fetched on each call rather than cached, so the returned listener
    // gets whatever the provider supplies at that moment.
    return newInstance(trackAnalyticsEventUseCaseProvider.get());
  }

  public static TrackableTeaserEventListenerImpl newInstance(
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new TrackableTeaserEventListenerImpl(trackAnalyticsEventUseCase);
  }
}
