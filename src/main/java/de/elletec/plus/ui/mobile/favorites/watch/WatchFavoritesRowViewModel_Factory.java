package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase;
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase;

/**
 * Builds WatchFavoritesRowViewModel from five dependencies, drawing each from its provider on
 * every get(); nothing is cached between calls.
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
public final class WatchFavoritesRowViewModel_Factory implements Factory<WatchFavoritesRowViewModel> {
  private Provider<GetFeatureToggleUseCase> featureToggleProvider;

  private Provider<GetWidgetsForSavedFavoritesWatchUseCase> widgetsProvider;

  private Provider<DeleteFavoriteUseCase> deleteFavoriteProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  public WatchFavoritesRowViewModel_Factory(
      Provider<GetFeatureToggleUseCase> featureToggleProvider,
      Provider<GetWidgetsForSavedFavoritesWatchUseCase> widgetsProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.widgetsProvider = widgetsProvider;
    this.deleteFavoriteProvider = deleteFavoriteProvider;
    this.trackAnalyticsProvider = trackAnalyticsProvider;
    this.listenerProvider = listenerProvider;
  }

  public static WatchFavoritesRowViewModel_Factory create(
      Provider<GetFeatureToggleUseCase> featureToggleProvider,
      Provider<GetWidgetsForSavedFavoritesWatchUseCase> widgetsProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsProvider,
      Provider<OnTrackableTeaserEventListener> listenerProvider) {
    return new WatchFavoritesRowViewModel_Factory(featureToggleProvider, widgetsProvider, deleteFavoriteProvider, trackAnalyticsProvider, listenerProvider);
  }

  @Override
  public WatchFavoritesRowViewModel get() {
    return newInstance(featureToggleProvider.get(), widgetsProvider.get(), deleteFavoriteProvider.get(), trackAnalyticsProvider.get(), listenerProvider.get());
  }

  // Arguments are matched by position to the constructor; keep this order aligned with the call in
  // get().
  public static WatchFavoritesRowViewModel newInstance(GetFeatureToggleUseCase featureToggle,
      GetWidgetsForSavedFavoritesWatchUseCase widgets, DeleteFavoriteUseCase deleteFavorite,
      TrackAnalyticsEventUseCase trackAnalytics, OnTrackableTeaserEventListener listener) {
    return new WatchFavoritesRowViewModel(featureToggle, widgets, deleteFavorite, trackAnalytics, listener);
  }
}
