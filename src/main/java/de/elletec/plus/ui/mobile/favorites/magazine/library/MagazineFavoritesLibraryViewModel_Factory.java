/*
 * Creates the favorites library view model from five provided dependencies plus a tablet flag
 * given per call. get asks each provider for its value on every call. It passes those values, with
 * isTablet last, to newInstance, which calls the view model constructor.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.magazine.GetMagazineFavoritesUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagazineFavoritesLibraryViewModel_Factory {
  private Provider<IsUserLoggedInUseCase> isUserLoggedInProvider;

  private Provider<OnTrackableTeaserEventListener> listenerProvider;

  private Provider<GetMagazineFavoritesUseCase> getFavoritesProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleProvider;

  private Provider<TrackAnalyticsEventUseCase> trackEventProvider;

  public MagazineFavoritesLibraryViewModel get(boolean isTablet) {
    return newInstance(isUserLoggedInProvider.get(), listenerProvider.get(), getFavoritesProvider.get(), featureToggleProvider.get(), trackEventProvider.get(), isTablet);
  }

  /**
   * Static, so a view model can be built from ready values without providers; the parameter order
   * must match the view model constructor exactly.
   */
  public static MagazineFavoritesLibraryViewModel newInstance(
      IsUserLoggedInUseCase isUserLoggedIn, OnTrackableTeaserEventListener listener,
      GetMagazineFavoritesUseCase getFavorites, GetFeatureToggleUseCase featureToggle,
      TrackAnalyticsEventUseCase trackEvent, boolean isTablet) {
    return new MagazineFavoritesLibraryViewModel(isUserLoggedIn, listener, getFavorites, featureToggle, trackEvent, isTablet);
  }
}
