/*
 * Supplies AudiobooksDiscoverRepositoryImpl instances backed by an AudiobooksGraphQlDataSource.
 * The provider is captured at construction, and get() reads it on each call before delegating to
 * newInstance. The data source is therefore fetched when the repository is built, not when the
 * factory is created.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;

/**
 * The Singleton scope is recorded for the component; this factory caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksDiscoverRepositoryImpl_Factory implements Factory<AudiobooksDiscoverRepositoryImpl> {
  private Provider<AudiobooksGraphQlDataSource> sourceProvider;

  public AudiobooksDiscoverRepositoryImpl_Factory(Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AudiobooksDiscoverRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AudiobooksDiscoverRepositoryImpl_Factory create(
      Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    return new AudiobooksDiscoverRepositoryImpl_Factory(sourceProvider);
  }

  public static AudiobooksDiscoverRepositoryImpl newInstance(AudiobooksGraphQlDataSource source) {
    return new AudiobooksDiscoverRepositoryImpl(source);
  }
}
