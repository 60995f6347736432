/*
 * Implements SearchViewModelAssistedFactory by forwarding the six creation-time arguments, five
 * image sizes and the premium badge flag, to SearchViewModel_Factory, which supplies the remaining
 * dependencies from its providers.
 */
package de.elletec.plus.ui.mobile.search;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
public final class SearchViewModelAssistedFactory_Impl implements SearchViewModelAssistedFactory {
  private SearchViewModel_Factory delegateFactory;

  public SearchViewModelAssistedFactory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create(ImageSizePx contentImageSize, ImageSizePx logoImageSize,
      ImageSizePx profileImageSize, ImageSizePx topicWorldHeroSize,
      ImageSizePx topicWorldTeaserSize, boolean showPremiumBadge) {
    // The argument order must match the delegate's get signature. Five adjacent parameters share
    // the ImageSizePx type, so swapping two of them would still compile.
    return delegateFactory.get(contentImageSize, logoImageSize, profileImageSize, topicWorldHeroSize, topicWorldTeaserSize, showPremiumBadge);
  }
}
