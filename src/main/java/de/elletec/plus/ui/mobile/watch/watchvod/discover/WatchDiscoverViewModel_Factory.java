/*
 * Builds WatchDiscoverViewModel from twenty-five dependency providers. The constructor, or the
 * static create, only stores the providers. Each get() then asks every provider for a value in
 * constructor order, casts it and passes the whole list to newInstance. newInstance calls the view
 * model constructor directly, so it can also be used with ready-made instances. Argument order is
 * the contract throughout: the fields, the constructor, create, get and newInstance all list the
 * same twenty-five dependencies in the same sequence.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase;
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase;
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase;
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase;
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase;
import de.elletec.plus.functionality.watch.watchvod.brandnewseasonepisodes.GetBrandNewSeasonEpisodesUseCase;
import de.elletec.plus.functionality.watch.watchvod.discover.GetContinueWatchingWidgetsUseCase;
import de.elletec.plus.functionality.watch.watchvod.discover.GetHeroBannerWidgetsUseCase;
import de.elletec.plus.functionality.watch.watchvod.discover.GetWidgetsForVideosUseCase;
import de.elletec.plus.functionality.watch.watchvod.discover.liveevent.GetLiveEventSubNavigationFeatureToggleUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase;
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

/**
 * The empty ScopeMetadata means the factory is unscoped, so every get() builds a new view model.
 * The qualifier entry marks the Context argument as the application context, not an activity
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WatchDiscoverViewModel_Factory implements Factory<WatchDiscoverViewModel> {
  /**
   * Argument 1 of the view model constructor, the application Context; stored as a raw Provider,
   * like every field here, so the element type is checked only by the casts in get().
   */
  private Provider contextProvider;
  /**
   * Argument 2, the auth state use case.
   */
  private Provider getAuthStateUseCaseProvider;
  /**
   * Argument 3, the video widgets use case.
   */
  private Provider getWidgetsForVideosUseCaseProvider;
  /**
   * Argument 4, the continue-watching widgets use case.
   */
  private Provider getContinueWatchingWidgetsUseCaseProvider;
  /**
   * Argument 5, the hero banner widgets use case.
   */
  private Provider getHeroBannerWidgetsUseCaseProvider;
  /**
   * Argument 6, the saved-favorites widgets use case.
   */
  private Provider getWidgetsForSavedFavoritesWatchUseCaseProvider;
  /**
   * Argument 7, the live TV stations use case.
   */
  private Provider getLiveTvStationsUseCaseProvider;
  /**
   * Argument 8, the timer notifications use case.
   */
  private Provider timerNotificationsUseCaseProvider;
  /**
   * Argument 9, the teaser event listener; the fragment's members injector requests the same type
   * separately.
   */
  private Provider teaserEventListenerProvider;
  /**
   * Argument 10, the analytics tracking use case.
   */
  private Provider trackAnalyticsEventUseCaseProvider;
  /**
   * Argument 11, the mobile play navigation target use case.
   */
  private Provider getPlayNavigationTargetMobileUseCaseProvider;
  /**
   * Argument 12, the general feature toggle use case.
   */
  private Provider getFeatureToggleUseCaseProvider;
  /**
   * Argument 13, the live event sub-navigation toggle use case, kept apart from the general toggle
   * in argument 12.
   */
  private Provider getLiveEventSubNavigationFeatureToggleUseCaseProvider;
  /**
   * Argument 14, the live TV fast feature availability use case.
   */
  private Provider getLiveTvFastFeatureAvailabilityUseCaseProvider;
  /**
   * Argument 15, the auto-play events use case.
   */
  private Provider autoPlayEventsUseCaseProvider;
  /**
   * Argument 16, the connectivity state use case.
   */
  private Provider getConnectivityStateUseCaseProvider;
  /**
   * Argument 17, the watch player navigation target selector.
   */
  private Provider selectWatchPlayerNavigationTargetUseCaseProvider;
  /**
   * Argument 18, the upsell dialog params helper.
   */
  private Provider upsellDialogParamsHelperWatchProvider;
  /**
   * Argument 19, the bottom navigation utilities.
   */
  private Provider bottomNavigationUtilsProvider;
  /**
   * Argument 20, the player-started events use case.
   */
  private Provider playerStartedEventsUseCaseProvider;
  /**
   * Argument 21, the error log sending use case.
   */
  private Provider sendErrorLogUseCaseProvider;
  /**
   * Argument 22, the full-screen content error handler.
   */
  private Provider fullScreenContentErrorHandlerProvider;
  /**
   * Argument 23, the highlight banner content mapper.
   */
  private Provider highlightBannerContentMapperProvider;
  /**
   * Argument 24, the highlight banner navigation link mapper; it sits after the content mapper of
   * argument 23, matching the constructor.
   */
  private Provider highlightBannerNavigationLinkMapperProvider;
  /**
   * Argument 25, the last one, the brand-new season episodes use case.
   */
  private Provider getBrandNewSeasonEpisodesUseCaseProvider;

  /**
   * The parameters are typed Provider<X>, so the compiler checks each provider's element type
   * here. That check is lost once the providers are stored in the raw fields, which makes matching
   * parameter positions to fields the rule to keep when adding or reordering a dependency.
   */
  public WatchDiscoverViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetWidgetsForVideosUseCase> getWidgetsForVideosUseCaseProvider,
      Provider<GetContinueWatchingWidgetsUseCase> getContinueWatchingWidgetsUseCaseProvider,
      Provider<GetHeroBannerWidgetsUseCase> getHeroBannerWidgetsUseCaseProvider,
      Provider<GetWidgetsForSavedFavoritesWatchUseCase> getWidgetsForSavedFavoritesWatchUseCaseProvider,
      Provider<GetLiveTvStationsUseCase> getLiveTvStationsUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetMobileUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetLiveEventSubNavigationFeatureToggleUseCase> getLiveEventSubNavigationFeatureToggleUseCaseProvider,
      Provider<GetLiveTvFastFeatureAvailabilityUseCase> getLiveTvFastFeatureAvailabilityUseCaseProvider,
      Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<SelectWatchPlayerNavigationTargetUseCase> selectWatchPlayerNavigationTargetUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperWatchProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<HighlightBannerContentMapper> highlightBannerContentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> highlightBannerNavigationLinkMapperProvider,
      Provider<GetBrandNewSeasonEpisodesUseCase> getBrandNewSeasonEpisodesUseCaseProvider) {
    // Only stores the providers; no provider is called until get(), so nothing is built while the
    // factory is being wired.
    this.contextProvider = contextProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.getWidgetsForVideosUseCaseProvider = getWidgetsForVideosUseCaseProvider;
    this.getContinueWatchingWidgetsUseCaseProvider = getContinueWatchingWidgetsUseCaseProvider;
    this.getHeroBannerWidgetsUseCaseProvider = getHeroBannerWidgetsUseCaseProvider;
    this.getWidgetsForSavedFavoritesWatchUseCaseProvider = getWidgetsForSavedFavoritesWatchUseCaseProvider;
    this.getLiveTvStationsUseCaseProvider = getLiveTvStationsUseCaseProvider;
    this.timerNotificationsUseCaseProvider = timerNotificationsUseCaseProvider;
    this.teaserEventListenerProvider = teaserEventListenerProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.getPlayNavigationTargetMobileUseCaseProvider = getPlayNavigationTargetMobileUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.getLiveEventSubNavigationFeatureToggleUseCaseProvider = getLiveEventSubNavigationFeatureToggleUseCaseProvider;
    this.getLiveTvFastFeatureAvailabilityUseCaseProvider = getLiveTvFastFeatureAvailabilityUseCaseProvider;
    this.autoPlayEventsUseCaseProvider = autoPlayEventsUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.selectWatchPlayerNavigationTargetUseCaseProvider = selectWatchPlayerNavigationTargetUseCaseProvider;
    this.upsellDialogParamsHelperWatchProvider = upsellDialogParamsHelperWatchProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.playerStartedEventsUseCaseProvider = playerStartedEventsUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.highlightBannerContentMapperProvider = highlightBannerContentMapperProvider;
    this.highlightBannerNavigationLinkMapperProvider = highlightBannerNavigationLinkMapperProvider;
    this.getBrandNewSeasonEpisodesUseCaseProvider = getBrandNewSeasonEpisodesUseCaseProvider;
  }

  /**
   * Each call yields a new view model, built from whatever each provider returns at that moment;
   * any sharing of dependencies between calls depends on the scope of those providers.
   */
  @Override
  public WatchDiscoverViewModel get() {
    // Calls the twenty-five providers left to right in constructor order, for example
    // contextProvider first and getBrandNewSeasonEpisodesUseCaseProvider last. Each result is cast
    // from the raw Provider's Object, so a field holding a provider of the wrong type fails here
    // with a ClassCastException instead of at compile time. An exception thrown by any provider
    // aborts the call before newInstance runs.
    return newInstance((Context) contextProvider.get(), (GetAuthStateUseCase) getAuthStateUseCaseProvider.get(), (GetWidgetsForVideosUseCase) getWidgetsForVideosUseCaseProvider.get(), (GetContinueWatchingWidgetsUseCase) getContinueWatchingWidgetsUseCaseProvider.get(), (GetHeroBannerWidgetsUseCase) getHeroBannerWidgetsUseCaseProvider.get(), (GetWidgetsForSavedFavoritesWatchUseCase) getWidgetsForSavedFavoritesWatchUseCaseProvider.get(), (GetLiveTvStationsUseCase) getLiveTvStationsUseCaseProvider.get(), (TimerNotificationsUseCase) timerNotificationsUseCaseProvider.get(), (OnTrackableTeaserEventListener) teaserEventListenerProvider.get(), (TrackAnalyticsEventUseCase) trackAnalyticsEventUseCaseProvider.get(), (GetPlayNavigationTargetMobileUseCase) getPlayNavigationTargetMobileUseCaseProvider.get(), (GetFeatureToggleUseCase) getFeatureToggleUseCaseProvider.get(), (GetLiveEventSubNavigationFeatureToggleUseCase) getLiveEventSubNavigationFeatureToggleUseCaseProvider.get(), (GetLiveTvFastFeatureAvailabilityUseCase) getLiveTvFastFeatureAvailabilityUseCaseProvider.get(), (AutoPlayEventsUseCase) autoPlayEventsUseCaseProvider.get(), (GetConnectivityStateUseCase) getConnectivityStateUseCaseProvider.get(), (SelectWatchPlayerNavigationTargetUseCase) selectWatchPlayerNavigationTargetUseCaseProvider.get(), (UpsellDialogParamsHelperWatch) upsellDialogParamsHelperWatchProvider.get(), (BottomNavigationUtils) bottomNavigationUtilsProvider.get(), (PlayerStartedEventsUseCase) playerStartedEventsUseCaseProvider.get(), (SendErrorLogUseCase) sendErrorLogUseCaseProvider.get(), (FullScreenContentErrorHandler) fullScreenContentErrorHandlerProvider.get(), (HighlightBannerContentMapper) highlightBannerContentMapperProvider.get(), (HighlightBannerNavigationLinkMapper) highlightBannerNavigationLinkMapperProvider.get(), (GetBrandNewSeasonEpisodesUseCase) getBrandNewSeasonEpisodesUseCaseProvider.get());
  }

  /**
   * Static entry point that Dagger-generated components can call to get a factory; it is
   * equivalent to the public constructor and likewise calls none of the providers.
   */
  public static WatchDiscoverViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetWidgetsForVideosUseCase> getWidgetsForVideosUseCaseProvider,
      Provider<GetContinueWatchingWidgetsUseCase> getContinueWatchingWidgetsUseCaseProvider,
      Provider<GetHeroBannerWidgetsUseCase> getHeroBannerWidgetsUseCaseProvider,
      Provider<GetWidgetsForSavedFavoritesWatchUseCase> getWidgetsForSavedFavoritesWatchUseCaseProvider,
      Provider<GetLiveTvStationsUseCase> getLiveTvStationsUseCaseProvider,
      Provider<TimerNotificationsUseCase> timerNotificationsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetPlayNavigationTargetMobileUseCase> getPlayNavigationTargetMobileUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetLiveEventSubNavigationFeatureToggleUseCase> getLiveEventSubNavigationFeatureToggleUseCaseProvider,
      Provider<GetLiveTvFastFeatureAvailabilityUseCase> getLiveTvFastFeatureAvailabilityUseCaseProvider,
      Provider<AutoPlayEventsUseCase> autoPlayEventsUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<SelectWatchPlayerNavigationTargetUseCase> selectWatchPlayerNavigationTargetUseCaseProvider,
      Provider<UpsellDialogParamsHelperWatch> upsellDialogParamsHelperWatchProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<PlayerStartedEventsUseCase> playerStartedEventsUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<HighlightBannerContentMapper> highlightBannerContentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> highlightBannerNavigationLinkMapperProvider,
      Provider<GetBrandNewSeasonEpisodesUseCase> getBrandNewSeasonEpisodesUseCaseProvider) {
    // Forwards the twenty-five providers in the same positional order as the constructor
    // parameters.
    return new WatchDiscoverViewModel_Factory(contextProvider, getAuthStateUseCaseProvider, getWidgetsForVideosUseCaseProvider, getContinueWatchingWidgetsUseCaseProvider, getHeroBannerWidgetsUseCaseProvider, getWidgetsForSavedFavoritesWatchUseCaseProvider, getLiveTvStationsUseCaseProvider, timerNotificationsUseCaseProvider, teaserEventListenerProvider, trackAnalyticsEventUseCaseProvider, getPlayNavigationTargetMobileUseCaseProvider, getFeatureToggleUseCaseProvider, getLiveEventSubNavigationFeatureToggleUseCaseProvider, getLiveTvFastFeatureAvailabilityUseCaseProvider, autoPlayEventsUseCaseProvider, getConnectivityStateUseCaseProvider, selectWatchPlayerNavigationTargetUseCaseProvider, upsellDialogParamsHelperWatchProvider, bottomNavigationUtilsProvider, playerStartedEventsUseCaseProvider, sendErrorLogUseCaseProvider, fullScreenContentErrorHandlerProvider, highlightBannerContentMapperProvider, highlightBannerNavigationLinkMapperProvider, getBrandNewSeasonEpisodesUseCaseProvider);
  }

  /**
   * Builds the view model from already obtained dependencies, skipping the providers entirely, so
   * a caller holding instances can construct it without a Dagger graph.
   */
  public static WatchDiscoverViewModel newInstance(Context context, GetAuthStateUseCase getAuthStateUseCase, GetWidgetsForVideosUseCase getWidgetsForVideosUseCase, GetContinueWatchingWidgetsUseCase getContinueWatchingWidgetsUseCase, GetHeroBannerWidgetsUseCase getHeroBannerWidgetsUseCase, GetWidgetsForSavedFavoritesWatchUseCase getWidgetsForSavedFavoritesWatchUseCase, GetLiveTvStationsUseCase getLiveTvStationsUseCase, TimerNotificationsUseCase timerNotificationsUseCase, OnTrackableTeaserEventListener teaserEventListener, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, GetPlayNavigationTargetMobileUseCase getPlayNavigationTargetMobileUseCase, GetFeatureToggleUseCase getFeatureToggleUseCase, GetLiveEventSubNavigationFeatureToggleUseCase getLiveEventSubNavigationFeatureToggleUseCase, GetLiveTvFastFeatureAvailabilityUseCase getLiveTvFastFeatureAvailabilityUseCase, AutoPlayEventsUseCase autoPlayEventsUseCase, GetConnectivityStateUseCase getConnectivityStateUseCase, SelectWatchPlayerNavigationTargetUseCase selectWatchPlayerNavigationTargetUseCase, UpsellDialogParamsHelperWatch upsellDialogParamsHelperWatch, BottomNavigationUtils bottomNavigationUtils, PlayerStartedEventsUseCase playerStartedEventsUseCase, SendErrorLogUseCase sendErrorLogUseCase, FullScreenContentErrorHandler fullScreenContentErrorHandler, HighlightBannerContentMapper highlightBannerContentMapper, HighlightBannerNavigationLinkMapper highlightBannerNavigationLinkMapper, GetBrandNewSeasonEpisodesUseCase getBrandNewSeasonEpisodesUseCase) {
    // The typed parameters make this the point where a mismatched argument order is caught at
    // compile time, except between arguments of identical type; none occurs twice in this list.
    return new WatchDiscoverViewModel(context, getAuthStateUseCase, getWidgetsForVideosUseCase, getContinueWatchingWidgetsUseCase, getHeroBannerWidgetsUseCase, getWidgetsForSavedFavoritesWatchUseCase, getLiveTvStationsUseCase, timerNotificationsUseCase, teaserEventListener, trackAnalyticsEventUseCase, getPlayNavigationTargetMobileUseCase, getFeatureToggleUseCase, getLiveEventSubNavigationFeatureToggleUseCase, getLiveTvFastFeatureAvailabilityUseCase, autoPlayEventsUseCase, getConnectivityStateUseCase, selectWatchPlayerNavigationTargetUseCase, upsellDialogParamsHelperWatch, bottomNavigationUtils, playerStartedEventsUseCase, sendErrorLogUseCase, fullScreenContentErrorHandler, highlightBannerContentMapper, highlightBannerNavigationLinkMapper, getBrandNewSeasonEpisodesUseCase);
  }
}
