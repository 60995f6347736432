/*
 * Builds PodcastFavoritesLibraryViewModel instances from two image sizes given at call time plus
 * thirteen dependencies held as Providers. get resolves each provider on every call and passes the
 * results, together with the sizes, to newInstance, which calls the ViewModel constructor. The
 * assisted factory implementation holds an instance of this class and calls get from its create
 * method.
 */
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
  /**
   * Every dependency is held as a Provider and resolved only inside get, so nothing is fetched
   * when this factory is constructed. Whether each get returns a fresh or a shared object depends
   * on how the dependency is scoped.
   */
  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<OnTrackableTeaserEventListener> listenerProvider;

  private final Provider<GetWidgetsForContinuedPodcastsUseCase> widgetsForContinuedPodcastsUseCaseProvider;

  private final Provider<GetFavoritesForPodcastLibraryUseCase> favoritesForLibraryUseCaseProvider;

  private final Provider<GetFavoriteEpisodesForPodcastLibraryUseCase> favoriteEpisodesForLibraryUseCaseProvider;

  private final Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private final Provider<GetNotificationToggleForPodcastUseCase> notificationToggleUseCaseProvider;

  private final Provider<GetFavoriteToggleForPodcastEpisodeUseCase> favoriteToggleUseCaseProvider;

  private final Provider<GetAllDownloadedPodcastEpisodesUseCase> downloadedEpisodesUseCaseProvider;

  private final Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<ContinuePlayingPodcastEpisodeUseCase> continuePlayingEpisodeUseCaseProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Stores the providers without calling them. Arguments are taken in the same order as the
   * fields, so a caller building this class by hand must match that order.
   */
  public PodcastFavoritesLibraryViewModel_Factory(Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<GetWidgetsForContinuedPodcastsUseCase> widgetsForContinuedPodcastsUseCaseProvider,
      Provider<GetFavoritesForPodcastLibraryUseCase> favoritesForLibraryUseCaseProvider,
      Provider<GetFavoriteEpisodesForPodcastLibraryUseCase> favoriteEpisodesForLibraryUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<GetNotificationToggleForPodcastUseCase> notificationToggleUseCaseProvider,
      Provider<GetFavoriteToggleForPodcastEpisodeUseCase> favoriteToggleUseCaseProvider,
      Provider<GetAllDownloadedPodcastEpisodesUseCase> downloadedEpisodesUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<ContinuePlayingPodcastEpisodeUseCase> continuePlayingEpisodeUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.listenerProvider = listenerProvider;
    this.widgetsForContinuedPodcastsUseCaseProvider = widgetsForContinuedPodcastsUseCaseProvider;
    this.favoritesForLibraryUseCaseProvider = favoritesForLibraryUseCaseProvider;
    this.favoriteEpisodesForLibraryUseCaseProvider = favoriteEpisodesForLibraryUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.notificationToggleUseCaseProvider = notificationToggleUseCaseProvider;
    this.favoriteToggleUseCaseProvider = favoriteToggleUseCaseProvider;
    this.downloadedEpisodesUseCaseProvider = downloadedEpisodesUseCaseProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.continuePlayingEpisodeUseCaseProvider = continuePlayingEpisodeUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  public PodcastFavoritesLibraryViewModel get(ImageSizePx heroBannerImageSize,
      ImageSizePx teaserImageSize) {
    // Each call asks all thirteen providers for a value, in field order, before building the
    // ViewModel; if any provider throws, no ViewModel is created. Example: two create calls with
    // the same sizes produce two separate ViewModels and thirteen provider lookups each,
    // twenty-six in total.
    return newInstance(heroBannerImageSize, teaserImageSize, isUserLoggedInUseCaseProvider.get(), listenerProvider.get(), widgetsForContinuedPodcastsUseCaseProvider.get(), favoritesForLibraryUseCaseProvider.get(), favoriteEpisodesForLibraryUseCaseProvider.get(), featureToggleUseCaseProvider.get(), notificationToggleUseCaseProvider.get(), favoriteToggleUseCaseProvider.get(), downloadedEpisodesUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), continuePlayingEpisodeUseCaseProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * Static, so a ViewModel can be built from already resolved dependencies without any providers.
   * The two sizes come first, then the use cases in the order the constructor call below passes
   * them.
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
    // Arguments are forwarded unchanged and in declaration order with no null checks, so a null
    // size or dependency reaches the ViewModel constructor as it is.
    return new PodcastFavoritesLibraryViewModel(heroBannerImageSize, teaserImageSize, isUserLoggedInUseCase, listener, widgetsForContinuedPodcastsUseCase, favoritesForLibraryUseCase, favoriteEpisodesForLibraryUseCase, featureToggleUseCase, notificationToggleUseCase, favoriteToggleUseCase, downloadedEpisodesUseCase, connectivityStateUseCase, trackAnalyticsEventUseCase, continuePlayingEpisodeUseCase, sendErrorLogUseCase);
  }
}
