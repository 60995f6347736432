/*
 * Builds DiscoverViewModel from a preselected tab supplied by the caller plus a TabRangeCreator
 * taken from its provider. It does not implement Factory because its get needs an argument.
 */
package de.elletec.plus.ui.mobile.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverViewModel_Factory {
  private Provider<TabRangeCreator> tabRangeCreatorProvider;

  public DiscoverViewModel get(DiscoverTab preselectedTab) {
    // The tab is passed through unchanged. The TabRangeCreator is fetched anew on each call, so
    // whether two view models share one depends on that provider's binding.
    return newInstance(preselectedTab, tabRangeCreatorProvider.get());
  }

  public static DiscoverViewModel newInstance(DiscoverTab preselectedTab,
      TabRangeCreator tabRangeCreator) {
    return new DiscoverViewModel(preselectedTab, tabRangeCreator);
  }
}
