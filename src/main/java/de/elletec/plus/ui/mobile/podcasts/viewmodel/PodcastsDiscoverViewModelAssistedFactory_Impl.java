/*
 * Implements the assisted factory for the podcasts discover view model by handing the two image
 * sizes and the sections list to PodcastsDiscoverViewModel_Factory.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

import java.util.List;

@DaggerGenerated
public final class PodcastsDiscoverViewModelAssistedFactory_Impl implements PodcastsDiscoverViewModelAssistedFactory {
  private final PodcastsDiscoverViewModel_Factory factory;

  PodcastsDiscoverViewModelAssistedFactory_Impl(PodcastsDiscoverViewModel_Factory factory) {
    this.factory = factory;
  }

  /**
   * The arguments keep their order. sections is a raw List and is passed on without being read or
   * checked here.
   */
  @Override
  public PodcastsDiscoverViewModel create(ImageSizePx imageSize, ImageSizePx heroImageSize,
      List sections) {
    return factory.createViewModel(imageSize, heroImageSize, sections);
  }
}
