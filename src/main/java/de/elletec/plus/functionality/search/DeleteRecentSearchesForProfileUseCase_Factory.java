/*
 * Creates DeleteRecentSearchesForProfileUseCase objects for Dagger. get fetches an auth state
 * lookup, a selected profile lookup and the search repository from their providers, in that order,
 * and newInstance passes them to the use case's constructor in the same order.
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
public final class DeleteRecentSearchesForProfileUseCase_Factory implements Factory<DeleteRecentSearchesForProfileUseCase> {
  /**
   * Each provider is called once per get, so every use case built receives whatever its provider
   * returns at that moment.
   */
  private Provider<GetAuthStateUseCase> authStateProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  @Override
  public DeleteRecentSearchesForProfileUseCase get() {
    return newInstance(authStateProvider.get(), selectedProfileProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Public and static, so the use case can be built from already resolved objects without any
   * provider.
   */
  public static DeleteRecentSearchesForProfileUseCase newInstance(
      GetAuthStateUseCase getAuthStateUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      SearchRepository searchRepository) {
    return new DeleteRecentSearchesForProfileUseCase(getAuthStateUseCase, getSelectedProfileUseCase, searchRepository);
  }
}
