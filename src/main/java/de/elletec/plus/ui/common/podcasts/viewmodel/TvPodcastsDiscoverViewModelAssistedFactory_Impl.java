/*
 * Implements the TV podcasts assisted-factory interface by forwarding create() to
 * TvPodcastsDiscoverViewModel_Factory.get() with the caller's two image sizes and headline list,
 * leaving every injected dependency to that delegate.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

import java.util.List;

@DaggerGenerated
public final class TvPodcastsDiscoverViewModelAssistedFactory_Impl implements TvPodcastsDiscoverViewModelAssistedFactory {
  private final TvPodcastsDiscoverViewModel_Factory delegateFactory;

  TvPodcastsDiscoverViewModelAssistedFactory_Impl(
      TvPodcastsDiscoverViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Takes no continue-listening flag, unlike PodcastsDiscoverViewModel_Factory.get().
   */
  @Override
  public TvPodcastsDiscoverViewModel create(ImageSizePx heroBannersImageSizePx,
      ImageSizePx widgetsImageSizePx, List staticTeaserHeadlines) {
    return delegateFactory.get(heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines);
  }
}
