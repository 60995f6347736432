/*
 * Produces MusicFlowMoodRepositoryImpl. get() asks the DeezerGraphQlDataSource provider for one
 * value, and newInstance passes it to the repository constructor.
 */
package de.elletec.plus.functionality.music.data.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;

/**
 * Scope metadata is empty and no instance is stored, so each get() call constructs a separate
 * repository and queries the provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicFlowMoodRepositoryImpl_Factory implements Factory<MusicFlowMoodRepositoryImpl> {
  private final Provider<DeezerGraphQlDataSource> deezerGraphQlDataSourceProvider;

  public MusicFlowMoodRepositoryImpl_Factory(
      Provider<DeezerGraphQlDataSource> deezerGraphQlDataSourceProvider) {
    this.deezerGraphQlDataSourceProvider = deezerGraphQlDataSourceProvider;
  }

  @Override
  public MusicFlowMoodRepositoryImpl get() {
    return newInstance(deezerGraphQlDataSourceProvider.get());
  }

  public static MusicFlowMoodRepositoryImpl newInstance(
      DeezerGraphQlDataSource deezerGraphQlDataSource) {
    return new MusicFlowMoodRepositoryImpl(deezerGraphQlDataSource);
  }
}
