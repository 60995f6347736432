/*
 * Builds PodcastHeartbeatRepositoryImpl objects by taking a PodcastHeartbeatDataSource from a
 * provider and passing it to the repository constructor. create wraps a provider in a factory, and
 * get resolves the source and delegates to newInstance. newInstance can also be called directly
 * with a source the caller already holds.
 */
package de.elletec.plus.functionality.podcast.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.datasources.PodcastHeartbeatDataSource;

/**
 * The scope metadata names javax.inject.Singleton, but get itself keeps no instance: every call
 * constructs a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PodcastHeartbeatRepositoryImpl_Factory implements Factory<PodcastHeartbeatRepositoryImpl> {
  private Provider<PodcastHeartbeatDataSource> sourceProvider;

  public PodcastHeartbeatRepositoryImpl_Factory(Provider<PodcastHeartbeatDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PodcastHeartbeatRepositoryImpl_Factory create(
      Provider<PodcastHeartbeatDataSource> sourceProvider) {
    return new PodcastHeartbeatRepositoryImpl_Factory(sourceProvider);
  }

  @Override
  public PodcastHeartbeatRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PodcastHeartbeatRepositoryImpl newInstance(PodcastHeartbeatDataSource source) {
    return new PodcastHeartbeatRepositoryImpl(source);
  }
}
