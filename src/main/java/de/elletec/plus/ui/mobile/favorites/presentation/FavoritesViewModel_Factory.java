package de.elletec.plus.ui.mobile.favorites.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.LogInUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.shared.core.feature.download.GetDownloadFeatureToggleForLibraryUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

import java.util.Set;

/**
 * This does not implement Factory, because the two Set arguments come from the caller at creation
 * time. Only the other eight dependencies are drawn from providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavoritesViewModel_Factory {
  private Provider<GetAuthStateUseCase> authStateProvider;

  private Provider<GetDownloadFeatureToggleForLibraryUseCase> downloadFeatureToggleProvider;

  private Provider<GetConnectivityStateUseCase> connectivityStateProvider;

  private Provider<LogInUseCase> logInProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsProvider;

  private Provider<UiStateAggregator> uiStateAggregatorProvider;

  private Provider<DownloadsUiStateAggregator> downloadsUiStateAggregatorProvider;

  private Provider<BottomNavigationUtils> bottomNavigationUtilsProvider;

  private FavoritesViewModel_Factory(Provider<GetAuthStateUseCase> authStateProvider,
      Provider<GetDownloadFeatureToggleForLibraryUseCase> downloadFeatureToggleProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateProvider,
      Provider<LogInUseCase> logInProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsProvider,
      Provider<UiStateAggregator> uiStateAggregatorProvider,
      Provider<DownloadsUiStateAggregator> downloadsUiStateAggregatorProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider) {
    this.authStateProvider = authStateProvider;
    this.downloadFeatureToggleProvider = downloadFeatureToggleProvider;
    this.connectivityStateProvider = connectivityStateProvider;
    this.logInProvider = logInProvider;
    this.trackAnalyticsProvider = trackAnalyticsProvider;
    this.uiStateAggregatorProvider = uiStateAggregatorProvider;
    this.downloadsUiStateAggregatorProvider = downloadsUiStateAggregatorProvider;
    this.bottomNavigationUtilsProvider = bottomNavigationUtilsProvider;
  }

  public static FavoritesViewModel_Factory create(
      Provider<GetAuthStateUseCase> authStateProvider,
      Provider<GetDownloadFeatureToggleForLibraryUseCase> downloadFeatureToggleProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateProvider,
      Provider<LogInUseCase> logInProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsProvider,
      Provider<UiStateAggregator> uiStateAggregatorProvider,
      Provider<DownloadsUiStateAggregator> downloadsUiStateAggregatorProvider,
      Provider<BottomNavigationUtils> bottomNavigationUtilsProvider) {
    return new FavoritesViewModel_Factory(authStateProvider, downloadFeatureToggleProvider, connectivityStateProvider, logInProvider, trackAnalyticsProvider, uiStateAggregatorProvider, downloadsUiStateAggregatorProvider, bottomNavigationUtilsProvider);
  }

  // Each call draws once from every provider. The two sets are passed through unchanged in the
  // last two constructor positions, in the order given.
  public FavoritesViewModel get(Set items, Set otherItems) {
    return newInstance(authStateProvider.get(), downloadFeatureToggleProvider.get(), connectivityStateProvider.get(), logInProvider.get(), trackAnalyticsProvider.get(), uiStateAggregatorProvider.get(), downloadsUiStateAggregatorProvider.get(), bottomNavigationUtilsProvider.get(), items, otherItems);
  }

  // Arguments are matched by position to the FavoritesViewModel constructor. The two raw Sets can
  // be swapped without any compile error, so keep items before otherItems here and in get().
  public static FavoritesViewModel newInstance(GetAuthStateUseCase authState,
      GetDownloadFeatureToggleForLibraryUseCase downloadFeatureToggle,
      GetConnectivityStateUseCase connectivityState, LogInUseCase logIn,
      TrackAnalyticsEventUseCase trackAnalytics, UiStateAggregator uiStateAggregator,
      DownloadsUiStateAggregator downloadsUiStateAggregator,
      BottomNavigationUtils bottomNavigationUtils, Set items,
      Set otherItems) {
    return new FavoritesViewModel(authState, downloadFeatureToggle, connectivityState, logIn, trackAnalytics, uiStateAggregator, downloadsUiStateAggregator, bottomNavigationUtils, items, otherItems);
  }
}
