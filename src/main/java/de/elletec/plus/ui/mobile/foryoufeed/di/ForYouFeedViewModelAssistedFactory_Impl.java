/*
 * Implements the assisted factory for ForYouFeedViewModel by forwarding each create call to the
 * ForYouFeedViewModel_Factory passed in at construction.
 */
package de.elletec.plus.ui.mobile.foryoufeed.di;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;
import de.elletec.plus.ui.mobile.foryoufeed.ForYouFeedViewModel;
import de.elletec.plus.ui.mobile.foryoufeed.ForYouFeedViewModel_Factory;

@DaggerGenerated
public final class ForYouFeedViewModelAssistedFactory_Impl implements ForYouFeedViewModelAssistedFactory {
  private ForYouFeedViewModel_Factory delegateFactory;

  public ForYouFeedViewModelAssistedFactory_Impl(ForYouFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ForYouFeedViewModel create(ImageSizePx thumbnailSize) {
    // The caller's thumbnail size is passed straight through, and the delegate builds a new view
    // model from it together with its other dependencies.
    return delegateFactory.get(thumbnailSize);
  }
}
