/*
 * Builds LiveEventDetailsRepositoryImpl objects for Dagger from a provider of the GraphQL details
 * data source. get() resolves the data source and hands it to newInstance, which calls the
 * constructor. The Singleton scope metadata marks the binding as scoped, but the factory itself
 * stores no instance.
 */
package de.elletec.plus.functionality.watch.liveevent.data.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LiveEventDetailsRepositoryImpl_Factory implements Factory<LiveEventDetailsRepositoryImpl> {
  private final Provider<LiveEventDetailsGraphQlDataSource> sourceProvider;

  public LiveEventDetailsRepositoryImpl_Factory(
      Provider<LiveEventDetailsGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LiveEventDetailsRepositoryImpl get() {
    // The provider is read on every call, so each call builds a new repository unless the caller
    // keeps one.
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets callers build the repository from a data source they already hold, without a provider.
   */
  public static LiveEventDetailsRepositoryImpl newInstance(
      LiveEventDetailsGraphQlDataSource source) {
    return new LiveEventDetailsRepositoryImpl(source);
  }
}
