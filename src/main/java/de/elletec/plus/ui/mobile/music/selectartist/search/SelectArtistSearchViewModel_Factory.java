/*
 * Dagger factory for SelectArtistSearchViewModel. Instance get() resolves the search use case from
 * its provider, while static newInstance takes an already resolved one.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.SearchArtistsForSelectArtistsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectArtistSearchViewModel_Factory implements Factory<SelectArtistSearchViewModel> {
  /**
   * Queried on every get(), so each view model receives whatever the provider returns at that
   * moment.
   */
  private final Provider<SearchArtistsForSelectArtistsUseCase> searchUseCaseProvider;

  public SelectArtistSearchViewModel_Factory(
      Provider<SearchArtistsForSelectArtistsUseCase> searchUseCaseProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  public static SelectArtistSearchViewModel_Factory create(
      Provider<SearchArtistsForSelectArtistsUseCase> searchUseCaseProvider) {
    return new SelectArtistSearchViewModel_Factory(searchUseCaseProvider);
  }

  @Override
  public SelectArtistSearchViewModel get() {
    return newInstance(searchUseCaseProvider.get());
  }

  /**
   * get() delegates here once it has the use case, so both paths build the view model the same
   * way.
   */
  public static SelectArtistSearchViewModel newInstance(
      SearchArtistsForSelectArtistsUseCase searchUseCase) {
    return new SelectArtistSearchViewModel(searchUseCase);
  }
}
