/*
 * Implements DiscoverViewModelAssistedFactory by passing the tab chosen at runtime to
 * DiscoverViewModel_Factory, which adds the injected TabRangeCreator.
 */
package de.elletec.plus.ui.mobile.discover;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiscoverViewModelAssistedFactory_Impl implements DiscoverViewModelAssistedFactory {
  private DiscoverViewModel_Factory delegateFactory;

  @Override
  public DiscoverViewModel create(DiscoverTab tab) {
    return delegateFactory.get(tab);
  }
}
