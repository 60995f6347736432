/*
 * Creates PlayerConfigRepositoryImpl around a WatchGraphQlDataSource. The provider is set once, by
 * the public constructor or by create. Each get() resolves it and builds a new repository through
 * newInstance.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlayerConfigRepositoryImpl_Factory implements Factory<PlayerConfigRepositoryImpl> {
  /**
   * Final, so the provider cannot be swapped after the factory is built.
   */
  private final Provider<WatchGraphQlDataSource> sourceProvider;

  public PlayerConfigRepositoryImpl_Factory(Provider<WatchGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PlayerConfigRepositoryImpl_Factory create(
      Provider<WatchGraphQlDataSource> sourceProvider) {
    return new PlayerConfigRepositoryImpl_Factory(sourceProvider);
  }

  @Override
  public PlayerConfigRepositoryImpl get() {
    // No caching here: the Singleton scope is left to the component that wraps this factory.
    return newInstance(sourceProvider.get());
  }

  public static PlayerConfigRepositoryImpl newInstance(WatchGraphQlDataSource source) {
    return new PlayerConfigRepositoryImpl(source);
  }
}
