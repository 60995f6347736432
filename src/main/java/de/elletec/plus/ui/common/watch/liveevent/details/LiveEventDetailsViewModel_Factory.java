/*
 * Builds LiveEventDetailsViewModel instances from twelve injected providers and four call-site
 * values: the event id, image sizes, device type and a PlayButtonStateFlowHelper. The constructor
 * stores the providers, get() resolves them and merges them with the caller's values, and
 * newInstance calls the view model constructor. LiveEventDetailsViewModelAssistedFactory_Impl
 * reaches this class through get(). Nothing is cached, so every call yields a new view model.
 */
package de.elletec.plus.ui.common.watch.liveevent.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx;
import de.elletec.plus.framework.utils.DeviceType;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetTvUseCase;
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase;
import de.elletec.plus.functionality.watch.liveevent.GetFeatureToggleForLiveEventDetailsPlayButtonUseCase;
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventDetailsUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;
import de.elletec.plus.ui.common.utils.LiveEventHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveEventDetailsViewModel_Factory {
  /**
   * Provider fields match the constructor parameters one to one and in the same order.
   */
  private final Provider<GetLiveEventDetailsUseCase> liveEventDetailsProvider;

  private final Provider<TimerNotificationsUseCase> timerNotificationsProvider;

  private final Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider;

  private final Provider<GetFeatureToggleForLiveEventDetailsPlayButtonUseCase> playButtonFeatureToggleProvider;

  private final Provider<HasAccessToMediaTierUseCase> accessToMediaTierProvider;

  private final Provider<TrackAnalyticsEventUseCase> analyticsEventProvider;

  /**
   * Both the mobile and the TV navigation-target providers are resolved on every get() call,
   * whatever deviceType the caller passes; this factory makes no choice between them.
   */
  private final Provider<GetPlayNavigationTargetMobileUseCase> mobileNavigationTargetProvider;

  private final Provider<GetPlayNavigationTargetTvUseCase> tvNavigationTargetProvider;

  private final Provider<LiveEventHelper> liveEventHelperProvider;

  private final Provider<SelectWatchPlayerNavigationTargetUseCase> watchPlayerNavigationTargetProvider;

  private final Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogProvider;

  /**
   * Only stores the providers; none is resolved until get(). A dependency that cannot be built, or
   * a null provider, therefore fails there rather than here.
   */
  public LiveEventDetailsViewModel_Factory(Provider<GetLiveEventDetailsUseCase> liveEventDetailsProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsProvider,
      Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider,
      Provider<GetFeatureToggleForLiveEventDetailsPlayButtonUseCase> playButtonFeatureToggleProvider,
      Provider<HasAccessToMediaTierUseCase> accessToMediaTierProvider,
      Provider<TrackAnalyticsEventUseCase> analyticsEventProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> mobileNavigationTargetProvider,
      Provider<GetPlayNavigationTargetTvUseCase> tvNavigationTargetProvider,
      Provider<LiveEventHelper> liveEventHelperProvider,
      Provider<SelectWatchPlayerNavigationTargetUseCase> watchPlayerNavigationTargetProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsProvider,
      Provider<SendErrorLogUseCase> sendErrorLogProvider) {
    this.liveEventDetailsProvider = liveEventDetailsProvider;
    this.timerNotificationsProvider = timerNotificationsProvider;
    this.teaserEventListenerProvider = teaserEventListenerProvider;
    this.playButtonFeatureToggleProvider = playButtonFeatureToggleProvider;
    this.accessToMediaTierProvider = accessToMediaTierProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.mobileNavigationTargetProvider = mobileNavigationTargetProvider;
    this.tvNavigationTargetProvider = tvNavigationTargetProvider;
    this.liveEventHelperProvider = liveEventHelperProvider;
    this.watchPlayerNavigationTargetProvider = watchPlayerNavigationTargetProvider;
    this.upsellDialogParamsProvider = upsellDialogParamsProvider;
    this.sendErrorLogProvider = sendErrorLogProvider;
  }

  /**
   * Providerless entry point. The runtime values are not contiguous: eventId, imageSizes and
   * deviceType sit ninth to eleventh, while playButtonStateFlowHelper is fifteenth, after three
   * provider-backed parameters. Every parameter has a distinct type, so a misordered call fails to
   * compile rather than passing a wrong value.
   */
  public static LiveEventDetailsViewModel newInstance(
      GetLiveEventDetailsUseCase liveEventDetailsUseCase,
      TimerNotificationsUseCase timerNotificationsUseCase,
      OnTrackableTeaserEventListener teaserEventListener,
      GetFeatureToggleForLiveEventDetailsPlayButtonUseCase playButtonFeatureToggleUseCase,
      HasAccessToMediaTierUseCase accessToMediaTierUseCase,
      TrackAnalyticsEventUseCase analyticsEventUseCase,
      GetPlayNavigationTargetMobileUseCase mobileNavigationTargetUseCase,
      GetPlayNavigationTargetTvUseCase tvNavigationTargetUseCase, String eventId,
      LiveEventImageSizesPx imageSizes, DeviceType deviceType, LiveEventHelper liveEventHelper,
      SelectWatchPlayerNavigationTargetUseCase watchPlayerNavigationTargetUseCase,
      UpsellDialogParamsHelperWatch upsellDialogParamsHelper,
      PlayButtonStateFlowHelper playButtonStateFlowHelper,
      SendErrorLogUseCase sendErrorLogUseCase) {
    // Hands the sixteen arguments to the view model constructor in the declared order.
    return new LiveEventDetailsViewModel(liveEventDetailsUseCase, timerNotificationsUseCase, teaserEventListener, playButtonFeatureToggleUseCase, accessToMediaTierUseCase, analyticsEventUseCase, mobileNavigationTargetUseCase, tvNavigationTargetUseCase, eventId, imageSizes, deviceType, liveEventHelper, watchPlayerNavigationTargetUseCase, upsellDialogParamsHelper, playButtonStateFlowHelper, sendErrorLogUseCase);
  }

  /**
   * Trace of one call: positions 1 to 8 come from providers, and 9 to 11 are eventId, imageSizes
   * and deviceType. Positions 12 to 14 come from the helper, watch-player and upsell providers, 15
   * is playButtonStateFlowHelper and 16 is the error-log provider. eventId is passed through
   * unchecked, so a null or empty id reaches the view model as given. Arguments evaluate left to
   * right, so a throwing provider stops the rest and no view model is built.
   */
  public LiveEventDetailsViewModel get(String eventId, LiveEventImageSizesPx imageSizes,
      DeviceType deviceType, PlayButtonStateFlowHelper playButtonStateFlowHelper) {
    return newInstance(liveEventDetailsProvider.get(), timerNotificationsProvider.get(), teaserEventListenerProvider.get(), playButtonFeatureToggleProvider.get(), accessToMediaTierProvider.get(), analyticsEventProvider.get(), mobileNavigationTargetProvider.get(), tvNavigationTargetProvider.get(), eventId, imageSizes, deviceType, liveEventHelperProvider.get(), watchPlayerNavigationTargetProvider.get(), upsellDialogParamsProvider.get(), playButtonStateFlowHelper, sendErrorLogProvider.get());
  }
}
