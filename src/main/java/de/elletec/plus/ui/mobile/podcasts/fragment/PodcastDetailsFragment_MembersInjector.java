/*
 * Holds the field setters for the fourteen injected dependencies of PodcastDetailsFragment: three
 * view-model assisted factories, two adapter item factories, a progress monitor, seven use cases
 * and an in-app message handler. injectMembers assigns nothing on its own; each static method
 * writes one field of the given instance directly, so those fields must be reachable from this
 * package and are overwritten if a method runs twice. Each method touches a different field, so
 * the order of calls does not change the result.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase;
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase;
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase;
import de.elletec.plus.functionality.podcast.download.GetPodcastEpisodeDownloadProgressUseCase;
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.notificationbutton.NotificationButtonViewModelAssistedFactory;
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.podcasts.adapter.item.PodcastDetailsHeaderItem;
import de.elletec.plus.ui.mobile.podcasts.adapter.item.PodcastDetailsRecommendationsFooterItem;
import de.elletec.plus.ui.mobile.podcasts.player.utils.PodcastEpisodeProgressMonitor;
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class PodcastDetailsFragment_MembersInjector implements MembersInjector<PodcastDetailsFragment> {
  @Override
  public void injectMembers(PodcastDetailsFragment instance) {
    // Fields are injected through the static methods below.
  }

  /**
   * Injects a factory rather than a view model; no view model instance is set by this class.
   */
  public static void injectPodcastDetailsViewModelFactory(PodcastDetailsFragment instance,
      PodcastDetailsViewModelAssistedFactory podcastDetailsViewModelFactory) {
    instance.podcastDetailsViewModelFactory = podcastDetailsViewModelFactory;
  }

  /**
   * Nested Factory types of the adapter item classes; the footer and header factories go into
   * separate fields through separate calls.
   */
  public static void injectPodcastDetailsRecommendationsFooterItemFactory(
      PodcastDetailsFragment instance,
      PodcastDetailsRecommendationsFooterItem.Factory podcastDetailsRecommendationsFooterItemFactory) {
    instance.podcastDetailsRecommendationsFooterItemFactory = podcastDetailsRecommendationsFooterItemFactory;
  }

  public static void injectPodcastDetailsHeaderItemFactory(PodcastDetailsFragment instance,
      PodcastDetailsHeaderItem.Factory podcastDetailsHeaderItemFactory) {
    instance.podcastDetailsHeaderItemFactory = podcastDetailsHeaderItemFactory;
  }

  /**
   * Unlike the neighbouring factories, this setter hands over a finished monitor object rather
   * than something that creates one.
   */
  public static void injectPodcastEpisodeProgressMonitor(PodcastDetailsFragment instance,
      PodcastEpisodeProgressMonitor podcastEpisodeProgressMonitor) {
    instance.podcastEpisodeProgressMonitor = podcastEpisodeProgressMonitor;
  }

  /**
   * This and the following six setters each pass one use case object through unchanged, with no
   * wrapping or checks.
   */
  public static void injectIsUserLoggedInUseCase(PodcastDetailsFragment instance,
      IsUserLoggedInUseCase isUserLoggedInUseCase) {
    instance.isUserLoggedInUseCase = isUserLoggedInUseCase;
  }

  /**
   * Field names here drop the Get prefix of their types, for example
   * favoriteToggleForPodcastEpisodeUseCase holds a GetFavoriteToggleForPodcastEpisodeUseCase, so
   * renaming a field means changing this assignment too.
   */
  public static void injectFavoriteToggleForPodcastEpisodeUseCase(PodcastDetailsFragment instance,
      GetFavoriteToggleForPodcastEpisodeUseCase favoriteToggleForPodcastEpisodeUseCase) {
    instance.favoriteToggleForPodcastEpisodeUseCase = favoriteToggleForPodcastEpisodeUseCase;
  }

  public static void injectPodcastEpisodeDownloadProgressUseCase(PodcastDetailsFragment instance,
      GetPodcastEpisodeDownloadProgressUseCase podcastEpisodeDownloadProgressUseCase) {
    instance.podcastEpisodeDownloadProgressUseCase = podcastEpisodeDownloadProgressUseCase;
  }

  public static void injectPodcastEpisodeProgressUseCase(PodcastDetailsFragment instance,
      GetPodcastEpisodeProgressUseCase podcastEpisodeProgressUseCase) {
    instance.podcastEpisodeProgressUseCase = podcastEpisodeProgressUseCase;
  }

  public static void injectDownloadFeatureToggleUseCase(PodcastDetailsFragment instance,
      GetDownloadFeatureToggleUseCase downloadFeatureToggleUseCase) {
    instance.downloadFeatureToggleUseCase = downloadFeatureToggleUseCase;
  }

  public static void injectCurrentPlayingMediaInfoUseCase(PodcastDetailsFragment instance,
      GetCurrentPlayingMediaInfoUseCase currentPlayingMediaInfoUseCase) {
    instance.currentPlayingMediaInfoUseCase = currentPlayingMediaInfoUseCase;
  }

  public static void injectPodcastRrnUseCase(PodcastDetailsFragment instance,
      GetPodcastRrnUseCase podcastRrnUseCase) {
    instance.podcastRrnUseCase = podcastRrnUseCase;
  }

  /**
   * Follow and notification button factories are different types in different fields, each set by
   * its own independent call.
   */
  public static void injectFollowButtonViewModelFactory(PodcastDetailsFragment instance,
      FollowButtonViewModelAssistedFactory followButtonViewModelFactory) {
    instance.followButtonViewModelFactory = followButtonViewModelFactory;
  }

  /**
   * The same handler type is also set on PodcastsDiscoverFragment by that fragment's members
   * injector.
   */
  public static void injectBrazeInAppMessageHandler(PodcastDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  /**
   * Like every setter here, assigns without a null check, so a null argument leaves the field
   * null.
   */
  public static void injectNotificationButtonViewModelAssistedFactory(PodcastDetailsFragment instance,
      NotificationButtonViewModelAssistedFactory notificationButtonViewModelAssistedFactory) {
    instance.notificationButtonViewModelAssistedFactory = notificationButtonViewModelAssistedFactory;
  }
}
