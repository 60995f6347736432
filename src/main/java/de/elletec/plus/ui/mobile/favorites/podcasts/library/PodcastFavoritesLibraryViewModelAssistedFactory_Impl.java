/*
 * Implements the assisted factory by forwarding the two image sizes to
 * PodcastFavoritesLibraryViewModel_Factory.get, which supplies every other constructor argument
 * from its providers.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
public final class PodcastFavoritesLibraryViewModelAssistedFactory_Impl implements PodcastFavoritesLibraryViewModelAssistedFactory {
  private final PodcastFavoritesLibraryViewModel_Factory factory;

  /**
   * Package-private, so only code in this package can create the implementation.
   */
  PodcastFavoritesLibraryViewModelAssistedFactory_Impl(PodcastFavoritesLibraryViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public PodcastFavoritesLibraryViewModel create(ImageSizePx heroBannerImageSize,
      ImageSizePx teaserImageSize) {
    return factory.get(heroBannerImageSize, teaserImageSize);
  }
}
