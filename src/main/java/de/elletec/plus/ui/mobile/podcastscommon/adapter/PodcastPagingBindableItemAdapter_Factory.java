/*
 * Builds PodcastPagingBindableItemAdapter instances by pairing an ItemStateManager taken from a
 * provider with a view-factory map that the caller supplies at creation time. The provider is read
 * again on each get call, so whether adapters share one manager depends on how that provider is
 * bound.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.common.adapter.ItemStateManager;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PodcastPagingBindableItemAdapter_Factory {
  /**
   * Stored unresolved. It is read only inside get, so each adapter receives whatever manager the
   * provider returns at that moment.
   */
  private Provider<ItemStateManager> itemStateManagerProvider;

  public PodcastPagingBindableItemAdapter_Factory(
      Provider<ItemStateManager> itemStateManagerProvider) {
    this.itemStateManagerProvider = itemStateManagerProvider;
  }

  public static PodcastPagingBindableItemAdapter_Factory create(
      Provider<ItemStateManager> itemStateManagerProvider) {
    return new PodcastPagingBindableItemAdapter_Factory(itemStateManagerProvider);
  }

  /**
   * Builds an adapter from values the caller already holds, with no provider involved. The map is
   * passed through as given.
   */
  public static PodcastPagingBindableItemAdapter newInstance(
      ItemStateManager itemStateManager, Map typeViewFactoriesMap) {
    return new PodcastPagingBindableItemAdapter(itemStateManager, typeViewFactoriesMap);
  }

  /**
   * Resolves the manager first, then delegates to newInstance with the caller's map.
   */
  public PodcastPagingBindableItemAdapter get(Map typeViewFactoriesMap) {
    return newInstance(itemStateManagerProvider.get(), typeViewFactoriesMap);
  }
}
