/*
 * Creates DeleteSingleRecentSearchForProfileUseCase objects for Dagger, using the same three
 * dependencies as the bulk delete factory: auth state, selected profile and the search repository.
 * get resolves them in that order and newInstance passes them on to the constructor.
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
public final class DeleteSingleRecentSearchForProfileUseCase_Factory implements Factory<DeleteSingleRecentSearchForProfileUseCase> {
  private Provider<GetAuthStateUseCase> authStateProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * No scope is recorded, so each call builds a new use case. An object passed to it is shared
   * only if its own provider returns the same instance.
   */
  @Override
  public DeleteSingleRecentSearchForProfileUseCase get() {
    return newInstance(authStateProvider.get(), selectedProfileProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * The parameter order must match the use case's constructor, because the values are passed
   * through positionally.
   */
  public static DeleteSingleRecentSearchForProfileUseCase newInstance(
      GetAuthStateUseCase getAuthStateUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      SearchRepository searchRepository) {
    return new DeleteSingleRecentSearchForProfileUseCase(getAuthStateUseCase, getSelectedProfileUseCase, searchRepository);
  }
}
