/*
 * Builds SearchRepositoryImpl objects for Dagger. It pulls one instance from each of four
 * providers and passes them, in a fixed order, to the repository constructor. get() is the path a
 * component uses. newInstance() only does the construction, so it can be called with dependencies
 * that are already resolved.
 */
package de.elletec.plus.functionality.search.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider;
import de.elletec.plus.functionality.search.data.graphql.api.SearchGraphQlDataSource;
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository;
import de.elletec.plus.interactor.datasources.LocalRecentSearchesDatasource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private Provider<SearchGraphQlDataSource> graphQlDataSourceProvider;

  private Provider<LocalRecentSearchesDatasource> localDatasourceProvider;

  private Provider<FeatureTogglesRepository> featureTogglesProvider;

  private Provider<ConnectivityStateProvider> connectivityStateProvider;

  @Override
  public SearchRepositoryImpl get() {
    // A new repository is built on every call. Each provider's get() runs once per call, in the
    // same order as the constructor parameters, so swapping arguments here or in newInstance would
    // mismatch types.
    return newInstance(graphQlDataSourceProvider.get(), localDatasourceProvider.get(), featureTogglesProvider.get(), connectivityStateProvider.get());
  }

  public static SearchRepositoryImpl newInstance(
      SearchGraphQlDataSource graphQlDataSource, LocalRecentSearchesDatasource localDatasource,
      FeatureTogglesRepository featureTogglesRepository,
      ConnectivityStateProvider connectivityStateProvider) {
    return new SearchRepositoryImpl(graphQlDataSource, localDatasource, featureTogglesRepository, connectivityStateProvider);
  }
}
