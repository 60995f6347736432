/*
 * Implements the assisted factory by delegating to PodcastFavoritesRowViewModel_Factory, which
 * supplies the injected dependencies while the caller passes only the image size.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
public final class PodcastFavoritesRowViewModelAssistedFactory_Impl implements PodcastFavoritesRowViewModelAssistedFactory {
  private final PodcastFavoritesRowViewModel_Factory viewModelFactory;

  PodcastFavoritesRowViewModelAssistedFactory_Impl(
      PodcastFavoritesRowViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public PodcastFavoritesRowViewModel create(ImageSizePx imageSizePx) {
    // Every call builds a new view model; nothing is cached here.
    return viewModelFactory.get(imageSizePx);
  }
}
