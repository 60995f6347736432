/*
 * Creates GetSearchSuggestionUseCase objects for Dagger. The use case depends only on the search
 * repository, which get takes from the stored provider and hands to newInstance.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.search.abstractions.SearchRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchSuggestionUseCase_Factory implements Factory<GetSearchSuggestionUseCase> {
  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Keeps the provider without calling it, so the repository is resolved only when get is called.
   */
  public GetSearchSuggestionUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  /**
   * No scope is recorded, so each call yields a new use case that wraps whatever repository the
   * provider returns.
   */
  @Override
  public GetSearchSuggestionUseCase get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static GetSearchSuggestionUseCase newInstance(SearchRepository searchRepository) {
    return new GetSearchSuggestionUseCase(searchRepository);
  }
}
