/*
 * Dagger factory for MusicPlaylistRepositoryImpl, backed by a DeezerGraphQlDataSource. The private
 * constructor leaves create as the way to obtain a factory, and get resolves the stored provider
 * and delegates to newInstance.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;

/**
 * The Singleton scope is metadata only, and each get here still builds a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicPlaylistRepositoryImpl_Factory implements Factory<MusicPlaylistRepositoryImpl> {
  /**
   * Final and set once by the constructor, so the provider a factory uses cannot be replaced
   * later.
   */
  private final Provider<DeezerGraphQlDataSource> sourceProvider;

  private MusicPlaylistRepositoryImpl_Factory(Provider<DeezerGraphQlDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MusicPlaylistRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicPlaylistRepositoryImpl_Factory create(
      Provider<DeezerGraphQlDataSource> sourceProvider) {
    return new MusicPlaylistRepositoryImpl_Factory(sourceProvider);
  }

  public static MusicPlaylistRepositoryImpl newInstance(DeezerGraphQlDataSource source) {
    return new MusicPlaylistRepositoryImpl(source);
  }
}
