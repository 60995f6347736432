/*
 * Creates InsertRecentSearchesUseCase objects for Dagger from an auth state lookup, a selected
 * profile lookup and the search repository. These are the same three dependencies the delete use
 * cases take, and they are resolved in the same order.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.search.abstractions.SearchRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsertRecentSearchesUseCase_Factory implements Factory<InsertRecentSearchesUseCase> {
  private Provider<GetAuthStateUseCase> authStateProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * The providers are called left to right: auth state, then selected profile, then the
   * repository.
   */
  @Override
  public InsertRecentSearchesUseCase get() {
    return newInstance(authStateProvider.get(), selectedProfileProvider.get(), searchRepositoryProvider.get());
  }

  public static InsertRecentSearchesUseCase newInstance(GetAuthStateUseCase getAuthStateUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase, SearchRepository searchRepository) {
    return new InsertRecentSearchesUseCase(getAuthStateUseCase, getSelectedProfileUseCase, searchRepository);
  }
}
