/*
 * Adapts the factory above to the PagingBindableItemAdapterFactory interface, so callers create
 * adapters by passing only the view-factory map while the ItemStateManager still comes from the
 * delegate's provider.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.Map;

@DaggerGenerated
public final class PodcastPagingBindableItemAdapter_PagingBindableItemAdapterFactory_Impl implements PodcastPagingBindableItemAdapter.PagingBindableItemAdapterFactory {
  private PodcastPagingBindableItemAdapter_Factory delegateFactory;

  PodcastPagingBindableItemAdapter_PagingBindableItemAdapterFactory_Impl(
      PodcastPagingBindableItemAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PodcastPagingBindableItemAdapter create(Map typeViewFactoriesMap) {
    // Forwards the map unchanged; the delegate supplies the manager.
    return delegateFactory.get(typeViewFactoriesMap);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so every get on the returned provider yields that
   * same Impl object.
   */
  public static Provider<PodcastPagingBindableItemAdapter.PagingBindableItemAdapterFactory> createFactoryProvider(
      PodcastPagingBindableItemAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PodcastPagingBindableItemAdapter_PagingBindableItemAdapterFactory_Impl(delegateFactory));
  }
}
