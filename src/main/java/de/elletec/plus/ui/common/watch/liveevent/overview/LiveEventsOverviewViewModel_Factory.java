/*
 * Builds LiveEventsOverviewViewModel instances for Dagger from five providers, one for each
 * constructor argument. The constructor and create only store the providers and call none of them.
 * Each get() call then pulls one value from every provider in declared order and passes them to
 * newInstance, which calls the view model constructor directly. newInstance can also be called
 * without providers when the arguments are already at hand.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase;
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventsOverviewUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveEventsOverviewViewModel_Factory implements Factory<LiveEventsOverviewViewModel> {
  /**
   * Providers are held rather than values, so dependencies are resolved each time a view model is
   * requested, not when the factory is built.
   */
  private Provider<GetLiveEventsOverviewUseCase> liveEventsOverviewUseCaseProvider;

  private Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  public LiveEventsOverviewViewModel_Factory(
      Provider<GetLiveEventsOverviewUseCase> liveEventsOverviewUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.liveEventsOverviewUseCaseProvider = liveEventsOverviewUseCaseProvider;
    this.timerNotificationsUseCaseProvider = timerNotificationsUseCaseProvider;
    this.listenerProvider = listenerProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  public static LiveEventsOverviewViewModel_Factory create(
      Provider<GetLiveEventsOverviewUseCase> liveEventsOverviewUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    // Static entry point equivalent to the constructor; nothing is cached, so each call yields a
    // separate factory.
    return new LiveEventsOverviewViewModel_Factory(liveEventsOverviewUseCaseProvider, timerNotificationsUseCaseProvider, listenerProvider, trackAnalyticsEventUseCaseProvider, sendErrorLogUseCaseProvider);
  }

  @Override
  public LiveEventsOverviewViewModel get() {
    // The five providers are called in argument order. Whether each returns a shared or a new
    // object depends on that provider's scope, not on this factory. If any provider throws, the
    // exception propagates and no view model is built.
    return newInstance(liveEventsOverviewUseCaseProvider.get(), timerNotificationsUseCaseProvider.get(), listenerProvider.get(), trackAnalyticsEventUseCaseProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  public static LiveEventsOverviewViewModel newInstance(
      GetLiveEventsOverviewUseCase liveEventsOverviewUseCase,
      TimerNotificationsUseCase timerNotificationsUseCase,
      OnTrackableTeaserEventListener listener,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      SendErrorLogUseCase sendErrorLogUseCase) {
    // The argument order must match the LiveEventsOverviewViewModel constructor exactly, because
    // get() relies on this method for construction.
    return new LiveEventsOverviewViewModel(liveEventsOverviewUseCase, timerNotificationsUseCase, listener, trackAnalyticsEventUseCase, sendErrorLogUseCase);
  }
}
