/*
 * Adapts SearchRepositoryImpl to the SearchRepository abstraction for Dagger. get() takes an
 * implementation from its provider and hands it to the module's provides method.
 */
package de.elletec.plus.functionality.search.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.search.abstractions.SearchRepository;
import de.elletec.plus.functionality.search.data.SearchRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private Provider<SearchRepositoryImpl> implProvider;

  @Override
  public SearchRepository get() {
    return provideSearchRepository(implProvider.get());
  }

  public static SearchRepository provideSearchRepository(SearchRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null SearchRepository.
    return Preconditions.checkNotNullFromProvides(SearchRepositoryModule.INSTANCE.provideSearchRepository(impl));
  }
}
