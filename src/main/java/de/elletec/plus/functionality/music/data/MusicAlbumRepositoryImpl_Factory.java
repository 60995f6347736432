/*
 * Dagger factory for MusicAlbumRepositoryImpl, backed by a DeezerGraphQlDataSource. The
 * constructor is private, so factories come from create, which stores the provider; get then
 * resolves it and calls newInstance.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;

/**
 * Records the javax.inject.Singleton scope only as metadata, and this class still builds a new
 * repository on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicAlbumRepositoryImpl_Factory implements Factory<MusicAlbumRepositoryImpl> {
  private Provider<DeezerGraphQlDataSource> sourceProvider;

  private MusicAlbumRepositoryImpl_Factory(Provider<DeezerGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MusicAlbumRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicAlbumRepositoryImpl_Factory create(
      Provider<DeezerGraphQlDataSource> sourceProvider) {
    return new MusicAlbumRepositoryImpl_Factory(sourceProvider);
  }

  public static MusicAlbumRepositoryImpl newInstance(DeezerGraphQlDataSource source) {
    return new MusicAlbumRepositoryImpl(source);
  }
}
