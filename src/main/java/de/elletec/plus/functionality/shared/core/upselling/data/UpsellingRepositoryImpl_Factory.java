/*
 * Builds an UpsellingRepositoryImpl by taking an UpsellingGraphQlDataSource from its provider and
 * passing it to the repository's constructor.
 */
package de.elletec.plus.functionality.shared.core.upselling.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.UpsellingGraphQlDataSource;

/**
 * The Singleton scope is only recorded as metadata. get() builds a new repository on every call,
 * so reuse depends on whoever holds or caches the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UpsellingRepositoryImpl_Factory implements Factory<UpsellingRepositoryImpl> {
  private Provider<UpsellingGraphQlDataSource> sourceProvider;

  public UpsellingRepositoryImpl_Factory(Provider<UpsellingGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UpsellingRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static UpsellingRepositoryImpl newInstance(UpsellingGraphQlDataSource source) {
    return new UpsellingRepositoryImpl(source);
  }
}
