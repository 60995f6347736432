/*
 * Builds SaveButtonViewModel objects that need both injected use cases and an rrn known only at
 * runtime. The constructor stores providers for reading favorite rrns, adding and deleting
 * favorites, tracking analytics and reading auth state. get(rrn) resolves all five and passes
 * them, together with the rrn, to newInstance. It implements no Factory interface because its get
 * takes an argument, and callers reach it through SaveButtonViewModelAssistedFactory_Impl.
 */
package de.elletec.plus.ui.common.savebutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase;
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase;
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveButtonViewModel_Factory {
  private Provider<GetFavoriteRrnsUseCase> getFavoriteRrnsUseCaseProvider;

  private Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider;

  private Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  public SaveButtonViewModel_Factory(
      Provider<GetFavoriteRrnsUseCase> getFavoriteRrnsUseCaseProvider,
      Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    this.getFavoriteRrnsUseCaseProvider = getFavoriteRrnsUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.deleteFavoriteUseCaseProvider = deleteFavoriteUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
  }

  // Each call builds a separate view model, so two calls never share an instance, even for the
  // same rrn. The five providers are read again on every call.
  public SaveButtonViewModel get(String rrn) {
    return newInstance(getFavoriteRrnsUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), deleteFavoriteUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), authStateUseCaseProvider.get(), rrn);
  }

  // The rrn comes last and is passed through unchanged, including null or empty strings, since
  // nothing here checks it.
  public static SaveButtonViewModel newInstance(GetFavoriteRrnsUseCase getFavoriteRrnsUseCase,
      AddFavoriteUseCase addFavoriteUseCase, DeleteFavoriteUseCase deleteFavoriteUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, GetAuthStateUseCase authStateUseCase,
      String rrn) {
    return new SaveButtonViewModel(getFavoriteRrnsUseCase, addFavoriteUseCase, deleteFavoriteUseCase, trackAnalyticsEventUseCase, authStateUseCase, rrn);
  }
}
