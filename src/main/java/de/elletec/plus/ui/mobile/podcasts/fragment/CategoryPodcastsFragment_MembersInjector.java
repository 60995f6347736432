/*
 * Field injection for CategoryPodcastsFragment: injectMembers assigns nothing itself, and the one
 * dependency is set by the static method below.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CategoryPodcastsFragment_MembersInjector implements MembersInjector<CategoryPodcastsFragment> {
  @Override
  public void injectMembers(CategoryPodcastsFragment instance) {
    // Fields are injected through the static methods below.
  }

  /**
   * Writes the fragment's assistedFactory field directly, so that field must stay non-private for
   * this class to compile.
   */
  public static void injectAssistedFactory(CategoryPodcastsFragment instance,
      CategoryPodcastsViewModel.CategoryPodcastsViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
