/*
 * Creates RecentSearchesDelegateImpl objects for Dagger. get resolves a coroutine dispatcher and
 * four recent-search use cases (insert, get, delete all and delete one) and passes them to
 * newInstance in that order. Those use cases come from the other factories in this package, so one
 * get call here can build several use case objects in turn.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentSearchesDelegateImpl_Factory implements Factory<RecentSearchesDelegateImpl> {
  /**
   * The dispatcher is supplied through a provider instead of being fixed, so each delegate runs on
   * whatever dispatcher the graph provides.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<InsertRecentSearchesUseCase> insertRecentSearchesProvider;

  private Provider<GetRecentSearchesUseCase> getRecentSearchesProvider;

  private Provider<DeleteRecentSearchesForProfileUseCase> deleteRecentSearchesForProfileProvider;

  private Provider<DeleteSingleRecentSearchForProfileUseCase> deleteSingleRecentSearchProvider;

  /**
   * Resolving the get-recent provider also builds its own single delete use case, separate from
   * the one resolved by the last provider here, unless those providers return a shared instance.
   */
  @Override
  public RecentSearchesDelegateImpl get() {
    return newInstance(dispatcherProvider.get(), insertRecentSearchesProvider.get(), getRecentSearchesProvider.get(), deleteRecentSearchesForProfileProvider.get(), deleteSingleRecentSearchProvider.get());
  }

  /**
   * The dispatcher comes first, followed by the use cases in the order insert, get, delete all,
   * delete one. The constructor receives them positionally in that same order.
   */
  public static RecentSearchesDelegateImpl newInstance(CoroutineDispatcher dispatcher,
      InsertRecentSearchesUseCase insertRecentSearchesUseCase,
      GetRecentSearchesUseCase getRecentSearchesUseCase,
      DeleteRecentSearchesForProfileUseCase deleteRecentSearchesForProfileUseCase,
      DeleteSingleRecentSearchForProfileUseCase deleteSingleRecentSearchForProfileUseCase) {
    return new RecentSearchesDelegateImpl(dispatcher, insertRecentSearchesUseCase, getRecentSearchesUseCase, deleteRecentSearchesForProfileUseCase, deleteSingleRecentSearchForProfileUseCase);
  }
}
