package de.elletec.plus.ui.mobile.shared.podcast.contextmenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class PodcastContextMenuFragment_MembersInjector implements MembersInjector<PodcastContextMenuFragment> {
  public static void injectContextMenuViewModelFactory(PodcastContextMenuFragment instance,
      PodcastContextMenuViewModelAssistedFactory contextMenuViewModelFactory) {
    // The value goes into the field assistedFactory, not into a field named after this method.
    instance.assistedFactory = contextMenuViewModelFactory;
  }

  public static void injectFollowButtonViewModelFactory(PodcastContextMenuFragment instance,
      FollowButtonViewModelAssistedFactory followButtonViewModelFactory) {
    instance.followButtonViewModelFactory = followButtonViewModelFactory;
  }
}
