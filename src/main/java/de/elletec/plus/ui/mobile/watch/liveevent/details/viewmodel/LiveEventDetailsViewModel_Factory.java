/*
 * Builds LiveEventDetailsViewModel instances from four values known only at call time plus twelve
 * dependencies held as Dagger providers. The assisted factory implementation calls get with the
 * runtime values. get resolves every provider and passes everything to newInstance, which calls
 * the view model constructor with all sixteen arguments. Beyond the providers received at
 * construction the factory keeps no state, so one instance can serve any number of creations.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx;
import de.elletec.plus.framework.utils.DeviceType;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase;
import de.elletec.plus.functionality.watch.liveevent.GetFeatureToggleForLiveEventDetailsPlayButtonUseCase;
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventDetailsUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetVideoRecommendationsUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;
import de.elletec.plus.ui.common.utils.LiveEventHelper;
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonStateFlowHelper;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveEventDetailsViewModel_Factory {
  /**
   * Each field holds a Provider, not the dependency itself; a value is only obtained inside get,
   * once per created view model.
   */
  private final Provider<GetLiveEventDetailsUseCase> getLiveEventDetailsUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private final Provider<LiveEventHelper> liveEventHelperProvider;

  private final Provider<GetFeatureToggleForLiveEventDetailsPlayButtonUseCase> featureToggleUseCaseProvider;

  private final Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider;

  private final Provider<SelectWatchPlayerNavigationTargetUseCase> selectPlayerNavigationTargetUseCaseProvider;

  private final Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider;

  private final Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider;

  private final Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  private final Provider<GetVideoRecommendationsUseCase> videoRecommendationsUseCaseProvider;

  /**
   * Stores the twelve providers without calling them, so building this factory creates no
   * dependency. The parameter order matches the field order, which is also the order in which get
   * passes values on to newInstance.
   */
  public LiveEventDetailsViewModel_Factory(
      Provider<GetLiveEventDetailsUseCase> getLiveEventDetailsUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<LiveEventHelper> liveEventHelperProvider,
      Provider<GetFeatureToggleForLiveEventDetailsPlayButtonUseCase> featureToggleUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> playNavigationTargetUseCaseProvider,
      Provider<SelectWatchPlayerNavigationTargetUseCase> selectPlayerNavigationTargetUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> trackableTeaserEventListenerProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<GetVideoRecommendationsUseCase> videoRecommendationsUseCaseProvider) {
    this.getLiveEventDetailsUseCaseProvider = getLiveEventDetailsUseCaseProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.liveEventHelperProvider = liveEventHelperProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.playNavigationTargetUseCaseProvider = playNavigationTargetUseCaseProvider;
    this.selectPlayerNavigationTargetUseCaseProvider = selectPlayerNavigationTargetUseCaseProvider;
    this.timerNotificationsUseCaseProvider = timerNotificationsUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.trackableTeaserEventListenerProvider = trackableTeaserEventListenerProvider;
    this.upsellDialogParamsHelperProvider = upsellDialogParamsHelperProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.videoRecommendationsUseCaseProvider = videoRecommendationsUseCaseProvider;
  }

  /**
   * Parameter order differs from the assisted factory's create: maxImageSizesPx and deviceType
   * come before eventRrn. Each call invokes every provider's get exactly once, left to right from
   * getLiveEventDetailsUseCaseProvider to videoRecommendationsUseCaseProvider, so a provider that
   * throws stops creation before the constructor runs.
   */
  public LiveEventDetailsViewModel get(LiveEventImageSizesPx maxImageSizesPx,
      DeviceType deviceType, String eventRrn, PlayButtonStateFlowHelper playButtonStateFlowHelper) {
    // Example: one view model creation makes twelve provider calls and two creations make
    // twenty-four; unscoped bindings give each view model its own dependency objects.
    return newInstance(maxImageSizesPx, deviceType, eventRrn, playButtonStateFlowHelper, getLiveEventDetailsUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), liveEventHelperProvider.get(), featureToggleUseCaseProvider.get(), playNavigationTargetUseCaseProvider.get(), selectPlayerNavigationTargetUseCaseProvider.get(), timerNotificationsUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), trackableTeaserEventListenerProvider.get(), upsellDialogParamsHelperProvider.get(), fullScreenContentErrorHandlerProvider.get(), videoRecommendationsUseCaseProvider.get());
  }

  /**
   * Static and provider-free: it takes ready values, so code that already holds all sixteen
   * arguments can build the view model without a factory instance.
   */
  public static LiveEventDetailsViewModel newInstance(LiveEventImageSizesPx maxImageSizesPx,
      DeviceType deviceType, String eventRrn, PlayButtonStateFlowHelper playButtonStateFlowHelper,
      GetLiveEventDetailsUseCase getLiveEventDetailsUseCase,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, LiveEventHelper liveEventHelper,
      GetFeatureToggleForLiveEventDetailsPlayButtonUseCase featureToggleUseCase,
      GetPlayNavigationTargetMobileUseCase playNavigationTargetUseCase,
      SelectWatchPlayerNavigationTargetUseCase selectPlayerNavigationTargetUseCase,
      TimerNotificationsUseCase timerNotificationsUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      OnTrackableTeaserEventListener trackableTeaserEventListener,
      UpsellDialogParamsHelperWatch upsellDialogParamsHelper,
      FullScreenContentErrorHandler fullScreenContentErrorHandler,
      GetVideoRecommendationsUseCase videoRecommendationsUseCase) {
    // Forwards the sixteen arguments unchanged and in the same order: the four runtime values
    // first, then the twelve dependencies in field order. A null passed in is forwarded as is,
    // because nothing here checks for it.
    return new LiveEventDetailsViewModel(maxImageSizesPx, deviceType, eventRrn, playButtonStateFlowHelper, getLiveEventDetailsUseCase, hasAccessToMediaTierUseCase, liveEventHelper, featureToggleUseCase, playNavigationTargetUseCase, selectPlayerNavigationTargetUseCase, timerNotificationsUseCase, trackAnalyticsEventUseCase, trackableTeaserEventListener, upsellDialogParamsHelper, fullScreenContentErrorHandler, videoRecommendationsUseCase);
  }
}
