/*
 * Builds LegalTextRepositoryImpl objects for Dagger from a GraphQL data source and a local data
 * source. Both dependencies are held as Providers and are only resolved when get() runs, so
 * whatever the providers return at that moment goes into the new repository. create() and the
 * public constructor set up the same two providers; newInstance skips them and calls the
 * constructor directly.
 */
package de.elletec.plus.functionality.core.legal.text.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.legal.text.data.graphql.api.LegalTextGraphQlDataSource;
import de.elletec.plus.functionality.core.legal.text.data.local.store.LocalLegalTextDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegalTextRepositoryImpl_Factory implements Factory<LegalTextRepositoryImpl> {
  private Provider<LegalTextGraphQlDataSource> graphQlDataSourceProvider;

  private Provider<LocalLegalTextDataSource> localDataSourceProvider;

  public LegalTextRepositoryImpl_Factory(
      Provider<LegalTextGraphQlDataSource> graphQlDataSourceProvider,
      Provider<LocalLegalTextDataSource> localDataSourceProvider) {
    this.graphQlDataSourceProvider = graphQlDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static LegalTextRepositoryImpl_Factory create(
      Provider<LegalTextGraphQlDataSource> graphQlDataSourceProvider,
      Provider<LocalLegalTextDataSource> localDataSourceProvider) {
    return new LegalTextRepositoryImpl_Factory(graphQlDataSourceProvider, localDataSourceProvider);
  }

  @Override
  public LegalTextRepositoryImpl get() {
    // The GraphQL provider is asked first, then the local one. No caching happens in this method,
    // so each call constructs a new repository even though the scope metadata names Singleton.
    return newInstance(graphQlDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static LegalTextRepositoryImpl newInstance(LegalTextGraphQlDataSource graphQlDataSource,
      LocalLegalTextDataSource localDataSource) {
    return new LegalTextRepositoryImpl(graphQlDataSource, localDataSource);
  }
}
