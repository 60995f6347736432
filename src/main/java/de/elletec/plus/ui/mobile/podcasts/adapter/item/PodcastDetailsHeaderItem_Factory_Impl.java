/*
 * Implements PodcastDetailsHeaderItem.Factory by forwarding create to a
 * PodcastDetailsHeaderItem_Factory, which adds the NavigationHandler, so callers pass only the
 * scope and the three view models.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.ui.common.notificationbutton.NotificationButtonViewModel;
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel;
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsHeaderItemViewModel;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class PodcastDetailsHeaderItem_Factory_Impl implements PodcastDetailsHeaderItem.Factory {
  private PodcastDetailsHeaderItem_Factory delegateFactory;

  /**
   * The constructor is package-private, so only code in this package can build this wrapper around
   * a delegate.
   */
  PodcastDetailsHeaderItem_Factory_Impl(PodcastDetailsHeaderItem_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PodcastDetailsHeaderItem create(CoroutineScope arg0,
      PodcastDetailsHeaderItemViewModel arg1, FollowButtonViewModel arg2,
      NotificationButtonViewModel arg3) {
    return delegateFactory.get(arg0, arg1, arg2, arg3);
  }
}
