/*
 * Builds LiveEventsOverviewViewModel from five providers: the use case that loads the overview,
 * the timer notifications use case, the teaser event listener, the analytics tracker and the full
 * screen error handler. The constructor and create only store the providers. get pulls one value
 * from each and passes them, in constructor order, to newInstance, which calls the view model
 * constructor. newInstance can also be called directly when the dependencies are already resolved.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase;
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventsOverviewUseCase;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveEventsOverviewViewModel_Factory implements Factory<LiveEventsOverviewViewModel> {
  /**
   * Kept unresolved so that each dependency is fetched only when get runs, not when the factory is
   * built.
   */
  private Provider<GetLiveEventsOverviewUseCase> liveEventsOverviewUseCaseProvider;

  private Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<FullScreenContentErrorHandler> errorHandlerProvider;

  public LiveEventsOverviewViewModel_Factory(
      Provider<GetLiveEventsOverviewUseCase> liveEventsOverviewUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<FullScreenContentErrorHandler> errorHandlerProvider) {
    this.liveEventsOverviewUseCaseProvider = liveEventsOverviewUseCaseProvider;
    this.timerNotificationsUseCaseProvider = timerNotificationsUseCaseProvider;
    this.trackableTeaserEventListenerProvider = trackableTeaserEventListenerProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static LiveEventsOverviewViewModel_Factory create(
      Provider<GetLiveEventsOverviewUseCase> liveEventsOverviewUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<FullScreenContentErrorHandler> errorHandlerProvider) {
    // Performs no null checks; a null provider fails only when get calls it.
    return new LiveEventsOverviewViewModel_Factory(liveEventsOverviewUseCaseProvider, timerNotificationsUseCaseProvider, trackableTeaserEventListenerProvider, trackAnalyticsEventUseCaseProvider, errorHandlerProvider);
  }

  @Override
  public LiveEventsOverviewViewModel get() {
    // Every call asks each provider once and returns a new view model. Whether dependencies are
    // shared between calls depends on the providers' own scopes, so two get calls give two
    // distinct view models that may or may not share a use case.
    return newInstance(liveEventsOverviewUseCaseProvider.get(), timerNotificationsUseCaseProvider.get(), trackableTeaserEventListenerProvider.get(), trackAnalyticsEventUseCaseProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static, so callers that already hold resolved dependencies can skip the providers; it does
   * nothing but forward the arguments to the constructor.
   */
  public static LiveEventsOverviewViewModel newInstance(
      GetLiveEventsOverviewUseCase liveEventsOverviewUseCase,
      TimerNotificationsUseCase timerNotificationsUseCase,
      OnTrackableTeaserEventListener trackableTeaserEventListener,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      FullScreenContentErrorHandler errorHandler) {
    return new LiveEventsOverviewViewModel(liveEventsOverviewUseCase, timerNotificationsUseCase, trackableTeaserEventListener, trackAnalyticsEventUseCase, errorHandler);
  }
}
