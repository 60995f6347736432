/*
 * Creates FollowButtonViewModel instances from two values known only at the call site, the content
 * rrn and the add-to-favourite flag, plus seven injected dependencies for favourites, login state,
 * analytics and the add-to-favourites event handler. The constructor stores one provider per
 * dependency. get resolves each provider and passes the results, together with the two values, to
 * newInstance, which calls the view model's constructor. It implements no factory interface;
 * FollowButtonViewModelAssistedFactory_Impl holds one and forwards its create calls to get.
 */
package de.elletec.plus.ui.common.podcasts.followbutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandlerProvider;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase;
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase;
import de.elletec.plus.interactor.usecases.favorites.FavoriteChangeUseCase;
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase;

/**
 * The assisted factory's delegate, as Dagger's processor writes it for an @AssistedInject constructor (the
 * decompile lacks it): the content rrn and the add-to-favourite flag are assisted.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowButtonViewModel_Factory {
  /**
   * Each provider is read again on every get, so two view models built here share a use case only
   * if its provider returns the same instance both times.
   */
  private final Provider<GetFavoriteRrnsUseCase> getFavoriteRrnsUseCaseProvider;

  private final Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

  private final Provider<FavoriteChangeUseCase> favoriteChangeUseCaseProvider;

  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private final Provider<AddToFavoritesEventHandlerProvider> addToFavoritesEventHandlerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so building the factory creates no
   * use case.
   */
  public FollowButtonViewModel_Factory(Provider<GetFavoriteRrnsUseCase> getFavoriteRrnsUseCaseProvider,
      Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<FavoriteChangeUseCase> favoriteChangeUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<AddToFavoritesEventHandlerProvider> addToFavoritesEventHandlerProvider) {
    this.getFavoriteRrnsUseCaseProvider = getFavoriteRrnsUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.deleteFavoriteUseCaseProvider = deleteFavoriteUseCaseProvider;
    this.favoriteChangeUseCaseProvider = favoriteChangeUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.addToFavoritesEventHandlerProvider = addToFavoritesEventHandlerProvider;
  }

  public FollowButtonViewModel get(String contentRrn, boolean addToFavorite) {
    // Arguments follow the view model constructor's order, not the fields' order: the rrn and flag
    // go sixth and seventh, between the login check and the analytics use case. For example,
    // get(rrn, true) yields new FollowButtonViewModel(..., isUserLoggedIn, rrn, true,
    // trackAnalytics, handlerProvider).
    return newInstance(getFavoriteRrnsUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), deleteFavoriteUseCaseProvider.get(), favoriteChangeUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), contentRrn, addToFavorite, trackAnalyticsEventUseCaseProvider.get(), addToFavoritesEventHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the providers in the same order and no
   * call-site values.
   */
  public static FollowButtonViewModel_Factory create(Provider<GetFavoriteRrnsUseCase> getFavoriteRrnsUseCaseProvider,
      Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<FavoriteChangeUseCase> favoriteChangeUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<AddToFavoritesEventHandlerProvider> addToFavoritesEventHandlerProvider) {
    return new FollowButtonViewModel_Factory(getFavoriteRrnsUseCaseProvider, addFavoriteUseCaseProvider, deleteFavoriteUseCaseProvider, favoriteChangeUseCaseProvider, isUserLoggedInUseCaseProvider, trackAnalyticsEventUseCaseProvider, addToFavoritesEventHandlerProvider);
  }

  /**
   * Builds a view model from already resolved instances without touching any provider, so each
   * call creates a new view model. The caller must put the rrn and flag in the sixth and seventh
   * places.
   */
  public static FollowButtonViewModel newInstance(GetFavoriteRrnsUseCase getFavoriteRrnsUseCase,
      AddFavoriteUseCase addFavoriteUseCase, DeleteFavoriteUseCase deleteFavoriteUseCase,
      FavoriteChangeUseCase favoriteChangeUseCase, IsUserLoggedInUseCase isUserLoggedInUseCase,
      String contentRrn, boolean addToFavorite, TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      AddToFavoritesEventHandlerProvider addToFavoritesEventHandlerProvider) {
    return new FollowButtonViewModel(getFavoriteRrnsUseCase, addFavoriteUseCase, deleteFavoriteUseCase, favoriteChangeUseCase, isUserLoggedInUseCase, contentRrn, addToFavorite, trackAnalyticsEventUseCase, addToFavoritesEventHandlerProvider);
  }
}
