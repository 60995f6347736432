/*
 * Dagger factory that turns a WatchGraphQlDataSource provider into AirtimeRepositoryImpl
 * instances, through create and then get(), which delegates to newInstance.
 */
package de.elletec.plus.functionality.watch.watchvod.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

/**
 * The Singleton scope recorded here is not enforced by this class: each get() constructs a new
 * AirtimeRepositoryImpl, so sharing one instance depends on the component that wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AirtimeRepositoryImpl_Factory implements Factory<AirtimeRepositoryImpl> {
  private Provider sourceProvider;

  public AirtimeRepositoryImpl_Factory(Provider<WatchGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AirtimeRepositoryImpl get() {
    return newInstance((WatchGraphQlDataSource) sourceProvider.get());
  }

  public static AirtimeRepositoryImpl_Factory create(
      Provider<WatchGraphQlDataSource> sourceProvider) {
    return new AirtimeRepositoryImpl_Factory(sourceProvider);
  }

  public static AirtimeRepositoryImpl newInstance(WatchGraphQlDataSource source) {
    return new AirtimeRepositoryImpl(source);
  }
}
