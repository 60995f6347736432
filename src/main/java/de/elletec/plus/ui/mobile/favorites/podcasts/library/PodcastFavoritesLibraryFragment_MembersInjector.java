/*
 * Sets the injectable fields of PodcastFavoritesLibraryFragment one at a time, each through its
 * own static method: an assisted ViewModel factory and six BindableItemAdapter instances. These
 * direct assignments compile only if those fields are at least package-visible.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;

@QualifierMetadata
@DaggerGenerated
public final class PodcastFavoritesLibraryFragment_MembersInjector implements MembersInjector<PodcastFavoritesLibraryFragment> {

  @Override
  public void injectMembers(PodcastFavoritesLibraryFragment instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Stores the assisted factory whose create method takes the hero banner and teaser image sizes
   * and returns the ViewModel.
   */
  public static void injectAssistedFactory(PodcastFavoritesLibraryFragment instance,
      PodcastFavoritesLibraryViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  /**
   * This setter and the other adapter setters assign whatever instance they are given, with no
   * null check; whether the six adapters are distinct objects depends on how they are bound.
   */
  public static void injectContinueListeningRowItemsAdapter(PodcastFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.continueListeningRowItemsAdapter = adapter;
  }

  public static void injectDownloadTeaserGridItemsAdapter(PodcastFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.downloadTeaserGridItemsAdapter = adapter;
  }

  public static void injectFollowDownloadEpisodeTeaserGridItemsAdapter(PodcastFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.followDownloadEpisodeTeaserGridItemsAdapter = adapter;
  }

  public static void injectFollowEpisodeTeaserGridItemsAdapter(PodcastFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.followEpisodeTeaserGridItemsAdapter = adapter;
  }

  public static void injectNotificationTeaserGridItemsAdapter(PodcastFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.notificationTeaserGridItemsAdapter = adapter;
  }

  public static void injectSavedTeaserGridItemsAdapter(PodcastFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.savedTeaserGridItemsAdapter = adapter;
  }
}
