/*
 * Implements the assisted factory by passing the runtime path and image size straight to
 * TopicWorldViewModel_Factory.createViewModel, which adds the injected dependencies.
 */
package de.elletec.plus.ui.mobile.topicworld;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.entities.imagesize.ImageSizePx;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicWorldViewModelAssistedFactory_Impl implements TopicWorldViewModelAssistedFactory {
  private TopicWorldViewModel_Factory factory;

  // Package-private, so only code in this package can construct it.
  TopicWorldViewModelAssistedFactory_Impl(TopicWorldViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TopicWorldViewModel create(String path, ImageSizePx imageSizePx) {
    return factory.createViewModel(path, imageSizePx);
  }
}
