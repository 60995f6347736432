/*
 * Sets the five injected fields of PodcastsDiscoverFragment: a view-model assisted factory, an
 * in-app message handler, two item adapters and a paging adapter factory. injectMembers assigns
 * nothing itself; each static method writes one field directly.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastsDiscoverViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.podcastscommon.adapter.PodcastPagingBindableItemAdapter;

@QualifierMetadata
@DaggerGenerated
public final class PodcastsDiscoverFragment_MembersInjector implements MembersInjector<PodcastsDiscoverFragment> {
  @Override
  public void injectMembers(PodcastsDiscoverFragment instance) {
    // Fields are injected through the static methods below.
  }

  public static void injectAssistedFactory(PodcastsDiscoverFragment instance,
      PodcastsDiscoverViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectBrazeInAppMessageHandler(PodcastsDiscoverFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  /**
   * Both carousel adapters share the BindableItemAdapter type but live in separate fields, so
   * passing an adapter to the wrong one of these two methods silently swaps them.
   */
  public static void injectHeroCarouselRowAdapter(PodcastsDiscoverFragment instance,
      BindableItemAdapter heroCarouselRowAdapter) {
    instance.heroCarouselRowAdapter = heroCarouselRowAdapter;
  }

  public static void injectSkeletonHeroCarouselRowAdapter(PodcastsDiscoverFragment instance,
      BindableItemAdapter skeletonHeroCarouselRowAdapter) {
    instance.skeletonHeroCarouselRowAdapter = skeletonHeroCarouselRowAdapter;
  }

  /**
   * A factory is injected instead of a paging adapter, so no paging adapter is set by this class.
   */
  public static void injectPagingBindableItemAdapterFactory(PodcastsDiscoverFragment instance,
      PodcastPagingBindableItemAdapter.PagingBindableItemAdapterFactory pagingBindableItemAdapterFactory) {
    instance.pagingBindableItemAdapterFactory = pagingBindableItemAdapterFactory;
  }
}
