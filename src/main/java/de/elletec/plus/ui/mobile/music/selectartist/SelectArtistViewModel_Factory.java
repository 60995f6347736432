/*
 * Builds SelectArtistViewModel from seven use-case and listener dependencies, each reached through
 * its own provider. create and the constructor only store the providers, and nothing is resolved
 * until get runs. get asks every provider in turn and hands the results to newInstance.
 * newInstance is the single place that calls the view model constructor, so code that already
 * holds the dependencies can call it and skip the providers.
 */
package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.AddOnBoardingArtistToFavoriteUseCase;
import de.elletec.plus.functionality.music.FilterOnBoardingByGenreUseCase;
import de.elletec.plus.functionality.music.GetArtistRelatedArtistsUseCase;
import de.elletec.plus.functionality.music.GetFavoriteArtistsUseCase;
import de.elletec.plus.functionality.music.GetOnBoardingUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectArtistViewModel_Factory implements Factory<SelectArtistViewModel> {
  /**
   * Providers rather than instances are kept, so each get call asks them afresh; whether that
   * yields a new or a reused object is up to each provider.
   */
  private Provider<GetOnBoardingUseCase> getOnBoardingUseCaseProvider;

  private Provider<FilterOnBoardingByGenreUseCase> filterOnBoardingByGenreUseCaseProvider;

  private Provider<GetFavoriteArtistsUseCase> getFavoriteArtistsUseCaseProvider;

  private Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider;

  private Provider<AddOnBoardingArtistToFavoriteUseCase> addOnBoardingArtistToFavoriteUseCaseProvider;

  private Provider<GetArtistRelatedArtistsUseCase> getArtistRelatedArtistsUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  /**
   * Stores the seven providers without calling any of them, so building the factory never creates
   * a dependency.
   */
  public SelectArtistViewModel_Factory(
      Provider<GetOnBoardingUseCase> getOnBoardingUseCaseProvider,
      Provider<FilterOnBoardingByGenreUseCase> filterOnBoardingByGenreUseCaseProvider,
      Provider<GetFavoriteArtistsUseCase> getFavoriteArtistsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<AddOnBoardingArtistToFavoriteUseCase> addOnBoardingArtistToFavoriteUseCaseProvider,
      Provider<GetArtistRelatedArtistsUseCase> getArtistRelatedArtistsUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.getOnBoardingUseCaseProvider = getOnBoardingUseCaseProvider;
    this.filterOnBoardingByGenreUseCaseProvider = filterOnBoardingByGenreUseCaseProvider;
    this.getFavoriteArtistsUseCaseProvider = getFavoriteArtistsUseCaseProvider;
    this.onTrackableTeaserEventListenerProvider = onTrackableTeaserEventListenerProvider;
    this.addOnBoardingArtistToFavoriteUseCaseProvider = addOnBoardingArtistToFavoriteUseCaseProvider;
    this.getArtistRelatedArtistsUseCaseProvider = getArtistRelatedArtistsUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  @Override
  public SelectArtistViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in parameter order. If, say,
    // the fourth provider throws, the last three are never asked and no view model is made.
    return newInstance(getOnBoardingUseCaseProvider.get(), filterOnBoardingByGenreUseCaseProvider.get(), getFavoriteArtistsUseCaseProvider.get(), onTrackableTeaserEventListenerProvider.get(), addOnBoardingArtistToFavoriteUseCaseProvider.get(), getArtistRelatedArtistsUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no caching, so
   * two calls give two separate factories.
   */
  public static SelectArtistViewModel_Factory create(
      Provider<GetOnBoardingUseCase> getOnBoardingUseCaseProvider,
      Provider<FilterOnBoardingByGenreUseCase> filterOnBoardingByGenreUseCaseProvider,
      Provider<GetFavoriteArtistsUseCase> getFavoriteArtistsUseCaseProvider,
      Provider<OnTrackableTeaserEventListener> onTrackableTeaserEventListenerProvider,
      Provider<AddOnBoardingArtistToFavoriteUseCase> addOnBoardingArtistToFavoriteUseCaseProvider,
      Provider<GetArtistRelatedArtistsUseCase> getArtistRelatedArtistsUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    return new SelectArtistViewModel_Factory(getOnBoardingUseCaseProvider, filterOnBoardingByGenreUseCaseProvider, getFavoriteArtistsUseCaseProvider, onTrackableTeaserEventListenerProvider, addOnBoardingArtistToFavoriteUseCaseProvider, getArtistRelatedArtistsUseCaseProvider, trackAnalyticsEventUseCaseProvider);
  }

  /**
   * Calls the constructor directly, passing the given objects through unchanged and in the same
   * order, so the view model receives exactly these instances.
   */
  public static SelectArtistViewModel newInstance(GetOnBoardingUseCase getOnBoardingUseCase,
      FilterOnBoardingByGenreUseCase filterOnBoardingByGenreUseCase,
      GetFavoriteArtistsUseCase getFavoriteArtistsUseCase,
      OnTrackableTeaserEventListener onTrackableTeaserEventListener,
      AddOnBoardingArtistToFavoriteUseCase addOnBoardingArtistToFavoriteUseCase,
      GetArtistRelatedArtistsUseCase getArtistRelatedArtistsUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase) {
    return new SelectArtistViewModel(getOnBoardingUseCase, filterOnBoardingByGenreUseCase, getFavoriteArtistsUseCase, onTrackableTeaserEventListener, addOnBoardingArtistToFavoriteUseCase, getArtistRelatedArtistsUseCase, trackAnalyticsEventUseCase);
  }
}
