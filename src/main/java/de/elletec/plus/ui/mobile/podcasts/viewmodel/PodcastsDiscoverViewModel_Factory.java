/*
 * Builds PodcastsDiscoverViewModel instances from three caller values (imageSize, heroImageSize
 * and a sections list) plus 20 dependencies held as Dagger providers. The constructor stores the
 * providers only. createViewModel resolves each one with get() and passes everything to the static
 * newInstance, which calls the view model constructor positionally. Unlike the other two factories
 * here, the caller values sit in the middle of the parameter list, right after the episode
 * progress use case. PodcastsDiscoverViewModelAssistedFactory_Impl forwards its arguments in
 * unchanged order.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.podcast.ContinuePlayingPodcastEpisodeUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetPodcastWidgetsUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl;
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsHeroCarouselUseCase;
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsUseCase;
import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler;

import java.util.List;

/**
 * Both metadata annotations are given without values, so no scope and no qualifier is recorded for
 * this factory or its dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastsDiscoverViewModel_Factory {
  /**
   * The field order matches newInstance and the PodcastsDiscoverViewModel constructor for all 20
   * dependencies. The three caller values are inserted between
   * getPodcastEpisodeProgressUseCaseProvider and getPodcastWidgetsUseCaseProvider, so a new
   * dependency needs the same position in every list.
   */
  private final Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider;

  /**
   * Holds the GetWidgetsForContinuedPodcastsUseCaseImpl type under a shorter name, and newInstance
   * uses the same short name for the parameter.
   */
  private final Provider<GetWidgetsForContinuedPodcastsUseCaseImpl> continuedPodcastsWidgetsUseCaseProvider;

  /**
   * The saved-favorites provider here and the hero-carousel provider below follow the same short
   * naming.
   */
  private final Provider<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> savedFavoritesPodcastWidgetsUseCaseProvider;

  private final Provider<GetWidgetsForPodcastsHeroCarouselUseCase> heroCarouselWidgetsUseCaseProvider;

  /**
   * GetFeatureToggleUseCase is taken by all three view model factories in this document.
   */
  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private final Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider;

  /**
   * This is the concrete GetPodcastEpisodeProgressUseCaseImpl, as in the other two factories. It
   * is the last dependency before the caller values in newInstance.
   */
  private final Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider;

  /**
   * The dependency run resumes here, after imageSize, heroImageSize and sections.
   */
  private final Provider<GetPodcastWidgetsUseCaseImpl> getPodcastWidgetsUseCaseProvider;

  private final Provider<GetWidgetsForPodcastsUseCase> getWidgetsForPodcastsUseCaseProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * ContinuePlayingPodcastEpisodeUseCaseImpl is one of five concrete Impl types this factory
   * takes, so the graph must supply each of those classes directly.
   */
  private final Provider<ContinuePlayingPodcastEpisodeUseCaseImpl> continuePlayingPodcastEpisodeUseCaseProvider;

  private final Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  /**
   * Passed to newInstance under the parameter name utils.
   */
  private final Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private final Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider;

  /**
   * The two highlight banner mappers are the last two dependencies in the fields, in newInstance
   * and in the view model constructor alike.
   */
  private final Provider<HighlightBannerContentMapper> highlightBannerContentMapperProvider;

  private final Provider<HighlightBannerNavigationLinkMapper> highlightBannerNavigationLinkMapperProvider;

  /**
   * Stores the 20 providers without resolving any of them, so failures inside a provider appear
   * only in createViewModel.
   */
  public PodcastsDiscoverViewModel_Factory(
      Provider<GetMediaPlayerStateUseCase> getMediaPlayerStateUseCaseProvider,
      Provider<GetWidgetsForContinuedPodcastsUseCaseImpl> continuedPodcastsWidgetsUseCaseProvider,
      Provider<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> savedFavoritesPodcastWidgetsUseCaseProvider,
      Provider<GetWidgetsForPodcastsHeroCarouselUseCase> heroCarouselWidgetsUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> getCurrentPlayingMediaInfoUseCaseProvider,
      Provider<GetPodcastEpisodeProgressUseCaseImpl> getPodcastEpisodeProgressUseCaseProvider,
      Provider<GetPodcastWidgetsUseCaseImpl> getPodcastWidgetsUseCaseProvider,
      Provider<GetWidgetsForPodcastsUseCase> getWidgetsForPodcastsUseCaseProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<ContinuePlayingPodcastEpisodeUseCaseImpl> continuePlayingPodcastEpisodeUseCaseProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<FullScreenContentErrorHandler> fullScreenContentErrorHandlerProvider,
      Provider<HighlightBannerContentMapper> highlightBannerContentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> highlightBannerNavigationLinkMapperProvider) {
    // There are no null checks. A null provider throws a NullPointerException when createViewModel
    // calls get() on it.
    this.getMediaPlayerStateUseCaseProvider = getMediaPlayerStateUseCaseProvider;
    this.continuedPodcastsWidgetsUseCaseProvider = continuedPodcastsWidgetsUseCaseProvider;
    this.savedFavoritesPodcastWidgetsUseCaseProvider = savedFavoritesPodcastWidgetsUseCaseProvider;
    this.heroCarouselWidgetsUseCaseProvider = heroCarouselWidgetsUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.getCurrentPlayingMediaInfoUseCaseProvider = getCurrentPlayingMediaInfoUseCaseProvider;
    this.getPodcastEpisodeProgressUseCaseProvider = getPodcastEpisodeProgressUseCaseProvider;
    this.getPodcastWidgetsUseCaseProvider = getPodcastWidgetsUseCaseProvider;
    this.getWidgetsForPodcastsUseCaseProvider = getWidgetsForPodcastsUseCaseProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.continuePlayingPodcastEpisodeUseCaseProvider = continuePlayingPodcastEpisodeUseCaseProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.fullScreenContentErrorHandlerProvider = fullScreenContentErrorHandlerProvider;
    this.highlightBannerContentMapperProvider = highlightBannerContentMapperProvider;
    this.highlightBannerNavigationLinkMapperProvider = highlightBannerNavigationLinkMapperProvider;
  }

  /**
   * Static and free of providers. The two ImageSizePx values sit next to each other and are told
   * apart by position only, so swapping imageSize and heroImageSize would still compile. sections
   * is a raw List that is passed on unread.
   */
  public static PodcastsDiscoverViewModel newInstance(
      GetMediaPlayerStateUseCase getMediaPlayerStateUseCase,
      GetWidgetsForContinuedPodcastsUseCaseImpl continuedPodcastsWidgetsUseCase,
      GetWidgetsForSavedFavoritesPodcastUseCaseImpl savedFavoritesPodcastWidgetsUseCase,
      GetWidgetsForPodcastsHeroCarouselUseCase heroCarouselWidgetsUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      IsUserLoggedInUseCase isUserLoggedInUseCase,
      GetCurrentPlayingMediaInfoUseCase getCurrentPlayingMediaInfoUseCase,
      GetPodcastEpisodeProgressUseCaseImpl getPodcastEpisodeProgressUseCase, ImageSizePx imageSize,
      ImageSizePx heroImageSize, List sections,
      GetPodcastWidgetsUseCaseImpl getPodcastWidgetsUseCase,
      GetWidgetsForPodcastsUseCase getWidgetsForPodcastsUseCase,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      ContinuePlayingPodcastEpisodeUseCaseImpl continuePlayingPodcastEpisodeUseCase,
      GetConnectivityStateUseCase getConnectivityStateUseCase, BottomNavigationUtils utils,
      SendErrorLogUseCase sendErrorLogUseCase,
      FullScreenContentErrorHandler fullScreenContentErrorHandler,
      HighlightBannerContentMapper highlightBannerContentMapper,
      HighlightBannerNavigationLinkMapper highlightBannerNavigationLinkMapper) {
    // Passes every reference on unchanged and in order, and nothing is checked or defaulted.
    return new PodcastsDiscoverViewModel(getMediaPlayerStateUseCase, continuedPodcastsWidgetsUseCase, savedFavoritesPodcastWidgetsUseCase, heroCarouselWidgetsUseCase, getFeatureToggleUseCase, onTrackableTeaserEventListener, isUserLoggedInUseCase, getCurrentPlayingMediaInfoUseCase, getPodcastEpisodeProgressUseCase, imageSize, heroImageSize, sections, getPodcastWidgetsUseCase, getWidgetsForPodcastsUseCase, hasAccessToMediaTierUseCase, trackAnalyticsEventUseCase, continuePlayingPodcastEpisodeUseCase, getConnectivityStateUseCase, utils, sendErrorLogUseCase, fullScreenContentErrorHandler, highlightBannerContentMapper, highlightBannerNavigationLinkMapper);
  }

  /**
   * Takes the caller values in the same relative order as newInstance. Each call asks every
   * provider for a value, so whether view models share a dependency depends on the bindings.
   */
  public PodcastsDiscoverViewModel createViewModel(ImageSizePx imageSize, ImageSizePx heroImageSize,
      List sections) {
    // Arguments are evaluated left to right, so the nine providers before the caller values run
    // first and the remaining eleven after them. If any get() throws, no view model is built.
    return newInstance(getMediaPlayerStateUseCaseProvider.get(), continuedPodcastsWidgetsUseCaseProvider.get(), savedFavoritesPodcastWidgetsUseCaseProvider.get(), heroCarouselWidgetsUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), isUserLoggedInUseCaseProvider.get(), getCurrentPlayingMediaInfoUseCaseProvider.get(), getPodcastEpisodeProgressUseCaseProvider.get(), imageSize, heroImageSize, sections, getPodcastWidgetsUseCaseProvider.get(), getWidgetsForPodcastsUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), continuePlayingPodcastEpisodeUseCaseProvider.get(), getConnectivityStateUseCaseProvider.get(), bottomNavigationUtilsProvider.get(), sendErrorLogUseCaseProvider.get(), fullScreenContentErrorHandlerProvider.get(), highlightBannerContentMapperProvider.get(), highlightBannerNavigationLinkMapperProvider.get());
  }
}
