/*
 * Creates GetWatchOverviewPagedUseCase objects for Dagger from the auth state use case and a
 * GetWatchOverviewUseCase. get resolves both providers in constructor order, and newInstance calls
 * the constructor. No scope is declared, so every call builds a new paged use case with freshly
 * resolved dependencies.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWatchOverviewPagedUseCase_Factory implements Factory<GetWatchOverviewPagedUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetWatchOverviewUseCase> watchOverviewUseCaseProvider;

  @Override
  public GetWatchOverviewPagedUseCase get() {
    return newInstance(authStateUseCaseProvider.get(), watchOverviewUseCaseProvider.get());
  }

  public static GetWatchOverviewPagedUseCase newInstance(GetAuthStateUseCase authStateUseCase,
      GetWatchOverviewUseCase watchOverviewUseCase) {
    return new GetWatchOverviewPagedUseCase(authStateUseCase, watchOverviewUseCase);
  }
}
