/*
 * Lets callers create a sorting view model from a sort order chosen at run time.
 * createFactoryProvider wraps one instance of this class in a provider that always returns that
 * same instance. Each create call forwards the order to the delegate's get, which yields a new
 * view model.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter;

/**
 * The assisted factory's implementation, as Dagger's processor writes it (the decompile lacks it): hands the
 * initial sort order to the view model's factory.
 */
@DaggerGenerated
public final class PodcastDetailsEpisodeSortingViewModelAssistedFactory_Impl implements PodcastDetailsEpisodeSortingViewModelAssistedFactory {
  private final PodcastDetailsEpisodeSortingViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside the package obtains instances through createFactoryProvider.
   */
  PodcastDetailsEpisodeSortingViewModelAssistedFactory_Impl(
      PodcastDetailsEpisodeSortingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PodcastDetailsEpisodeSortingViewModel create(SortPodcastEpisodesFilter.SortOrder initialSortOrder) {
    return delegateFactory.get(initialSortOrder);
  }

  public static Provider<PodcastDetailsEpisodeSortingViewModelAssistedFactory> createFactoryProvider(
      PodcastDetailsEpisodeSortingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PodcastDetailsEpisodeSortingViewModelAssistedFactory_Impl(delegateFactory));
  }
}
