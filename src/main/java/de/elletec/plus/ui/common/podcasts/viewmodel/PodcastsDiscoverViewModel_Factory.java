/*
 * Builds PodcastsDiscoverViewModel instances by combining seventeen injected javax.inject
 * providers with four values known only at the call site: two image sizes, a headline list and a
 * boolean. The constructor only stores the providers. get() resolves each provider and hands the
 * results, together with the caller's values, to newInstance, which calls the view model
 * constructor. The fields never change after construction, so one factory can serve any number of
 * get() calls.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;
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
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

import java.util.List;

import javax.inject.Provider;

/**
 * The Dagger metadata annotations name no scope or qualifier, and the class keeps no view model
 * field. Because newInstance always uses new, each get() call returns a distinct view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastsDiscoverViewModel_Factory {
  /**
   * Provider fields follow the order of the constructor and newInstance parameters they feed. The
   * first nine are passed before the caller's four values and the remaining eight after them.
   */
  private final Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider;

  private final Provider<GetWidgetsForContinuedPodcastsUseCaseImpl> continuedPodcastsWidgetsProvider;

  private final Provider<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> savedFavoritesWidgetsProvider;

  private final Provider<GetWidgetsForPodcastsHeroCarouselUseCase> heroCarouselWidgetsProvider;

  private final Provider<GetFeatureToggleUseCase> featureToggleProvider;

  private final Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider;

  private final Provider<IsUserLoggedInUseCase> userLoggedInProvider;

  private final Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoProvider;

  private final Provider<GetPodcastEpisodeProgressUseCaseImpl> episodeProgressProvider;

  private final Provider<GetPodcastWidgetsUseCaseImpl> podcastWidgetsProvider;

  private final Provider<GetWidgetsForPodcastsUseCase> podcastsHeroWidgetsProvider;

  private final Provider<HasAccessToMediaTierUseCase> accessToMediaTierProvider;

  private final Provider<TrackAnalyticsEventUseCase> analyticsEventProvider;

  private final Provider<ContinuePlayingPodcastEpisodeUseCaseImpl> continuePlayingEpisodeProvider;

  private final Provider<GetConnectivityStateUseCase> connectivityStateProvider;

  private final Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogProvider;

  /**
   * Stores the providers without calling get() on any of them. A dependency that cannot be built
   * therefore fails only when this factory's get() runs, not here. A null provider is also
   * accepted here and throws NullPointerException only on that later call.
   */
  public PodcastsDiscoverViewModel_Factory(
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider,
      Provider<GetWidgetsForContinuedPodcastsUseCaseImpl> continuedPodcastsWidgetsProvider,
      Provider<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> savedFavoritesWidgetsProvider,
      Provider<GetWidgetsForPodcastsHeroCarouselUseCase> heroCarouselWidgetsProvider,
      Provider<GetFeatureToggleUseCase> featureToggleProvider,
      Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider,
      Provider<IsUserLoggedInUseCase> userLoggedInProvider,
      Provider<GetCurrentPlayingMediaInfoUseCase> currentPlayingMediaInfoProvider,
      Provider<GetPodcastEpisodeProgressUseCaseImpl> episodeProgressProvider,
      Provider<GetPodcastWidgetsUseCaseImpl> podcastWidgetsProvider,
      Provider<GetWidgetsForPodcastsUseCase> podcastsHeroWidgetsProvider,
      Provider<HasAccessToMediaTierUseCase> accessToMediaTierProvider,
      Provider<TrackAnalyticsEventUseCase> analyticsEventProvider,
      Provider<ContinuePlayingPodcastEpisodeUseCaseImpl> continuePlayingEpisodeProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<SendErrorLogUseCase> sendErrorLogProvider) {
    this.mediaPlayerStateProvider = mediaPlayerStateProvider;
    this.continuedPodcastsWidgetsProvider = continuedPodcastsWidgetsProvider;
    this.savedFavoritesWidgetsProvider = savedFavoritesWidgetsProvider;
    this.heroCarouselWidgetsProvider = heroCarouselWidgetsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.teaserEventListenerProvider = teaserEventListenerProvider;
    this.userLoggedInProvider = userLoggedInProvider;
    this.currentPlayingMediaInfoProvider = currentPlayingMediaInfoProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.podcastWidgetsProvider = podcastWidgetsProvider;
    this.podcastsHeroWidgetsProvider = podcastsHeroWidgetsProvider;
    this.accessToMediaTierProvider = accessToMediaTierProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.continuePlayingEpisodeProvider = continuePlayingEpisodeProvider;
    this.connectivityStateProvider = connectivityStateProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.sendErrorLogProvider = sendErrorLogProvider;
  }

  /**
   * Static entry point that needs no providers, for callers that already hold every dependency.
   * Arguments are positional. The two ImageSizePx parameters share a type, so swapping the hero
   * and widget sizes still compiles and is not caught by the compiler. The raw List means no
   * element type is checked for staticTeaserHeadlines.
   */
  public static PodcastsDiscoverViewModel newInstance(GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      GetWidgetsForContinuedPodcastsUseCaseImpl continuedPodcastsWidgetsUseCase,
      GetWidgetsForSavedFavoritesPodcastUseCaseImpl savedFavoritesWidgetsUseCase,
      GetWidgetsForPodcastsHeroCarouselUseCase heroCarouselWidgetsUseCase,
      GetFeatureToggleUseCase featureToggleUseCase, OnTrackableTeaserEventListener teaserEventListener,
      IsUserLoggedInUseCase userLoggedInUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetPodcastEpisodeProgressUseCaseImpl episodeProgressUseCase, ImageSizePx heroBannersImageSizePx,
      ImageSizePx widgetsImageSizePx, List staticTeaserHeadlines, boolean continueListeningEnabled,
      GetPodcastWidgetsUseCaseImpl podcastWidgetsUseCase,
      GetWidgetsForPodcastsUseCase podcastsHeroWidgetsUseCase,
      HasAccessToMediaTierUseCase accessToMediaTierUseCase,
      TrackAnalyticsEventUseCase analyticsEventUseCase,
      ContinuePlayingPodcastEpisodeUseCaseImpl continuePlayingEpisodeUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      BottomNavigationUtils bottomNavigationUtils, SendErrorLogUseCase sendErrorLogUseCase) {
    // Forwards all twenty-one arguments unchanged to the view model constructor, in exactly the
    // order declared above.
    return new PodcastsDiscoverViewModel(mediaPlayerStateUseCase, continuedPodcastsWidgetsUseCase, savedFavoritesWidgetsUseCase, heroCarouselWidgetsUseCase, featureToggleUseCase, teaserEventListener, userLoggedInUseCase, currentPlayingMediaInfoUseCase, episodeProgressUseCase, heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines, continueListeningEnabled, podcastWidgetsUseCase, podcastsHeroWidgetsUseCase, accessToMediaTierUseCase, analyticsEventUseCase, continuePlayingEpisodeUseCase, connectivityStateUseCase, bottomNavigationUtils, sendErrorLogUseCase);
  }

  /**
   * Asks every provider again on each call, so whether view models share a dependency is decided
   * by how that binding is scoped, not by this class. Java evaluates arguments left to right, so
   * providers are consulted in field order. If one throws, later providers are not called and no
   * view model is built.
   */
  public PodcastsDiscoverViewModel get(ImageSizePx heroBannersImageSizePx,
      ImageSizePx widgetsImageSizePx, List staticTeaserHeadlines, boolean continueListeningEnabled) {
    // Argument layout traced: positions 1 to 9 come from providers. Positions 10 to 13 are
    // heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines and
    // continueListeningEnabled. Positions 14 to 21 come from providers again, seventeen provider
    // results in all.
    return newInstance(mediaPlayerStateProvider.get(), continuedPodcastsWidgetsProvider.get(), savedFavoritesWidgetsProvider.get(), heroCarouselWidgetsProvider.get(), featureToggleProvider.get(), teaserEventListenerProvider.get(), userLoggedInProvider.get(), currentPlayingMediaInfoProvider.get(), episodeProgressProvider.get(), heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines, continueListeningEnabled, podcastWidgetsProvider.get(), podcastsHeroWidgetsProvider.get(), accessToMediaTierProvider.get(), analyticsEventProvider.get(), continuePlayingEpisodeProvider.get(), connectivityStateProvider.get(), bottomNavigationUtilsProvider.get(), sendErrorLogProvider.get());
  }
}
