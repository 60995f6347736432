/*
 * Builds PodcastFavoritesRowViewModel instances from six provider-supplied dependencies plus a
 * caller-supplied ImageSizePx. The assisted factory calls get, which resolves every provider on
 * each call and hands the results to newInstance; newInstance alone invokes the constructor, so
 * the argument order is fixed in one place.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoriteEpisodesForPodcastLibraryUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForSavedFavoritesPodcastUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastFavoritesRowViewModel_Factory {
  /**
   * Providers, not instances, are kept so that each view model receives dependencies resolved at
   * its own creation time under their bindings.
   */
  private final Provider<GetFeatureToggleUseCase> toggleProvider;

  private final Provider<GetWidgetsForSavedFavoritesPodcastUseCase> widgetsUseCaseProvider;

  private final Provider<GetFavoriteEpisodesForPodcastLibraryUseCase> favoriteEpisodesProvider;

  private final Provider<OnTrackableTeaserEventListener> listenerProvider;

  private final Provider<PodcastTrackableTeaserBuilder> builderProvider;

  private final Provider<GetLoginHandlerStateUseCase> loginStateProvider;

  public PodcastFavoritesRowViewModel_Factory(Provider<GetFeatureToggleUseCase> toggleProvider,
      Provider<GetWidgetsForSavedFavoritesPodcastUseCase> widgetsUseCaseProvider,
      Provider<GetFavoriteEpisodesForPodcastLibraryUseCase> favoriteEpisodesProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<PodcastTrackableTeaserBuilder> builderProvider,
      Provider<GetLoginHandlerStateUseCase> loginStateProvider) {
    this.toggleProvider = toggleProvider;
    this.widgetsUseCaseProvider = widgetsUseCaseProvider;
    this.favoriteEpisodesProvider = favoriteEpisodesProvider;
    this.listenerProvider = listenerProvider;
    this.builderProvider = builderProvider;
    this.loginStateProvider = loginStateProvider;
  }

  /**
   * Example: two get calls with the same ImageSizePx yield two separate view models, and each of
   * the six providers is queried twice.
   */
  public PodcastFavoritesRowViewModel get(ImageSizePx imageSizePx) {
    // Unlike the download row factory, the image size comes first here, followed by feature
    // toggle, widgets use case, favorite episodes use case, listener, teaser builder and login
    // state.
    return newInstance(imageSizePx, toggleProvider.get(), widgetsUseCaseProvider.get(), favoriteEpisodesProvider.get(), listenerProvider.get(), builderProvider.get(), loginStateProvider.get());
  }

  /**
   * Static entry for building the view model from ready instances without going through providers;
   * its parameter order mirrors the constructor exactly.
   */
  public static PodcastFavoritesRowViewModel newInstance(ImageSizePx imageSizePx,
      GetFeatureToggleUseCase toggle,
      GetWidgetsForSavedFavoritesPodcastUseCase widgetsUseCase,
      GetFavoriteEpisodesForPodcastLibraryUseCase favoriteEpisodes,
      OnTrackableTeaserEventListener listener, PodcastTrackableTeaserBuilder builder,
      GetLoginHandlerStateUseCase loginState) {
    return new PodcastFavoritesRowViewModel(imageSizePx, toggle, widgetsUseCase, favoriteEpisodes, listener, builder, loginState);
  }
}
