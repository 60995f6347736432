package de.elletec.plus.ui.mobile.podcastscommon.adapter;

import dagger.internal.DaggerGenerated;

import java.util.Map;

@DaggerGenerated
public final class PodcastPagingBindableItemAdapter_PagingBindableItemAdapterFactory_Impl implements PodcastPagingBindableItemAdapter.PagingBindableItemAdapterFactory {
  private PodcastPagingBindableItemAdapter_Factory delegateFactory;

  /**
   * Forwards to the delegate factory, so the map reaches the adapter constructor unchanged.
   */
  @Override
  public PodcastPagingBindableItemAdapter create(Map typeViewFactoriesMap) {
    return delegateFactory.get(typeViewFactoriesMap);
  }
}
