package de.elletec.plus.ui.common.podcasts.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter;

/**
 * The assisted factory's delegate, as Dagger's processor writes it for an @AssistedInject constructor (the
 * decompile lacks it): the view model has no injected dependency, only the assisted initial sort order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDetailsEpisodeSortingViewModel_Factory {
  public PodcastDetailsEpisodeSortingViewModel_Factory() {
  }

  public PodcastDetailsEpisodeSortingViewModel get(SortPodcastEpisodesFilter.SortOrder initialSortOrder) {
    return newInstance(initialSortOrder);
  }

  public static PodcastDetailsEpisodeSortingViewModel_Factory create() {
    return new PodcastDetailsEpisodeSortingViewModel_Factory();
  }

  public static PodcastDetailsEpisodeSortingViewModel newInstance(
      SortPodcastEpisodesFilter.SortOrder initialSortOrder) {
    return new PodcastDetailsEpisodeSortingViewModel(initialSortOrder);
  }
}
