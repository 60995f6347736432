/*
 * Implements the assisted factory by forwarding each create call to
 * PodcastContextMenuViewModel_Factory, which adds the injected use cases to the caller-supplied
 * params.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams;

@DaggerGenerated
public final class PodcastContextMenuViewModelAssistedFactory_Impl implements PodcastContextMenuViewModelAssistedFactory {
  private PodcastContextMenuViewModel_Factory delegateFactory;

  @Override
  public PodcastContextMenuViewModel create(PodcastContextMenuParams observedParams) {
    return delegateFactory.get(observedParams);
  }
}
