/*
 * Builds AudiobooksContinueListeningRepositoryImpl on top of a single AudiobooksGraphQlDataSource.
 * The factory can be made through create or through its public constructor. Either way it stores
 * the provider, and get() resolves it and passes the data source to newInstance.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource;

/**
 * Singleton is declared as scope metadata, but get() still constructs a new repository on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksContinueListeningRepositoryImpl_Factory implements Factory<AudiobooksContinueListeningRepositoryImpl> {
  private Provider<AudiobooksGraphQlDataSource> sourceProvider;

  public AudiobooksContinueListeningRepositoryImpl_Factory(
      Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AudiobooksContinueListeningRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AudiobooksContinueListeningRepositoryImpl_Factory create(
      Provider<AudiobooksGraphQlDataSource> sourceProvider) {
    return new AudiobooksContinueListeningRepositoryImpl_Factory(sourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the data source.
   */
  public static AudiobooksContinueListeningRepositoryImpl newInstance(
      AudiobooksGraphQlDataSource source) {
    return new AudiobooksContinueListeningRepositoryImpl(source);
  }
}
