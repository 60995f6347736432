/*
 * Member injector for PodcastEpisodeDetailsFragment. Each static method writes one dependency
 * straight into a field of the fragment, so those fields cannot be private. The setters cover the
 * view model factory, the Braze in-app message handler, the follow-button factory, and the teaser
 * builder and listener used for tracking.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.podcasts.followbutton.PodcastEpisodeFollowButtonViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastEpisodeDetailsViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder;

@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodeDetailsFragment_MembersInjector implements MembersInjector<PodcastEpisodeDetailsFragment> {
  /**
   * Calling only this method leaves all five fields unset.
   */
  @Override
  public void injectMembers(PodcastEpisodeDetailsFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(PodcastEpisodeDetailsFragment instance,
      PodcastEpisodeDetailsViewModelAssistedFactory viewModelFactory) {
    // Plain assignment with no null check, so the fragment holds exactly what the caller passed.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrazeHandler(PodcastEpisodeDetailsFragment instance,
      BrazeInAppMessageHandler brazeHandler) {
    instance.brazeHandler = brazeHandler;
  }

  public static void injectFollowButtonFactory(PodcastEpisodeDetailsFragment instance,
      PodcastEpisodeFollowButtonViewModelAssistedFactory followButtonFactory) {
    instance.followButtonFactory = followButtonFactory;
  }

  public static void injectTeaserBuilder(PodcastEpisodeDetailsFragment instance,
      PodcastTrackableTeaserBuilder teaserBuilder) {
    instance.teaserBuilder = teaserBuilder;
  }

  public static void injectTeaserListener(PodcastEpisodeDetailsFragment instance,
      OnTrackableTeaserEventListener teaserListener) {
    // A later call overwrites an earlier one; nothing here prevents setting a field twice.
    instance.teaserListener = teaserListener;
  }
}
