/*
 * Implements the assisted factory for the podcast episode details view model, passing the caller's
 * two ids and two image sizes on to PodcastEpisodeDetailsViewModel_Factory.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
public final class PodcastEpisodeDetailsViewModelAssistedFactory_Impl implements PodcastEpisodeDetailsViewModelAssistedFactory {
  private final PodcastEpisodeDetailsViewModel_Factory factory;

  PodcastEpisodeDetailsViewModelAssistedFactory_Impl(PodcastEpisodeDetailsViewModel_Factory factory) {
    this.factory = factory;
  }

  /**
   * Both ids are Strings and both sizes are ImageSizePx, so only position tells each pair apart,
   * and a swap would still compile.
   */
  @Override
  public PodcastEpisodeDetailsViewModel create(String episodeId, String podcastId,
      ImageSizePx imageSize, ImageSizePx heroImageSize) {
    // The factory expects the second id first, each followed by an image size.
    return factory.createViewModel(podcastId, imageSize, episodeId, heroImageSize);
  }
}
