/*
 * Fills the two injectable fields of PodcastContextMenuFragment: the assisted factory for its
 * context-menu view model and the factory for the follow-button view model. injectMembers pulls
 * one value from each provider and writes it through the static helpers. Those helpers set the
 * fields directly, so the fields must be visible from this package.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PodcastContextMenuFragment_MembersInjector implements MembersInjector<PodcastContextMenuFragment> {
  private final Provider<PodcastContextMenuViewModelAssistedFactory> contextMenuViewModelFactoryProvider;

  private final Provider<FollowButtonViewModelAssistedFactory> followButtonViewModelFactoryProvider;

  public PodcastContextMenuFragment_MembersInjector(
      Provider<PodcastContextMenuViewModelAssistedFactory> contextMenuViewModelFactoryProvider,
      Provider<FollowButtonViewModelAssistedFactory> followButtonViewModelFactoryProvider) {
    this.contextMenuViewModelFactoryProvider = contextMenuViewModelFactoryProvider;
    this.followButtonViewModelFactoryProvider = followButtonViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PodcastContextMenuFragment instance) {
    // The context-menu factory is set before the follow-button factory, and each provider is
    // queried once per injectMembers call.
    injectContextMenuViewModelFactory(instance, contextMenuViewModelFactoryProvider.get());
    injectFollowButtonViewModelFactory(instance, followButtonViewModelFactoryProvider.get());
  }

  public static void injectContextMenuViewModelFactory(PodcastContextMenuFragment instance,
      PodcastContextMenuViewModelAssistedFactory contextMenuViewModelFactory) {
    // Writes the fragment field named assistedFactory.
    instance.assistedFactory = contextMenuViewModelFactory;
  }

  public static void injectFollowButtonViewModelFactory(PodcastContextMenuFragment instance,
      FollowButtonViewModelAssistedFactory followButtonViewModelFactory) {
    instance.followButtonViewModelFactory = followButtonViewModelFactory;
  }
}
