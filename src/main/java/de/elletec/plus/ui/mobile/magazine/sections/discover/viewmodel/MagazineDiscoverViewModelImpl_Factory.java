/*
 * Builds MagazineDiscoverViewModelImpl from ten providers. create or the constructor stores them.
 * get then pulls one value from each provider and passes them to newInstance, which calls the view
 * model's constructor. Nothing is cached here, so every get call yields a new view model object.
 * Whether its dependencies are also new depends on how each provider is scoped.
 * MagazineDiscoverViewModelAssistedFactory_Impl holds one instance and calls get for every
 * createViewModel. newInstance can also be called directly with ready values, skipping the
 * providers.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.magazine.GetDiscoverUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper;
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagazineDiscoverViewModelImpl_Factory {
  /**
   * The provider fields are written only by the constructor. Each get call reads every field once,
   * so a provider returning new objects gives each view model its own use case.
   */
  private Provider<GetDiscoverUseCase> getDiscoverUseCaseProvider;

  private Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider;

  /**
   * The Context handed to each view model comes from this provider. Which context that is gets
   * decided by its binding, not by this class.
   */
  private Provider<Context> contextProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * Supplies the teaser event listener, which becomes the fifth constructor argument of the view
   * model.
   */
  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  private Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<HighlightBannerContentMapper> contentMapperProvider;

  private Provider<HighlightBannerNavigationLinkMapper> navigationLinkMapperProvider;

  /**
   * The ten parameters all have distinct types. Their order must still match create, get and
   * newInstance, because positions are forwarded one to one.
   */
  public MagazineDiscoverViewModelImpl_Factory(
      Provider<GetDiscoverUseCase> getDiscoverUseCaseProvider,
      Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<HighlightBannerContentMapper> contentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> navigationLinkMapperProvider) {
    this.getDiscoverUseCaseProvider = getDiscoverUseCaseProvider;
    this.userIdChangedUseCaseProvider = userIdChangedUseCaseProvider;
    this.contextProvider = contextProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.listenerProvider = listenerProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.contentMapperProvider = contentMapperProvider;
    this.navigationLinkMapperProvider = navigationLinkMapperProvider;
  }

  /**
   * Only forwards to the constructor. Two calls with the same providers give two separate
   * factories sharing those providers.
   */
  public static MagazineDiscoverViewModelImpl_Factory create(
      Provider<GetDiscoverUseCase> getDiscoverUseCaseProvider,
      Provider<UserIdChangedUseCase> userIdChangedUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<HighlightBannerContentMapper> contentMapperProvider,
      Provider<HighlightBannerNavigationLinkMapper> navigationLinkMapperProvider) {
    return new MagazineDiscoverViewModelImpl_Factory(getDiscoverUseCaseProvider, userIdChangedUseCaseProvider, contextProvider, trackAnalyticsEventUseCaseProvider, listenerProvider, bottomNavigationUtilsProvider, sendErrorLogUseCaseProvider, connectivityStateUseCaseProvider, contentMapperProvider, navigationLinkMapperProvider);
  }

  /**
   * Providers are queried in argument order, from the discover use case to the navigation link
   * mapper. If any provider throws, the build stops before a view model exists.
   */
  public MagazineDiscoverViewModelImpl get() {
    return newInstance(getDiscoverUseCaseProvider.get(), userIdChangedUseCaseProvider.get(), contextProvider.get(), trackAnalyticsEventUseCaseProvider.get(), listenerProvider.get(), bottomNavigationUtilsProvider.get(), sendErrorLogUseCaseProvider.get(), connectivityStateUseCaseProvider.get(), contentMapperProvider.get(), navigationLinkMapperProvider.get());
  }

  /**
   * No null checks here; a null argument reaches the MagazineDiscoverViewModelImpl constructor
   * unchanged.
   */
  public static MagazineDiscoverViewModelImpl newInstance(
      GetDiscoverUseCase getDiscoverUseCase, UserIdChangedUseCase userIdChangedUseCase,
      Context context, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      BottomNavigationUtils bottomNavigationUtils, SendErrorLogUseCase sendErrorLogUseCase,
      GetConnectivityStateUseCase connectivityStateUseCase,
      HighlightBannerContentMapper contentMapper,
      HighlightBannerNavigationLinkMapper navigationLinkMapper) {
    return new MagazineDiscoverViewModelImpl(getDiscoverUseCase, userIdChangedUseCase, context, trackAnalyticsEventUseCase, onTrackableTeaserEventListener, bottomNavigationUtils, sendErrorLogUseCase, connectivityStateUseCase, contentMapper, navigationLinkMapper);
  }
}
