/*
 * Creates GetSearchUseCase objects for Dagger. get resolves the search repository provider and
 * newInstance passes the result to the use case's constructor.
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
public final class GetSearchUseCase_Factory implements Factory<GetSearchUseCase> {
  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Calls the provider once per use case built. Nothing is cached in the factory.
   */
  @Override
  public GetSearchUseCase get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static GetSearchUseCase newInstance(SearchRepository searchRepository) {
    return new GetSearchUseCase(searchRepository);
  }
}
