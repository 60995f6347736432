/*
 * Implements PodcastDetailsRecommendationsFooterItem.Factory by handing both create arguments
 * unchanged to a PodcastDetailsRecommendationsFooterItem_Factory, which supplies the listener and
 * the builder.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsRecoFooterItemViewModel;

@DaggerGenerated
public final class PodcastDetailsRecommendationsFooterItem_Factory_Impl implements PodcastDetailsRecommendationsFooterItem.Factory {
  private PodcastDetailsRecommendationsFooterItem_Factory delegateFactory;

  public PodcastDetailsRecommendationsFooterItem_Factory_Impl(
      PodcastDetailsRecommendationsFooterItem_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PodcastDetailsRecommendationsFooterItem create(LifecycleOwner arg0,
      PodcastDetailsRecoFooterItemViewModel arg1) {
    // The delegate's get fetches the listener and builder from its providers again for each create
    // call.
    return delegateFactory.get(arg0, arg1);
  }
}
