/*
 * Binds SearchGraphQlDataSourceImpl to the SearchGraphQlDataSource interface for Dagger. The
 * implementation from implProvider is passed through the module's providesSearchDataSource method.
 */
package de.elletec.plus.functionality.search.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.search.data.graphql.api.SearchGraphQlDataSource;
import de.elletec.plus.functionality.search.data.graphql.api.SearchGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchDataSourceModule_ProvidesSearchDataSourceFactory implements Factory<SearchGraphQlDataSource> {
  private Provider<SearchGraphQlDataSourceImpl> implProvider;

  public SearchDataSourceModule_ProvidesSearchDataSourceFactory(
      Provider<SearchGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  public static SearchDataSourceModule_ProvidesSearchDataSourceFactory create(
      Provider<SearchGraphQlDataSourceImpl> implProvider) {
    return new SearchDataSourceModule_ProvidesSearchDataSourceFactory(implProvider);
  }

  @Override
  public SearchGraphQlDataSource get() {
    // Resolves the implementation on every call, so whether instances are shared depends on what
    // implProvider returns.
    return providesSearchDataSource(implProvider.get());
  }

  public static SearchGraphQlDataSource providesSearchDataSource(SearchGraphQlDataSourceImpl impl) {
    // The module's result is null-checked and an exception is thrown instead of returning null, so
    // consumers of the interface never see null.
    return Preconditions.checkNotNullFromProvides(SearchDataSourceModule.INSTANCE.providesSearchDataSource(impl));
  }
}
