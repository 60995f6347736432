package de.elletec.plus.ui.mobile.favorites.podcasts.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.ContinuePlayingPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoriteEpisodesForPodcastLibraryUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoritesForPodcastLibraryUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForContinuedPodcastsUseCase;
import de.elletec.plus.functionality.podcast.download.GetAllDownloadedPodcastEpisodesUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase;
import de.elletec.plus.functionality.shared.core.feature.notification.GetNotificationToggleForPodcastUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastFavoritesLibraryViewModel_Factory {
  private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  private Provider<GetWidgetsForContinuedPodcastsUseCase> widgetsForContinuedPodcastsUseCaseProvider;

  private Provider<GetFavoritesForPodcastLibraryUseCase> favoritesForLibraryUseCaseProvider;

  private Provider<GetFavoriteEpisodesForPodcastLibraryUseCase> favoriteEpisodesForLibraryUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<GetNotificationToggleForPodcastUseCase> notificationToggleUseCaseProvider;

  private Provider<GetFavoriteToggleForPodcastEpisodeUseCase> favoriteToggleUseCaseProvider;

  private Provider<GetAllDownloadedPodcastEpisodesUseCase> downloadedEpisodesUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<ContinuePlayingPodcastEpisodeUseCase> continuePlayingEpisodeUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Asks every provider for a value on each call. Whether that yields a new object or a shared one
   * depends on how each binding is scoped.
   */
  public PodcastFavoritesLibraryViewModel get(ImageSizePx heroBannerImageSize,
      ImageSizePx teaserImageSize) {
    return newInstance(heroBannerImageSize, teaserImageSize, isUserLoggedInUseCaseProvider.get(), listenerProvider.get(), widgetsForContinuedPodcastsUseCaseProvider.get(), favoritesForLibraryUseCaseProvider.get(), favoriteEpisodesForLibraryUseCaseProvider.get(), featureToggleUseCaseProvider.get(), notificationToggleUseCaseProvider.get(), favoriteToggleUseCaseProvider.get(), downloadedEpisodesUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), continuePlayingEpisodeUseCaseProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * Parameter order must match the view model's constructor exactly. Both image sizes are
   * ImageSizePx, so swapping heroBannerImageSize and teaserImageSize compiles without error.
   */
  public static PodcastFavoritesLibraryViewModel newInstance(ImageSizePx heroBannerImageSize,
      ImageSizePx teaserImageSize, IsUserLoggedInUseCase isUserLoggedInUseCase,
      OnTrackableTeaserEventListener listener,
      GetWidgetsForContinuedPodcastsUseCase widgetsForContinuedPodcastsUseCase,
      GetFavoritesForPodcastLibraryUseCase favoritesForLibraryUseCase,
      GetFavoriteEpisodesForPodcastLibraryUseCase favoriteEpisodesForLibraryUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      GetNotificationToggleForPodcastUseCase notificationToggleUseCase,
      GetFavoriteToggleForPodcastEpisodeUseCase favoriteToggleUseCase,
      GetAllDownloadedPodcastEpisodesUseCase downloadedEpisodesUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      ContinuePlayingPodcastEpisodeUseCase continuePlayingEpisodeUseCase,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new PodcastFavoritesLibraryViewModel(heroBannerImageSize, teaserImageSize, isUserLoggedInUseCase, listener, widgetsForContinuedPodcastsUseCase, favoritesForLibraryUseCase, favoriteEpisodesForLibraryUseCase, featureToggleUseCase, notificationToggleUseCase, favoriteToggleUseCase, downloadedEpisodesUseCase, connectivityStateUseCase, trackAnalyticsEventUseCase, continuePlayingEpisodeUseCase, sendErrorLogUseCase);
  }
}
