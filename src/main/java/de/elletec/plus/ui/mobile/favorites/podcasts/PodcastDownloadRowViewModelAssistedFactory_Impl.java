/*
 * Implements the assisted factory by delegating to PodcastDownloadRowViewModel_Factory, which
 * supplies the injected dependencies while the caller passes only the image size.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
public final class PodcastDownloadRowViewModelAssistedFactory_Impl implements PodcastDownloadRowViewModelAssistedFactory {
  private final PodcastDownloadRowViewModel_Factory viewModelFactory;

  PodcastDownloadRowViewModelAssistedFactory_Impl(PodcastDownloadRowViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public PodcastDownloadRowViewModel create(ImageSizePx imageSizePx) {
    // Every call builds a new view model; nothing is cached here.
    return viewModelFactory.get(imageSizePx);
  }
}
