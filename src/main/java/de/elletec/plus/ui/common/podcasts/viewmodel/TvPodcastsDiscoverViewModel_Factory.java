/*
 * Builds TvPodcastsDiscoverViewModel instances from eighteen injected providers plus three
 * call-site values: hero banner image size, widget image size and a headline list. The constructor
 * only keeps the providers. get() resolves them and passes them, with the caller's values, to
 * newInstance, which calls the view model constructor.
 * TvPodcastsDiscoverViewModelAssistedFactory_Impl reaches this class only through get(). Compared
 * with PodcastsDiscoverViewModel_Factory, it adds a PodcastTrackableTeaserBuilder and takes no
 * boolean argument.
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
import de.elletec.plus.ui.common.podcasts.utils.PodcastTrackableTeaserBuilder;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

import java.util.List;

import javax.inject.Provider;

/**
 * The Dagger metadata annotations name no scope or qualifier, and nothing is cached here.
 * newInstance always uses new, so each get() call returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvPodcastsDiscoverViewModel_Factory {
  /**
   * Field order follows the constructor parameters, and get() reads the fields in that same order.
   */
  private final Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider;

  private final Provider<GetWidgetsForContinuedPodcastsUseCaseImpl> continuedPodcastsWidgetsProvider;

  private final Provider<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> savedFavoritesWidgetsProvider;

  private final Provider<GetWidgetsForPodcastsHeroCarouselUseCase> heroCarouselWidgetsProvider;

  private final Provider<GetFeatureToggleUseCase> featureToggleProvider;

  private final Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider;

  /**
   * The teaser builder sits seventh, between the teaser event listener and the login check. The
   * constructor, newInstance and get() all rely on that position, so a change in one must be
   * matched in the others.
   */
  private final Provider<PodcastTrackableTeaserBuilder> teaserBuilderProvider;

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
   * Keeps the providers without resolving them. A dependency that fails to build, or a null
   * provider, surfaces only when get() is called.
   */
  public TvPodcastsDiscoverViewModel_Factory(
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateProvider,
      Provider<GetWidgetsForContinuedPodcastsUseCaseImpl> continuedPodcastsWidgetsProvider,
      Provider<GetWidgetsForSavedFavoritesPodcastUseCaseImpl> savedFavoritesWidgetsProvider,
      Provider<GetWidgetsForPodcastsHeroCarouselUseCase> heroCarouselWidgetsProvider,
      Provider<GetFeatureToggleUseCase> featureToggleProvider,
      Provider<OnTrackableTeaserEventListener> teaserEventListenerProvider,
      Provider<PodcastTrackableTeaserBuilder> teaserBuilderProvider,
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
    this.teaserBuilderProvider = teaserBuilderProvider;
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
   * Providerless entry point for callers that already hold each dependency. The two ImageSizePx
   * parameters are adjacent and share a type, so passing them in swapped order compiles without
   * warning. staticTeaserHeadlines is a raw List, so no element type is checked.
   */
  public static TvPodcastsDiscoverViewModel newInstance(
      GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      GetWidgetsForContinuedPodcastsUseCaseImpl continuedPodcastsWidgetsUseCase,
      GetWidgetsForSavedFavoritesPodcastUseCaseImpl savedFavoritesWidgetsUseCase,
      GetWidgetsForPodcastsHeroCarouselUseCase heroCarouselWidgetsUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      OnTrackableTeaserEventListener teaserEventListener,
      PodcastTrackableTeaserBuilder teaserBuilder, IsUserLoggedInUseCase userLoggedInUseCase,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase,
      GetPodcastEpisodeProgressUseCaseImpl episodeProgressUseCase,
      ImageSizePx heroBannersImageSizePx, ImageSizePx widgetsImageSizePx, List staticTeaserHeadlines,
      GetPodcastWidgetsUseCaseImpl podcastWidgetsUseCase,
      GetWidgetsForPodcastsUseCase podcastsHeroWidgetsUseCase,
      HasAccessToMediaTierUseCase accessToMediaTierUseCase,
      TrackAnalyticsEventUseCase analyticsEventUseCase,
      ContinuePlayingPodcastEpisodeUseCaseImpl continuePlayingEpisodeUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      BottomNavigationUtils bottomNavigationUtils, SendErrorLogUseCase sendErrorLogUseCase) {
    // Passes all twenty-one arguments to the view model constructor in the declared order.
    return new TvPodcastsDiscoverViewModel(mediaPlayerStateUseCase, continuedPodcastsWidgetsUseCase, savedFavoritesWidgetsUseCase, heroCarouselWidgetsUseCase, featureToggleUseCase, teaserEventListener, teaserBuilder, userLoggedInUseCase, currentPlayingMediaInfoUseCase, episodeProgressUseCase, heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines, podcastWidgetsUseCase, podcastsHeroWidgetsUseCase, accessToMediaTierUseCase, analyticsEventUseCase, continuePlayingEpisodeUseCase, connectivityStateUseCase, bottomNavigationUtils, sendErrorLogUseCase);
  }

  /**
   * Called by the assisted factory with the three runtime values. Each call asks every provider
   * again; whether that yields shared or fresh dependencies is decided by their bindings.
   * Arguments evaluate left to right, so if a provider throws, later providers are not consulted
   * and no view model is returned.
   */
  public TvPodcastsDiscoverViewModel get(ImageSizePx heroBannersImageSizePx,
      ImageSizePx widgetsImageSizePx, List staticTeaserHeadlines) {
    // Layout traced: positions 1 to 10 are provider results, 11 to 13 are heroBannersImageSizePx,
    // widgetsImageSizePx and staticTeaserHeadlines, and 14 to 21 are provider results again,
    // eighteen from providers in all.
    return newInstance(mediaPlayerStateProvider.get(), continuedPodcastsWidgetsProvider.get(), savedFavoritesWidgetsProvider.get(), heroCarouselWidgetsProvider.get(), featureToggleProvider.get(), teaserEventListenerProvider.get(), teaserBuilderProvider.get(), userLoggedInProvider.get(), currentPlayingMediaInfoProvider.get(), episodeProgressProvider.get(), heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines, podcastWidgetsProvider.get(), podcastsHeroWidgetsProvider.get(), accessToMediaTierProvider.get(), analyticsEventProvider.get(), continuePlayingEpisodeProvider.get(), connectivityStateProvider.get(), bottomNavigationUtilsProvider.get(), sendErrorLogProvider.get());
  }
}
