/*
 * Builds PodcastDetailsHeaderItem objects by combining the four arguments of each get call with a
 * NavigationHandler fetched from an injected Provider at that moment. The static newInstance does
 * the construction itself and takes all five values directly, so it needs no Provider.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.ui.common.notificationbutton.NotificationButtonViewModel;
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel;
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsHeaderItemViewModel;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDetailsHeaderItem_Factory {
  /**
   * The provider is queried once per get call, so whether items share a handler depends on how the
   * provider supplies it.
   */
  private Provider factoryNavigationHandlerProvider;

  public PodcastDetailsHeaderItem_Factory(Provider factoryNavigationHandlerProvider) {
    this.factoryNavigationHandlerProvider = factoryNavigationHandlerProvider;
  }

  public PodcastDetailsHeaderItem get(CoroutineScope scope,
      PodcastDetailsHeaderItemViewModel podcastDetailsHeaderItemViewModel,
      FollowButtonViewModel followButtonViewModel,
      NotificationButtonViewModel notificationButtonViewModel) {
    // The provider's value is cast to NavigationHandler, so a provider supplying another type
    // fails here with ClassCastException.
    return newInstance(scope, podcastDetailsHeaderItemViewModel, followButtonViewModel, notificationButtonViewModel, (NavigationHandler) factoryNavigationHandlerProvider.get());
  }

  public static PodcastDetailsHeaderItem newInstance(CoroutineScope scope,
      PodcastDetailsHeaderItemViewModel podcastDetailsHeaderItemViewModel,
      FollowButtonViewModel followButtonViewModel,
      NotificationButtonViewModel notificationButtonViewModel,
      NavigationHandler navigationHandler) {
    return new PodcastDetailsHeaderItem(scope, podcastDetailsHeaderItemViewModel, followButtonViewModel, notificationButtonViewModel, navigationHandler);
  }
}
