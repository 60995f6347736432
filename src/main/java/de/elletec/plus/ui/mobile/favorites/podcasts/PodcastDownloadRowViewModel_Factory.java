/*
 * Builds PodcastDownloadRowViewModel instances by combining four provider-supplied dependencies
 * with a caller-supplied ImageSizePx. The assisted factory calls get, which resolves every
 * provider at call time and forwards to newInstance, the single place the constructor is invoked,
 * so both paths share one argument order.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.functionality.podcast.download.GetAllDownloadedPodcastEpisodesUseCase;
import de.elletec.plus.functionality.shared.core.feature.download.GetDownloadFeatureToggleForLibraryUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadRowViewModel_Factory {
  /**
   * Providers are held instead of instances so that each get call resolves its dependencies at
   * creation time according to their bindings.
   */
  private final Provider<OnTrackableTeaserEventListener> listenerProvider;

  private final Provider<PodcastTrackableTeaserBuilder> builderProvider;

  private final Provider<GetAllDownloadedPodcastEpisodesUseCase> useCaseProvider;

  private final Provider<GetDownloadFeatureToggleForLibraryUseCase> toggleProvider;

  public PodcastDownloadRowViewModel_Factory(
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<PodcastTrackableTeaserBuilder> builderProvider,
      Provider<GetAllDownloadedPodcastEpisodesUseCase> useCaseProvider,
      Provider<GetDownloadFeatureToggleForLibraryUseCase> toggleProvider) {
    this.listenerProvider = listenerProvider;
    this.builderProvider = builderProvider;
    this.useCaseProvider = useCaseProvider;
    this.toggleProvider = toggleProvider;
  }

  /**
   * The image size is not injected; it arrives from the assisted factory's create call.
   */
  public PodcastDownloadRowViewModel get(ImageSizePx imageSizePx) {
    // Argument order must match the constructor: listener, teaser builder, downloaded-episodes use
    // case, download feature toggle, then the image size last.
    return newInstance(listenerProvider.get(), builderProvider.get(), useCaseProvider.get(), toggleProvider.get(), imageSizePx);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without any
   * providers.
   */
  public static PodcastDownloadRowViewModel newInstance(OnTrackableTeaserEventListener listener,
      PodcastTrackableTeaserBuilder builder, GetAllDownloadedPodcastEpisodesUseCase useCase,
      GetDownloadFeatureToggleForLibraryUseCase toggle, ImageSizePx imageSizePx) {
    return new PodcastDownloadRowViewModel(listener, builder, useCase, toggle, imageSizePx);
  }
}
