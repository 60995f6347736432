/*
 * Implements the assisted factory for the podcast details view model by forwarding the three
 * caller-supplied values to PodcastDetailsViewModel_Factory.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastDetailsViewModel;

@DaggerGenerated
public final class PodcastDetailsViewModelAssistedFactory_Impl implements PodcastDetailsViewModelAssistedFactory {
  private final PodcastDetailsViewModel_Factory factory;

  PodcastDetailsViewModelAssistedFactory_Impl(PodcastDetailsViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public PodcastDetailsViewModel create(String podcastId, BasePodcastDetailsViewModel.ImageSizes imageSizes,
      boolean enabled) {
    // The values are reordered here: the factory takes enabled first, then podcastId and
    // imageSizes.
    return factory.createViewModel(enabled, podcastId, imageSizes);
  }
}
