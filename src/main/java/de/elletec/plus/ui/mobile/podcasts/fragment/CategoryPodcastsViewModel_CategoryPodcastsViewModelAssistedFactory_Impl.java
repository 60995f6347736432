/*
 * Adapts CategoryPodcastsViewModel_Factory to the view model's assisted factory interface, so
 * callers supply only the category id and the image size.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
public final class CategoryPodcastsViewModel_CategoryPodcastsViewModelAssistedFactory_Impl implements CategoryPodcastsViewModel.CategoryPodcastsViewModelAssistedFactory {
  private final CategoryPodcastsViewModel_Factory factory;

  CategoryPodcastsViewModel_CategoryPodcastsViewModelAssistedFactory_Impl(
      CategoryPodcastsViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public CategoryPodcastsViewModel create(String categoryId, ImageSizePx imageSizePx) {
    // Delegates to factory.get, which resolves the other six dependencies and builds a new view
    // model on every call; nothing is cached here.
    return factory.get(categoryId, imageSizePx);
  }
}
