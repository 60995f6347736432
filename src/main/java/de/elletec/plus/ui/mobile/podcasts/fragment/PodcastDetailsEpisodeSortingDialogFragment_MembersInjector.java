/*
 * Field injection for PodcastDetailsEpisodeSortingDialogFragment, whose only dependency is an
 * episode-sorting view-model assisted factory from the shared ui.common package; injectMembers
 * assigns nothing on its own.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsEpisodeSortingViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class PodcastDetailsEpisodeSortingDialogFragment_MembersInjector implements MembersInjector<PodcastDetailsEpisodeSortingDialogFragment> {
  @Override
  public void injectMembers(
      PodcastDetailsEpisodeSortingDialogFragment instance) {
    // Fields are injected through the static methods below.
  }

  /**
   * Writes viewModelAssistedFactory straight into the instance, so that field cannot be private;
   * calling it twice simply overwrites the value.
   */
  public static void injectViewModelAssistedFactory(
      PodcastDetailsEpisodeSortingDialogFragment instance,
      PodcastDetailsEpisodeSortingViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
