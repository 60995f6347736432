/*
 * Creates PodcastDetailsRecommendationsFooterItem objects from a lifecycle owner and a footer view
 * model. A teaser event listener and a trackable teaser builder are fetched from two Providers on
 * each get call. newInstance does the construction and takes all four values directly.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsRecoFooterItemViewModel;
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDetailsRecommendationsFooterItem_Factory {
  private Provider listenerProvider;

  private Provider builderProvider;

  public PodcastDetailsRecommendationsFooterItem get(LifecycleOwner lifecycleOwner,
      PodcastDetailsRecoFooterItemViewModel podcastDetailsRecoFooterItemViewModel) {
    // Both providers are queried on every call, the listener first and then the builder, and each
    // result is cast to the type the constructor expects.
    return newInstance(lifecycleOwner, podcastDetailsRecoFooterItemViewModel, (OnTrackableTeaserEventListener) listenerProvider.get(), (PodcastTrackableTeaserBuilder) builderProvider.get());
  }

  public static PodcastDetailsRecommendationsFooterItem newInstance(LifecycleOwner lifecycleOwner,
      PodcastDetailsRecoFooterItemViewModel podcastDetailsRecoFooterItemViewModel,
      OnTrackableTeaserEventListener listener, PodcastTrackableTeaserBuilder builder) {
    return new PodcastDetailsRecommendationsFooterItem(lifecycleOwner, podcastDetailsRecoFooterItemViewModel, listener, builder);
  }
}
